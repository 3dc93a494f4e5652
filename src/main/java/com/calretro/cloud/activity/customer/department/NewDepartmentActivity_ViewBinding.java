/*
 * Connects NewDepartmentActivity's @BindView fields and @OnClick method to the views of its
 * layout, using ButterKnife helpers. The constructor finds each view by id in the given root and
 * stores it on the activity. Four views get debouncing listeners that all call the activity's
 * onClick, which tells them apart by id. unbind clears those fields and listeners, may run only
 * once, and is called by the activity from onDestroy.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewDepartmentActivity_ViewBinding implements Unbinder {
  private NewDepartmentActivity target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners; back and
   * bottom have no field on the activity.
   */
  private View linChooseDepartmentView;
  private View linChooseOrgView;
  private View backView;
  private View linBottomView;

  public NewDepartmentActivity_ViewBinding(NewDepartmentActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewDepartmentActivity_ViewBinding(final NewDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the description text when the id is missing or the view has
    // the wrong type, so the layout must contain every bound id.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvChooseDepartment = Utils.findRequiredViewAsType(source, R.id.tv_choose_department, "field 'tvChooseDepartment'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.lin_choose_org, "field 'linChooseOrg' and method 'onClick'");
    target.linChooseOrg = Utils.castView(view, R.id.lin_choose_org, "field 'linChooseOrg'", LinearLayout.class);
    linChooseOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on this row reach the save branch of the activity's onClick.
    view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDepartmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvChooseDepartment = null;
    target.tvOrgName = null;
    target.linChooseDepartment = null;
    target.etBednum = null;
    target.etAddress = null;
    target.linChooseOrg = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    linChooseDepartmentView.setOnClickListener(null);
    linChooseDepartmentView = null;
    linChooseOrgView.setOnClickListener(null);
    linChooseOrgView = null;
    backView.setOnClickListener(null);
    backView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
  }
}
