package com.zalvovan.game.view.luckydraw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * The lottery wheel. It draws PRIZES.length equal sectors (prize 0 is 一等奖, 1 is 二等奖, and so
 * on, clockwise) on a wheel behind its children; children declared in XML, such as the pointer and
 * the go button, stay still on top while the wheel turns. The pointer is taken to be at the top.
 */
public class LuckPanLayout extends RelativeLayout {

    private static final String[] PRIZES = {"一等奖", "二等奖", "三等奖", "四等奖"};
    private static final int[] COLORS = {Color.parseColor("#FFD36B"), Color.parseColor("#FF8A4C")};
    /**
     * Length of one spin; it ends before the 2500 ms after which DailyMovableFragment shows the
     * prize dialog.
     */
    private static final long SPIN_DURATION = 2000;
    private static final int SPIN_TURNS = 5;

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private final WheelView wheelView;
    private AnimationEndListener animationEndListener;
    private ObjectAnimator animator;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheelView = new WheelView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(wheelView, 0, params);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        animationEndListener = listener;
    }

    /**
     * Spins the wheel several turns, starting after delayTime ms, and stops with sector pos under
     * the pointer; then endAnimation(pos) is called. A pos outside 0..3 (no known prize) spins
     * whole turns only and still reports pos. A spin still running is dropped without a report.
     */
    public void rotate(final int pos, int delayTime) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        float from = wheelView.getRotation() % 360;
        float to = SPIN_TURNS * 360;
        if (pos >= 0 && pos < PRIZES.length) {
            float sweep = 360f / PRIZES.length;
            // Sector pos is centred at pos * sweep + sweep / 2 clockwise from the top.
            to += 360 - (pos * sweep + sweep / 2);
        } else {
            to += from;
        }
        wheelView.setRotation(from);
        animator = ObjectAnimator.ofFloat(wheelView, View.ROTATION, from, to);
        animator.setDuration(SPIN_DURATION);
        animator.setStartDelay(Math.max(0, delayTime));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(pos);
                }
            }
        });
        animator.start();
    }

    /**
     * The turning part: coloured sectors with the prize names.
     */
    private static class WheelView extends View {
        private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        WheelView(Context context) {
            super(context);
            textPaint.setColor(Color.parseColor("#8B2500"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = size / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float sweep = 360f / PRIZES.length;
            for (int i = 0; i < PRIZES.length; i++) {
                // Canvas angles start at 3 o'clock; -90 puts sector 0 at the top.
                float start = -90 + i * sweep;
                sectorPaint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(oval, start, sweep, true, sectorPaint);
                double mid = Math.toRadians(start + sweep / 2);
                float tx = (float) (cx + r * 0.6 * Math.cos(mid));
                float ty = (float) (cy + r * 0.6 * Math.sin(mid)) - (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawText(PRIZES[i], tx, ty, textPaint);
            }
        }
    }
}
