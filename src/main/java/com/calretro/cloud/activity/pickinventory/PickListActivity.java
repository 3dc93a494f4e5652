/*
 * Shows the pick-by-order list with a collapsible filter panel. On create it binds views, sets up
 * the time-basis spinner and shows four entries through a vertical adapter; tapping a row's
 * lin_pick child opens the pick details screen. onClick drives the panel: the filter toggle opens
 * or closes it, confirm and the bottom area close it, and reset clears the dates and range
 * buttons. The three range buttons fill the start and end fields. GoneTop is the shared close
 * step, and isFiltrate records whether the panel is open.
 */
package com.calretro.cloud.activity.pickinventory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.pickinventory.PickListAdapter;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class PickListActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.iv_warehouse_develop)
    ImageView ivWarehouseDevelop;
    @BindView(R.id.iv_type_develop)
    ImageView ivTypeDevelop;
    @BindView(R.id.iv_filtrate_develop)
    ImageView ivFiltrateDevelop;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ev_pick)
    EditText evPick;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.rb_one_month)
    RadioButton rbOneMonth;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    boolean isWareHoust = false;    //库房筛选
    boolean isType = false;
    /**
     * True while the filter panel is open; only the toggle's opening branch sets it, and the
     * toggle, confirm or the bottom area clear it.
     */
    boolean isFiltrate = false;
    PickListAdapter pickListAdapter;
    List<String> dataDTOListAll = new ArrayList<>();

    /**
     * Time basis chosen in the spinner, stored one-based by MySelectedListener.
     */
    int timeType;

    /**
     * 时间筛选
     */
    private String[] timeArray = {"创建日", "仓审日"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pink_list);
        setTitleBar(R.layout.layout_top_main);
        unbinder = ButterKnife.bind(this);
        setTitle("按单拣货");
        initView();
    }

    private void initView() {
        initSpinner();
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        // The list is filled before the adapter is built; addData later passes the same list back
        // through setNewData to redraw the rows.
        pickListAdapter = new PickListAdapter(R.layout.item_pick_recycler, dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(pickListAdapter);
        pickListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on the lin_pick child open the details screen; other child ids
                    // match no case and do nothing.
                    case R.id.lin_pick:
                        ActivityUtils.showActivity(PickListActivity.this, PickDetailsActivity.class);
                        break;
                }
            }
        });
    }

    private void addData() {
        pickListAdapter.setNewData(dataDTOListAll);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit3, R.id.tv_reset3, R.id.lin_filtrate_develop, R.id.rb_today, R.id.rb_seven, R.id.rb_one_month, R.id.lin_warehouse_develop, R.id.lin_type_develop, R.id.lin_bottom, R.id.lin_bottom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:                  //返回
                finish();
                break;
            // No break after addData, so confirm falls through into the lin_bottom case: it
            // redraws the list, then closes the panel and clears isFiltrate.
            case R.id.tv_commit3://确定
                addData();
            case R.id.lin_bottom://关闭底部筛选框
                GoneTop();
                isFiltrate = false;
                break;
            // Reset leaves the panel open and leaves the spinner and timeType as they are; it only
            // blanks both date fields and unchecks the three range buttons.
            case R.id.tv_reset3:
                tvStartTime.setText("");
                tvEndTime.setText("");
                rbToday.setChecked(false);
                rbSeven.setChecked(false);
                rbOneMonth.setChecked(false);
                break;
            //筛选
            case R.id.lin_filtrate_develop:
                // GoneTop runs first in both branches, hiding the panel and resetting all three
                // arrows. The closing branch then only flips the flag, while the opening branch
                // shows the panel views again and swaps the filter arrow to the other icon.
                GoneTop();
                // GoneTop leaves isFiltrate as it is; confirm and the bottom area clear it when they close the panel.
                if (isFiltrate) {
                    ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    isFiltrate = false;
                } else {
                    ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                    isFiltrate = true;
                    linFiltrate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            //库房筛选
            case R.id.lin_warehouse_develop:
                PromptUtils.showToast("选择库房", 1000);
                break;
            //类型
            case R.id.lin_type_develop:
                PromptUtils.showToast("类型", 1000);
                break;
            // Each range button sets the start field from DateUtils.getDay with 1, 7 or 30, and
            // the end field from the current time through DateUtil.getDateYmd.
            case R.id.rb_today: //本日
                tvStartTime.setText(DateUtils.getDay(1));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.rb_seven: //7 日
                tvStartTime.setText(DateUtils.getDay(7));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.rb_one_month: //1月
                tvStartTime.setText(DateUtils.getDay(30));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
        }
    }

    /**
     * 关闭头部筛选框
     */
    void GoneTop() {
        linFiltrate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        // All three arrows get the same develop image, so whichever header was expanded shows as
        // collapsed after this.
        ivWarehouseDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivTypeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
    }

    private void initSpinner() {
        // Builds the spinner over timeArray, using one layout for the closed view and another for
        // the drop-down rows, then selects index 0 so the first entry is the starting choice.
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this, R.layout.item_spinner_select,this.timeArray);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spinner=(Spinner)this.findViewById(R.id.spinner);
        spinner.setPrompt("时间筛选");
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Adds one to the zero-based position, so the first entry gives timeType 1 and the
            // second gives 2.
            timeType =position+1;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
