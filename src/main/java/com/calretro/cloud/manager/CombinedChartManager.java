/*
 * Draws a combined bar-and-line chart on one given CombinedChart for receipt and sales rate rows.
 * Grouped bar series are plotted against the left axis, and one percentage line against the hidden
 * right axis. The constructor caches the axes, and showCombinedChart runs a fixed sequence:
 * initChart resets the styling, setXAxis attaches the marker, the formatters and a dashed left
 * grid, then getBarData and getLineData build the data, which is set and redrawn. getBarData also
 * sets the x-axis range on the cached xAxis, so the axis objects are state shared across these
 * steps.
 */
package com.calretro.cloud.manager;

import android.content.Context;

import com.calretro.cloud.model.board.ReceiptSellDetailVo;
import com.calretro.cloud.ui.formatter.CentValueFormatter;
import com.calretro.cloud.ui.formatter.CombinedMonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.IntXYValueFormatter;
import com.calretro.cloud.ui.formatter.XYCombinedMarkerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartManager {

    /**
     * This is the chart that every setting and dataset goes to, fixed at construction, so each
     * manager works on exactly one chart.
     */
    private CombinedChart mCombinedChart;

    private YAxis leftAxis;                         // 左侧Y轴
    private YAxis rightAxis;                        // 右侧Y轴
    private XAxis xAxis;                            // X轴

    /**
     * Caches the axis objects once. initChart and getBarData change the axes through these fields,
     * and setXAxis looks the same objects up on the chart again.
     */
    public CombinedChartManager(CombinedChart mCombinedChart) {
        this.mCombinedChart = mCombinedChart;
        leftAxis = mCombinedChart.getAxisLeft();
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();
    }

    /**
     * 初始化属性
     */
    private void initChart() {
        // 不显示描述文本
        mCombinedChart.getDescription().setEnabled(false);
        // 设置绘制群的顺序
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        // 不显示图表网格背景
        mCombinedChart.setDrawGridBackground(false);
        // 不显示柱形图阴影
        mCombinedChart.setDrawBarShadow(false);
        // 是否支持扩展高亮显示
        mCombinedChart.setHighlightFullBarEnabled(false);

        mCombinedChart.setDrawBorders(false); // 不显示边线

        // Places the legend above the plot, centered and wrapping, outside the drawing area, with
        // a 15f offset from the top edge.
        Legend l = mCombinedChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(15f);


        rightAxis.setDrawGridLines(false);   //不绘制右侧Y轴的网格线
        // Both value axes begin at 0, regardless of the smallest value in the data.
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        leftAxis.setDrawGridLines(false);   //不绘制左侧Y轴的网格线
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // 禁止拖拽
        mCombinedChart.setDragEnabled(false);
        // 所有轴禁止缩放功能
        mCombinedChart.setScaleEnabled(false);
        // 双指缩放
        mCombinedChart.setPinchZoom(true);
        // 右侧Y轴不可见
        mCombinedChart.getAxisRight().setEnabled(false);

        // X轴方向动画
        mCombinedChart.animateX(1000);
    }


    /**
     * 设置X轴的值
     *
     * @param revenueType
     * @param mContext
     * @param rateListDTOS
     * @param xAxisValues
     */
    public void setXAxis(int revenueType, Context mContext, List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS, final List<String> xAxisValues) {
        XAxis xAxis = mCombinedChart.getXAxis();
        YAxis axisLeft = mCombinedChart.getAxisLeft();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴显示在底部
        xAxis.setGranularity(0f);  //设置最小间隔
        xAxis.setDrawGridLines(false);
        // Turns the left grid lines back on after initChart disabled them, dashed 20 on and 10
        // off. This depends on setXAxis running after initChart, as showCombinedChart arranges.
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(20, 10, 1);

        // The marker shown for a highlighted point receives the same revenueType and rate rows as
        // the axis formatter. setChartView lets the marker keep itself within the chart's bounds.
        XYCombinedMarkerView mv = new XYCombinedMarkerView(revenueType,mContext,rateListDTOS);
        mv.setChartView(mCombinedChart); // For bounds control
        mCombinedChart.setMarker(mv); // Set the marker to the chart
        // Only the size of xAxisValues is used, for one label per category;
        // CombinedMonthXYValueFormatter supplies the label text from rateListDTOS.
        xAxis.setLabelCount(xAxisValues.size());
        xAxis.setValueFormatter(new CombinedMonthXYValueFormatter(rateListDTOS));
        // A revenueType of 1, 2 or 3 adds the 万 unit suffix to left-axis labels; any other value
        // shows plain numbers.
        if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
            axisLeft.setValueFormatter(new IntXYValueFormatter("万"));
        } else {
            axisLeft.setValueFormatter(new IntXYValueFormatter(""));
        }
        mCombinedChart.invalidate();
    }


    /**
     * 数据线
     *
     * @param lineChartY
     * @param lineName
     * @param lineColors
     * @return
     */
    private LineData getLineData(List<BigDecimal> lineChartY, String lineName, List<Integer> lineColors) {
        // Builds the one line series, with point i at x = i, which is the center of bar group i
        // after grouping.
        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        for (int index = 0; index < lineChartY.size(); index++) {
            // A null list element throws here, and converting a large or finely scaled BigDecimal
            // to float may round it.
            entries.add(new Entry(index, lineChartY.get(index).floatValue()));
        }

        LineDataSet set = new LineDataSet(entries, lineName);
        // lineColors must contain at least four entries: index 2 is used for the line and its
        // circles, index 3 for the value text.
        set.setColor(lineColors.get(2));                    // 设置折线数据的颜色
        set.setCircleColor(lineColors.get(2)); //设置LineDataSet 圆点颜色
        set.setValueTextColor(lineColors.get(3));           // 设置折点处文本的颜色
        set.setLineWidth(2f);
        set.setCircleSize(4f);
        set.setDrawValues(true);//设置折点上值是否显示
        // Point values are drawn through CentValueFormatter with a % suffix argument, at 12f size.
        set.setValueFormatter(new CentValueFormatter("%"));
        set.setValueTextSize(12f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置曲线模式
        // The line depends on the right axis, which initChart hides. The rates are therefore
        // scaled independently of the bar amounts, starting at 0, without visible right-hand
        // labels.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT); // 设置Y轴的依赖
        d.addDataSet(set);
        return d;
    }

    /**
     * 添加柱状图数据的方法
     *
     * @param barChartYs
     * @param barNames
     * @param barColors
     * @return
     */
    private BarData getBarData(List<List<Float>> barChartYs, List<String> barNames, List<Integer> barColors) {

        // Makes one BarDataSet per inner list of barChartYs, so barNames must cover each index.
        // barColors needs at least five entries for a single series and at least six when two or
        // more series are given.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        for (int i = 0; i < barChartYs.size(); i++) {
            ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
            for (int j = 0; j < barChartYs.get(i).size(); j++) {
                // x starts as j; groupBars later shifts each entry into its position within group
                // j.
                barEntries.add(new BarEntry(j, barChartYs.get(i).get(j)));
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, barNames.get(i));
            List<Fill> fills = new ArrayList<>();
            // Series 0 gets a gradient fill from color 0 to color 4, and every other series a
            // gradient from color 5 to color 1.
            if (i == 0) {
                fills.add(new Fill(barColors.get(0), barColors.get(4)));
            } else {
                fills.add(new Fill(barColors.get(5), barColors.get(1)));
            }
            barDataSet.setFills(fills);
            // Sets a plain color beside the fills; since it reads index i, barColors must be
            // longer than the number of series.
            barDataSet.setColor(barColors.get(i));
            barDataSet.setDrawValues(false);    //设置是否显示文本
            barDataSet.setValueTextColor(barColors.get(i)); // 设置柱子上的数值显示颜色
            barDataSet.setValueTextSize(10f); // 设置柱子上的数值文本大小
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 设置Y轴的依赖
            barDataSets.add(barDataSet);

            // Each pass overwrites the range, so the final series' length sets it. For example, 6
            // values give -0.5 to 5.5, leaving half a unit around the outer groups.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((float) (barChartYs.get(i).size() - 0.5));
        }

        BarData d = new BarData(barDataSets);
        // 设置两组柱子的间距
        float groupSpace = 0.4f;
        // 设置连续的两个柱状图的间距
        float barSpace = 0.1f;
        // With two series, a group is 0.4 + 2 × (0.1 + 0.2) = 1.0 x unit wide. Starting at -0.5
        // then centers the groups on the whole x values where the line points sit; another series
        // count breaks that width, and the library's grouping requires at least two data sets.
        float barWidth = 0.2f;
        // 设置bar的宽度
        d.setBarWidth(barWidth);
        // 设置x轴的开始值、最小值
        d.groupBars(-0.5f, groupSpace, barSpace);
        return d;
    }

    /**
     * 公共显示类
     *
     * @param revenueType
     * @param xAxisValues
     * @param barChartYs
     * @param lineChartYs
     * @param barNames
     * @param lineNames
     */
    public void showCombinedChart(int revenueType, Context mContext, List<ReceiptSellDetailVo.ContentDTO.RateListDTO> rateListDTOS, List<String> xAxisValues,
                                  List<List<Float>> barChartYs, List<BigDecimal> lineChartYs,
                                  List<String> barNames, String lineNames, List<Integer> barColors, List<Integer> lineColors) {
        // The sequence is required: the styling reset precedes the grid and formatter setup in
        // setXAxis, and the bar data sets the x range before setData attaches everything to the
        // chart.
        initChart();
        setXAxis(revenueType, mContext, rateListDTOS, xAxisValues);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(getBarData(barChartYs, barNames, barColors));
        // CombinedData keeps one BarData and one LineData, and each setData call fills the slot
        // for its own type.
        combinedData.setData(getLineData(lineChartYs, lineNames, lineColors));
        mCombinedChart.setData(combinedData);
        mCombinedChart.invalidate();
    }

}
