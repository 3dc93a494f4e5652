/*
 * Shows a monthly order-analysis screen with four charts. Two line charts and a pie chart come
 * from one order request, and a bar chart comes from one customer request. Both requests are keyed
 * by the shared fields OrderType and statisticMonth, and the customer request also uses sortType.
 * The tabs, the month picker, the dropdown dialogs and the top/last radio buttons change those
 * fields and send the requests again. Each callback drops any response whose captured parameters
 * no longer match the fields, and the chart builders pick their metric by matching the current
 * text of the type labels.
 */
package com.calretro.cloud.activity.board;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.board.CustomerAnalyseVo;
import com.calretro.cloud.model.board.OrderAnalyseBo;
import com.calretro.cloud.model.board.OrderAnalyseVo;
import com.calretro.cloud.ui.formatter.DoubleXYMarkerView;
import com.calretro.cloud.ui.formatter.FloatXYValueFormatter;
import com.calretro.cloud.ui.formatter.IntXYValueFormatter;
import com.calretro.cloud.ui.formatter.LastCustomerXYValueFormatter;
import com.calretro.cloud.ui.formatter.MonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.PieXYMarkerView;
import com.calretro.cloud.ui.formatter.TopCustomerXYValueFormatter;
import com.calretro.cloud.ui.formatter.XYMarkerView;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.StatusBarUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for chart value selection on the first line chart and for check changes on the top/last
 * radio buttons. The radio buttons decide which customer list the bar chart draws.
 */
public class OrderAnalyseActivity extends BaseActivity implements OnChartValueSelectedListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.mLineChar)
    LineChart mLineChar;
    @BindView(R.id.mLineChar2)
    LineChart mLineChar2;
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.barchart)
    BarChart barchart;
    @BindView(R.id.tv_sell_time)
    TextView tvSellTime;
    @BindView(R.id.iv_sell_time)
    ImageView ivSellTime;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.iv_product_type)
    ImageView ivProductType;
    @BindView(R.id.iv_order_type)
    ImageView ivOrderType;
    @BindView(R.id.iv_client_type)
    ImageView ivClientType;
    @BindView(R.id.iv_common_order)
    ImageView ivCommonOrder;
    @BindView(R.id.iv_sale_order)
    ImageView ivSaleOrder;
    @BindView(R.id.iv_operation_order)
    ImageView ivOperationOrder;
    @BindView(R.id.tv_common_order)
    TextView tvCommonOrder;
    @BindView(R.id.tv_operation_order)
    TextView tvOperationOrder;
    @BindView(R.id.tv_sale_order)
    TextView tvSaleOrder;
    @BindView(R.id.tv_camp_on_order)
    TextView tvCampOnOrder;
    @BindView(R.id.tv_for_outbound)
    TextView tvForOutbound;
    @BindView(R.id.tv_for_consume)
    TextView tvForConsume;
    @BindView(R.id.barchart_empty)
    LinearLayout barchartEmpty;
    @BindView(R.id.pieChart_empty)
    LinearLayout pieChartEmpty;
    @BindView(R.id.consume_view)
    View consumeView;
    @BindView(R.id.lin_consume)
    LinearLayout linConsume;
    @BindView(R.id.rb_top10)
    RadioButton rbTop10;
    @BindView(R.id.rb_last10)
    RadioButton rbLast10;
    @BindView(R.id.lin_status_bar_top)
    LinearLayout linStatusBarTop;//状态栏位置
    @BindView(R.id.lin_order_top)
    LinearLayout linOrderTop;//订货top10 last 10
    /**
     * A new popup is built on every question-icon tap in popWindow, so this holds only the latest
     * one.
     */
    private PopupWindow mPopWindow;
    Unbinder unbinder;
    TimePickerView pvTime;
    Dialog dialog;
    BottomDialog bottomDialog;
    /**
     * Help text for the next popup. onClick must set it before calling popWindow, which reads this
     * field rather than taking a parameter.
     */
    String popContent = "";
    /**
     * Latest accepted order response, null until the first one arrives. The product and order
     * dropdown handlers redraw from it without a new request and skip the redraw while it is still
     * null.
     */
    OrderAnalyseVo.ContentDTO contentDTO;
    /**
     * Latest accepted customer response. It is stored here, but initView4 takes the response
     * directly.
     */
    CustomerAnalyseVo.ContentDTO contentDTO2;
    /**
     * Kept so setData and setData2 can reuse the chart's existing line sets on later calls instead
     * of restyling new ones.
     */
    LineDataSet set1, set2, set3;
    BarDataSet set4;
    /**
     * 0, 1 or 2, set by the three order tabs in onClick. Each request captures the value it was
     * sent with and compares it with this field when the response arrives.
     */
    int OrderType = 0;
    /**
     * The client-type dropdown assigns its list position here, and that list is ordered so
     * position 0, 1 and 2 match this mapping.
     */
    int sortType = 0;//0订单金额 1订单数量 2产品数量
    /**
     * Tracks the selected month. Only its YEAR is read, to name the current-year and previous-year
     * lines. It starts at the current time and is moved by the month picker.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Month string from DateUtils.getTimesYYMM. It is shown in tvSellTime, sent in both requests,
     * and compared with equals in both callbacks to drop stale responses.
     */
    String statisticMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_analyse);
        // Views must be bound before any of the following steps touch them.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode3(this);
        MainTopParams.getLayoutParams(this, linStatusBarTop);
        // One string serves both the label and the first requests, so what is displayed always
        // matches what is asked for.
        statisticMonth = DateUtils.getTimesYYMM(new Date(System.currentTimeMillis()));
        tvSellTime.setText(statisticMonth);
        // Changing the zone does not move the instant. It only makes the YEAR used for the line
        // legends computed in GMT+8.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Also registers the radio-button listeners, so later check changes trigger customer
        // requests.
        inivTime();
        // Both requests go out at once with the same type and month. They complete independently
        // and in any order.
        addData(OrderType, statisticMonth);
        requestCustomerData(OrderType, statisticMonth, sortType);
    }

    /**
     * 请求订单部分数据
     *
     * @param OrderType      订单
     * @param statisticMonth 统计时间
     */
    private void addData(int OrderType, String statisticMonth) {
        // Request body for the order endpoint. Only type and month are set here; sortType matters
        // only to the customer request.
        OrderAnalyseBo orderAnalyseBo = new OrderAnalyseBo();
        orderAnalyseBo.setOrderType(OrderType);
        orderAnalyseBo.setStatisticMonth(statisticMonth);
        RetrofitManager.getDefault().requestOrderAnalyse(BeanToJsonUtil.toJson(orderAnalyseBo)).enqueue(new Callback<OrderAnalyseVo>() {
            @Override
            public void onResponse(Call<OrderAnalyseVo> call, Response<OrderAnalyseVo> response) {
                // Guards against out-of-order responses. For example, if a request is sent for
                // type 0 and the user taps the type-2 tab before it returns, the field is now 2,
                // so this response is discarded and the one for type 2 is drawn instead.
                if (OrderType != OrderAnalyseActivity.this.OrderType || !statisticMonth.equals(OrderAnalyseActivity.this.statisticMonth)) {
                    return;
                }
                // Only a non-null body with code 200 is drawn. Any other code leaves the previous
                // charts and counts unchanged.
                if (response.body() != null && response.body().getCode() == 200) {
                    contentDTO = response.body().getContent();
                    // Concatenating with an empty string turns each count into text for the
                    // pending-order counters.
                    tvCampOnOrder.setText(contentDTO.getPendingReceivedNum() + "");
                    tvForOutbound.setText(contentDTO.getPendingStockoutNum() + "");
                    tvForConsume.setText(contentDTO.getPendingStockUsedNum() + "");
                    // All three builders use the same response, and each reads its own type label
                    // to decide what to plot.
                    initView(contentDTO);
                    initView2(contentDTO);
                    initView3(contentDTO);
                }
            }

            // Network failures are ignored, so the screen keeps whatever was last drawn.
            @Override
            public void onFailure(Call<OrderAnalyseVo> call, Throwable t) {
            }
        });
    }

    /**
     * 请求服务器获取客户部分数据
     *
     * @param OrderType      订单
     * @param statisticMonth 统计时间
     * @param sortType       排序
     */
    private void requestCustomerData(int OrderType, String statisticMonth, int sortType) {
        // Same body as the order request, plus sortType, which the server uses to rank customers.
        OrderAnalyseBo orderAnalyseBo = new OrderAnalyseBo();
        orderAnalyseBo.setOrderType(OrderType);
        orderAnalyseBo.setStatisticMonth(statisticMonth);
        orderAnalyseBo.setSortType(sortType);
        RetrofitManager.getDefault().requestCustomerAnalyse(BeanToJsonUtil.toJson(orderAnalyseBo)).enqueue(new Callback<CustomerAnalyseVo>() {
            @Override
            public void onResponse(Call<CustomerAnalyseVo> call, Response<CustomerAnalyseVo> response) {
                // The staleness check here also includes sortType, because a client-type change
                // re-requests with a new sort while the type and month stay the same.
                if (OrderType != OrderAnalyseActivity.this.OrderType || sortType != OrderAnalyseActivity.this.sortType
                        || !statisticMonth.equals(OrderAnalyseActivity.this.statisticMonth)) {
                    return;
                }
                if (response.body() != null && response.body().getCode() == 200) {
                    // Stored, then passed straight to initView4. That builder chooses the top or
                    // last list from the radio state at draw time, not at request time.
                    contentDTO2 = response.body().getContent();
                    initView4(contentDTO2);
                }
            }

            @Override
            public void onFailure(Call<CustomerAnalyseVo> call, Throwable t) {
            }
        });
    }

    /**
     * 初始化时间
     */
    private void inivTime() {
        // Each check change on either button calls onCheckedChanged, which re-requests customer
        // data. initView4 then reads rbTop10.isChecked() to pick the list.
        rbTop10.setOnCheckedChangeListener(this);
        rbLast10.setOnCheckedChangeListener(this);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 at the end date is December. The
        // picker range is therefore 2021-01-01 to 2099-12-31.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // The calendar is updated before the requests are sent, so when the order response arrives
        // setData labels the lines with the picked year and the year before it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvSellTime.setText(DateUtils.getTimesYYMM(date));
                statisticMonth = DateUtils.getTimesYYMM(date);
                calendar.setTime(date);
                // A month change refreshes both the order charts and the customer chart, reusing
                // the current type and sort.
                addData(OrderType, statisticMonth);
                requestCustomerData(OrderType, statisticMonth, sortType);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    /**
     * Builds the current-year and last-year line series from the order response. The metric is
     * chosen by the text of tvOrderType. X positions start at 1, so list index 0 is plotted at x=1
     * and labelled with a "月" suffix by IntXYValueFormatter.
     */
    private void initView(OrderAnalyseVo.ContentDTO contentDTO) {

        mLineChar.setDrawGridBackground(false);
        mLineChar.getDescription().setEnabled(false);
        mLineChar.setTouchEnabled(true);
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(true);
        mLineChar.setOnChartValueSelectedListener(this);

        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        for (int i = 0; i < contentDTO.getOrderStatistics().size(); i++) {
            // The label text is matched exactly. A text matching no case adds no entry, so the
            // series stay empty.
            switch (tvOrderType.getText().toString()) {
                case "产品数量":
                    values.add(new Entry(i + 1, contentDTO.getOrderStatistics().get(i).getProductQty()));
                    break;
                case "订单数量":
                    values.add(new Entry(i + 1, contentDTO.getOrderStatistics().get(i).getOrderCount()));
                    break;
                case "订单金额":
                    // Amounts are plotted in units of ten thousand, to match the "万" axis suffix.
                    // Dividing by 10000 always gives an exact decimal, so divide needs no rounding
                    // mode: for example, 123456 becomes 12.3456 and then the float 12.3456.
                    values.add(new Entry(i + 1, contentDTO.getOrderStatistics().get(i).getOrderAmount().divide(new BigDecimal(10000)).floatValue()));
                    break;
            }
        }
        // The last-year list is indexed the same way, so the same month of both years shares one x
        // position.
        for (int i = 0; i < contentDTO.getLastYearOrderStatistics().size(); i++) {
            switch (tvOrderType.getText().toString()) {
                case "产品数量":
                    values2.add(new Entry(i + 1, contentDTO.getLastYearOrderStatistics().get(i).getProductQty()));
                    break;
                case "订单数量":
                    values2.add(new Entry(i + 1, contentDTO.getLastYearOrderStatistics().get(i).getOrderCount()));
                    break;
                case "订单金额":
                    values2.add(new Entry(i + 1, contentDTO.getLastYearOrderStatistics().get(i).getOrderAmount().divide(new BigDecimal(10000)).floatValue()));
                    break;
            }
        }
        XAxis xAxis = mLineChar.getXAxis();
        YAxis leftAxis = mLineChar.getAxisLeft();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IntXYValueFormatter("月"));
        // Disabling start-at-zero lets the axis minimum follow the data, so small month-to-month
        // differences are not flattened.
        leftAxis.setStartAtZero(false);
        leftAxis.enableGridDashedLine(20, 10, 1);
        DoubleXYMarkerView mv = null;
        // The axis formatter and the tap marker both take their unit from the same label: "个" for
        // counts and "万" for amounts. The two counting metrics share one case.
        switch (tvOrderType.getText().toString()) {
            case "产品数量":
            case "订单数量":
                leftAxis.setValueFormatter(new IntXYValueFormatter("个"));
                mv = new DoubleXYMarkerView(this, new IntXYValueFormatter("月"), "个", mLineChar);
                break;
            case "订单金额":
                leftAxis.setValueFormatter(new FloatXYValueFormatter("万"));
                mv = new DoubleXYMarkerView(this, new IntXYValueFormatter("月"), "万", mLineChar);
                break;
        }

        mv.setChartView(mLineChar);
        mLineChar.setMarker(mv);
        mLineChar.getAxisRight().setEnabled(false);
        // The data is set before the animation and the redraw, so the animation runs on the new
        // entries.
        setData(values, values2);
        mLineChar.animateX(500);
        mLineChar.invalidate();

        Legend l = mLineChar.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(15f);
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Builds the single ordering-cycle line, plotted in days. X positions start at 1, and
     * MonthXYValueFormatter receives the same list the entries come from to label the axis and the
     * marker.
     */
    private void initView2(OrderAnalyseVo.ContentDTO contentDTO) {

        mLineChar2.setDrawGridBackground(false);
        mLineChar2.getDescription().setEnabled(false);
        mLineChar2.setTouchEnabled(true);
        mLineChar2.setDragEnabled(false);
        mLineChar2.setScaleEnabled(false);
        mLineChar2.setPinchZoom(true);

        ArrayList<Entry> values = new ArrayList<Entry>();
        // Each cycle value is turned into a float. The list is read without a null check, unlike
        // the pie and bar lists.
        for (int i = 0; i < contentDTO.getOrderingCycleStatistics().size(); i++) {
            values.add(new Entry(i + 1, contentDTO.getOrderingCycleStatistics().get(i).getOrderingCycle().floatValue()));
        }
        XAxis xAxis = mLineChar2.getXAxis();
        YAxis leftAxis = mLineChar2.getAxisLeft();
        xAxis.setValueFormatter(new MonthXYValueFormatter(contentDTO.getOrderingCycleStatistics()));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // As in the order chart, the axis minimum follows the data rather than starting at zero.
        leftAxis.setStartAtZero(false);
        leftAxis.setValueFormatter(new FloatXYValueFormatter("天"));
        leftAxis.enableGridDashedLine(20, 10, 1);
        mLineChar2.getAxisRight().setEnabled(false);
        XYMarkerView mv = new XYMarkerView(this, new MonthXYValueFormatter(contentDTO.getOrderingCycleStatistics()), "天");
        mv.setChartView(mLineChar2);
        mLineChar2.setMarker(mv);
        setData2(values);
        mLineChar2.animateX(500);
        mLineChar2.invalidate();

        Legend l = mLineChar2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(15f);
        l.setForm(Legend.LegendForm.LINE);
    }


    /**
     * Fills the product pie chart from the product list chosen by tvProductType, either quantities
     * or amounts. A missing list is treated as empty. An empty result shows the placeholder view
     * and hides the chart.
     */
    void initView3(OrderAnalyseVo.ContentDTO contentDTO) {
        // Slices are shown as percentages of the total, so the amount and quantity views differ
        // only in proportions and marker unit.
        mPieChart.setUsePercentValues(true);
        mPieChart.setExtraOffsets(0, 10, 0, 0);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText("");
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(65f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        ArrayList<PieEntry> values = new ArrayList<>();
        PieXYMarkerView mv = null;
        switch (tvProductType.getText().toString()) {
            case "产品数量":
                if (contentDTO.getProductQtyStatistics() != null) {
                    for (int i = 0; i < contentDTO.getProductQtyStatistics().size(); i++) {
                        String productName = contentDTO.getProductQtyStatistics().get(i).getProductName();
                        // The product name is passed both as the slice label and as the entry's
                        // data object.
                        values.add(new PieEntry((float) contentDTO.getProductQtyStatistics().get(i).getProductQty(), productName, productName));
                    }
                }
                mv = new PieXYMarkerView(this, null, "个");
                break;
            case "产品金额":
                if (contentDTO.getProductAmountStatistics() != null) {
                    for (int i = 0; i < contentDTO.getProductAmountStatistics().size(); i++) {
                        String productName = contentDTO.getProductAmountStatistics().get(i).getProductName();
                        // Amounts are scaled to units of ten thousand, as in the order line chart,
                        // to match the "万" marker unit.
                        values.add(new PieEntry(contentDTO.getProductAmountStatistics().get(i).getProductAmount().divide(new BigDecimal(10000)).floatValue(), productName, productName));
                    }
                }
                mv = new PieXYMarkerView(this, null, "万");
                break;
        }

        mv.setChartView(mPieChart);
        mPieChart.setMarker(mv);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setYOffset(0f);
        l.setForm(Legend.LegendForm.CIRCLE);
        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(9f);
        // Only non-empty data is handed to the chart. Otherwise the previous pie data stays in the
        // chart, which is simply hidden.
        if (values.size() > 0) {
            setData3(values);
            pieChartEmpty.setVisibility(View.GONE);
            mPieChart.setVisibility(View.VISIBLE);
        } else {
            pieChartEmpty.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.GONE);
        }
        mPieChart.animateY(500, Easing.EaseInOutQuad);
    }

    /**
     * Draws one bar per customer from either the top-10 or the last-10 list. The choice follows
     * rbTop10 at draw time, and the metric follows tvClientType. Bars sit at x=1 and up. A missing
     * list gives no bars, which hides both the chart and the top/last toggle row.
     */
    private void initView4(CustomerAnalyseVo.ContentDTO contentDTO) {
        barchart.getDescription().setEnabled(false);

        barchart.setMaxVisibleValueCount(60);
        barchart.setDrawBarShadow(false);
        barchart.setDrawGridBackground(false);
        barchart.setTouchEnabled(true);
        barchart.setDragEnabled(false);
        barchart.setScaleEnabled(false);
        barchart.setPinchZoom(true);
        barchart.getAxisRight().setEnabled(false);
        XAxis xAxis1 = barchart.getXAxis();
        // Labels are rotated to fit names, though x labels are turned off further down, so
        // rotation only matters if labels are re-enabled.
        xAxis1.setLabelRotationAngle(60f);

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        if (rbTop10.isChecked()) {
            if (contentDTO.getTop10CustomerStatistics() != null) {
                for (int i = 0; i < contentDTO.getTop10CustomerStatistics().size(); i++) {
                    switch (tvClientType.getText().toString()) {
                        case "订单金额":
                            values.add(new BarEntry(i + 1, contentDTO.getTop10CustomerStatistics().get(i).getOrderAmount().divide(new BigDecimal(10000)).floatValue()));
                            break;
                        case "订单数量":
                            values.add(new BarEntry(i + 1, contentDTO.getTop10CustomerStatistics().get(i).getOrderCount()));
                            break;
                        case "产品数量":
                            values.add(new BarEntry(i + 1, contentDTO.getTop10CustomerStatistics().get(i).getProductQty()));
                            break;
                    }
                }
            }
        } else {
            if (contentDTO.getLast10CustomerStatistics() != null) {
                for (int i = 0; i < contentDTO.getLast10CustomerStatistics().size(); i++) {
                    // The cases are listed in a different order than in the top-10 branch, but
                    // each metric maps to the same field and scaling.
                    switch (tvClientType.getText().toString()) {
                        case "订单数量":
                            values.add(new BarEntry(i + 1, contentDTO.getLast10CustomerStatistics().get(i).getOrderCount()));
                            break;
                        case "订单金额":
                            values.add(new BarEntry(i + 1, contentDTO.getLast10CustomerStatistics().get(i).getOrderAmount().divide(new BigDecimal(10000)).floatValue()));
                            break;
                        case "产品数量":
                            values.add(new BarEntry(i + 1, contentDTO.getLast10CustomerStatistics().get(i).getProductQty()));
                            break;
                    }
                }
            }
        }
        XAxis xAxis = barchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label slot per bar. For example, 10 customers give 10 slots.
        xAxis.setLabelCount(values.size());
        YAxis leftAxis = barchart.getAxisLeft();
        leftAxis.setStartAtZero(true);
        // Customer names are not drawn on the axis. The formatter set below is still used by the
        // marker when a bar is tapped.
        xAxis.setDrawLabels(false);
        XYMarkerView mv = null;
        if (rbTop10.isChecked()) {
            // The formatter receives the same list the bars were built from, so the tapped bar at
            // x=i+1 can be matched to its customer.
            xAxis.setValueFormatter(new TopCustomerXYValueFormatter(contentDTO.getTop10CustomerStatistics()));
            switch (tvClientType.getText().toString()) {
                case "产品数量":
                case "订单数量":
                    // Counts are also formatted with FloatXYValueFormatter here, unlike the line
                    // chart, which uses IntXYValueFormatter for counts.
                    leftAxis.setValueFormatter(new FloatXYValueFormatter("个"));
                    mv = new XYMarkerView(this, new TopCustomerXYValueFormatter(contentDTO.getTop10CustomerStatistics()), "个");
                    break;
                case "订单金额":
                    leftAxis.setValueFormatter(new FloatXYValueFormatter("万"));
                    mv = new XYMarkerView(this, new TopCustomerXYValueFormatter(contentDTO.getTop10CustomerStatistics()), "万");
                    break;
            }
        } else {
            xAxis.setValueFormatter(new LastCustomerXYValueFormatter(contentDTO.getLast10CustomerStatistics()));
            switch (tvClientType.getText().toString()) {
                case "产品数量":
                case "订单数量":
                    leftAxis.setValueFormatter(new FloatXYValueFormatter("个"));
                    mv = new XYMarkerView(this, new LastCustomerXYValueFormatter(contentDTO.getLast10CustomerStatistics()), "个");
                    break;
                case "订单金额":
                    leftAxis.setValueFormatter(new FloatXYValueFormatter("万"));
                    mv = new XYMarkerView(this, new LastCustomerXYValueFormatter(contentDTO.getLast10CustomerStatistics()), "万");
                    break;
            }
        }

        mv.setChartView(barchart);
        barchart.setMarker(mv);

        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.animateY(1500);
        Legend l = barchart.getLegend();
        l.setEnabled(false);

        // With no bars, the top/last toggle row is hidden along with the chart.
        if (values.size() > 0) {
            setData4(values);
            barchartEmpty.setVisibility(View.GONE);
            barchart.setVisibility(View.VISIBLE);
            linOrderTop.setVisibility(View.VISIBLE);
        } else {
            barchartEmpty.setVisibility(View.VISIBLE);
            barchart.setVisibility(View.GONE);
            linOrderTop.setVisibility(View.GONE);
        }

    }

    private void setData(ArrayList<Entry> values, ArrayList<Entry> values2) {

        // The first call builds both line sets and styles them; later calls only swap the entries
        // and year labels into the existing sets at index 0 and 1, so styling changes belong in the
        // else branch.
        if (mLineChar.getData() != null &&
                mLineChar.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChar.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mLineChar.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            // The legend years come from the selected calendar. For example, a picked month in
            // 2023 labels the lines "2023年" and "2022年".
            set1.setLabel((calendar.get(Calendar.YEAR)) + "年");
            set2.setLabel((calendar.get(Calendar.YEAR) - 1) + "年");
            // Both notifications are needed. The data recomputes its value bounds, and the chart
            // recomputes its axes from them before the redraw.
            mLineChar.getData().notifyDataChanged();
            mLineChar.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, (calendar.get(Calendar.YEAR)) + "年");
            set2 = new LineDataSet(values2, (calendar.get(Calendar.YEAR) - 1) + "年");


            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(getColor(R.color.linecolor));
            set1.setCircleColor(getColor(R.color.linecolor));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set2.enableDashedHighlightLine(10f, 5f, 0f);
            set2.setColor(getColor(R.color.linecolor2));
            set2.setCircleColor(getColor(R.color.linecolor2));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // Fill colours come from resources on API 18 and above; older devices get black fills.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillColor(getColor(R.color.fillcolor));
                set2.setFillColor(getColor(R.color.fillcolor2));
            } else {
                set1.setFillColor(Color.BLACK);
                set2.setFillColor(Color.BLACK);
            }
            // Point values are hidden on the line, and readings come from the tap marker instead.
            set1.setDrawValues(false);
            set2.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets
            dataSets.add(set2); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            mLineChar.setData(data);
        }

    }

    /**
     * Follows the same pattern as setData, but for the single ordering-cycle set at index 0, whose
     * fixed label never changes.
     */
    private void setData2(ArrayList<Entry> values) {

        if (mLineChar2.getData() != null &&
                mLineChar2.getData().getDataSetCount() > 0) {
            set3 = (LineDataSet) mLineChar2.getData().getDataSetByIndex(0);
            set3.setValues(values);
            mLineChar2.getData().notifyDataChanged();
            mLineChar2.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set3 = new LineDataSet(values, "平均订货周期");

            set3.enableDashedHighlightLine(10f, 5f, 0f);
            set3.setColor(getColor(R.color.linecolor));
            set3.setCircleColor(getColor(R.color.linecolor));
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setDrawCircleHole(false);
            set3.setValueTextSize(9f);
            set3.setDrawFilled(true);
            set3.setFormLineWidth(1f);
            set3.setFormSize(15.f);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set3.setFillColor(getColor(R.color.fillcolor));
            } else {
                set3.setFillColor(Color.BLACK);
            }

            set3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set3); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            mLineChar2.setData(data);
        }

    }


    /**
     * Builds a new pie data set on every call rather than reusing the old one, so each redraw
     * replaces all slices and styling.
     */
    private void setData3(ArrayList<PieEntry> values) {
        PieDataSet set1 = new PieDataSet(values, "");
        set1.setDrawValues(false);
        set1.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set1.setSliceSpace(3f);
        set1.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();

        // The palettes are concatenated into one colour list, and the chart cycles through it when
        // there are more slices than colours.
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        set1.setColors(colors);

        PieData data = new PieData(set1);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // Clearing highlights after setting the new data stops a selection from the previous data
        // set showing on the new slices.
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

    }

    private void setData4(ArrayList<BarEntry> values) {

        // The bar chart always holds exactly one data set, so the reuse branch runs only when
        // exactly one bar is drawn. For example, 10 bars give a count of 1, which does not equal
        // 10, so a new data set is built.
        if (barchart.getData() != null &&
                barchart.getData().getDataSetCount() > 0 && barchart.getData().getDataSetCount() == values.size()) {
            set4 = (BarDataSet) barchart.getData().getDataSetByIndex(0);
            set4.setValues(values);
            barchart.getData().notifyDataChanged();
            barchart.notifyDataSetChanged();
        } else {
            set4 = new BarDataSet(values, "Data Set");
            set4.setColors(ColorTemplate.BLUE);
            set4.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set4);
            BarData data = new BarData(dataSets);
            // Bar width grows with the bar count: 10 bars give 0.7 and 3 bars give 0.21. It is
            // only set when a new data set is built.
            data.setBarWidth(0.07f * values.size());
            barchart.setData(data);
        }
        
        // The redraw is done on both branches, because the reuse branch only notifies the chart.
        barchart.invalidate();
    }

    @Override
    @OnClick({R.id.tv_common_order, R.id.tv_operation_order, R.id.tv_sale_order, R.id.lin_product_type, R.id.lin_order_type,
            R.id.lin_client_type, R.id.iv_back, R.id.iv_product_question, R.id.iv_period_question, R.id.tv_sell_time})
    public void onClick(View view) {
        List<String> mlist;
        // Each order tab first clears all tab styles, then highlights itself, sets OrderType and
        // refreshes both requests. The sale tab alone also shows the consume row, which
        // initTopView hides again for the other tabs.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_product_question:
                // popContent must be set before popWindow runs, since the popup reads its text
                // from the field.
                popContent = getResources().getString(R.string.order_proportion);
                popWindow(view);
                break;
            case R.id.iv_period_question:
                popContent = getResources().getString(R.string.order_period);
                popWindow(view);
                break;
            case R.id.tv_common_order:
                initTopView();
                tvCommonOrder.setTypeface(null, Typeface.BOLD);
                ivCommonOrder.setVisibility(View.VISIBLE);
                OrderType = 0;
                addData(OrderType, statisticMonth);
                requestCustomerData(OrderType, statisticMonth, sortType);
                break;
            case R.id.tv_sale_order:
                initTopView();
                tvSaleOrder.setTypeface(null, Typeface.BOLD);
                ivSaleOrder.setVisibility(View.VISIBLE);
                consumeView.setVisibility(View.VISIBLE);
                linConsume.setVisibility(View.VISIBLE);
                OrderType = 1;
                addData(OrderType, statisticMonth);
                requestCustomerData(OrderType, statisticMonth, sortType);
                break;
            case R.id.tv_operation_order:
                initTopView();
                tvOperationOrder.setTypeface(null, Typeface.BOLD);
                ivOperationOrder.setVisibility(View.VISIBLE);
                OrderType = 2;
                addData(OrderType, statisticMonth);
                requestCustomerData(OrderType, statisticMonth, sortType);
                break;
            case R.id.tv_sell_time:
                pvTime.show(tvSellTime);
                break;
            case R.id.lin_product_type:
                mlist = new ArrayList<>();
                mlist.add("产品金额");
                mlist.add("产品数量");
                // One BottomDialog instance is kept to receive the selection listener. The dialog
                // that is actually shown is returned by the static showDialog call, and the
                // current label text is passed in as the selection.
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = BottomDialog.showDialog(mlist, this, tvProductType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        // Changing the product metric only redraws the pie from the cached
                        // response. No request is sent, because that response already holds both
                        // product lists.
                        tvProductType.setText(mlist.get(position));
                        //设置产品结构图
                        if (contentDTO != null) {
                            initView3(contentDTO);
                        }
                    }
                });
                break;
            case R.id.lin_order_type:
                mlist = new ArrayList<>();
                mlist.add("订单金额");
                mlist.add("订单数量");
                mlist.add("产品数量");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = BottomDialog.showDialog(mlist, this, tvOrderType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        // Changing the order metric redraws only the first line chart from the
                        // cached response, which already holds all three metrics.
                        tvOrderType.setText(mlist.get(position));
                        //设置订单数据筛选
                        if (contentDTO != null) {
                            initView(contentDTO);
                        }
                    }
                });
                break;
            case R.id.lin_client_type:
                mlist = new ArrayList<>();
                mlist.add("订单金额");
                mlist.add("订单数量");
                mlist.add("产品数量");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = BottomDialog.showDialog(mlist, this, tvClientType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        tvClientType.setText(mlist.get(position));
                        //设置客户统计
                        sortType = position;
                        requestCustomerData(OrderType, statisticMonth, sortType);
                    }
                });
                break;
        }
    }


    /**
     * Resets all three order tabs to unselected and hides the consume row. The caller then
     * highlights the chosen tab.
     */
    void initTopView() {
        tvCommonOrder.setTypeface(null, Typeface.NORMAL);
        ivCommonOrder.setVisibility(View.INVISIBLE);
        tvSaleOrder.setTypeface(null, Typeface.NORMAL);
        ivSaleOrder.setVisibility(View.INVISIBLE);
        tvOperationOrder.setTypeface(null, Typeface.NORMAL);
        ivOperationOrder.setVisibility(View.INVISIBLE);
        consumeView.setVisibility(View.GONE);
        linConsume.setVisibility(View.GONE);
    }

    /**
     * 显示popWindow
     */
    private void popWindow(View v) {
        // The popup is inflated without a parent and sized to wrap its text. It opens below the
        // tapped icon, shifted 100 pixels to the left.
        View popView = LayoutInflater.from(OrderAnalyseActivity.this).inflate(R.layout.activity_board_popwindow, null);
        TextView tv_pop_content = popView.findViewById(R.id.tv_pop_content);
        tv_pop_content.setText(popContent);
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(v, -100, 0);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only the first line chart registers this listener in initView, so the logged bounds
        // always come from that chart.
        Log.i("Entry selected", e.toString());
        Log.i("LOW HIGH", "low: " + mLineChar.getLowestVisibleX() + ", high: " + mLineChar.getHighestVisibleX());
        Log.i("MIN MAX", "xMin: " + mLineChar.getXChartMin()
                + ", xMax: " + mLineChar.getXChartMax()
                + ", yMin: " + mLineChar.getYChartMin()
                + ", yMax: " + mLineChar.getYChartMax());
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any check change on either radio button re-requests customer data without reading
        // isChecked. initView4 reads the radio state when the response is drawn.
        requestCustomerData(OrderType, statisticMonth, sortType);
    }
}
