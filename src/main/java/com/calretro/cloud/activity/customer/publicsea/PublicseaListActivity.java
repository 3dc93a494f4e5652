/*
 * Drives a customer list screen with three filter panels (customer grade, extra filters, region)
 * that open above a placeholder list, plus a bottom popup for picking region, province, city and
 * district. Each resume rebuilds the views and adapters, resets the grade choices and starts a
 * chain of network requests: the region list, then the provinces of a region, then the cities of a
 * province, then the districts of a city. Each level's list gets an appended catch-all entry. The
 * popup's listeners restart the chain from the level that changed, writing a working selection
 * into one set of fields, and its confirm button copies that into a second, committed set. Grade
 * choices live in two lists shared with their adapters, and confirming the grade panel turns the
 * chosen second-level ids into a map keyed by category.
 */
package com.calretro.cloud.activity.customer.publicsea;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.NewCustomerActivity;
import com.calretro.cloud.adapter.customer.GradeListAdapter;
import com.calretro.cloud.adapter.customer.GradeSecondListAdapter;
import com.calretro.cloud.adapter.customer.PublicseaListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.GradeFlagVo;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerFourScrollView;
import com.calretro.cloud.ui.PickerScrollView;
import com.calretro.cloud.ui.PickerSecondScrollView;
import com.calretro.cloud.ui.PickerThreeScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 浙江公海
 * */
@Route(path = ARouteKey.WORK_PUBLICSEA)
public class PublicseaListActivity  extends BaseActivity implements CommonPopWindow.ViewClickListener {
    Unbinder unbinder;
    //---------地区联动---------
    private List<DistrictBean.ContentDTO> datasBeanList;
    /**
     * Province, city and district lists as last returned by the server, each ending in an appended
     * catch-all entry whose code is empty and district id is "-1"; each fetch replaces them
     * wholesale, and they are read by index through the pos fields below.
     */
    private List<DistrictSecondBean.ContentDTO> datasProvinceBeanList;
    private List<DistrictSecondBean.ContentDTO> datasCityBeanList;
    private List<DistrictSecondBean.ContentDTO> datasAreaBeanList;
    /**
     * Working selection, rewritten by the popup's listeners and by every fetch in the region
     * chain; it matters only until the popup's confirm copies it into the fields suffixed 2.
     */
    private String mRegionId;   // 大区码
    private List<String> mProvinceCode =new ArrayList<>();// 省/直辖市码(选"不限"时为空)
    private String mCityCode;   // 市码(选"不限"时为空)
    private String mDistrictCode; // 区县码(选"不限"时为空)
    //确定后保存的选择
    private String mRegionId2;   // 大区码
    /**
     * Committed selection, set only by the popup's confirm button; an empty province list means no
     * specific province, because the catch-all's empty code is never copied.
     */
    private List<String> mProvinceCode2 =new ArrayList<>();// 省/直辖市码(选"不限"时为空)
    private String mCityCode2;   // 市码(选"不限"时为空)
    private String mDistrictCode2; // 区县码(选"不限"时为空)
    /**
     * Indices into the region, province, city and district lists that the fetch methods use to
     * pick the parent for the next request; both popup buttons reset them all to 0.
     */
    int posdis=0;int pospro=0;int poscity=0;int posarea=0;
    /**
     * These picker views exist only while the popup is open; both popup buttons null them, and the
     * fetch callbacks check for null before pushing data into them.
     */
    PickerScrollView pickerScrollView;        //第一页
    PickerSecondScrollView pickerSecondScrollView;  //第二页
    PickerThreeScrollView pickerThreeScrollView;  //第三页
    PickerFourScrollView pickerFourScrollView;  //第四页
    //---------地区联动结束-------------

    Drawable DeawableDelete; // 清除图标
    /**
     * Trimmed text of the search box, refreshed after every edit.
     */
    String OrgNameOrSalemanName="";

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.tv_min_count)
    EditText tvMinCount;
    @BindView(R.id.tv_max_count)
    EditText tvMaxCount;
    @BindView(R.id.et_income_min)
    EditText etIncomeMin;
    @BindView(R.id.et_income_max)
    EditText etIncomeMax;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //客户等级
    @BindView(R.id.rv_grade1)
    RecyclerView rvGrade1;
    @BindView(R.id.rv_grade2)
    RecyclerView rvGrade2;
    @BindView(R.id.rv_type1)
    RecyclerView rvType1;
    //全部客户
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    GradeListAdapter gradeListAdapter;
    GradeSecondListAdapter gradeSecondListAdapter;
    /**
     * Result of confirming the grade panel: key "4" holds the chosen second-level ids when the
     * second top-level category is chosen, key "1" when the third is; the first category writes no
     * entry.
     */
    Map<String, List<String>> map =new HashMap<>();
    /**
     * Top-level categories, kept single-choice with exactly one item chosen; the same list object
     * is handed to gradeListAdapter.
     */
    List<GradeFlagVo> mlistGrade=new ArrayList<>();
    /**
     * Second-level levels for the chosen category: either one placeholder entry with an empty id
     * or the list from the server; getDictionariesList replaces the reference, so the adapter is
     * re-fed through setData each time.
     */
    List<DictionariesBean.ContentDTO> mlistGrade2=new ArrayList<>();
    /**
     * Four empty strings give the list adapter four rows to draw.
     */
    List<String> mlistCustomerAll=new ArrayList<>();
    PublicseaListAdapter publicseaListAdapter;

    //筛选
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    @BindView(R.id.iv_grade_develop)
    ImageView ivGradeDevelop;
    @BindView(R.id.iv_filtrate_develop)
    ImageView ivFiltrateDevelop;
    @BindView(R.id.iv_region_develop)
    ImageView ivRegionDevelop;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * isgrade and isFiltrate are recomputed from their panel's visibility at each click rather
     * than trusted from the previous one.
     */
    boolean isgrade = false;
    boolean isAddress = false;
    boolean isFiltrate = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_publicsea_list);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("浙江公海");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so views, adapters, grade choices
        // and the region chain are rebuilt each time; initView must come before addData because
        // addData feeds the adapters that initView creates.
        initView();
        addData();
        getDistrictList();
    }

    /**
     * Restores both grade lists to their defaults (first category chosen, a single all-levels
     * placeholder with empty id) and pushes them into the adapters; it also runs after confirming
     * a panel and after closing the region popup, so panels reopen at the defaults.
     */
    private void addData() {
        mlistGrade.clear();
        mlistGrade2.clear();
        mlistGrade.add(new GradeFlagVo("全部",true));
        mlistGrade.add(new GradeFlagVo("医疗机构",false));
        mlistGrade.add(new GradeFlagVo("企业",false));
        mlistGrade2.add(new DictionariesBean.ContentDTO("","全部客户级别",false));
        gradeListAdapter.setData(mlistGrade);
        gradeSecondListAdapter.setData(mlistGrade2);
    }

    /**
     * Builds the two date pickers, the search box behaviour, the grade adapters with their click
     * rules, and the placeholder customer list.
     */
    private void initView() {
        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete, null);
        // Bounds of 32 by 32 px fix the icon's drawn size, and the right edge of these bounds is
        // the tap-zone width used by the touch listener below.
        DeawableDelete.setBounds(0,0,32,32);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero based, so month 0 and month 11 make the range run from the
        // first day of the start year to the last day of the end year.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            // The start picker writes only to tvStartTime; the picker built next does the same for
            // tvEndTime.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(DateUtils.getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
        // Configured the same way as the start picker; setType enables only the year, month and
        // day columns, so the hour to second labels are not shown.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(DateUtils.getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();


        //点击右侧清除图标时清空输入
        evCustomer.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables is the right drawable; the watcher below removes
                // it while the box is empty, so touches then pass through unchanged.
                Drawable rightDrawable = evCustomer.getCompoundDrawables()[2];
                if (rightDrawable == null){
                    return false;
                }
                // Only the finger lift is acted on, so one tap clears once.
                if (event.getAction() != MotionEvent.ACTION_UP){
                    return false;
                }
                // A tap counts as hitting the icon when it lands right of width minus right
                // padding minus the icon's 32 px; for a 600 px box with 16 px padding, taps beyond
                // x 552 clear the text.
                if (event.getX() > evCustomer.getWidth() -
                        evCustomer.getPaddingRight() - rightDrawable.getBounds().right) {
                    evCustomer.setText("");
                }
                // Returning false lets the EditText still handle the touch itself, such as placing
                // the cursor.
                return false;
            }
        });
        evCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text, which is what lets the touch
                // listener ignore an empty box.
                if (!TextUtils.isEmpty(s.toString())){
                    evCustomer.setCompoundDrawables(null,null,DeawableDelete,null);
                }else {
                    evCustomer.setCompoundDrawables(null,null,null,null);
                }
                OrgNameOrSalemanName = s.toString().trim();
            }
        });
        // Adapters are recreated on each resume and bound to the same list objects that addData
        // and the click handlers mutate.
        gradeListAdapter = new GradeListAdapter(mlistGrade, this);
        RecyclerUtil.getRecyclerVertical(rvGrade1, this).setAdapter(gradeListAdapter);
        gradeSecondListAdapter = new GradeSecondListAdapter(mlistGrade2, this);
        RecyclerUtil.getRecyclerVertical(rvGrade2, this).setAdapter(gradeSecondListAdapter);
        gradeListAdapter.setMessageListener(new GradeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // Tapping the category that is already chosen does nothing, so its levels are not
                // refetched; otherwise the choice moves to the tapped item alone.
                if (!mlistGrade.get(position).isIschoose()) {
                    for (GradeFlagVo gf : mlistGrade) {
                        gf.setIschoose(false);
                    }
                    mlistGrade.get(position).setIschoose(true);
                    gradeListAdapter.setData(mlistGrade);
                    // Position 0 restores the placeholder at once; positions 1 and 2 ask the
                    // server for that category's levels with customer type "0" or "1" and dict
                    // type "0", and the second list changes only when the reply arrives.
                    switch (position) {
                        case 0:
                            mlistGrade2.clear();
                            mlistGrade2.add(new DictionariesBean.ContentDTO("","全部客户级别",false));
                            gradeSecondListAdapter.setData(mlistGrade2);
                            break;
                        case 1://医疗机构
                            getDictionariesList("0","0");
                            break;
                        case 2://企业
                            getDictionariesList("1","0");
                            break;
                    }
                }
            }
        });
        gradeSecondListAdapter.setMessageListener(new GradeSecondListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // Second-level items toggle independently, so any number of them can be chosen,
                // including none.
                if (mlistGrade2.get(position).isIschoose()) {
                    mlistGrade2.get(position).setIschoose(false);
                }else {
                    mlistGrade2.get(position).setIschoose(true);
                }
                gradeSecondListAdapter.setData(mlistGrade2);
            }
        });

        //全部客户
        mlistCustomerAll.clear();
        mlistCustomerAll.add("");
        mlistCustomerAll.add("");
        mlistCustomerAll.add("");
        mlistCustomerAll.add("");
        // Rows come from mlistCustomerAll; a click on a row's lin_item child opens the customer
        // details screen.
        publicseaListAdapter = new PublicseaListAdapter(R.layout.item_publicsea_recycle, mlistCustomerAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(publicseaListAdapter);
        publicseaListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_item: //跳转客户详情
                        Bundle mBundle = new Bundle();
                        // The contact id is sent as an empty string, so the details screen
                        // receives no specific customer.
                        mBundle.putString("contactId", "");
                        ActivityUtils.showActivity(PublicseaListActivity.this, CustomerDetailsActivity.class, mBundle);
                        break;

                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lin_customer_develop, R.id.iv_add_client, R.id.lin_grade_develop, R.id.lin_region_develop, R.id.lin_filtrate_develop, R.id.tv_reset, R.id.tv_commit,
            R.id.tv_reset3, R.id.tv_commit3, R.id.lin_bottom, R.id.tv_start_time, R.id.tv_end_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case  R.id.iv_add_client:
                //新建客户
                ActivityUtils.showActivity(PublicseaListActivity.this, NewCustomerActivity.class);
                break;
            case R.id.lin_grade_develop: //客户级别
                // Visibility is read before GoneTop hides every panel, so tapping an open panel
                // closes it and tapping a closed one opens it alone, closing any other.
                isgrade = linGrade.getVisibility() == View.VISIBLE;
                GoneTop();
                if (isgrade){isgrade = false;
                    ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                }else {isgrade = true;
                    ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                    linGrade.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_commit:
                // Rebuilds the submitted filter from the current choices; since exactly one
                // top-level item is chosen, at most one key is written, and the first category
                // leaves the map empty.
                map.clear();
                List<String> list =  new ArrayList<>();
                for (int s=0;s<mlistGrade.size();s++){
                    if (mlistGrade.get(s).isIschoose()){
                        switch (s){
                            case 1://医疗机构
                                for (int p=0;p<mlistGrade2.size();p++){
                                    if (mlistGrade2.get(p).isIschoose()){
                                        list.add(mlistGrade2.get(p).getDictId());
                                    }
                                }
                                // The map stores a reference to list, so this key and the
                                // collected ids share one object.
                                map.put("4",list);
                                break;
                            case 2://企业
                                for (int p=0;p<mlistGrade2.size();p++){
                                    if (mlistGrade2.get(p).isIschoose()){
                                        list.add(mlistGrade2.get(p).getDictId());
                                    }
                                }
                                map.put("1",list);
                                break;
                        }
                    }
                }
                // Once the map is built, the panel choices are reset to defaults and all panels
                // closed, so reopening the grade panel does not show what was submitted.
                addData();
                GoneTop();
                break;
            case R.id.tv_reset:
                // Reset clears the submitted map at once and restores the default choices, but
                // keeps the panel open.
                map.clear();
                mlistGrade2.clear();
                mlistGrade2.add(new DictionariesBean.ContentDTO("","全部客户级别",false));
                for (GradeFlagVo gf : mlistGrade) {
                    gf.setIschoose(false);
                }
                mlistGrade.get(0).setIschoose(true);
                gradeListAdapter.setData(mlistGrade);
                gradeSecondListAdapter.setData(mlistGrade2);
                break;
            case R.id.tv_start_time:
                // Each picker is opened with the tapped text view as its trigger; the chosen date
                // is written back by the listeners set in initView.
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
            case R.id.lin_filtrate_develop:  //筛选
                // Same open/close toggle as the grade panel, here for the count, income and date
                // fields.
                isFiltrate = linFiltrate.getVisibility() == View.VISIBLE;
                GoneTop();
                if (isFiltrate){isFiltrate = false;
                    ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                }else{
                    isFiltrate = true;
                    ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                    linFiltrate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            // Confirming this panel keeps the typed count, income and date values; only the grade
            // choices are reset and the panels closed.
            case R.id.tv_commit3:
                //确定按钮
                addData();
                GoneTop();
                break;
            case R.id.tv_reset3:
                // Clears the six filter fields but leaves the panel open.
                tvMinCount.setText("");
                tvMaxCount.setText("");
                etIncomeMin.setText("");
                etIncomeMax.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;

            case R.id.lin_region_develop: //地区筛选
                // The popup is shown first, then GoneTop closes the other panels and resets all
                // arrows, after which the region arrow is set to its open image; the popup's own
                // buttons set it back.
                setAddressSelectorPopup(view);
                GoneTop();
                ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            default:
                break;
        }
    }
    TimePickerView pvTime;
    TimePickerView pvTime2;  //时间选择器


    //地区选择弹窗
    private void setAddressSelectorPopup(View v) {
        // The popup needs the region, province and city lists already fetched; the district list
        // may still be missing, in which case its picker is left empty.
        if (datasBeanList != null && datasBeanList.size() > 0
                && datasProvinceBeanList != null && datasProvinceBeanList.size() > 0
                && datasCityBeanList != null && datasCityBeanList.size() > 0) {
            // The popup takes 32 percent of the screen height, for example 2400 px × 0.32 = 768
            // px.
            int mHeight = this.getResources().getDisplayMetrics().heightPixels;
            CommonPopWindow.newBuilder()
                    .setView(R.layout.pop_picker_selector_bottom)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(mHeight * 0.32f))
                    .setViewOnClickListener(this)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.6f)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(this).showAsBottom(v);

        } else {
            PromptUtils.showToast("数据加载中,请重试", 1000);
        }
    }
    /**
     * CommonPopWindow calls this with the inflated popup content; only the region selector layout
     * is handled here, loading the four pickers from the fetched lists and wiring each level so
     * that a change refetches the levels below it.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        if (mLayoutResId == R.layout.pop_picker_selector_bottom) {
            TextView commitView = view.findViewById(R.id.img_commit);
            TextView cancelView = view.findViewById(R.id.img_cancel);
            pickerScrollView = view.findViewById(R.id.address);        //区域
            pickerSecondScrollView = view.findViewById(R.id.address2);
            pickerThreeScrollView = view.findViewById(R.id.address3);
            pickerFourScrollView = view.findViewById(R.id.address4);
            pickerScrollView.setData(datasBeanList);
            // Each pos field is read from the picker class's static current selection before
            // setSelected(0) moves that picker back to its first row.
            posdis=PickerScrollView.getCurrentSeleted();
            pickerScrollView.setSelected(0);
            pickerSecondScrollView.setData(datasProvinceBeanList);
            pospro=PickerSecondScrollView.getCurrentSeleted();
            pickerSecondScrollView.setSelected(0);
            pickerThreeScrollView.setData(datasCityBeanList);
            poscity=PickerThreeScrollView.getCurrentSeleted();
            pickerThreeScrollView.setSelected(0);
            // The district picker is filled only when a district list has already arrived.
            if (datasAreaBeanList != null && datasAreaBeanList.size() > 0) {
                pickerFourScrollView.setData(datasAreaBeanList);
                posarea=PickerFourScrollView.getCurrentSeleted();
                pickerFourScrollView.setSelected(0);
            }
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {  //大区
                @Override
                public void onSelect(DistrictBean.ContentDTO pickers, int mCurrentSelected) {
                    // A region change records its id and index, then refetches provinces, whose
                    // reply refetches cities and then districts for their first rows.
                    mRegionId = datasBeanList.get(mCurrentSelected).getRegionId(); //大区code
                    posdis=mCurrentSelected;
                    //变化时获取省
                    getProvinceList();
                }
            });
            pickerSecondScrollView.setOnSelectListener(new PickerSecondScrollView.onSelectListener() {  //省
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    // mProvinceCode keeps a single entry, the chosen province's code, which is
                    // empty for the catch-all.
                    mProvinceCode.clear();
                    mProvinceCode.add(datasProvinceBeanList.get(mCurrentSelected).getCode());
                    pospro=mCurrentSelected;
                    // Cities are requested with the province's district id, which is "-1" when the
                    // catch-all is chosen.
                    getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                }
            });
            pickerThreeScrollView.setOnSelectListener(new PickerThreeScrollView.onSelectListener() {        //市
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    // Records the city code and index, then requests the districts of that city by
                    // its district id.
                    mCityCode = datasCityBeanList.get(mCurrentSelected).getCode();
                    poscity=mCurrentSelected;
                    getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                }
            });
            pickerFourScrollView.setOnSelectListener(new PickerFourScrollView.onSelectListener() {//区县
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    // The last level sends no request; it only records the district code and
                    // index.
                    mDistrictCode = datasAreaBeanList.get(mCurrentSelected).getCode();
                    posarea=mCurrentSelected;
                }
            });
            commitView.setOnClickListener(new View.OnClickListener() {//确定
                @Override
                public void onClick(View view) {
                    // The picker views are nulled and the indices reset before getDistrictList
                    // starts a new chain, so its callbacks skip the dismissed views and begin from
                    // index 0.
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    mPopupWindow.dismiss();
                    mProvinceCode2.clear();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    // The working codes are copied into the committed fields before
                    // getDistrictList overwrites them with the defaults of a fresh chain.
                    mRegionId2 = mRegionId;
                    mCityCode2 = mCityCode;
                    mDistrictCode2 = mDistrictCode;
                    // A province is committed only when its code is non-empty, so choosing the
                    // catch-all leaves mProvinceCode2 empty.
                    if (mProvinceCode != null && mProvinceCode.size() > 0 && !TextUtils.isEmpty(mProvinceCode.get(0))) {
                        mProvinceCode2.add(mProvinceCode.get(0));
                    }
                    isAddress = true;
                    // Reloading afterwards resets the working selection to the first rows of a
                    // fresh chain, ready for the next time the popup opens.
                    addData();
                    getDistrictList();
                }
            });
            // Cancel leaves the committed fields untouched and clears isAddress, then resets the
            // working selection by the same reload as confirm.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    isAddress = false;
                    addData();
                    getDistrictList();
                }
            });
        }
    }
    //大区
    void getDistrictList() {
        // Starts the chain: a null body or a non-200 code shows a toast and stops; otherwise the
        // regions are stored and provinces are fetched for the region at posdis.
        RetrofitManager.getDefault().requestDistrictRegions().enqueue(new Callback<DistrictBean>() {
            @Override
            public void onResponse(Call<DistrictBean> call, Response<DistrictBean> response) {

                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                if (response.code() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    datasBeanList = response.body().getContent();
                    DistrictBean.ContentDTO mdb=new DistrictBean.ContentDTO();
                    // A nationwide entry with an empty region id is appended after the server's
                    // regions, so index 0 is still the server's first region.
                    mdb.setName("全国");mdb.setRegionId("");
                    if (datasBeanList!=null){
                        datasBeanList.add(mdb);
                    }
                    if (datasBeanList != null && datasBeanList.size() > 0) {
                        mRegionId = datasBeanList.get(0).getRegionId();  //大区
                        getProvinceList();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }
    //省列表
    void getProvinceList() {
        // Level 2 request for the region at posdis with an empty parent id; a null body leaves the
        // previous province list in place.
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),"",2).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {

                if (response.body() != null) {
                    // The province code list is cleared here and refilled below with the code of
                    // the row at pospro.
                    mProvinceCode.clear();
                    datasProvinceBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO=new DistrictSecondBean.ContentDTO();
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    // With the catch-all appended the list is never empty, so the size check below
                    // always passes once the server has sent a list.
                    datasProvinceBeanList.add(contentDTO);
                    // When the popup is open its province picker is reset to row 0 and pospro is
                    // read back from it; otherwise pospro keeps its value.
                    if (pickerSecondScrollView!=null){
                        pickerSecondScrollView.setData(datasProvinceBeanList);
                        pickerSecondScrollView.setSelected(0);
                        pospro=PickerSecondScrollView.getCurrentSeleted();
                    }
                    if (datasProvinceBeanList.size() > 0) { //省
                        // Lower codes are cleared first so they never describe the previous
                        // province's city or district while the new lists load.
                        mCityCode = "";
                        mDistrictCode = "";
                        getCityList(datasProvinceBeanList.get(pospro).getDistrictId()); //市
                        mProvinceCode.add(datasProvinceBeanList.get(pospro).getCode()); //省代码
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    //市列表
    void getCityList(String parentDistrictId) {
        // Level 3 request: the cities under the given province id within the region at posdis.
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),parentDistrictId,3).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasCityBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO=new DistrictSecondBean.ContentDTO();
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    datasCityBeanList.add(contentDTO);
                    if (pickerThreeScrollView!=null){
                        pickerThreeScrollView.setData(datasCityBeanList);
                        pickerThreeScrollView.setSelected(0);
                        poscity=PickerThreeScrollView.getCurrentSeleted();
                        if (datasCityBeanList.size()>0) {
                            pickerThreeScrollView.setVisibility(View.VISIBLE);
                        }else {
                            pickerThreeScrollView.setVisibility(View.GONE);
                            if (pickerFourScrollView != null) {
                                pickerFourScrollView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // mDistrictCode is cleared, districts are requested for the row at poscity,
                    // and mCityCode is set to that row's code.
                    if (datasCityBeanList.size() > 0) {
                        mDistrictCode = "";
                        getAreaList(datasCityBeanList.get(poscity).getDistrictId());  //区县
                        mCityCode = datasCityBeanList.get(poscity).getCode();  //市代码
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    // 区县列表
    void getAreaList(String parentDistrictId) {
        // Level 4 request: the districts under the given city id within the region at posdis; on
        // failure the previous district list stays as it was.
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),parentDistrictId,4).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {

                if (response.body() != null) {
                    datasAreaBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO=new DistrictSecondBean.ContentDTO();
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    datasAreaBeanList.add(contentDTO);
                    if (pickerFourScrollView!=null){
                        pickerFourScrollView.setData(datasAreaBeanList);
                        pickerFourScrollView.setSelected(0);
                        posarea=PickerFourScrollView.getCurrentSeleted();

                        if (datasAreaBeanList.size()>0){
                            pickerFourScrollView.setVisibility(View.VISIBLE);
                        }else {
                            pickerFourScrollView.setVisibility(View.GONE);
                        }
                    }
                    // posarea may come from an earlier, longer list, so the code is taken only
                    // when it still indexes into the new one.
                    if (datasAreaBeanList.size()>posarea){
                        mDistrictCode = datasAreaBeanList.get(posarea).getCode();
                    }
                }
            }
            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {

            }
        });
    }
    void getDictionariesList(String customerType,String dictType) {
        // customerType picks the category, "0" for the second top-level item and "1" for the
        // third.
        RetrofitManager.getDefault().requestDictionaries(customerType,dictType).enqueue(new Callback<DictionariesBean>() {
            @Override
            public void onResponse(Call<DictionariesBean> call, Response<DictionariesBean> response) {

                // The reply is applied only if its category is still chosen, so a slow reply for a
                // category the user already left cannot replace the current levels; type "0"
                // checks item 1, any other value checks item 2.
                if (response.body() != null && mlistGrade.get("0".equals(customerType) ? 1 : 2).isIschoose()) {
                    // Because the reference itself is replaced, the second-level click handler and
                    // the commit code read mlistGrade2 afresh on every use.
                    mlistGrade2 = response.body().getContent();
                    gradeSecondListAdapter.setData(mlistGrade2);
                }
            }

            @Override
            public void onFailure(Call<DictionariesBean> call, Throwable t) {

            }
        });
    }

    /**
     * Closes all three panels and restores every arrow to its closed image, with the customer
     * arrow using its own image.
     */
    void GoneTop(){
        linGrade.setVisibility(View.GONE);
        linFiltrate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
        ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
    }


}
