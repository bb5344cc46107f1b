/*
 * Helpers for files and installed packages. They test whether a path exists, read the package name
 * from an APK file under external storage, check whether a package is installed and launch an
 * installed app. The methods keep no state, so any instance behaves the same.
 * getArchivePackageName returns an empty string when the file cannot be read as an APK, and
 * checkAppInstalled treats that string as not installed.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class CheckingPhoneFile {


    /**
     * 检测文件是否存在
     * @param strFile
     * @return
     */
    public boolean fileIsExists(String strFile) {
        // Any exception thrown while checking, including the one a null path raises in the File
        // constructor, counts as the file not existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 检测获取应用版本包的信息
     * @param context
     * @param GamePath
     * @return
     */
    public String getArchivePackageName(Context context, String GamePath) {
        // GamePath is appended directly to the external storage root, so it needs a leading
        // separator: "/games/a.apk" gives root + "/games/a.apk", while "games/a.apk" runs into the
        // root's last folder name.
        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + GamePath;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageinfo = pm
                .getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null when the file is missing or is not a parsable APK,
        // and that case yields an empty string.
        if (packageinfo != null) {
            ApplicationInfo appInfo = packageinfo.applicationInfo;
            String appName = pm.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName; // 得到安装包名称
            String version = packageinfo.versionName; // 得到版本信息
            return packageName;
        } else {
            return "";
        }
    }

    /**
     * 检测包名是否安装
     * @param context
     * @param pkgName
     * @return
     */
    public boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Fetches every installed package with flags 0 and compares package names one by one until
        // a match is found.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动app
     * @param context
     * @param packageName
     */
    public void startUpLaunchAPP(Context context,String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent it = packageManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a package that is not installed or has no
        // launcher activity; then nothing is started.
        if (it != null) {
            context.startActivity(it);
        }
    }

}
