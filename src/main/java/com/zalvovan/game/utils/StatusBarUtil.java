/*
 * Styles an activity's status bar in two ways. The three setStatusBarLayoutStyle variants work on
 * API 21 and later: they make the status bar translucent, have SystemBarTintManager paint a colour
 * behind it, and set the layout root to fit system windows so content stays below the bar. The two
 * setStatusBar variants work on API 23 and later: they set a solid bar colour on the window and
 * ask for dark status bar icons. No state is kept between calls, and each call rebuilds its effect
 * from scratch on the given activity.
 */
package com.zalvovan.game.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zalvovan.game.R;

public class StatusBarUtil {

    /**
     * The Context is cast to AppCompatActivity, so any other kind of Context throws
     * ClassCastException. isChange true tints with picker_confirm1 and false with bg_login_bt.
     * Below API 21 the method does nothing.
     */
    public static void setStatusBarLayoutStyle(Context mContext,boolean isChange){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Translucent status bar
            ((AppCompatActivity)mContext).getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
            // Create status bar manager
            SystemBarTintManager mTintManager = new SystemBarTintManager(((AppCompatActivity) mContext));

            // Turn on the system bar settings
            mTintManager.setStatusBarTintEnabled(true);
            if (isChange){
                mTintManager .setStatusBarTintResource(R.color.picker_confirm1);
            }else {
                mTintManager .setStatusBarTintResource(R.color.bg_login_bt);
            }
            // The first child element of the current layout
            Window window = ((AppCompatActivity)mContext).getWindow();
            // The content frame's first child is the root view passed to setContentView, so this
            // must run after setContentView. Before that the child is null and the padding step is
            // skipped.
            ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null){
                // With the translucent flag, the window draws under the status bar. Fitting system
                // windows pads this root by the bar's height so the top of the layout is not
                // hidden behind the tint.
                ViewCompat.setFitsSystemWindows(mChildView,true);
            }
        }
    }
    /**
     * Same steps as setStatusBarLayoutStyle, but isChange picks picker_confirm3 and otherwise
     * gray3.
     */
    public static void setStatusBarLayoutStyle2(Context mContext,boolean isChange){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Translucent status bar
            ((AppCompatActivity)mContext).getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
            // Create status bar manager
            SystemBarTintManager mTintManager = new SystemBarTintManager(((AppCompatActivity) mContext));

            // Turn on the system bar settings
            mTintManager.setStatusBarTintEnabled(true);
            if (isChange){
                mTintManager .setStatusBarTintResource(R.color.picker_confirm3);
            }else {
                mTintManager .setStatusBarTintResource(R.color.gray3);
            }
            // The first child element of the current layout
            Window window = ((AppCompatActivity)mContext).getWindow();
            ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null){
                ViewCompat.setFitsSystemWindows(mChildView,true);
            }
        }
    }
    /**
     * Same steps again, with picker_confirm3 when isChange is true and white otherwise.
     */
    public static void setStatusBarLayoutStyle3(Context mContext,boolean isChange){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Translucent status bar
            ((AppCompatActivity)mContext).getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
            // Create status bar manager
            SystemBarTintManager mTintManager = new SystemBarTintManager(((AppCompatActivity) mContext));

            // Turn on the system bar settings
            mTintManager.setStatusBarTintEnabled(true);
            if (isChange){
                mTintManager .setStatusBarTintResource(R.color.picker_confirm3);
            }else {
                mTintManager .setStatusBarTintResource(R.color.white);
            }
            // The first child element of the current layout
            Window window = ((AppCompatActivity)mContext).getWindow();
            ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null){
                ViewCompat.setFitsSystemWindows(mChildView,true);
            }
        }
    }

    /**
     * 改变activity状态栏的背景色
     * @param activity
     */
    public static void setStatusBar(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // current bar untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {                     //android6.0以后可以对状态栏文字颜色和图标进行修改
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.text_color));//设置状态栏背景色
            // setSystemUiVisibility replaces the whole flag set, so flags set earlier on the decor
            // view are cleared. LAYOUT_FULLSCREEN lets content draw under the bar, so the layout
            // must allow for the bar's height itself.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
    }
    /**
     * 改变activity状态栏的背景色
     * @param activity
     */
    public static void setStatusBar2(Activity activity) {
        // Same as setStatusBar, but the bar colour is white, so the light-bar flag keeps the icons
        // visible as dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {                     //android6.0以后可以对状态栏文字颜色和图标进行修改
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));//设置状态栏背景色
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
    }
}
