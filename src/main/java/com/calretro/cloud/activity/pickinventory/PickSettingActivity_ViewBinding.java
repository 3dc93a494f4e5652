/*
 * Binds PickSettingActivity's pull-to-load container and its RecyclerView, both required and
 * type-checked. No listeners are set, so unbind only nulls the two fields, and a second call
 * throws.
 */
package com.calretro.cloud.activity.pickinventory;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class PickSettingActivity_ViewBinding implements Unbinder {
  private PickSettingActivity target;

  public PickSettingActivity_ViewBinding(PickSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickSettingActivity_ViewBinding(final PickSettingActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
