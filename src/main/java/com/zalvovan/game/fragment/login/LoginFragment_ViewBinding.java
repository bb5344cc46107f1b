/*
 * ButterKnife binding for LoginFragment: the constructor looks up the four annotated views by id
 * in the inflated layout and assigns them to the fragment's fields, and unbind clears them again.
 * The binding keeps the fragment reference only until unbind.
 */
package com.zalvovan.game.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.image_weixin = Utils.findRequiredViewAsType(source, R.id.image_weixin, "field 'image_weixin'", ImageView.class);
        target.image_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.image_zhi_fu_bao, "field 'image_zhi_fu_bao'", ImageView.class);
        target.cb_fax = Utils.findRequiredViewAsType(source, R.id.cb_fax, "field 'cb_fax'", CheckBox.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind finds target already null and throws, so unbinding is allowed once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_weixin = null;
        target.image_zhi_fu_bao = null;
        target.cb_fax = null;
        target.tv_privacy = null;
    }
}
