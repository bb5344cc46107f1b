/*
 * Connects MyFragment's @BindView fields to views in an inflated layout. The constructor looks up
 * each id under source and assigns the view, cast to its declared type, to the matching fragment
 * field, and unbind sets every one of those fields back to null. The constructor has to run before
 * MyFragment.initListener, which calls setOnClickListener on these fields. The binding holds the
 * fragment in target until unbind, which can succeed only once.
 */
package com.zalvovan.game.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;
import com.zalvovan.game.view.RunnTextView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * cleared.
     */
    private MyFragment target;

    /**
     * source is the root view to search; each required lookup fails with an exception naming the
     * field if the id is absent or the view is not of the given type.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // The description strings appear only in those failure messages; the ids and field names
        // here must match the @BindView annotations in MyFragment.
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
        // tv_gold and tv_money are bound as RunnTextView because MyFragment calls setMoney on
        // them.
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", RunnTextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", RunnTextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.image_member = Utils.findRequiredViewAsType(source, R.id.image_member, "field 'image_member'", ImageView.class);
        target.image_withdraw = Utils.findRequiredViewAsType(source, R.id.image_withdraw, "field 'image_withdraw'", ImageView.class);
        target.image_go_invite = Utils.findRequiredViewAsType(source, R.id.image_go_invite, "field 'image_go_invite'", ImageView.class);
        target.tv_promote_center = Utils.findRequiredViewAsType(source, R.id.tv_promote_center, "field 'tv_promote_center'", TextView.class);
        target.lin_balance_detail = Utils.findRequiredViewAsType(source, R.id.lin_balance_detail, "field 'lin_balance_detail'", LinearLayout.class);
        target.tv_all_income = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tv_all_income'", TextView.class);
        target.tv_today_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tv_today_income'", TextView.class);
        target.tv_part_time_job = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job, "field 'tv_part_time_job'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_promote = Utils.findRequiredViewAsType(source, R.id.tv_promote, "field 'tv_promote'", TextView.class);
        target.tv_try_it_out = Utils.findRequiredViewAsType(source, R.id.tv_try_it_out, "field 'tv_try_it_out'", TextView.class);
        target.lin_how_to_make_money = Utils.findRequiredViewAsType(source, R.id.lin_how_to_make_money, "field 'lin_how_to_make_money'", LinearLayout.class);
        target.lin_system_notification = Utils.findRequiredViewAsType(source, R.id.lin_system_notification, "field 'lin_system_notification'", LinearLayout.class);
        target.lin_contact_customer_service = Utils.findRequiredViewAsType(source, R.id.lin_contact_customer_service, "field 'lin_contact_customer_service'", LinearLayout.class);
        target.lin_set_center = Utils.findRequiredViewAsType(source, R.id.lin_set_center, "field 'lin_set_center'", LinearLayout.class);
        target.tv_invite_friends = Utils.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tv_invite_friends'", TextView.class);
        target.tv_mission_accomplished = Utils.findRequiredViewAsType(source, R.id.tv_mission_accomplished, "field 'tv_mission_accomplished'", TextView.class);
        target.tv_trial_and_distillation = Utils.findRequiredViewAsType(source, R.id.tv_trial_and_distillation, "field 'tv_trial_and_distillation'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, through the local copy, so the binding counts as
        // used from this point on.
        this.target = null;

        // Nulls all 23 view fields so the fragment holds no views after unbinding; the presenter
        // and the other fields that are not views are left as they are.
        target.tv_user_name = null;
        target.image_icon = null;
        target.tv_gold = null;
        target.tv_money = null;
        target.tv_user_id = null;
        target.image_member = null;
        target.image_withdraw = null;
        target.image_go_invite = null;
        target.tv_promote_center = null;
        target.lin_balance_detail = null;
        target.tv_all_income = null;
        target.tv_today_income = null;
        target.tv_part_time_job = null;
        target.tv_video = null;
        target.tv_promote = null;
        target.tv_try_it_out = null;
        target.lin_how_to_make_money = null;
        target.lin_system_notification = null;
        target.lin_contact_customer_service = null;
        target.lin_set_center = null;
        target.tv_invite_friends = null;
        target.tv_mission_accomplished = null;
        target.tv_trial_and_distillation = null;
    }
}
