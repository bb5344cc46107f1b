/*
 * Binds SeeMoreActivity's top bubble navigation bar, ViewPager, title text, back row, search row
 * and RecyclerView into its fields, and unbind sets all six back to null. Each lookup must find
 * its id with the listed type or throw naming the field.
 */
package com.zalvovan.game.activity.seemore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.zalvovan.game.R;

public class SeeMoreActivity_ViewBinding implements Unbinder {
  private SeeMoreActivity target;

  public SeeMoreActivity_ViewBinding(SeeMoreActivity target) {
    // The activity form looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeeMoreActivity_ViewBinding(SeeMoreActivity target, View source) {
    this.target = target;

    target.top_navigation_constraint = Utils.findRequiredViewAsType(source, R.id.top_navigation_constraint, "field 'top_navigation_constraint'", BubbleNavigationConstraintView.class);
    // The field names differ from the ids here: viewPager is read from tab_viewpager and title
    // from tv_title, so renaming either side means changing this mapping too.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind fails the null check, so each binding clears its fields
    // once.
    this.target = null;

    target.top_navigation_constraint = null;
    target.viewPager = null;
    target.title = null;
    target.ll_back = null;
    target.lin_search = null;
    target.recyclerView = null;
  }
}
