/*
 * Opens the SDK's web view activity from the given context, handing it the caller's channel,
 * appId, imei, userId and sign as string extras in a single bundle.
 */
package com.zalvovan.gamesdk.iml;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvovan.gamesdk.activity.GameSDKWebViewActivity;

import java.io.Serializable;

/**
 * 
 * <b>游戏SDK的入口</b>
 * <p>
 * 
 *
 */

public class GameSDKImpl implements Serializable {

	public static void StartHome(Context context, String channel,String appId,String imei,String userId,String sign) {
		Intent intent = new Intent(context, GameSDKWebViewActivity.class);
		Bundle mBundle = new Bundle();// 创建Bundle对象
		// Keys are fixed literals that the receiving activity must read back by the same names;
		// null values are stored as null extras.
		mBundle.putString("channel", channel);// 装入数据
		mBundle.putString("appId", appId);
		mBundle.putString("imei", imei);
		mBundle.putString("userId", userId);
		mBundle.putString("sign", sign);
		intent.putExtras(mBundle);// 把Bundle塞入Intent里面
		context.startActivity(intent);
	}

	
}
