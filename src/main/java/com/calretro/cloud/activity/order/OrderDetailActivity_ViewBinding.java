/*
 * Binds 22 views from the activity's window to its fields and gives seven views a debouncing click
 * listener that calls the activity's onClick with the tapped view. Six of them (tv_option,
 * lin_confirm_order, lin_edit, lin_termination, lin_withdraw and lin_cancellation) are both fields
 * and click targets. iv_back is click-only, and the remaining 16 fields are plain lookups. unbind
 * nulls the 22 fields, detaches the seven listeners and may be called only once.
 */
package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These seven references exist so unbind can remove each listener; the ivBackView reference is
   * the only one whose view is not also an activity field.
   */
  private View tvOptionView;
  private View linConfirmOrderView;
  private View linEditView;
  private View linTerminationView;
  private View linWithdrawView;
  private View linCancellationView;
  private View ivBackView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The lookups search the decor view, so the activity must have set its content, or the first
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings are made in order; an exception from a missing or mistyped view stops the
   * constructor, with earlier fields already assigned.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The first six views are field-only ImageViews and TextViews with no listener.
    target.ivOrderLeft = Utils.findRequiredViewAsType(source, R.id.iv_order_left, "field 'ivOrderLeft'", ImageView.class);
    target.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.iv_left_image, "field 'ivLeftImage'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFram = Utils.findRequiredViewAsType(source, R.id.tv_fram, "field 'tvFram'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    // tv_option is found once, cast to TextView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // The debouncing listener passes the tapped view to onClick and ignores repeat taps until its
    // re-enable post runs. Because all seven listeners share onClick, the view is the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From rvOrderDetail through linHeader, nine more views are field-only lookups.
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvOrderOhter = Utils.findRequiredViewAsType(source, R.id.tv_order_ohter, "field 'tvOrderOhter'", TextView.class);
    target.ivItemZk = Utils.findRequiredViewAsType(source, R.id.iv_item_zk, "field 'ivItemZk'", ImageView.class);
    target.tvItemZk = Utils.findRequiredViewAsType(source, R.id.tv_item_zk, "field 'tvItemZk'", TextView.class);
    target.linItemZk = Utils.findRequiredViewAsType(source, R.id.lin_item_zk, "field 'linItemZk'", LinearLayout.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.lin_header, "field 'linHeader'", LinearLayout.class);
    // lin_confirm_order is a LinearLayout field that also takes taps through the same view.
    view = Utils.findRequiredView(source, R.id.lin_confirm_order, "field 'linConfirmOrder' and method 'onClick'");
    target.linConfirmOrder = Utils.castView(view, R.id.lin_confirm_order, "field 'linConfirmOrder'", LinearLayout.class);
    linConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_edit follows the same single-lookup pattern of a field plus a listener.
    view = Utils.findRequiredView(source, R.id.lin_edit, "field 'linEdit' and method 'onClick'");
    target.linEdit = Utils.castView(view, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    linEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linBottom is field-only, even though it sits between click bindings.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // lin_termination, lin_withdraw and lin_cancellation below each become a LinearLayout field
    // and a click target, and their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_termination, "field 'linTermination' and method 'onClick'");
    target.linTermination = Utils.castView(view, R.id.lin_termination, "field 'linTermination'", LinearLayout.class);
    linTerminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_withdraw, "field 'linWithdraw' and method 'onClick'");
    target.linWithdraw = Utils.castView(view, R.id.lin_withdraw, "field 'linWithdraw'", LinearLayout.class);
    linWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cancellation, "field 'linCancellation' and method 'onClick'");
    target.linCancellation = Utils.castView(view, R.id.lin_cancellation, "field 'linCancellation'", LinearLayout.class);
    linCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is click-only; its view is reachable only through ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Checking and then nulling this.target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 activity fields, so any later use of them from the activity gets null.
    target.ivOrderLeft = null;
    target.ivLeftImage = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvFram = null;
    target.tvJj = null;
    target.tvOption = null;
    target.rvOrderDetail = null;
    target.tvOrderLeft = null;
    target.tvOrderAddress = null;
    target.tvNamePhone = null;
    target.tvOrderOhter = null;
    target.ivItemZk = null;
    target.tvItemZk = null;
    target.linItemZk = null;
    target.linHeader = null;
    target.linConfirmOrder = null;
    target.linEdit = null;
    target.linBottom = null;
    target.linTermination = null;
    target.linWithdraw = null;
    target.linCancellation = null;

    // Removes the seven listeners, each of which captures the activity, and drops the view
    // references.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    linConfirmOrderView.setOnClickListener(null);
    linConfirmOrderView = null;
    linEditView.setOnClickListener(null);
    linEditView = null;
    linTerminationView.setOnClickListener(null);
    linTerminationView = null;
    linWithdrawView.setOnClickListener(null);
    linWithdrawView = null;
    linCancellationView.setOnClickListener(null);
    linCancellationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
