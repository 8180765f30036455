/*
 * Routes Retrofit results to onSuccess for a 2xx answer with a body, else to onFailure. That
 * argument is always null: the branch runs only for a missing body or a non-2xx answer, whose
 * body() Retrofit leaves null, and network errors pass null too.
 */
package com.finance.userclient.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 有返回体时回调 onSuccess，其余情况回调 onFailure（返回体可能为空）
 */
public abstract class BaseAbstractCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onFailure(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(null);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(T response);
}
