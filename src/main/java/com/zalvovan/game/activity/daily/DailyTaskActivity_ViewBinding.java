/*
 * Binds DailyTaskActivity's views. The constructor looks up each id in the given root, the
 * window's decor view by default, and stores the typed views in the activity's fields, gathering
 * the two rows of eight task images into lists; unbind later clears those fields.
 */
package com.zalvovan.game.activity.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class DailyTaskActivity_ViewBinding implements Unbinder {
  private DailyTaskActivity target;

  public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
    // Uses the whole window as the search root, so the views can sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DailyTaskActivity_ViewBinding(DailyTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent, so a
    // layout missing any of these views fails at bind time rather than later.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.image_go_carry_out = Utils.findRequiredViewAsType(source, R.id.image_go_carry_out, "field 'image_go_carry_out'", ImageView.class);
    target.image_task_rule = Utils.findRequiredViewAsType(source, R.id.image_task_rule, "field 'image_task_rule'", ImageView.class);
    target.tv_ones_place = Utils.findRequiredViewAsType(source, R.id.tv_ones_place, "field 'tv_ones_place'", TextView.class);
    target.tv_ten = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tv_ten'", TextView.class);
    target.tv_hundreds = Utils.findRequiredViewAsType(source, R.id.tv_hundreds, "field 'tv_hundreds'", TextView.class);
    // The list order follows the argument order, one through eight, which is the index order
    // setViews depends on.
    target.task_schedule = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_task_one, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_two, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_three, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_four, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_five, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_six, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_seven, "field 'task_schedule'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_eight, "field 'task_schedule'", ImageView.class));
    target.task_list_status = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_list_task_one_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_two_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_three_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_four_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_five_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_six_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_seven_status, "field 'task_list_status'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_list_task_eight_status, "field 'task_list_status'", ImageView.class));
  }

  @Override
  public void unbind() {
    DailyTaskActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.image_go_carry_out = null;
    target.image_task_rule = null;
    target.tv_ones_place = null;
    target.tv_ten = null;
    target.tv_hundreds = null;
    target.task_schedule = null;
    target.task_list_status = null;
  }
}
