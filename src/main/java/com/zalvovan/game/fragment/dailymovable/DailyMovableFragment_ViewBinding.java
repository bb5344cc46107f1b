/*
 * Assigns the fragment's nine view fields from the views with matching ids under a given root
 * view, and clears them again on unbind. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws when a required view is absent. unbind can succeed
 * only once per binding.
 */
package com.zalvovan.game.fragment.dailymovable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;
import com.zalvovan.game.view.luckydraw.LuckPanLayout;

public class DailyMovableFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that is how a second unbind is detected.
     */
    private DailyMovableFragment target;

    public DailyMovableFragment_ViewBinding(DailyMovableFragment target, View source) {
        this.target = target;

        // Each id here must match the field's @BindView id in the fragment; the quoted text names
        // the field in the lookup's error message.
        target.goBtn = Utils.findRequiredViewAsType(source, R.id.go, "field 'goBtn'", ImageView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.lin_first_day = Utils.findRequiredViewAsType(source, R.id.lin_first_day, "field 'lin_first_day'", LinearLayout.class);
        target.lin_next_day = Utils.findRequiredViewAsType(source, R.id.lin_next_day, "field 'lin_next_day'", LinearLayout.class);
        target.lin_third_day = Utils.findRequiredViewAsType(source, R.id.lin_third_day, "field 'lin_third_day'", LinearLayout.class);
        target.luckPanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckPanLayout'", LuckPanLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.recycler_view_next_day = Utils.findRequiredViewAsType(source, R.id.recycler_view_next_day, "field 'recycler_view_next_day'", RecyclerView.class);
        target.recycler_view_tomorrow = Utils.findRequiredViewAsType(source, R.id.recycler_view_tomorrow, "field 'recycler_view_tomorrow'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        DailyMovableFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor; a field added there needs a matching
        // line here.
        target.goBtn = null;
        target.tv_quantity = null;
        target.lin_first_day = null;
        target.lin_next_day = null;
        target.lin_third_day = null;
        target.luckPanLayout = null;
        target.recyclerView = null;
        target.recycler_view_next_day = null;
        target.recycler_view_tomorrow = null;

    }
}
