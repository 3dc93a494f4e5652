/*
 * Wires PickDetailsActivity to its layout. The constructor finds the title, both scan fields and
 * the pick count in the root view and assigns them to the activity. It gives each of five views a
 * debouncing click listener that forwards to the activity's onClick. The menu icon is both a field
 * and a click source, so it is found once and then cast. unbind clears the fields and detaches
 * each listener, and it can run only once.
 */
package com.calretro.cloud.activity.pickinventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class PickDetailsActivity_ViewBinding implements Unbinder {
  private PickDetailsActivity target;

  /**
   * Views that carry a listener are kept so unbind can detach it; the plain field views need no
   * handle, because nothing is attached to them.
   */
  private View ivPickPopView;

  private View ivBackView;

  private View linTemporaryView;

  private View linPickingView;

  private View tvWarehouseView;

  public PickDetailsActivity_ViewBinding(PickDetailsActivity target) {
    // Searches the window's decor view, so the activity's content must be in place before this
    // runs; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PickDetailsActivity_ViewBinding(final PickDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etLwScan = Utils.findRequiredViewAsType(source, R.id.et_lw_scan, "field 'etLwScan'", EditText.class);
    target.etProjectScan = Utils.findRequiredViewAsType(source, R.id.et_project_scan, "field 'etProjectScan'", EditText.class);
    target.tvPickCount = Utils.findRequiredViewAsType(source, R.id.tv_pick_count, "field 'tvPickCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pick_pop, "field 'ivPickPop' and method 'onClick'");
    // castView checks the found view against ImageView, so a layout using another view class for
    // iv_pick_pop fails here, with the field name in the message.
    target.ivPickPop = Utils.castView(view, R.id.iv_pick_pop, "field 'ivPickPop'", ImageView.class);
    ivPickPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_temporary, "method 'onClick'");
    linTemporaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_picking, "method 'onClick'");
    linPickingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "method 'onClick'");
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickDetailsActivity target = this.target;
    // A cleared target marks the bindings as already released, so a second call throws instead of
    // touching the views set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etLwScan = null;
    target.etProjectScan = null;
    target.tvPickCount = null;
    target.ivPickPop = null;

    ivPickPopView.setOnClickListener(null);
    ivPickPopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linTemporaryView.setOnClickListener(null);
    linTemporaryView = null;
    linPickingView.setOnClickListener(null);
    linPickingView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
  }
}
