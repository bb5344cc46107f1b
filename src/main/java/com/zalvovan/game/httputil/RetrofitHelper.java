/*
 * Lazily builds one shared Retrofit and creates HttpService or other service proxies from it.
 * getInstance uses double-checked locking on a volatile field so concurrent first callers get a
 * single helper.
 */
package com.zalvovan.game.httputil;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static String TAG = "RetrofitHelper";

    private Retrofit mRetrofit = null;
    private static volatile RetrofitHelper mInstance = null;

    private RetrofitHelper() {
        init();
    }

    public static RetrofitHelper getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                }
            }
        }
        return mInstance;
    }

    private void init() {
        resetApp();
    }

    private void resetApp() {
        Gson gson = new Gson();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zalvovan.server", "http://203.0.113.10:9001/"))
                .client(HttpConfig.getOkHttpClient())
                .callbackExecutor(HttpConfig.getCallbackExecutor())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public HttpService getServer() {
        return mRetrofit.create(HttpService.class);
    }

    public <T> T getServer(Class<T> service) {
        return mRetrofit.create(service);
    }

}
