/*
 * Binds the views of a HospitalStockActivity layout into that activity's fields and routes clicks
 * on three views to its onClick method. Each lookup goes through Utils, which checks that the view
 * exists and has the expected type. The three clickable views are also kept in fields of this
 * binding, so that unbind can later detach their listeners. unbind then clears every field it set,
 * and it can run only once.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class HospitalStockActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private HospitalStockActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener. The other two view fields below
   * serve the same purpose for their own listeners.
   */
  private View view7f0801a8;

  private View view7f0802d4;

  private View view7f080274;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the activity's
   * whole view tree.
   */
  public HospitalStockActivity_ViewBinding(HospitalStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalStockActivity_ViewBinding(final HospitalStockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails straight away if the id is absent or the view has a different
    // type, so a layout change that drops or retypes one of these views breaks binding here rather
    // than later in the activity.
    target.linStatusBarTop = Utils.findRequiredViewAsType(source, R.id.lin_status_bar_top, "field 'linStatusBarTop'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
    target.tvInventoryType = Utils.findRequiredViewAsType(source, R.id.tv_inventory_type, "field 'tvInventoryType'", TextView.class);
    target.ivInventoryType = Utils.findRequiredViewAsType(source, R.id.iv_inventory_type, "field 'ivInventoryType'", ImageView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
    target.ivClientType = Utils.findRequiredViewAsType(source, R.id.iv_client_type, "field 'ivClientType'", ImageView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", CheckBox.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'check4'", CheckBox.class);
    target.check5 = Utils.findRequiredViewAsType(source, R.id.check5, "field 'check5'", CheckBox.class);
    target.check6 = Utils.findRequiredViewAsType(source, R.id.check6, "field 'check6'", CheckBox.class);
    target.tvAdventProductsOrder = Utils.findRequiredViewAsType(source, R.id.tv_advent_products_order, "field 'tvAdventProductsOrder'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.rbTop10 = Utils.findRequiredViewAsType(source, R.id.rb_top10, "field 'rbTop10'", RadioButton.class);
    target.rbLast10 = Utils.findRequiredViewAsType(source, R.id.rb_last10, "field 'rbLast10'", RadioButton.class);
    target.pieChartEmpty = Utils.findRequiredViewAsType(source, R.id.pieChart_empty, "field 'pieChartEmpty'", LinearLayout.class);
    target.barchartEmpty = Utils.findRequiredViewAsType(source, R.id.barchart_empty, "field 'barchartEmpty'", LinearLayout.class);
    target.linStockTop = Utils.findRequiredViewAsType(source, R.id.lin_stock_top, "field 'linStockTop'", LinearLayout.class);
    target.linStockBottom = Utils.findRequiredViewAsType(source, R.id.lin_stock_bottom, "field 'linStockBottom'", LinearLayout.class);
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so that method must tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_inventory_type, "method 'onClick'");
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_client_type, "method 'onClick'");
    view7f080274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local and nulls the field before clearing, so any later unbind call
    // hits the exception.
    HospitalStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the activity's references to these views once unbinding
    // happens.
    target.linStatusBarTop = null;
    target.mPieChart = null;
    target.barchart = null;
    target.tvInventoryType = null;
    target.ivInventoryType = null;
    target.tvClientType = null;
    target.ivClientType = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.check5 = null;
    target.check6 = null;
    target.tvAdventProductsOrder = null;
    target.tvTimeOut = null;
    target.rbTop10 = null;
    target.rbLast10 = null;
    target.pieChartEmpty = null;
    target.barchartEmpty = null;
    target.linStockTop = null;
    target.linStockBottom = null;

    // Removing each listener matters because the anonymous listener captures target; without this
    // the views would keep the activity reachable.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
  }
}
