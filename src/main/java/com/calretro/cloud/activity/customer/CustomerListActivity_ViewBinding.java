/*
 * Binds CustomerListActivity's customer list screen with ButterKnife. The screen has a search box,
 * a pull-to-load list, and four filter panels: grade, type, region and general filter, each with
 * its own develop toggle row, commit button and reset button. The constructor assigns twenty-nine
 * views to fields on the activity and attaches debouncing listeners to twenty-three clickable
 * views, and every listener calls the activity's single onClick(View). Ten views are both fields
 * and click targets, and thirteen are click-only. unbind() must be called exactly once; it nulls
 * every field, removes every listener and drops the binding's view references.
 */
package com.calretro.cloud.activity.customer;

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

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  /**
   * Twenty-three references, one per clickable view. Thirteen of these have no field on the
   * activity, so unbind() could not reach their listeners any other way.
   */
  private View tvOneContractView;
  private View tvTwoOrFiveView;
  private View tvFiveMoreView;
  private View tvAllView;
  private View tv3monthView;
  private View tvOneMonthView;
  private View tvThreeMonthView;
  private View linBottomView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View ivAddClientView;
  private View ivBackView;
  private View tvResetView;
  private View tvCommitView;
  private View linCustomerDevelopView;
  private View linRegionDevelopView;
  private View linGradeDevelopView;
  private View tvCommit2View;
  private View linTypeDevelopView;
  private View tvCommit3View;
  private View linFiltrateDevelopView;
  private View tvReset3View;
  private View tvReset2View;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Uses the window's decor view as the search root, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    // Each required lookup throws IllegalStateException on a missing ID or wrong type, and
    // whatever was bound before the failure stays in place.
    this.target = target;

    View view;
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Seven RadioButtons are bound in a row. performClick toggles their checked state before the
    // debounced onClick runs, so the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.tv_one_contract, "field 'tvOneContract' and method 'onClick'");
    target.tvOneContract = Utils.castView(view, R.id.tv_one_contract, "field 'tvOneContract'", RadioButton.class);
    tvOneContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_or_five, "field 'tvTwoOrFive' and method 'onClick'");
    target.tvTwoOrFive = Utils.castView(view, R.id.tv_two_or_five, "field 'tvTwoOrFive'", RadioButton.class);
    tvTwoOrFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five_more, "field 'tvFiveMore' and method 'onClick'");
    target.tvFiveMore = Utils.castView(view, R.id.tv_five_more, "field 'tvFiveMore'", RadioButton.class);
    tvFiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RadioButton.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with ID tv_3month is stored in the field tvSevenday, while this binding tracks it
    // as tv3monthView. Renaming either side means updating the ID, the field and unbind()
    // together.
    view = Utils.findRequiredView(source, R.id.tv_3month, "field 'tvSevenday' and method 'onClick'");
    target.tvSevenday = Utils.castView(view, R.id.tv_3month, "field 'tvSevenday'", RadioButton.class);
    tv3monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_month, "field 'tvOneMonth' and method 'onClick'");
    target.tvOneMonth = Utils.castView(view, R.id.tv_one_month, "field 'tvOneMonth'", RadioButton.class);
    tvOneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_month, "field 'tvThreeMonth' and method 'onClick'");
    target.tvThreeMonth = Utils.castView(view, R.id.tv_three_month, "field 'tvThreeMonth'", RadioButton.class);
    tvThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_grade, lin_type and lin_filtrate are bound only as fields. The clickable rows are the
    // separate lin_*_develop views bound further down.
    target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.linFiltrate = Utils.findRequiredViewAsType(source, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    // lin_bottom is stored and clickable at once, and it must be a LinearLayout or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five indicator images, one per develop row, bound for display only.
    target.ivGradeDevelop = Utils.findRequiredViewAsType(source, R.id.iv_grade_develop, "field 'ivGradeDevelop'", ImageView.class);
    target.ivTypeDevelop = Utils.findRequiredViewAsType(source, R.id.iv_type_develop, "field 'ivTypeDevelop'", ImageView.class);
    target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
    target.ivRegionDevelop = Utils.findRequiredViewAsType(source, R.id.iv_region_develop, "field 'ivRegionDevelop'", ImageView.class);
    target.ivFiltrateDevelop = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_develop, "field 'ivFiltrateDevelop'", ImageView.class);
    // tv_min_count and tv_max_count are cast to EditText like the income bounds below, so the
    // layout must declare them as EditText.
    target.tvMinCount = Utils.findRequiredViewAsType(source, R.id.tv_min_count, "field 'tvMinCount'", EditText.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", EditText.class);
    target.etIncomeMin = Utils.findRequiredViewAsType(source, R.id.et_income_min, "field 'etIncomeMin'", EditText.class);
    target.etIncomeMax = Utils.findRequiredViewAsType(source, R.id.et_income_max, "field 'etIncomeMax'", EditText.class);
    // The start and end date views are both stored as TextViews and clickable, so onClick receives
    // them like any other filter control.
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
    // Three lists are bound without swipe containers. This binding attaches no adapters or
    // listeners to them.
    target.rvGrade1 = Utils.findRequiredViewAsType(source, R.id.rv_grade1, "field 'rvGrade1'", RecyclerView.class);
    target.rvGrade2 = Utils.findRequiredViewAsType(source, R.id.rv_grade2, "field 'rvGrade2'", RecyclerView.class);
    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RecyclerView.class);
    // Click-only views start here. Each one routes to the same onClick as the fields above.
    view = Utils.findRequiredView(source, R.id.iv_add_client, "method 'onClick'");
    ivAddClientView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The develop rows have no field on the activity. Their only link to it is the listener, which
    // unbind() later removes.
    view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
    linCustomerDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_region_develop, "method 'onClick'");
    linRegionDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_grade_develop, "method 'onClick'");
    linGradeDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three commit buttons (tv_commit, tv_commit2, tv_commit3) and three reset buttons share
    // onClick, so the activity must branch on which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_commit2, "method 'onClick'");
    tvCommit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_develop, "method 'onClick'");
    linTypeDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit3, "method 'onClick'");
    tvCommit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_filtrate_develop, "method 'onClick'");
    linFiltrateDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset3, "method 'onClick'");
    tvReset3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset2, "method 'onClick'");
    tvReset2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // A null target means unbind() already ran, and the exception makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine fields set by the constructor are cleared here, in the order they were
    // bound.
    target.evCustomer = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.tvTitle = null;
    target.tvOneContract = null;
    target.tvTwoOrFive = null;
    target.tvFiveMore = null;
    target.tvAll = null;
    target.tvSevenday = null;
    target.tvOneMonth = null;
    target.tvThreeMonth = null;
    target.linGrade = null;
    target.linType = null;
    target.linFiltrate = null;
    target.linBottom = null;
    target.ivGradeDevelop = null;
    target.ivTypeDevelop = null;
    target.ivCustomerDevelop = null;
    target.ivRegionDevelop = null;
    target.ivFiltrateDevelop = null;
    target.tvMinCount = null;
    target.tvMaxCount = null;
    target.etIncomeMin = null;
    target.etIncomeMax = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvGrade1 = null;
    target.rvGrade2 = null;
    target.rvType1 = null;

    // Each listener is removed before its reference is dropped. Swapping the two lines of a pair
    // would throw a NullPointerException.
    tvOneContractView.setOnClickListener(null);
    tvOneContractView = null;
    tvTwoOrFiveView.setOnClickListener(null);
    tvTwoOrFiveView = null;
    tvFiveMoreView.setOnClickListener(null);
    tvFiveMoreView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tv3monthView.setOnClickListener(null);
    tv3monthView = null;
    tvOneMonthView.setOnClickListener(null);
    tvOneMonthView = null;
    tvThreeMonthView.setOnClickListener(null);
    tvThreeMonthView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ivAddClientView.setOnClickListener(null);
    ivAddClientView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    linCustomerDevelopView.setOnClickListener(null);
    linCustomerDevelopView = null;
    linRegionDevelopView.setOnClickListener(null);
    linRegionDevelopView = null;
    linGradeDevelopView.setOnClickListener(null);
    linGradeDevelopView = null;
    tvCommit2View.setOnClickListener(null);
    tvCommit2View = null;
    linTypeDevelopView.setOnClickListener(null);
    linTypeDevelopView = null;
    tvCommit3View.setOnClickListener(null);
    tvCommit3View = null;
    linFiltrateDevelopView.setOnClickListener(null);
    linFiltrateDevelopView = null;
    tvReset3View.setOnClickListener(null);
    tvReset3View = null;
    tvReset2View.setOnClickListener(null);
    // After this line the binding holds neither the activity nor any view.
    tvReset2View = null;
  }
}
