/*
 * Retrofit callback that shows a non-cancelable progress dialog as soon as it is constructed and
 * dismisses it on any outcome. It calls onSuccess only for a 2xx response whose body has success
 * set, and onError otherwise.
 */
package com.finance.userclient.base;

import android.app.Activity;
import android.app.ProgressDialog;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求期间显示提示框，成功回调 onSuccess，否则回调 onError
 */
public abstract class BaseRequest<T> implements Callback<BaseModel<T>> {
    private ProgressDialog dialog;

    public BaseRequest(Activity activity) {
        dialog = new ProgressDialog(activity);
        // getDialogMsg is called from this constructor, so a subclass's version runs before that
        // subclass's own fields are initialized.
        dialog.setMessage(getDialogMsg());
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        dialog.dismiss();
        BaseModel<T> body = response.body();
        if (response.isSuccessful() && body != null && body.success) {
            onSuccess(call, response);
        } else {
            // Prefers the server's message; when there is no body, the HTTP reason phrase is used.
            onError(call, response, body != null ? body.message : response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        dialog.dismiss();
        // Network failures pass a null response and a fixed text.
        onError(call, null, dialog.getContext().getString(R.string.net_error_msg));
    }

    protected abstract void onSuccess(Call<BaseModel<T>> call, Response<BaseModel<T>> response);

    protected abstract String getDialogMsg();

    protected abstract void onError(Call<BaseModel<T>> call, Response<BaseModel<T>> response, String errorMsg);
}
