/*
 * Looks up the activity's three view fields by id and hooks both buttons to target.onClick,
 * keeping the button views so unbind can detach their listeners. The one-argument constructor uses
 * the window's decor view as the lookup root. unbind clears every reference and may run only once.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ListUserActivity_ViewBinding implements Unbinder {
  private ListUserActivity target;

  private View view7f0801a8;

  private View view7f08023e;

  public ListUserActivity_ViewBinding(ListUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListUserActivity_ViewBinding(final ListUserActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddmember = Utils.findRequiredViewAsType(source, R.id.rv_addmember, "field 'rvAddmember'", RecyclerView.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditText.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // findRequiredView throws if the id is absent from the layout, and DebouncingOnClickListener
    // drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_member, "method 'onClick'");
    view7f08023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListUserActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddmember = null;
    target.etMember = null;
    target.linBottom = null;

    // Detaching the listeners stops them from keeping the finished activity reachable.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f08023e.setOnClickListener(null);
    view7f08023e = null;
  }
}
