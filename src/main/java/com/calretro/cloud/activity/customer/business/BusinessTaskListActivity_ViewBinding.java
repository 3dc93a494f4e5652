/*
 * Connects BusinessTaskListActivity to its layout: it stores the task RecyclerView in the
 * activity's rvTask field and forwards clicks on iv_back and tv_task_commit to the activity's
 * onClick through debouncing listeners. Both clicked views are kept only so unbind can remove
 * their listeners.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class BusinessTaskListActivity_ViewBinding implements Unbinder {
  private BusinessTaskListActivity target;

  private View ivBackView;

  private View tvTaskCommitView;

  public BusinessTaskListActivity_ViewBinding(BusinessTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessTaskListActivity_ViewBinding(final BusinessTaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks rv_task or that view is not a
    // RecyclerView.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_commit, "method 'onClick'");
    tvTaskCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessTaskListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTaskCommitView.setOnClickListener(null);
    tvTaskCommitView = null;
  }
}
