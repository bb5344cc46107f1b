/*
 * Attaches a layout animation loaded from R.anim.animate to a RecyclerView, so its children
 * animate in list order. Each child starts 0.3 of the animation's duration after the previous one.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;

public class RecyclerAdapterAnim {
    public void initAnim(Context context, RecyclerView recyclerView) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animate);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        lac.setDelay(0.3f);
        recyclerView.setLayoutAnimation(lac);
    }
}
