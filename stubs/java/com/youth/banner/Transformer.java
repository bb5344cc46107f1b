// Stand-in for the Banner library (com.youth.banner), which the package registry does not
// serve. Written from this app's callers; only what they use.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animations, passed to Banner.setBannerAnimation as classes.
 */
public final class Transformer {

    /** Plain slide: no extra effect. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
