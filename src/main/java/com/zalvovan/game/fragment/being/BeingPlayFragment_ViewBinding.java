/*
 * Binds seven views of BeingPlayFragment from its root view: three RecyclerViews, two rows
 * (lin_default and lin_task_default), the title text and the search row. unbind nulls the same
 * seven fields. All lookups are required, so a layout lacking any id, or holding it with another
 * type, makes the binding throw naming the field.
 */
package com.zalvovan.game.fragment.being;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class BeingPlayFragment_ViewBinding implements Unbinder {
    private BeingPlayFragment target;

    /**
     * Unlike the activity bindings there is no one-argument form; the caller passes the fragment's
     * inflated root view as source.
     */
    public BeingPlayFragment_ViewBinding(BeingPlayFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.task_recycler_view = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'task_recycler_view'", RecyclerView.class);
        target.normal_recycler_view = Utils.findRequiredViewAsType(source, R.id.normal_recycler_view, "field 'normal_recycler_view'", RecyclerView.class);
        target.lin_default = Utils.findRequiredViewAsType(source, R.id.lin_default, "field 'lin_default'", LinearLayout.class);
        target.lin_task_default = Utils.findRequiredViewAsType(source, R.id.lin_task_default, "field 'lin_task_default'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BeingPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeat unbind throws at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.recyclerView = null;
        target.task_recycler_view = null;
        target.normal_recycler_view = null;
        target.lin_default = null;
        target.lin_task_default = null;
        target.tv_title = null;
        target.lin_search = null;
    }
}
