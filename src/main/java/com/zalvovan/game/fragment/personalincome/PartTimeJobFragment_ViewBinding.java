/*
 * Finds the RecyclerView and default LinearLayout in a PartTimeJobFragment's inflated view and
 * assigns them to its fields. unbind drops them again when the view is torn down. The constructor
 * must get a view whose layout holds both ids.
 */
package com.zalvovan.game.fragment.personalincome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class PartTimeJobFragment_ViewBinding implements Unbinder {
    private PartTimeJobFragment target;

    public PartTimeJobFragment_ViewBinding(PartTimeJobFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Like the list lookup, this throws if R.id.lin_default is absent or is not a
        // LinearLayout.
        target.lin_default = Utils.findRequiredViewAsType(source, R.id.lin_default, "field 'lin_default'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartTimeJobFragment target = this.target;
        // A binding that was already unbound has no target left, so a second call is reported
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lin_default = null;
    }
}
