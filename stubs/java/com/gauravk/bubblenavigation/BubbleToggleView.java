// Stand-in for the BubbleNavigation library (com.gauravk.bubblenavigation), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a bubble navigation bar: a text (with any compound drawable set in the layout) that
 * is shown full strength and activated when active, faded when not, and can carry a small badge.
 */
public class BubbleToggleView extends TextView {

    private static final float INACTIVE_ALPHA = 0.5f;

    private boolean active;
    private String badgeText;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setActive(false);
    }

    public void setActive(boolean active) {
        this.active = active;
        setActivated(active);
        setSelected(active);
        setAlpha(active ? 1f : INACTIVE_ALPHA);
    }

    public boolean isActive() {
        return active;
    }

    /** A null or empty text removes the badge. */
    public void setBadgeText(String text) {
        badgeText = text;
        invalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null || badgeText.isEmpty()) {
            return;
        }
        float textSize = getTextSize() * 0.7f;
        float radius = textSize * 0.8f;
        float cx = getWidth() - radius;
        float cy = radius;
        badgePaint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, badgePaint);
        badgePaint.setColor(Color.WHITE);
        badgePaint.setTextSize(textSize);
        badgePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(badgeText, cx, cy + textSize / 3f, badgePaint);
    }
}
