/*
 * Requests runtime permissions through the AndPermission library and passes the result to a
 * listener the caller supplies. Below Android 10 it asks for storage read and write together with
 * package installing; from Android 10 on it asks only for the install permission. The granted and
 * denied actions each log the list and pass it to the listener unchanged.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtilss {
    /**
     * Receives the permission names that the library reports as granted or denied.
     */
    public interface onPermissionListener {
        void onGranted(List<String> data);
        void onDenied(List<String> data);
    }

    private static String[] permissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
    };

    private static String[] installPermissions = {
            "android.permission.REQUEST_INSTALL_PACKAGES",
    };

    public static void applyPermission(Context context, onPermissionListener onPermissionListener) {

        String[] requestedPermissions = null;
        try {
            // Q is API 29; older releases request the storage permissions together with the
            // install one.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                requestedPermissions = permissions;
            }else{
                requestedPermissions= installPermissions;
            }
            //單獨請求安裝授權
            AndPermission.with(context).runtime().permission
                    (
                            requestedPermissions
                    )
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Log.e("aaa", "granted-->" + data.toString());
                            onPermissionListener.onGranted(data);
                        }
                    })

                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Log.e("aaa", "onDenied-->" + data.toString());
                            onPermissionListener.onDenied(data);
                        }
                    }).start();
        }catch (Exception e){
            // An exception thrown while building or starting the request is only logged, and the
            // listener is not called.
            Log.e("aaa",e.getMessage());
        }
    }
}
