/*
 * Receives push broadcasts and branches on the intent action string. Only the registration action
 * does any work: it reads the registration id from the extras and stores it through
 * SharedPreferencesUtils. The message, notification and opened actions, and any other action, are
 * only logged.
 */
package com.zalvovan.game.jgpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalvovan.game.utils.SharedPreferencesUtils;

public class JGReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each branch compares a fixed string against the action, so a null or unknown action is
        // never matched and falls through to the final log line.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG,"JPush 用户注册成功");
            String jPush_ID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            SharedPreferencesUtils.saveRegistrationId(jPush_ID);
            Log.e("jPush_ID","用户注册极光推送成功获取到的jPush_ID================="+jPush_ID);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
