/*
 * Binds the list and the image_all_personne ImageView from a RestaurantFragment's inflated layout
 * into the fragment's fields. On unbind it sets both back to null. One binding serves one view,
 * and unbind is allowed once.
 */
package com.zalvovan.game.fragment.restaurant;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class RestaurantFragment_ViewBinding implements Unbinder {
    private RestaurantFragment target;

    public RestaurantFragment_ViewBinding(RestaurantFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws, naming image_all_personne, if the layout lacks that id or the view there is not
        // an ImageView.
        target.image_all_personne = Utils.findRequiredViewAsType(source, R.id.image_all_personne, "field 'image_all_personne'", ImageView.class);
    }

    @Override
    public void unbind() {
        RestaurantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind fails at the null check.
        this.target = null;

        target.recyclerView = null;
        target.image_all_personne = null;
    }
}
