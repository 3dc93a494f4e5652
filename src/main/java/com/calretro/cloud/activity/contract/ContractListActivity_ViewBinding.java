/*
 * Wires ContractListActivity's contract list screen with ButterKnife. The screen has a search box,
 * a pull-to-load list, type, principal, status and filter headers, date and amount filters, and
 * action buttons. The constructor assigns twenty-four views to fields on the activity and attaches
 * debouncing listeners to fifteen clickable views, all of which call the activity's single
 * onClick(View). Seven views are both a field and a click target, while the other eight are
 * click-only and reachable only through this binding's own references. unbind() nulls every field
 * and listener, and it must be called exactly once.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  /**
   * Holds one reference per clickable view, whether or not the activity also has a field for it,
   * so that unbind() can remove every listener.
   */
  private View rbSevenDayView;
  private View rbThirtyDayView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View linBottomView;
  private View tbThisMonthView;
  private View rbThisWeekView;
  private View ivBackView;
  private View linFiltrateView;
  private View linStatusView;
  private View linPrincipalView;
  private View tvResetView;
  private View linTypeView;
  private View tvCommitView;
  private View tvAddContractView;

  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // The one-argument form searches the activity's decor view, so it depends on setContentView
    // having already run.
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    // Lookups run in source order. If any required ID is missing, the constructor throws at that
    // point, and the fields and listeners set before it stay applied.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linPopType = Utils.findRequiredViewAsType(source, R.id.lin_pop_type, "field 'linPopType'", LinearLayout.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.ivPrincipal = Utils.findRequiredViewAsType(source, R.id.iv_principal, "field 'ivPrincipal'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
    // RadioButton clicks go through performClick, which toggles the checked state before the
    // listener runs, so onClick sees the button already checked.
    view = Utils.findRequiredView(source, R.id.rb_seven_day, "field 'rbSevenDay' and method 'onClick'");
    target.rbSevenDay = Utils.castView(view, R.id.rb_seven_day, "field 'rbSevenDay'", RadioButton.class);
    rbSevenDayView = view;
    // ButterKnife's debounce flag is shared by all its debouncing listeners. Two taps within the
    // same main-thread frame, even on different buttons, produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thirty_day, "field 'rbThirtyDay' and method 'onClick'");
    target.rbThirtyDay = Utils.castView(view, R.id.rb_thirty_day, "field 'rbThirtyDay'", RadioButton.class);
    rbThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_bottom is a LinearLayout that is both stored and clickable, and the cast checks that the
    // layout really declares it as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoneyMin = Utils.findRequiredViewAsType(source, R.id.et_money_min, "field 'etMoneyMin'", EditText.class);
    target.etMoneyMax = Utils.findRequiredViewAsType(source, R.id.et_money_max, "field 'etMoneyMax'", EditText.class);
    target.linPopFiltrate = Utils.findRequiredViewAsType(source, R.id.lin_pop_filtrate, "field 'linPopFiltrate'", LinearLayout.class);
    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RecyclerView.class);
    // The view behind tbThisMonth is cast to RadioButton, so the layout must declare it as one,
    // like the other date-range buttons.
    view = Utils.findRequiredView(source, R.id.tb_this_month, "field 'tbThisMonth' and method 'onClick'");
    target.tbThisMonth = Utils.castView(view, R.id.tb_this_month, "field 'tbThisMonth'", RadioButton.class);
    tbThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its SwipeToLoadLayout container are bound as two separate fields. Neither is
    // clickable here, so neither gets a listener reference.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.evContract = Utils.findRequiredViewAsType(source, R.id.ev_contract, "field 'evContract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek' and method 'onClick'");
    target.rbThisWeek = Utils.castView(view, R.id.rb_this_week, "field 'rbThisWeek'", RadioButton.class);
    rbThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only. Their clicks reach onClick, but the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "method 'onClick'");
    linFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_status, "method 'onClick'");
    linStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_principal, "method 'onClick'");
    linPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type, "method 'onClick'");
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_commit, tv_reset and tv_add_contract all route to the same onClick as every other view
    // here, so telling confirm, reset and add apart is the activity's job.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contract, "method 'onClick'");
    tvAddContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // Guards against a second unbind(). target is cleared on the next line, so this check trips on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives its layout.
    target.tvTitle = null;
    target.linPopType = null;
    target.tvPrincipal = null;
    target.ivPrincipal = null;
    target.tvType = null;
    target.ivType = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvFiltrate = null;
    target.ivFiltrate = null;
    target.rbSevenDay = null;
    target.rbThirtyDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linBottom = null;
    target.etMoneyMin = null;
    target.etMoneyMax = null;
    target.linPopFiltrate = null;
    target.rvType1 = null;
    target.tbThisMonth = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.evContract = null;
    target.rbThisWeek = null;

    // Each listener is an anonymous class that captured target, so removing all fifteen ends every
    // reference from the views back to the activity.
    rbSevenDayView.setOnClickListener(null);
    rbSevenDayView = null;
    rbThirtyDayView.setOnClickListener(null);
    rbThirtyDayView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    tbThisMonthView.setOnClickListener(null);
    tbThisMonthView = null;
    rbThisWeekView.setOnClickListener(null);
    rbThisWeekView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linFiltrateView.setOnClickListener(null);
    linFiltrateView = null;
    linStatusView.setOnClickListener(null);
    linStatusView = null;
    linPrincipalView.setOnClickListener(null);
    linPrincipalView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    // The binding's own view references are nulled as well, so a cleared binding keeps no views
    // alive.
    tvAddContractView.setOnClickListener(null);
    tvAddContractView = null;
  }
}
