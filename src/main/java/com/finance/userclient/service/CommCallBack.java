/*
 * Retrofit callback whose handlers check a response's success flag but act on neither outcome.
 */
package com.finance.userclient.service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommCallBack<T> implements Callback{
    @Override
    public void onResponse(Call call, Response response) {
        response.isSuccessful();
    }

    /**
     * Retrofit calls this when a request produces no response, such as on network errors.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
