// Stand-in for the BubbleNavigation library (com.gauravk.bubblenavigation), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab bar as BubbleNavigationLinearView. ConstraintLayout is not on the class path, so
 * this one lays its tabs out in a row too.
 */
public class BubbleNavigationConstraintView extends BubbleNavigationLinearView {

    public BubbleNavigationConstraintView(Context context) {
        this(context, null);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
