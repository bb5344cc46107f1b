// Stand-in for the PictureProgressBar widget (com.wellera.pictureprogressbar), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.wellera.pictureprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0..100) with a picture riding at the end of the filled part. The
 * picture cycles through the frames given to setDrawableIds while the animation runs (it runs
 * from the start; setAnimRun(false) stops it on the current frame).
 */
public class PictureProgressBar extends View {

    private static final int MAX = 100;
    private static final long FRAME_TIME = 100;

    private int progress;
    private int[] drawableIds = new int[0];
    private Drawable[] frames = new Drawable[0];
    private int frame;
    private boolean animRun = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (animRun && frames.length > 1) {
                frame = (frame + 1) % frames.length;
                invalidate();
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    public PictureProgressBar(Context context) {
        this(context, null);
    }

    public PictureProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The animation frames, as drawable resource ids; ids that do not resolve are skipped. */
    public void setDrawableIds(int[] ids) {
        drawableIds = ids == null ? new int[0] : ids.clone();
        frames = new Drawable[drawableIds.length];
        int count = 0;
        for (int id : drawableIds) {
            try {
                Drawable d = getContext().getResources().getDrawable(id, getContext().getTheme());
                if (d != null) {
                    frames[count++] = d;
                }
            } catch (Resources.NotFoundException e) {
                // skipped
            }
        }
        Drawable[] found = new Drawable[count];
        System.arraycopy(frames, 0, found, 0, count);
        frames = found;
        frame = 0;
        restartAnim();
        invalidate();
    }

    public int[] getDrawableIds() {
        return drawableIds.clone();
    }

    public void setAnimRun(boolean run) {
        animRun = run;
        restartAnim();
    }

    public boolean isAnimRun() {
        return animRun;
    }

    private void restartAnim() {
        removeCallbacks(nextFrame);
        if (animRun && frames.length > 1) {
            postDelayed(nextFrame, FRAME_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (height <= 0 || width <= 0) {
            return;
        }
        float barHeight = height / 3f;
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - barHeight) / 2f;
        float radius = barHeight / 2f;
        paint.setColor(Color.LTGRAY);
        rect.set(left, top, left + width, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float end = left + width * progress / MAX;
        paint.setColor(0xFFFF9800);
        rect.set(left, top, end, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (frames.length > 0) {
            Drawable picture = frames[frame % frames.length];
            int size = Math.round(height);
            int x = Math.round(Math.max(left, Math.min(end - size / 2f, left + width - size)));
            picture.setBounds(x, getPaddingTop(), x + size, getPaddingTop() + size);
            picture.draw(canvas);
        }
    }
}
