/*
 * Finds the views of ReceivableBoardActivity's layout by id, stores them in the activity's fields,
 * and sends clicks on five of those views to the activity's single onClick method. The constructor
 * must run after the activity's content is set, because every lookup searches the view tree.
 * unbind reverses the work: it nulls the activity's fields and removes the click listeners. It may
 * be called only once.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class ReceivableBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReceivableBoardActivity target;

  /**
   * The five views below are kept only so that unbind can remove their click listeners.
   */
  private View tvCustomerView;

  private View ivBackView;

  private View linBusinessView;

  private View linReceiptView;

  private View linOrganizationView;

  public ReceivableBoardActivity_ViewBinding(ReceivableBoardActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivableBoardActivity_ViewBinding(final ReceivableBoardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing or the view has a different type. A layout change therefore fails at bind time
    // instead of leaving a null field to fail later.
    target.rvReceivable = Utils.findRequiredViewAsType(source, R.id.rv_receivable, "field 'rvReceivable'", RecyclerView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.ivBusinessRight = Utils.findRequiredViewAsType(source, R.id.iv_business_right, "field 'ivBusinessRight'", ImageView.class);
    target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.ivReceiptRight = Utils.findRequiredViewAsType(source, R.id.iv_receipt_right, "field 'ivReceiptRight'", ImageView.class);
    // tv_customer is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onClick'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    // All five listeners forward to the same target.onClick, which must tell the views apart by
    // the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalReceivable = Utils.findRequiredViewAsType(source, R.id.tv_total_receivable, "field 'tvTotalReceivable'", TextView.class);
    target.tvTotalReceipt = Utils.findRequiredViewAsType(source, R.id.tv_total_receipt, "field 'tvTotalReceipt'", TextView.class);
    target.tvTotalPadding = Utils.findRequiredViewAsType(source, R.id.tv_total_padding, "field 'tvTotalPadding'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    // The back button and the three rows have no field on the activity and are bound only as click
    // sources.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business, "method 'onClick'");
    linBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_receipt, "method 'onClick'");
    linReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_organization, "method 'onClick'");
    linOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivableBoardActivity target = this.target;
    // Because target is cleared before anything else, a repeated unbind throws instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReceivable = null;
    target.ivBusiness = null;
    target.tvBusiness = null;
    target.ivBusinessRight = null;
    target.ivReceipt = null;
    target.tvReceipt = null;
    target.ivReceiptRight = null;
    target.tvCustomer = null;
    target.tvTotalReceivable = null;
    target.tvTotalReceipt = null;
    target.tvTotalPadding = null;
    target.swipeToLoadLayout = null;
    target.tvDepart = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the activity.
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linBusinessView.setOnClickListener(null);
    linBusinessView = null;
    linReceiptView.setOnClickListener(null);
    linReceiptView = null;
    linOrganizationView.setOnClickListener(null);
    linOrganizationView = null;
  }
}
