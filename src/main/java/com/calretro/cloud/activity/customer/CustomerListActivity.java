/*
 * Shows a paged list of customers fetched from the server and lets the user narrow it with a scope
 * popup under the title, grade and progress-stage panels, a region picker, a search box and range
 * filters for contract count, income and follow-up date. Each control only edits activity fields
 * or view text, and addData reads all of them into one request, where page 1 replaces the list and
 * later pages append to it. Region choices come from a chain of requests: regions, then provinces,
 * cities and areas, each response starting the next and refilling the picker columns. A confirmed
 * region choice is copied into separate fields that the request reads. onResume rebuilds the view
 * state and reloads page 1 and the region chain each time the screen is shown.
 */
package com.calretro.cloud.activity.customer;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.adapter.customer.CustomerListAdapter;
import com.calretro.cloud.adapter.customer.GradeListAdapter;
import com.calretro.cloud.adapter.customer.GradeSecondListAdapter;
import com.calretro.cloud.adapter.customer.TypeListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.GradeFlagVo;
import com.calretro.cloud.model.customer.RequestCustomerListBean;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered under the ARouter path key so other screens can open it by route. It implements the
 * popup callback so that CommonPopWindow can hand back the inflated region picker view through
 * getChildView.
 */
@Route(path = ARouteKey.WORK_CUSTOMER)
public class CustomerListActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Released in onDestroy. After unbind the bound view fields become null, which is why the
     * network callbacks check swipeToLoadLayout before touching it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Contract-count preset buttons; each one writes fixed text into the min and max count boxes.
     */
    @BindView(R.id.tv_one_contract)
    RadioButton tvOneContract;
    @BindView(R.id.tv_two_or_five)
    RadioButton tvTwoOrFive;
    @BindView(R.id.tv_five_more)
    RadioButton tvFiveMore;

    /**
     * Follow-up range presets. Each one is unchecked whenever a start or end date is picked by
     * hand.
     */
    @BindView(R.id.tv_all)
    RadioButton tvAll;
    @BindView(R.id.tv_3month)
    RadioButton tvSevenday;
    @BindView(R.id.tv_one_month)
    RadioButton tvOneMonth;
    @BindView(R.id.tv_three_month)
    RadioButton tvThreeMonth;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.iv_grade_develop)
    ImageView ivGradeDevelop;
    @BindView(R.id.iv_type_develop)
    ImageView ivTypeDevelop;
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    @BindView(R.id.iv_region_develop)
    ImageView ivRegionDevelop;
    @BindView(R.id.iv_filtrate_develop)
    ImageView ivFiltrateDevelop;

    /**
     * Range inputs that addData reads as raw text, so an empty box sends an empty string.
     */
    @BindView(R.id.tv_min_count)
    EditText tvMinCount;
    @BindView(R.id.tv_max_count)
    EditText tvMaxCount;
    @BindView(R.id.et_income_min)
    EditText etIncomeMin;
    @BindView(R.id.et_income_max)
    EditText etIncomeMax;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Lists inside the grade panel. The first level allows one choice and the second level allows
     * several.
     */
    @BindView(R.id.rv_grade1)
    RecyclerView rvGrade1;

    @BindView(R.id.rv_grade2)
    RecyclerView rvGrade2;
    @BindView(R.id.rv_type1)
    RecyclerView rvType1;
    /**
     * Shows mlistCustomerAll, which accumulates every loaded page; mlistCustomer holds only the
     * data of the most recent page.
     */
    CustomerListAdapter customerListAdapter;
    /**
     * True only after the region popup is confirmed. While it is false, addData sends no region,
     * province, city or district fields at all, and cancelling the popup sets it back to false.
     */
    boolean isAddress = false;

    /**
     * The unsuffixed region fields are working values, changed as the picker columns scroll and as
     * the chained requests return. The fields ending in 2 are the snapshot copied on confirm, and
     * they are the only ones addData reads. Keeping the two apart means that scrolling the pickers
     * and then cancelling never leaves a half-chosen region in the applied filter.
     */
    private String mRegionId, mRegionId2;
    private String mDistrictCode, mDistrictCode2;
    private String mCityCode, mCityCode2;
    private List<String> mProvinceCode = new ArrayList<>();
    private List<String> mProvinceCode2 = new ArrayList<>();

    /**
     * Item lists for the four picker columns, outermost first. Each is replaced by the latest
     * response. The last three each get an extra catch-all entry appended, with district id -1 and
     * an empty code.
     */
    private List<DistrictBean.ContentDTO> datasBeanList;
    private List<DistrictSecondBean.ContentDTO> datasProvinceBeanList;
    private List<DistrictSecondBean.ContentDTO> datasCityBeanList;
    private List<DistrictSecondBean.ContentDTO> datasAreaBeanList;
    /**
     * Filter values sent with every list request. schedule holds the chosen progress stage as a
     * one-digit string and mRespType holds the scope chosen in the title popup; both are empty
     * when unset.
     */
    String partnerOrgType = "";
    String schedule = "";
    String mRespType = "";
    /**
     * Grade filter built by the grade panel's confirm button. It has one key, picked by the
     * first-level grade row, mapped to the dict ids checked in the second-level list. It stays
     * empty when the first row is chosen, and addData then omits it.
     */
    Map<String, List<String>> map = new HashMap<>();
    /**
     * Selected indexes in the four picker columns. posdis also chooses which region id the
     * province, city and area requests use.
     */
    int posdis = 0, pospro = 0, poscity = 0, posarea = 0;
    PickerScrollView pickerScrollView;
    PickerSecondScrollView pickerSecondScrollView;
    PickerThreeScrollView pickerThreeScrollView;
    PickerFourScrollView pickerFourScrollView;
    /**
     * Backing lists for the grade and type panels. Each entry carries its own chosen flag, which
     * the click handlers toggle and the confirm buttons read.
     */
    List<GradeFlagVo> mlistGrade = new ArrayList<>();
    List<DictionariesBean.ContentDTO> mlistGrade2 = new ArrayList<>();
    List<GradeFlagVo> mlistType = new ArrayList<>();
    List<ResultCustomerListBean.ContentDTO.DataDTO> mlistCustomer = new ArrayList<>();
    List<ResultCustomerListBean.ContentDTO.DataDTO> mlistCustomerAll = new ArrayList<>();
    GradeListAdapter gradeListAdapter;
    GradeSecondListAdapter gradeSecondListAdapter;
    TypeListAdapter typeListAdapter;
    boolean isgrade = false;
    boolean isType = false;
    boolean isFiltrate = false;
    /**
     * Clear icon shown at the right end of the search box while the box has text.
     */
    Drawable DeawableDelete;
    private PopupWindow mPopWindow;


    /**
     * 定义 Spinner数据
     **/
    private String[] timeArray={"最后跟进日","创建日","更新日"};

    /**
     * Only inflates the layout, binds the views and sets the default title. All list setup and
     * loading happens in onResume, so returning to this screen reloads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_customer);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("全部客户");

    }

    /**
     * Runs initView, a page-1 request and the region chain on every resume. Returning from the
     * detail or new-customer screen therefore refetches the list, resets the grade and type panels
     * and the progress stage, and moves the time spinner back to its first entry. The typed range
     * values and the title scope are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // The assignment inside the argument sets the field and passes 1, so later load-more
        // increments start again from page 1.
        addData(current = 1);
        getDistrictList();
    }

    /**
     * Only the most recent list request is kept, and onDestroy cancels just that one.
     */
    Call<ResultCustomerListBean> contentDTOCall;

    /**
     * Builds both date pickers, the four adapters and their click handlers, the refresh and
     * load-more listeners, the default grade and type entries, and the search box listeners.
     * Because this runs on every resume, the text watcher is removed before a new one is added, so
     * watchers do not pile up.
     */
    private void initView() {
        initSpinner();
        // setCompoundDrawables draws a drawable only within its own bounds, so the bounds set here
        // are what make the icon visible. The touch handler also uses bounds.right, 32 px, as the
        // tap width.
        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete, null);
        DeawableDelete.setBounds(0, 0, 32, 32);
        // Both pickers open on today and allow dates from the first day of the start year to the
        // last day of the end year. Calendar months are zero-based, so 0 is January and 11 is
        // December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // Start-date picker. A picked date is written into tvStartTime, which addData reads as the
        // lower follow-up time bound, and the preset range buttons are unchecked because the range
        // is now custom. Only the year, month and day columns are shown.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(DateUtils.getTimes(date));
                tvAll.setChecked(false);
                tvSevenday.setChecked(false);
                tvOneMonth.setChecked(false);
                tvThreeMonth.setChecked(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        // End-date picker with the same setup as pvTime, but it writes the upper bound into
        // tvEndTime.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(DateUtils.getTimes(date));
                tvAll.setChecked(false);
                tvSevenday.setChecked(false);
                tvOneMonth.setChecked(false);
                tvThreeMonth.setChecked(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // The adapter gets the shared all-pages list, so a click position indexes mlistCustomerAll
        // directly.
        customerListAdapter = new CustomerListAdapter(mlistCustomerAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(customerListAdapter);
        customerListAdapter.setMessageListener(new CustomerListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle mbundle = new Bundle();
                // The contact id is the only value passed to the detail screen.
                mbundle.putString("contactId",mlistCustomerAll.get(position).getContactId());
                ActivityUtils.showActivity(CustomerListActivity.this,CustomerDetailsActivity.class,mbundle);
            }
        });

        // The first grade level holds three single-choice rows: the all row, then two customer
        // kinds. The second level holds multi-choice dictionary rows loaded for the chosen kind.
        gradeListAdapter = new GradeListAdapter(mlistGrade, this);
        RecyclerUtil.getRecyclerVertical(rvGrade1, this).setAdapter(gradeListAdapter);

        gradeSecondListAdapter = new GradeSecondListAdapter(mlistGrade2, this);
        RecyclerUtil.getRecyclerVertical(rvGrade2, this).setAdapter(gradeSecondListAdapter);
        gradeListAdapter.setMessageListener(new GradeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // Tapping the row that is already chosen does nothing. Otherwise every row is
                // cleared before the tapped one is set, so exactly one stays chosen.
                if (!mlistGrade.get(position).isIschoose()) {
                    for (GradeFlagVo mgzm : mlistGrade
                    ) {
                        mgzm.setIschoose(false);
                    }
                    mlistGrade.get(position).setIschoose(true);
                    gradeListAdapter.setData(mlistGrade);
                    // Row 0 resets the second level to one placeholder with an empty dict id. Rows
                    // 1 and 2 load dictionary entries with customer type 0 and 1. The request is
                    // asynchronous, so the second list changes only when the response arrives.
                    switch (position) {
                        case 0:
                            mlistGrade2.clear();
                            mlistGrade2.add(new DictionariesBean.ContentDTO("", "全部客户级别", false));
                            gradeSecondListAdapter.setData(mlistGrade2);
                            break;
                        case 1:
                            getDictionariesList("0", "0");
                            break;
                        case 2:
                            getDictionariesList("1", "0");
                            break;
                    }
                }
            }
        });
        // Second-level rows toggle independently. Nothing is sent until the grade panel's confirm
        // builds the map.
        gradeSecondListAdapter.setMessageListener(new GradeSecondListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                if (mlistGrade2.get(position).isIschoose()) {
                    mlistGrade2.get(position).setIschoose(false);
                } else {
                    mlistGrade2.get(position).setIschoose(true);
                }
                gradeSecondListAdapter.setData(mlistGrade2);
            }
        });
        typeListAdapter = new TypeListAdapter(mlistType, this);
        RecyclerUtil.getRecyclerVertical(rvType1, this).setAdapter(typeListAdapter);

        // Progress-stage rows allow one choice, like the first grade level, but a choice applies
        // at once. schedule becomes the row position plus one as a string, so row 2 gives "3".
        // Then page 1 is requested and the panels close.
        typeListAdapter.setMessageListener(new TypeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                if (!mlistType.get(position).isIschoose()) {
                    for (GradeFlagVo mgzm : mlistType
                    ) {
                        mgzm.setIschoose(false);
                    }
                    mlistType.get(position).setIschoose(true);
                    typeListAdapter.setData(mlistType);
                    switch (position) {
                        case 0:
                            schedule = "1";
                            break;
                        case 1:
                            schedule = "2";
                            break;
                        case 2:
                            schedule = "3";
                            break;
                        case 3:
                            schedule = "4";
                            break;
                    }
                    addData(current = 1);
                    GoneTop();
                }
            }
        });
        // Pull-to-refresh always restarts at page 1, which replaces the shown list.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances the page before requesting. An empty page steps it back in
                // addData, and so does a failed one.
                current++;
                addData(current);
            }
        });
        // Resets grade and type state to its defaults on each call. The all row is chosen at the
        // first grade level and the placeholder at the second, no stage is chosen, and the grade
        // map and schedule are empty.
        mlistGrade.clear();
        mlistGrade2.clear();
        mlistType.clear();
        map.clear();
        schedule = "";
        mlistGrade.add(new GradeFlagVo("全部", true));
        mlistGrade.add(new GradeFlagVo("医疗机构", false));
        mlistGrade.add(new GradeFlagVo("企业", false));
        mlistGrade2.add(new DictionariesBean.ContentDTO("", "全部客户级别", false));
        mlistType.add(new GradeFlagVo("潜在客户", false));
        mlistType.add(new GradeFlagVo("商机客户", false));
        mlistType.add(new GradeFlagVo("签约客户", false));
        mlistType.add(new GradeFlagVo("流失客户", false));
        gradeListAdapter.setData(mlistGrade);
        gradeSecondListAdapter.setData(mlistGrade2);
        typeListAdapter.setData(mlistType);

        // Clears the search text when a finger lifts over the clear icon. For example, a width of
        // 600, right padding of 20 and icon bounds right of 32 give a threshold of 548, so a lift
        // at x 560 clears the box. Returning false leaves normal touch handling, such as cursor
        // placement and focus, to the EditText.
        evCustomer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, since the array is
                // ordered left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;
                Drawable drawable = evCustomer.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawable == null) { //drawable不存在直接返回false
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) { //如果不是抬起手指，直接返回false
                    return false;
                }

                if (event.getX() > evCustomer.getWidth() - evCustomer.getPaddingRight() - drawable.getBounds().right) {
                    //如果触摸点x坐标大于editview的宽度-paddingRight-drawableRight.width就删除内容
                    evCustomer.setText("");
                }
                return false;
            }
        });

        // Removing the previous watcher before creating a new one keeps repeated resumes from
        // stacking watchers on the same box.
        evCustomer.removeTextChangedListener(customerWatcher);
        customerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is shown only while there is text. This also makes the touch handler
                // above do nothing on an empty box, because it returns early when there is no
                // right drawable.
                if (!TextUtils.isEmpty(s.toString())) {
                    evCustomer.setCompoundDrawables(null, null, DeawableDelete, null);
                } else {
                    evCustomer.setCompoundDrawables(null, null, null, null);
                }
                // Only stores the trimmed text. The search itself runs on Enter or on any other
                // request, since every request reads this field.
                OrgNameOrSalemanName = s.toString().trim();
            }
        };
        evCustomer.addTextChangedListener(customerWatcher);
        // Enter, on key release, hides the keyboard and requests page 1 with the current search
        // text. Returning false lets the key event continue to the EditText.
        evCustomer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CustomerListActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    current=1;
                    addData(current);
                }
                return false;
            }
        });
    }

    /**
     * Trimmed search text, sent as the org-name-or-director-name filter; it is empty when the box
     * is cleared.
     */
    String OrgNameOrSalemanName = "";
    private TextWatcher customerWatcher;

    /**
     * Builds the request from the current view state on every call. Text filters are sent as raw
     * strings, empty when cleared. Page 1 replaces the shown list. A later page appends to it, and
     * an empty or failed later page steps current back (an empty one with a toast).
     */
    private void addData(int current) {
        // The keyboard is hidden for every request, including refresh and load-more.
        InputUtil.hideInput(this);
        RequestCustomerListBean mbean = new RequestCustomerListBean();
        mbean.setCurrent(current);
        mbean.setPageSize(pageSize);
        // Income and contract-count bounds and the follow-up date range are read straight from the
        // views. Presets, pickers and typed text therefore all feed the same fields, and an empty
        // view sends an empty string.
        mbean.setBusinessIncomeMin(etIncomeMin.getText().toString());
        mbean.setBusinessIncomeMax(etIncomeMax.getText().toString());
        mbean.setLatestFollowTimeMin(tvStartTime.getText().toString());
        mbean.setLatestFollowTimeMax(tvEndTime.getText().toString());
        mbean.setPartnerOrgNameOrDirectorName(OrgNameOrSalemanName);
        // Region fields come from the confirmed snapshot only. The province list is sent only when
        // its first code is non-empty, so choosing the catch-all province entry, whose code is
        // empty, sends no province filter.
        if (isAddress) {
            mbean.setContactRegionId(mRegionId2);
            if (mProvinceCode2 != null && mProvinceCode2.size() > 0 && !TextUtils.isEmpty(mProvinceCode2.get(0))) {
                mbean.setContactProvinceCodes(mProvinceCode2);
            }
            mbean.setContactCityCode(mCityCode2);
            mbean.setContactDistrictCode(mDistrictCode2);
        }
        mbean.setProgressType(schedule);
        // timeType is the spinner position plus one; it stays 0 until the spinner first reports a
        // selection.
        mbean.setTimeType(timeType);
        mbean.setContractSumMin(tvMinCount.getText().toString());
        mbean.setContractSumMax(tvMaxCount.getText().toString());
        if (!map.isEmpty()) {
            mbean.setPartnerOrgTypeAndLevels(map);
        }
        mbean.setRespType(mRespType);
        // The bean is serialized to JSON and passed to the service, and the call is stored so
        // onDestroy can cancel it.
        contentDTOCall = RetrofitManager.getDefault().requestContactPartnersList(BeanToJsonUtil.toJson(mbean));
        contentDTOCall.enqueue(new Callback<ResultCustomerListBean>() {
            @Override
            public void onResponse(Call<ResultCustomerListBean> call, Response<ResultCustomerListBean> response) {
                // Both indicators of the swipe layout are stopped on every outcome. The null check
                // covers a response that arrives after onDestroy has unbound the views.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // getCode is the code inside the response body, separate from the HTTP status.
                    // Any value other than 200 shows the body's message and, for a later page,
                    // undoes the page increment.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        // The parameter current is the page this request asked for, while
                        // CustomerListActivity.this.current is the field that the next load-more
                        // increments; only the field is stepped back. For example, with the field
                        // at 3 and a failed request for page 3, the field returns to 2 and the
                        // next load-more asks for page 3 again.
                        if (current > 1) {
                            CustomerListActivity.this.current--;
                        }
                    } else {
                        if (response.body().getContent() != null) {
                            mlistCustomer = response.body().getContent().getData();

                            if (mlistCustomer != null && !mlistCustomer.isEmpty()) {
                                // A later page is appended and page 1 replaces the list. With a
                                // page size of 20, pages 1 and 2 of 20 items each leave 40 rows.
                                if (current > 1) {
                                    if (mlistCustomer.size() > 0) {
                                        mlistCustomerAll.addAll(mlistCustomer);
                                    }
                                } else {
                                    mlistCustomerAll.clear();
                                    mlistCustomerAll.addAll(mlistCustomer);
                                }
                                customerListAdapter.setData(mlistCustomerAll);
                            } else {
                                // An empty later page means there is no more data. An empty page 1
                                // clears the list so that rows from the previous filter do not
                                // stay on screen.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    CustomerListActivity.this.current--;
                                } else {
                                    mlistCustomerAll.clear();
                                    customerListAdapter.setData(mlistCustomerAll);
                                }
                            }
                        } else if (current > 1) {
                            CustomerListActivity.this.current--;
                        }
                    }
                } else if (current > 1) {
                    CustomerListActivity.this.current--;
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerListBean> call, Throwable t) {
                // A failure also stops the refresh and load-more indicators, shows the error
                // through ToastMessageUtil and undoes a page increment, as onResponse does.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                ToastMessageUtil.failMessage(t);
                if (current > 1) {
                    CustomerListActivity.this.current--;
                }
            }
        });
    }

    /**
     * Date pickers for the start and end of the follow-up range, built in initView.
     */
    TimePickerView pvTime, pvTime2;

    /**
     * Central handler for every view bound here. Filter panels only edit state. The confirm
     * buttons, the popup rows and the stage rows trigger a page-1 request, while the reset buttons
     * only clear their panel and leave the list as it is until the next request.
     */
    @Override
    @OnClick({R.id.iv_add_client, R.id.iv_back, R.id.tv_3month, R.id.tv_one_month, R.id.tv_five_more, R.id.tv_all, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_two_or_five, R.id.tv_one_contract, R.id.tv_three_month, R.id.tv_reset, R.id.tv_commit, R.id.lin_customer_develop, R.id.lin_region_develop, R.id.lin_grade_develop, R.id.tv_commit2, R.id.lin_type_develop, R.id.tv_commit3, R.id.lin_filtrate_develop, R.id.tv_reset3,R.id.tv_reset2, R.id.lin_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the dimmed area below an open panel closes all panels.
            case R.id.lin_bottom:
                GoneTop();
                break;
            case R.id.lin_customer_develop:
                popWindow();
                break;
            // Opening the region popup closes the other panels first. GoneTop resets the region
            // arrow too, so the up arrow is set after it.
            case R.id.lin_region_develop:
                setAddressSelectorPopup(v);
                GoneTop();
                ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.lin_grade_develop:
                // Visibility is read before GoneTop hides every panel. Tapping the header of the
                // open panel therefore leaves all panels closed, while tapping a closed one shows
                // that panel and the backdrop. The type and filter headers below follow the same
                // pattern.
                isgrade = linGrade.getVisibility() == View.VISIBLE;
                GoneTop();
                if (isgrade) {
                    isgrade = false;
                    ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                } else {
                    isgrade = true;
                    ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                    linGrade.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_type_develop:
                isType = linType.getVisibility() == View.VISIBLE;
                GoneTop();
                if (isType) {
                    isType = false;
                    ivTypeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                } else {
                    isType = true;
                    ivTypeDevelop.setImageResource(R.mipmap.ebei_customer_fewer);
                    linType.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_filtrate_develop:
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
            // Grade reset restores the default selection and empties the map, but does not reload.
            case R.id.tv_reset:
                map.clear();
                mlistGrade2.clear();
                mlistGrade2.add(new DictionariesBean.ContentDTO("", "全部客户级别", false));
                for (GradeFlagVo mgzm1 : mlistGrade
                ) {
                    mgzm1.setIschoose(false);
                }
                mlistGrade.get(0).setIschoose(true);
                gradeListAdapter.setData(mlistGrade);
                gradeSecondListAdapter.setData(mlistGrade2);
                break;
            // Builds the grade map from the chosen first-level row. For example, if row 2 is
            // chosen and second-level rows with dict ids a and b are checked, the map becomes
            // {"1": [a, b]}; row 1 would use key "4". With row 0 the map stays empty and no grade
            // filter is sent. If no second-level row is checked, the key is still added with an
            // empty list.
            case R.id.tv_commit:
                map.clear();
                List<String> list_all=new ArrayList<>();
                for (int i=0;i<mlistGrade.size();i++){
                    if(mlistGrade.get(i).isIschoose()){
                        switch (i) {
                            case 0:
                                break;
                            case 1:
                                for (int j=0;j<mlistGrade2.size();j++){
                                    if(mlistGrade2.get(j).isIschoose()){
                                        list_all.add(mlistGrade2.get(j).getDictId());
                                    }
                                }
                                map.put("4",list_all);
                                break;
                            case 2:
                                for (int j=0;j<mlistGrade2.size();j++){
                                    if(mlistGrade2.get(j).isIschoose()){
                                        list_all.add(mlistGrade2.get(j).getDictId());
                                    }
                                }
                                map.put("1",list_all);
                                break;
                        }
                    }
                }
                // Applies the grade filter starting at page 1 and closes the panel.
                addData(current = 1);
                GoneTop();
                break;
            // Stage rows already apply on tap, so this button re-requests page 1 with the current
            // schedule and closes the panel.
            case R.id.tv_commit2:
                for (int i = 0; i < mlistType.size(); i++) {
                    mlistType.get(i).isIschoose();
                }
                addData(current = 1);
                GoneTop();
                break;
            // Clears the stage choice and its row marks without reloading; the next request sends
            // an empty progress type.
            case R.id.tv_reset2:
                schedule = "";
                for (GradeFlagVo mgzm1 : mlistType
                ) {
                    mgzm1.setIschoose(false);
                }
                typeListAdapter.setData(mlistType);
                break;
            // The range filter keeps no state of its own beyond the views, so confirming only
            // reloads page 1 and closes the panel.
            case R.id.tv_commit3:
                addData(current = 1);
                GoneTop();
                break;
            // Empties all range inputs and unchecks every preset. The list keeps its rows until
            // the next request.
            case R.id.tv_reset3:
                tvMinCount.setText("");
                tvMaxCount.setText("");
                etIncomeMin.setText("");
                etIncomeMax.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvOneContract.setChecked(false);
                tvTwoOrFive.setChecked(false);
                tvFiveMore.setChecked(false);
                tvAll.setChecked(false);
                tvSevenday.setChecked(false);
                tvOneMonth.setChecked(false);
                tvThreeMonth.setChecked(false);
                break;

            case R.id.iv_add_client:
                ActivityUtils.showActivity(this, NewCustomerActivity.class);
                break;
            // Each picker is shown anchored to its own text view, and its select listener writes
            // back into that view.
            case R.id.tv_start_time:
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
            // Presets fill the range as text. The start comes from DateUtils.getDay with a day
            // count, and the end is today formatted by DateUtil.getDateYmd. This button passes 7,
            // and the next two pass 30 and 90.
            case R.id.tv_3month:
                tvStartTime.setText(DateUtils.getDay(7));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_one_month:
                tvStartTime.setText(DateUtils.getDay(30));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_three_month:
                tvStartTime.setText(DateUtils.getDay(90));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            // Clearing both dates removes the time range, and addData then sends empty strings for
            // both bounds.
            case R.id.tv_all:
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            // Contract-count presets write text into the min and max boxes; the last preset leaves
            // max empty.
            case R.id.tv_two_or_five:
                tvMinCount.setText("2");
                tvMaxCount.setText("5");
                break;
            case R.id.tv_one_contract:
                tvMinCount.setText("0");
                tvMaxCount.setText("1");
                break;
            case R.id.tv_five_more:
                tvMinCount.setText("5");
                tvMaxCount.setText("");
                break;
        }
    }

    /**
     * Builds a fresh scope popup under the title on every call. The row whose label matches the
     * current title text is highlighted, so the title strings set in the row handlers must match
     * the switch cases exactly. Each row sets the title and mRespType, dismisses the popup and
     * requests page 1. The first row sends an empty scope and the others send "1" to "6".
     */
    private void popWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_customer_popwindow, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        // The dismiss listener restores the closed arrow however the popup closes; the row
        // handlers also set it before dismissing.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);
        TextView tv_pop_all_customers = inflate.findViewById(R.id.tv_pop_all_customers);
        TextView tv_pop_charge = inflate.findViewById(R.id.tv_pop_charge);
        TextView tv_pop_underling = inflate.findViewById(R.id.tv_pop_underling);
        TextView tv_pop_participation = inflate.findViewById(R.id.tv_pop_participation);
        TextView tv_pop_underling_participation = inflate.findViewById(R.id.tv_pop_underling_participation);
        TextView tv_pop_week = inflate.findViewById(R.id.tv_pop_week);
        TextView tv_pop_seven = inflate.findViewById(R.id.tv_pop_seven);

        LinearLayout lin_pop_charge = inflate.findViewById(R.id.lin_pop_charge);
        LinearLayout lin_pop_all_customers = inflate.findViewById(R.id.lin_pop_all_customers);
        LinearLayout lin_pop_underling = inflate.findViewById(R.id.lin_pop_underling);
        LinearLayout lin_pop_participation = inflate.findViewById(R.id.lin_pop_participation);
        LinearLayout lin_pop_underling_participation = inflate.findViewById(R.id.lin_pop_underling_participation);
        LinearLayout lin_pop_week = inflate.findViewById(R.id.lin_pop_week);
        LinearLayout lin_pop_seven = inflate.findViewById(R.id.lin_pop_seven);

        String respTypeName = tvTitle.getText().toString();
        switch (respTypeName) {
            case "全部客户":
                lin_pop_all_customers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_all_customers.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我负责的":
                lin_pop_charge.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_charge.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "下属负责的":
                lin_pop_underling.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_underling.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我参与的":
                lin_pop_participation.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_participation.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "下属参与的":
                lin_pop_underling_participation.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_underling_participation.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "本周新增":
                lin_pop_week.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_week.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "7天未跟进":
                lin_pop_seven.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tv_pop_seven.setTextColor(getResources().getColor(R.color.button_end));
                break;
        }
        lin_pop_all_customers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("全部客户");
                mRespType = "";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
        lin_pop_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我负责的");
                mPopWindow.dismiss();
                mRespType = "1";
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                addData(current = 1);
            }
        });
        lin_pop_participation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我参与的");
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mRespType = "3";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
        lin_pop_underling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("下属负责的");
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mRespType = "2";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
        lin_pop_underling_participation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("下属参与的");
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mRespType = "4";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
        lin_pop_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("本周新增");
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mRespType = "5";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
        lin_pop_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("7天未跟进");
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mRespType = "6";
                mPopWindow.dismiss();
                addData(current = 1);
            }
        });
    }

    /**
     * Closes the grade, type and filter panels and the backdrop, and resets all five header arrows
     * to their closed icons.
     */
    void GoneTop() {
        linGrade.setVisibility(View.GONE);
        linType.setVisibility(View.GONE);
        linFiltrate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
        ivGradeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivTypeDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivFiltrateDevelop.setImageResource(R.mipmap.ebei_customer_develop);
        ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
    }

    /**
     * While the region popup built through CommonPopWindow is showing, every touch on this
     * activity's window is dropped. The list and headers cannot be used until the popup is
     * confirmed or cancelled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 选择地区
     */
    private void setAddressSelectorPopup(View v) {
        // The popup needs the region, province and city lists from the chained requests. If any of
        // them is still missing or empty, the user is asked to retry. The area list is optional,
        // and its column is filled only when it is present.
        if (datasBeanList == null || datasBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (datasProvinceBeanList == null || datasProvinceBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (datasCityBeanList == null || datasCityBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        // Popup height is 32% of the screen height, rounded, so a screen 2000 px tall gives 640
        // px. CommonPopWindow calls getChildView with the inflated layout, and the columns and
        // buttons are wired there.
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPixels * 0.32F))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }

    /**
     * Fills the four picker columns and wires them into the chained requests. Scrolling a column
     * stores its code and requests the next level, whose response refills the columns below it.
     * Confirm copies the working values into the snapshot fields and applies them, while cancel
     * drops the region filter. Both discard the column references and indexes and refetch the
     * region chain, which resets the working values to the first region.
     */
    @Override
    public void getChildView(PopupWindow cView, View cConvertView, int cLayoutResId) {
        // Only the region picker layout is handled; any other layout passed by CommonPopWindow is
        // ignored.
        if (cLayoutResId == R.layout.pop_picker_selector_bottom) {
            TextView confirm = (TextView) cConvertView.findViewById(R.id.img_commit);
            TextView cancel = (TextView) cConvertView.findViewById(R.id.img_cancel);
            pickerScrollView = cConvertView.findViewById(R.id.address);
            pickerSecondScrollView = cConvertView.findViewById(R.id.address2);
            pickerThreeScrollView = cConvertView.findViewById(R.id.address3);
            pickerFourScrollView = cConvertView.findViewById(R.id.address4);
            // Every column opens at its first entry.
            pickerScrollView.setData(datasBeanList);
            posdis = PickerScrollView.getCurrentSeleted();
            pickerScrollView.setSelected(0);

            pickerSecondScrollView.setData(datasProvinceBeanList);
            pospro = PickerSecondScrollView.getCurrentSeleted();
            pickerSecondScrollView.setSelected(0);


            pickerThreeScrollView.setData(datasCityBeanList);
            poscity = PickerThreeScrollView.getCurrentSeleted();
            pickerThreeScrollView.setSelected(0);
            if (datasAreaBeanList != null && datasAreaBeanList.size() > 0) {
                pickerFourScrollView.setData(datasAreaBeanList);
                posarea = PickerFourScrollView.getCurrentSeleted();
                pickerFourScrollView.setSelected(0);
            }
            // A new region reloads the provinces, and that response reloads the cities and then
            // the areas, so the lower columns follow the outer choice.
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictBean.ContentDTO pickers, int mCurrentSelected) {
                    mRegionId = datasBeanList.get(mCurrentSelected).getRegionId();
                    posdis = mCurrentSelected;
                    getProvinceList();
                }
            });
            // The chosen province code replaces the working list, which holds at most one code.
            // Then the cities for that province's district id are fetched.
            pickerSecondScrollView.setOnSelectListener(new PickerSecondScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mProvinceCode.clear();
                    mProvinceCode.add(datasProvinceBeanList.get(mCurrentSelected).getCode());
                    pospro = mCurrentSelected;
                    getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                }
            });
            // A city choice stores the city code and fetches the areas under that city.
            pickerThreeScrollView.setOnSelectListener(new PickerThreeScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mCityCode = datasCityBeanList.get(mCurrentSelected).getCode();
                    poscity = mCurrentSelected;
                    getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                }
            });
            // Area is the last level, so choosing one only stores its code.
            pickerFourScrollView.setOnSelectListener(new PickerFourScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mDistrictCode = datasAreaBeanList.get(mCurrentSelected).getCode();
                    posarea = mCurrentSelected;
                }
            });
            // Confirm copies the working region, city and district to the snapshot that addData
            // reads. The province is copied only when its code is non-empty. Then isAddress turns
            // on and page 1 is requested.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    cView.dismiss();
                    // Clearing the snapshot first means that a catch-all province leaves it empty
                    // rather than holding an older code.
                    mProvinceCode2.clear();
                    // Nulling the column references keeps late responses from the chained requests
                    // from writing into a closed popup, since each response checks for null before
                    // updating a column.
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    mRegionId2 = mRegionId;
                    mCityCode2 = mCityCode;
                    mDistrictCode2 = mDistrictCode;
                    if (mProvinceCode != null && mProvinceCode.size() > 0 && !TextUtils.isEmpty(mProvinceCode.get(0))) {
                        mProvinceCode2.add(mProvinceCode.get(0));
                    }
                    isAddress = true;
                    addData(current = 1);
                    // Refetching resets the working values and column lists to the first region
                    // for the next time the popup opens; the snapshot is not touched.
                    getDistrictList();
                }
            });
            // Cancel removes the region filter entirely rather than restoring an earlier one, then
            // reloads page 1.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivRegionDevelop.setImageResource(R.mipmap.ebei_customer_develop);
                    cView.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    isAddress = false;
                    addData(current = 1);
                    getDistrictList();
                }
            });
        }
    }

    /**
     * First link of the region chain. It replaces the region list, appends a nationwide entry with
     * an empty region id at the end, takes the first entry's id as the working region and asks for
     * that region's provinces.
     */
    void getDistrictList() {
        RetrofitManager.getDefault().requestDistrictRegions().enqueue(new Callback<DistrictBean>() {
            @Override
            public void onResponse(Call<DistrictBean> call, Response<DistrictBean> response) {
                // A missing body gives a generic message and stops. Otherwise the HTTP status
                // decides between showing the body's message and using the content.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                if (response.code() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    datasBeanList = response.body().getContent();
                    DistrictBean.ContentDTO all = new DistrictBean.ContentDTO();
                    all.setName("全国");
                    all.setRegionId("");
                    // The content may be null; then no entry is added and the chain stops here.
                    if (datasBeanList != null) {
                        datasBeanList.add(all);
                    }
                    if (datasBeanList != null && datasBeanList.size() > 0) {
                        mRegionId = datasBeanList.get(0).getRegionId();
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

    /**
     * Second link of the chain. It asks for level 2 under the region at index posdis, appends the
     * catch-all entry and refreshes the province column if the popup is open. It then clears the
     * city and district codes and continues with the cities of the province at pospro, whose code
     * becomes the working province.
     */
    void getProvinceList() {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), "", 2).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    // The working province list is emptied before the new code is added, so it
                    // never holds more than one code.
                    mProvinceCode.clear();
                    datasProvinceBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO all = new DistrictSecondBean.ContentDTO();
                    all.setName("不限");
                    all.setDistrictId("-1");
                    all.setCode("");
                    datasProvinceBeanList.add(all);
                    // Columns are updated only while the popup is open, and pospro is read back
                    // from the picker after the picker is moved to its first entry.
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
     * Third link of the chain. It asks for level 3 under the given parent district within the
     * current region, appends the catch-all entry and refreshes the city column if the popup is
     * open. It then clears the district code and fetches the areas of the city at poscity, whose
     * code becomes the working city.
     */
    void getCityList(String parentDistrictId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), parentDistrictId, 3).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasCityBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO all = new DistrictSecondBean.ContentDTO();
                    all.setName("不限");
                    all.setDistrictId("-1");
                    all.setCode("");
                    datasCityBeanList.add(all);
                    if (pickerThreeScrollView != null) {
                        pickerThreeScrollView.setData(datasCityBeanList);
                        pickerThreeScrollView.setSelected(0);
                        poscity = PickerThreeScrollView.getCurrentSeleted();
                        if (datasCityBeanList.size() > 0) {
                            pickerThreeScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerThreeScrollView.setVisibility(View.GONE);
                            if (pickerFourScrollView != null) {
                                pickerFourScrollView.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (datasCityBeanList.size() > 0) {
                        mDistrictCode = "";
                        getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                        mCityCode = datasCityBeanList.get(poscity).getCode();
                    }
                }
            }

            // A failed city request leaves the previous city list and codes as they were and shows
            // no message.
            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {

            }
        });
    }

    /**
     * Last link of the chain. It asks for level 4 under the given city, appends the catch-all
     * entry, refreshes the area column if the popup is open and takes the code at posarea as the
     * working district.
     */
    void getAreaList(String parentDistrictId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), parentDistrictId, 4).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasAreaBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO all = new DistrictSecondBean.ContentDTO();
                    all.setName("不限");
                    all.setDistrictId("-1");
                    all.setCode("");
                    datasAreaBeanList.add(all);
                    if (pickerFourScrollView != null) {
                        pickerFourScrollView.setData(datasAreaBeanList);
                        pickerFourScrollView.setSelected(0);
                        posarea = PickerFourScrollView.getCurrentSeleted();
                        if (datasAreaBeanList.size() > 0) {
                            pickerFourScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerFourScrollView.setVisibility(View.GONE);
                        }
                    }
                    // The size check keeps a posarea left over from an earlier, longer list from
                    // indexing past the end.
                    if (datasAreaBeanList.size() > posarea) {
                        mDistrictCode = datasAreaBeanList.get(posarea).getCode();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the second grade level for a customer type and replaces mlistGrade2 with the response
     * content, so the confirm button reads the new entries and their chosen flags.
     */
    void getDictionariesList(String customerType, String dictType) {
        RetrofitManager.getDefault().requestDictionaries(customerType, dictType).enqueue(new Callback<DictionariesBean>() {
            @Override
            public void onResponse(Call<DictionariesBean> call, Response<DictionariesBean> response) {
                if (response.body() != null) {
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
     * Dismisses a region popup that is still open, unbinds the views and cancels the last list
     * request. The null checks in the list callbacks cover responses that arrive afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonPopWindow.mPopupWindow != null) {
            CommonPopWindow.mPopupWindow.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (contentDTOCall != null) {
            contentDTOCall.cancel();
        }
    }

    /**
     * Number of the last requested list page, counting from 1. Load-more increments it before
     * asking, and an unsuccessful later page steps it back.
     */
    private int current = 1;
    /**
     * Rows requested per page, sent with every list request.
     */
    private int pageSize = 20;
    /**
     * Date kind for the follow-up range: the spinner position plus one, so the first entry gives
     * 1. It is 0 until the spinner first reports a selection.
     */
    int timeType;

    /**
     * 创建时间筛选的 Spinner
     */
    private void initSpinner() {
        // Spinner listing the three date kinds in timeArray. The listener below maps the choice to
        // timeType, which addData sends with the next request; changing the spinner does not
        // reload the list by itself.
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(this,R.layout.item_spinner_select,timeArray);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spi=findViewById(R.id.spinner);
        spi.setPrompt("时间筛选");//设置标题
        spi.setAdapter(arrayAdapter);
        spi.setSelection(0);//设置默认值
        spi.setOnItemSelectedListener(new MySelectedListener());
    }

    /**
     * Turns the spinner position into the timeType counted from 1, so position 2 gives 3.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
        {
            timeType=position + 1;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent){}

    }

}
