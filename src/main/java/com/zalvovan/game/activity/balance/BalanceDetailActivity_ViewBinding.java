/*
 * Binds the balance detail activity's views to its fields and releases them again, implementing
 * ButterKnife's Unbinder. A constructor looks up each required view by resource id inside a source
 * view and assigns it to the matching activity field, so the activity's layout must already be
 * inflated. unbind later nulls the same fields and the stored target, and it may run only once per
 * binding.
 */
package com.zalvovan.game.activity.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvovan.game.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is held until unbind clears it, and that cleared value is
   * also how a second unbind is detected.
   */
  private BalanceDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity has set a
   * content view that contains all of these ids.
   */
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception when the id is absent from source or the view is not of
   * the requested class, so a layout missing any one of these twenty-one views aborts binding.
   */
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target, View source) {
    this.target = target;

    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_earn_today = Utils.findRequiredViewAsType(source, R.id.tv_earn_today, "field 'tv_earn_today'", TextView.class);
    target.tv_earn_this_week = Utils.findRequiredViewAsType(source, R.id.tv_earn_this_week, "field 'tv_earn_this_week'", TextView.class);
    target.tv_earn_this_month = Utils.findRequiredViewAsType(source, R.id.tv_earn_this_month, "field 'tv_earn_this_month'", TextView.class);
    target.tv_earned = Utils.findRequiredViewAsType(source, R.id.tv_earned, "field 'tv_earned'", TextView.class);
    target.lin_conventional_income_1 = Utils.findRequiredViewAsType(source, R.id.lin_conventional_income_1, "field 'lin_conventional_income_1'", LinearLayout.class);
    target.lin_conventional_income = Utils.findRequiredViewAsType(source, R.id.lin_conventional_income, "field 'lin_conventional_income'", LinearLayout.class);
    target.lin_work_income = Utils.findRequiredViewAsType(source, R.id.lin_work_income, "field 'lin_work_income'", LinearLayout.class);
    target.lin_job_income = Utils.findRequiredViewAsType(source, R.id.lin_job_income, "field 'lin_job_income'", LinearLayout.class);
    target.lin_promote = Utils.findRequiredViewAsType(source, R.id.lin_promote, "field 'lin_promote'", LinearLayout.class);
    target.lin_promote_income = Utils.findRequiredViewAsType(source, R.id.lin_promote_income, "field 'lin_promote_income'", LinearLayout.class);
    target.lin_withdraw = Utils.findRequiredViewAsType(source, R.id.lin_withdraw, "field 'lin_withdraw'", LinearLayout.class);
    target.lin_withdraw_income = Utils.findRequiredViewAsType(source, R.id.lin_withdraw_income, "field 'lin_withdraw_income'", LinearLayout.class);

    // The field name differs from its id here; the quoted text names the field, so a failure
    // message points at conventional_Recycler rather than the id.
    target.conventional_Recycler = Utils.findRequiredViewAsType(source, R.id.conventional_income_recycler_view, "field 'conventional_Recycler'", RecyclerView.class);
    // RefreshLayout is an interface, so the found view must implement it; the type check is made
    // against the interface rather than a concrete widget class.
    target.conventional_income_refresh_layout = Utils.findRequiredViewAsType(source, R.id.conventional_income_refresh_layout, "field 'conventional_income_refresh_layout'", RefreshLayout.class);
    target.work_income_recycler_view = Utils.findRequiredViewAsType(source, R.id.work_income_recycler_view, "field 'work_income_recycler_view'", RecyclerView.class);
    target.work_income_refresh_layout = Utils.findRequiredViewAsType(source, R.id.work_income_refresh_layout, "field 'work_income_refresh_layout'", RefreshLayout.class);
    target.promote_income_recycler_view = Utils.findRequiredViewAsType(source, R.id.promote_income_recycler_view, "field 'promote_income_recycler_view'", RecyclerView.class);
    target.promote_income_refresh_layout = Utils.findRequiredViewAsType(source, R.id.promote_income_refresh_layout, "field 'promote_income_refresh_layout'", RefreshLayout.class);
    target.withdraw_recycler_view = Utils.findRequiredViewAsType(source, R.id.withdraw_recycler_view, "field 'withdraw_recycler_view'", RecyclerView.class);
    target.withdraw_refresh_layout = Utils.findRequiredViewAsType(source, R.id.withdraw_refresh_layout, "field 'withdraw_refresh_layout'", RefreshLayout.class);

  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while a repeated call sees null and throws.
    BalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here so the activity no longer references the
    // views after unbinding; a field added to the constructor needs a matching line in this list.
    target.lin_back = null;
    target.tv_earn_today = null;
    target.tv_earn_this_week = null;
    target.tv_earn_this_month = null;
    target.tv_earned = null;
    target.lin_conventional_income_1 = null;
    target.lin_conventional_income = null;
    target.lin_work_income = null;
    target.lin_job_income = null;
    target.lin_promote = null;
    target.lin_promote_income = null;
    target.lin_withdraw = null;
    target.lin_withdraw_income = null;

    target.conventional_Recycler = null;
    target.conventional_income_refresh_layout = null;
    target.work_income_recycler_view = null;
    target.work_income_refresh_layout = null;
    target.promote_income_recycler_view = null;
    target.promote_income_refresh_layout = null;
    target.withdraw_recycler_view = null;
    target.withdraw_refresh_layout = null;
  }
}
