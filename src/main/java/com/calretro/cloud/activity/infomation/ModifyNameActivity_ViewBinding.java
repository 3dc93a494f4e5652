/*
 * Connects the ed_name EditText and the tv_commit TextView to the activity's fields. It routes
 * taps on tv_commit and iv_back to the activity's onClick through debouncing listeners. unbind
 * clears both fields and both listeners, and it can run only once.
 */
package com.calretro.cloud.activity.infomation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * Holds the tv_commit view so unbind can remove its listener.
   */
  private View view7f0805d4;

  /**
   * Holds the iv_back view; the activity has no field for it, so this is unbind's only way to
   * reach it.
   */
  private View view7f0801a8;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // The decor view is the search root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // A single lookup serves both the tvCommit field and the listener, so both refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0805d4 = view;
    // Debounced: a rapid second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // Guards against a double unbind by checking and then nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.tvCommit = null;

    // Clearing the listeners ends the views' hold on the captured activity.
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
