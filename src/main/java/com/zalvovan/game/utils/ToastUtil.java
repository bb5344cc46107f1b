/*
 * Shows short or long toasts through one shared static Toast. Each call cancels the previous toast
 * before making a new one from the application context, so quick messages replace each other
 * instead of queuing.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalvovan.game.MyApplication;

public class ToastUtil extends Toast {

    /**
     * Holds the last toast shown so that the next call can cancel it. It is null until the first
     * call.
     */
    private static Toast toast;

    public ToastUtil(Context context) {
        super(context);
    }

    /**
     * 短时间显示Toast
     *
     * @param info
     */
    public static void showShort(String info) {
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application instance rather than an activity, so MyApplication must already be
        // created when this runs.
        toast = Toast.makeText(MyApplication.getInstance(), info, Toast.LENGTH_SHORT);

        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param info
     */
    public static void showLong(String info) {
        if (toast != null) {
            toast.cancel();
        }
        toast= Toast.makeText(MyApplication.getInstance(), info, Toast.LENGTH_LONG);

        toast.show();
    }




}
