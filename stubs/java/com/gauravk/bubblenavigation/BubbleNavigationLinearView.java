// Stand-in for the BubbleNavigation library (com.gauravk.bubblenavigation), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

/**
 * A navigation bar whose child BubbleToggleViews are tabs, laid out in a row.
 * Tapping a tab that is not active activates it and calls the listener with (tab, index);
 * setCurrentActiveItem activates a tab without calling it. The first tab starts active.
 */
public class BubbleNavigationLinearView extends LinearLayout {

    private final BubbleTabs tabs = new BubbleTabs(this);

    public BubbleNavigationLinearView(Context context) {
        this(context, null);
    }

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabs.bindItems();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        tabs.bindItems();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        tabs.bindItems();
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        tabs.setNavigationChangeListener(listener);
    }

    public void setCurrentActiveItem(int position) {
        tabs.setCurrentActiveItem(position);
    }

    public int getCurrentActiveItemPosition() {
        return tabs.getCurrentActiveItemPosition();
    }

    /** Shows the text as a badge on the tab at position; null removes it. */
    public void setBadgeValue(int position, String value) {
        tabs.setBadgeValue(position, value);
    }

    public void setTypeface(Typeface typeface) {
        tabs.setTypeface(typeface);
    }
}
