/*
 * Connects the promotion fragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up twenty-four views in the given root by resource id,
 * checks each one's class, and stores it straight into the fragment's fields. unbind clears the
 * same fields and drops the fragment reference. The fragment must be bound once before these
 * fields are used. unbind may run only once per binding, since a second call finds no target and
 * throws.
 */
package com.zalvovan.game.fragment.promote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvovan.game.R;

public class PromoteFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind, so a null value marks bindings that
     * were already cleared.
     */
    private PromoteFragment target;

    /**
     * source is the root view to search, so every id below must exist inside it. A missing id, or
     * a view of another class, makes the lookup throw with the quoted field name in its message
     * instead of leaving the field null.
     */
    public PromoteFragment_ViewBinding(PromoteFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.lin_income = Utils.findRequiredViewAsType(source, R.id.lin_income, "field 'lin_income'", LinearLayout.class);
        target.image_invite_friends = Utils.findRequiredViewAsType(source, R.id.image_invite_friends, "field 'image_invite_friends'", ImageView.class);
        target.lin_bind_code = Utils.findRequiredViewAsType(source, R.id.lin_bind_code, "field 'lin_bind_code'", LinearLayout.class);
        target.tv_bind_code = Utils.findRequiredViewAsType(source, R.id.tv_bind_code, "field 'tv_bind_code'", TextView.class);
        target.tv_total_revenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tv_total_revenue'", TextView.class);
        target.tv_seven_day_income = Utils.findRequiredViewAsType(source, R.id.tv_seven_day_income, "field 'tv_seven_day_income'", TextView.class);
        target.tv_invitation_revenue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_revenue, "field 'tv_invitation_revenue'", TextView.class);
        target.tv_test_income = Utils.findRequiredViewAsType(source, R.id.tv_test_income, "field 'tv_test_income'", TextView.class);
        target.tv_promote_income = Utils.findRequiredViewAsType(source, R.id.tv_promote_income, "field 'tv_promote_income'", TextView.class);
        target.lin_promote = Utils.findRequiredViewAsType(source, R.id.lin_promote, "field 'lin_promote'", LinearLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
        target.lin_my_promote = Utils.findRequiredViewAsType(source, R.id.lin_my_promote, "field 'lin_my_promote'", LinearLayout.class);
        target.lin_contribution = Utils.findRequiredViewAsType(source, R.id.lin_contribution, "field 'lin_contribution'", LinearLayout.class);
        target.image_upon = Utils.findRequiredViewAsType(source, R.id.image_upon, "field 'image_upon'", ImageView.class);
        target.image_down = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'image_down'", ImageView.class);
        target.lin_last_login = Utils.findRequiredViewAsType(source, R.id.lin_last_login, "field 'lin_last_login'", LinearLayout.class);
        // The views under these two ids must be ImageView instances, as must image_upon and
        // image_down, or the lookup throws.
        target.tv_last_time_up = Utils.findRequiredViewAsType(source, R.id.tv_last_time_up, "field 'tv_last_time_up'", ImageView.class);
        target.tv_last_time_down = Utils.findRequiredViewAsType(source, R.id.tv_last_time_down, "field 'tv_last_time_down'", ImageView.class);
        target.lin_total_revenue = Utils.findRequiredViewAsType(source, R.id.lin_total_revenue, "field 'lin_total_revenue'", LinearLayout.class);
        target.tv_total_revenue1 = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue1, "field 'tv_total_revenue1'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local and clears the field before nulling anything, so a
        // repeated unbind sees null and throws rather than running a second time.
        PromoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so after unbinding the fragment no longer
        // holds views from the layout and any later use of them gets null.
        target.tv_title = null;
        target.lin_income = null;
        target.image_invite_friends = null;
        target.lin_bind_code = null;
        target.tv_bind_code = null;
        target.tv_total_revenue = null;
        target.tv_seven_day_income = null;
        target.tv_invitation_revenue = null;
        target.tv_test_income = null;
        target.tv_promote_income = null;
        target.lin_promote = null;
        target.lineChart = null;
        target.recyclerView = null;
        target.recyclerView_1 = null;
        target.lin_my_promote = null;
        target.lin_contribution = null;
        target.image_upon = null;
        target.image_down = null;
        target.lin_last_login = null;
        target.tv_last_time_up = null;
        target.tv_last_time_down = null;
        target.lin_total_revenue = null;
        target.tv_total_revenue1 = null;
        target.tv_total_money = null;
    }
}
