package com.zalvovan.game.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay login ("App 支付宝登录") through the Alipay SDK's OpenAuthTask.
 */
public class AlipayUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    /**
     * Placeholder, like the WeChat app id in LoginFragment.
     */
    public static final String ALIPAY_APP_ID = "ALIPAY_APP_ID_PLACEHOLDER";
    /**
     * Scheme Alipay uses to come back to this app; must not clash with other apps.
     */
    private static final String SCHEME = "__zalvovangame__";

    /**
     * True when the Alipay wallet package is installed.
     */
    public static boolean isAliPayInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks Alipay for a login authorisation. The result comes back on callback: code 9000 with
     * app_id, scope, state and auth_code in the bundle, any other code on failure.
     */
    public static void openAuthScheme(Activity activity, OpenAuthTask.Callback callback) {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="
                + ALIPAY_APP_ID + "&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(activity);
        task.execute(SCHEME, OpenAuthTask.BizType.AccountAuth, bizParams, callback, true);
    }

    /**
     * One "key=>value" line per entry; "" for a null bundle.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
}
