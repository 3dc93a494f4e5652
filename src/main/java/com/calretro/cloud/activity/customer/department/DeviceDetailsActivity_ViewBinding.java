/*
 * Binds DeviceDetailsActivity's views to its fields and click handler, starting from a given root
 * view. The constructor looks up each view by id and writes it into the activity's matching field.
 * For four views it also installs a debouncing click listener that forwards to target.onClick.
 * Views that carry a listener are kept in the view7f… fields so that unbind can detach those
 * listeners later. After construction, unbind may run only once: it nulls every bound field and
 * listener, and a second call throws IllegalStateException.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class DeviceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings have already been cleared.
   */
  private DeviceDetailsActivity target;

  /**
   * These four fields hold, in order, the iv_device, tv_option, iv_back and lin_customer_name
   * views, kept only so unbind can remove the listeners set on them.
   */
  private View view7f0801c9;

  private View view7f0806fc;

  private View view7f0801a8;

  private View view7f080289;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree. The content view must already be set, or the required lookups throw.
   */
  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has the
    // wrong type; the quoted string is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_device needs both a field and a click handler, so it is looked up once as a plain View,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_device, "field 'ivDevice' and method 'onClick'");
    target.ivDevice = Utils.castView(view, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    view7f0801c9 = view;
    // The debouncing listener drops a tap that arrives before the previous click is re-enabled, so
    // a quick double tap calls onClick once. All four views share one onClick, which tells them
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceBrand = Utils.findRequiredViewAsType(source, R.id.tv_device_brand, "field 'tvDeviceBrand'", TextView.class);
    target.tvDeviceUse = Utils.findRequiredViewAsType(source, R.id.tv_device_use, "field 'tvDeviceUse'", TextView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvDevicePrice = Utils.findRequiredViewAsType(source, R.id.tv_device_price, "field 'tvDevicePrice'", TextView.class);
    target.tvDeviceDealer = Utils.findRequiredViewAsType(source, R.id.tv_device_dealer, "field 'tvDeviceDealer'", TextView.class);
    target.tvDeviceSku = Utils.findRequiredViewAsType(source, R.id.tv_device_sku, "field 'tvDeviceSku'", TextView.class);
    target.tvDeviceHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_device_history_time, "field 'tvDeviceHistoryTime'", TextView.class);
    target.tvDeviceWarranty = Utils.findRequiredViewAsType(source, R.id.tv_device_warranty, "field 'tvDeviceWarranty'", TextView.class);
    target.tvDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'tvDeviceCount'", TextView.class);
    target.tvDeviceChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_device_change_time, "field 'tvDeviceChangeTime'", TextView.class);
    target.tvDeviceDeprecition = Utils.findRequiredViewAsType(source, R.id.tv_device_deprecition, "field 'tvDeviceDeprecition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f0806fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and lin_customer_name bind only a click handler and have no activity field, so
    // view7f0801a8 and view7f080289 are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_customer_name, "method 'onClick'");
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled, so a second unbind sees null and throws instead of
    // clearing twice.
    DeviceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceBrand = null;
    target.tvDeviceUse = null;
    target.tvSalesman = null;
    target.tvDepartmentName = null;
    target.tvCustomerName = null;
    target.tvDevicePrice = null;
    target.tvDeviceDealer = null;
    target.tvDeviceSku = null;
    target.tvDeviceHistoryTime = null;
    target.tvDeviceWarranty = null;
    target.tvDeviceCount = null;
    target.tvDeviceChangeTime = null;
    target.tvDeviceDeprecition = null;
    target.tvOption = null;

    // The listeners are removed through the kept views because the activity's own fields were
    // nulled just above.
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0806fc.setOnClickListener(null);
    view7f0806fc = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
  }
}
