/*
 * Fills the activity's view fields by finding each id in a source view and casting it to the
 * field's type, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after setContentView has inflated the layout. The
 * target is held until unbind, which nulls every field and the target reference. A second unbind
 * throws IllegalStateException.
 */
package com.velvara.meeting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvara.meeting.R;

public class SettingPermissionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private SettingPermissionInfoActivity target;

  @UiThread
  public SettingPermissionInfoActivity_ViewBinding(SettingPermissionInfoActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains the whole
    // inflated content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPermissionInfoActivity_ViewBinding(SettingPermissionInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted field name is used in that error message. Every field is
    // assigned here, so the activity can use them right after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lockPermits = Utils.findRequiredViewAsType(source, R.id.lockPermits, "field 'lockPermits'", CheckBox.class);
    target.startEndPermits = Utils.findRequiredViewAsType(source, R.id.startEndPermits, "field 'startEndPermits'", CheckBox.class);
    target.changeModePermits = Utils.findRequiredViewAsType(source, R.id.changeModePermits, "field 'changeModePermits'", CheckBox.class);
    target.movePermits = Utils.findRequiredViewAsType(source, R.id.movePermits, "field 'movePermits'", CheckBox.class);
    target.forbiddenPermits = Utils.findRequiredViewAsType(source, R.id.forbiddenPermits, "field 'forbiddenPermits'", CheckBox.class);
    target.applausePermits = Utils.findRequiredViewAsType(source, R.id.applausePermits, "field 'applausePermits'", CheckBox.class);
    target.mikePermits = Utils.findRequiredViewAsType(source, R.id.mikePermits, "field 'mikePermits'", CheckBox.class);
    target.screenePermits = Utils.findRequiredViewAsType(source, R.id.screenePermits, "field 'screenePermits'", CheckBox.class);
    target.handPermits = Utils.findRequiredViewAsType(source, R.id.handPermits, "field 'handPermits'", CheckBox.class);
    target.uploadImagePermits = Utils.findRequiredViewAsType(source, R.id.uploadImagePermits, "field 'uploadImagePermits'", CheckBox.class);
    target.uploadVideoPermits = Utils.findRequiredViewAsType(source, R.id.uploadVideoPermits, "field 'uploadVideoPermits'", CheckBox.class);
    target.ceremonyPermits = Utils.findRequiredViewAsType(source, R.id.ceremonyPermits, "field 'ceremonyPermits'", CheckBox.class);
    target.slideRightsPermits = Utils.findRequiredViewAsType(source, R.id.slideRightsPermits, "field 'slideRightsPermits'", CheckBox.class);
    target.musicPermits = Utils.findRequiredViewAsType(source, R.id.musicPermits, "field 'musicPermits'", CheckBox.class);
    target.allPermits = Utils.findRequiredViewAsType(source, R.id.allPermits, "field 'allPermits'", CheckBox.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.ceremonyPermitsLayout = Utils.findRequiredViewAsType(source, R.id.ceremonyPermitsLayout, "field 'ceremonyPermitsLayout'", LinearLayout.class);
    target.slideRightsPermitsLayout = Utils.findRequiredViewAsType(source, R.id.slideRightsPermitsLayout, "field 'slideRightsPermitsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPermissionInfoActivity target = this.target;
    // The target is read into a local and the field is cleared before the views are released, so a
    // second call sees null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on. Activity code that touches these fields afterwards gets null.
    target.tvTitle = null;
    target.back = null;
    target.lockPermits = null;
    target.startEndPermits = null;
    target.changeModePermits = null;
    target.movePermits = null;
    target.forbiddenPermits = null;
    target.applausePermits = null;
    target.mikePermits = null;
    target.screenePermits = null;
    target.handPermits = null;
    target.uploadImagePermits = null;
    target.uploadVideoPermits = null;
    target.ceremonyPermits = null;
    target.slideRightsPermits = null;
    target.musicPermits = null;
    target.allPermits = null;
    target.submit = null;
    target.ceremonyPermitsLayout = null;
    target.slideRightsPermitsLayout = null;
  }
}
