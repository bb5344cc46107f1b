/*
 * Builds a round floating image button in a RelativeLayout and makes it draggable.
 * addFloatDragView creates and places the view, then attaches a DragTouchListener. That listener
 * records the finger's raw position and the view's translation at touch-down. It moves the view by
 * the finger's total travel once that travel passes the touch slop. A touch that never passed the
 * slop becomes performClick, which fires the listener set on the view.
 */
package com.zalvovan.game.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvovan.game.utils.Utility;

/**
 * A small round floating button that can be dragged inside its RelativeLayout; a tap (a touch
 * that moved less than the touch slop) runs the click listener.
 */
public class FloatDragView {

    /**
     * Also the view tag that addFloatDragView searches for to find and remove an earlier button.
     */
    private static final String TAG = "FloatDragView";
    private static final int SIZE_DP = 56;
    private static final int MARGIN_DP = 16;

    /**
     * Adds the floating button at the right edge, a third of the way up from the bottom, and
     * returns it. A button added earlier to the same layout is removed first, so repeated calls
     * leave a single one.
     */
    public static ImageView addFloatDragView(Activity activity, final RelativeLayout parent, View.OnClickListener listener) {
        View old = parent.findViewWithTag(TAG);
        if (old != null) {
            parent.removeView(old);
        }

        ImageView floatView = new ImageView(activity);
        floatView.setTag(TAG);
        floatView.setContentDescription("新人活动");
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FFB303"));
        floatView.setBackground(bg);
        floatView.setImageResource(android.R.drawable.star_big_on);
        floatView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = Utility.dp2px(activity, 8);
        floatView.setPadding(padding, padding, padding, padding);
        floatView.setOnClickListener(listener);

        int size = Utility.dp2px(activity, SIZE_DP);
        int margin = Utility.dp2px(activity, MARGIN_DP);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.rightMargin = margin;
        // This margin is a third of the screen height in pixels, not a dp value. On a screen 1920
        // px tall the button sits 640 px above the bottom.
        params.bottomMargin = activity.getResources().getDisplayMetrics().heightPixels / 3;
        parent.addView(floatView, params);

        // The listener returns true for DOWN, so it takes the whole gesture; the click listener
        // then runs only through performClick on UP.
        floatView.setOnTouchListener(new DragTouchListener(ViewConfiguration.get(activity).getScaledTouchSlop()));
        return floatView;
    }

    /**
     * Moves the view with the finger (through its translation) and keeps it inside its parent.
     */
    private static class DragTouchListener implements View.OnTouchListener {
        private final int touchSlop;
        /**
         * Raw coordinates are measured against the screen, so they stay steady while the view
         * itself moves under the finger.
         */
        private float downRawX, downRawY;
        private float downTranslationX, downTranslationY;
        private boolean dragging;

        DragTouchListener(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downTranslationX = v.getTranslationX();
                    downTranslationY = v.getTranslationY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // With touchSlop 24, a move of dx 10 and dy 20 gives hypot 22.4, which is
                    // still a tap. Once dragging is set, it stays set until UP or CANCEL.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // The new position is the start translation plus the total travel, not a
                        // per-event step, so small errors do not pile up.
                        moveWithin(v, downTranslationX + dx, downTranslationY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        v.performClick();
                    }
                    dragging = false;
                    return true;
                // A cancelled gesture ends without a click.
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    return true;
                default:
                    // Returning false leaves other actions, such as extra pointers, unhandled by
                    // this listener.
                    return false;
            }
        }

        private void moveWithin(View v, float translationX, float translationY) {
            ViewGroup parent = (ViewGroup) v.getParent();
            // Before the parent is laid out its size is zero; the view then moves without bounds.
            if (parent != null && parent.getWidth() > 0 && parent.getHeight() > 0) {
                // The view's laid-out position plus translation must stay in [0, parent - size].
                translationX = clamp(translationX, -v.getLeft(), parent.getWidth() - v.getWidth() - v.getLeft());
                // For a parent 1000 px high, a view 168 px high and top 600, translationY is kept
                // in [-600, 232].
                translationY = clamp(translationY, -v.getTop(), parent.getHeight() - v.getHeight() - v.getTop());
            }
            v.setTranslationX(translationX);
            v.setTranslationY(translationY);
        }

        private static float clamp(float value, float min, float max) {
            // When max is below min (a view larger than its parent), min wins.
            return Math.max(min, Math.min(max, value));
        }
    }
}
