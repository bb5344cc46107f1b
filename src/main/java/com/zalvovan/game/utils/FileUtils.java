package com.zalvovan.game.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Download folder: Android/data/PACKAGE/files/Download/downdemo/ under the external storage
     * root, with a trailing "/". This is the app's own external files folder
     * (getExternalFilesDir(DIRECTORY_DOWNLOADS) + "/downdemo" on a device), spelled from
     * Environment.getExternalStorageDirectory() because GameDetailsWebViewActivity looks for
     * downloaded packages at exactly that path.
     */
    public static String getRootPath(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + context.getPackageName() + "/files/" + Environment.DIRECTORY_DOWNLOADS + "/downdemo/";
    }

    /**
     * Creates the download folder. True when it exists afterwards.
     */
    public static boolean mkdir(Context context) {
        try {
            File dir = new File(getRootPath(context));
            return dir.isDirectory() || dir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
