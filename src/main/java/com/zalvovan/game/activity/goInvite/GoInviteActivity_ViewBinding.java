/*
 * Finds the four views by id under the given root and assigns them to the activity's
 * package-private fields. unbind nulls those fields and may run only once. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.zalvovan.game.activity.goInvite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

/**
 * 邀请好友
 */
public class GoInviteActivity_ViewBinding implements Unbinder {
    private GoInviteActivity target;

    public GoInviteActivity_ViewBinding(GoInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoInviteActivity_ViewBinding(GoInviteActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error message.
        target.tv_invitation_code = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
        target.image_code = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'image_code'", ImageView.class);
        target.image_url = Utils.findRequiredViewAsType(source, R.id.image_url, "field 'image_url'", ImageView.class);
        target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    }

    @Override
    public void unbind() {
        GoInviteActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_invitation_code = null;
        target.image_code = null;
        target.image_url = null;
        target.tv_url = null;
    }
}
