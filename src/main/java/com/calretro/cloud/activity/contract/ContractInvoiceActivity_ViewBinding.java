/*
 * Binds the views of a ContractInvoiceActivity to its fields and wires two click handlers, then
 * releases both on unbind. The one-argument constructor passes the activity's window decor view to
 * the two-argument one as the search root. Each view is looked up by id, and the lookup throws if
 * the view is missing or of the wrong class. The back and commit views forward clicks to the
 * activity's single onClick. unbind may run only once.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ContractInvoiceActivity_ViewBinding implements Unbinder {
  private ContractInvoiceActivity target;

  private View view7f0801a8;

  private View view7f080276;

  /**
   * Searches the whole decor view, so this must run after the activity's content view is set, or
   * the required lookups throw.
   */
  public ContractInvoiceActivity_ViewBinding(ContractInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractInvoiceActivity_ViewBinding(final ContractInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error thrown when the id is absent or the
    // view's type does not match.
    target.rvContractInvoice = Utils.findRequiredViewAsType(source, R.id.rv_contract_invoice, "field 'rvContractInvoice'", RecyclerView.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinnerYear'", Spinner.class);
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinnerMonth'", Spinner.class);
    target.tvInvoiceYsk = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ysk, "field 'tvInvoiceYsk'", TextView.class);
    target.tvInvoiceYjk = Utils.findRequiredViewAsType(source, R.id.tv_invoice_yjk, "field 'tvInvoiceYjk'", TextView.class);
    target.tvInvoiceDhk = Utils.findRequiredViewAsType(source, R.id.tv_invoice_dhk, "field 'tvInvoiceDhk'", TextView.class);
    target.tvInvoiceHz = Utils.findRequiredViewAsType(source, R.id.tv_invoice_hz, "field 'tvInvoiceHz'", TextView.class);
    target.linSoftware = Utils.findRequiredViewAsType(source, R.id.lin_software, "field 'linSoftware'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    view7f0801a8 = view;
    // The debouncing listener ignores further clicks until shortly after one is handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick, so the activity must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractInvoiceActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContractInvoice = null;
    target.spinnerYear = null;
    target.spinnerMonth = null;
    target.tvInvoiceYsk = null;
    target.tvInvoiceYjk = null;
    target.tvInvoiceDhk = null;
    target.tvInvoiceHz = null;
    target.linSoftware = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
  }
}
