/*
 * Adds an Authorization header from the stored login to each request and, when the answer is 401,
 * posts an unauthorized event on the default EventBus. Requests go out unchanged without a stored
 * user or with an empty token; the response is returned as is.
 */
package com.finance.userclient.service;

import android.text.TextUtils;

import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.utils.ErrorUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求头带上登录 token；返回 401 时通知重新登录
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        LoginData user = UserManager.getUserObject();
        if (user != null && !TextUtils.isEmpty(user.token)) {
            // A null tokenHead counts as empty, so only the token is sent.
            builder.header("Authorization", (user.tokenHead == null ? "" : user.tokenHead) + user.token);
        }
        Response response = chain.proceed(builder.build());
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            EventBus.getDefault().post(new ErrorUtil.HttpUnauthorizedEvent(response.message()));
        }
        return response;
    }
}
