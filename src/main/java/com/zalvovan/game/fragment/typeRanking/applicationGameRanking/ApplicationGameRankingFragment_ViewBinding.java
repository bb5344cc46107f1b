/*
 * Binds recycler_view and refresh_layout from an ApplicationGameRankingFragment's layout and nulls
 * them on unbind. These ids use underscores, unlike the recyclerView id of the other bindings, so
 * the layout must define R.id.recycler_view and R.id.refresh_layout.
 */
package com.zalvovan.game.fragment.typeRanking.applicationGameRanking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvovan.game.R;

public class ApplicationGameRankingFragment_ViewBinding implements Unbinder {
    private ApplicationGameRankingFragment target;

    public ApplicationGameRankingFragment_ViewBinding(ApplicationGameRankingFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // RefreshLayout is an interface from the SmartRefresh library, so the view at this id must
        // implement it or the lookup throws.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplicationGameRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind throws above.
        this.target = null;

        target.recycler_view = null;
        target.refresh_layout = null;
    }
}
