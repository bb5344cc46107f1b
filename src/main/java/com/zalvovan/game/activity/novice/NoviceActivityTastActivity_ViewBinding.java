/*
 * Connects the views of a NoviceActivityTastActivity layout to fields of that activity, and later
 * detaches them, through ButterKnife's Unbinder contract. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor accepts any root view and fills
 * each image, row and text field by its resource id. Every lookup is required, so a layout that
 * lacks one of these ids, or holds a view of another type under it, makes construction fail with
 * an exception that names the field. unbind may succeed only once per binding, and it nulls every
 * field it set so the activity no longer holds the views.
 */
package com.zalvovan.game.activity.novice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovan.game.R;

public class NoviceActivityTastActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which also marks the binding
   * as spent.
   */
  private NoviceActivityTastActivity target;

  /**
   * Uses the decor view so lookups cover the whole window content, which means the layout must
   * already be set or the first required lookup fails.
   */
  public NoviceActivityTastActivity_ViewBinding(NoviceActivityTastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoviceActivityTastActivity_ViewBinding(NoviceActivityTastActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // Each lookup searches below source by id and casts the view to the given class; the quoted
    // field text is used only in the exception message when the lookup fails.
    target.image_activity_1 = Utils.findRequiredViewAsType(source, R.id.image_activity_1, "field 'image_activity_1'", ImageView.class);
    target.image_activity_2 = Utils.findRequiredViewAsType(source, R.id.image_activity_2, "field 'image_activity_2'", ImageView.class);
    target.image_activity_3 = Utils.findRequiredViewAsType(source, R.id.image_activity_3, "field 'image_activity_3'", ImageView.class);
    target.image_activity_4 = Utils.findRequiredViewAsType(source, R.id.image_activity_4, "field 'image_activity_4'", ImageView.class);
    target.lin_1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin_1'", LinearLayout.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.lin_4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin_4'", LinearLayout.class);
    target.lin_5 = Utils.findRequiredViewAsType(source, R.id.lin_5, "field 'lin_5'", LinearLayout.class);
    target.tv_tiltte_2 = Utils.findRequiredViewAsType(source, R.id.tv_tiltte_2, "field 'tv_tiltte_2'", TextView.class);
    target.tv_tiltte_3 = Utils.findRequiredViewAsType(source, R.id.tv_tiltte_3, "field 'tv_tiltte_3'", TextView.class);
    target.tv_tiltte_4 = Utils.findRequiredViewAsType(source, R.id.tv_tiltte_4, "field 'tv_tiltte_4'", TextView.class);
    target.tv_tiltte_5 = Utils.findRequiredViewAsType(source, R.id.tv_tiltte_5, "field 'tv_tiltte_5'", TextView.class);
    // These ten image fields are bound the same way, so renaming an id in the layout needs the
    // matching change here and in unbind below.
    target.image_activity_one = Utils.findRequiredViewAsType(source, R.id.image_activity_one, "field 'image_activity_one'", ImageView.class);
    target.image_activity_twe = Utils.findRequiredViewAsType(source, R.id.image_activity_twe, "field 'image_activity_twe'", ImageView.class);
    target.image_activity_three = Utils.findRequiredViewAsType(source, R.id.image_activity_three, "field 'image_activity_three'", ImageView.class);
    target.image_activity_four = Utils.findRequiredViewAsType(source, R.id.image_activity_four, "field 'image_activity_four'", ImageView.class);
    target.image_activity_fives = Utils.findRequiredViewAsType(source, R.id.image_activity_fives, "field 'image_activity_fives'", ImageView.class);
    target.image_activity_one_to_finish = Utils.findRequiredViewAsType(source, R.id.image_activity_one_to_finish, "field 'image_activity_one_to_finish'", ImageView.class);
    target.image_activity_twe_to_finish = Utils.findRequiredViewAsType(source, R.id.image_activity_twe_to_finish, "field 'image_activity_twe_to_finish'", ImageView.class);
    target.image_activity_three_to_finish = Utils.findRequiredViewAsType(source, R.id.image_activity_three_to_finish, "field 'image_activity_three_to_finish'", ImageView.class);
    target.image_activity_four_to_finish = Utils.findRequiredViewAsType(source, R.id.image_activity_four_to_finish, "field 'image_activity_four_to_finish'", ImageView.class);
    target.image_activity_fives_to_finish = Utils.findRequiredViewAsType(source, R.id.image_activity_fives_to_finish, "field 'image_activity_fives_to_finish'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoviceActivityTastActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the check above.
    this.target = null;

    // Each field set in the constructor is reset here; a field added there but not here would keep
    // its view reachable from the activity.
    target.image_activity_1 = null;
    target.image_activity_2 = null;
    target.image_activity_3 = null;
    target.image_activity_4 = null;
    target.lin_1 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.lin_4 = null;
    target.lin_5 = null;
    target.tv_tiltte_2 = null;
    target.tv_tiltte_3 = null;
    target.tv_tiltte_4 = null;
    target.tv_tiltte_5 = null;
    target.image_activity_one = null;
    target.image_activity_twe = null;
    target.image_activity_three = null;
    target.image_activity_four = null;
    target.image_activity_fives = null;
    target.image_activity_one_to_finish = null;
    target.image_activity_twe_to_finish = null;
    target.image_activity_three_to_finish = null;
    target.image_activity_four_to_finish = null;
    target.image_activity_fives_to_finish = null;
  }
}
