/*
 * Binds MemberListActivity's rvMember and tvOption fields and sends iv_back clicks to its onClick.
 * unbind sets the fields to null and removes that listener. It can be called only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  private View view7f0801a8;

  public MemberListActivity_ViewBinding(MemberListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    // iv_back has no matching field, so only the view is kept, so that unbind can remove its
    // listener.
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
    MemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
    target.tvOption = null;

    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
