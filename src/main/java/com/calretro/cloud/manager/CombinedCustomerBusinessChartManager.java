/*
 * Configures an MPAndroidChart CombinedChart that draws grouped bars with one smoothed percentage
 * line over them. showCombinedChart is the entry point and runs in a fixed order. First initChart
 * sets chart-wide styling, the legend and the axis minimums. Then setXAxis installs the marker,
 * label formatters and dashed grid. Last, getBarData and getLineData build the two layers, which
 * are merged into one CombinedData. The x axis is shared state: the constructor caches it, and
 * getBarData sets its range so that bar groups and line points fall on the same integer positions.
 */
package com.calretro.cloud.manager;

import android.content.Context;

import com.calretro.cloud.model.board.CustomerStatisticsVo;
import com.calretro.cloud.ui.formatter.CentValueFormatter;
import com.calretro.cloud.ui.formatter.CombinedCustomerMonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.IntXYValueFormatter;
import com.calretro.cloud.ui.formatter.XYCombinedCustomerMarkerView;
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

/**
 * 合并图表的管理类
 * 设置坐标轴和数据
 */
public class CombinedCustomerBusinessChartManager {

    //合并图表
    private CombinedChart mCombinedChart;
    //左侧y轴
    private YAxis leftAxis;
    //右侧y轴
    private YAxis rightAxis;
    //x轴
    private XAxis xAxis;



    /**
     * 构造器，传入一个combinedChart并取得其坐标轴
     * @param combinedChart
     */
    public  CombinedCustomerBusinessChartManager(CombinedChart combinedChart){
        // The axes are fetched once and reused; getBarData writes its x range to this cached
        // xAxis, the same object setXAxis reads from the chart.
        this.mCombinedChart = combinedChart;
        this.leftAxis = combinedChart.getAxisLeft();
        this.rightAxis = mCombinedChart.getAxisRight();
        this.xAxis = mCombinedChart.getXAxis();
    }

    /**
     * 初始化
     */
    private void initChart() {
        //无描述
        mCombinedChart.getDescription().setEnabled(false);
        // draw bars behind lines
        //绘制顺序
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //不绘制背景
        mCombinedChart.setDrawGridBackground(false);
        //不绘制阴影
        mCombinedChart.setDrawBarShadow(false);
        //不高亮全栏
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setDrawBorders(false);

        Legend l = mCombinedChart.getLegend();
        //设置自动换行
        l.setWordWrapEnabled(true);//自动换行
        //顶部显示
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //水平中间
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //水平方向显示
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //不在图形之内显示
        l.setDrawInside(false);
        //图例水平间距7
        l.setXEntrySpace(7f);
        // Wrapped legend rows get no vertical gap, and the offset of 15 moves the legend away from
        // the chart's top edge.
        l.setYEntrySpace(0f);
        l.setYOffset(15f);//y偏移量
        rightAxis.setDrawGridLines(false);
        // Both y axes start at zero, so the scale begins at the baseline rather than at the
        // smallest data value.
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        
        // The chart cannot be panned or scaled, so every bar group has to fit the visible width at
        // once.
        mCombinedChart.setDragEnabled(false);
        mCombinedChart.setScaleEnabled(false);

        mCombinedChart.setPinchZoom(true);
        // The right axis is hidden even though getLineData attaches the line to it, so the line
        // keeps its own scale but no labels are drawn for that axis.
        mCombinedChart.getAxisRight().setEnabled(false);
        //图形生成时的动画时间
        mCombinedChart.animateX(1000);
    }

    /**
     * 设置x轴
     */
    public void setXAxis(int revenueType, Context context,
                         List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS,
                         final List<String> xAxisValues) {
        XAxis xAxis = mCombinedChart.getXAxis();
        YAxis LeftAxis = mCombinedChart.getAxisLeft();//左侧y轴
        //x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴刻度线的间隔
        xAxis.setGranularity(0f);
        //x轴不绘制网格线
        xAxis.setDrawGridLines(false);
        //y轴绘制网格线
        LeftAxis.setDrawGridLines(true);

        //设置虚线网格
        LeftAxis.enableGridDashedLine(20f, 10f, 1f);

        // The marker gets the same revenueType and rateListDTOS as the formatters; setChartView
        // lets it keep its popup inside the chart bounds.
        final XYCombinedCustomerMarkerView markerView = new XYCombinedCustomerMarkerView(revenueType, context, rateListDTOS);
        markerView.setChartView(mCombinedChart); // For bounds control
        mCombinedChart.setMarker(markerView); // Set the marker to the chart

        //设置x轴标签数量
        xAxis.setLabelCount(xAxisValues.size());
        //设置x轴标签数值格式
        xAxis.setValueFormatter(new CombinedCustomerMonthXYValueFormatter(rateListDTOS));
        //设置y轴标签数值格式
        if (revenueType == 1 || revenueType == 2 || revenueType == 3) {
            LeftAxis.setValueFormatter(new IntXYValueFormatter("万"));
        }else{
            LeftAxis.setValueFormatter(new IntXYValueFormatter(""));
        }

        //刷新
        mCombinedChart.invalidate();
    }


    /**
     * 生成折线数据
     *
     * @return
     */
    private LineData getLineData(List<BigDecimal> lineChartY, String lineName, List<Integer> lineColors) {

        //线
        LineData d = new LineData();
        // Each value becomes a point at x = its list index, so value 0 sits at x = 0, the centre
        // of the first bar group built by getBarData.
        ArrayList<Entry> entries1 = new ArrayList<>();


        for (int index = 0; index < lineChartY.size(); index++) {
            entries1.add(new Entry(index, lineChartY.get(index).floatValue()));
        }
        LineDataSet set = new LineDataSet(entries1, lineName);
        // lineColors needs at least four entries: index 2 colours the line and its circles and
        // index 3 the value labels, while indexes 0 and 1 are not read here.
        set.setColor(lineColors.get(2));
        set.setCircleColor(lineColors.get(2));
        set.setValueTextColor(lineColors.get(3));
        set.setLineWidth(2f);
        set.setCircleSize(4f);
        set.setDrawValues(true);
        set.setValueFormatter(new CentValueFormatter("%"));
        set.setValueTextSize(12f);
        //曲线
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置右侧y轴
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Builds one bar set per inner list of barChartYs, named by the barNames entry at the same
     * index, so barNames must be at least as long as barChartYs.
     */
    private BarData getBarData(List<List<Float>> barChartYs, List<String> barNames,  List<Integer> barColors) {
        //柱形初始化
        //设置柱形颜色
        List<IBarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < barChartYs.size(); i++) {

            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int j = 0; j < barChartYs.get(i).size(); j++) {
                // Bar j of every set starts at x = j; groupBars below then shifts each set
                // sideways inside its group.
                entries.add(new BarEntry(j, barChartYs.get(i).get(j)));
            }
            BarDataSet set = new BarDataSet(entries, barNames.get(i));
            List<Fill> Fills = new ArrayList<>();
            // There are only two fill schemes: the first set uses a gradient from barColors 0 to 4
            // and every later set one from 5 to 1, so barColors needs at least six entries.
            if(i==0){
                Fills.add(new Fill(barColors.get(0), barColors.get(4)));
            }else{
                Fills.add(new Fill(barColors.get(5),barColors.get(1)));//染色
            }

            set.setFills(Fills);

            set.setColor(barColors.get(i));
            set.setDrawValues(false);
            set.setValueTextColor(barColors.get(i));
            set.setValueTextSize(10f);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            sets.add(set);
            // The x range is rewritten on each pass, so the last set's length decides it; for
            // example 6 values give -0.5 to 5.5, one unit per group, so all inner lists should
            // have the same length.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(barChartYs.get(i).size() - 0.5f);
        }
        BarData d = new BarData(sets);
        //设置柱子宽度
        d.setBarWidth(0.2f);
        //分组开始位置  组间距 柱数之间间距
        d.groupBars(-0.5f, 0.4f, 0.1f);

        return d;
    }

    //设置组合图
    public void showCombinedChart(int revenueType, Context context, List<CustomerStatisticsVo.ContentDTO.AddCountStageStatisticsVOSDTO> rateListDTOS,
                                  List<String> xAxisValues,
                                  List<List<Float>> barChartYs,
                                  List<BigDecimal> lineChartYs, List<String> barNames,
                                  String lineNames, List<Integer> barColors,
                                  List<Integer> lineColors) {
        // initChart runs on every call, so showing new data restyles the chart and restarts the
        // one-second X animation.
        initChart();
        setXAxis(revenueType, context, rateListDTOS, xAxisValues);


        CombinedData data = new CombinedData();//组合成数据
        // Bars and line go into separate slots of CombinedData; the BAR, LINE draw order from
        // initChart keeps the line on top.
        data.setData(getBarData(barChartYs, barNames, barColors));
        data.setData(getLineData(lineChartYs, lineNames, lineColors));
        mCombinedChart.setData(data);
        mCombinedChart.invalidate();//强制刷新
    }
}
