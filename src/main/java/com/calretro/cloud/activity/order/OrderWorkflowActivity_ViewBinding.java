/*
 * Binds the approval list view of OrderWorkflowActivity, by default looking it up in the window's
 * decor view. The constructor sets rvApprove and throws if the view is missing. Unbinding clears
 * that field, and a second unbind throws.
 */
package com.calretro.cloud.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class OrderWorkflowActivity_ViewBinding implements Unbinder {
  private OrderWorkflowActivity target;

  public OrderWorkflowActivity_ViewBinding(OrderWorkflowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderWorkflowActivity_ViewBinding(OrderWorkflowActivity target, View source) {
    this.target = target;

    target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rv_approve, "field 'rvApprove'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderWorkflowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApprove = null;
  }
}
