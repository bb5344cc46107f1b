/*
 * Tints a refresh layout with the given primary color and gray2, then on Lollipop and later colors
 * the activity's status bar.
 */
package com.zalvovan.game.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvovan.game.R;

public class SetThemeColor {
    public void setThemeColor(int colorPrimary, int colorPrimaryDark, RefreshLayout refreshLayout, Activity activity, Context context){
        refreshLayout.setPrimaryColorsId(colorPrimary, R.color.gray2);//全局设置主题颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//实现沉浸式状态栏
            // colorPrimaryDark is a color resource id that is resolved here; setStatusBarColor
            // exists only from API 21.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(context,colorPrimaryDark));
        }
    }
}
