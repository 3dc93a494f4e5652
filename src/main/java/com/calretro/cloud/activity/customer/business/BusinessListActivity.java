/*
 * Shows a paged, filterable list of business opportunities and reloads it whenever a filter is
 * committed. Filter widgets write into fields of the activity, and each commit resets `current` to
 * 1 and calls `addData`, which turns those fields into one request and then replaces or extends
 * `contentDTOListAll`, the list the adapter shares. Region choices come from a cascade of four
 * requests (`getDistrictList`, `getProvinceList`, `getCityList`, `getAreaList`). Each request
 * fills a list and starts the next one from the chosen entry. Working region values are copied
 * into separate "2" fields only when the region popup is confirmed, and `addData` reads only those
 * copies. `onCreate` must bind the views before `initView` runs, and the region popup opens only
 * after the cascade has filled the region, province and city lists.
 */
package com.calretro.cloud.activity.customer.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.contract.ConsigneeActivity;
import com.calretro.cloud.adapter.customer.BusinessListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.BusinessStepListVo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.model.customer.ResultBusinessListBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerFourScrollView;
import com.calretro.cloud.ui.PickerScrollView;
import com.calretro.cloud.ui.PickerSecondScrollView;
import com.calretro.cloud.ui.PickerThreeScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 商机列表
 * 包名:com.calretro.cloud.activity.customer.business
 */
@Route(path = ARouteKey.WORK_BUSINESSOPPORTUNITY)
public class BusinessListActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    /**
     * Arrow beside the title; it switches to the "fewer_top" image while the scope popup is open
     * and back to "develop_top" when the popup is dismissed or `GoneTop` runs.
     */
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    /**
     * Dimmed area shown together with an open filter panel; tapping it calls `GoneTop`, which
     * closes every panel.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Row for choosing responsible sales users; hidden only under the "我负责的" scope, where such a
     * choice has no effect.
     */
    @BindView(R.id.lin_principal)
    LinearLayout linPrincipal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * This icon and the three below flip between the "develop" (closed) and "fewer" (open) images
     * as their panel or picker opens; `GoneTop` puts all of them back to "develop".
     */
    @BindView(R.id.iv_stage)
    ImageView ivStage;
    @BindView(R.id.iv_win_rate)
    ImageView ivWinRate;
    @BindView(R.id.iv_filtrate_develop)
    ImageView ivFiltrateDevelop;
    @BindView(R.id.iv_region_develop)
    ImageView ivRegionDevelop;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Minimum win-rate input, filled by the preset buttons or by typing; its text reaches the
     * request only when `tv_commit2` copies it into `minWinRate`.
     */
    @BindView(R.id.et_min_win)
    EditText etMinWin;
    @BindView(R.id.et_max_win)
    EditText etMaxWin;
    /**
     * Four month pickers built in `initView`. The first two write the expected-transaction start
     * and end text, and the last two write the last-follow dates and also store them in
     * milliseconds.
     */
    TimePickerView pvTime;
    TimePickerView pvTime2;
    TimePickerView pvTime3;
    TimePickerView pvTime4;
    /**
     * Its text is read into `beginExpectedTransactionTime` only by `tv_commit3`, so choosing a
     * date alone changes no results.
     */
    @BindView(R.id.start_time)
    TextView startTime;//开始时间选择
    @BindView(R.id.end_time)
    TextView endTime;//结束时间选择
    /**
     * Display only; the value that is sent is `lastFollowStartTime`, which `pvTime3` sets at the
     * same moment.
     */
    @BindView(R.id.start_follow_time)
    TextView startFollowTime;//开始时间选择
    @BindView(R.id.end_follow_time)
    TextView endFollowTime;//结束时间选择
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    /**
     * Stage selector row; shown after a business is picked in `showPickerOnlyOneView2` and made
     * INVISIBLE again by `tv_reset3`.
     */
    @BindView(R.id.lin_choose_stege)
    LinearLayout linChooseStege;
    @BindView(R.id.tv_choose_stege)
    TextView tvChooseStege;
    /**
     * Last-follow presets; a click sets `lastFollowEndTime` through `DateUtils.getRubOftime`, and
     * picking a follow date by hand unchecks all four.
     */
    @BindView(R.id.rb_seven_day)
    RadioButton rbSevenDay;
    @BindView(R.id.rb_fifteen_day)
    RadioButton rbFifteenDay;
    @BindView(R.id.rb_thirty_day)
    RadioButton rbThirtyDay;
    @BindView(R.id.rb_march_day)
    RadioButton rbMarchDay;
    @BindView(R.id.lin_win_rate)
    LinearLayout linWinRate;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    /**
     * Maximum amount input; `initView` switches both amount fields to decimal number input.
     */
    @BindView(R.id.et_max_amount)
    EditText etMaxAmount;
    @BindView(R.id.et_min_amount)
    EditText etMinAmount;
    /**
     * Expected-transaction presets; a click fills the start and end text, and `pvTime`/`pvTime2`
     * uncheck all four when a month is picked by hand.
     */
    @BindView(R.id.tv_1_month)
    RadioButton tv1Month;
    @BindView(R.id.tv_3_month)
    RadioButton tv3Month;
    @BindView(R.id.tv_6_month)
    RadioButton tv6Month;
    @BindView(R.id.tv_12_month)
    RadioButton tv12Month;
    /**
     * Keyword box; the watcher in `initView` reloads page 1 on every text change.
     */
    @BindView(R.id.ev_customer)
    EditText evCustomer;
    /**
     * Shows the names picked in `ConsigneeActivity` and is cleared whenever `salesUserIds` is
     * cleared.
     */
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;

    /**
     * Released in `onDestroy`.
     */
    Unbinder unbinder;
    /**
     * Set true by the region popup's confirm button and false by its cancel button; `addData`
     * sends the region fields only while it is true.
     */
    boolean isAddress = false;
    /**
     * Starts as null, and the "全部商机" scope sets it to ""; `addData` passes whichever value it
     * holds.
     */
    String respType;//负责人分类（空：全部商机，1：我负责的商机，2：我下属的商机，3：我参与的商机）
    /**
     * Taken from the intent extra "salesUserIds" in `initView`, so it may be null, in which case
     * `addData` leaves the request's sales users unset; `onActivityResult` replaces it with a new
     * list.
     */
    List<String> salesUserIds;//负责人id

    /**
     * Scope popup; `popWindow` builds a new one on each open, and each scope choice dismisses it.
     */
    private PopupWindow mPopWindow;
    /**
     * These four pickers are assigned in `getChildView` while the region popup is visible and set
     * to null on confirm or cancel; the cascade callbacks test them for null and update only the
     * lists when no popup is shown.
     */
    PickerScrollView pickerScrollView;
    PickerSecondScrollView pickerSecondScrollView;
    PickerThreeScrollView pickerThreeScrollView;
    PickerFourScrollView pickerFourScrollView;
    /**
     * Region list from `getDistrictList`, with a "全国" entry whose region id is empty appended at
     * the end.
     */
    private List<DistrictBean.ContentDTO> datasBeanList;//地区大区
    /**
     * This list and the two below each end with a "不限" entry whose district id is "-1" and whose
     * code is "", added by the matching cascade request.
     */
    private List<DistrictSecondBean.ContentDTO> datasProvinceBeanList;//地区省
    private List<DistrictSecondBean.ContentDTO> datasCityBeanList;//地区市
    private List<DistrictSecondBean.ContentDTO> datasAreaBeanList;//地区区域
    /**
     * Working region id, changed by the picker and by `getDistrictList`; `mRegionId2` keeps the
     * value confirmed in the popup, because the `getDistrictList` call made after confirming
     * overwrites this one.
     */
    private String mRegionId;//大区id
    private String mRegionId2;//选择省份完成的大区id
    /**
     * Cleared before every add, so it holds at most the one province code currently chosen in the
     * picker.
     */
    private List<String> mProvinceCode = new ArrayList<>();//选择的省份
    /**
     * Confirmed province codes; filled only when the working code is non-empty, so choosing "不限"
     * (code "") leaves it empty and `addData` then omits provinces.
     */
    private List<String> mProvinceCode2 = new ArrayList<>();//选择省份完成的省份

    /**
     * Working city code; `getProvinceList` resets it to "" before reloading cities, and
     * `getCityList` sets it to the first city's code.
     */
    private String mCityCode;//选择市code
    private String mCityCode2;//选择市code
    private String mDistrictCode;//选择区域code
    /**
     * Confirmed district code, copied from `mDistrictCode` by the confirm button and read by
     * `addData`.
     */
    private String mDistrictCode2;//选择区域完成的code
    /**
     * Picker indexes into the four region lists; `posdis` also chooses which region id every
     * province, city and area request uses, and all four go back to 0 when the popup closes.
     */
    int posdis = 0;//当前大区索引
    int pospro = 0;//当前省索引
    int poscity = 0;//当前市索引
    int posarea = 0;//当前区域索引
    /**
     * 1-based page counter shared by refresh, load-more and every filter commit; load-more raises
     * it before requesting, and the callbacks of `addData` lower it again when that page fails or
     * is empty.
     */
    private int current = 1;//商机当前页码
    private int pageSize = 20;//商机每页显示多少数目
    /**
     * Holds only the items of the last page received; `contentDTOListAll` holds every page shown
     * so far.
     */
    List<ResultBusinessListBean.ContentDTO.DataDTO> contentDTOList = new ArrayList<>();
    /**
     * The same list object is given to the adapter's constructor and to each `setData` call, and
     * the item click handler indexes into it, so its order must match the rows on screen.
     */
    List<ResultBusinessListBean.ContentDTO.DataDTO> contentDTOListAll = new ArrayList<>();
    BusinessListAdapter businessListAdapter;
    /**
     * Matches `businessList` by index: entry i of `businessList` is the name of entry i here, and
     * the business picker relies on this to turn a chosen index into an id.
     */
    List<BusinessListVo.ContentDTO> OperationList;//全部业务列表
    /**
     * Matches `businessStepList` by index in the same way and is read by the stage picker.
     */
    List<BusinessStepListVo.ContentDTO> StepList;//业务阶段列表
    List<String> businessList;//全部业务列表
    List<String> businessStepList;//业务阶段列表
    /**
     * Status labels rebuilt on each open of the status picker; their order defines the
     * index-to-status mapping in `showPickerOnlyOneView`.
     */
    List<String> optionsOnlyItems = new ArrayList<>();//获取商机状态列表
    //查询条件需要的发送参数
    String beginExpectedTransactionTime;
    String endExpectedTransactionTime;
    String minWinRate;//最小赢单率
    String maxWinRate;//最大赢单率
    String minBusinessAmount;//最小商机金额
    String maxBusinessAmount;//最大商机金额
    /**
     * Both flags are recomputed from panel visibility on each click, so they follow what is on
     * screen.
     */
    boolean isWinRate = false;
    boolean isFiltrate = false;
    Integer status = null;//商机状态，可为空 0-进行中，1-赢单，2-输单，3-无效
    String keywords;//关键词
    /**
     * Milliseconds of the chosen follow date; 0 means unset, and `addData` then leaves it out of
     * the request.
     */
    private long lastFollowStartTime;//最后一次跟进开始时间
    private long lastFollowEndTime;//最后一次跟进结束时间
    /**
     * An empty value counts as "no filter" in `addData`, and `tv_reset3` sets it to "" for that
     * reason.
     */
    String businessStepConfigId;//业务阶段id
    String businessConfigId;//业务id
    String businessConfigName;//业务name
    String stepName;//商机阶段
    /**
     * The list request in flight; `addData` cancels it before sending a new one and `onDestroy`
     * cancels it too.
     */
    Call<ResultBusinessListBean> call1;
    /**
     * Users returned by `ConsigneeActivity` in `onActivityResult`.
     */
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();//选择当前成员
    /**
     * `setContent` and `ButterKnife.bind` must run before `initView`, which uses the bound views.
     * The region cascade and the business list start here, while the first page of results is
     * loaded by `onResume`, which runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_business);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("全部商机");
        initView();
        getDistrictList();//获取大区
        addBusinessList();//初始化业务信息
    }

    /**
     * Reloads page 1 every time the activity comes back to the front, so results refresh after
     * returning from the detail or create screens; it also performs the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        current=1;
        addData(current);
    }

    //初始化业务信息列表
    private void addBusinessList() {
        RequestBusinessListBean request=new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(request)).enqueue(new Callback<BusinessListVo>() {
            @Override
            public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                if (response != null && response.body() != null && response.body().getCode() == 200) {
                    businessList=new ArrayList<>();
                    OperationList = response.body().getContent();
                    for (BusinessListVo.ContentDTO list : OperationList) {
                        businessList.add(list.getBusinessName());
                    }
                }
            }

            @Override
            public void onFailure(Call<BusinessListVo> call, Throwable t) {
            }
        });
    }

    /**
     * Reads the intent extra, configures inputs, builds the four date pickers and wires the
     * keyword watcher, adapter click, refresh and load-more handlers.
     */
    private void initView() {
        // Unchecked cast of a serializable extra; the result is null when the caller passed no
        // "salesUserIds".
        salesUserIds= (List<String>) getIntent().getSerializableExtra("salesUserIds");
        etMinAmount.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框小数输入
        etMaxAmount.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框小数输入

        // Calendar months are zero-based, so (2021, 0, 1) is 1 January 2021 and (2099, 11, 31) is
        // 31 December 2099; the pickers allow only dates in that range and open on today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // `setType` enables only year and month, so the text shows a year-month; a manual pick
        // unchecks the 1/3/6/12-month presets because it replaces their range.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime.setText(DateUtils.getTimesYYMM(date));
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
                tv12Month.setChecked(false);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // Same as `pvTime` but writes the end of the expected-transaction range.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime.setText(DateUtils.getTimesYYMM(date));
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
                tv12Month.setChecked(false);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        //最后跟进时间
        pvTime3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startFollowTime.setText(DateUtils.getTimesYYMM(date));
                lastFollowStartTime = date.getTime();
                rbSevenDay.setChecked(false);
                rbFifteenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
                rbMarchDay.setChecked(false);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        //最后跟进时间
        pvTime4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endFollowTime.setText(DateUtils.getTimesYYMM(date));
                lastFollowEndTime = date.getTime();
                rbSevenDay.setChecked(false);
                rbFifteenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
                rbMarchDay.setChecked(false);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // Only `afterTextChanged` does work; the other two callbacks are required by `TextWatcher`
        // and left empty.
        evCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change of text sends a request for page 1 of the new results.
                keywords = s.toString().trim();
                current=1;
                addData(current);
            }
        });
        // The adapter receives `contentDTOListAll` itself, and `addData` keeps passing that same
        // object to `setData`.
        businessListAdapter = new BusinessListAdapter(contentDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(businessListAdapter);
        // `position` indexes `contentDTOListAll`, so it matches only while that list and the
        // adapter rows stay in step; the detail screen receives the business id with "from" set to
        // "business".
        businessListAdapter.setMessageListener(new BusinessListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("from","business");
                bundle.putString("businessId",contentDTOListAll.get(position).getBusinessId());
                ActivityUtils.showActivity(BusinessListActivity.this, BusinessDetailsActivity.class,bundle);
            }
        });
        // A pull-to-refresh always starts again from page 1 with the current filters.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                current=1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter moves before the request; the callbacks undo the step when that
                // page fails or comes back empty.
                current++;
                addData(current);
            }
        });
    }

    /**
     * Copies every filter field into one request for `page`; with `pageSize` 20, page 3 asks for
     * items 41 to 60. Page 1 replaces the shown list and later pages append to it.
     */
    private void addData(int page) {
        RequestBusinessListBean request=new RequestBusinessListBean();
        request.setCurrent(page);
        request.setPageSize(pageSize);
        request.setKeywords(keywords);
        request.setRespType(respType);
        request.setStatus(status);//商机状态
        // With no chosen sales users the setter is skipped, so the request keeps its default.
        if (salesUserIds!=null){
            request.setSalesUserIds(salesUserIds);
        }
        request.setMinWinRate(minWinRate);//最小赢单率
        request.setMaxWinRate(maxWinRate);
        request.setMinBusinessAmount(minBusinessAmount);//最小商机金额
        request.setMaxBusinessAmount(maxBusinessAmount);
        request.setBeginExpectedTransactionTime(beginExpectedTransactionTime);//开始时间
        request.setEndExpectedTransactionTime(endExpectedTransactionTime);

        // Zero marks "not chosen", so an unset follow time is never sent as the epoch.
        if (lastFollowStartTime!=0){//开始跟进时间
            request.setLastFollowStartTime(lastFollowStartTime);
        }
        if (lastFollowEndTime!=0){//结束跟进时间
            request.setLastFollowEndTime(lastFollowEndTime);
        }
        // Null and "" are both skipped, which is how `tv_reset3` removes the business and stage
        // filters.
        if (!TextUtils.isEmpty(businessStepConfigId)){ //业务阶段ID
            request.setBusinessStepConfigId(businessStepConfigId);
        }
        if (!TextUtils.isEmpty(businessConfigId)){ //业务ID
            request.setBusinessConfigId(businessConfigId);
        }
        // Region fields are sent only after the popup has been confirmed, and only the confirmed
        // "2" copies are used, never the working values the picker is still changing.
        if (isAddress){//是否选择了地区
            request.setContactRegionId(mRegionId2);
            // The province list is sent only when its first code is non-empty, so the "不限" entry
            // sends no province filter.
            if (mProvinceCode2!=null&&mProvinceCode2.size()>0&&!TextUtils.isEmpty(mProvinceCode2.get(0))){
                request.setContactProvinceCodes(mProvinceCode2);
            }
            request.setContactCityCode(mCityCode2);//选择的市
            request.setContactDistrictCode(mDistrictCode2);

        }

        // Cancelling the previous call keeps an older response from landing after a newer one;
        // typing a keyword, for example, sends one request per change, and only the last should
        // fill the list.
        if (call1!=null)
            call1.cancel();
        call1 = RetrofitManager.getDefault().requestBusinessList(BeanToJsonUtil.toJson(request));
        call1.enqueue(new Callback<ResultBusinessListBean>() {
            @Override
            public void onResponse(Call<ResultBusinessListBean> call, Response<ResultBusinessListBean> response) {
                // Both spinners stop on every response, whether or not the page is used.
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // For load-more the counter goes back one step so the next pull asks for the same
                // page again: with `current` at 3, a failed page 3 leaves it at 2, and the next
                // load-more requests 3 again.
                if(response.body()==null) {
                    if(page>1) current--;
                    return;
                }
                // A code other than 200 shows the server message and rolls back the counter for
                // load-more pages.
                if(response.body().getCode()!=200) {
                    if(page>1) current--;
                    PromptUtils.showToast(response.body().getMessage(),1000);
                    return;
                }
                // A null content block returns without touching the list or the page counter.
                if(response.body().getContent()==null) return;
                contentDTOList=response.body().getContent().getData();
                // An empty later page means the end was reached, so the counter steps back; an
                // empty page 1 clears the list so a filter with no matches shows no rows.
                if(contentDTOList==null||contentDTOList.isEmpty()){
                    if(page>1){
                        PromptUtils.showToast("没有更多数据~",1000);
                        current--;
                    }else{
                        contentDTOListAll.clear();
                        businessListAdapter.setData(contentDTOListAll);
                    }
                }else{
                    // Later pages append to the shown list and page 1 replaces it, and in both
                    // cases the adapter gets the same list object.
                    if(page>1){
                        if(contentDTOList.size()>0){
                            contentDTOListAll.addAll(contentDTOList);
                        }
                    }else{
                        contentDTOListAll.clear();
                        contentDTOListAll.addAll(contentDTOList);
                    }
                    businessListAdapter.setData(contentDTOListAll);
                }
            }

            @Override
            public void onFailure(Call<ResultBusinessListBean> call, Throwable t) {
                // A call cancelled by a newer `addData` or by `onDestroy` is ignored: the newer
                // request owns the counter and spinners, and no toast is shown.
                if (call.isCanceled()) return;
                ToastMessageUtil.failMessage(t);
                if(page>1) current--;
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }


    /**
     * A single handler serves every bound view; it hides the keyboard first so that panels and
     * pickers are not covered by it.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_add_client, R.id.lin_customer_develop, R.id.lin_iv_region_develop, R.id.lin_iv_stage, R.id.lin_iv_filtrate_develop, R.id.lin_iv_win_rate,
            R.id.tv_win_25, R.id.tv_win_25_50, R.id.tv_win_50_70, R.id.tv_win_70_100, R.id.tv_reset2, R.id.tv_commit2, R.id.tv_reset3, R.id.tv_commit3, R.id.lin_bottom,
            R.id.lin_win_rate, R.id.lin_filtrate,
            R.id.start_time, R.id.end_time, R.id.tv_1_month, R.id.tv_3_month, R.id.tv_6_month, R.id.tv_12_month, R.id.start_follow_time,R.id.end_follow_time,
            R.id.rb_seven_day, R.id.rb_fifteen_day, R.id.rb_thirty_day, R.id.rb_march_day, R.id.lin_choose_business, R.id.lin_choose_principal,R.id.lin_choose_stege})
    public void onClick(View view) {
        InputUtil.hideInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_client:
                ActivityUtils.showActivity(BusinessListActivity.this, NewBusinessActivity.class);
                break;
            // The popup opens only when the region, province and city lists are loaded, and the
            // arrow turns to "fewer" under the same three checks, after `GoneTop` has reset it.
            case R.id.lin_iv_region_develop:
                //地区
                setAddressSelectorPopup(view);
                GoneTop();
                if (datasBeanList != null && datasBeanList.size() > 0 && datasProvinceBeanList != null && datasProvinceBeanList.size() > 0
                        && datasCityBeanList != null && datasCityBeanList.size() > 0) {
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                }
                break;
            // Visibility is read before `GoneTop` hides the panel: if it was open it stays closed,
            // otherwise it is reopened together with the bottom overlay.
            case R.id.lin_iv_filtrate_develop:
                isFiltrate = linFiltrate.getVisibility() == View.VISIBLE;
                GoneTop();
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
            // Rebuilds the five status labels in a fixed order before showing the picker, because
            // the picker maps each index to a status code.
            case R.id.lin_iv_stage:
                GoneTop();
                optionsOnlyItems.clear();
                optionsOnlyItems.add("全部");
                optionsOnlyItems.add("进行中");
                optionsOnlyItems.add("赢单");
                optionsOnlyItems.add("输单");
                optionsOnlyItems.add("无效");
                showPickerOnlyOneView();
                ivStage.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            // Same toggle as the filter panel, but for the win-rate panel.
            case R.id.lin_iv_win_rate:
                isWinRate = linWinRate.getVisibility() == View.VISIBLE;
                GoneTop();
                if (isWinRate) {
                    ivWinRate.setImageResource(R.mipmap.ebei_customer_develop);
                    isWinRate = false;
                } else {
                    ivWinRate.setImageResource(R.mipmap.ebei_customer_fewer);
                    isWinRate = true;
                    linWinRate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_customer_develop:
                popWindow();
                break;
            case R.id.lin_bottom:
                GoneTop();
                break;
            // The presets only fill the two inputs; nothing is sent until `tv_commit2`.
            case R.id.tv_win_25:
                etMinWin.setText("0");
                etMaxWin.setText("25");
                break;
            case R.id.tv_win_25_50:
                etMinWin.setText("25");
                etMaxWin.setText("50");
                break;
            case R.id.tv_win_50_70:
                etMinWin.setText("50");
                etMaxWin.setText("70");
                break;
            case R.id.tv_win_70_100:
                etMinWin.setText("70");
                etMaxWin.setText("100");
                break;
            // Clears only the inputs; `minWinRate` and `maxWinRate` keep their old values until
            // `tv_commit2` reads the empty text.
            case R.id.tv_reset2:
                etMinWin.setText("");
                etMaxWin.setText("");
                break;
            // Copies the raw input text as the win-rate bounds, reloads page 1 and closes the
            // panel.
            case R.id.tv_commit2:
                minWinRate = etMinWin.getText().toString();//最小赢单率
                maxWinRate = etMaxWin.getText().toString();//最大赢单率
                current=1;
                addData(current);
                GoneTop();
                if (isWinRate) {//修改为默认图片
                    ivWinRate.setImageResource(R.mipmap.ebei_customer_develop);
                    isWinRate = false;
                }
                break;
            // Clears the inputs and, at once, the follow times, sales users and business/stage
            // ids. The expected-time and amount fields used by `addData` change only when
            // `tv_commit3` reads the now empty inputs, and no reload happens here.
            case R.id.tv_reset3:
                startTime.setText("");
                endTime.setText("");
                startFollowTime.setText("");
                endFollowTime.setText("");
                etMinAmount.setText("");
                etMaxAmount.setText("");
                lastFollowStartTime=0;
                lastFollowEndTime=0;
                // The list is cleared in place rather than set to null, so later requests still
                // call the setter, with an empty list.
                if (salesUserIds!=null){
                    salesUserIds.clear();
                    tvPrincipal.setText("");
                }
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
                tv12Month.setChecked(false);
                rbSevenDay.setChecked(false);
                rbFifteenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
                rbMarchDay.setChecked(false);
                tvBusinessName.setText("");
                businessConfigName="";
                businessConfigId="";//业务id
                tvChooseStege.setText("");
                businessStepConfigId = "";//业务阶段id
                linChooseStege.setVisibility(View.INVISIBLE);
                break;
            // Copies the date and amount text into the request fields, reloads page 1 and closes
            // the panel.
            case R.id.tv_commit3:
                beginExpectedTransactionTime = startTime.getText().toString();
                endExpectedTransactionTime = endTime.getText().toString();
                minBusinessAmount = etMinAmount.getText().toString();
                maxBusinessAmount = etMaxAmount.getText().toString();
                current=1;
                addData(current);
                GoneTop();
                if (isFiltrate) {//修改为默认图片
                    ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    isFiltrate = false;
                }

                break;
            case R.id.start_time:
                pvTime.show(startTime);
                break;
            case R.id.end_time:
                pvTime2.show(endTime);
                break;
            case R.id.start_follow_time:
                pvTime3.show(startFollowTime);
                break;
            case R.id.end_follow_time:
                pvTime4.show(endFollowTime);
                break;
            // Start is the current month and end comes from `DateUtils.getDay2` with 30, 90, 180
            // or 360 for the 1, 3, 6 and 12 month presets; the values are sent only on
            // `tv_commit3`.
            case R.id.tv_1_month://设置商机时间
                startTime.setText(DateUtil.getDateYm(System.currentTimeMillis()));
                endTime.setText(DateUtils.getDay2(30));
                break;
            case R.id.tv_3_month:
                startTime.setText(DateUtil.getDateYm(System.currentTimeMillis()));
                endTime.setText(DateUtils.getDay2(90));
                break;
            case R.id.tv_6_month:
                startTime.setText(DateUtil.getDateYm(System.currentTimeMillis()));
                endTime.setText(DateUtils.getDay2(180));
                break;
            case R.id.tv_12_month:
                startTime.setText(DateUtil.getDateYm(System.currentTimeMillis()));
                endTime.setText(DateUtils.getDay2(360));
                break;
            // Each preset sets only `lastFollowEndTime`, from `DateUtils.getRubOftime` with 7, 15,
            // 30 or 90, and leaves `lastFollowStartTime` unchanged; it applies on the next
            // `addData`.
            case R.id.rb_seven_day:
                lastFollowEndTime = DateUtils.getRubOftime(7);
                break;
            case R.id.rb_fifteen_day:
                lastFollowEndTime = DateUtils.getRubOftime(15);
                break;
            case R.id.rb_thirty_day:
                lastFollowEndTime = DateUtils.getRubOftime(30);
                break;
            case R.id.rb_march_day:
                lastFollowEndTime = DateUtils.getRubOftime(90);
                break;
            case R.id.lin_choose_business://选择全部业务
                showPickerOnlyOneView2();
                break;
            case R.id.lin_choose_stege://选择业务阶段
                showPickerOnlyOneView3();
                break;
            // Opens the user chooser with request code 6, and `onActivityResult` accepts only
            // result code 6 for it.
            case R.id.lin_choose_principal:
                Bundle bundle=new Bundle();
                bundle.putString("from","sales");
                ActivityUtils.showActivityForResult(BusinessListActivity.this, ConsigneeActivity.class,bundle,6);//选择负责人
                break;
        }
    }

    /**
     * Builds a new scope popup below the title on every open and highlights the current scope by
     * comparing the title text, so each title set below must match one of these case labels
     * exactly.
     */
    private void popWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_business_popwindow, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);
        TextView tvAllCustomers = view.findViewById(R.id.tv_pop_all_customers);
        TextView tvCharge = view.findViewById(R.id.tv_pop_charge);
        TextView tvUnderling = view.findViewById(R.id.tv_pop_underling);
        TextView tvParticipation = view.findViewById(R.id.tv_pop_participation);
        LinearLayout linCharge = view.findViewById(R.id.lin_pop_charge);
        LinearLayout linAllCustomers = view.findViewById(R.id.lin_pop_all_customers);
        LinearLayout linUnderling = view.findViewById(R.id.lin_pop_underling);
        LinearLayout linParticipation = view.findViewById(R.id.lin_pop_participation);
        String title = tvTitle.getText().toString();
        switch (title) {
            case "全部商机":
                linAllCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvAllCustomers.setTextColor(getResources().getColor(R.color.button_end) );
                break;
            case "我负责的":
                linCharge.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvCharge.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我下属的":
                linUnderling.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvUnderling.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我参与的":
                linParticipation.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvParticipation.setTextColor(getResources().getColor(R.color.button_end));
                break;
        }


        //全部商机
        linAllCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("全部商机");
                respType="";
                linPrincipal.setVisibility(View.VISIBLE);
                // A new scope starts again from page 1.
                current=1;
                addData(current);
                mPopWindow.dismiss();
            }
        });
        //我负责的
        linCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我负责的");
                respType="1";
                linPrincipal.setVisibility(View.GONE);
                if (salesUserIds!=null) {
                    salesUserIds.clear();
                    tvPrincipal.setText("");
                }
                current=1;
                addData(current);
                mPopWindow.dismiss();
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        //我下属的
        linUnderling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我下属的");
                respType="2";
                linPrincipal.setVisibility(View.VISIBLE);
                current=1;
                addData(current);
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mPopWindow.dismiss();
            }
        });
        //我参与的
        linParticipation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我参与的");
                respType="3";
                linPrincipal.setVisibility(View.VISIBLE);
                current=1;
                addData(current);
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Hides both filter panels and the overlay and resets every arrow, so that opening any other
     * control leaves only one panel visible.
     */
    void GoneTop() {
        linFiltrate.setVisibility(View.GONE);
        linWinRate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
        ivStage.setImageResource(R.mipmap.ebei_customer_develop);
        ivWinRate.setImageResource(R.mipmap.ebei_customer_develop);
        ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
    }

    //商机状态
    private void showPickerOnlyOneView() {
        if (optionsOnlyItems.isEmpty()) {
            PromptUtils.showToast("获取状态失败", 1000);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Writes the chosen label to standard output.
                System.out.println(optionsOnlyItems.get(options1));
                ivStage.setImageResource(R.mipmap.ebei_customer_develop);
                switch (options1) {
                    case 0://全部
                        status=null;
                        break;
                    case 1://进行中
                        status=0;
                        break;
                    case 2:
                        status=1;
                        break;
                    case 3:
                        status=2;
                        break;
                    case 4:
                        status=3;
                        break;
                }
                current=1;
                addData(current);
            }
        }).
                setTitleText("商机状态").//标题
                setLineSpacingMultiplier((float) 2.4)//设置行间距
                .setDividerColor(getColor(R.color.view_color2))//横线颜色
                .setTextColorCenter(getColor(R.color.ebei333)).setOutSideCancelable(false)
                .setContentTextSize(16)
                .setOnCancelClickListener(new View.OnClickListener() {
                    // Cancel only resets the arrow and clears `stepName`, leaving `status`
                    // unchanged.
                    @Override
                    public void onClick(View v) {
                        ivStage.setImageResource(R.mipmap.ebei_customer_develop);
                        stepName="";
                    }
                })
                .build();

        pvOptions.setPicker(optionsOnlyItems);//一级选择器
        pvOptions.show();
    }
    //选择全部业务
    private void showPickerOnlyOneView2() {
        if (businessList==null||businessList.isEmpty()) {
            PromptUtils.showToast("获取业务列表失败", 1000);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                businessConfigName=businessList.get(options1);
                tvBusinessName.setText(businessConfigName);
                linChooseStege.setVisibility(View.VISIBLE);
                businessConfigId=OperationList.get(options1).getBusinessConfigId();
                if (businessStepList!=null){
                    businessStepList.clear();
                }
                getStepList( businessConfigId);

            }
        }).
                setTitleText("业务选择").//标题
                setLineSpacingMultiplier((float) 2.4)//设置行间距
                .setDividerColor(getColor(R.color.view_color2))//横线颜色
                .setTextColorCenter(getColor(R.color.ebei333))//字体颜色
                .setContentTextSize(16)//字体大小
                .build();

        pvOptions.setPicker(businessList);//一级选择器
        pvOptions.show();
    }
    //选择全部阶段
    private void showPickerOnlyOneView3() {
        if (TextUtils.isEmpty(businessConfigId)) {
            PromptUtils.showToast("先选择业务名称", 1000);
            return;
        }
        if (businessStepList==null||businessStepList.isEmpty()) {
            PromptUtils.showToast("获取业务阶段列表失败", 1000);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvChooseStege.setText(businessStepList.get(options1));
                businessStepConfigId=StepList.get(options1).getBusinessStepId();

            }
        }).
                setTitleText("业务阶段选择").//标题
                setLineSpacingMultiplier((float) 2.4)//设置行间距
                .setDividerColor(getColor(R.color.view_color2))//横线颜色
                .setTextColorCenter(getColor(R.color.ebei333))//字体颜色
                .setContentTextSize(16)//字体大小
                .build();
        pvOptions.setPicker(businessStepList);//一级选择器
        pvOptions.show();
    }
    //获取业务阶段列表
    private void getStepList(String businessConfigId) {
        RequestBusinessListBean request=new RequestBusinessListBean();
        request.setBusinessConfigId(businessConfigId);
        RetrofitManager.getDefault().requestBusinessStepList(BeanToJsonUtil.toJson(request)).enqueue(new Callback<BusinessStepListVo>() {
            @Override
            public void onResponse(Call<BusinessStepListVo> call, Response<BusinessStepListVo> response) {
                if (response != null && response.body() != null && response.body().getCode() == 200) {
                    businessStepList=new ArrayList<>();
                    StepList = response.body().getContent();
                    for (BusinessStepListVo.ContentDTO list : StepList) {
                        businessStepList.add(list.getStepName());
                    }
                }
            }

            @Override
            public void onFailure(Call<BusinessStepListVo> call, Throwable t) {
            }
        });
    }
    /**
     * 地区选择器
     */
    private void setAddressSelectorPopup(View view) {
        if (!(datasBeanList != null && datasBeanList.size() > 0)) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (!(datasProvinceBeanList != null && datasProvinceBeanList.size() > 0)) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (!(datasCityBeanList != null && datasCityBeanList.size() > 0)) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        int height = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round((float) height * 0.32f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

    /**
     * Called by `CommonPopWindow` with the inflated view and acts only on the region layout. It
     * hands each picker its loaded list, reads the positions from the pickers' static
     * `getCurrentSeleted`, and selects index 0 in each.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        if (mLayoutResId == R.layout.pop_picker_selector_bottom) {
            TextView commitTv = view.findViewById(R.id.img_commit);
            TextView cancelTv = view.findViewById(R.id.img_cancel);
            pickerScrollView = view.findViewById(R.id.address);
            pickerSecondScrollView = view.findViewById(R.id.address2);
            pickerThreeScrollView = view.findViewById(R.id.address3);
            pickerFourScrollView = view.findViewById(R.id.address4);
            pickerScrollView.setData(datasBeanList);
            posdis = PickerScrollView.getCurrentSeleted();

            pickerScrollView.setSelected(0);
            pickerSecondScrollView.setData(datasProvinceBeanList);
            pospro =PickerSecondScrollView.getCurrentSeleted();
            pickerSecondScrollView.setSelected(0);
            pickerThreeScrollView.setData(datasCityBeanList);
            poscity = PickerThreeScrollView.getCurrentSeleted();
            pickerThreeScrollView.setSelected(0);
            // The area picker gets data only when areas have been loaded; otherwise it stays empty
            // until `getAreaList` fills it.
            if(datasAreaBeanList!=null&&datasAreaBeanList.size()>0){
                pickerFourScrollView.setData(datasAreaBeanList);
                posarea = PickerFourScrollView.getCurrentSeleted();
                pickerFourScrollView.setSelected(0);
            }

            // Choosing a region stores its id and index and restarts the cascade from provinces,
            // which in turn reloads cities and areas.
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictBean.ContentDTO pickers, int mCurrentSelected) {
                    //大区
                    mRegionId = datasBeanList.get(mCurrentSelected).getRegionId();
                    posdis=mCurrentSelected;
                    getProvinceList();

                }
            });
            // Replaces the single working province code and reloads cities under its district id;
            // for the "不限" entry that id is "-1".
            pickerSecondScrollView.setOnSelectListener(new PickerSecondScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mProvinceCode.clear();
                    //省
                    mProvinceCode.add(datasProvinceBeanList.get(mCurrentSelected).getCode());
                    pospro = mCurrentSelected;
                    getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                }
            });
            // Stores the working city code and reloads areas under that city's district id.
            pickerThreeScrollView.setOnSelectListener(new PickerThreeScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    //市
                    mCityCode = datasCityBeanList.get(mCurrentSelected).getCode();
                    poscity = mCurrentSelected;
                    //获取区域
                    getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                }
            });
            // Stores the working district code only; no further request is needed.
            pickerFourScrollView.setOnSelectListener(new PickerFourScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    //区
                    mDistrictCode = datasAreaBeanList.get(mCurrentSelected).getCode();
                    posarea = mCurrentSelected;

                }
            });
            // Copies the working values into the confirmed fields that `addData` reads and sets
            // the pickers to null so later cascade responses do not touch a dismissed view. It
            // then reloads page 1 and fetches the regions again, which resets the working values
            // to the first region.
            commitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    posarea=0;
                    mRegionId2=mRegionId;
                    mCityCode2=mCityCode;
                    mDistrictCode2=mDistrictCode;
                    if (mProvinceCode!=null&&mProvinceCode.size()>0&&!TextUtils.isEmpty(mProvinceCode.get(0))){
                        mProvinceCode2.add(mProvinceCode.get(0));
                    }
                    isAddress=true;
                    current=1;
                    addData(current);
                    getDistrictList();
                }
            });
            // Turns the region filter off; the confirmed values stay in place but are not sent
            // while `isAddress` is false. It then reloads page 1 and rebuilds the region lists.
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView=null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea=0;
                    isAddress=false;
                    current=1;
                    addData(current);
                    getDistrictList();
                }
            });
        }
    }

    /**
     * Loads the regions, appends "全国" with an empty region id at the end, takes the id of entry 0
     * as the working region, and starts the province request.
     */
    void getDistrictList() {

        RetrofitManager.getDefault().requestDistrictRegions().enqueue(new Callback<DistrictBean>() {
            @Override
            public void onResponse(Call<DistrictBean> call, Response<DistrictBean> response) {
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                // Tests the HTTP status, not the code inside the body.
                if (response.code() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    return;
                }
                datasBeanList = response.body().getContent();
                // With no region list the cascade stops here, and the region popup keeps showing
                // its "loading" toast.
                if (datasBeanList == null) return;
                DistrictBean.ContentDTO as = new DistrictBean.ContentDTO();
                as.setName("全国");
                as.setRegionId("");
                datasBeanList.add(as);
                if (datasBeanList != null && datasBeanList.size() > 0) {
                    //大区
                    mRegionId = datasBeanList.get(0).getRegionId();
                    getProvinceList();
                }
            }
            @Override
            public void onFailure(Call<DistrictBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);

            }
        });
    }
    /**
     * Asks for level 2 entries under the region at `posdis`, appends "不限", and refreshes the
     * picker if it is shown. It then clears the working city and district codes, requests cities
     * for the chosen province, and records that province's code.
     */
    void getProvinceList() {//省
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),"", 2).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    mProvinceCode.clear();
                    datasProvinceBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO dd = new DistrictSecondBean.ContentDTO();
                    dd.setName("不限");
                    dd.setDistrictId("-1");
                    dd.setCode("");
                    // The added entry keeps the list non-empty, so the cascade goes on even when
                    // the server returns no provinces.
                    datasProvinceBeanList.add(dd);
                    if (pickerSecondScrollView != null) {
                        pickerSecondScrollView.setData(datasProvinceBeanList);
                        pickerSecondScrollView.setSelected(0);
                        pospro = PickerSecondScrollView.getCurrentSeleted();

                    }
                    if (datasProvinceBeanList.size() > 0) {
                        mCityCode = "";
                        mDistrictCode = "";
                        getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                        mProvinceCode.add(datasProvinceBeanList.get(pospro).getCode());

                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Asks for level 3 entries under the given province within the region at `posdis`, appends
     * "不限", refreshes the picker if it is shown, then clears the district code, requests areas for
     * the chosen city and records its code.
     */
    void getCityList(String parentDistrictId) {//市
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),parentDistrictId, 3).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasCityBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO dd = new DistrictSecondBean.ContentDTO();
                    dd.setName("不限");
                    dd.setDistrictId("-1");
                    dd.setCode("");
                    datasCityBeanList.add(dd);
                    if (pickerThreeScrollView != null) {
                        pickerThreeScrollView.setData(datasCityBeanList);
                        pickerThreeScrollView.setSelected(0);
                        poscity = PickerThreeScrollView.getCurrentSeleted();
                        if(datasCityBeanList.size()>0){
                            pickerThreeScrollView.setVisibility(View.VISIBLE);
                        }else{
                            pickerThreeScrollView.setVisibility(View.GONE);
                            if(pickerFourScrollView!=null){
                                pickerFourScrollView.setVisibility(View.GONE);

                            }
                        }
                    }
                    if(datasCityBeanList.size()>0){
                        mDistrictCode = "";
                        getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                        mCityCode = datasCityBeanList.get(poscity).getCode();
                    }

                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Asks for level 4 entries under the given city, appends "不限", and refreshes the picker if it
     * is shown.
     */
    void getAreaList(String parentDistrictId) {//区域

        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(),parentDistrictId, 4).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasAreaBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO dd = new DistrictSecondBean.ContentDTO();
                    dd.setName("不限");
                    dd.setDistrictId("-1");
                    dd.setCode("");
                    datasAreaBeanList.add(dd);
                    if (pickerFourScrollView != null) {
                        pickerFourScrollView.setData(datasAreaBeanList);
                        pickerFourScrollView.setSelected(0);
                        posarea = PickerFourScrollView.getCurrentSeleted();
                        if(datasAreaBeanList.size()>0){
                            pickerFourScrollView.setVisibility(View.VISIBLE);
                        }else{
                            pickerFourScrollView.setVisibility(View.GONE);
                        }
                    }
                    // `posarea` can come from an earlier, longer list, so the size is checked
                    // before the code is read.
                    if(datasAreaBeanList.size()>posarea){
                        //获取区
                        mDistrictCode = datasAreaBeanList.get(posarea).getCode();
                    }

                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Cancels the pending list call after unbinding; its `onFailure` sees the cancellation and
     * returns without using the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (call1!=null)
            call1.cancel();
    }
    /**
     * While the shared static popup is showing, the activity returns false for every touch, so
     * views behind it do not react; the popup receives its own touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CommonPopWindow.mPopupWindow != null) {
            if (CommonPopWindow.mPopupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a new `salesUserIds` list and a space-separated name string from the returned users;
     * two users named A and B give "A B ". No reload happens here, so the choice applies on the
     * next `addData`.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择员工
        if (requestCode == 6 && resultCode == 6) {//选择负责人
            salesUserIds = new ArrayList<>();
            users = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer userName = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO us : users){
                userName.append(us.getUserName() + " ");
                salesUserIds.add(us.getUserId());

            }
            tvPrincipal.setText(userName );//负责人
        }
    }
}
