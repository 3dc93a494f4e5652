/*
 * Binds ChooseOrderActivity's layout with ButterKnife: an order input, a commit button, an
 * empty-state container and two more click targets. The constructor stores these views into the
 * activity and sends three kinds of click to its onClick(View) through debouncing listeners.
 * unbind() nulls those fields and detaches the listeners, and it may run only once.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  private ChooseOrderActivity target;

  /**
   * These references exist so that unbind() can detach the listeners. iv_back and iv_new_order
   * have no field on the activity.
   */
  private View tvCommitView;
  private View ivBackView;
  private View ivNewOrderView;

  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOrderActivity_ViewBinding(final ChooseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
    // tv_commit is both a field and a click target, so it is found once as a plain View and then
    // checked as a TextView. castView throws IllegalStateException if the layout gives it another
    // type.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    // The back and new-order views are bound only for their clicks, and each listener forwards to
    // the same onClick as the commit button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_order, "method 'onClick'");
    ivNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseOrderActivity target = this.target;
    // A second call finds target already null and throws, rather than acting on references that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evOrder = null;
    target.tvCommit = null;
    target.flNothings = null;

    // Detaching the listeners ends their hold on the activity, because each one captured target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNewOrderView.setOnClickListener(null);
    ivNewOrderView = null;
  }
}
