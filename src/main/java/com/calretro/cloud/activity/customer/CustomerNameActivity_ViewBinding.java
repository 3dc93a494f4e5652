/*
 * Binds CustomerNameActivity's evName, rvCustomerName and linAdvanced fields from a view tree and
 * sends clicks on lin_advanced and iv_back to the activity's onClick. It keeps both clicked views
 * so that unbind can remove their listeners. The constructor must run before the activity uses
 * those fields, and unbind sets them back to null.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class CustomerNameActivity_ViewBinding implements Unbinder {
  private CustomerNameActivity target;

  private View view7f080242;

  private View view7f0801a8;

  /**
   * With no explicit source view, lookups start at the window's decor view, so the activity's
   * layout must already be set.
   */
  public CustomerNameActivity_ViewBinding(CustomerNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerNameActivity_ViewBinding(final CustomerNameActivity target, View source) {
    this.target = target;

    View view;
    target.evName = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'evName'", EditText.class);
    target.rvCustomerName = Utils.findRequiredViewAsType(source, R.id.rv_customer_name, "field 'rvCustomerName'", RecyclerView.class);
    // This one view serves both as the linAdvanced field and as a click target, so it is cast for
    // the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_advanced, "field 'linAdvanced' and method 'onClick'");
    target.linAdvanced = Utils.castView(view, R.id.lin_advanced, "field 'linAdvanced'", LinearLayout.class);
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerNameActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evName = null;
    target.rvCustomerName = null;
    target.linAdvanced = null;

    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
