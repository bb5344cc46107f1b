/*
 * Binds a CasualGameRankingFragment's refresh_layout and recycler_view from its inflated layout,
 * and clears both on unbind. The view at refresh_layout must implement the SmartRefresh
 * RefreshLayout interface.
 */
package com.zalvovan.game.fragment.typeRanking.casualGameRanking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvovan.game.R;

public class CasualGameRankingFragment_ViewBinding implements Unbinder {
    private CasualGameRankingFragment target;

    public CasualGameRankingFragment_ViewBinding(CasualGameRankingFragment target, View source) {
        this.target = target;

        // The refresh layout is looked up before the list. The two lookups are independent, so the
        // order only decides which missing view is reported first.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CasualGameRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so repeating unbind is rejected by the check above.
        this.target = null;

        target.refresh_layout = null;
        target.recycler_view = null;
    }
}
