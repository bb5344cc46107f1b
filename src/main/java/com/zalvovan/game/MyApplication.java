package com.zalvovan.game;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.gamesdk.ZalvoVanGameSDKApplication;

/**
 * The app's Application. Extends the game SDK's application so the SDK's static instance is set
 * too, and stores the installed version ("VersionCode", "VersionName") for the update check.
 */
public class MyApplication extends ZalvoVanGameSDKApplication {

    private static MyApplication mInstance;

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        saveVersion();
    }

    private void saveVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferencesUtils.put(this, "VersionCode", String.valueOf(info.versionCode));
            SharedPreferencesUtils.put(this, "VersionName", info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MyApplication", "读取版本信息失败", e);
        }
    }
}
