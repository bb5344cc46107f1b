package com.zalvovan.game.httputil;

import android.content.Context;

/**
 * Hands out the app's Retrofit service. The context is kept in the signature for the callers; the
 * service itself comes from the shared RetrofitHelper.
 */
public class ServiceFactory {

    private ServiceFactory() {
    }

    public static HttpService getService(Context context) {
        return RetrofitHelper.getInstance().getServer();
    }
}
