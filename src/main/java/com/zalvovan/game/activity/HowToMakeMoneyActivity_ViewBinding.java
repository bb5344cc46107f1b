/*
 * Binds HowToMakeMoneyActivity's twelve view fields by ID using the ButterKnife Unbinder pattern.
 * The constructor looks up each view in the given root and assigns it, and unbind nulls all of
 * them. Utils.findRequiredViewAsType throws when an ID is absent or its view is of the wrong type,
 * and the message names the field. So a layout that drops or retypes one of these views fails at
 * binding time rather than later.
 */
package com.zalvovan.game.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;
import com.zalvovan.game.view.ExpandableTextView;

public class HowToMakeMoneyActivity_ViewBinding implements Unbinder {
  private HowToMakeMoneyActivity target;

  public HowToMakeMoneyActivity_ViewBinding(HowToMakeMoneyActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HowToMakeMoneyActivity_ViewBinding(HowToMakeMoneyActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lin_common_problem = Utils.findRequiredViewAsType(source, R.id.lin_common_problem, "field 'lin_common_problem'", LinearLayout.class);
    target.lin_common_problem_1 = Utils.findRequiredViewAsType(source, R.id.lin_common_problem_1, "field 'lin_common_problem_1'", LinearLayout.class);
    target.lin_make_money = Utils.findRequiredViewAsType(source, R.id.lin_make_money, "field 'lin_make_money'", LinearLayout.class);
    target.lin_make_money_1 = Utils.findRequiredViewAsType(source, R.id.lin_make_money_1, "field 'lin_make_money_1'", LinearLayout.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expandTextView, "field 'expandTextView'", ExpandableTextView.class);
    target.expandTextView1 = Utils.findRequiredViewAsType(source, R.id.expandTextView1, "field 'expandTextView1'", ExpandableTextView.class);
    target.expandTextView2 = Utils.findRequiredViewAsType(source, R.id.expandTextView2, "field 'expandTextView2'", ExpandableTextView.class);
    target.expandTextView3 = Utils.findRequiredViewAsType(source, R.id.expandTextView3, "field 'expandTextView3'", ExpandableTextView.class);
    target.expandTextView4 = Utils.findRequiredViewAsType(source, R.id.expandTextView4, "field 'expandTextView4'", ExpandableTextView.class);
    target.expandTextView5 = Utils.findRequiredViewAsType(source, R.id.expandTextView5, "field 'expandTextView5'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before the fields are cleared. A second unbind call
    // therefore hits the null check and throws instead of running again.
    HowToMakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to the views.
    target.tv_title = null;
    target.ll_back = null;
    target.lin_common_problem = null;
    target.lin_common_problem_1 = null;
    target.lin_make_money = null;
    target.lin_make_money_1 = null;
    target.expandTextView = null;
    target.expandTextView1 = null;
    target.expandTextView2 = null;
    target.expandTextView3 = null;
    target.expandTextView4 = null;
    target.expandTextView5 = null;
  }
}
