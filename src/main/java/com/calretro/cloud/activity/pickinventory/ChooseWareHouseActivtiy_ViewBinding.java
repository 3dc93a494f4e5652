/*
 * Wires ChooseWareHouseActivtiy to its layout. The constructor finds the scan field and the list
 * in the given root view and stores them in the activity's fields. It routes back-button clicks to
 * the activity's onClick through a debouncing listener, and unbind reverses this once.
 */
package com.calretro.cloud.activity.pickinventory;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ChooseWareHouseActivtiy_ViewBinding implements Unbinder {
  private ChooseWareHouseActivtiy target;

  private View ivBackView;

  public ChooseWareHouseActivtiy_ViewBinding(ChooseWareHouseActivtiy target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseWareHouseActivtiy_ViewBinding(final ChooseWareHouseActivtiy target, View source) {
    this.target = target;

    target.etLwScan = Utils.findRequiredViewAsType(source, R.id.et_lw_scan, "field 'etLwScan'", EditText.class);
    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    View view;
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
    ChooseWareHouseActivtiy target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind call fail here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLwScan = null;
    target.rvWarehouse = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
