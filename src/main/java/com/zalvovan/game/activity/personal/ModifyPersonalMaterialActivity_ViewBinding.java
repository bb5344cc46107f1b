/*
 * Binds the personal-material activity's view fields to views found by id, and later clears them.
 * A constructor looks up each of eighteen ids under a source view, checks the view's type, and
 * stores it in the matching field of the activity. unbind sets those same fields back to null and
 * drops the held activity. The binding object is itself the Unbinder, so the caller keeps it and
 * calls unbind once, when the views are no longer needed.
 */
package com.zalvovan.game.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class ModifyPersonalMaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private ModifyPersonalMaterialActivity target;

  /**
   * Uses the window's decor view, the root of everything the activity shows, so every id is
   * searched across the whole screen; the activity's content must already be set when this runs,
   * or the required lookups fail.
   */
  public ModifyPersonalMaterialActivity_ViewBinding(ModifyPersonalMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field in its message, if the id is missing under source or the
   * view is not of the given type. A layout change that drops or retypes one of these views
   * therefore fails here at bind time rather than later as a null field.
   */
  public ModifyPersonalMaterialActivity_ViewBinding(ModifyPersonalMaterialActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lin_user_name = Utils.findRequiredViewAsType(source, R.id.lin_user_name, "field 'lin_user_name'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.image_user_icon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'image_user_icon'", ImageView.class);
    target.lin_sex = Utils.findRequiredViewAsType(source, R.id.lin_sex, "field 'lin_sex'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.lin_birthday = Utils.findRequiredViewAsType(source, R.id.lin_birthday, "field 'lin_birthday'", LinearLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.lin_related_alipay = Utils.findRequiredViewAsType(source, R.id.lin_related_alipay, "field 'lin_related_alipay'", LinearLayout.class);
    target.tv_related_alipay = Utils.findRequiredViewAsType(source, R.id.tv_related_alipay, "field 'tv_related_alipay'", TextView.class);
    target.lin_related_alipay_account = Utils.findRequiredViewAsType(source, R.id.lin_related_alipay_account, "field 'lin_related_alipay_account'", LinearLayout.class);
    target.tv_related_alipay_account = Utils.findRequiredViewAsType(source, R.id.tv_related_alipay_account, "field 'tv_related_alipay_account'", TextView.class);
    target.lin_bind_code = Utils.findRequiredViewAsType(source, R.id.lin_bind_code, "field 'lin_bind_code'", LinearLayout.class);
    target.tv_bind_code = Utils.findRequiredViewAsType(source, R.id.tv_bind_code, "field 'tv_bind_code'", TextView.class);
    target.lin_quit = Utils.findRequiredViewAsType(source, R.id.lin_quit, "field 'lin_quit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPersonalMaterialActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference lets the activity be collected even while the binding object itself
    // is still held.
    this.target = null;

    // From here on every bound field is null, so code that reads these views after unbind gets a
    // NullPointerException.
    target.tv_title = null;
    target.ll_back = null;
    target.lin_user_name = null;
    target.tv_user_name = null;
    target.tv_id = null;
    target.image_user_icon = null;
    target.lin_sex = null;
    target.tv_sex = null;
    target.lin_birthday = null;
    target.tv_birthday = null;
    target.tv_phone = null;
    target.lin_related_alipay = null;
    target.tv_related_alipay = null;
    target.lin_related_alipay_account = null;
    target.tv_related_alipay_account = null;
    target.lin_bind_code = null;
    target.tv_bind_code = null;
    target.lin_quit = null;
  }
}
