/*
 * Shows one month's rate figures as a line chart: either market share or customer coverage, chosen
 * by the "type" intent extra. onCreate starts a user-info request; its reply fixes the highest
 * data-auth level and the default department or user. It then calls initView2, which sets the
 * current month, loads data and builds the month picker. addData posts a rate request whose reply
 * replaces contentDTOList and redraws the chart through initViewChart and setData. Picking a
 * month, or returning from OrganizationActivity with a selection, updates year/month or the
 * dept/user fields and calls addData again.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.RateMarketVo;
import com.calretro.cloud.model.board.SaleBoardBo;
import com.calretro.cloud.ui.formatter.FloatXYValueFormatter;
import com.calretro.cloud.ui.formatter.RateMonthXYValueFormatter;
import com.calretro.cloud.ui.formatter.XYMarkerView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccupancyRateActivity extends BaseActivity {

    @BindView(R.id.mLineChar)
    LineChart mLineChar;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.lin_organization)
    LinearLayout linOrganization;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_time_right)
    ImageView ivTimeRight;
    /**
     * "occupancy" selects market share; any other value takes the coverage paths in addData and
     * setData, but initView2 applies the saved board selection only for "coverage".
     */
    private String type;

    /**
     * Rows of the latest rate response; both the plotted entries and the axis/marker formatters
     * are built from it.
     */
    List<RateMarketVo.ContentDTO> contentDTOList = new ArrayList<>();
    TimePickerView pvTime;
    /**
     * Held so that the ButterKnife binding made in onCreate can be released.
     */
    Unbinder unbinder;
    /**
     * Year and month of the period being shown, kept as unpadded strings (for example "2024" and
     * "3") and sent as-is in each rate request.
     */
    String year = "";
    String month = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_occupancy_rate);
        unbinder = ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Market share has no organization filter, so the organization selector is hidden;
        // INVISIBLE keeps its layout space.
        if (type.equals("occupancy")) {
            setTitle("市占率");
            linOrganization.setVisibility(View.INVISIBLE);
        } else {
            setTitle("客户覆盖率");
        }
        initView();
    }

    /**
     * Highest dataAuth value over the user's roles. It stays 0 when the role list is empty, which
     * sends the user down the department branch in initView and to the free-choice case in
     * onClick.
     */
    List<AuthInfoVo.ContentDTO.RelRolesDTO> relRolesDTOS = new ArrayList<>();
    int level = 0;
    /**
     * The fields without a suffix hold the current selection shown in tvDepart. The fields ending
     * in 2 hold the logged-in account's own user or department, which addData and onClick use as a
     * fallback.
     */
    String deptId, userId, deptName, userName;
    String  deptId2, userId2, deptName2, userName2;

    private void initView() {
        // Sends an empty SaleBoardBo, so the request carries no filter fields set here.
        SaleBoardBo saleBoardBo = new SaleBoardBo();
        RequestBody json = BeanToJsonUtil.toJson(saleBoardBo);
        Call<AuthInfoVo> authInfoVoCall = RetrofitManager.getDefault().requestUserAuthInfo(json);
        authInfoVoCall.enqueue(new Callback<AuthInfoVo>() {
            @Override
            public void onResponse(Call<AuthInfoVo> call, Response<AuthInfoVo> response) {
                if (response.body() != null) {
                    // A body whose code is not 200 is reported as a toast and stops the chain, so
                    // initView2 never runs and pvTime stays null.
                    if(response.body().getCode()!=200){
                        PromptUtils.showToast(response.body().getMessage(),1000);
                        return;
                    }
                    AuthInfoVo.ContentDTO content = response.body().getContent();
                    SharedPreferences sharedPreferences = StorageUtils.getSharedPreferences();
                    // commit writes the business flag synchronously.
                    sharedPreferences.edit().putBoolean("isBusiness ", content.isBusiness()).commit();
                    relRolesDTOS = content.getRelRoles();
                    // Takes the maximum: for roles with dataAuth 1 and 3, level becomes 3.
                    for (AuthInfoVo.ContentDTO.RelRolesDTO relRolesDTO : relRolesDTOS) {
                        if (level < relRolesDTO.getDataAuth()) {
                            level = relRolesDTO.getDataAuth();
                        }
                    }
                    // Levels 1 and 2 are scoped to the user, and other levels to a department. In
                    // each case the account's own id is always stored in the 2 fields.
                    if (level == 1 || level == 2) {
                        userId2 = content.getUserId();
                        userName2 = content.getUserRealName();
                        // The account's own user or department becomes the default only when no
                        // board dept or user id is saved; otherwise the saved choice is applied
                        // later, in initView2.
                        if (SharedUtils.getBoardDeptId().isEmpty() &&
                                SharedUtils.getBoardUserId().isEmpty()) {
                            userId = content.getUserId();
                            userName = content.getUserRealName();
                            if (!TextUtils.isEmpty(userName2)) {
                                tvDepart.setText(userName2);
                            }
                        }

                    } else {
                        deptName2 = content.getDeptName();
                        deptId2 = content.getDeptId();
                        if (SharedUtils.getBoardDeptId().isEmpty() &&
                                SharedUtils.getBoardUserId().isEmpty()) {
                            deptName = content.getDeptName();
                            deptId = content.getDeptId();
                            if (!TextUtils.isEmpty(deptName2)) {
                                tvDepart.setText(deptName2);
                            }
                        }
                    }
                    // initView2 runs only after a successful reply, because addData in the
                    // coverage case needs deptId or deptId2 to be set.
                    initView2();
                }
            }

            @Override
            public void onFailure(Call<AuthInfoVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    private void initView2() {
        // For coverage, a saved board department name takes precedence over a saved user name;
        // only the id that matches the name that was found is copied.
        if (type.equals("coverage")) {
            deptName = SharedUtils.getBoardDeptName();
            userName = SharedUtils.getBoardUserName();
            if (!TextUtils.isEmpty(deptName)) {
                tvDepart.setText(deptName);
                deptId = SharedUtils.getBoardDeptId();
            } else if (!TextUtils.isEmpty(userName)) {
                userId = SharedUtils.getBoardUserId();
                tvDepart.setText(userName);
            }
        }
        //默认当前月
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: January gives MONTH 0, so month becomes "1".
        calendar.setTime(new Date(System.currentTimeMillis()));
        year = String.valueOf(calendar.get(Calendar.YEAR));
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        tvTime.setText(year + "年" + month + "月");
        addData();

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The picker allows months from January 2021 to December 2099; months here are zero-based,
        // so 0 is January and 11 is December.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // Choosing a month relabels tvTime, resets the icons and text colour set when the picker
        // opened, recomputes year and month the same way as above, and reloads the data.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.getTimesYYMM2(date));
                ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR) + "";
                month = (calendar.get(Calendar.MONTH) + 1) + "";
                System.out.println("------------------" + year + month);
                addData();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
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
     * Configures the chart from contentDTOList and plots it. It runs again on each successful
     * response, so everything here is reapplied to the same chart.
     */
    void initViewChart() {
        mLineChar.setDrawGridBackground(false);
        Description description = mLineChar.getDescription();
        description.setEnabled(false);
        mLineChar.setTouchEnabled(true);
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(true);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < contentDTOList.size(); i++) {
            // x positions start at 1, and rates are scaled to percent: the second row with rate
            // 0.125 becomes Entry(2, 12.5).
            values.add(new Entry(i+1, (float) contentDTOList.get(i).getRate()*100));
        }
        XAxis xAxis = mLineChar.getXAxis();
        YAxis leftAxis = mLineChar.getAxisLeft();
        // x labels and marker text are both formatted from the current contentDTOList, so they
        // must be rebuilt whenever the list is replaced.
        xAxis.setValueFormatter(new RateMonthXYValueFormatter(contentDTOList));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forces exactly one label per row, so the label count follows the number of months
        // returned.
        xAxis.setLabelCount(contentDTOList.size(), true);

        // The y axis may start above zero, fitting the range of the percentages.
        leftAxis.setStartAtZero(false);
        leftAxis.setValueFormatter(new FloatXYValueFormatter("%"));
        leftAxis.enableGridDashedLine(20f, 10f, 1f);
        YAxis rightAxis = mLineChar.getAxisRight();
        rightAxis.setEnabled(false);
        XYMarkerView mv = new XYMarkerView(this, new RateMonthXYValueFormatter(contentDTOList),"%");
        mv.setChartView(mLineChar);
        mLineChar.setMarker(mv);

        // Data is set before animating and invalidating, so the animation draws the new values.
        setData(values);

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

    //添加数据
    private void addData() {
        // The market-share request carries only year and month; the department and user selection
        // is not sent.
        if (type.equals("occupancy")) {
            SaleBoardBo requestBoardVo = new SaleBoardBo();
            requestBoardVo.setStatisticYear(year);
            requestBoardVo.setStatisticMonth(month);
            RequestBody json = BeanToJsonUtil.toJson(requestBoardVo);
            Call<RateMarketVo> rateMarketVoCall = RetrofitManager.getDefault().requestRateMarketByMouth(json);
            rateMarketVoCall.enqueue(new Callback<RateMarketVo>() {
                @Override
                public void onResponse(Call<RateMarketVo> call, Response<RateMarketVo> response) {
                    if (response.body() != null) {
                        if(response.body().getCode()!=200){
                            PromptUtils.showToast(response.body().getMessage(),1000);
                            return;
                        }
                        // The whole list is replaced, not merged, before the chart is redrawn.
                        contentDTOList = response.body().getContent();
                        initViewChart();
                    }
                }

                @Override
                public void onFailure(Call<RateMarketVo> call, Throwable t) {
                }
            });
        } else {
            SaleBoardBo requestBoardVo = new SaleBoardBo();
            // An empty selected department falls back to the account's own department. The
            // selected userId is never sent.
            if (TextUtils.isEmpty(deptId)) {
                requestBoardVo.setDeptId(deptId2);
            } else {
                requestBoardVo.setDeptId(deptId);
            }
            requestBoardVo.setStatisticYear(year);
            requestBoardVo.setStatisticMonth(month);
            RequestBody json = BeanToJsonUtil.toJson(requestBoardVo);
            Call<RateMarketVo> rateCoverageVoCall = RetrofitManager.getDefault().requestRateCoverageByMouth(json);
            rateCoverageVoCall.enqueue(new Callback<RateMarketVo>() {
                @Override
                public void onResponse(Call<RateMarketVo> call, Response<RateMarketVo> response) {
                    if (response.body() != null) {
                        if(response.body().getCode()!=200){
                            PromptUtils.showToast(response.body().getMessage(),1000);
                            return;
                        }
                        contentDTOList = response.body().getContent();
                        initViewChart();

                    }
                }

                @Override
                public void onFailure(Call<RateMarketVo> call, Throwable t) {
                }
            });
        }
    }

    /**
     * If the chart already holds a dataset, only its values are swapped and change is notified, so
     * a reload redraws one line instead of adding another. Label and styling are set only the
     * first time.
     */
    private void setData(ArrayList<Entry> values) {

        if (mLineChar.getData() != null &&
                mLineChar.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChar.getData().notifyDataChanged();
            mLineChar.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1;
            if (type.equals("occupancy")) {
                set1 = new LineDataSet(values, "市占率");
            } else {
                set1 = new LineDataSet(values, "客户覆盖率");
            }
            set1.enableDashedHighlightLine(10, 5, 0);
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
            // The themed fill colour is used from API 18 up; older versions get black.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillColor(getColor(R.color.fillcolor));
            } else {
                set1.setFillColor(Color.BLACK);
            }
            set1.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mLineChar.setData(data);
        }
    }

    @OnClick({R.id.iv_back, R.id.lin_organization, R.id.lin_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_organization:
                Bundle bundle = new Bundle();
                // Level 1 cannot open the organization chooser. Level 2 passes its own user id
                // under the "deptId" key. Levels 3 and 4 pass the account's department. Any other
                // level, including 0, gets the free "choose" flag.
                switch (level) {
                    case 1:
                        PromptUtils.showToast("没有查看权限",1000);
                        return;
                    case 2:
                        bundle.putString("deptId", userId2);
                        break;
                    case 3:
                    case 4:
                        bundle.putString("deptId", deptId2);
                        break;
                    default:
                        bundle.putBoolean("choose", true);
                        break;
                }
                // Request code 1 is the one that onActivityResult checks.
                ActivityUtils.showActivityForResult(this, OrganizationActivity.class, bundle, 1);
                break;
            case R.id.lin_time:
                // pvTime is null until the user-info reply has succeeded and initView2 has built
                // it, so taps before then do nothing.
                if (pvTime == null) {
                    break;
                }
                pvTime.show(tvTime);
                ivTime.setImageResource(R.mipmap.ebei_board_time_y);
                tvTime.setTextColor(getResources().getColor(R.color.button_end));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as a selection. All four fields are overwritten, so unset
        // extras clear the previous choice.
        if (requestCode == 1 && resultCode == 1) {
            deptName = data.getStringExtra("deptName");
            deptId = data.getStringExtra("deptId");
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            if (!TextUtils.isEmpty(deptName)) {
                tvDepart.setText(deptName);
            }
            // When both names are present, the user name is shown, since it is set last.
            if (!TextUtils.isEmpty(userName)) {
                tvDepart.setText(userName);
            }
            // Reloads with the new selection; in the coverage case it is sent as deptId, with
            // fallback to deptId2 if that is empty.
            addData();
        }
    }
}
