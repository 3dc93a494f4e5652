/*
 * Shows a paged list of business-reserve figures per member, filtered by business type, period and
 * department or user. onCreate starts a chain of three requests: the user's auth info sets the
 * data level and the default department or user, then the business config list sets the business
 * and the current year and month, then addData loads page 1. The business picker, the time popup,
 * the organization screen result and pull-to-refresh each reset current to 1 and call addData
 * again, while load-more raises current. Every request reads the shared filter fields, so each
 * handler sets those fields before it calls addData.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.business.BusinessListActivity;
import com.calretro.cloud.adapter.board.BusinessReserveMemberAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.TimeBean;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.ReserveBusinessListVo;
import com.calretro.cloud.model.board.SaleBoardBo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerMonthScrollView;
import com.calretro.cloud.ui.PickerQuarterScrollView;
import com.calretro.cloud.ui.PickerYearScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成员商机储备
 */
public class BusinessReserveMemberActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    Unbinder unbinder;


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_business_right)
    ImageView ivBusinessRight;
    @BindView(R.id.iv_time_right)
    ImageView ivTimeRight;

    /**
     * Business names shown in the business picker; it stays null until the config list arrives,
     * and lin_business checks for that.
     */
    List<String> businessList;
    /**
     * Config entries in the same order as businessList, so one picker index reads the name from
     * one list and the id from the other.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    /**
     * Backed by reserveBusinessListAll, which is both passed to the constructor and given again to
     * setNewData after each load.
     */
    BusinessReserveMemberAdapter businessReserveMemberAdapter;
    /**
     * Wheels of the open time popup, set in getChildView and set to null when the popup is
     * confirmed or cancelled.
     */
    PickerYearScrollView pickerYearScrollView;
    PickerQuarterScrollView pickerQuarterScrollView;
    PickerMonthScrollView pickerMonthScrollView;
    /**
     * Rebuilt on each opening of the time popup; every year entry shares the same quarterlist.
     */
    List<TimeBean> yearlist;
    List<TimeBean.TimeBean2> quarterlist;
    List<TimeBean.TimeBean2.TimeBean3> monthlist;
    /**
     * monthlist2 to monthlist5 hold the months of the first to fourth quarter, each led by 全部.
     */
    List<TimeBean.TimeBean2.TimeBean3> monthlist2;
    List<TimeBean.TimeBean2.TimeBean3> monthlist3;
    List<TimeBean.TimeBean2.TimeBean3> monthlist4;
    List<TimeBean.TimeBean2.TimeBean3> monthlist5;
    /**
     * Working values of the time popup as wheel titles such as "2024", "第二季度" or "5月"; they only
     * reach the request through statisticYear and the other statistic fields when the popup is
     * confirmed.
     */
    String year = "";
    String quarter = "";
    String month = "";
    /**
     * Period filters sent by addData: the year, the quarter as "1" to "4", and the month number
     * without 月; an empty string leaves that level unset.
     */
    String statisticYear = "";
    String statisticQuarter = "";
    String statisticMonth = "";
    /**
     * Business config id sent by addData; it comes from the stored board choice or from the first
     * config entry, and then from the picker.
     */
    private String businessConfigId;

    /**
     * Holds the last page returned by the server.
     */
    List<ReserveBusinessListVo.ContentDTO> reserveBusinessList = new ArrayList<>();
    /**
     * Every row loaded so far; page 1 replaces it and later pages append to it.
     */
    List<ReserveBusinessListVo.ContentDTO> reserveBusinessListAll = new ArrayList<>();
    /**
     * Department or user that filters the list; it is set from auth info, stored board values or
     * the organization screen result.
     */
    String deptId;
    String userId;
    String deptName;
    String userName;
    /**
     * The signed-in user's own department and user from auth info, passed to OrganizationActivity
     * as the root of what may be chosen.
     */
    String deptId2;
    String userId2;
    String deptName2;
    String userName2;
    /**
     * One-based page number of the next request.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Roles from auth info; level below becomes the largest getDataAuth() among them.
     */
    List<AuthInfoVo.ContentDTO.RelRolesDTO> relRolesDTOS = new ArrayList<>();
    /**
     * Starts at 0, so a user with no roles takes the department branch in initView and the
     * free-choice branch in onClick.
     */
    int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar layout is set before the content layout and before ButterKnife.bind, so
        // the bound views exist when binding runs.
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_business_reserve);
        unbinder = ButterKnife.bind(this);
        setTitle("成员商机储备");
        initView();
    }

    /**
     * Sends the auth info request and sets up the adapter and the swipe listeners at once; the
     * list loads only after the auth and config responses come back.
     */
    private void initView() {

        RetrofitManager.getDefault().requestUserAuthInfo(BeanToJsonUtil.toJson(new SaleBoardBo())).enqueue(new Callback<AuthInfoVo>() {
            @Override
            public void onResponse(Call<AuthInfoVo> call, Response<AuthInfoVo> response) {
                if (response.body() != null) {
                    // A body with any code other than 200 only shows its message, so the config
                    // and list requests never run.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        AuthInfoVo.ContentDTO contentDTO = response.body().getContent();
                        // Stores the business flag in shared preferences with commit, which writes
                        // before the call returns.
                        StorageUtils.getSharedPreferences().edit().putBoolean("isBusiness ", contentDTO.isBusiness()).commit();
                        relRolesDTOS = contentDTO.getRelRoles();
                        // Takes the largest data level over all roles; for example roles with
                        // levels 2 and 4 give level 4.
                        for (AuthInfoVo.ContentDTO.RelRolesDTO relRolesDTO : relRolesDTOS) {
                            if (level < relRolesDTO.getDataAuth()) {
                                level = relRolesDTO.getDataAuth();
                            }
                        }

                        // Levels 1 and 2 scope the view to the user, and all other levels scope it
                        // to the department.
                        if (level == 2 || level == 1) {
                            userId2 = contentDTO.getUserId();
                            userName2 = contentDTO.getUserRealName();
                            // The user's own id becomes the filter only when no board department
                            // or user is stored; otherwise requestBusinessConfigList applies the
                            // stored values.
                            if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                userId = contentDTO.getUserId();
                                userName = contentDTO.getUserRealName();
                                if (!TextUtils.isEmpty(userName2)) {
                                    tvDepart.setText(userName2);
                                }
                            }

                        } else {
                            // deptName2 and deptId2 are kept even when a stored board choice
                            // overrides the filter, because the organization button passes deptId2
                            // for levels 3 and 4.
                            deptName2 = contentDTO.getDeptName();
                            deptId2 = contentDTO.getDeptId();
                            if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                deptName = contentDTO.getDeptName();
                                deptId = contentDTO.getDeptId();
                                if (!TextUtils.isEmpty(deptName2)) {
                                    tvDepart.setText(deptName2);
                                }
                            }
                        }
                        // Chained here so the config list, and then the first page, are requested
                        // only after level and the default filter are known.
                        requestBusinessConfigList();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthInfoVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
        // The adapter shares reserveBusinessListAll by reference, so clearing or appending to that
        // list changes what the rows show.
        businessReserveMemberAdapter = new BusinessReserveMemberAdapter(R.layout.item_business_reserve_member_recycle, reserveBusinessListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(businessReserveMemberAdapter);
        businessReserveMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the lin_reserve child opens the detail screen; other child clicks are
                // ignored.
                if (view.getId() == R.id.lin_reserve) {
                    List<String> list = new ArrayList<>();
                    // Sends a one-element list holding the tapped row's user id, so
                    // BusinessListActivity shows only that member's records.
                    list.add(reserveBusinessListAll.get(position).getUserId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("salesUserIds", (Serializable) list);
                    ActivityUtils.showActivity(BusinessReserveMemberActivity.this, BusinessListActivity.class, bundle);

                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1; addData then replaces
                // reserveBusinessListAll instead of appending to it.
                current = 1;
                addData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request. It is rolled back when the
                // page comes back empty or the request fails.
                current++;
                addData();
            }
        });
    }

    /**
     * Loads the business types, sets the default business and the current month as filters,
     * applies any stored board department or user, and then loads page 1.
     */
    private void requestBusinessConfigList() {
        RequestBusinessListBean requestBusinessListBean = new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(requestBusinessListBean)).enqueue(new Callback<BusinessListVo>() {
            @Override
            public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                // Any failure code leaves businessList null, so the business picker keeps showing
                // its loading toast.
                if (response != null && response.body() != null && response.body().getCode() == 200) {
                    businessList = new ArrayList<>();
                    contentDTOList = response.body().getContent();
                    for (BusinessListVo.ContentDTO contentDTO : contentDTOList) {
                        businessList.add(contentDTO.getBusinessName());
                    }
                    String sharedBusinessId = SharedUtils.getBusinessConfigId();
                    String sharedBusinessName = SharedUtils.getBusinessConfigName();
                    // A stored board business wins; with none stored, the first config entry is
                    // used, and an empty list leaves businessConfigId null.
                    if (TextUtils.isEmpty(sharedBusinessId)) {
                        if (!businessList.isEmpty()) {
                            tvBusiness.setText(businessList.get(0));
                            businessConfigId = contentDTOList.get(0).getBusinessConfigId();
                        }
                    } else {
                        tvBusiness.setText(sharedBusinessName);
                        businessConfigId = sharedBusinessId;
                    }

                    // The default period is the current month; in June 2024 statisticYear is
                    // "2024", statisticMonth is "6" and the label reads 2024年6月, while
                    // statisticQuarter stays empty.
                    Calendar ca = Calendar.getInstance();
                    Date dateTime = new Date(System.currentTimeMillis());
                    ca.setTime(dateTime);
                    year = String.valueOf(ca.get(Calendar.YEAR));
                    month = String.valueOf(ca.get(Calendar.MONTH) + 1);
                    statisticYear = String.valueOf(ca.get(Calendar.YEAR));
                    statisticMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
                    tvTime.setText(year + "年" + month + "月");

                    // These reads replace the names set from auth info but keep deptId and userId;
                    // with nothing stored, the auth ids from initView remain the filter.
                    deptName = SharedUtils.getBoardDeptName();
                    userName = SharedUtils.getBoardUserName();
                    // A stored department name wins over a stored user name, and only the matching
                    // id is copied.
                    if (!TextUtils.isEmpty(deptName)) {
                        tvDepart.setText(deptName);
                        deptId = SharedUtils.getBoardDeptId();
                    } else if (!TextUtils.isEmpty(userName)) {
                        userId = SharedUtils.getBoardUserId();
                        tvDepart.setText(userName);

                    }

                    // Loads page 1 now that the business and period filters are set.
                    addData();
                }

            }

            @Override
            public void onFailure(Call<BusinessListVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Requests the page in current with every filter field and merges the result into
     * reserveBusinessListAll by page number.
     */
    private void addData() {
        SaleBoardBo saleBoardBo = new SaleBoardBo();
        saleBoardBo.setCurrent(current);
        saleBoardBo.setPageSize(pageSize);
        // Both deptId and userId are sent as they stand, so whichever one the last filter change
        // set is sent as well.
        saleBoardBo.setBusinessConfigId(businessConfigId);
        saleBoardBo.setStatisticYear(statisticYear);
        saleBoardBo.setStatisticQuarter(statisticQuarter);
        saleBoardBo.setStatisticMonth(statisticMonth);
        saleBoardBo.setDeptId(deptId);
        saleBoardBo.setUserId(userId);
        RetrofitManager.getDefault().requestReserveBusinessList(BeanToJsonUtil.toJson(saleBoardBo)).enqueue(new Callback<ReserveBusinessListVo>() {
            @Override
            public void onResponse(Call<ReserveBusinessListVo> call, Response<ReserveBusinessListVo> response) {
                // Both spinners are stopped whatever the outcome; the null check covers a response
                // that arrives after the views are unbound.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // On a failure code the page number is rolled back so the next load-more asks
                    // for the same page again; page 1 is never lowered.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                    } else {
                        // A null or empty content takes the same branch as an empty page.
                        reserveBusinessList = response.body().getContent();
                        if (reserveBusinessList != null && !reserveBusinessList.isEmpty()) {
                            // Later pages are appended; page 1 clears first so a refresh or new
                            // filter never keeps old rows.
                            if (current > 1) {
                                if (reserveBusinessList.size() > 0) {
                                    reserveBusinessListAll.addAll(reserveBusinessList);
                                }
                            } else {
                                reserveBusinessListAll.clear();
                                reserveBusinessListAll.addAll(reserveBusinessList);
                            }
                            // The same list is handed back so the adapter redraws after the
                            // in-place change.
                            businessReserveMemberAdapter.setNewData(reserveBusinessListAll);
                        } else {
                            // An empty later page means the end was reached; current is stepped
                            // back so a further load-more asks for that page again.
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                            } else {
                                // An empty first page clears the rows, so the list shows no stale
                                // data for the new filter.
                                reserveBusinessListAll.clear();
                                businessReserveMemberAdapter.setNewData(reserveBusinessListAll);
                            }
                        }
                    }
                } else if (current > 1) {
                    // A response with no body rolls back a load-more page the same way.
                    current--;
                }
            }

            @Override
            public void onFailure(Call<ReserveBusinessListVo> call, Throwable t) {
                // A network failure keeps the rows already shown and only rolls back a load-more
                // page.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (current > 1) {
                    current--;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lin_business, R.id.lin_time, R.id.lin_organization})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_business:
                // Tapping before the config list arrives shows a retry toast instead of opening an
                // empty picker.
                if (businessList == null) {
                    PromptUtils.showToast("数据加载中,请重试", 1000);
                    break;
                }
                // The icons switch to their active look while the picker is open; the picker's
                // confirm and cancel handlers switch them back.
                showPickerOnlyOneView();
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_y);
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.lin_time:
                setAddressSelectorPopup(v);
                ivTime.setImageResource(R.mipmap.ebei_board_time_y);
                tvTime.setTextColor(getResources().getColor(R.color.button_end));
                ivTimeRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.lin_organization:
                Bundle bundle1 = new Bundle();
                // Level 1 may not browse the organization; level 2 passes its own user id under
                // the "deptId" key, levels 3 and 4 pass the department id, and any other level
                // opens the screen with free choice.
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

                // Request code 1 is the code that onActivityResult checks for.
                ActivityUtils.showActivityForResult(this, OrganizationActivity.class, bundle1, 1);
                break;
        }

    }

    /**
     * Copy of businessList shown by the business picker; it is refilled on each opening.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();

    /**
     * Builds a single-column picker over the business names; a selection sets businessConfigId and
     * reloads page 1.
     */
    private void showPickerOnlyOneView() {
        optionsOnlyItems.clear();
        optionsOnlyItems.addAll(businessList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {


                        ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                        tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                        ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
                        // options1 indexes optionsOnlyItems and contentDTOList alike, since both
                        // follow the order of the config response.
                        tvBusiness.setText(optionsOnlyItems.get(options1));
                        businessConfigId = contentDTOList.get(options1).getBusinessConfigId();

                        // A new business restarts paging so the old rows are replaced.
                        current = 1;
                        addData();
                    }
                })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only restores the idle icons; the business filter and the rows
                        // stay as they were.
                        ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                        tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                        ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
                    }
                })
                .setTitleText("业务选择")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.button_end)) //设置选中项文字颜色
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .build();
        // Only the first level is given, so the picker shows a single wheel.
        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();
    }

    /**
     * Rebuilds the year, quarter and month lists and shows the time popup at the bottom of v;
     * getChildView then wires the wheels.
     */
    private void setAddressSelectorPopup(View v) {

        // New lists on each opening, so changes made to monthlist by the quarter listener do not
        // carry into the next opening.
        yearlist = new ArrayList<>();
        quarterlist = new ArrayList<>();
        monthlist = new ArrayList<>();
        monthlist2 = new ArrayList<>();
        monthlist3 = new ArrayList<>();
        monthlist4 = new ArrayList<>();
        monthlist5 = new ArrayList<>();

        // The first entry of every month list is 全部, which has no 月, so choosing it leaves
        // statisticMonth empty on confirm.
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

        // Quarter index 0 is 全部 with all twelve months, and indexes 1 to 4 hold the months of each
        // quarter.
        quarterlist.add(new TimeBean.TimeBean2("全部", monthlist));
        quarterlist.add(new TimeBean.TimeBean2("第一季度", monthlist2));
        quarterlist.add(new TimeBean.TimeBean2("第二季度", monthlist3));
        quarterlist.add(new TimeBean.TimeBean2("第三季度", monthlist4));
        quarterlist.add(new TimeBean.TimeBean2("第四季度", monthlist5));

        // Years run from 2022 to the current year inclusive; in 2024 the loop makes three entries:
        // 2022, 2023 and 2024.
        Calendar ca = Calendar.getInstance();
        Date dateTime = new Date(System.currentTimeMillis());
        ca.setTime(dateTime);
        int yearFinal = ca.get(Calendar.YEAR);

        for (int i = 0; i <= yearFinal - 2022; i++) {
            yearlist.add(new TimeBean("" + (2022 + i), quarterlist));
        }

        // yearlist is empty only when the current year is earlier than 2022, and the popup is then
        // not shown.
        if (yearlist == null || yearlist.size() <= 0 || quarterlist == null || quarterlist.size() <= 0 || monthlist == null || monthlist.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        // The popup is 32 percent of the screen height; on a 2000 pixel tall screen it is 640
        // pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 屏幕高度（像素）
        int height = dm.heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_time)
                .setBackgroundDrawable(new BitmapDrawable())

                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(height * 0.32f))
                .setViewOnClickListener(this::getChildView)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }

    /**
     * Called by CommonPopWindow with the inflated popup view; it fills the three wheels and binds
     * confirm and cancel for the time layout only.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {

        // Other layouts are ignored, so this callback serves only the time popup built in
        // setAddressSelectorPopup.
        if (mLayoutResId == R.layout.pop_picker_selector_time) {
            TextView img_commit = view.findViewById(R.id.img_commit);
            TextView img_cancel = view.findViewById(R.id.img_cancel);
            pickerYearScrollView = view.findViewById(R.id.year);
            pickerQuarterScrollView = view.findViewById(R.id.quarter);
            pickerMonthScrollView = view.findViewById(R.id.month);
            // Each wheel gets its data before setSelected, so the selection indexes into the new
            // list.
            pickerYearScrollView.setData(yearlist);
            // The year wheel opens on the stored year, or the first year when it is not listed, and
            // year is set to match; quarter and month open on 全部. The year, quarter and month
            // fields change otherwise only when a wheel fires onSelect.
            int yearIndex = pickerYearScrollView.indexOf(year);
            pickerYearScrollView.setSelected(yearIndex);
            year = yearlist.get(yearIndex).getYearTitle();
            pickerQuarterScrollView.setData(quarterlist);
            pickerQuarterScrollView.setSelected(0);
            pickerMonthScrollView.setData(monthlist);
            pickerMonthScrollView.setSelected(0);
            // A year change only updates year; the quarter and month wheels keep their values.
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
                    // A new list is made instead of clearing the old one, so the month listener
                    // reads the list the wheel now shows.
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
                    // The month wheel goes back to 全部 with month set to "", so a month from the
                    // old quarter cannot be kept alongside the new quarter.
                    if (pickerMonthScrollView != null) {
                        pickerMonthScrollView.setData(monthlist);
                        pickerMonthScrollView.setSelected(0);
                        month = "";
                        quarter = quarterlist.get(mCurrentSelected).getQuarterTitle();
                    }

                }
            });
            // month takes the wheel title, for example "5月" or "全部", and confirm turns it into
            // statisticMonth.
            pickerMonthScrollView.setOnSelectListener(new PickerMonthScrollView.onSelectListener() {

                @Override
                public void onSelect(TimeBean.TimeBean2.TimeBean3 pickers, int mCurrentSelected) {
                    System.out.println(monthlist.get(mCurrentSelected).getMonthTitle());
                    month = monthlist.get(mCurrentSelected).getMonthTitle();
                }
            });
            // Turns the chosen titles into request filters, reloads page 1 and writes the period
            // label.
            img_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // The wheels are set to null so the quarter listener's null check skips any
                    // callback after dismissal.
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    System.out.println(year + quarter + month);

                    ivTime.setImageResource(R.mipmap.ebei_board_time_n);
                    tvTime.setTextColor(getResources().getColor(R.color.ebei666));
                    ivTimeRight.setImageResource(R.mipmap.ebei_customer_develop);

                    // Quarter titles map to "1" to "4"; 全部 or an empty quarter gives an empty
                    // statisticQuarter.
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
                    // A month title such as "5月" gives statisticMonth "5" and drops the quarter
                    // from the label, so it reads 2024年5月 while statisticQuarter stays as chosen.
                    if (month.contains("月")) {
                        quarter = "";
                        statisticMonth = month.replace("月", "");
                    } else {
                        statisticMonth = "";
                        // With no month and no quarter the label reads 2024年全年; with only a
                        // quarter it reads 2024年第二季度.
                        if(TextUtils.isEmpty(statisticQuarter)){
                            quarter = "";
                            month = "全年";
                        }else {
                            month = "";
                        }
                    }
                    // statisticYear is the one period filter that is set even when nothing else
                    // was picked.
                    statisticYear = year;
                    current = 1;
                    addData();
                    // The label is built before quarter and month are reset below, since it reads
                    // them.
                    tvTime.setText(year + "年" + quarter + month);
                    // Resetting here makes the next opening start from empty quarter and month
                    // values; year is kept and opens its wheel.
                    quarter = "";
                    month = "";
                }
            });

            // Cancel leaves every statistic filter and the label as they were, so no reload takes
            // place.
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    pickerYearScrollView = null;
                    pickerQuarterScrollView = null;
                    pickerMonthScrollView = null;
                    // quarter and month are reset just as on confirm, so wheel moves made before
                    // cancelling are dropped.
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
     * Returning false while the shared popup is showing drops touches on this activity's window,
     * so the list and filter bar behind it cannot be tapped; the popup's own window still gets its
     * touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the organization screen's request code 1 is handled, and only when that screen
        // returns result code 1.
        if (requestCode == 1 && resultCode == 1) {
            deptName = data.getStringExtra("deptName");
            deptId = data.getStringExtra("deptId");
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            // All four values are taken even when empty; the department name is shown if present,
            // otherwise the user name.
            if (!TextUtils.isEmpty(deptName)) {
                tvDepart.setText(deptName);
            } else if (!TextUtils.isEmpty(userName)) {
                tvDepart.setText(userName);
            }
            // A new department or user restarts paging so page 1 replaces the old rows.
            current = 1;
            addData();
        }
    }
}
