/*
 * Binds HomeActivity's ViewPager (id view_pager) and its bottom bubble navigation bar into the
 * activity's fields, and unbind sets both back to null. A missing id, or a view of another type,
 * makes the lookup throw with the field's name.
 */
package com.zalvovan.game.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.zalvovan.game.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The activity form looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottom_navigation_view_linear = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view_linear, "field 'bottom_navigation_view_linear'", BubbleNavigationLinearView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind on this object throw instead of
    // running twice.
    this.target = null;

    target.viewPager = null;
    target.bottom_navigation_view_linear = null;
  }
}
