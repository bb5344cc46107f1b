/*
 * Connects each view field of MemberActivity to its view in the layout by resource id, and later
 * releases those references. The one-argument constructor searches the activity's decor view,
 * while the two-argument one accepts any root and performs every lookup at once, so all fields are
 * set before the activity uses them. unbind clears the fields and can succeed only once per
 * binding.
 */
package com.zalvovan.game.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private MemberActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field from the description string if the id
    // is missing or the view has another type, instead of leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lin_member = Utils.findRequiredViewAsType(source, R.id.lin_member, "field 'lin_member'", LinearLayout.class);
    target.lin_no_nactivated = Utils.findRequiredViewAsType(source, R.id.lin_no_nactivated, "field 'lin_no_nactivated'", LinearLayout.class);
    target.tv_no_nactivated = Utils.findRequiredViewAsType(source, R.id.tv_no_nactivated, "field 'tv_no_nactivated'", TextView.class);
    target.lin_open_cash = Utils.findRequiredViewAsType(source, R.id.lin_open_cash, "field 'lin_open_cash'", LinearLayout.class);
    target.lin_immediately_open = Utils.findRequiredViewAsType(source, R.id.lin_immediately_open, "field 'lin_immediately_open'", LinearLayout.class);
    target.lin_days = Utils.findRequiredViewAsType(source, R.id.lin_days, "field 'lin_days'", LinearLayout.class);
    target.lin_advertising = Utils.findRequiredViewAsType(source, R.id.lin_advertising, "field 'lin_advertising'", LinearLayout.class);
    target.lin_immediately_watch = Utils.findRequiredViewAsType(source, R.id.lin_immediately_watch, "field 'lin_immediately_watch'", LinearLayout.class);
    target.lin_receive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'lin_receive'", LinearLayout.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.tv_special_task = Utils.findRequiredViewAsType(source, R.id.tv_special_task, "field 'tv_special_task'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.image_user_icon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'image_user_icon'", ImageView.class);
    target.lin_daily_money = Utils.findRequiredViewAsType(source, R.id.lin_daily_money, "field 'lin_daily_money'", LinearLayout.class);
    target.lin_member_task = Utils.findRequiredViewAsType(source, R.id.lin_member_task, "field 'lin_member_task'", LinearLayout.class);
    target.image_game_icon = Utils.findRequiredViewAsType(source, R.id.image_game_icon, "field 'image_game_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_remark = Utils.findRequiredViewAsType(source, R.id.tv_game_remark, "field 'tv_game_remark'", TextView.class);
    target.tv_game_reward = Utils.findRequiredViewAsType(source, R.id.tv_game_reward, "field 'tv_game_reward'", TextView.class);
    target.image_advertising = Utils.findRequiredViewAsType(source, R.id.image_advertising, "field 'image_advertising'", ImageView.class);
    target.tv_advertising_frequency = Utils.findRequiredViewAsType(source, R.id.tv_advertising_frequency, "field 'tv_advertising_frequency'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any field used after this
    // point is null.
    target.tv_title = null;
    target.ll_back = null;
    target.lin_member = null;
    target.lin_no_nactivated = null;
    target.tv_no_nactivated = null;
    target.lin_open_cash = null;
    target.lin_immediately_open = null;
    target.lin_days = null;
    target.lin_advertising = null;
    target.lin_immediately_watch = null;
    target.lin_receive = null;
    target.tv_vip_time = null;
    target.tv_special_task = null;
    target.tv_user_name = null;
    target.tv_user_number = null;
    target.image_user_icon = null;
    target.lin_daily_money = null;
    target.lin_member_task = null;
    target.image_game_icon = null;
    target.tv_game_name = null;
    target.tv_game_remark = null;
    target.tv_game_reward = null;
    target.image_advertising = null;
    target.tv_advertising_frequency = null;
  }
}
