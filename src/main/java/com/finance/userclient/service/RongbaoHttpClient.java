/*
 * Exposes a lazily created singleton whose getRongBaoApi builds a new OkHttp client, Retrofit and
 * RongBaoApiService on every call. It uses a default Gson converter without the date format
 * configured in RongbaoApiServiceGenerator.
 */
package com.finance.userclient.service;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.finance.userclient.base.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RongbaoHttpClient {
    private static RongbaoHttpClient instance;

    private RongbaoHttpClient() {
    }

    public static RongbaoHttpClient getInstance() {
        if (instance == null) {
            instance = new RongbaoHttpClient();
        }
        return instance;
    }

    public RongBaoApiService getRongBaoApi() {
        // 配置日志拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Reading this non-constant static field initializes RongbaoApiServiceGenerator and builds
        // all of its clients.
        logging.setLevel(RongbaoApiServiceGenerator.LOG_LEVEL);

        // The logger is added after the header interceptor, so it sees those headers. No timeouts
        // are set, so OkHttp's defaults apply.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonHeaderInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(logging)
                .build();

        //正常http
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit.create(RongBaoApiService.class);
    }

}
