/*
 * Shows a sales screen with a grid of sales menu entries and a paged list of either business
 * opportunities or customers, filtered by a window of days since the last follow-up. onCreate
 * builds the menu adapter and listeners, starts the menu and whitelist requests, builds the list
 * adapter for the current type and requests page 1. The tab buttons, date presets, custom-day
 * fields, pull-to-refresh and load-more all change the shared fields type, current,
 * lastFollowEndTime and latestFollowTimeMax, then call addBusineeList again. Its callbacks fill
 * the accumulated list that the active adapter shows, and step current back when a later page
 * brings nothing. The header and date controls exist twice, once in the scroll content and once in
 * a floating bar shown after scrolling past the menu, and each handler updates both copies
 * together.
 */
package com.calretro.cloud.activity.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.business.BusinessDetailsActivity;
import com.calretro.cloud.adapter.home.SaleBusinessListAdapter;
import com.calretro.cloud.adapter.home.SaleCustomerListAdapter;
import com.calretro.cloud.adapter.home.SaleMenuListAdapter;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.model.ResultWhiteListVo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.model.customer.RequestCustomerListBean;
import com.calretro.cloud.model.customer.ResultBusinessListBean;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StatusBarHeight;
import com.calretro.cloud.utils.StatusBarUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ARouter under ARouteKey.MAINSALES, so it can be opened by route path as well as
 * by class.
 */
@Route(path = ARouteKey.MAINSALES)
public class SaleManageActivity extends BaseActivity {

    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_business2)
    TextView tvBusiness2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer2)
    TextView tvCustomer2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.lin_customer2)
    LinearLayout linCustomer2;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    @BindView(R.id.rb_seven_day)
    RadioButton rbSevenDay;
    @BindView(R.id.rb_fifteen_day)
    RadioButton rbFifteenDay;
    @BindView(R.id.rb_thirty_day)
    RadioButton rbThirtyDay;
    @BindView(R.id.rb_march_day)
    RadioButton rbMarchDay;
    @BindView(R.id.tv_custom)
    TextView tvCustom;

    @BindView(R.id.rb_seven_day2)
    RadioButton rbSevenDay2;
    @BindView(R.id.rb_fifteen_day2)
    RadioButton rbFifteenDay2;
    @BindView(R.id.rb_thirty_day2)
    RadioButton rbThirtyDay2;
    @BindView(R.id.rb_march_day2)
    RadioButton rbMarchDay2;
    @BindView(R.id.tv_custom2)
    TextView tvCustom2;

    @BindView(R.id.et_day)
    EditText etDay;

    @BindView(R.id.lin_day)
    LinearLayout linDay;
    @BindView(R.id.lin_text)
    LinearLayout linText;
    @BindView(R.id.et_day2)
    EditText etDay2;
    @BindView(R.id.lin_day2)
    LinearLayout linDay2;
    @BindView(R.id.lin_text2)
    LinearLayout linText2;
    @BindView(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @BindView(R.id.rv_sale_manage)
    RecyclerView RvSaleManage;

    /**
     * Menu entries shown in the grid. The menu response replaces this list, and the grid click
     * listener reads it by position.
     */
    List<ResultMenusBean.ContentDTO.MenusDTO.SalesDTO> salesDTOS = new ArrayList<>();
    /**
     * Whitelist entries from the server. The list stays empty until that request succeeds, so menu
     * clicks made before then take the not-whitelisted path.
     */
    List<ResultWhiteListVo.ContentDTO> mlistWhiteList = new ArrayList<>();
    SaleBusinessListAdapter saleBusinessListAdapter;
    SaleCustomerListAdapter saleCustomerListAdapter;
    /**
     * Holds only the most recent business page. contentBusinessListAll gathers every loaded page,
     * and it is the list the business adapter shows and its click listener indexes into.
     */
    List<ResultBusinessListBean.ContentDTO.DataDTO> contentBusinessList = new ArrayList<>();
    List<ResultBusinessListBean.ContentDTO.DataDTO> contentBusinessListAll = new ArrayList<>();
    /**
     * Same split for customers: the last page here, and the accumulated list below, which the
     * customer adapter shows.
     */
    List<ResultCustomerListBean.ContentDTO.DataDTO> contentCustomerList = new ArrayList<>();
    List<ResultCustomerListBean.ContentDTO.DataDTO> contentCustomerListAll = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.swipe_target)
    ObservableScrollView scrollview;
    @BindView(R.id.rv_sale_menu)
    RecyclerView rvSaleMenu;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_height)
    LinearLayout linHeight;
    SaleMenuListAdapter saleMenuListAdapter;
    /**
     * Business filter value that DateUtils.getRubOftime derives from the day count. 0 means no day
     * filter, and the business request then leaves the field unset.
     */
    private long lastFollowEndTime;
    /**
     * Customer filter value that DateUtils.getDay derives from the same day count. It is null
     * while the custom day field is empty.
     */
    private String latestFollowTimeMax;
    @BindView(R.id.lin_status_bar_top)
    LinearLayout linStatusBarTop;
    /**
     * 1-based page number for the next request. Load-more raises it before requesting, and the
     * callbacks lower it again when a later page fails or comes back empty, so it never drops
     * below 1.
     */
    private int current = 1;
    private int pageSize = 20;

    int type = 1; //1:商机 2:客户
    /**
     * Order matters here. initView creates the menu adapter that addData's callback fills, and
     * initRecycler must create the list adapter before addBusineeList, because its callbacks call
     * setNewData on that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sales);
        unbinder = ButterKnife.bind(this);
        //主题色状态栏模式切换
        StatusBarUtil.StatusBarLightMode3(this);
        MainTopParams.getLayoutParams(this, linStatusBarTop);
        initView();
        addData();
        initRecycler();
        // The default window is 7 days for both filter fields, the same values the 7-day preset
        // sets.
        lastFollowEndTime = DateUtils.getRubOftime(7);
        latestFollowTimeMax = DateUtils.getDay(7);
        addBusineeList();

        // Places the floating bar linTop just below the status bar and the title. Measuring
        // relTitle with UNSPECIFIED specs gives its wanted height before any layout pass. For
        // example, a 72 px status bar and a 132 px title give a top margin of 204 px.
        int statusBarHeight1 = StatusBarHeight.getStatusBarHeight(this);
        int topHeight = 0;
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        relTitle.measure(w, h);
        topHeight = relTitle.getMeasuredHeight();
        System.out.println("---------------------" + statusBarHeight1 + topHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linTop.getLayoutParams();
        layoutParams.topMargin = statusBarHeight1 + topHeight;
        linTop.setLayoutParams(layoutParams);
    }

    /**
     * Creates a new adapter for the current type over that type's accumulated list and sets it on
     * the same RecyclerView, so switching tabs swaps adapters instead of reusing one. The item
     * click listeners index into the accumulated list by position. This works because the
     * callbacks pass that same list object to setNewData.
     */
    private void initRecycler() {
        if (type == 1) {
            //商机
            saleBusinessListAdapter = new SaleBusinessListAdapter(R.layout.item_sale_business_recycle, contentBusinessListAll, this);
            RecyclerUtil.getRecyclerVerticalNoScroll(RvSaleManage, this).setAdapter(saleBusinessListAdapter);
            saleBusinessListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "business");
                    bundle.putString("businessId", contentBusinessListAll.get(position).getBusinessId());
                    ActivityUtils.showActivity(SaleManageActivity.this, BusinessDetailsActivity.class, bundle);
                }
            });

        } else {
            //客户
            saleCustomerListAdapter = new SaleCustomerListAdapter(R.layout.item_sale_customer_recycle, contentCustomerListAll, this);
            RecyclerUtil.getRecyclerVerticalNoScroll(RvSaleManage, this).setAdapter(saleCustomerListAdapter);
            saleCustomerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("contactId", contentCustomerListAll.get(position).getContactId());
                    ActivityUtils.showActivity(SaleManageActivity.this, CustomerDetailsActivity.class, bundle);
                }
            });


        }
    }

    /**
     * Requests page current with pageSize rows for the current type and filter fields. Both
     * branches handle the response the same way. A null body or a non-200 code (whose message is
     * shown) steps current back. With content, an empty later page shows a no-more-data toast and
     * steps back, and an empty page 1 clears the list. Page 1 replaces the list, and later pages
     * append to it.
     */
    private void addBusineeList() {
        if (type == 1) {
            //商机
            RequestBusinessListBean requestBusinessListBean = new RequestBusinessListBean();
            requestBusinessListBean.setCurrent(current);
            requestBusinessListBean.setPageSize(pageSize);
            if (lastFollowEndTime != 0) {
                requestBusinessListBean.setLastFollowEndTime(lastFollowEndTime);
            }
            RetrofitManager.getDefault().requestBusinessList(BeanToJsonUtil.toJson(requestBusinessListBean)).enqueue(new Callback<ResultBusinessListBean>() {
                @Override
                public void onResponse(Call<ResultBusinessListBean> call, Response<ResultBusinessListBean> response) {
                    // Spinners are stopped before any early return, so every outcome of the
                    // request ends the refresh or load-more animation.
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    // Rolling current back keeps the page counter in line with the rows shown. For
                    // example, a failed page 3 sets current to 2, so the next load-more asks for
                    // page 3 again.
                    if (response.body() == null) {
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }
                    int code = response.body().getCode();
                    if (code != 200) {
                        String message = response.body().getMessage();
                        PromptUtils.showToast(message, 1000);
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }
                    // A null content returns without a toast and leaves current as it is.
                    ResultBusinessListBean.ContentDTO content = response.body().getContent();
                    if (content != null) {
                        contentBusinessList = content.getData();
                        if (contentBusinessList == null || contentBusinessList.isEmpty()) {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                                return;
                            } else {
                                // An empty first page clears rows left from an earlier filter or
                                // refresh.
                                contentBusinessListAll.clear();
                                saleBusinessListAdapter.setNewData(contentBusinessListAll);
                                return;
                            }
                        }
                        // Page 1 clears before adding, so a refresh or filter change replaces the
                        // old rows. Later pages append, so pages 1 and 2 of 20 rows give 40 rows.
                        if (current > 1) {
                            if (contentBusinessList.size() > 0) {
                                contentBusinessListAll.addAll(contentBusinessList);
                            }
                        } else {
                            contentBusinessListAll.clear();
                            contentBusinessListAll.addAll(contentBusinessList);
                        }
                        saleBusinessListAdapter.setNewData(contentBusinessListAll);
                    }


                }

                @Override
                public void onFailure(Call<ResultBusinessListBean> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                    if (current > 1) {
                        current--;
                    }
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            });
        } else {
            //客户
            RequestCustomerListBean requestCustomerListBean = new RequestCustomerListBean();
            requestCustomerListBean.setCurrent(current);
            requestCustomerListBean.setPageSize(pageSize);
            // The customer request always sends timeType 1 and latestFollowTimeMax, even when that
            // is null after the custom field was cleared. The business request instead leaves out
            // a zero lastFollowEndTime.
            requestCustomerListBean.setTimeType(1);
            requestCustomerListBean.setLatestFollowTimeMax(latestFollowTimeMax);
            // Same handling as the business callback, applied to the customer lists and adapter.
            RetrofitManager.getDefault().requestContactPartnersList(BeanToJsonUtil.toJson(requestCustomerListBean)).enqueue(new Callback<ResultCustomerListBean>() {
                @Override
                public void onResponse(Call<ResultCustomerListBean> call, Response<ResultCustomerListBean> response) {
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    if (response.body() == null) {
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }
                    int code = response.body().getCode();
                    if (code != 200) {
                        String message = response.body().getMessage();
                        PromptUtils.showToast(message, 1000);
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }
                    ResultCustomerListBean.ContentDTO content = response.body().getContent();
                    if (content != null) {
                        contentCustomerList = content.getData();
                        if (contentCustomerList == null || contentCustomerList.isEmpty()) {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                                return;
                            } else {
                                contentCustomerListAll.clear();
                                saleCustomerListAdapter.setNewData(contentCustomerListAll);
                                return;
                            }
                        }
                        if (current > 1) {
                            if (contentCustomerList.size() > 0) {
                                contentCustomerListAll.addAll(contentCustomerList);
                            }
                        } else {
                            contentCustomerListAll.clear();
                            contentCustomerListAll.addAll(contentCustomerList);
                        }
                        saleCustomerListAdapter.setNewData(contentCustomerListAll);
                    }


                }

                @Override
                public void onFailure(Call<ResultCustomerListBean> call, Throwable t) {
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (current > 1) {
                        current--;
                    }
                    ToastMessageUtil.failMessage(t);
                }
            });
        }
    }

    /**
     * Wires the two custom-day fields, pull-to-refresh, load-more and the menu grid. Each of these
     * sets or moves current before calling addBusineeList, so the next response is treated either
     * as page 1 or as a page to append.
     */
    private void initView() {
        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears both filters, so the business request goes out with no day
                // limit and the customer request with a null maximum. Otherwise the typed number
                // of days sets both values, so typing 10 works like a 10-day preset. Every change,
                // including each typed digit, resets to page 1 and reloads.
                if (TextUtils.isEmpty(s.toString())) {
                    lastFollowEndTime = 0;
                    latestFollowTimeMax = null;
                } else {
                    lastFollowEndTime = DateUtils.getRubOftime(Integer.valueOf(s.toString()));
                    latestFollowTimeMax = DateUtils.getDay(Integer.valueOf(s.toString()));
                }
                current = 1;
                addBusineeList();
            }
        });
        // Same watcher for the floating bar's copy of the field. Both watchers write the same
        // shared filter fields.
        etDay2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    lastFollowEndTime = 0;
                    latestFollowTimeMax = null;
                } else {
                    lastFollowEndTime = DateUtils.getRubOftime(Integer.valueOf(s.toString()));
                    latestFollowTimeMax = DateUtils.getDay(Integer.valueOf(s.toString()));
                }
                current = 1;
                addBusineeList();
            }
        });


        // Refresh restarts from page 1, so the callback replaces the list instead of appending.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                addBusineeList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests the next page. The response handler either appends it or, if
                // it is empty or fails, steps current back.
                current++;
                addBusineeList();
            }
        });
        saleMenuListAdapter = new SaleMenuListAdapter(R.layout.item_sale_menu_recycle, salesDTOS, this);
        // The menu grid shows five entries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rvSaleMenu.setLayoutManager(gridLayoutManager);
        rvSaleMenu.setAdapter(saleMenuListAdapter);
        saleMenuListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These two keys always open NothingsSaleActivity, whatever the whitelist holds:
                // location 1 with the competitor-analysis title, or location 0 with the
                // target-management title.
                String key = salesDTOS.get(position).getKey();
                Bundle bundle = new Bundle();
                if (key.equals("YB://work/competitiveAnalyse")) {
                    bundle.putInt("location", 1);
                    bundle.putString("title", "竞对分析");
                    ActivityUtils.showActivity(SaleManageActivity.this, NothingsSaleActivity.class, bundle);
                    return;
                }
                if (key.equals("YB://work/target")) {
                    bundle.putInt("location", 0);
                    bundle.putString("title", "目标管理");
                    ActivityUtils.showActivity(SaleManageActivity.this, NothingsSaleActivity.class, bundle);
                    return;
                }
                // Routing through ARouter happens only when the whitelist has loaded and the org
                // id appears in its string form. That check is a substring test over the text of
                // the whole list.
                String orgId = SharedUtils.getOrgId();
                if (!mlistWhiteList.isEmpty() && mlistWhiteList.toString().contains(orgId)) {
                    try {
                        if (key.contains("YB")) {
                            ARouter.getInstance().build(key.replace("YB://", "/"))
                                    .withString("from", "sale").navigation();
                        } else {
                            ARouter.getInstance().build(key).navigation();
                        }
                    } catch (Exception e) {
                        PromptUtils.showToast("路径配置错误，请联系客服", 1000);
                    }

                } else {
                    //跟进记录
                    if (key.equals("YB://work/followrecord") || key.equals("YB://work/signin")) {
                        bundle.putInt("location", 550);
                        if (key.equals("YB://work/followrecord")) {
                            bundle.putString("title", "跟进记录");
                        } else {
                            bundle.putString("title", "签到打卡");
                        }
                        ActivityUtils.showActivity(SaleManageActivity.this, NothingsSaleActivity.class, bundle);
                    } else {

                        bundle.putInt("location", 1500);
                        bundle.putString("title", "销售管理");
                        ActivityUtils.showActivity(SaleManageActivity.this, NothingsSaleActivity.class, bundle);
                    }

                }
            }
        });
    }

    /**
     * Starts two independent requests, one for the sales menu and one for the whitelist. Their
     * failures are ignored, which leaves the grid and the whitelist as they were.
     */
    private void addData() {
        //销售菜单列表请求
        RetrofitManager.getDefault().requestMenusList().enqueue(new Callback<ResultMenusBean>() {
            @Override
            public void onResponse(Call<ResultMenusBean> call, Response<ResultMenusBean> response) {
                if (response.body() == null || response.body().getContent() == null) {
                    return;
                }
                if (response.body().getContent().getMenus() != null) {
                    // The click listener reads salesDTOS by position, so the field must
                    // point at the same list the adapter shows.
                    salesDTOS = response.body().getContent().getMenus().getSales();
                    saleMenuListAdapter.setNewData(salesDTOS);
                    // Measures the menu area with UNSPECIFIED specs and adds 30 px to get the
                    // scroll threshold for the floating bar. A measured 400 gives 430, so scroll
                    // offsets up to 430 keep linTop gone and 431 or more show it. The listener is
                    // set only after menus arrive, so until then this code does not change linTop
                    // on scroll.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    linHeight.measure(w, h);
                    int height = linHeight.getMeasuredHeight() + 30;
                    System.out.println(height);
                    //滑动超过菜单区域高度时显示顶部悬浮栏
                    scrollview.setScrollViewListener(new ScrollViewListener() {
                        @Override
                        public void onScrollChanged(ObservableScrollView observableScrollView, int l, int t, int oldl, int oldt) {


                            if (t <= 0) {
                                linTop.setVisibility(View.GONE);
                            } else if (t > 0 && t <= height) {
                                linTop.setVisibility(View.GONE);

                            } else {
                                linTop.setVisibility(View.VISIBLE);

                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ResultMenusBean> call, Throwable t) {

            }
        });
        //白名单列表
        ResultWhiteListVo resultWhiteListVo = new ResultWhiteListVo();
        RetrofitManager.getDefault().requestGetWhitelist(BeanToJsonUtil.toJson(resultWhiteListVo)).enqueue(new Callback<ResultWhiteListVo>() {
            @Override
            public void onResponse(Call<ResultWhiteListVo> call, Response<ResultWhiteListVo> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mlistWhiteList = response.body().getContent();
                }
            }

            @Override
            public void onFailure(Call<ResultWhiteListVo> call, Throwable t) {

            }
        });

    }


    /**
     * Handles back, both tab headers, both sets of date presets and both custom labels. current is
     * reset to 1 before the switch for every view, so each reload started here builds a fresh page
     * 1 list.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.lin_business, R.id.lin_customer, R.id.tv_custom,
            R.id.rb_seven_day, R.id.rb_fifteen_day, R.id.rb_thirty_day, R.id.rb_march_day,
            R.id.lin_business2, R.id.lin_customer2, R.id.tv_custom2,
            R.id.rb_seven_day2, R.id.rb_fifteen_day2, R.id.rb_thirty_day2, R.id.rb_march_day2})
    public void onClick(View view) {
        current = 1;
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // Tab switch: styles both header copies, sets type, builds the adapter for that type
            // and reloads with the current filter. The other type's accumulated list is not
            // cleared, but page 1 replaces it on its next load.
            case R.id.lin_business://商机
            case R.id.lin_business2:
                tvBusiness.setTypeface(null, Typeface.BOLD);
                tvBusiness.setTextColor(getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                tvCustomer.setTypeface(null, Typeface.NORMAL);
                tvCustomer.setTextColor(getColor(R.color.ebei999));
                view2.setVisibility(View.INVISIBLE);


                tvBusiness2.setTypeface(null, Typeface.BOLD);
                tvBusiness2.setTextColor(getColor(R.color.button_end));
                view11.setVisibility(View.VISIBLE);
                tvCustomer2.setTypeface(null, Typeface.NORMAL);
                tvCustomer2.setTextColor(getColor(R.color.ebei999));
                view22.setVisibility(View.INVISIBLE);

                type = 1;
                initRecycler();
                addBusineeList();
                break;
            case R.id.lin_customer://客户
            case R.id.lin_customer2:

                tvBusiness.setTypeface(null, Typeface.NORMAL);
                tvBusiness.setTextColor(getColor(R.color.ebei999));
                view1.setVisibility(View.INVISIBLE);
                tvCustomer.setTypeface(null, Typeface.BOLD);
                tvCustomer.setTextColor(getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);

                tvBusiness2.setTypeface(null, Typeface.NORMAL);
                tvBusiness2.setTextColor(getColor(R.color.ebei999));
                view11.setVisibility(View.INVISIBLE);
                tvCustomer2.setTypeface(null, Typeface.BOLD);
                tvCustomer2.setTextColor(getColor(R.color.button_end));
                view22.setVisibility(View.VISIBLE);

                type = 2;
                initRecycler();
                addBusineeList();
                break;

            // Checking the button in both groups keeps the floating bar and the in-page group on
            // the same preset. inivRediaBtn(true) then hides the custom inputs and resets the
            // custom label style before the new window is loaded.
            case R.id.rb_seven_day://近7天
            case R.id.rb_seven_day2:
                rbSevenDay.setChecked(true);
                rbSevenDay2.setChecked(true);
                inivRediaBtn(true);
                lastFollowEndTime = DateUtils.getRubOftime(7);
                latestFollowTimeMax = DateUtils.getDay(7);
                addBusineeList();
                break;
            case R.id.rb_fifteen_day://近15天
            case R.id.rb_fifteen_day2:
                rbFifteenDay.setChecked(true);
                rbFifteenDay2.setChecked(true);
                inivRediaBtn(true);
                lastFollowEndTime = DateUtils.getRubOftime(15);
                latestFollowTimeMax = DateUtils.getDay(15);
                addBusineeList();
                break;
            case R.id.rb_thirty_day://近30天
            case R.id.rb_thirty_day2:
                rbThirtyDay.setChecked(true);
                rbThirtyDay2.setChecked(true);
                inivRediaBtn(true);
                lastFollowEndTime = DateUtils.getRubOftime(30);
                latestFollowTimeMax = DateUtils.getDay(30);
                addBusineeList();
                break;
            case R.id.rb_march_day://近90天
            case R.id.rb_march_day2:
                rbMarchDay.setChecked(true);
                rbMarchDay2.setChecked(true);
                inivRediaBtn(true);
                lastFollowEndTime = DateUtils.getRubOftime(90);
                latestFollowTimeMax = DateUtils.getDay(90);
                addBusineeList();
                break;

            // Custom sends no request itself. inivRediaBtn(false) clears both text fields, and
            // each cleared field runs its watcher, which clears the filter and requests page 1.
            case R.id.tv_custom://自定义
            case R.id.tv_custom2:
                inivRediaBtn(false);
                tvCustom.setTextColor(getColor(R.color.button_end));
                tvCustom.setBackground(getDrawable(R.drawable.rd_confirm_shape_bg));
                tvCustom2.setTextColor(getColor(R.color.button_end));
                tvCustom2.setBackground(getDrawable(R.drawable.rd_confirm_shape_bg));
                break;
            default:
                break;
        }

    }

    /**
     * 初始化日期
     */
    void inivRediaBtn(boolean tb) {
        // true is passed when a preset is chosen: both custom labels go back to the unselected
        // style and both custom input rows are hidden. false is passed for custom mode: both radio
        // groups are cleared so no preset shows as checked, the inputs are shown and both fields
        // are emptied.
        if (tb) {
            tvCustom.setTextColor(getColor(R.color.ebei666));
            tvCustom.setBackground(getDrawable(R.drawable.white_shape_r5));
            linDay.setVisibility(View.INVISIBLE);
            linText.setVisibility(View.INVISIBLE);
            tvCustom2.setTextColor(getColor(R.color.ebei666));
            tvCustom2.setBackground(getDrawable(R.drawable.white_shape_r5));
            linDay2.setVisibility(View.INVISIBLE);
            linText2.setVisibility(View.INVISIBLE);
        } else {
            radiogroup.clearCheck();
            linDay.setVisibility(View.VISIBLE);
            linText.setVisibility(View.VISIBLE);
            radiogroup2.clearCheck();
            linDay2.setVisibility(View.VISIBLE);
            linText2.setVisibility(View.VISIBLE);
            etDay.setText("");
            etDay2.setText("");
        }
    }


}
