/*
 * Looks up twenty views of a WithdrawActivity by id, stores each in the activity's field of the
 * same name, and sets them all back to null on unbind. The one-argument constructor searches the
 * window's decor view, so it only works once the activity has set its content view. Binding fails
 * at construction if any id is missing. unbind works once per binding: it nulls target before
 * clearing the views, so a second call throws.
 */
package com.zalvovan.game.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the binding as released.
   */
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view is the root of the whole window, so every id from the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.image_unification = Utils.findRequiredViewAsType(source, R.id.image_unification, "field 'image_unification'", ImageView.class);
    target.lin_ten = Utils.findRequiredViewAsType(source, R.id.lin_ten, "field 'lin_ten'", LinearLayout.class);
    target.tv_ten = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tv_ten'", TextView.class);
    target.lin_twenty = Utils.findRequiredViewAsType(source, R.id.lin_twenty, "field 'lin_twenty'", LinearLayout.class);
    target.tv_twenty = Utils.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tv_twenty'", TextView.class);
    target.lin_fifty = Utils.findRequiredViewAsType(source, R.id.lin_fifty, "field 'lin_fifty'", LinearLayout.class);
    target.tv_fifty = Utils.findRequiredViewAsType(source, R.id.tv_fifty, "field 'tv_fifty'", TextView.class);
    target.lin_hundred = Utils.findRequiredViewAsType(source, R.id.lin_hundred, "field 'lin_hundred'", LinearLayout.class);
    target.tv_hundred = Utils.findRequiredViewAsType(source, R.id.tv_hundred, "field 'tv_hundred'", TextView.class);
    target.lin_two_hundred = Utils.findRequiredViewAsType(source, R.id.lin_two_hundred, "field 'lin_two_hundred'", LinearLayout.class);
    target.tv_two_hundred = Utils.findRequiredViewAsType(source, R.id.tv_two_hundred, "field 'tv_two_hundred'", TextView.class);
    target.lin_five_hundred = Utils.findRequiredViewAsType(source, R.id.lin_five_hundred, "field 'lin_five_hundred'", LinearLayout.class);
    target.tv_five_hundred = Utils.findRequiredViewAsType(source, R.id.tv_five_hundred, "field 'tv_five_hundred'", TextView.class);
    target.image_withdraw = Utils.findRequiredViewAsType(source, R.id.image_withdraw, "field 'image_withdraw'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.image_excitation = Utils.findRequiredViewAsType(source, R.id.image_excitation, "field 'image_excitation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the views below still be cleared through
    // it.
    WithdrawActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so no view is reached
    // through it after unbind.
    target.tv_title = null;
    target.ll_back = null;
    target.image_unification = null;
    target.lin_ten = null;
    target.tv_ten = null;
    target.lin_twenty = null;
    target.tv_twenty = null;
    target.lin_fifty = null;
    target.tv_fifty = null;
    target.lin_hundred = null;
    target.tv_hundred = null;
    target.lin_two_hundred = null;
    target.tv_two_hundred = null;
    target.lin_five_hundred = null;
    target.tv_five_hundred = null;
    target.image_withdraw = null;
    target.recyclerView = null;
    target.tv_balance = null;
    target.tv_money = null;
    target.image_excitation = null;
  }
}
