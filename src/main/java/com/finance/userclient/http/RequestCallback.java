/*
 * Generic Retrofit callback with two outcomes. A 2xx response with a non-null body goes to
 * onSuccess. Anything else goes to onFail with the HTTP code and message, and transport failures
 * report code -1.
 */
package com.finance.userclient.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onFail(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(-1, t.getMessage());
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(int errCode, String errMsg);
}
