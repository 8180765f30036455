/*
 * Small UI and data helpers for the main screens. It shows a hint text for three seconds, shows a
 * toast with a chosen gravity and sets a bold condensed typeface. It maps a bank code to a card
 * colour resource. Its one instance method, getUserInfo, refreshes the stored user info from the
 * server and then posts FreshHomeInfoEvent on EventBus.
 */
package com.finance.userclient.module.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rongbaouserwork.R;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.FreshHomeInfoEvent;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.service.RongBaoApiService;
import com.finance.userclient.service.RongbaoApiServiceGenerator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUtil {
    /**
     * Milliseconds the hint stays visible before showHint restores the caller's visibility.
     */
    private static final long HINT_TIME = 3000;

    /**
     * 显示提示，几秒后恢复为 visibility
     */
    public static void showHint(final TextView hintTv, final int visibility) {
        hintTv.setVisibility(View.VISIBLE);
        // The runnable runs on the UI thread after 3000 ms. If showHint is called again within
        // that time, the earlier runnable still fires and restores the visibility early.
        hintTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                hintTv.setVisibility(visibility);
            }
        }, HINT_TIME);
    }

    public static void showToast(Context context, String msg, int gravity) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * 金额字体
     */
    public static void setFonts(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    /**
     * 银行卡背景色
     */
    public static int getBankColor(String bankCode) {
        // A null code becomes "" and falls to the default colour. Upper-casing lets "icbc" match
        // like "ICBC". The result is a colour resource ID, not a colour value, so callers must
        // resolve it.
        switch (bankCode == null ? "" : bankCode.toUpperCase()) {
            case "ICBC":
            case "BOC":
            case "CMB":
                return R.color.bank_red_color;
            case "ABC":
            case "PSBC":
                return R.color.bank_green_color;
            case "CCB":
            case "COMM":
                return R.color.bank_blue_color;
            default:
                return R.color.bank_default_color;
        }
    }

    /**
     * 刷新用户信息
     */
    public void getUserInfo() {
        // Unlike the other helpers, this needs a MainUtil instance. The request runs
        // asynchronously, so the method returns before any data arrives.
        RongbaoApiServiceGenerator.createService(RongBaoApiService.class).userInfo(UserManager.getUserId())
                .enqueue(new Callback<BaseModel<UserInfoModel>>() {
                    @Override
                    public void onResponse(Call<BaseModel<UserInfoModel>> call, Response<BaseModel<UserInfoModel>> response) {
                        // Only a 2xx response whose body reports success updates the user. Any
                        // other outcome leaves the stored model unchanged.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            UserManager.setHomeModel(response.body().data);
                            // The event is posted after setHomeModel, so subscribers that read
                            // UserManager on receiving it see the new data.
                            EventBus.getDefault().post(new FreshHomeInfoEvent());
                        }
                    }

                    // Network failures are ignored: no message is shown and no event is posted.
                    @Override
                    public void onFailure(Call<BaseModel<UserInfoModel>> call, Throwable t) {

                    }
                });
    }
}
