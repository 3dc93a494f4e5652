/*
 * Ties ContractOperationActivity to its layout: each required view is found by ID and stored in
 * the matching field of the activity. Clicks on the back, commit, commit-and-continue and date
 * views all go to the activity's onClick, which tells them apart by view ID. unbind() reverses the
 * work, clearing the fields and detaching the listeners, and it may run only once.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

/**
 * Keeps the target and each clickable view so unbind() can clear them.
 */
public class ContractOperationActivity_ViewBinding implements Unbinder {
  private ContractOperationActivity target;

  private View ivBackView;

  private View linCommitAndGoonView;

  private View linCommitView;

  private View linDateView;

  /**
   * Searches from the window's decor view, so every view in the activity's content can be found.
   */
  public ContractOperationActivity_ViewBinding(ContractOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractOperationActivity_ViewBinding(final ContractOperationActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, stops binding with an error that names
    // the field in the given description.
    target.etOperationYsje = Utils.findRequiredViewAsType(source, R.id.et_operation_ysje, "field 'etOperationYsje'", EditText.class);
    target.tvOperationDhkje = Utils.findRequiredViewAsType(source, R.id.tv_operation_dhkje, "field 'tvOperationDhkje'", TextView.class);
    target.etOperationYhkje = Utils.findRequiredViewAsType(source, R.id.et_operation_yhkje, "field 'etOperationYhkje'", EditText.class);
    target.etOperationHzje = Utils.findRequiredViewAsType(source, R.id.et_operation_hzje, "field 'etOperationHzje'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etOperationRemark = Utils.findRequiredViewAsType(source, R.id.et_operation_remark, "field 'etOperationRemark'", EditText.class);
    target.rvHkpz = Utils.findRequiredViewAsType(source, R.id.rv_hkpz, "field 'rvHkpz'", RecyclerView.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinnerYear'", Spinner.class);
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinnerMonth'", Spinner.class);
    // One local is reused for each clickable view; its own field keeps each view for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commitandgoon, "method 'onClick'");
    linCommitAndGoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    linCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_date, "method 'onClick'");
    linDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractOperationActivity target = this.target;
    // target is nulled on the first call, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOperationYsje = null;
    target.tvOperationDhkje = null;
    target.etOperationYhkje = null;
    target.etOperationHzje = null;
    target.tvDate = null;
    target.etOperationRemark = null;
    target.rvHkpz = null;
    target.spinnerYear = null;
    target.spinnerMonth = null;

    // Listeners are detached so the views stop calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linCommitAndGoonView.setOnClickListener(null);
    linCommitAndGoonView = null;
    linCommitView.setOnClickListener(null);
    linCommitView = null;
    linDateView.setOnClickListener(null);
    linDateView = null;
  }
}
