/*
 * Binds AllPersonnelActivity's back row, RecyclerView and title text by id into its fields; unbind
 * nulls the same three fields in the same order. Each lookup must find the id with the listed
 * type, or it throws naming the field.
 */
package com.zalvovan.game.activity.personne;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class AllPersonnelActivity_ViewBinding implements Unbinder {
  private AllPersonnelActivity target;

  public AllPersonnelActivity_ViewBinding(AllPersonnelActivity target) {
    // The activity form looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllPersonnelActivity_ViewBinding(AllPersonnelActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AllPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding can be unbound only once; a repeat call
    // fails at the null check above.
    this.target = null;

    target.ll_back = null;
    target.recyclerView = null;
    target.tv_title = null;
  }
}
