/*
 * Stores the RecyclerView found in a MostPeoplePlayInDevenDaysFragment's inflated layout in its
 * recyclerView field, and clears it on unbind. Each binding handles one view and one unbind.
 */
package com.zalvovan.game.fragment.seemore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class MostPeoplePlayInDevenDaysFragment_ViewBinding implements Unbinder {
    private MostPeoplePlayInDevenDaysFragment target;

    public MostPeoplePlayInDevenDaysFragment_ViewBinding(MostPeoplePlayInDevenDaysFragment target, View source) {
        this.target = target;

        // Fails with an exception naming recyclerView when the lookup finds nothing or the wrong
        // view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MostPeoplePlayInDevenDaysFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Makes any later unbind hit the null check and throw.
        this.target = null;

        target.recyclerView = null;
    }
}
