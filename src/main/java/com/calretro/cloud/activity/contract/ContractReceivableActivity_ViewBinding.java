/*
 * Connects ContractReceivableActivity's annotated fields and click handler to its layout. The
 * constructor looks up four views by id into the activity's fields. It attaches a debouncing
 * listener to three clickable views, each forwarding to the activity's onClick. It keeps those
 * three views so unbind can detach their listeners, clear the fields and drop its reference to the
 * activity; a second unbind throws.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ContractReceivableActivity_ViewBinding implements Unbinder {
  private ContractReceivableActivity target;

  private View view7f0801a8;

  private View view7f080347;

  private View view7f08026d;

  public ContractReceivableActivity_ViewBinding(ContractReceivableActivity target) {
    // With no explicit root, views are looked up from the window's decor view, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ContractReceivableActivity_ViewBinding(final ContractReceivableActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing or of the
    // wrong type.
    target.rvReceivable = Utils.findRequiredViewAsType(source, R.id.rv_receivable, "field 'rvReceivable'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvContractPeriod = Utils.findRequiredViewAsType(source, R.id.tv_contract_period, "field 'tvContractPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // limiting duplicate requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_receivable_confirm, "method 'onClick'");
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_salesman, "method 'onClick'");
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractReceivableActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReceivable = null;
    target.tvTotal = null;
    target.tvSalesman = null;
    target.tvContractPeriod = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
  }
}
