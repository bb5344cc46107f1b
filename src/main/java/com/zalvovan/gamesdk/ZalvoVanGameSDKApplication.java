/*
 * Stores itself in the static instance field when the application is created, so other code can
 * reach it. That field stays null until onCreate runs.
 */
package com.zalvovan.gamesdk;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ZalvoVanGameSDKApplication extends Application {

    public static ZalvoVanGameSDKApplication instance;
    private List<Activity> mList = new LinkedList<>();


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
