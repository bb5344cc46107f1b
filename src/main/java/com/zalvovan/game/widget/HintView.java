package com.zalvovan.game.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A full-screen guide overlay: the screen is dimmed except for the target view, and a custom
 * guide view is placed beside the target. A tap anywhere on the overlay removes it and then calls
 * OnClickCallback.onClickedGuideView(). Build it with Builder, then call show().
 */
public class HintView extends FrameLayout {

    private static final int MASK_COLOR = 0xB3000000;

    /**
     * Side of the target on which the guide view is placed.
     */
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Shape of the highlighted hole over the target.
     */
    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    private int radius;
    private int frameColor;
    private boolean hasFrameColor;
    private OnClickCallback onClickCallback;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    public HintView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(MASK_COLOR);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                }
            }
        });
    }

    /**
     * Adds the overlay over the whole window of the activity behind the context (or, failing
     * that, over the target's root view). Showing it a second time does nothing.
     */
    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup root = null;
        Activity activity = findActivity(getContext());
        if (activity != null && activity.getWindow() != null) {
            root = (ViewGroup) activity.getWindow().getDecorView();
        } else if (targetView != null && targetView.getRootView() instanceof ViewGroup) {
            root = (ViewGroup) targetView.getRootView();
        }
        if (root == null) {
            return;
        }
        if (customGuideView != null) {
            if (customGuideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            addView(customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay from the screen.
     */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        locateTarget();
        placeGuideView();
    }

    private void locateTarget() {
        hole.setEmpty();
        if (targetView == null) {
            return;
        }
        targetView.getLocationInWindow(location);
        float x = location[0];
        float y = location[1];
        getLocationInWindow(location);
        x -= location[0];
        y -= location[1];
        hole.set(x, y, x + targetView.getWidth(), y + targetView.getHeight());
    }

    /**
     * Beside the target on the chosen side: offsetX / offsetY move it away from the target on
     * that side and along it on the other axis. Without a target it sits at (offsetX, offsetY).
     */
    private void placeGuideView() {
        if (customGuideView == null) {
            return;
        }
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        float x = offsetX;
        float y = offsetY;
        if (targetView != null) {
            switch (direction) {
                case LEFT:
                    x = hole.left - w - offsetX;
                    y = hole.top + offsetY;
                    break;
                case TOP:
                    x = hole.left + offsetX;
                    y = hole.top - h - offsetY;
                    break;
                case RIGHT:
                    x = hole.right + offsetX;
                    y = hole.top + offsetY;
                    break;
                case BOTTOM:
                default:
                    x = hole.left + offsetX;
                    y = hole.bottom + offsetY;
                    break;
            }
        }
        customGuideView.setTranslationX(x - customGuideView.getLeft());
        customGuideView.setTranslationY(y - customGuideView.getTop());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Even-odd fill: the screen rectangle minus the hole over the target.
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float r = Math.max(hole.width(), hole.height()) / 2;
        if (!hole.isEmpty()) {
            if (shape == MyShape.CIRCULAR) {
                maskPath.addCircle(hole.centerX(), hole.centerY(), r, Path.Direction.CW);
            } else {
                maskPath.addRoundRect(hole, radius, radius, Path.Direction.CW);
            }
        }
        canvas.drawPath(maskPath, maskPaint);
        if (hasFrameColor && !hole.isEmpty()) {
            framePaint.setColor(frameColor);
            if (shape == MyShape.CIRCULAR) {
                canvas.drawCircle(hole.centerX(), hole.centerY(), r, framePaint);
            } else {
                canvas.drawRoundRect(hole, radius, radius, framePaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {

        private final HintView hintView;

        private Builder(Context context) {
            hintView = new HintView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            hintView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            hintView.customGuideView = customGuideView;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            hintView.offsetX = offsetX;
            hintView.offsetY = offsetY;
            return this;
        }

        public Builder setDirction(Direction direction) {
            hintView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            hintView.shape = shape;
            return this;
        }

        /**
         * Corner radius in px of the RECTANGULAR hole.
         */
        public Builder setRadius(int radius) {
            hintView.radius = radius;
            return this;
        }

        /**
         * Colour of the thin frame drawn round the target: a colour resource id (R.color.x) or,
         * when no such resource exists, an ARGB colour.
         */
        public Builder setBgColor(int color) {
            Context context = hintView.getContext();
            try {
                hintView.frameColor = ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException e) {
                hintView.frameColor = color;
            }
            hintView.hasFrameColor = true;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            hintView.onClickCallback = callback;
            return this;
        }

        public HintView build() {
            return hintView;
        }
    }
}
