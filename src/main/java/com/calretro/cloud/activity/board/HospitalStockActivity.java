/*
 * Fetches hospital inventory statistics once and draws them as a pie chart of inventory types and
 * a stacked bar chart of ten customers, redrawing either chart when a filter widget changes.
 * addData enqueues the request, and its callback stores the response content in contentDTO, fills
 * the two counters, then calls initView3 and initView4. Every later redraw, from check boxes,
 * radio buttons or the bottom dialog, reruns one of those two methods on the stored contentDTO
 * without a new request. The methods read filter state straight from the widgets: the text of
 * tvInventoryType and tvClientType chooses between quantity ("数量") and amount mode.
 */
package com.calretro.cloud.activity.board;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.board.HospitalStovkVo;
import com.calretro.cloud.model.board.OrderAnalyseBo;
import com.calretro.cloud.ui.formatter.FloatXYValueFormatter;
import com.calretro.cloud.ui.formatter.HospitalMarkerView;
import com.calretro.cloud.ui.formatter.LastAmountHospitalMarker;
import com.calretro.cloud.ui.formatter.LastHospitalAmountXYValueFormatter;
import com.calretro.cloud.ui.formatter.LastHospitalMarker;
import com.calretro.cloud.ui.formatter.LastHospitalXYValueFormatter;
import com.calretro.cloud.ui.formatter.PieXYMarkerView;
import com.calretro.cloud.ui.formatter.TopAmountHospitalMarker;
import com.calretro.cloud.ui.formatter.TopHospitalAmountXYValueFormatter;
import com.calretro.cloud.ui.formatter.TopHospitalMarker;
import com.calretro.cloud.ui.formatter.TopHospitalXYValueFormatter;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.StatusBarUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own check-change listener: check1 to check3 filter the pie chart, and check4
 * to check6 plus the two radio buttons feed the bar chart.
 */
public class HospitalStockActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_advent_products_order)
    TextView tvAdventProductsOrder;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.lin_stock_top)
    LinearLayout linStockTop;
    @BindView(R.id.lin_stock_bottom)
    LinearLayout linStockBottom;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.check5)
    CheckBox check5;
    @BindView(R.id.check6)
    CheckBox check6;
    @BindView(R.id.pieChart_empty)
    LinearLayout pieChartEmpty;
    @BindView(R.id.tv_inventory_type)
    TextView tvInventoryType;
    @BindView(R.id.iv_inventory_type)
    ImageView ivInventoryType;
    @BindView(R.id.iv_client_type)
    ImageView ivClientType;
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.rb_top10)
    RadioButton rbTop10;
    @BindView(R.id.rb_last10)
    RadioButton rbLast10;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.barchart_empty)
    LinearLayout barchartEmpty;
    @BindView(R.id.barchart)
    BarChart barchart;
    @BindView(R.id.lin_status_bar_top)
    LinearLayout linStatusBarTop;
    /**
     * Content of the last successful response; it stays null until the first callback, so redraws
     * triggered before then return early.
     */
    HospitalStovkVo.ContentDTO contentDTO;
    Dialog dialog;
    /**
     * Created lazily on the first dialog click and reused afterwards, so each later click only
     * replaces its listener.
     */
    BottomDialog bottomDialog;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_hospital_stock);
        // Binding must happen before any @BindView field is touched; the Unbinder is kept in a
        // field.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode3(this);
        MainTopParams.getLayoutParams(this, linStatusBarTop);
        // Listeners are attached before the data arrives, so a toggle made while loading reaches
        // initView3 or initView4 with a null contentDTO and is ignored.
        check1.setOnCheckedChangeListener(this);
        check2.setOnCheckedChangeListener(this);
        check3.setOnCheckedChangeListener(this);
        check4.setOnCheckedChangeListener(this);
        check5.setOnCheckedChangeListener(this);
        check6.setOnCheckedChangeListener(this);
        rbTop10.setOnCheckedChangeListener(this);
        rbLast10.setOnCheckedChangeListener(this);
        addData();
    }

    private void addData() {
        OrderAnalyseBo orderAnalyseBo = new OrderAnalyseBo();
        // The request body is a freshly built OrderAnalyseBo serialized to JSON; no filter fields
        // are set on it here.
        Call<HospitalStovkVo> call = RetrofitManager.getDefault().requestHospitalInventoryStock(BeanToJsonUtil.toJson(orderAnalyseBo));
        call.enqueue(new Callback<HospitalStovkVo>() {
            @Override
            public void onResponse(Call<HospitalStovkVo> call, Response<HospitalStovkVo> response) {
                // Only a non-null body with code 200 updates the screen; any other response leaves
                // the counters and charts untouched and shows no message.
                if (response.body() != null && response.body().getCode() == 200) {
                    contentDTO = response.body().getContent();
                    // Concatenating an empty string turns the count into text before it is passed
                    // to setText.
                    tvAdventProductsOrder.setText(contentDTO.getTemporaryProducts() + "");
                    tvTimeOut.setText(contentDTO.getExpiredProducts() + "");
                    initView3(contentDTO);
                    initView4(contentDTO);
                }
            }

            @Override
            public void onFailure(Call<HospitalStovkVo> call, Throwable t) {
                // A transport failure only shows a toast; nothing retries the request.
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Builds one pie slice per inventory type 1, 2 or 3 whose check box is ticked; any other type
     * code falls through the switch and is ignored.
     */
    void initView3(HospitalStovkVo.ContentDTO content) {
        // Data has not been loaded yet
        if (content == null) {
            return;
        }
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setExtraOffsets(0f, 10.f, 0.f, 0.f);
        mPieChart.setCenterText("");
        mPieChart.setDrawHoleEnabled(true);
        //设置中心圆颜色
        mPieChart.setHoleColor(Color.WHITE);
        //设置中心圆外环颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);
        //透明度
        mPieChart.setTransparentCircleAlpha(110);
        //设置中心圆的内半径
        mPieChart.setHoleRadius(65f);
        //设置透明圆的内半径
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0f);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Slices are added in the order of the statistics list, and setData3 relies on that order
        // when it builds the colors.
        for (int i = 0; i < content.getInventoryTypeStatistics().size(); i++) {
            switch (content.getInventoryTypeStatistics().get(i).getType()) {
                case 1:// 实物
                    if (check1.isChecked()) {
                        // Quantity mode is chosen only when the label text is exactly "数量"; any
                        // other text, including the initial layout text, gives amount mode.
                        if (tvInventoryType.getText().toString().equals("数量")) {
                            if (content.getInventoryTypeStatistics().get(i).getProductQty() > 0) {
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getProductQty(), "实物", "实物"));
                            }
                        } else {
                            // intValue truncates, so an amount of 0.5 is dropped while 1.5 is
                            // kept; zero or negative values never become a slice.
                            if (content.getInventoryTypeStatistics().get(i).getTotalAmount().intValue() > 0) {
                                // Dividing by 10000 always gives an exact decimal, because 10000
                                // has only the prime factors 2 and 5, so no ArithmeticException
                                // arises; for example 125000 becomes 12.5, shown with the "万"
                                // suffix.
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getTotalAmount().divide(new BigDecimal(10000)).floatValue(), "实物", "实物"));
                            }
                        }
                    }
                    break;
                case 2:// 寄售备货
                    if (check2.isChecked()) {
                        if (tvInventoryType.getText().toString().equals("数量")) {
                            if (content.getInventoryTypeStatistics().get(i).getProductQty() > 0) {
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getProductQty(), "寄售备货", "寄售备货"));
                            }
                        } else {
                            if (content.getInventoryTypeStatistics().get(i).getTotalAmount().intValue() > 0) {
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getTotalAmount().divide(new BigDecimal(10000)).floatValue(), "寄售备货", "寄售备货"));
                            }
                        }
                    }
                    break;
                case 3:// 寄售不备货
                    if (check3.isChecked()) {
                        if (tvInventoryType.getText().toString().equals("数量")) {
                            if (content.getInventoryTypeStatistics().get(i).getProductQty() > 0) {
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getProductQty(), "寄售不备货", "寄售不备货"));
                            }
                        } else {
                            if (content.getInventoryTypeStatistics().get(i).getTotalAmount().intValue() > 0) {
                                entries.add(new PieEntry(content.getInventoryTypeStatistics().get(i).getTotalAmount().divide(new BigDecimal(10000)).floatValue(), "寄售不备货", "寄售不备货"));
                            }
                        }
                    }
                    break;
            }
        }


        // The marker suffix follows the same mode test as the entries, so a tapped slice shows "个"
        // for counts and "万" for scaled amounts.
        PieXYMarkerView mv;
        if (tvInventoryType.getText().toString().equals("数量")) {
            mv = new PieXYMarkerView(this, null, "个");
        } else {
            mv = new PieXYMarkerView(this, null, "万");
        }

        mv.setChartView(mPieChart);
        mPieChart.setMarker(mv);
        // When every slice was filtered out or zero, the chart and the linStockTop row are hidden
        // and the empty placeholder is shown instead.
        if (entries.size() > 0) {
            setData3(entries);
            pieChartEmpty.setVisibility(View.GONE);
            mPieChart.setVisibility(View.VISIBLE);
            linStockTop.setVisibility(View.VISIBLE);
        } else {
            pieChartEmpty.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.GONE);
            linStockTop.setVisibility(View.GONE);
        }
        // The animation is started on every redraw, including when the chart has just been hidden.
        mPieChart.animateY(500, Easing.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(15f);

        l.setForm(Legend.LegendForm.CIRCLE);
        // entry label styling
        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Draws one stacked bar per customer from one of four lists, chosen by rbTop10 (top or last
     * ten) and by the tvClientType text (quantity or amount).
     */
    private void initView4(HospitalStovkVo.ContentDTO content) {
        // Data has not been loaded yet
        if (content == null) {
            return;
        }
        barchart.getDescription().setEnabled(false);
        barchart.setMaxVisibleValueCount(60);
        barchart.setDrawBarShadow(false);
        barchart.setDrawGridBackground(false);
        barchart.setTouchEnabled(true);//设置是否可以触摸
        barchart.setDragEnabled(false);//能否拖拽
        barchart.setScaleEnabled(false);// 能否缩放
        barchart.setPinchZoom(true);
        barchart.getAxisRight().setEnabled(false);
        barchart.getXAxis().setLabelRotationAngle(60);
        final ArrayList<BarEntry> values = new ArrayList<>();
        if (rbTop10.isChecked()) {
            if (tvClientType.getText().toString().equals("数量")) {
                for (int i = 0; i < content.getTop10inventoryCustomerStatistics().size(); i++) {
                    HospitalStovkVo.ContentDTO.Top10inventoryCustomerStatisticsDTO top10bean = content.getTop10inventoryCustomerStatistics().get(i);
                    // A customer needs at least three typeStatistics rows because indices 0 to 2
                    // are read; a shorter one is skipped but i still advances, so skipping i = 3
                    // leaves the slot at x = 4 empty.
                    if (top10bean.getTypeStatistics().size() > 2) {
                        float a = 0;
                        float b = 0;
                        float c = 0;
                        // An unticked segment stays 0 rather than being removed, which keeps three
                        // stack slots per bar so getColors' three colors stay in place.
                        if (check4.isChecked()) {
                            a = top10bean.getTypeStatistics().get(0).getProductQty();
                        }
                        if (check5.isChecked()) {
                            b = top10bean.getTypeStatistics().get(1).getProductQty();
                        }
                        if (check6.isChecked()) {
                            c = top10bean.getTypeStatistics().get(2).getProductQty();
                        }
                        // Index 0, 1 and 2 of typeStatistics map to check4, check5 and check6, the
                        // same order as the amount branch, so segment colors line up across modes.
                        values.add(new BarEntry(i + 1, new float[]{a, b, c}, null));
                    }

                }
            } else {
                // Amount mode reads totalAmount instead of productQty and scales it by 10000, the
                // same way as the pie chart.
                for (int i = 0; i < content.getTop10amountCustomerStatistics().size(); i++) {
                    HospitalStovkVo.ContentDTO.Top10amountCustomerStatisticsDTO top10bean = content.getTop10amountCustomerStatistics().get(i);
                    if (top10bean.getTypeStatistics().size() > 2) {
                        float a = 0;
                        float b = 0;
                        float c = 0;
                        if (check4.isChecked()) {
                            // For example a totalAmount of 38000 becomes a segment of height 3.8.
                            a = top10bean.getTypeStatistics().get(0).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        if (check5.isChecked()) {
                            b = top10bean.getTypeStatistics().get(1).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        if (check6.isChecked()) {
                            c = top10bean.getTypeStatistics().get(2).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        values.add(new BarEntry(i + 1, new float[]{a, b, c}, null));
                    }

                }
            }

        } else {
            // With rbTop10 unchecked the last-ten lists are used, whether or not rbLast10 itself
            // is checked.
            if (tvClientType.getText().toString().equals("数量")) {
                for (int i = 0; i < content.getLast10inventoryCustomerStatistics().size(); i++) {
                    HospitalStovkVo.ContentDTO.Last10inventoryCustomerStatisticsDTO last10bean = content.getLast10inventoryCustomerStatistics().get(i);
                    if (last10bean.getTypeStatistics().size() > 2) {
                        float a = 0;
                        float b = 0;
                        float c = 0;
                        if (check4.isChecked()) {
                            a = last10bean.getTypeStatistics().get(0).getProductQty();
                        }
                        if (check5.isChecked()) {
                            b = last10bean.getTypeStatistics().get(1).getProductQty();
                        }
                        if (check6.isChecked()) {
                            c = last10bean.getTypeStatistics().get(2).getProductQty();
                        }
                        values.add(new BarEntry(i + 1, new float[]{a, b, c}, null));
                    }

                }
            } else {
                for (int i = 0; i < content.getLast10amountCustomerStatistics().size(); i++) {
                    HospitalStovkVo.ContentDTO.Last10amountCustomerStatisticsDTO last10bean = content.getLast10amountCustomerStatistics().get(i);
                    // Same three-row requirement and x = i + 1 positioning as the top-ten
                    // branches.
                    if (last10bean.getTypeStatistics().size() > 2) {
                        float a = 0;
                        float b = 0;
                        float c = 0;
                        if (check4.isChecked()) {
                            a = last10bean.getTypeStatistics().get(0).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        if (check5.isChecked()) {
                            b = last10bean.getTypeStatistics().get(1).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        if (check6.isChecked()) {
                            c = last10bean.getTypeStatistics().get(2).getTotalAmount().divide(new BigDecimal(10000)).floatValue();
                        }
                        values.add(new BarEntry(i + 1, new float[]{a, b, c}, null));
                    }

                }
            }
        }

        XAxis xAxis = barchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The label count matches the number of bars built, though the labels themselves are
        // hidden on the next line.
        xAxis.setLabelCount(values.size());
        xAxis.setDrawLabels(false);
        YAxis yAxis = barchart.getAxisLeft();
        yAxis.setStartAtZero(true);
        // The y-axis suffix uses the same mode test as the entries, so amounts read as units of
        // "万".
        if (tvClientType.getText().toString().equals("数量")) {
            yAxis.setValueFormatter(new FloatXYValueFormatter("个"));
        } else {
            yAxis.setValueFormatter(new FloatXYValueFormatter("万"));
        }
        HospitalMarkerView mv;
        // The x-axis formatter and the marker are handed the same list that produced the bars, so
        // both read the customer that sits at a given x position.
        if (rbTop10.isChecked()) {
            if (tvClientType.getText().toString().equals("数量")) {
                xAxis.setValueFormatter(new TopHospitalXYValueFormatter(content.getTop10inventoryCustomerStatistics()));
                mv = new HospitalMarkerView(this, new TopHospitalMarker(content.getTop10inventoryCustomerStatistics()));
            } else {
                xAxis.setValueFormatter(new TopHospitalAmountXYValueFormatter(content.getTop10amountCustomerStatistics()));
                mv = new HospitalMarkerView(this, new TopAmountHospitalMarker(content.getTop10amountCustomerStatistics()));
            }

        } else {
            if (tvClientType.getText().toString().equals("数量")) {
                xAxis.setValueFormatter(new LastHospitalXYValueFormatter(content.getLast10inventoryCustomerStatistics()));
                mv = new HospitalMarkerView(this, new LastHospitalMarker(content.getLast10inventoryCustomerStatistics()));
            } else {
                xAxis.setValueFormatter(new LastHospitalAmountXYValueFormatter(content.getLast10amountCustomerStatistics()));
                mv = new HospitalMarkerView(this, new LastAmountHospitalMarker(content.getLast10amountCustomerStatistics()));
            }
        }
        mv.setChartView(barchart); // For bounds control
        barchart.setMarker(mv); // Set the marker to the chart

        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.animateY(500);
        barchart.getLegend().setEnabled(false);
        // An empty entry list hides the bar chart and linStockBottom and shows the placeholder;
        // setData4 is then not called, so the chart keeps its previous data.
        if (values.size() > 0) {
            setData4(values);
            barchartEmpty.setVisibility(View.GONE);
            barchart.setVisibility(View.VISIBLE);
            linStockBottom.setVisibility(View.VISIBLE);
        } else {
            barchartEmpty.setVisibility(View.VISIBLE);
            barchart.setVisibility(View.GONE);
            linStockBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the color list entry by entry, matching each slice's label to a ColorTemplate array
     * and appending that array's values, so the colors follow the slice order from initView3.
     */
    private void setData3(ArrayList<PieEntry> values) {
        List<Integer> color = new ArrayList<>();
        for (PieEntry pieEntry : values) {
            // A label that matches none of the three names adds no color, which would shift the
            // colors of the later slices.
            if (pieEntry.getLabel().equals("实物")) {
                for (int i : ColorTemplate.BLUE85) {
                    color.add(i);
                }
            }
            if (pieEntry.getLabel().equals("寄售备货")) {
                for (int i : ColorTemplate.YELLOW) {
                    color.add(i);
                }
            }
            if (pieEntry.getLabel().equals("寄售不备货")) {
                for (int i : ColorTemplate.LIGHTBLUE) {
                    color.add(i);
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(color);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        // Clears any highlight left over from the previous data so a stale marker is not drawn on
        // the new slices.
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    /**
     * The bar data set most recently built or updated by setData4.
     */
    BarDataSet set4;

    private void setData4(ArrayList<BarEntry> values) {
        // The existing data set is updated in place only when the chart already has data and its
        // data-set count equals the number of entries; in every other case a new BarData replaces
        // it.
        if (barchart.getData() != null && barchart.getData().getDataSetCount() > 0 && barchart.getData().getDataSetCount() == values.size()) {
            set4 = (BarDataSet) barchart.getData().getDataSetByIndex(0);
            set4.setValues(values);
            // The data and then the chart must both be notified, so that the chart recomputes its
            // value ranges before invalidate redraws it.
            barchart.getData().notifyDataChanged();
            barchart.notifyDataSetChanged();
        } else {
            set4 = new BarDataSet(values, "Data Set");
            set4.setColors(getColors());
            set4.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set4);
            BarData data = new BarData(dataSets);
            // Bar width grows with the bar count: 10 bars give 0.7 and 5 bars give 0.35, in x-axis
            // units where bars stand 1 apart.
            data.setBarWidth((values.size() * 0.07f));
            barchart.setData(data);
        }
        barchart.invalidate();
    }

    /**
     * Returns the first three MATERIAL_COLORS, one for each stack slot a, b and c built in
     * initView4.
     */
    private int[] getColors() {
        int stacksize = 3;
        // have as many colors as stack-values per entry
        int[] colors = new int[stacksize];
        System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, stacksize);
        return colors;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_client_type, R.id.lin_inventory_type})
    public void onClick(View view) {
        // Back closes the activity; each of the other two rows opens an amount-or-quantity picker
        // for one chart.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_client_type: {
                List<String> list = new ArrayList<>();
                list.add("金额");
                list.add("数量");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                // The dialog opens with the current label text as its selection, and the returned
                // Dialog is kept in the dialog field.
                dialog = BottomDialog.showDialog(list, this, tvClientType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        // The label must be updated before initView4 runs, because initView4 reads
                        // the mode from this text.
                        tvClientType.setText(mlist.get(position));
                        initView4(contentDTO);
                    }
                });
                break;
            }
            case R.id.lin_inventory_type: {
                List<String> list = new ArrayList<>();
                list.add("金额");
                list.add("数量");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                // Same picker as above, but it drives tvInventoryType and redraws only the pie
                // chart.
                dialog = BottomDialog.showDialog(list, this, tvInventoryType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        tvInventoryType.setText(mlist.get(position));
                        initView3(contentDTO);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only check1 to check3 redraw the pie; every other button routed here, including both
        // radio buttons, redraws the bar chart.
        if (buttonView.getId() == R.id.check1 || buttonView.getId() == R.id.check2 || buttonView.getId() == R.id.check3) {
            initView3(contentDTO);
        } else {
            initView4(contentDTO);
        }
    }
}
