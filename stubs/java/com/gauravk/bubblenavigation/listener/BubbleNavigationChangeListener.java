// Stand-in for the BubbleNavigation library (com.gauravk.bubblenavigation), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.gauravk.bubblenavigation.listener;

import android.view.View;

/**
 * Told when the user taps a tab that was not active.
 */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
