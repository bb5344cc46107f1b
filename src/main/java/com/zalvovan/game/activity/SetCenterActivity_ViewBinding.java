/*
 * Binds SetCenterActivity's seven view fields by ID using the ButterKnife Unbinder pattern and
 * nulls them again in unbind. Each lookup throws if the ID is absent from the root or its view is
 * not the stated type, and the message names the field.
 */
package com.zalvovan.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class SetCenterActivity_ViewBinding implements Unbinder {
  private SetCenterActivity target;

  public SetCenterActivity_ViewBinding(SetCenterActivity target) {
    // Defaults the search root to the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SetCenterActivity_ViewBinding(SetCenterActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    target.lin_protocol = Utils.findRequiredViewAsType(source, R.id.lin_protocol, "field 'lin_protocol'", LinearLayout.class);
    target.lin_regarding = Utils.findRequiredViewAsType(source, R.id.lin_regarding, "field 'lin_regarding'", LinearLayout.class);
    target.lin_report = Utils.findRequiredViewAsType(source, R.id.lin_report, "field 'lin_report'", LinearLayout.class);
    target.image_quit = Utils.findRequiredViewAsType(source, R.id.image_quit, "field 'image_quit'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetCenterActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.tv_version_code = null;
    target.lin_protocol = null;
    target.lin_regarding = null;
    target.lin_report = null;
    target.image_quit = null;
  }
}
