/*
 * Binds BusinessAchievementActivtiy's views to 44 fields of text, image, layout, list, progress
 * and chart types. It also sends clicks on 19 views, from the back arrow to the tab rows and the
 * iv_..._question views, to its single onClick, which receives the clicked view. The constructor
 * must run after the layout is in the window, and any missing id or mismatched type stops it with
 * IllegalStateException quoting the field's description. unbind reverses the fields and the
 * listeners once; a second call throws.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class BusinessAchievementActivtiy_ViewBinding implements Unbinder {
  private BusinessAchievementActivtiy target;

  /**
   * The 19 clickable views, each kept so unbind can detach the listener from the view it was set
   * on; only linBusiness and ivQuestion are also fields of the target.
   */
  private View linBusinessView;
  private View ivQuestionView;
  private View ivBackView;
  private View linResultTab1View;
  private View linResultTab2View;
  private View linPerformanceTab1View;
  private View linPerformanceTab2View;
  private View linPerformanceTab3View;
  private View linPerformanceTab4View;
  private View linPerformanceTab5View;
  private View linPerformanceDevelopView;
  /**
   * linTimeView and linOrganizationView are kept only for unbind, since neither is a field of the
   * target.
   */
  private View linTimeView;
  private View linOrganizationView;
  private View ivUserQuestionView;
  private View ivDeptQuestionView;
  private View ivNewCustomerRateView;
  private View ivContractQuestionView;
  private View ivSaleQuestionView;
  private View ivBusinessSurveyQuestionView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window rather
   * than in one layout; call it once setContentView has run.
   */
  public BusinessAchievementActivtiy_ViewBinding(BusinessAchievementActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form takes any root view; the target is final so that the anonymous listeners
   * below can capture it.
   */
  public BusinessAchievementActivtiy_ViewBinding(final BusinessAchievementActivtiy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts to the given class in one step; the
    // description string appears only in the exception message when this fails.
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvSubordinate = Utils.findRequiredViewAsType(source, R.id.tv_subordinate, "field 'tvSubordinate'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.ivBusinessRight = Utils.findRequiredViewAsType(source, R.id.iv_business_right, "field 'ivBusinessRight'", ImageView.class);
    // linBusiness is both a field and a click target, so its view is found once with
    // findRequiredView and then cast with castView, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.lin_business, "field 'linBusiness' and method 'onClick'");
    target.linBusiness = Utils.castView(view, R.id.lin_business, "field 'linBusiness'", LinearLayout.class);
    linBusinessView = view;
    // DebouncingOnClickListener keeps a single enabled flag for all its instances. After one click
    // on any of these 19 views, further clicks anywhere are dropped until the posted re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_time, by contrast, is bound only for clicks further down and has no field.
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTimeRight = Utils.findRequiredViewAsType(source, R.id.iv_time_right, "field 'ivTimeRight'", ImageView.class);
    target.linDepartment = Utils.findRequiredViewAsType(source, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
    // ivQuestion follows the same find-then-cast pattern as linBusiness.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The result tab and performance tab fields pair each TextView with a plain View; their
    // clickable lin_ rows are separate ids with no fields.
    target.tvResultTab1 = Utils.findRequiredViewAsType(source, R.id.tv_result_tab1, "field 'tvResultTab1'", TextView.class);
    target.viewResultTab1 = Utils.findRequiredViewAsType(source, R.id.view_result_tab1, "field 'viewResultTab1'", View.class);
    target.tvResultTab2 = Utils.findRequiredViewAsType(source, R.id.tv_result_tab2, "field 'tvResultTab2'", TextView.class);
    target.viewResultTab2 = Utils.findRequiredViewAsType(source, R.id.view_result_tab2, "field 'viewResultTab2'", View.class);
    target.linTab1 = Utils.findRequiredViewAsType(source, R.id.lin_tab1, "field 'linTab1'", LinearLayout.class);
    target.tvPerformanceTab1 = Utils.findRequiredViewAsType(source, R.id.tv_performance_tab1, "field 'tvPerformanceTab1'", TextView.class);
    target.viewPerformanceTab1 = Utils.findRequiredViewAsType(source, R.id.view_performance_tab1, "field 'viewPerformanceTab1'", View.class);
    target.tvPerformanceTab2 = Utils.findRequiredViewAsType(source, R.id.tv_performance_tab2, "field 'tvPerformanceTab2'", TextView.class);
    target.viewPerformanceTab2 = Utils.findRequiredViewAsType(source, R.id.view_performance_tab2, "field 'viewPerformanceTab2'", View.class);
    target.tvPerformanceTab3 = Utils.findRequiredViewAsType(source, R.id.tv_performance_tab3, "field 'tvPerformanceTab3'", TextView.class);
    target.viewPerformanceTab3 = Utils.findRequiredViewAsType(source, R.id.view_performance_tab3, "field 'viewPerformanceTab3'", View.class);
    target.tvPerformanceTab4 = Utils.findRequiredViewAsType(source, R.id.tv_performance_tab4, "field 'tvPerformanceTab4'", TextView.class);
    target.viewPerformanceTab4 = Utils.findRequiredViewAsType(source, R.id.view_performance_tab4, "field 'viewPerformanceTab4'", View.class);
    target.tvPerformanceTab5 = Utils.findRequiredViewAsType(source, R.id.tv_performance_tab5, "field 'tvPerformanceTab5'", TextView.class);
    target.viewPerformanceTab5 = Utils.findRequiredViewAsType(source, R.id.view_performance_tab5, "field 'viewPerformanceTab5'", View.class);
    target.linTab2 = Utils.findRequiredViewAsType(source, R.id.lin_tab2, "field 'linTab2'", LinearLayout.class);
    target.ivPerformanceDevelop = Utils.findRequiredViewAsType(source, R.id.iv_performance_develop, "field 'ivPerformanceDevelop'", ImageView.class);
    // gradienRelative must be a CircleProgressBar from com.dinuscxj.progressbar, so a plain
    // ProgressBar at this id fails the cast.
    target.gradienRelative = Utils.findRequiredViewAsType(source, R.id.gradien_relative, "field 'gradienRelative'", CircleProgressBar.class);
    target.tvRelativeRatio = Utils.findRequiredViewAsType(source, R.id.tv_relative_ratio, "field 'tvRelativeRatio'", TextView.class);
    // Only the views of the five RecyclerView fields are bound; nothing here sets an adapter or a
    // layout manager.
    target.rvSaleStatistics = Utils.findRequiredViewAsType(source, R.id.rv_sale_statistics, "field 'rvSaleStatistics'", RecyclerView.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.rvContractStatistics = Utils.findRequiredViewAsType(source, R.id.rv_contract_statistics, "field 'rvContractStatistics'", RecyclerView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    // tvTitle is looked up in the whole window, so if two layouts there share tv_title, the first
    // match found in the view tree is the one bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // combinedChart and the two horizontal bar charts are MPAndroidChart types; changing the
    // widget in the layout without changing the field type fails here at bind time.
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.horizontalBarchart = Utils.findRequiredViewAsType(source, R.id.horizontal_barchart, "field 'horizontalBarchart'", HorizontalBarChart.class);
    target.horizontalBarchart2 = Utils.findRequiredViewAsType(source, R.id.horizontal_barchart2, "field 'horizontalBarchart2'", HorizontalBarChart.class);
    // linFraction, linSurvey and linSubordinate are layouts with fields but no click binding.
    target.linFraction = Utils.findRequiredViewAsType(source, R.id.lin_fraction, "field 'linFraction'", LinearLayout.class);
    target.rvBusinessReserve = Utils.findRequiredViewAsType(source, R.id.rv_business_reserve, "field 'rvBusinessReserve'", RecyclerView.class);
    target.linSurvey = Utils.findRequiredViewAsType(source, R.id.lin_survey, "field 'linSurvey'", LinearLayout.class);
    // linSubordinate is the last field; what follows binds views that have click handling only.
    target.linSubordinate = Utils.findRequiredViewAsType(source, R.id.lin_subordinate, "field 'linSubordinate'", LinearLayout.class);
    // iv_back gets a click binding and no field, so the activity sees it only as the p0 passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_result_tab1 and lin_result_tab2 are click targets distinct from the tv_ and view_ result
    // tab fields bound above.
    view = Utils.findRequiredView(source, R.id.lin_result_tab1, "method 'onClick'");
    linResultTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_result_tab2, "method 'onClick'");
    linResultTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five performance tab rows follow, each with its own listener and its own stored view for
    // unbind, all calling the one onClick.
    view = Utils.findRequiredView(source, R.id.lin_performance_tab1, "method 'onClick'");
    linPerformanceTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_performance_tab2, "method 'onClick'");
    linPerformanceTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_performance_tab3, "method 'onClick'");
    linPerformanceTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_performance_tab4, "method 'onClick'");
    linPerformanceTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_performance_tab5, "method 'onClick'");
    linPerformanceTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_performance_develop is clickable, while its iv_performance_develop image is a separate
    // field above.
    view = Utils.findRequiredView(source, R.id.lin_performance_develop, "method 'onClick'");
    linPerformanceDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_time and lin_organization are click-only; no field of the target refers to them.
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onClick'");
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_organization, "method 'onClick'");
    linOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Six iv_ question and rate icons are click-only as well, unlike iv_question, which is also a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_user_question, "method 'onClick'");
    ivUserQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dept_question, "method 'onClick'");
    ivDeptQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_customer_rate, "method 'onClick'");
    ivNewCustomerRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contract_question, "method 'onClick'");
    ivContractQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sale_question, "method 'onClick'");
    ivSaleQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_survey_question, "method 'onClick'");
    ivBusinessSurveyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the target is cleared first, so a second call throws
   * IllegalStateException instead of reaching the listener fields, which would already be null.
   */
  @Override
  public void unbind() {
    BusinessAchievementActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 44 target fields are nulled, so any code in the activity that touches a view field after
    // unbind gets a NullPointerException.
    target.tvSecondTitle = null;
    target.tvSubordinate = null;
    target.tvDepartment = null;
    target.ivBusiness = null;
    target.tvBusiness = null;
    target.ivBusinessRight = null;
    target.linBusiness = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ivTimeRight = null;
    target.linDepartment = null;
    target.ivQuestion = null;
    target.tvResultTab1 = null;
    target.viewResultTab1 = null;
    target.tvResultTab2 = null;
    target.viewResultTab2 = null;
    target.linTab1 = null;
    target.tvPerformanceTab1 = null;
    target.viewPerformanceTab1 = null;
    target.tvPerformanceTab2 = null;
    target.viewPerformanceTab2 = null;
    target.tvPerformanceTab3 = null;
    target.viewPerformanceTab3 = null;
    target.tvPerformanceTab4 = null;
    target.viewPerformanceTab4 = null;
    target.tvPerformanceTab5 = null;
    target.viewPerformanceTab5 = null;
    target.linTab2 = null;
    target.ivPerformanceDevelop = null;
    target.gradienRelative = null;
    target.tvRelativeRatio = null;
    target.rvSaleStatistics = null;
    target.rvCustomer = null;
    target.rvContractStatistics = null;
    target.rvBusiness = null;
    target.tvTitle = null;
    target.combinedChart = null;
    target.tvDepart = null;
    target.horizontalBarchart = null;
    target.horizontalBarchart2 = null;
    target.linFraction = null;
    target.rvBusinessReserve = null;
    target.linSurvey = null;
    target.linSubordinate = null;

    // Each stored view has its listener removed before the field is dropped; the anonymous
    // listeners hold the target, so leaving them set would keep the activity reachable from any
    // view that outlives it.
    linBusinessView.setOnClickListener(null);
    linBusinessView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // The tab row listeners come off in the order they were set; the order does not matter, only
    // that every one is cleared.
    linResultTab1View.setOnClickListener(null);
    linResultTab1View = null;
    linResultTab2View.setOnClickListener(null);
    linResultTab2View = null;
    linPerformanceTab1View.setOnClickListener(null);
    linPerformanceTab1View = null;
    linPerformanceTab2View.setOnClickListener(null);
    linPerformanceTab2View = null;
    linPerformanceTab3View.setOnClickListener(null);
    linPerformanceTab3View = null;
    linPerformanceTab4View.setOnClickListener(null);
    linPerformanceTab4View = null;
    linPerformanceTab5View.setOnClickListener(null);
    linPerformanceTab5View = null;
    linPerformanceDevelopView.setOnClickListener(null);
    linPerformanceDevelopView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linOrganizationView.setOnClickListener(null);
    linOrganizationView = null;
    ivUserQuestionView.setOnClickListener(null);
    ivUserQuestionView = null;
    ivDeptQuestionView.setOnClickListener(null);
    ivDeptQuestionView = null;
    ivNewCustomerRateView.setOnClickListener(null);
    ivNewCustomerRateView = null;
    ivContractQuestionView.setOnClickListener(null);
    ivContractQuestionView = null;
    ivSaleQuestionView.setOnClickListener(null);
    ivSaleQuestionView = null;
    // This is the last of the 19 pairs; a view added to the constructor needs its own pair here,
    // or its listener keeps pointing at the activity.
    ivBusinessSurveyQuestionView.setOnClickListener(null);
    ivBusinessSurveyQuestionView = null;
  }
}
