/*
 * Binds the department-details screen's views to fields on a DepartmentDetailsActivity and routes
 * every clickable view's clicks to that activity's single onClick method. The constructor looks up
 * each view by id, casts it where the target keeps a typed field, and for clickable views also
 * keeps a private reference so its listener can be removed later. unbind reverses this: it clears
 * the activity's view fields, then detaches and drops each stored click view, and it may be called
 * only once. Because every listener forwards to the same onClick, that method must tell the
 * sources apart by view id.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class DepartmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared and makes a second unbind fail.
   */
  private DepartmentDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener; each such field pairs with one view below whose
   * anonymous listener captures the target activity.
   */
  private View tvOptionClickView;

  private View relUseDeviceClickView;

  private View relLinkmanClickView;

  private View relBusinessClickView;

  private View linTmClickView;

  /**
   * The click views from here down have no matching field on the activity; this private reference
   * is the only handle unbind has for detaching their listeners.
   */
  private View linNewDeviceClickView;

  private View linCallClickView;

  private View linShiftDepartmentClickView;

  private View linMoreClickView;

  private View linNewBusinessClickView;

  private View linNewLinkmanClickView;

  private View linDepartmentDeleteClickView;

  private View ivBackClickView;

  private View linHospitalNameClickView;

  /**
   * Convenience form that binds against the whole window, so every id below must be found
   * somewhere in the activity's inflated content.
   */
  public DepartmentDetailsActivity_ViewBinding(DepartmentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes findRequiredView throw, using the description string to name
   * the field or method, so the layout must contain all of these ids before binding.
   */
  public DepartmentDetailsActivity_ViewBinding(final DepartmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and onClick because this one view is stored on the
    // activity and also receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionClickView = view;
    // The debouncing listener suppresses rapid repeat clicks across bound views before forwarding,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick, so adding a clickable view means
        // adding its id to that method's switch.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference is kept
    // since unbind only needs to null the activity's field.
    target.tvUseDevice = Utils.findRequiredViewAsType(source, R.id.tv_use_device, "field 'tvUseDevice'", TextView.class);
    // view1 to view3 are kept as plain View because only visibility or layout is needed, so no
    // cast is done.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rel_use_device, "field 'relUseDevice' and method 'onClick'");
    target.relUseDevice = Utils.castView(view, R.id.rel_use_device, "field 'relUseDevice'", RelativeLayout.class);
    relUseDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.rel_linkman, "field 'relLinkman' and method 'onClick'");
    target.relLinkman = Utils.castView(view, R.id.rel_linkman, "field 'relLinkman'", RelativeLayout.class);
    relLinkmanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.rel_business, "field 'relBusiness' and method 'onClick'");
    target.relBusiness = Utils.castView(view, R.id.rel_business, "field 'relBusiness'", RelativeLayout.class);
    relBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    target.ivDeptImage = Utils.findRequiredViewAsType(source, R.id.iv_dept_image, "field 'ivDeptImage'", ImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvBedCount = Utils.findRequiredViewAsType(source, R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    target.tvDeptAddress = Utils.findRequiredViewAsType(source, R.id.tv_dept_address, "field 'tvDeptAddress'", TextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.linBottomFunction = Utils.findRequiredViewAsType(source, R.id.lin_bottom_function, "field 'linBottomFunction'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_tm, "field 'linTm' and method 'onClick'");
    target.linTm = Utils.castView(view, R.id.lin_tm, "field 'linTm'", LinearLayout.class);
    linTmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    // This view and those after it are bound for clicks only; the description mentions just the
    // method because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.lin_new_device, "method 'onClick'");
    linNewDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    linCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shift_department, "method 'onClick'");
    linShiftDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more, "method 'onClick'");
    linMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_business, "method 'onClick'");
    linNewBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_linkman, "method 'onClick'");
    linNewLinkmanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_department_delete, "method 'onClick'");
    linDepartmentDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hospital_name, "method 'onClick'");
    linHospitalNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears references so the activity no longer holds destroyed views and the views no longer hold
   * the activity through their listeners.
   */
  @Override
  public void unbind() {
    DepartmentDetailsActivity target = this.target;
    // Calling unbind twice throws here instead of failing later with a null pointer on the click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work so that if a later step throws, a retry still reports the
    // bindings as cleared.
    this.target = null;

    // Once this block runs, any activity code still touching these fields, such as a late network
    // callback, sees null and must check for it.
    target.tvOption = null;
    target.tvUseDevice = null;
    target.view1 = null;
    target.relUseDevice = null;
    target.tvLinkman = null;
    target.view2 = null;
    target.relLinkman = null;
    target.tvBusiness = null;
    target.view3 = null;
    target.relBusiness = null;
    target.rvDepartment = null;
    target.ivDeptImage = null;
    target.tvDeptName = null;
    target.tvHospitalName = null;
    target.tvBedCount = null;
    target.tvDeptAddress = null;
    target.tvSpread = null;
    target.linBottomFunction = null;
    target.linBottom = null;
    target.linTm = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;

    // Removing the listener matters because it captures the activity; nulling the field alone
    // would leave the view still referring to the activity.
    tvOptionClickView.setOnClickListener(null);
    tvOptionClickView = null;
    relUseDeviceClickView.setOnClickListener(null);
    relUseDeviceClickView = null;
    relLinkmanClickView.setOnClickListener(null);
    relLinkmanClickView = null;
    relBusinessClickView.setOnClickListener(null);
    relBusinessClickView = null;
    linTmClickView.setOnClickListener(null);
    linTmClickView = null;
    linNewDeviceClickView.setOnClickListener(null);
    linNewDeviceClickView = null;
    linCallClickView.setOnClickListener(null);
    linCallClickView = null;
    linShiftDepartmentClickView.setOnClickListener(null);
    linShiftDepartmentClickView = null;
    linMoreClickView.setOnClickListener(null);
    linMoreClickView = null;
    linNewBusinessClickView.setOnClickListener(null);
    linNewBusinessClickView = null;
    linNewLinkmanClickView.setOnClickListener(null);
    linNewLinkmanClickView = null;
    linDepartmentDeleteClickView.setOnClickListener(null);
    linDepartmentDeleteClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    linHospitalNameClickView.setOnClickListener(null);
    linHospitalNameClickView = null;
  }
}
