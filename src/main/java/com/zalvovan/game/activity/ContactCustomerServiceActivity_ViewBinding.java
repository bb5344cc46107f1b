/*
 * Binds three views of ContactCustomerServiceActivity (the title text, the back row and the
 * contact image) into its fields by id, and unbind clears them again. Each lookup must find a view
 * of the given type, or Butter Knife throws naming the field, so the layout has to hold all three
 * ids.
 */
package com.zalvovan.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
    // The activity form looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.image_contact_customer_service = Utils.findRequiredViewAsType(source, R.id.image_contact_customer_service, "field 'image_contact_customer_service'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactCustomerServiceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.image_contact_customer_service = null;
  }
}
