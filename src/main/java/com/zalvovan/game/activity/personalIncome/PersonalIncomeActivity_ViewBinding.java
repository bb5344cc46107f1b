/*
 * Binds PersonalIncomeActivity's Butter Knife fields to the views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor looks up each id in the given view and assigns it to the matching
 * field. unbind nulls every field and can be called only once.
 */
package com.zalvovan.game.activity.personalIncome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.zalvovan.game.R;

public class PersonalIncomeActivity_ViewBinding implements Unbinder {
  private PersonalIncomeActivity target;

  public PersonalIncomeActivity_ViewBinding(PersonalIncomeActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIncomeActivity_ViewBinding(PersonalIncomeActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'back'", LinearLayout.class);
    target.lin_rank = Utils.findRequiredViewAsType(source, R.id.lin_rank, "field 'lin_rank'", LinearLayout.class);
    target.image_rank = Utils.findRequiredViewAsType(source, R.id.image_rank, "field 'image_rank'", ImageView.class);
    target.image_user_icon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'image_user_icon'", ImageView.class);
    target.tv_today_earnings = Utils.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tv_today_earnings'", TextView.class);
    target.tv_total_revenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tv_total_revenue'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_video_money = Utils.findRequiredViewAsType(source, R.id.tv_video_money, "field 'tv_video_money'", TextView.class);
    target.tv_part_time_job_money = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_money, "field 'tv_part_time_job_money'", TextView.class);
    target.tv_invite_money = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tv_invite_money'", TextView.class);
    target.tv_try_it_out_money = Utils.findRequiredViewAsType(source, R.id.tv_try_it_out_money, "field 'tv_try_it_out_money'", TextView.class);
    target.tv_summary_money = Utils.findRequiredViewAsType(source, R.id.tv_summary_money, "field 'tv_summary_money'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.top_navigation_constraint = Utils.findRequiredViewAsType(source, R.id.top_navigation_constraint, "field 'top_navigation_constraint'", BubbleNavigationConstraintView.class);
  }

  @Override
  public void unbind() {
    PersonalIncomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer keeps references to its
    // views.
    target.title = null;
    target.back = null;
    target.lin_rank = null;
    target.image_rank = null;
    target.image_user_icon = null;
    target.tv_today_earnings = null;
    target.tv_total_revenue = null;
    target.tv_money = null;
    target.tv_video_money = null;
    target.tv_part_time_job_money = null;
    target.tv_invite_money = null;
    target.tv_try_it_out_money = null;
    target.tv_summary_money = null;
    target.viewPager = null;
    target.top_navigation_constraint = null;
  }
}
