/*
 * Shows sales-performance statistics for one of seven metrics held in revenueType: receipts,
 * contract income, new business amount and count, new customers, follow-ups and visits (1 to 7).
 * Loading is a chain of callbacks: initView fetches the user's data authority,
 * requestBusinessConfigList then loads business lines and the Intent's time range, and only then
 * does addData send a statistics request. Each response refreshes the summary list through
 * initTopView, a combined target/actual/rate chart, and the department and people bar charts
 * through initChart and initChart2. Tabs and the business, time and organization filters update
 * shared fields, then call addData again.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.board.BusinessAmountReserveAdapter;
import com.calretro.cloud.adapter.board.BusinessInfoVo;
import com.calretro.cloud.adapter.board.BusinessStatisticsDetailAdapter;
import com.calretro.cloud.adapter.board.ContractStatisticsDetailAdapter;
import com.calretro.cloud.adapter.board.CustomerStatisticsDetailAdapter;
import com.calretro.cloud.adapter.board.SaleStatisticsDetailAdapter;
import com.calretro.cloud.manager.CombinedBusinessChartManager;
import com.calretro.cloud.manager.CombinedChartManager;
import com.calretro.cloud.manager.CombinedCustomerBusinessChartManager;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.TimeBean;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.calretro.cloud.model.board.SaleBoardBo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerMonthScrollView;
import com.calretro.cloud.ui.PickerQuarterScrollView;
import com.calretro.cloud.ui.PickerYearScrollView;
import com.calretro.cloud.ui.formatter.CentValueFormatter;
import com.calretro.cloud.ui.formatter.FloatXYValueFormatter;
import com.calretro.cloud.ui.formatter.Horizontal2BusinessAmountXYValueFormatter;
import com.calretro.cloud.ui.formatter.Horizontal2BusinessCountXYValueFormatter;
import com.calretro.cloud.ui.formatter.Horizontal2CustomerCountXYValueFormatter;
import com.calretro.cloud.ui.formatter.Horizontal2MonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.HorizontalBusinessAmountMarkerView;
import com.calretro.cloud.ui.formatter.HorizontalBusinessAmountXYValueFormatter;
import com.calretro.cloud.ui.formatter.HorizontalBusinessCountMarkerView;
import com.calretro.cloud.ui.formatter.HorizontalBusinessCountXYValueFormatter;
import com.calretro.cloud.ui.formatter.HorizontalCustomerCountMarkerView;
import com.calretro.cloud.ui.formatter.HorizontalCustomerCountXYValueFormatter;
import com.calretro.cloud.ui.formatter.HorizontalMonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.IntXYValueFormatter;
import com.calretro.cloud.ui.formatter.XYHorizontal2BusinessCountMarkerView;
import com.calretro.cloud.ui.formatter.XYHorizontal2BusinessMarkerView;
import com.calretro.cloud.ui.formatter.XYHorizontal2CustomerCountMarkerView;
import com.calretro.cloud.ui.formatter.XYHorizontal2MarkerView;
import com.calretro.cloud.ui.formatter.XYHorizontalMarkerView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getChildView, required by CommonPopWindow.ViewClickListener, is where the time picker popup
 * built in setAddressSelectorPopup gets its listeners wired.
 */
public class BusinessAchievementActivtiy extends BaseActivity implements CommonPopWindow.ViewClickListener {

    /**
     * The annotated views below are filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.tv_subordinate)
    TextView tvSubordinate;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.iv_business_right)
    ImageView ivBusinessRight;
    @BindView(R.id.lin_business)
    LinearLayout linBusiness;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time_right)
    ImageView ivTimeRight;
    @BindView(R.id.lin_department)
    LinearLayout linDepartment;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_result_tab1)
    TextView tvResultTab1;
    @BindView(R.id.view_result_tab1)
    View viewResultTab1;
    @BindView(R.id.tv_result_tab2)
    TextView tvResultTab2;
    @BindView(R.id.view_result_tab2)
    View viewResultTab2;
    @BindView(R.id.lin_tab1)
    LinearLayout linTab1;
    @BindView(R.id.tv_performance_tab1)
    TextView tvPerformanceTab1;
    @BindView(R.id.view_performance_tab1)
    View viewPerformanceTab1;
    @BindView(R.id.tv_performance_tab2)
    TextView tvPerformanceTab2;
    @BindView(R.id.view_performance_tab2)
    View viewPerformanceTab2;
    @BindView(R.id.tv_performance_tab3)
    TextView tvPerformanceTab3;
    @BindView(R.id.view_performance_tab3)
    View viewPerformanceTab3;
    @BindView(R.id.tv_performance_tab4)
    TextView tvPerformanceTab4;
    @BindView(R.id.view_performance_tab4)
    View viewPerformanceTab4;
    @BindView(R.id.tv_performance_tab5)
    TextView tvPerformanceTab5;
    @BindView(R.id.view_performance_tab5)
    View viewPerformanceTab5;
    @BindView(R.id.lin_tab2)
    LinearLayout linTab2;
    @BindView(R.id.iv_performance_develop)
    ImageView ivPerformanceDevelop;
    /**
     * Circular progress showing the customer coverage percent; it is set only from
     * customer-statistics responses, that is for metrics 5 to 7.
     */
    @BindView(R.id.gradien_relative)
    CircleProgressBar gradienRelative;
    @BindView(R.id.tv_relative_ratio)
    TextView tvRelativeRatio;
    @BindView(R.id.rv_sale_statistics)
    RecyclerView rvSaleStatistics;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.rv_contract_statistics)
    RecyclerView rvContractStatistics;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.horizontal_barchart)
    HorizontalBarChart horizontalBarchart;
    @BindView(R.id.horizontal_barchart2)
    HorizontalBarChart horizontalBarchart2;
    @BindView(R.id.lin_fraction)
    LinearLayout linFraction;
    @BindView(R.id.rv_business_reserve)
    RecyclerView rvBusinessReserve;
    @BindView(R.id.lin_survey)
    LinearLayout linSurvey;
    @BindView(R.id.lin_subordinate)
    LinearLayout linSubordinate;
    /**
     * Holds whichever popup popWindow or popWindow2 created last; each call replaces the
     * reference, and the dropdown's item listeners dismiss through it.
     */
    private PopupWindow mPopWindow;

    /**
     * Display strings of the time picker: a year, a quarter label and a month label such as "7月".
     * They become request values only when the picker's confirm button maps them into the
     * statistic fields.
     */
    String year = "";
    String quarter = "";
    String month = "";
    /**
     * Request values sent in every SaleBoardBo: a year, a quarter digit "1" to "4" and a month
     * digit "1" to "12", where an empty string means that level is not chosen. They start empty
     * and are first filled from the Intent in requestBusinessConfigList.
     */
    String statisticYear = "";
    String statisticQuarter = "";
    String statisticMonth = "";
    /**
     * Derived from the statistic fields in addData for metrics 5 to 7 only. Those requests take a
     * year plus one period type and index instead of separate quarter and month fields.
     */
    String yyyy;
    String timeTypeEnum;
    String timeIndex;
    Unbinder unbinder;
    /**
     * The four summary lists must stay non-null because initTopView calls size() on each to choose
     * a layout; the empty initial lists make the first call from onCreate pick the vertical
     * layout.
     */
    List<ReceiptSellDetailVo.ContentDTO.ResultListDTO> sellVODTOArrayList = new ArrayList<>();
    SaleStatisticsDetailAdapter saleStatisticsAdapter;
    List<ReceiptSellDetailVo.ContentDTO.ResultListDTO> incomeVODTOList = new ArrayList<>();
    ContractStatisticsDetailAdapter contractStatisticsDetailAdapter;
    BusinessStatisticsDetailAdapter businessStatisticsDetailAdapter;
    List<BusinessInfoVo.ContentDTO.AddBusinessAmountCountDTO> addBusinessAmountCountDTOS = new ArrayList<>();
    List<CustomerStatisticsVo.ContentDTO.AddCountStatisticsVODTO> addCountStatisticsVODTOS = new ArrayList<>();
    CustomerStatisticsDetailAdapter customerStatisticsDetailAdapter;
    List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS = new ArrayList<>();
    List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS = new ArrayList<>();
    List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> salemanListDTOS = new ArrayList<>();
    /**
     * Business line sent with every statistics request. It is set from saved settings or the first
     * loaded entry, and changed by the business picker.
     */
    private String businessConfigId;
    /**
     * contentDTOList and businessList are index-aligned: entry i of businessList is the name of
     * contentDTOList entry i, which lets the picker map a selected row back to its config id.
     * businessList stays null until the list request succeeds, and the business click treats null
     * as not yet loaded.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    List<String> businessList;
    List<BusinessInfoVo.ContentDTO.AddBusinessOverviewDTO> addBusinessOverviewDTOS = new ArrayList<>();
    BusinessAmountReserveAdapter businessAmountReserveAdapter;
    List<BusinessInfoVo.ContentDTO.AddBusinessYearQuarterMonthDTO> addBusinessYearQuarterMonthDTOArrayList = new ArrayList<>();
    List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessAmountListDTO> businessDeptAmountListDTOS = new ArrayList<>();
    List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessAmountListDTOX> businessUserAmountListDTOXES = new ArrayList<>();
    List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> businessCountListDTOS = new ArrayList<>();
    List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> businessCountListDTOXES = new ArrayList<>();
    List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> addCountStageStatisticsVOSDTOS = new ArrayList<>();
    List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptAddCountStatisticsVOSDTOS = new ArrayList<>();
    List<CustomerStatisticsVo.ContentDTO.UserAddCountStatisticsVOSDTO> userAddCountStatisticsVOSDTOS = new ArrayList<>();
    /**
     * Selects the metric, from 1 to 7, and with it the request, the chart data and all labels; it
     * defaults to 1 when the Intent carries no value.
     */
    int revenueType = 1;
    private PopupWindow mPopWindow2;
    /**
     * Text for the next help popup; each help-icon click sets it just before popWindow2 reads it.
     */
    String popContent = "";
    /**
     * Title of the time picker popup, set per metric in addData so the picker names the date it
     * filters on.
     */
    String timeTitle = "请选择";
    /**
     * Current filter scope sent as deptId and userId. The fields ending in 2 below keep the
     * signed-in user's own department or user from the authority response, used to limit the
     * organization screen.
     */
    String deptId;
    String deptName;
    String userId;
    String userName;
    String deptId2;
    String deptName2;
    String userId2;
    String userName2;
    /**
     * Option tree of the time picker: each year entry holds quarterlist, and each quarter entry
     * holds its own month list. All of them are rebuilt each time the popup opens.
     */
    List<TimeBean> yearlist;
    List<TimeBean.TimeBean2> quarterlist;
    List<TimeBean.TimeBean2.TimeBean3> monthlist;
    List<TimeBean.TimeBean2.TimeBean3> monthlist2;
    List<TimeBean.TimeBean2.TimeBean3> monthlist3;
    List<TimeBean.TimeBean2.TimeBean3> monthlist4;
    List<TimeBean.TimeBean2.TimeBean3> monthlist5;
    /**
     * Picker views of the open time popup; they are set to null on confirm or cancel, and the
     * quarter listener checks pickerMonthScrollView for null before updating months.
     */
    PickerYearScrollView pickerYearScrollView;
    PickerQuarterScrollView pickerQuarterScrollView;
    PickerMonthScrollView pickerMonthScrollView;
    /**
     * Statistic kind sent with customer-statistics requests, chosen from revenueType 5, 6 or 7.
     */
    String statisticsTypeEnum;
    List<AuthInfoVo.ContentDTO.RelRolesDTO> relRolesDTOS = new ArrayList<>();
    /**
     * Highest data-authority value among the user's roles, computed in initView. It is 0 until
     * that response arrives, and it steers both the default scope and what the organization screen
     * may show.
     */
    int level = 0;

    /**
     * Views are bound before anything else because initView and initTopView both use bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_business_achievement);
        unbinder = ButterKnife.bind(this);
        // Metric requested by the caller; only values 1 to 7 have matching branches in addData and
        // the chart code.
        revenueType = getIntent().getIntExtra("revenueType", 1);

        // initView only enqueues a request, so initTopView runs before any response and creates
        // the adapters that the addData callbacks later fill with setNewData.
        initView();
        initTopView();

    }

    /**
     * Reconfigures the screen for the current revenueType and requests its statistics; every chart
     * and list update happens in the response callbacks. It reads businessConfigId, the statistic
     * fields and deptId or userId at call time, so callers set those fields first. Example:
     * tapping the second result tab sets revenueType to 2, which highlights that tab, shows the
     * contract summary list and sends requestReceiptContractDetail.
     */
    private void addData() {
        // The business line selector row is offered only for the amount and business metrics 1 to
        // 4.
        if (revenueType == 1 || revenueType == 2 || revenueType == 3 || revenueType == 4) {
            linBusiness.setVisibility(View.VISIBLE);
        } else {
            linBusiness.setVisibility(View.GONE);
        }
        // Two legend names, target first and actual second, matching the order of the two bar
        // series handed to the chart managers.
        List<String> barNames = new ArrayList<>();
        switch (revenueType) {
            case 1://销售收入
                barNames.add("目标金额");
                barNames.add("到款金额");
                // The time picker title names the date the metric is filtered by; the other
                // branches set their own title.
                timeTitle = "到款时间";
                // defaultView clears both result tabs before the chosen one is highlighted, so
                // exactly one result tab is marked.
                defaultView();
                tvResultTab1.setTextColor(getResources().getColor(R.color.button_end));
                viewResultTab1.setVisibility(View.VISIBLE);
                rvSaleStatistics.setVisibility(View.VISIBLE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.GONE);
                rvCustomer.setVisibility(View.GONE);
                tvSecondTitle.setText("销售收入");
                tvSubordinate.setText("下级部门销售收入");
                tvDepartment.setText("部门人员销售收入");
                break;
            case 2:
                barNames.add("目标金额");
                barNames.add("合同金额");
                timeTitle = "请选择";
                defaultView();
                tvResultTab2.setTextColor(getResources().getColor(R.color.button_end));
                viewResultTab2.setVisibility(View.VISIBLE);
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.VISIBLE);
                rvBusiness.setVisibility(View.GONE);
                rvCustomer.setVisibility(View.GONE);
                tvSecondTitle.setText("合同收入");
                tvSubordinate.setText("下级部门合同收入");
                tvDepartment.setText("部门人员合同收入");
                break;

            case 3:
                barNames.add("目标金额");
                barNames.add("商机金额");
                timeTitle = "请选择";
                // defaultView2 hides the survey and fraction sections and clears every performance
                // tab; the branch then re-shows only what its metric needs, here the business
                // overview section.
                defaultView2();
                linSurvey.setVisibility(View.VISIBLE);
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.VISIBLE);
                rvCustomer.setVisibility(View.GONE);
                tvPerformanceTab1.setTextColor(getResources().getColor(R.color.button_end));
                viewPerformanceTab1.setVisibility(View.VISIBLE);
                tvSecondTitle.setText("新增商机金额");
                tvSubordinate.setText("下级部门新增商机金额");
                tvDepartment.setText("部门人员新增商机金额");
                break;
            case 4:
                barNames.add("目标数量");
                barNames.add("商机数量");
                timeTitle = "请选择";
                defaultView2();
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.VISIBLE);
                rvCustomer.setVisibility(View.GONE);
                linSurvey.setVisibility(View.VISIBLE);
                tvPerformanceTab2.setTextColor(getResources().getColor(R.color.button_end));
                viewPerformanceTab2.setVisibility(View.VISIBLE);
                tvSecondTitle.setText("新增商机数量");
                tvSubordinate.setText("下级部门新增商机数量");
                tvDepartment.setText("部门人员新增商机数量");
                break;
            case 5://新增客户数
                barNames.add("目标数量");
                barNames.add("新增客户数");
                defaultView2();
                timeTitle = "新增客户时间";
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.GONE);
                rvCustomer.setVisibility(View.VISIBLE);
                // The coverage section with the circular progress is shown only for new customers
                // (metric 5), although metrics 6 and 7 use the same request.
                linFraction.setVisibility(View.VISIBLE);
                tvPerformanceTab3.setTextColor(getResources().getColor(R.color.button_end));
                viewPerformanceTab3.setVisibility(View.VISIBLE);
                tvSecondTitle.setText("新增客户数");
                tvSubordinate.setText("下级部门新增客户数");
                tvDepartment.setText("部门人员新增客户数");
                break;
            case 6://跟进次数
                barNames.add("目标次数");
                barNames.add("跟进次数");
                defaultView2();
                timeTitle = "跟进时间";
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.GONE);
                rvCustomer.setVisibility(View.VISIBLE);
                tvPerformanceTab4.setTextColor(getResources().getColor(R.color.button_end));
                viewPerformanceTab4.setVisibility(View.VISIBLE);
                tvSecondTitle.setText("跟进次数");
                tvSubordinate.setText("下级部门跟进记录");
                tvDepartment.setText("部门人员跟进记录");
                break;
            case 7://拜访次数
                barNames.add("目标次数");
                barNames.add("拜访次数");
                defaultView2();
                timeTitle = "拜访签到时间";
                rvSaleStatistics.setVisibility(View.GONE);
                rvContractStatistics.setVisibility(View.GONE);
                rvBusiness.setVisibility(View.GONE);
                rvCustomer.setVisibility(View.VISIBLE);
                tvPerformanceTab5.setTextColor(getResources().getColor(R.color.button_end));
                viewPerformanceTab5.setVisibility(View.VISIBLE);
                tvSecondTitle.setText("客户拜访次数");
                tvSubordinate.setText("下级部门客户拜访");
                tvDepartment.setText("部门人员客户拜访");
                break;
        }
        // Six chart colors; the chart manager receives the same list twice, for the bars and for
        // the line.
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.button_end));
        colors.add(getResources().getColor(R.color.cyan_color));
        colors.add(getResources().getColor(R.color.yellow_color));
        colors.add(getResources().getColor(R.color.ebei666));
        colors.add(getResources().getColor(R.color.blue_light));
        colors.add(getResources().getColor(R.color.cyan_light));

        // One request body serves all four request kinds; the customer branch adds its extra
        // period fields to it before sending.
        SaleBoardBo saleBoardBo = new SaleBoardBo();
        saleBoardBo.setBusinessConfigId(businessConfigId);
        saleBoardBo.setStatisticYear(statisticYear);
        saleBoardBo.setStatisticQuarter(statisticQuarter);
        saleBoardBo.setStatisticMonth(statisticMonth);
        saleBoardBo.setDeptId(deptId);
        saleBoardBo.setUserId(userId);
        System.out.println("---------------------------" + year + timeTypeEnum + timeIndex);
        if (revenueType == 1) {
            RetrofitManager.getDefault().requestReceiptSellDetail(BeanToJsonUtil.toJson(saleBoardBo)).enqueue(new Callback<ReceiptSellDetailVo>() {
                @Override
                public void onResponse(Call<ReceiptSellDetailVo> call, Response<ReceiptSellDetailVo> response) {
                    // A response with no body or a code other than 200 leaves the previous charts
                    // and lists in place; for metrics 1 and 2 no message is shown either.
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            ReceiptSellDetailVo.ContentDTO content = response.body().getContent();
                            sellVODTOArrayList = content.getResultList();
                            // setNewData fills the current adapter, then initTopView replaces it
                            // with a new adapter whose layout matches the list size, such as the
                            // two-column grid for exactly two items.
                            saleStatisticsAdapter.setNewData(sellVODTOArrayList);
                            initTopView();
                            rateListDTOS = content.getRateList();
                            deptListDTOS = content.getDeptList();
                            salemanListDTOS = content.getSalemanList();

                            List<String> xValues = new ArrayList<>();
                            List<BigDecimal> yValues1 = new ArrayList<>();
                            List<Float> list1 = new ArrayList<>();
                            List<Float> list2 = new ArrayList<>();
                            List<List<Float>> yValues2 = new ArrayList<>();

                            // The x values are just the indexes "0", "1" and so on, while
                            // rateListDTOS itself goes to the chart manager. Each rate fraction
                            // becomes a percent for the line, and target and receipt amounts
                            // become the two bar series.
                            for (int i = 0; i < rateListDTOS.size(); i++) {
                                xValues.add(String.valueOf(i));
                                // Example: a rate of 0.85 becomes 85.00 on the rate line, while a
                                // target of 100000 and a receipt of 85000 become bars of 100000f
                                // and 85000f.
                                yValues1.add(rateListDTOS.get(i).getRate().multiply(new BigDecimal(100)));
                                list1.add(rateListDTOS.get(i).getTargetAmount().floatValue());
                                list2.add(rateListDTOS.get(i).getReceiptAmount().floatValue());
                            }
                            yValues2.add(list1);
                            yValues2.add(list2);

                            CombinedChartManager combinedChartManager = new CombinedChartManager(combinedChart);
                            combinedChartManager.showCombinedChart(revenueType, BusinessAchievementActivtiy.this, rateListDTOS, xValues, yValues2, yValues1, barNames, "业绩达成率", colors, colors);
                            // Clearing both horizontal charts makes initChart and initChart2 build
                            // new data sets, whose legend names and formatters fit the current
                            // metric, instead of reusing the previous metric's sets.
                            horizontalBarchart.setData(null);
                            horizontalBarchart2.setData(null);
                            // Only the first list argument is filled, so initChart takes its
                            // receipt and contract branch; the other three are null on purpose to
                            // steer the branch choice.
                            initChart(deptListDTOS, null, null, null);
                            initChart2(salemanListDTOS, null, null, null);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ReceiptSellDetailVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });

        } else if (revenueType == 2) {
            // Same flow as metric 1 but for contract income; the actual series reads
            // getContractAmount instead of getReceiptAmount.
            RetrofitManager.getDefault().requestReceiptContractDetail(BeanToJsonUtil.toJson(saleBoardBo)).enqueue(new Callback<ReceiptSellDetailVo>() {
                @Override
                public void onResponse(Call<ReceiptSellDetailVo> call, Response<ReceiptSellDetailVo> response) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            ReceiptSellDetailVo.ContentDTO content = response.body().getContent();
                            incomeVODTOList = content.getResultList();
                            contractStatisticsDetailAdapter.setNewData(incomeVODTOList);
                            initTopView();
                            rateListDTOS = content.getRateList();
                            deptListDTOS = content.getDeptList();
                            salemanListDTOS = content.getSalemanList();

                            List<String> xValues = new ArrayList<>();
                            List<BigDecimal> yValues1 = new ArrayList<>();
                            List<Float> list1 = new ArrayList<>();
                            List<Float> list2 = new ArrayList<>();
                            List<List<Float>> yValues2 = new ArrayList<>();

                            for (int i = 0; i < rateListDTOS.size(); i++) {
                                xValues.add(String.valueOf(i));
                                yValues1.add(rateListDTOS.get(i).getRate().multiply(new BigDecimal(100)));
                                list1.add(rateListDTOS.get(i).getTargetAmount().floatValue());
                                list2.add(rateListDTOS.get(i).getContractAmount().floatValue());
                            }
                            yValues2.add(list1);
                            yValues2.add(list2);

                            CombinedChartManager combinedChartManager = new CombinedChartManager(combinedChart);
                            combinedChartManager.showCombinedChart(revenueType, BusinessAchievementActivtiy.this, rateListDTOS, xValues, yValues2, yValues1, barNames, "业绩达成率", colors, colors);
                            horizontalBarchart.setData(null);
                            horizontalBarchart2.setData(null);
                            initChart(deptListDTOS, null, null, null);
                            initChart2(salemanListDTOS, null, null, null);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ReceiptSellDetailVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
        } else if (revenueType == 3 || revenueType == 4) {
            // Metrics 3 and 4 share one request; the response carries both amount and count data,
            // and revenueType picks which is drawn.
            RetrofitManager.getDefault().requestAddBusinessInfo(BeanToJsonUtil.toJson(saleBoardBo)).enqueue(new Callback<BusinessInfoVo>() {
                @Override
                public void onResponse(Call<BusinessInfoVo> call, Response<BusinessInfoVo> response) {
                    if (response.body() != null) {
                        // Unlike metrics 1 and 2, a non-200 code shows the server message for one
                        // second.
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            BusinessInfoVo.ContentDTO content = response.body().getContent();
                            addBusinessAmountCountDTOS = content.getAddBusinessAmountCount();
                            businessStatisticsDetailAdapter.setNewData(addBusinessAmountCountDTOS);
                            initTopView();

                            addBusinessOverviewDTOS = content.getAddBusinessOverview();
                            // Largest business amount across the overview rows, passed to the
                            // reserve adapter. Starting at 0 keeps it at 0 when all amounts are 0
                            // or the list is empty. Example: amounts 5, 12 and 8 give 12, since
                            // compareTo returns -1 only while max is smaller.
                            BigDecimal max = new BigDecimal(0);
                            for (int i = 0; i < addBusinessOverviewDTOS.size(); i++) {
                                if (max.compareTo(addBusinessOverviewDTOS.get(i).getBusinessAmount()) == -1) {
                                    max = addBusinessOverviewDTOS.get(i).getBusinessAmount();
                                }
                            }
                            // The reserve adapter is rebuilt on every response so it receives the
                            // new list and its maximum together.
                            businessAmountReserveAdapter = new BusinessAmountReserveAdapter(R.layout.item_business_reserve_recycle, addBusinessOverviewDTOS, BusinessAchievementActivtiy.this, max);
                            RecyclerUtil.getRecyclerVerticalNoScroll(rvBusinessReserve, BusinessAchievementActivtiy.this).setAdapter(businessAmountReserveAdapter);

                            addBusinessYearQuarterMonthDTOArrayList = content.getAddBusinessYearQuarterMonth();
                            List<String> xValues = new ArrayList<>();
                            List<BigDecimal> yValues1 = new ArrayList<>();
                            List<Float> list1 = new ArrayList<>();
                            List<Float> list2 = new ArrayList<>();
                            List<List<Float>> yValues2 = new ArrayList<>();

                            for (int i = 0; i < addBusinessYearQuarterMonthDTOArrayList.size(); i++) {
                                xValues.add(String.valueOf(i));
                                // Metric 3 plots amount rate, target amount and business amount;
                                // metric 4 plots count rate, target count and business count.
                                // Missing values become 0 so every x index has a point in all
                                // three series.
                                if (revenueType == 3) {
                                    if (addBusinessYearQuarterMonthDTOArrayList.get(i).getAmountRate()!= null) {
                                        yValues1.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getAmountRate().multiply(new BigDecimal(100)));
                                    }else {
                                        yValues1.add(new BigDecimal(0));
                                    }
                                    if( addBusinessYearQuarterMonthDTOArrayList.get(i).getTargetAmount()!=null) {
                                        list1.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getTargetAmount().floatValue());
                                    }else {
                                        list1.add(0f);
                                    }
                                    if(addBusinessYearQuarterMonthDTOArrayList.get(i).getBusinessAmount()!=null) {
                                        list2.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getBusinessAmount().floatValue());
                                    }else {
                                        list2.add(0f);
                                    }
                                } else {
                                    if (addBusinessYearQuarterMonthDTOArrayList.get(i).getCountRate()!= null) {
                                        yValues1.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getCountRate().multiply(new BigDecimal(100)));
                                    }else {
                                        yValues1.add(new BigDecimal(0));
                                    }
                                    if(addBusinessYearQuarterMonthDTOArrayList.get(i).getTargetCount()!=null) {
                                        list1.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getTargetCount().floatValue());
                                    }else {
                                        list1.add(0f);
                                    }
                                    if(addBusinessYearQuarterMonthDTOArrayList.get(i).getBusinessCount()!=null) {
                                        list2.add(addBusinessYearQuarterMonthDTOArrayList.get(i).getBusinessCount().floatValue());
                                    }else {
                                        list2.add(0f);
                                    }
                                }
                            }

                            yValues2.add(list1);
                            yValues2.add(list2);

                            CombinedBusinessChartManager combinedChartManager = new CombinedBusinessChartManager(combinedChart);
                            combinedChartManager.showCombinedChart(revenueType, BusinessAchievementActivtiy.this, addBusinessYearQuarterMonthDTOArrayList, xValues, yValues2, yValues1, barNames, "业绩达成率", colors, colors);

                            // The department and user blocks may be absent; then these fields keep
                            // the lists from the previous response.
                            if (content.getBusinessDeptInfo() != null) {
                                businessDeptAmountListDTOS = content.getBusinessDeptInfo().getBusinessAmountList();
                                businessCountListDTOS = content.getBusinessDeptInfo().getBusinessCountList();
                            }
                            if (content.getBusinessUserInfo() != null) {
                                businessUserAmountListDTOXES = content.getBusinessUserInfo().getBusinessAmountList();
                                businessCountListDTOXES = content.getBusinessUserInfo().getBusinessCountList();
                            }
                            horizontalBarchart.setData(null);
                            horizontalBarchart2.setData(null);
                            // Metric 3 passes amount lists and metric 4 count lists, in the
                            // argument positions that initChart and initChart2 test for those
                            // branches.
                            if (revenueType == 3) {
                                initChart(null, businessDeptAmountListDTOS, null, null);
                                initChart2(null, businessUserAmountListDTOXES, null, null);
                            } else {
                                initChart(null, null, businessCountListDTOS, null);
                                initChart2(null, null, businessCountListDTOXES, null);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BusinessInfoVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
        } else if (revenueType == 5 || revenueType == 6 || revenueType == 7) {
            // Customer statistics take a year with one period type and index instead of separate
            // quarter and month fields, so those are derived here.
            yyyy = statisticYear;
            // Month takes precedence over quarter, as the label shows it. Both empty gives YEAR
            // with index "1". Month "7" gives MONTH "7" even when quarter "3" is also set.
            // Otherwise quarter "3" gives QUARTER "3".
            if ((statisticQuarter == null || statisticQuarter.isEmpty()) && (statisticMonth == null || statisticMonth.isEmpty())) {
                timeTypeEnum = "YEAR";
                timeIndex = "1";
            } else {
                if (statisticMonth != null && !statisticMonth.isEmpty()) {
                    timeTypeEnum = "MONTH";
                    timeIndex = statisticMonth;
                } else if (!statisticQuarter.isEmpty()) {
                    timeTypeEnum = "QUARTER";
                    timeIndex = statisticQuarter;
                }
            }
            saleBoardBo.setYyyy(yyyy);
            saleBoardBo.setTimeTypeEnum(timeTypeEnum);
            saleBoardBo.setTimeIndex(timeIndex);
            // The user filter is sent as a one-element list holding the current userId.
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            saleBoardBo.setUserIds(userIds);
            // Each of the three customer metrics maps to its own statistics kind; the request is
            // otherwise identical.
            switch (revenueType) {
                case 5:
                    statisticsTypeEnum = "NEW_CUSTOMER";
                    break;
                case 6:
                    statisticsTypeEnum = "FOLLOW";
                    break;
                case 7:
                    statisticsTypeEnum = "VISIT";
                    break;
            }
            saleBoardBo.setStatisticsTypeEnum(statisticsTypeEnum);

            RetrofitManager.getDefault().requestCustomerStatistics(BeanToJsonUtil.toJson(saleBoardBo)).enqueue(new Callback<CustomerStatisticsVo>() {
                @Override
                public void onResponse(Call<CustomerStatisticsVo> call, Response<CustomerStatisticsVo> response) {
                    if (response.body() != null) {
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);

                        } else {
                            CustomerStatisticsVo.ContentDTO content = response.body().getContent();
                            CustomerStatisticsVo.ContentDTO.CoverVODTO coverVO = content.getCoverVO();
                            // The cover percent is a fraction; multiplying by 100 and casting to
                            // int truncates, so 0.4567 gives progress 45.
                            int percent = (int) (coverVO.getCurrentCoverInfo().getCoverPercent() * 100.0);
                            gradienRelative.setProgress(percent);
                            // The chain ratio is shown as a percent string built from a double, so
                            // 0.5 gives "50.0%".
                            tvRelativeRatio.setText(coverVO.getChainRelativeRatio().doubleValue() * 100.0 + "%");
                            addCountStatisticsVODTOS = content.getAddCountStatisticsVO();
                            customerStatisticsDetailAdapter.setNewData(addCountStatisticsVODTOS);
                            initTopView();
                            addCountStageStatisticsVOSDTOS = content.getAddCountStageStatisticsVOS();
                            List<String> xValues = new ArrayList<>();
                            List<BigDecimal> yValues1 = new ArrayList<>();
                            List<Float> list1 = new ArrayList<>();
                            List<Float> list2 = new ArrayList<>();
                            List<List<Float>> yValues2 = new ArrayList<>();

                            // Same three series as the business branch, built from complete
                            // percent, target count and added count, with missing values drawn as
                            // 0.
                            for (int i = 0; i < addCountStageStatisticsVOSDTOS.size(); i++) {
                                xValues.add(String.valueOf(i));
                                if (addCountStageStatisticsVOSDTOS.get(i).getCompletePercent() != null) {
                                    yValues1.add(addCountStageStatisticsVOSDTOS.get(i).getCompletePercent().multiply(new BigDecimal(100)));
                                } else {
                                    yValues1.add(new BigDecimal(0));
                                }
                                if (addCountStageStatisticsVOSDTOS.get(i).getTargetCount() != null) {
                                    list1.add(addCountStageStatisticsVOSDTOS.get(i).getTargetCount().floatValue());
                                } else {
                                    list1.add(0f);
                                }
                                if (addCountStageStatisticsVOSDTOS.get(i).getAddCount() != null) {
                                    list2.add(addCountStageStatisticsVOSDTOS.get(i).getAddCount().floatValue());
                                } else {
                                    list2.add(0f);
                                }
                            }
                            yValues2.add(list1);
                            yValues2.add(list2);

                            CombinedCustomerBusinessChartManager combinedChartManager = new CombinedCustomerBusinessChartManager(combinedChart);
                            combinedChartManager.showCombinedChart(revenueType, BusinessAchievementActivtiy.this, addCountStageStatisticsVOSDTOS, xValues, yValues2, yValues1, barNames, "业绩达成率", colors, colors);
                            deptAddCountStatisticsVOSDTOS = content.getDeptAddCountStatisticsVOS();
                            userAddCountStatisticsVOSDTOS = content.getUserAddCountStatisticsVOS();
                            horizontalBarchart.setData(null);
                            horizontalBarchart2.setData(null);
                            // The department and user lists go in the fourth argument, which
                            // selects the customer-count branch of each horizontal chart.
                            initChart(null, null, null, deptAddCountStatisticsVOSDTOS);
                            initChart2(null, null, null, userAddCountStatisticsVOSDTOS);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomerStatisticsVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
        }
    }

    /**
     * Draws target and actual bars per department on horizontalBarchart. One of the four lists is
     * expected to be non-null; the first non-empty one picks the axis labels and tap marker, and
     * the first non-null one picks the bar data. Bars use the list index as x, so entry i, its
     * label and its marker all refer to list element i.
     */
    private void initChart(List<ReceiptSellDetailVo.ContentDTO.DeptListDTO> deptListDTOS, List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessAmountListDTO> businessAmountListDTOS, List<BusinessInfoVo.ContentDTO.BusinessDeptInfoDTO.BusinessCountListDTO> businessCountListDTOS, List<CustomerStatisticsVo.ContentDTO.DeptAddCountStatisticsVOSDTO> deptAddCountStatisticsVOSDTOS) {
        horizontalBarchart.setDrawBarShadow(false);
        horizontalBarchart.setDrawValueAboveBar(true);
        horizontalBarchart.getDescription().setEnabled(false);
        horizontalBarchart.setMaxVisibleValueCount(60);
        horizontalBarchart.setPinchZoom(false);
        horizontalBarchart.setDrawGridBackground(false);
        // The left axis is hidden, so the value scale comes from the right axis configured below.
        horizontalBarchart.getAxisLeft().setEnabled(false);
        horizontalBarchart.setDragEnabled(false);
        horizontalBarchart.setScaleEnabled(false);
        horizontalBarchart.setPinchZoom(true);

        XAxis xAxis = horizontalBarchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(0f);
        // The section is shown first and hidden again only when every list is null or empty, so an
        // empty response hides it rather than showing an empty chart.
        linSubordinate.setVisibility(View.VISIBLE);
        if (deptListDTOS != null && deptListDTOS.size() > 0) {
            xAxis.setValueFormatter(new HorizontalMonthXYValueFormatter(deptListDTOS));
            XYHorizontalMarkerView xyAxisBarMarkerView = new XYHorizontalMarkerView(revenueType, this, deptListDTOS);
            xyAxisBarMarkerView.setChartView(horizontalBarchart);
            horizontalBarchart.setMarker(xyAxisBarMarkerView);
        } else if (businessAmountListDTOS != null && businessAmountListDTOS.size() > 0) {
            xAxis.setValueFormatter(new HorizontalBusinessAmountXYValueFormatter(businessAmountListDTOS));
            HorizontalBusinessAmountMarkerView horizontalBusinessAmountMarkerView = new HorizontalBusinessAmountMarkerView(revenueType, this, businessAmountListDTOS);
            horizontalBusinessAmountMarkerView.setChartView(horizontalBarchart);
            horizontalBarchart.setMarker(horizontalBusinessAmountMarkerView);
        } else if (businessCountListDTOS != null && businessCountListDTOS.size() > 0) {
            xAxis.setValueFormatter(new HorizontalBusinessCountXYValueFormatter(businessCountListDTOS));
            HorizontalBusinessCountMarkerView horizontalBusinessCountMarkerView = new HorizontalBusinessCountMarkerView(revenueType, this, businessCountListDTOS);
            horizontalBusinessCountMarkerView.setChartView(horizontalBarchart);
            horizontalBarchart.setMarker(horizontalBusinessCountMarkerView);
        } else if (deptAddCountStatisticsVOSDTOS != null && deptAddCountStatisticsVOSDTOS.size() > 0) {
            xAxis.setValueFormatter(new HorizontalCustomerCountXYValueFormatter(deptAddCountStatisticsVOSDTOS));
            HorizontalCustomerCountMarkerView horizontalCustomerCountMarkerView = new HorizontalCustomerCountMarkerView(revenueType, this, deptAddCountStatisticsVOSDTOS);
            horizontalCustomerCountMarkerView.setChartView(horizontalBarchart);
            horizontalBarchart.setMarker(horizontalCustomerCountMarkerView);
        } else {
            linSubordinate.setVisibility(View.GONE);
        }
        YAxis leftAxis = horizontalBarchart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Both value axes start at 0 so all bars share a zero base.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = horizontalBarchart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        // Amount metrics 1 to 3 label the value axis with a unit suffix; count metrics have none.
        if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
            rightAxis.setValueFormatter(new FloatXYValueFormatter("万"));
        } else {
            rightAxis.setValueFormatter(new IntXYValueFormatter(""));
        }


        horizontalBarchart.setFitBars(true);
        horizontalBarchart.animateY(1000);

        Legend l = horizontalBarchart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setXEntrySpace(20f);
        l.setYEntrySpace(0f);
        l.setYOffset(15);
        l.setDrawInside(false);
        l.setFormSize(8f);

        // yVals1 holds targets and yVals2 actual values; both lists get one entry per index, as
        // groupBars needs equal-length sets.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // For receipts, contracts and business data every department is plotted; only the customer
        // branch below caps the count at five.
        if (deptListDTOS != null) {
            for (int i = 0; i < deptListDTOS.size(); i++) {
                float val1 = deptListDTOS.get(i).getTargetAmount() == null ? 0f : deptListDTOS.get(i).getTargetAmount().floatValue();
                // Tab 2 plots contract income, as its legend and marker say; tab 1 plots receipts.
                BigDecimal actual = revenueType == 2 ? deptListDTOS.get(i).getContractAmount() : deptListDTOS.get(i).getReceiptAmount();
                float val2 = actual == null ? 0f : actual.floatValue();
                yVals1.add(new BarEntry(i, val1));
                yVals2.add(new BarEntry(i, val2));
            }
        } else if (businessAmountListDTOS != null || businessCountListDTOS != null) {
            if (revenueType == 3) {
                for (int i = 0; i < businessAmountListDTOS.size(); i++) {
                    float val1 = businessAmountListDTOS.get(i).getTargetAmount() == null ? 0f : businessAmountListDTOS.get(i).getTargetAmount().floatValue();
                    float val2 = businessAmountListDTOS.get(i).getBusinessAmount() == null ? 0f : businessAmountListDTOS.get(i).getBusinessAmount().floatValue();
                    yVals1.add(new BarEntry(i, val1));
                    yVals2.add(new BarEntry(i, val2));
                }
            } else {
                for (int i = 0; i < businessCountListDTOS.size(); i++) {
                    float val1 = businessCountListDTOS.get(i).getTargetCount() == null ? 0f : businessCountListDTOS.get(i).getTargetCount().floatValue();
                    float val2 = businessCountListDTOS.get(i).getBusinessCount() == null ? 0f : businessCountListDTOS.get(i).getBusinessCount().floatValue();
                    yVals1.add(new BarEntry(i, val1));
                    yVals2.add(new BarEntry(i, val2));
                }
            }

        } else if (deptAddCountStatisticsVOSDTOS != null) {
            // At most the first five departments are plotted. Example: 8 entries give 5 groups, 3
            // entries give 3.
            int jishu = deptAddCountStatisticsVOSDTOS.size() > 5 ? 5 : deptAddCountStatisticsVOSDTOS.size();
            for (int i = 0; i < jishu; i++) {
                float val1 = deptAddCountStatisticsVOSDTOS.get(i).getTargetCount() == null ? 0f : deptAddCountStatisticsVOSDTOS.get(i).getTargetCount().floatValue();
                float val2 = deptAddCountStatisticsVOSDTOS.get(i).getAddCount() == null ? 0f : deptAddCountStatisticsVOSDTOS.get(i).getAddCount().floatValue();
                yVals1.add(new BarEntry(i, val1));
                yVals2.add(new BarEntry(i, val2));
            }
        }

        // When the chart already holds data, the two existing sets are refilled in place, set 0
        // with targets and set 1 with actuals. addData clears the chart before calling, so its
        // calls go to the build branch below.
        if (horizontalBarchart.getData() != null && horizontalBarchart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) horizontalBarchart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) horizontalBarchart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            horizontalBarchart.getData().notifyDataChanged();
            horizontalBarchart.notifyDataSetChanged();
        } else {
            // Legend names per metric mirror the barNames that addData builds for the combined
            // chart.
            BarDataSet set1, set2;
            if (revenueType == 1) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "到款金额");

            } else if (revenueType == 2) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "合同金额");

            } else if (revenueType == 3) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "商机金额");

            } else if (revenueType == 4) {
                set1 = new BarDataSet(yVals1, "目标数量");
                set2 = new BarDataSet(yVals2, "商机数量");

            } else if (revenueType == 5) {
                set1 = new BarDataSet(yVals1, "目标数量");
                set2 = new BarDataSet(yVals2, "新增客户数");

            } else if (revenueType == 6) {
                set1 = new BarDataSet(yVals1, "目标次数");
                set2 = new BarDataSet(yVals2, "跟进次数");

            } else if (revenueType == 7) {
                set1 = new BarDataSet(yVals1, "目标次数");
                set2 = new BarDataSet(yVals2, "拜访次数");

            } else {
                set1 = null;
                set2 = null;
            }

            // Targets use the lighter blue and actual values the darker blue; value text uses the
            // darker blue for both.
            set1.setColor(getResources().getColor(R.color.blue_light_color));
            set2.setColor(getResources().getColor(R.color.blue_color));
            if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
                set1.setValueFormatter(new CentValueFormatter("万元"));
                set2.setValueFormatter(new CentValueFormatter("万元"));
            } else {
                set1.setValueFormatter(new CentValueFormatter(""));
                set2.setValueFormatter(new CentValueFormatter(""));
            }
            set1.setValueTextColor(getResources().getColor(R.color.blue_color));
            set2.setValueTextColor(getResources().getColor(R.color.blue_color));

            // With bar width 0.2, bar space 0.1 and group space 0.4, each group takes 2 × (0.2 +
            // 0.1) + 0.4 = 1.0 x units. Starting at -0.5, group i spans i - 0.5 to i + 0.5 and is
            // centered on index i, where the formatter puts the label for element i.
            BarData data = new BarData(set1, set2);
            data.setValueTextSize(10f);
            data.setBarWidth(0.2f);
            data.groupBars(-0.5f, 0.4f, 0.1f);
            horizontalBarchart.setData(data);
            // One label per group, and axis limits from -0.5 to size - 0.5 match the group spans.
            // Example: 3 departments give a range of -0.5 to 2.5.
            xAxis.setLabelCount(yVals1.size());
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((float) (yVals1.size() - 0.5));
        }
    }

    /**
     * Same as initChart but for people on horizontalBarchart2, with yellow bars and every branch
     * capped at the first five people. The four lists mirror initChart's arguments: the first
     * non-empty one picks labels and marker, the first non-null one picks the bar data.
     */
    private void initChart2(List<ReceiptSellDetailVo.ContentDTO.SalemanListDTO> salemanListDTOS, List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessAmountListDTOX> businessAmountListDTOXES, List<BusinessInfoVo.ContentDTO.BusinessUserInfoDTO.BusinessCountListDTOX> businessCountListDTOXES, List<CustomerStatisticsVo.ContentDTO.UserAddCountStatisticsVOSDTO> userAddCountStatisticsVOSDTOS) {
        horizontalBarchart2.setDrawBarShadow(false);
        horizontalBarchart2.setDrawValueAboveBar(true);
        horizontalBarchart2.getDescription().setEnabled(false);
        horizontalBarchart2.setMaxVisibleValueCount(60);
        horizontalBarchart2.setPinchZoom(false);
        horizontalBarchart2.setDrawGridBackground(false);
        horizontalBarchart2.getAxisLeft().setEnabled(false);
        horizontalBarchart2.setDragEnabled(false);
        horizontalBarchart2.setScaleEnabled(false);
        horizontalBarchart2.setPinchZoom(true);

        XAxis xAxis = horizontalBarchart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        // The people section is hidden when every list is null or empty.
        linDepartment.setVisibility(View.VISIBLE);
        if (salemanListDTOS != null && salemanListDTOS.size() > 0) {
            xAxis.setValueFormatter(new Horizontal2MonthXYValueFormatter(salemanListDTOS));
            XYHorizontal2MarkerView xyAxisBarMarkerView = new XYHorizontal2MarkerView(revenueType, this, salemanListDTOS);
            xyAxisBarMarkerView.setChartView(horizontalBarchart2);
            horizontalBarchart2.setMarker(xyAxisBarMarkerView);
        } else if (businessAmountListDTOXES != null && businessAmountListDTOXES.size() > 0) {
            xAxis.setValueFormatter(new Horizontal2BusinessAmountXYValueFormatter(businessAmountListDTOXES));
            XYHorizontal2BusinessMarkerView xyHorizontal2BusinessMarkerView = new XYHorizontal2BusinessMarkerView(revenueType, this, businessAmountListDTOXES);
            xyHorizontal2BusinessMarkerView.setChartView(horizontalBarchart2);
            horizontalBarchart2.setMarker(xyHorizontal2BusinessMarkerView);

        } else if (businessCountListDTOXES != null && businessCountListDTOXES.size() > 0) {
            xAxis.setValueFormatter(new Horizontal2BusinessCountXYValueFormatter(businessCountListDTOXES));
            XYHorizontal2BusinessCountMarkerView xyHorizontal2BusinessCountMarkerView = new XYHorizontal2BusinessCountMarkerView(revenueType, this, businessCountListDTOXES);
            xyHorizontal2BusinessCountMarkerView.setChartView(horizontalBarchart2);
            horizontalBarchart2.setMarker(xyHorizontal2BusinessCountMarkerView);
        } else if (userAddCountStatisticsVOSDTOS != null && userAddCountStatisticsVOSDTOS.size() > 0) {
            xAxis.setValueFormatter(new Horizontal2CustomerCountXYValueFormatter(userAddCountStatisticsVOSDTOS));
            XYHorizontal2CustomerCountMarkerView xyHorizontal2CustomerCountMarkerView = new XYHorizontal2CustomerCountMarkerView(revenueType, this, userAddCountStatisticsVOSDTOS);
            xyHorizontal2CustomerCountMarkerView.setChartView(horizontalBarchart2);
            horizontalBarchart2.setMarker(xyHorizontal2CustomerCountMarkerView);
        } else {
            linDepartment.setVisibility(View.GONE);
        }
        YAxis leftAxis = horizontalBarchart2.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = horizontalBarchart2.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        // Amount metrics label the value axis with the unit suffix; count metrics have no suffix.
        if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
            rightAxis.setValueFormatter(new IntXYValueFormatter("万"));
        } else {
            rightAxis.setValueFormatter(new IntXYValueFormatter(""));
        }


        horizontalBarchart2.setFitBars(true);
        horizontalBarchart2.animateY(1000);

        Legend l = horizontalBarchart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setXEntrySpace(20f);
        l.setYEntrySpace(0f);
        l.setYOffset(15);
        l.setDrawInside(false);
        l.setFormSize(8f);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        if (salemanListDTOS != null) {
            // At most the first five salespeople are plotted; with 8 people only indexes 0 to 4
            // are drawn and the label count below is 5.
            int jishu = salemanListDTOS.size() > 5 ? 5 : salemanListDTOS.size();
            for (int i = 0; i < jishu; i++) {
                float val1 = salemanListDTOS.get(i).getTargetAmount() == null ? 0f : salemanListDTOS.get(i).getTargetAmount().floatValue();
                // Tab 2 plots contract income, as its legend and marker say; tab 1 plots receipts.
                BigDecimal actual = revenueType == 2 ? salemanListDTOS.get(i).getContractAmount() : salemanListDTOS.get(i).getReceiptAmount();
                float val2 = actual == null ? 0f : actual.floatValue();
                yVals1.add(new BarEntry(i, val1));
                yVals2.add(new BarEntry(i, val2));
            }
        } else if (businessAmountListDTOXES != null || businessCountListDTOXES != null) {
            if (revenueType == 3) {
                int jishu = businessAmountListDTOXES.size() > 5 ? 5 : businessAmountListDTOXES.size();
                for (int i = 0; i < jishu; i++) {
                    float val1 = businessAmountListDTOXES.get(i).getTargetAmount() == null ? 0f : businessAmountListDTOXES.get(i).getTargetAmount().floatValue();
                    float val2 = businessAmountListDTOXES.get(i).getBusinessAmount() == null ? 0f : businessAmountListDTOXES.get(i).getBusinessAmount().floatValue();
                    yVals1.add(new BarEntry(i, val1));
                    yVals2.add(new BarEntry(i, val2));
                }
            } else {
                int jishu = businessCountListDTOXES.size() > 5 ? 5 : businessCountListDTOXES.size();
                for (int i = 0; i < jishu; i++) {
                    float val1 = businessCountListDTOXES.get(i).getTargetCount() == null ? 0f : businessCountListDTOXES.get(i).getTargetCount().floatValue();
                    float val2 = businessCountListDTOXES.get(i).getBusinessCount() == null ? 0f : businessCountListDTOXES.get(i).getBusinessCount().floatValue();
                    yVals1.add(new BarEntry(i, val1));
                    yVals2.add(new BarEntry(i, val2));
                }
            }

        } else if (userAddCountStatisticsVOSDTOS != null) {
            int jishu = userAddCountStatisticsVOSDTOS.size() > 5 ? 5 : userAddCountStatisticsVOSDTOS.size();
            for (int i = 0; i < jishu; i++) {
                float val1 = userAddCountStatisticsVOSDTOS.get(i).getTargetCount() == null ? 0f : userAddCountStatisticsVOSDTOS.get(i).getTargetCount().floatValue();
                float val2 = userAddCountStatisticsVOSDTOS.get(i).getAddCount() == null ? 0f : userAddCountStatisticsVOSDTOS.get(i).getAddCount().floatValue();
                yVals1.add(new BarEntry(i, val1));
                yVals2.add(new BarEntry(i, val2));
            }
        }

        if (horizontalBarchart2.getData() != null && horizontalBarchart2.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) horizontalBarchart2.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) horizontalBarchart2.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            horizontalBarchart2.getData().notifyDataChanged();
            horizontalBarchart2.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
            if (revenueType == 1) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "到款金额");

            } else if (revenueType == 2) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "合同金额");

            } else if (revenueType == 3) {
                set1 = new BarDataSet(yVals1, "目标金额");
                set2 = new BarDataSet(yVals2, "商机金额");

            } else if (revenueType == 4) {
                set1 = new BarDataSet(yVals1, "目标数量");
                set2 = new BarDataSet(yVals2, "商机数量");

            } else if (revenueType == 5) {
                set1 = new BarDataSet(yVals1, "目标数量");
                set2 = new BarDataSet(yVals2, "新增客户数");

            } else if (revenueType == 6) {
                set1 = new BarDataSet(yVals1, "目标次数");
                set2 = new BarDataSet(yVals2, "跟进次数");

            } else if (revenueType == 7) {
                set1 = new BarDataSet(yVals1, "目标次数");
                set2 = new BarDataSet(yVals2, "拜访次数");

            } else {
                set1 = null;
                set2 = null;
            }

            // People bars use the two yellow colors, targets first, which sets them apart from the
            // blue department chart.
            set1.setColor(this.getResources().getColor(R.color.yellow_barchart_color));
            set2.setColor(this.getResources().getColor(R.color.yellow_barchart));
            if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
                set1.setValueFormatter(new CentValueFormatter("万元"));
                set2.setValueFormatter(new CentValueFormatter("万元"));
            } else {
                set1.setValueFormatter(new CentValueFormatter(""));
                set2.setValueFormatter(new CentValueFormatter(""));
            }
            set1.setValueTextColor(this.getResources().getColor(R.color.yellow_barchart));
            set2.setValueTextColor(this.getResources().getColor(R.color.yellow_barchart));

            BarData data = new BarData(set1, set2);
            data.setValueTextSize(10f);
            data.setBarWidth(0.2f);
            // Same grouping math as initChart: each group is 1.0 x units wide and centered on its
            // index.
            data.groupBars(-0.5f, 0.4f, 0.1f);
            horizontalBarchart2.setData(data);
            xAxis.setLabelCount(yVals1.size());
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((float) (yVals1.size() - 0.5));
        }
    }

    /**
     * Fetches the user's authority info and sets the default scope before anything else loads.
     * requestBusinessConfigList is called only from this success path, so a failed or non-200
     * response leaves the screen without statistics.
     */
    private void initView() {
        RetrofitManager.getDefault().requestUserAuthInfo(BeanToJsonUtil.toJson(new SaleBoardBo())).enqueue(new Callback<AuthInfoVo>() {
            @Override
            public void onResponse(Call<AuthInfoVo> call, Response<AuthInfoVo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        AuthInfoVo.ContentDTO authInfoVo = response.body().getContent();
                        // Stores the isBusiness flag in shared preferences with a synchronous
                        // commit.
                        StorageUtils.getSharedPreferences().edit().putBoolean("isBusiness ", authInfoVo.isBusiness()).commit();
                        relRolesDTOS = authInfoVo.getRelRoles();
                        // level ends as the largest data-authority value among the roles. Example:
                        // roles with 1 and 3 give level 3; an empty role list leaves level at 0.
                        for (AuthInfoVo.ContentDTO.RelRolesDTO relRolesDTO : relRolesDTOS) {
                            if (level < relRolesDTO.getDataAuth()) {
                                level = relRolesDTO.getDataAuth();
                            }
                        }
                        // Levels 1 and 2 scope the board to the user personally, other levels to
                        // the user's department. The own-scope fields of the branch are stored
                        // every time, but the active deptId or userId is set only when no
                        // department or user was saved earlier, so a saved choice is kept.
                        if (level == 2 || level == 1) {
                            userId2 = authInfoVo.getUserId();
                            userName2 = authInfoVo.getUserRealName();
                            if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                userId = authInfoVo.getUserId();
                                userName = authInfoVo.getUserRealName();
                                if (!TextUtils.isEmpty(userName2)) {
                                    tvDepart.setText(userName2);
                                }
                            }
                        } else {
                            deptName2 = authInfoVo.getDeptName();
                            deptId2 = authInfoVo.getDeptId();
                            if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                deptName = authInfoVo.getDeptName();
                                deptId = authInfoVo.getDeptId();
                                if (!TextUtils.isEmpty(deptName2)) {
                                    tvDepart.setText(deptName2);
                                }
                            }
                        }
                        // Loading the business list next keeps the order: scope first, then
                        // business line and time, then statistics.
                        requestBusinessConfigList();

                    }
                }
            }

            @Override
            public void onFailure(Call<AuthInfoVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    /**
     * Rebuilds the four summary lists from the current fields, choosing layout by size: more than
     * two items use a horizontal scroller, exactly two a two-column grid, and zero or one a
     * vertical list with a third item layout. A new adapter replaces the old one each time, so
     * each adapter field refers to the adapter on screen.
     */
    private void initTopView() {
        //销售收入
        if (sellVODTOArrayList.size() > 2) {
            saleStatisticsAdapter = new SaleStatisticsDetailAdapter(R.layout.item_salestatistics_recycle, sellVODTOArrayList, this);
            RecyclerUtil.getRecyclerHorizontal(rvSaleStatistics, this).setAdapter(saleStatisticsAdapter);
        } else if (sellVODTOArrayList.size() > 1) {
            saleStatisticsAdapter = new SaleStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_two, sellVODTOArrayList, this);
            GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvSaleStatistics.setLayoutManager(manager);
            rvSaleStatistics.setAdapter(saleStatisticsAdapter);
        } else {
            saleStatisticsAdapter = new SaleStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_three, sellVODTOArrayList, this);
            RecyclerUtil.getRecyclerVertical(rvSaleStatistics, this).setAdapter(saleStatisticsAdapter);
        }

        //合同收入
        if (incomeVODTOList.size() > 2) {
            contractStatisticsDetailAdapter = new ContractStatisticsDetailAdapter(R.layout.item_salestatistics_recycle, incomeVODTOList, this);
            RecyclerUtil.getRecyclerHorizontal(rvContractStatistics, this).setAdapter(contractStatisticsDetailAdapter);
        } else if (incomeVODTOList.size() > 1) {
            contractStatisticsDetailAdapter = new ContractStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_two, incomeVODTOList, this);
            GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvContractStatistics.setLayoutManager(manager);
            rvContractStatistics.setAdapter(contractStatisticsDetailAdapter);
        } else {
            contractStatisticsDetailAdapter = new ContractStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_three, incomeVODTOList, this);
            RecyclerUtil.getRecyclerVertical(rvContractStatistics, this).setAdapter(contractStatisticsDetailAdapter);
        }
        //商机
        if (addBusinessAmountCountDTOS.size() > 2) {
            businessStatisticsDetailAdapter = new BusinessStatisticsDetailAdapter(R.layout.item_salestatistics_recycle, addBusinessAmountCountDTOS, this, revenueType);
            RecyclerUtil.getRecyclerHorizontal(rvBusiness, this).setAdapter(businessStatisticsDetailAdapter);
        } else if (addBusinessAmountCountDTOS.size() > 1) {
            businessStatisticsDetailAdapter = new BusinessStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_two, addBusinessAmountCountDTOS, this, revenueType);
            GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvBusiness.setLayoutManager(manager);
            rvBusiness.setAdapter(businessStatisticsDetailAdapter);

        } else {
            businessStatisticsDetailAdapter = new BusinessStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_three, addBusinessAmountCountDTOS, this, revenueType);
            RecyclerUtil.getRecyclerVertical(rvBusiness, this).setAdapter(businessStatisticsDetailAdapter);
        }
        //新增客户数
        if (addCountStatisticsVODTOS.size() > 2) {
            customerStatisticsDetailAdapter = new CustomerStatisticsDetailAdapter(R.layout.item_salestatistics_recycle, addCountStatisticsVODTOS, this, revenueType);
            RecyclerUtil.getRecyclerHorizontal(rvCustomer, this).setAdapter(customerStatisticsDetailAdapter);
        } else if (addCountStatisticsVODTOS.size() > 1) {
            customerStatisticsDetailAdapter = new CustomerStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_two, addCountStatisticsVODTOS, this, revenueType);
            GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvCustomer.setLayoutManager(manager);
            rvCustomer.setAdapter(customerStatisticsDetailAdapter);
        } else {
            customerStatisticsDetailAdapter = new CustomerStatisticsDetailAdapter(R.layout.item_salestatistics_recycle_three, addCountStatisticsVODTOS, this, revenueType);
            RecyclerUtil.getRecyclerVertical(rvCustomer, this).setAdapter(customerStatisticsDetailAdapter);
        }
    }

    /**
     * Handles the back button, help icons, tabs, the result/process dropdown and the business,
     * time and organization filters. Help icons set popContent before popWindow2 shows it; tabs
     * set revenueType and reload.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_question, R.id.lin_result_tab1, R.id.lin_result_tab2, R.id.lin_performance_tab1,
            R.id.lin_performance_tab2, R.id.lin_performance_tab3, R.id.lin_performance_tab4, R.id.lin_performance_tab5,
            R.id.lin_performance_develop, R.id.lin_business, R.id.lin_time, R.id.lin_organization, R.id.iv_user_question,
            R.id.iv_dept_question, R.id.iv_new_customer_rate, R.id.iv_contract_question, R.id.iv_sale_question, R.id.iv_business_survey_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sale_question:
                popContent = getResources().getString(R.string.sale_question);
                popWindow2(v);
                break;
            case R.id.iv_contract_question:
                popContent = getResources().getString(R.string.contract_question);
                popWindow2(v);
                break;
            // This icon's help text depends on the metric, with one string per revenueType from 1
            // to 7; any other value shows nothing.
            case R.id.iv_user_question:
                switch (revenueType) {
                    case 1:
                        popContent = getResources().getString(R.string.sale_dept);
                        popWindow2(v);
                        break;
                    case 2:
                        popContent = getResources().getString(R.string.contract_question_dept);
                        popWindow2(v);
                        break;
                    case 3:
                        popContent = getResources().getString(R.string.business_dept_price);
                        popWindow2(v);
                        break;
                    case 4:
                        popContent = getResources().getString(R.string.business_dept_count);
                        popWindow2(v);
                        break;
                    case 5:
                        popContent = getResources().getString(R.string.new_dept_customer);
                        popWindow2(v);
                        break;
                    case 6:
                        popContent = getResources().getString(R.string.follow_up_dept);
                        popWindow2(v);
                        break;
                    case 7:
                        popContent = getResources().getString(R.string.sign_dept);
                        popWindow2(v);
                        break;
                }
                break;
            // Same per-metric choice for the second help icon, each metric with its own string.
            case R.id.iv_dept_question:
                switch (revenueType) {
                    case 1:
                        popContent = getResources().getString(R.string.sale_xj);
                        popWindow2(v);
                        break;
                    case 2:
                        popContent = getResources().getString(R.string.contract_question_xj);
                        popWindow2(v);
                        break;
                    case 3:
                        popContent = getResources().getString(R.string.business_xj_price);
                        popWindow2(v);
                        break;
                    case 4:
                        popContent = getResources().getString(R.string.business_xj_count);
                        popWindow2(v);
                        break;
                    case 5:
                        popContent = getResources().getString(R.string.new_xj_customer);
                        popWindow2(v);
                        break;
                    case 6:
                        popContent = getResources().getString(R.string.follow_up_xj);
                        popWindow2(v);
                        break;
                    case 7:
                        popContent = getResources().getString(R.string.sign_xj);
                        popWindow2(v);
                        break;
                }
                break;
            // The header help icon has text only for process metrics 3 to 7; in result mode
            // refreshView hides the icon.
            case R.id.iv_question:
                if (revenueType == 3) {
                    popContent = getResources().getString(R.string.business_price);
                    popWindow2(v);
                } else if (revenueType == 4) {
                    popContent = getResources().getString(R.string.business_count);
                    popWindow2(v);
                } else if (revenueType == 5) {
                    popContent = getResources().getString(R.string.new_customer);
                    popWindow2(v);
                } else if (revenueType == 6) {
                    popContent = getResources().getString(R.string.follow_up);
                    popWindow2(v);
                } else if (revenueType == 7) {
                    popContent = getResources().getString(R.string.sign);
                    popWindow2(v);
                }
                break;
            case R.id.iv_new_customer_rate:
                popContent = getResources().getString(R.string.new_customer_rate);
                popWindow2(v);
                break;
            case R.id.iv_business_survey_question:
                popContent = getResources().getString(R.string.business_gailan);
                popWindow2(v);
                break;
            // Result tabs map to metrics 1 and 2, and performance tabs 1 to 5 map to metrics 3 to
            // 7.
            case R.id.lin_result_tab1:
                revenueType = 1;
                addData();
                break;
            case R.id.lin_result_tab2:
                revenueType = 2;
                addData();
                break;
            case R.id.lin_performance_tab1:
                revenueType = 3;
                addData();
                break;
            case R.id.lin_performance_tab2:
                revenueType = 4;
                addData();
                break;
            case R.id.lin_performance_tab3:
                revenueType = 5;
                addData();
                break;
            case R.id.lin_performance_tab4:
                revenueType = 6;
                addData();
                break;
            case R.id.lin_performance_tab5:
                revenueType = 7;
                addData();
                break;
            // Opens the dropdown that switches between result and process mode.
            case R.id.lin_performance_develop:
                popWindow();
                break;
            // Access depends on level: level 1 may not open the organization screen, level 2
            // passes the user's own id under the deptId key, levels 3 and 4 pass the own
            // department, and any other level, including 0 before authority loads, opens it with
            // free choice. The result returns to onActivityResult with request code 1.
            case R.id.lin_organization:
                Bundle bundle1 = new Bundle();
                if (level == 1) {
                    PromptUtils.showToast("没有查看权限", 1000);
                    return;
                } else if (level == 2) {
                    bundle1.putString("deptId", userId2);
                } else if (level == 3 || level == 4) {
                    bundle1.putString("deptId", deptId2);
                } else {
                    bundle1.putBoolean("choose", true);
                }
                ActivityUtils.showActivityForResult(this, OrganizationActivity.class, bundle1, 1);
                break;
            case R.id.lin_business:
                // businessList is null until requestBusinessConfigList succeeds, so an earlier
                // click only shows a retry toast.
                if (businessList == null) {
                    PromptUtils.showToast("数据加载中,请重试", 1000);
                    break;
                }
                // The selector icons take their active look while the picker is open; the picker's
                // select and cancel handlers restore them.
                showPickerOnlyOneView();
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_y);
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.lin_time:
                // After the popup is built, these three fields get the values of the pickers'
                // initial selection, index 0: the first year entry is 2022 + 0, and the first
                // quarter and month entries are the "全部" items. Confirming without scrolling
                // therefore sends no quarter or month.
                setAddressSelectorPopup(v);
                ivTime.setImageResource(R.mipmap.ebei_board_time_y);
                tvTime.setTextColor(getResources().getColor(R.color.button_end));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_fewer);
                year = "2022";
                quarter = "全部";
                month = "全部";
                break;
        }
    }

    /**
     * Loads business lines, picks the active one, reads the time range from the Intent, restores a
     * saved department or user, and then triggers the first addData. Nothing here runs for a
     * non-200 response.
     */
    private void requestBusinessConfigList() {
        RequestBusinessListBean requestBusinessListBean = new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(requestBusinessListBean)).enqueue(new Callback<BusinessListVo>() {
            @Override
            public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // A new businessList is built on each success, in the same order as
                        // contentDTOList so picker row indexes line up.
                        businessList = new ArrayList<>();
                        contentDTOList = response.body().getContent();
                        for (BusinessListVo.ContentDTO dto : contentDTOList) {
                            businessList.add(dto.getBusinessName());
                        }
                        // A saved business config id wins over the first list entry; an empty list
                        // with no saved id leaves businessConfigId unset.
                        String businessConfigId = SharedUtils.getBusinessConfigId();
                        String businessConfigName = SharedUtils.getBusinessConfigName();
                        if (TextUtils.isEmpty(businessConfigId)) {
                            if (!businessList.isEmpty()) {
                                tvBusiness.setText(businessList.get(0));
                                BusinessAchievementActivtiy.this.businessConfigId = contentDTOList.get(0).getBusinessConfigId();
                            }
                        } else {
                            tvBusiness.setText(businessConfigName);
                            BusinessAchievementActivtiy.this.businessConfigId = businessConfigId;
                        }
                        // Intent extras may be absent and come back null; the label code below
                        // treats a null quarter and a null or empty month as not chosen.
                        statisticYear = getIntent().getStringExtra("statisticYear");
                        statisticQuarter = getIntent().getStringExtra("statisticQuarter");
                        statisticMonth = getIntent().getStringExtra("statisticMonth");


                        year = statisticYear;
                        // Quarter digits become quarter labels; any other value, including empty,
                        // gives an empty label. Example: "2" gives the second-quarter label.
                        if (statisticQuarter != null) {
                            switch (statisticQuarter) {
                                case "1":
                                    quarter = "第一季度";
                                    break;
                                case "2":
                                    quarter = "第二季度";
                                    break;
                                case "3":
                                    quarter = "第三季度";
                                    break;
                                case "4":
                                    quarter = "第四季度";
                                    break;
                                default:
                                    quarter = "";
                                    break;
                            }
                        } else {
                            quarter = "";
                        }
                        // A month adds its label, so "5" becomes "5月". With no month and no
                        // quarter the month part reads "全年"; with only a quarter it is empty.
                        if (statisticMonth != null && !statisticMonth.isEmpty()) {
                            month = statisticMonth + "月";
                        } else {
                            if (TextUtils.isEmpty(quarter)) {
                                month = "全年";
                            } else {
                                month = "";
                            }
                        }
                        // Example: year Y with quarter "3" and no month shows Y年第三季度; year Y with
                        // neither shows Y年全年.
                        tvTime.setText(year + "年" + quarter + month);

                        // A saved department takes precedence over a saved user, and only the
                        // matching id is loaded; when neither name is saved, the ids chosen in
                        // initView stay in place.
                        deptName = SharedUtils.getBoardDeptName();
                        userName = SharedUtils.getBoardUserName();
                        if (!TextUtils.isEmpty(deptName)) {
                            tvDepart.setText(deptName);
                            deptId = SharedUtils.getBoardDeptId();
                        } else if (!TextUtils.isEmpty(userName)) {
                            userId = SharedUtils.getBoardUserId();
                            tvDepart.setText(userName);
                        }
                        // First statistics load; every earlier step of the chain had to succeed to
                        // reach it.
                        addData();
                    }

                }
            }

            @Override
            public void onFailure(Call<BusinessListVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Copy of businessList handed to the picker; its row indexes equal those of contentDTOList.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();

    /**
     * Shows a one-column wheel of business names. Choosing a row sets the label and
     * businessConfigId from the same index and reloads; cancelling only restores the collapsed
     * icons.
     */
    private void showPickerOnlyOneView() {
        optionsOnlyItems.clear();
        optionsOnlyItems.addAll(businessList);
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
                tvBusiness.setText(optionsOnlyItems.get(options1));
                businessConfigId = contentDTOList.get(options1).getBusinessConfigId();
                addData();
            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
            }
        }).setTitleText("业务选择").setLineSpacingMultiplier(2.4f).setDividerColor(getColor(R.color.view_color2)).setTextColorCenter(getColor(R.color.button_end)).setOutSideCancelable(false).setContentTextSize(16).build();
        pvNoLinkOptions.setPicker(optionsOnlyItems);//一级选择器
        pvNoLinkOptions.show();
    }

    /**
     * Builds a fresh year, quarter and month option tree and shows it in a bottom popup whose
     * height is 32% of the screen; getChildView wires the popup's views. Example: a screen 2000 px
     * tall gives a popup 640 px tall.
     */
    private void setAddressSelectorPopup(View v) {
        yearlist = new ArrayList<>();
        quarterlist = new ArrayList<>();
        monthlist = new ArrayList<>();
        monthlist2 = new ArrayList<>();
        monthlist3 = new ArrayList<>();
        monthlist4 = new ArrayList<>();
        monthlist5 = new ArrayList<>();
        // Every month list starts with an "all" entry at index 0, so resetting a picker to 0
        // selects the whole period.
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
        monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("1月"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("2月"));
        monthlist2.add(new TimeBean.TimeBean2.TimeBean3("3月"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("4月"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("5月"));
        monthlist3.add(new TimeBean.TimeBean2.TimeBean3("6月"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("7月"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("8月"));
        monthlist4.add(new TimeBean.TimeBean2.TimeBean3("9月"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("全部"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("10月"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("11月"));
        monthlist5.add(new TimeBean.TimeBean2.TimeBean3("12月"));
        // Five quarter entries, "all" first, each paired with its month list; every year shares
        // this one list.
        quarterlist.add(new TimeBean.TimeBean2("全部", monthlist));
        quarterlist.add(new TimeBean.TimeBean2("第一季度", monthlist2));
        quarterlist.add(new TimeBean.TimeBean2("第二季度", monthlist3));
        quarterlist.add(new TimeBean.TimeBean2("第三季度", monthlist4));
        quarterlist.add(new TimeBean.TimeBean2("第四季度", monthlist5));
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int yyyy = calendar.get(Calendar.YEAR);
        // One year entry from 2022 through the current year inclusive, each sharing quarterlist;
        // two years after 2022 the wheel has three entries.
        for (int i = 0; i <= yyyy - 2022; i++) {
            yearlist.add(new TimeBean("" + (2022 + i), quarterlist));
        }
        // With the lists built just above, this guard stops the popup only when yearlist is empty,
        // which happens if the current year is before 2022.
        if (yearlist == null || yearlist.size() <= 0 || quarterlist == null || quarterlist.size() <= 0 || monthlist == null || monthlist.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }

        int deviceHeight = getResources().getDisplayMetrics().heightPixels; // 获取屏幕高度

        // showAsBottom anchors the popup to the clicked view, and the page behind is dimmed with
        // alpha 0.6 while it is open.
        CommonPopWindow.newBuilder().setView(R.layout.pop_picker_selector_time).setTitle(timeTitle)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(deviceHeight * 0.32f))
                .setViewOnClickListener(this::getChildView).setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this).showAsBottom(v);
    }

    /**
     * Called by CommonPopWindow with the inflated layout; only the time picker layout is handled.
     * All three pickers start at index 0, and their listeners write the display fields year,
     * quarter and month, which the confirm button turns into request values.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        if (mLayoutResId == R.layout.pop_picker_selector_time) {
            TextView mImgCommit = view.findViewById(R.id.img_commit);
            TextView mImgCancel = view.findViewById(R.id.img_cancel);
            pickerYearScrollView = view.findViewById(R.id.year);
            pickerQuarterScrollView = view.findViewById(R.id.quarter);
            pickerMonthScrollView = view.findViewById(R.id.month);
            pickerYearScrollView.setData(yearlist);
            pickerYearScrollView.setSelected(0);
            pickerQuarterScrollView.setData(quarterlist);
            pickerQuarterScrollView.setSelected(0);
            pickerMonthScrollView.setData(monthlist);
            pickerMonthScrollView.setSelected(0);
            //滚动监听
            pickerYearScrollView.setOnSelectListener(new PickerYearScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean pickers, int mCurrentSelected) {
                    System.out.println(yearlist.get(mCurrentSelected).getYearTitle());
                    year = yearlist.get(mCurrentSelected).getYearTitle();
                }
            });

            pickerQuarterScrollView.setOnSelectListener(new PickerQuarterScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean.TimeBean2 pickers, int mCurrentSelected) {
                    System.out.println(quarterlist.get(mCurrentSelected).getQuarterTitle());
                    // Each quarter change makes a new monthlist holding only that quarter's
                    // months, then resets the month picker to its "all" entry. The month listener
                    // reads from this field, so it is replaced before the picker data to keep
                    // indexes aligned.
                    monthlist = new ArrayList<>();
                    switch (quarterlist.get(mCurrentSelected).getQuarterTitle()) {
                        case "全部":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));
                            break;
                        case "第一季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("1月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("2月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("3月"));
                            break;
                        case "第二季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("4月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("5月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("6月"));
                            break;
                        case "第三季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("7月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("8月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("9月"));
                            break;
                        case "第四季度":
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("全部"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("10月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("11月"));
                            monthlist.add(new TimeBean.TimeBean2.TimeBean3("12月"));
                            break;
                    }
                    // quarter and month are updated only while the month picker exists, that is
                    // while the popup is open.
                    if (pickerMonthScrollView != null) {
                        pickerMonthScrollView.setData(monthlist);
                        pickerMonthScrollView.setSelected(0);
                        month = monthlist.get(0).getMonthTitle();
                        quarter = quarterlist.get(mCurrentSelected).getQuarterTitle();
                    }

                }
            });
            pickerMonthScrollView.setOnSelectListener(new PickerMonthScrollView.onSelectListener() {
                @Override
                public void onSelect(TimeBean.TimeBean2.TimeBean3 pickers, int mCurrentSelected) {
                    System.out.println(monthlist.get(mCurrentSelected).getMonthTitle());
                    month = monthlist.get(mCurrentSelected).getMonthTitle();
                }
            });


            // Confirm turns the chosen labels into request values, reloads and updates the label.
            // Example: the third quarter with "8月" sends quarter "3" and month "8" and shows
            // year年8月; the third quarter with the "all" month sends quarter "3" and month "" and
            // shows year年第三季度; "all" for both sends both empty and shows year年全年.
            mImgCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    System.out.println(year + quarter + month);
                    ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                    tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                    ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);
                    switch (quarter) {
                        case "第一季度":
                            statisticQuarter = "1";
                            break;
                        case "第二季度":
                            statisticQuarter = "2";
                            break;
                        case "第三季度":
                            statisticQuarter = "3";
                            break;
                        case "第四季度":
                            statisticQuarter = "4";
                            break;
                        default:
                            statisticQuarter = "";
                            break;
                    }

                    // A month label is recognized by its "月" suffix; the "all" entry has none.
                    if (month.contains("月")) {
                        quarter = "";
                        statisticMonth = month.replace("月", "");
                    } else {
                        statisticMonth = "";
                        if (TextUtils.isEmpty(statisticQuarter)) {
                            quarter = "";
                            month = "全年";
                        } else {
                            month = "";
                        }
                    }
                    // addData only enqueues a request, so calling it before the label update has
                    // no visible effect on the order.
                    statisticYear = year;
                    addData();
                    tvTime.setText(year + "年" + quarter + month);
                    // Clearing the display fields after use means the next popup starts from empty
                    // strings until the time click sets its defaults.
                    quarter = "";
                    month = "";

                }
            });
            // Cancel discards the display choices only; the statistic fields and the data on
            // screen stay unchanged.
            mImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    quarter = "";
                    month = "";
                    ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                    tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                    ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);

                }
            });
        }
    }

    /**
     * While the shared CommonPopWindow popup is showing, the activity returns false and handles no
     * touch events, so the page behind cannot be scrolled or tapped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 弹窗显示时不分发触摸事件
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 绘制PopWindow窗口实现
     */
    private void popWindow() {
        // The dropdown switches between result mode (metrics 1 and 2) and process mode (metrics 3
        // to 7). The current mode, read from tvTitle's text, is highlighted, and the arrow icon
        // flips while the dropdown is open and flips back on dismiss.
        View contentView = LayoutInflater.from(BusinessAchievementActivtiy.this).inflate(R.layout.performance_title_popwindow, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivPerformanceDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }

        });
        ivPerformanceDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);
        TextView tvResult = contentView.findViewById(R.id.tv_pop_result);
        TextView tvProcess = contentView.findViewById(R.id.tv_pop_process);
        LinearLayout linResult = contentView.findViewById(R.id.lin_pop_result);
        LinearLayout linProcess = contentView.findViewById(R.id.lin_pop_process);
        switch (tvTitle.getText().toString()) {
            case "结果业绩达成":
                linResult.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvResult.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "过程业绩达成":
                linProcess.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvProcess.setTextColor(getResources().getColor(R.color.button_end));
                break;
        }
        // Both items dismiss first, then call refreshView, which resets the metric and reloads
        // even when the same mode is chosen again.
        linResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ivPerformanceDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                tvTitle.setText("结果业绩达成");
                refreshView(1);
            }
        });
        linProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ivPerformanceDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                tvTitle.setText("过程业绩达成");
                refreshView(2);
            }
        });
    }

    /**
     * Switches mode: 1 shows the result tabs and starts at metric 1; any other value shows the
     * performance tabs and the header help icon and starts at metric 3. The survey and fraction
     * sections are hidden first, and addData re-shows them when its metric needs them.
     */
    private void refreshView(int i) {
        linSurvey.setVisibility(View.GONE);
        linFraction.setVisibility(View.GONE);
        if (i == 1) {
            linBusiness.setVisibility(View.VISIBLE);
            tvTitle.setText("结果业绩达成");
            linTab1.setVisibility(View.VISIBLE);
            linTab2.setVisibility(View.GONE);
            ivQuestion.setVisibility(View.GONE);
            revenueType = 1;
            addData();

        } else {
            tvTitle.setText("过程业绩达成");
            linTab2.setVisibility(View.VISIBLE);
            linTab1.setVisibility(View.GONE);
            ivQuestion.setVisibility(View.VISIBLE);
            revenueType = 3;
            addData();
        }

    }

    /**
     * Resets both result tabs to the inactive color and hides their underline as INVISIBLE, so the
     * tab row keeps its height.
     */
    private void defaultView() {
        tvResultTab1.setTextColor(getResources().getColor(R.color.ebei999));
        tvResultTab2.setTextColor(getResources().getColor(R.color.ebei999));
        viewResultTab1.setVisibility(View.INVISIBLE);
        viewResultTab2.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets all five performance tabs and hides the two sections that only some metrics show.
     */
    private void defaultView2() {
        linSurvey.setVisibility(View.GONE);
        linFraction.setVisibility(View.GONE);
        tvPerformanceTab1.setTextColor(getResources().getColor(R.color.ebei999));
        tvPerformanceTab2.setTextColor(getResources().getColor(R.color.ebei999));
        tvPerformanceTab3.setTextColor(getResources().getColor(R.color.ebei999));
        tvPerformanceTab4.setTextColor(getResources().getColor(R.color.ebei999));
        tvPerformanceTab5.setTextColor(getResources().getColor(R.color.ebei999));
        viewPerformanceTab1.setVisibility(View.INVISIBLE);
        viewPerformanceTab2.setVisibility(View.INVISIBLE);
        viewPerformanceTab3.setVisibility(View.INVISIBLE);
        viewPerformanceTab4.setVisibility(View.INVISIBLE);
        viewPerformanceTab5.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the organization screen opened from onClick, and only result code 1
        // applies a new scope. All four values are replaced, so ones missing from the result
        // become null; the label shows the user name when both names are present, since it is set
        // last.
        if (requestCode == 1 && resultCode == 1) {
            deptName = data.getStringExtra("deptName");
            deptId = data.getStringExtra("deptId");
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            if (!TextUtils.isEmpty(deptName)) {
                tvDepart.setText(deptName);
            }
            if (!TextUtils.isEmpty(userName)) {
                tvDepart.setText(userName);
            }
            // Reloads with the new scope while keeping the current metric, business line and time
            // range.
            addData();
        }

    }

    /**
     * 绘制PopWindow窗口实现
     */
    private void popWindow2(View v) {
        // Shows popContent, so every caller sets that field first.
        View contentView = LayoutInflater.from(BusinessAchievementActivtiy.this).inflate(R.layout.activity_board_popwindow, null);
        TextView tvPop = contentView.findViewById(R.id.tv_pop_content);
        tvPop.setText(popContent);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        // The help popup drops below the tapped icon, shifted 100 px left; being focusable, it
        // closes on an outside tap.
        mPopWindow.showAsDropDown(v, -100, 0);

    }
}
