/*
 * Builds the Retrofit instances the app uses to create API service proxies, each pointed at
 * Constants.BASE_URL and each delivering callbacks on the main thread. Everything is static and
 * built once at class initialization, and the create methods only pass the service interface to
 * the matching Retrofit. The plain instance uses a client with logging and a 30-second read
 * timeout. The three others are configured identically, with RxJava support over a second client
 * that has no logging interceptor.
 */
package com.finance.userclient.service;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.finance.userclient.base.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RongbaoApiServiceGenerator {
    public static String locationId;
    public static final String TAG = "RongbaoApiServiceGenerator";

    //回调在主线程执行
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each command is posted to the main looper's queue, so enqueue callbacks run after
            // the current main-thread work rather than inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    // 日志拦截器级别（仅 debug 包打印请求内容）
    static final HttpLoggingInterceptor.Level LOG_LEVEL = AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;

    /**
     * The header interceptor runs before the logger, so logged requests include its headers.
     * Stetho is a network interceptor and sees the request as actually sent.
     */
    private static  OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new CommonHeaderInterceptor())
            // 配置日志拦截器
            .addInterceptor(new HttpLoggingInterceptor().setLevel(LOG_LEVEL))
            .readTimeout(30, TimeUnit.SECONDS)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .addNetworkInterceptor(new StethoInterceptor())
            .build();

    /**
     * Date fields must match this pattern, including the zone offset, or Gson fails to parse them.
     */
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss Z").create();

    //正常retrofit
    private static Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(Constants.BASE_URL)
            .callbackExecutor(MAIN_EXECUTOR)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    public static Retrofit getRetrofit(){
        return retrofit;
    }

    /**
     * No read timeout is set, so OkHttp's 10-second default applies, and no logging interceptor is
     * added.
     */
    private static OkHttpClient rxOkHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new CommonHeaderInterceptor())
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .addNetworkInterceptor(new StethoInterceptor())
            .build();

    /**
     * Same date pattern as gson, so both kinds of service parse dates identically.
     */
    private static Gson rxGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss Z").create();

    /**
     * RxJavaCallAdapterFactory lets service methods return RxJava Observables as well as plain
     * Call objects.
     */
    private static Retrofit rxRetrofit = new Retrofit.Builder()
           .baseUrl(Constants.BASE_URL)
            .callbackExecutor(MAIN_EXECUTOR)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(rxOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(rxGson))
            .build();

    /**
     * Configured exactly like rxRetrofit but kept as a separate instance.
     */
    private static Retrofit loginRetrofit = new Retrofit.Builder()
           .baseUrl(Constants.BASE_URL)
            .callbackExecutor(MAIN_EXECUTOR)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(rxOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(rxGson))
            .build();

    /**
     * Also configured exactly like rxRetrofit, so createWbService yields the same behaviour as
     * createRxService.
     */
    private static Retrofit wbRetrofit = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .callbackExecutor(MAIN_EXECUTOR)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(rxOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(rxGson))
            .build();

    public static <S> S createLoginService(Class<S> serviceClass) {
        return loginRetrofit.create(serviceClass);
    }

    /**
     * This instance has no RxJava adapter, so only interfaces whose methods return Call, like
     * RongBaoApiService, work with it.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static <S> S createRxService(Class<S> serviceClass) {
        return rxRetrofit.create(serviceClass);
    }

    public static <S> S createWbService(Class<S> serviceClass){
        return wbRetrofit.create(serviceClass);
    }

}
