/*
 * Stamps every outgoing OkHttp request with an Authorization header holding the saved "token"
 * preference, then passes the request down the chain rebuilt with its original method and body.
 */
package com.zalvovan.game.httputil;

import com.zalvovan.game.MyApplication;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stays empty when the preference read returns null, so the header is still set.
        String token="";
        if (SharedPreferencesUtils.get(MyApplication.getInstance(), "token", "") != null) {
            token = (String) SharedPreferencesUtils.get(MyApplication.getInstance(),"token", "");
        }
        Request originalRequest = chain.request();
        Request request = originalRequest.newBuilder()
                .header("Authorization",token+"")
                .method(originalRequest.method(), originalRequest.body())
                .build();
        return chain.proceed(request);
    }
}
