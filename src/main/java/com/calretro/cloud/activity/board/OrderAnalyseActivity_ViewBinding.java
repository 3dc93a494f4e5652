/*
 * Binds the order-analysis screen: it finds charts, text labels, icons, radio buttons and
 * empty-state containers in a root view and assigns them to fields of an OrderAnalyseActivity. Ten
 * of those views get debounced click listeners that all forward to the activity's one onClick,
 * which therefore has to tell the source apart by the view it is given. The constructor does every
 * lookup eagerly, so one missing or wrongly typed view aborts binding. unbind undoes this in the
 * same shape, first the target's fields and then the listener views, and can run only once.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class OrderAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private OrderAnalyseActivity target;

  /**
   * These ten fields exist only so unbind can reach each click source again, including the six
   * that have no field on the target.
   */
  private View tvCommonOrderView;
  private View tvSaleOrderView;
  private View tvOperationOrderView;
  private View tvSellTimeView;
  private View ivBackView;
  private View linOrderTypeView;
  private View ivPeriodQuestionView;
  private View ivProductQuestionView;
  private View linProductTypeView;
  private View linClientTypeView;

  public OrderAnalyseActivity_ViewBinding(OrderAnalyseActivity target) {
    // Searches the whole window through its decor view, so the content layout must be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAnalyseActivity_ViewBinding(final OrderAnalyseActivity target, View source) {
    this.target = target;

    // Each required lookup checks both that the id exists under source and that the view is of the
    // requested class, and the quoted name goes into the failure message.
    target.linStatusBarTop = Utils.findRequiredViewAsType(source, R.id.lin_status_bar_top, "field 'linStatusBarTop'", LinearLayout.class);
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.mLineChar, "field 'mLineChar'", LineChart.class);
    target.mLineChar2 = Utils.findRequiredViewAsType(source, R.id.mLineChar2, "field 'mLineChar2'", LineChart.class);
    // The layout id is pieChart while the activity field is mPieChart, so renaming either one
    // means editing this line.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
    View view;
    // The label is both stored and made clickable, so tapping the text itself reaches onClick; the
    // icon next to it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_common_order, "field 'tvCommonOrder' and method 'onClick'");
    target.tvCommonOrder = Utils.castView(view, R.id.tv_common_order, "field 'tvCommonOrder'", TextView.class);
    tvCommonOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCommonOrder = Utils.findRequiredViewAsType(source, R.id.iv_common_order, "field 'ivCommonOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_order, "field 'tvSaleOrder' and method 'onClick'");
    target.tvSaleOrder = Utils.castView(view, R.id.tv_sale_order, "field 'tvSaleOrder'", TextView.class);
    tvSaleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSaleOrder = Utils.findRequiredViewAsType(source, R.id.iv_sale_order, "field 'ivSaleOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation_order, "field 'tvOperationOrder' and method 'onClick'");
    target.tvOperationOrder = Utils.castView(view, R.id.tv_operation_order, "field 'tvOperationOrder'", TextView.class);
    tvOperationOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOperationOrder = Utils.findRequiredViewAsType(source, R.id.iv_operation_order, "field 'ivOperationOrder'", ImageView.class);
    // These two labels and the type labels after them are display-only, with no listener attached.
    target.tvCampOnOrder = Utils.findRequiredViewAsType(source, R.id.tv_camp_on_order, "field 'tvCampOnOrder'", TextView.class);
    target.tvForOutbound = Utils.findRequiredViewAsType(source, R.id.tv_for_outbound, "field 'tvForOutbound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_time, "field 'tvSellTime' and method 'onClick'");
    target.tvSellTime = Utils.castView(view, R.id.tv_sell_time, "field 'tvSellTime'", TextView.class);
    tvSellTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSellTime = Utils.findRequiredViewAsType(source, R.id.iv_sell_time, "field 'ivSellTime'", ImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.ivProductType = Utils.findRequiredViewAsType(source, R.id.iv_product_type, "field 'ivProductType'", ImageView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
    target.ivClientType = Utils.findRequiredViewAsType(source, R.id.iv_client_type, "field 'ivClientType'", ImageView.class);
    // consumeView is taken as a plain View with no cast, so any view type under that id is
    // accepted.
    target.consumeView = Utils.findRequiredView(source, R.id.consume_view, "field 'consumeView'");
    target.tvForConsume = Utils.findRequiredViewAsType(source, R.id.tv_for_consume, "field 'tvForConsume'", TextView.class);
    target.linConsume = Utils.findRequiredViewAsType(source, R.id.lin_consume, "field 'linConsume'", LinearLayout.class);
    // The two radio buttons are bound without listeners here, so any reaction to checking them has
    // to be set up by the activity.
    target.rbTop10 = Utils.findRequiredViewAsType(source, R.id.rb_top10, "field 'rbTop10'", RadioButton.class);
    target.rbLast10 = Utils.findRequiredViewAsType(source, R.id.rb_last10, "field 'rbLast10'", RadioButton.class);
    // The empty-state containers are bound apart from their charts, which lets the activity swap
    // between a chart and its placeholder.
    target.pieChartEmpty = Utils.findRequiredViewAsType(source, R.id.pieChart_empty, "field 'pieChartEmpty'", LinearLayout.class);
    target.barchartEmpty = Utils.findRequiredViewAsType(source, R.id.barchart_empty, "field 'barchartEmpty'", LinearLayout.class);
    target.linOrderTop = Utils.findRequiredViewAsType(source, R.id.lin_order_top, "field 'linOrderTop'", LinearLayout.class);
    // From here on the views get click listeners only; the activity reaches them solely through
    // the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order_type, "method 'onClick'");
    linOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two question-mark icons send their clicks to the same onClick as every other view.
    view = Utils.findRequiredView(source, R.id.iv_period_question, "method 'onClick'");
    ivPeriodQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_question, "method 'onClick'");
    ivProductQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_product_type, "method 'onClick'");
    linProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last listener set up; unbind clears its view last as well.
    view = Utils.findRequiredView(source, R.id.lin_client_type, "method 'onClick'");
    linClientTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAnalyseActivity target = this.target;
    // A second call throws here before any field is touched, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree, and any later use of
    // them in the activity gives null.
    target.linStatusBarTop = null;
    target.mLineChar = null;
    target.mLineChar2 = null;
    target.mPieChart = null;
    target.barchart = null;
    target.tvCommonOrder = null;
    target.ivCommonOrder = null;
    target.tvSaleOrder = null;
    target.ivSaleOrder = null;
    target.tvOperationOrder = null;
    target.ivOperationOrder = null;
    target.tvCampOnOrder = null;
    target.tvForOutbound = null;
    target.tvSellTime = null;
    target.ivSellTime = null;
    target.tvOrderType = null;
    target.ivOrderType = null;
    target.tvProductType = null;
    target.ivProductType = null;
    target.tvClientType = null;
    target.ivClientType = null;
    target.consumeView = null;
    target.tvForConsume = null;
    target.linConsume = null;
    target.rbTop10 = null;
    target.rbLast10 = null;
    target.pieChartEmpty = null;
    target.barchartEmpty = null;
    target.linOrderTop = null;

    // Each listener is removed before its stored view is dropped, because the listener captures
    // the target and would keep it reachable from the view.
    tvCommonOrderView.setOnClickListener(null);
    tvCommonOrderView = null;
    tvSaleOrderView.setOnClickListener(null);
    tvSaleOrderView = null;
    tvOperationOrderView.setOnClickListener(null);
    tvOperationOrderView = null;
    tvSellTimeView.setOnClickListener(null);
    tvSellTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linOrderTypeView.setOnClickListener(null);
    linOrderTypeView = null;
    ivPeriodQuestionView.setOnClickListener(null);
    ivPeriodQuestionView = null;
    ivProductQuestionView.setOnClickListener(null);
    ivProductQuestionView = null;
    linProductTypeView.setOnClickListener(null);
    linProductTypeView = null;
    // Clearing the last stored view leaves this binding with no references to the target or to its
    // views.
    linClientTypeView.setOnClickListener(null);
    linClientTypeView = null;
  }
}
