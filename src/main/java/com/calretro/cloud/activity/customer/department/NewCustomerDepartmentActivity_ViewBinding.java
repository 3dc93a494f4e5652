/*
 * Connects the views of NewCustomerDepartmentActivity's layout to that activity's fields and click
 * handler, using ButterKnife helpers. The constructor finds each view by id in the given root,
 * casts it to the field's type and stores it on the activity. Three views also get debouncing
 * listeners that all forward to the activity's single onClick. unbind reverses this and may run
 * only once.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewCustomerDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private NewCustomerDepartmentActivity target;

  /**
   * Kept only so unbind can detach their listeners; backView has no matching activity field.
   */
  private View tvOptionView;
  private View linChooseDepartmentView;
  private View backView;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public NewCustomerDepartmentActivity_ViewBinding(NewCustomerDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCustomerDepartmentActivity_ViewBinding(final NewCustomerDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description text, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // reaches onClick once; onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseDepartment = Utils.findRequiredViewAsType(source, R.id.tv_choose_department, "field 'tvChooseDepartment'", TextView.class);
    // Bound as a field only; this image gets no listener.
    target.ivCustomerLeft = Utils.findRequiredViewAsType(source, R.id.iv_customer_left, "field 'ivCustomerLeft'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_choose_department, "field 'linChooseDepartment' and method 'onClick'");
    target.linChooseDepartment = Utils.castView(view, R.id.lin_choose_department, "field 'linChooseDepartment'", LinearLayout.class);
    linChooseDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBednum = Utils.findRequiredViewAsType(source, R.id.et_bednum, "field 'etBednum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCustomerDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvChooseDepartment = null;
    target.ivCustomerLeft = null;
    target.tvOrgName = null;
    target.linChooseDepartment = null;
    target.etBednum = null;
    target.etAddress = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    linChooseDepartmentView.setOnClickListener(null);
    linChooseDepartmentView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
