/*
 * Binds RedEnvelopeFragment's title text, ViewPager and top bubble navigation bar into its fields
 * from the given root view, and unbind nulls them. The only constructor takes that view, so the
 * binding is made after the fragment's layout exists.
 */
package com.zalvovan.game.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.zalvovan.game.R;

public class RedEnvelopeFragment_ViewBinding implements Unbinder {
    private RedEnvelopeFragment target;

    public RedEnvelopeFragment_ViewBinding(RedEnvelopeFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // viewPager comes from id tab_viewpager and title from tv_title; each lookup throws naming
        // the field if the id is missing or of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
        target.top_navigation_constraint = Utils.findRequiredViewAsType(source, R.id.top_navigation_constraint, "field 'top_navigation_constraint'", BubbleNavigationConstraintView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.viewPager = null;
        target.top_navigation_constraint = null;
    }
}
