// Stand-in for the BubbleNavigation library (com.gauravk.bubblenavigation), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.gauravk.bubblenavigation;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab logic both navigation views share. The tabs are the BubbleToggleViews inside the bar
 * in layout order (or, if there are none, its direct children). A tap on a tab that is not active
 * activates it and tells the listener; setCurrentActiveItem activates without telling it.
 */
class BubbleTabs {

    private final ViewGroup bar;
    private final List<View> items = new ArrayList<>();
    private BubbleNavigationChangeListener listener;
    private int current = -1;

    BubbleTabs(ViewGroup bar) {
        this.bar = bar;
    }

    /** Finds the tabs again and gives each a tap listener; the first tab starts active. */
    void bindItems() {
        items.clear();
        collect(bar);
        if (items.isEmpty()) {
            for (int i = 0; i < bar.getChildCount(); i++) {
                items.add(bar.getChildAt(i));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != current) {
                        activate(position);
                        if (listener != null) {
                            listener.onNavigationChanged(v, position);
                        }
                    }
                }
            });
        }
        if (current < 0 || current >= items.size()) {
            current = items.isEmpty() ? -1 : 0;
        }
        activate(current);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleToggleView) {
                items.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void activate(int position) {
        current = position;
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            boolean active = i == position;
            if (item instanceof BubbleToggleView) {
                ((BubbleToggleView) item).setActive(active);
            } else {
                item.setActivated(active);
                item.setSelected(active);
            }
        }
    }

    void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    void setCurrentActiveItem(int position) {
        if (position >= 0 && position < items.size()) {
            activate(position);
        }
    }

    int getCurrentActiveItemPosition() {
        return current;
    }

    void setBadgeValue(int position, String value) {
        if (position >= 0 && position < items.size() && items.get(position) instanceof BubbleToggleView) {
            ((BubbleToggleView) items.get(position)).setBadgeText(value);
        }
    }

    void setTypeface(Typeface typeface) {
        for (View item : items) {
            if (item instanceof TextView) {
                ((TextView) item).setTypeface(typeface);
            }
        }
    }
}
