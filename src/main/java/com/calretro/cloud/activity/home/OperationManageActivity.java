/*
 * Shows a business screen with a grid of menu entries loaded from the server and, below it, a
 * tabbed list that pages its data. The field type picks the tab: 1 requests the workflow list, 2
 * requests the order page, and 3 only shows an empty placeholder and sends no request.
 * initRecycler and addList both branch on type, so a tab switch sets type, rebuilds the adapter
 * and then reloads page 1. Paging state lives in current and pageSize: refresh resets current to
 * 1, load-more increments it, and each response callback either merges the page into the
 * accumulated list or steps current back. The menu response also installs the scroll listener that
 * shows the floating tab bar once the header is scrolled past.
 */
package com.calretro.cloud.activity.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.calretro.cloud.activity.approve.WorkflowDisposeDetailActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.activity.pickinventory.PickListActivity;
import com.calretro.cloud.adapter.home.OperationApproveAdapter;
import com.calretro.cloud.adapter.home.OperationMenuListAdapter;
import com.calretro.cloud.adapter.home.OperationOrderAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.model.order.OrderPageBo;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.model.workflow.WorkflowPageBo;
import com.calretro.cloud.model.workflow.WorkflowPageVo;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StatusBarUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ARouter under ARouteKey.MAINBUSUNESS, so other screens can open it by that route
 * path rather than by class.
 */
@Route(path = ARouteKey.MAINBUSUNESS)
public class OperationManageActivity extends BaseActivity {

    @BindView(R.id.rv_operation_manage)
    RecyclerView RvOperationManage;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_approval2)
    TextView tvApproval2;
    @BindView(R.id.tv_dispose_sale)
    TextView tvDisposeSale;
    @BindView(R.id.tv_dispose_sale2)
    TextView tvDisposeSale2;
    @BindView(R.id.tv_dispose_consignment)
    TextView tvDisposeConsignment;
    @BindView(R.id.tv_dispose_consignment2)
    TextView tvDisposeConsignment2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view33)
    View view33;
    @BindView(R.id.rv_operation_menu)
    RecyclerView rvOperationMenu;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.swipe_target)
    ObservableScrollView scrollview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.lin_height)
    LinearLayout linHeight;
    @BindView(R.id.lin_top)
    LinearLayout linTop;

    /**
     * The menu adapter is created once in initView and filled by addData; the approval adapter is
     * rebuilt by each initRecycler call made while type is 1.
     */
    OperationMenuListAdapter operationMenuListAdapter;
    OperationApproveAdapter operationApproveAdapter;


    /**
     * Menu entries from the latest menu response. The grid adapter shows this list and the grid
     * click handler indexes into it, so addData reassigns it before handing the same list to the
     * adapter.
     */
    List<ResultMenusBean.ContentDTO.MenusDTO.BusinessDTO> businessDTOS = new ArrayList<>();
    /**
     * Holds only the most recent approval page as the server returned it; addList merges it into
     * mlistApproveAll, which is the list the adapter actually displays.
     */
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistApprove = new ArrayList<>();
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistApproveAll = new ArrayList<>();//浏览过的加载的数据

    OperationOrderAdapter operationOrderAdapter;
    /**
     * Latest order page, merged into mlistOrderAll by the same rules as the approval pages.
     */
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();//浏览过的加载的数据
    int current = 1;//当前第几页
    int pageSize = 20;//每页个数

    Unbinder unbinder;
    /**
     * Sent both in the approval page request and to the detail screen; nothing in this class
     * changes it from 1.
     */
    private int pageType = 1;
    private String orgId;
    String processType = "";//工作流类型
    /**
     * Selected tab: 1 loads workflow items, 2 loads orders, 3 only shows the placeholder. onClick
     * sets it before initRecycler and addList read it.
     */
    int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_operation);
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        setTitle("业务管理");
        // The calls run in this order so each adapter exists before the asynchronous request that
        // fills it returns and calls setNewData on it.
        initView();
        addData();
        initRecycler();
        addList();
    }

    /**
     * Swaps the adapter of the shared RvOperationManage to match type. Each call builds a new
     * adapter over the long-lived accumulated list, so items from an earlier visit to that tab
     * stay visible until the page-1 response clears and refills it. For type 3 the adapter is left
     * as it was and only the placeholder frame is made visible.
     */
    private void initRecycler() {
        if (type == 1) {
            operationApproveAdapter = new OperationApproveAdapter(R.layout.item_operation_approve_recycle, mlistApproveAll, this);
            RecyclerUtil.getRecyclerVerticalNoScroll(RvOperationManage, this).setAdapter(operationApproveAdapter);

            operationApproveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    Bundle bundle = new Bundle();
                    // Positions index mlistApproveAll directly; this lines up because the adapter
                    // was given that same list object in its constructor and in every setNewData
                    // call.
                    bundle.putString("bizId", mlistApproveAll.get(position).getBizId());
                    bundle.putString("processId", mlistApproveAll.get(position).getProcessId());
                    bundle.putString("name", mlistApproveAll.get(position).getSponsorName());
                    bundle.putBoolean("urgent", mlistApproveAll.get(position).isUrgent());
                    bundle.putLong("time", mlistApproveAll.get(position).getSponsorTime());
                    // getTaskStatus can return null, and unboxing null into putInt would throw, so
                    // a missing status is sent as 0.
                    if (mlistApproveAll.get(position).getTaskStatus() == null) {
                        bundle.putInt("taskstatus", 0);
                    } else {
                        bundle.putInt("taskstatus", mlistApproveAll.get(position).getTaskStatus());
                    }
                    bundle.putInt("processType", mlistApproveAll.get(position).getProcessType());
                    // pageType travels with the item so the detail screen gets the same value that
                    // was used for the list request.
                    bundle.putInt("pageType", pageType);
                    ActivityUtils.showActivity(OperationManageActivity.this, WorkflowDisposeDetailActivity.class, bundle);
                }
            });
        } else if (type == 2) {
            // The order tab reuses the same RecyclerView; the fresh adapter replaces the approval
            // adapter together with its click handler.
            operationOrderAdapter = new OperationOrderAdapter(R.layout.item_operation_order_recycle, mlistOrderAll, this);
            RecyclerUtil.getRecyclerVerticalNoScroll(RvOperationManage, this).setAdapter(operationOrderAdapter);

            operationOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // Only the order id is passed, under the key OrderId.
                    bundle.putString("OrderId", mlistOrderAll.get(position).getOrderId());
                    ActivityUtils.showActivity(OperationManageActivity.this, OrderDetailActivity.class, bundle);
                }
            });
        } else if (type == 3) {
            // Type 3 has no adapter and no request, so the order placeholder image is shown at
            // once.
            ivNothing.setImageResource(R.mipmap.ebei_nothing_order);
            flNothings.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests page current of the list for the selected tab and updates the accumulated list in
     * the callback. The caller sets current first: 1 for refresh or a tab switch, one more for
     * load-more. Every failure path steps current back so that page can be asked for again; for
     * example, on page 3 a load-more asks for page 4, and a failed or empty reply returns current
     * to 3. Type 3 sends nothing.
     */
    private void addList() { //操作管理 列表
        // orgId is read again on each call, so every request uses the organization stored at that
        // moment.
        orgId = SharedUtils.getOrgId();
        if (type == 1) {
            WorkflowPageBo bo = new WorkflowPageBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, pageType, orgId, "", processType, current, pageSize);
            RetrofitManager.getDefault().requestApproveList(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<WorkflowPageVo>() {
                @Override
                public void onResponse(Call<WorkflowPageVo> call, Response<WorkflowPageVo> response) {

                    // The spinners are stopped first on every response, whatever it holds, so
                    // neither refresh nor load-more stays stuck.
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // Retrofit leaves body null for a non-2xx HTTP status, so such a reply counts
                    // as a failed page and undoes the page step.
                    if (response.body() == null) {
                        PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }
                    // Only the approval request hands the response code to UnauthorizedManager;
                    // the order request does not.
                    UnauthorizedManager.unauthorizedoverdue(OperationManageActivity.this, response.body().getCode());

                    // Any code other than 200 shows the server's message and undoes the page step.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                    } else {
                        // When page 1 comes back with no content block, the list is cleared and
                        // the approval placeholder shown; on later pages only a toast appears and
                        // the items already loaded stay.
                        if (response.body().getContent() == null) {
                            if (current == 1) {
                                ivNothing.setImageResource(R.mipmap.ebei_nothing_approve);
                                flNothings.setVisibility(View.VISIBLE);
                                mlistApproveAll.clear();
                                operationApproveAdapter.setNewData(mlistApproveAll);
                            } else {
                                PromptUtils.showToast("没有更多数据~", 1000);
                            }
                            // An empty content block moves paging back one page, so the next
                            // load-more retries that page number.
                            current = Math.max(1, current - 1);
                        } else {
                            // The data list inside the content block may itself be null or empty,
                            // which is handled below much like the no-content case.
                            mlistApprove = response.body().getContent().getData();
                            if (mlistApprove != null && !mlistApprove.isEmpty()) {
                                flNothings.setVisibility(View.GONE);
                                // Later pages are appended to what is shown, while page 1 replaces
                                // the whole list, which is how a refresh drops stale items. With
                                // pageSize 20, loading page 2 after page 1 leaves 40 items.
                                if (current > 1) {
                                    if (mlistApprove.size() > 0) {
                                        mlistApproveAll.addAll(mlistApprove);
                                    }
                                } else {
                                    mlistApproveAll.clear();
                                    mlistApproveAll.addAll(mlistApprove);
                                }

                                // setNewData gets the same list object every time, keeping adapter
                                // positions aligned with mlistApproveAll for the click handler.
                                operationApproveAdapter.setNewData(mlistApproveAll);
                            } else {
                                // An empty later page means the end was reached, so current steps
                                // back; an empty first page clears the list and shows the
                                // placeholder.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_approve);
                                    flNothings.setVisibility(View.VISIBLE);

                                    mlistApproveAll.clear();
                                    operationApproveAdapter.setNewData(mlistApproveAll);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<WorkflowPageVo> call, Throwable t) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Network errors undo the page step the same way, and current never drops
                    // below 1.
                    if (current > 1) {
                        current--;
                    }
                    ToastMessageUtil.failMessage(t);
                }
            });
        } else if (type == 2) {
            // The fixed integer list 1, 3, 4 is passed as the list argument of every order query.
            final List<Integer> list = new ArrayList<>();
            list.add(1);
            list.add(3);
            list.add(4);
            // The remaining query fields are sent as empty strings or null; only orgId, the
            // integer list and the paging pair carry values.
            OrderPageBo bo = new OrderPageBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, orgId, list, current, pageSize,
                    "", null, "", "", "");
            RetrofitManager.getDefault().requestOrderPage(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<OrderPageVo>() {
                @Override
                public void onResponse(Call<OrderPageVo> call, Response<OrderPageVo> response) {
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (response.body() == null) {
                        PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                        if (current > 1) {
                            current--;
                        }
                        return;
                    }

                    // Order responses follow the approval rules: a non-200 code shows the message
                    // and steps current back.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                    } else {
                        // A missing content block is treated as an empty page.
                        mlistOrder = response.body().getContent() == null ? null : response.body().getContent().getData();
                        // Unlike the approval branch, a missing content block and an empty data
                        // list take one path here: on page 1 the list is cleared and the order
                        // placeholder appears, on later pages a toast appears and current steps
                        // back.
                        if (mlistOrder != null && !mlistOrder.isEmpty()) {
                            flNothings.setVisibility(View.GONE);
                            // Same merge rule as approvals: append for pages after 1, replace on
                            // page 1.
                            if (current > 1) {
                                if (mlistOrder.size() > 0) {
                                    mlistOrderAll.addAll(mlistOrder);
                                }
                            } else {
                                mlistOrderAll.clear();
                                mlistOrderAll.addAll(mlistOrder);
                            }

                            operationOrderAdapter.setNewData(mlistOrderAll);
                        } else {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                            } else {
                                ivNothing.setImageResource(R.mipmap.ebei_nothing_order);
                                flNothings.setVisibility(View.VISIBLE);

                                mlistOrderAll.clear();
                                operationOrderAdapter.setNewData(mlistOrderAll);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderPageVo> call, Throwable t) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (current > 1) {
                        current--;
                    }
                    ToastMessageUtil.failMessage(t);
                }
            });
        }
    }

    /**
     * Loads the business menu once, from onCreate. A missing body, content or menus leaves the
     * grid empty and installs no scroll listener, and a failed request does nothing.
     */
    private void addData() { //业务菜单列表
        RetrofitManager.getDefault().requestMenusList().enqueue(new Callback<ResultMenusBean>() {
            @Override
            public void onResponse(Call<ResultMenusBean> call, Response<ResultMenusBean> response) {
                if (response.body() == null || response.body().getContent() == null || response.body().getContent().getMenus() == null) {
                    return;
                } else {
                    // The field is reassigned before setNewData so the grid click handler, which
                    // reads businessDTOS, indexes the same list the adapter shows.
                    businessDTOS = response.body().getContent().getMenus().getBusiness();
                    operationMenuListAdapter.setNewData(businessDTOS);


                    // Measuring with UNSPECIFIED in both directions gives the header the size it
                    // asks for with no limit from its parent.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    linHeight.measure(w, h);
                    // Adds 30 pixels to the measured header height; a header measuring 400 gives a
                    // threshold of 430, captured by the listener below.
                    int height = linHeight.getMeasuredHeight() + 30;
                    System.out.println(height);

                    // 滚动超过头部高度后显示顶部悬浮的标签栏
                    scrollview.setScrollViewListener(new ScrollViewListener() {
                        @Override
                        public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {
                            // The first two branches both hide the floating bar. It appears only
                            // once y passes the threshold, for example at y 431 with a threshold
                            // of 430, and hides again when scrolled back to 430 or less.
                            if (y <= 0) {
                                linTop.setVisibility(View.GONE);
                            } else if (y > 0 && y <= height) {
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


    }

    /**
     * Wires refresh and load-more to the paging counter and builds the menu grid. The grid adapter
     * starts on the empty businessDTOS list and is refilled by addData.
     */
    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1; on the placeholder tab there is nothing to
                // load, so the spinner is stopped right away.
                current = 1;
                if (type == 3) {
                    swipeToLoadLayout.setRefreshing(false);
                    return;
                }
                addList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // On type 3 the counter is left as it is and the spinner stopped here, since no
                // request callback would stop it.
                if (type == 3) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                // Load-more advances the page before addList reads it; the callbacks step it back
                // when the page fails or is empty.
                current++;
                addList();
            }
        });

        operationMenuListAdapter = new OperationMenuListAdapter(R.layout.item_sale_menu_recycle, businessDTOS, this);

        // Five columns, laid out vertically and not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false);
        rvOperationMenu.setLayoutManager(manager);
        rvOperationMenu.setAdapter(operationMenuListAdapter);

        operationMenuListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu key picks the target: three keys open NothingsOperationActivity, each
                // with its own location value, one opens PickListActivity, and any other key is
                // used as an ARouter path.
                String key = businessDTOS.get(position).getKey();
                Bundle bundle = new Bundle();
                if (key.equals("YB://business/invoice")) {
                    bundle.putInt("location", 900);
                    ActivityUtils.showActivity(OperationManageActivity.this, NothingsOperationActivity.class, bundle);
                } else if (key.equals("YB://business/hospital")) {
                    bundle.putInt("location", 1);
                    ActivityUtils.showActivity(OperationManageActivity.this, NothingsOperationActivity.class, bundle);
                } else if (key.equals("YB://business/consignOrder")) {
                    bundle.putInt("location", 550);
                    ActivityUtils.showActivity(OperationManageActivity.this, NothingsOperationActivity.class, bundle);
                } else if (key.equals("YB://business/followUp")) {
                    ActivityUtils.showActivity(OperationManageActivity.this, PickListActivity.class);
                } else {
                    try {

                        if (key.contains("YB")) {
                            ARouter.getInstance().build(key.replace("YB://", "/"))
                                    .withString("from", "sale")
                                    .navigation();
                        } else {
                            // Keys without YB are handed to ARouter unchanged as the route path.
                            ARouter.getInstance().build(key).navigation();
                        }

                    } catch (Exception e) {
                        // Any exception from building or navigating the route is caught here and
                        // shown as a toast, so the screen stays open.
                        PromptUtils.showToast("路径配置错误，请联系客服", 1000);
                    }
                }

            }
        });

    }

    @OnClick({R.id.lin_approval, R.id.lin_dispose_consignment, R.id.lin_dispose_sale, R.id.iv_back, R.id.lin_dispose_sale2, R.id.lin_dispose_consignment2, R.id.lin_approval2})
    @Override
    public void onClick(View view) {
        // A tab switch starts the other list at page 1.
        current = 1;
        // iv_back also resets current, which has no effect once the screen finishes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab case restyles both sets of tab views, the plain ones and those suffixed 2,
            // so the two bars always show the same selection: bold text in button_end with a
            // visible marker view for the chosen tab, normal text in ebei999 with an invisible
            // marker for the others.
            case R.id.lin_approval:
            case R.id.lin_approval2:
                tvApproval.setTypeface(null, Typeface.BOLD);
                tvApproval.setTextColor(getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                tvDisposeSale.setTypeface(null, Typeface.NORMAL);
                tvDisposeSale.setTextColor(getColor(R.color.ebei999));
                view2.setVisibility(View.INVISIBLE);
                tvDisposeConsignment.setTypeface(null, Typeface.NORMAL);
                tvDisposeConsignment.setTextColor(getColor(R.color.ebei999));
                view3.setVisibility(View.INVISIBLE);

                tvApproval2.setTypeface(null, Typeface.BOLD);
                tvApproval2.setTextColor(getColor(R.color.button_end));
                view11.setVisibility(View.VISIBLE);
                tvDisposeSale2.setTypeface(null, Typeface.NORMAL);
                tvDisposeSale2.setTextColor(getColor(R.color.ebei999));
                view22.setVisibility(View.INVISIBLE);
                tvDisposeConsignment2.setTypeface(null, Typeface.NORMAL);
                tvDisposeConsignment2.setTextColor(getColor(R.color.ebei999));
                view33.setVisibility(View.INVISIBLE);

                // type is set before initRecycler and addList because both branch on it.
                type = 1;
                initRecycler();
                addList();
                break;
            case R.id.lin_dispose_sale:
            case R.id.lin_dispose_sale2:
                tvApproval.setTypeface(null, Typeface.NORMAL);
                tvApproval.setTextColor(getColor(R.color.ebei999));
                view1.setVisibility(View.INVISIBLE);
                tvDisposeSale.setTypeface(null, Typeface.BOLD);
                tvDisposeSale.setTextColor(getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                tvDisposeConsignment.setTypeface(null, Typeface.NORMAL);
                tvDisposeConsignment.setTextColor(getColor(R.color.ebei999));
                view3.setVisibility(View.INVISIBLE);

                tvApproval2.setTypeface(null, Typeface.NORMAL);
                tvApproval2.setTextColor(getColor(R.color.ebei999));
                view11.setVisibility(View.INVISIBLE);
                tvDisposeSale2.setTypeface(null, Typeface.BOLD);
                tvDisposeSale2.setTextColor(getColor(R.color.button_end));
                view22.setVisibility(View.VISIBLE);
                tvDisposeConsignment2.setTypeface(null, Typeface.NORMAL);
                tvDisposeConsignment2.setTextColor(getColor(R.color.ebei999));
                view33.setVisibility(View.INVISIBLE);

                type = 2;
                initRecycler();
                addList();
                break;
            case R.id.lin_dispose_consignment:
            case R.id.lin_dispose_consignment2:
                tvApproval.setTypeface(null, Typeface.NORMAL);
                tvApproval.setTextColor(getColor(R.color.ebei999));
                view1.setVisibility(View.INVISIBLE);
                tvDisposeSale.setTypeface(null, Typeface.NORMAL);
                tvDisposeSale.setTextColor(getColor(R.color.ebei999));
                view2.setVisibility(View.INVISIBLE);
                tvDisposeConsignment.setTypeface(null, Typeface.BOLD);
                tvDisposeConsignment.setTextColor(getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);

                tvApproval2.setTypeface(null, Typeface.NORMAL);
                tvApproval2.setTextColor(getColor(R.color.ebei999));
                view11.setVisibility(View.INVISIBLE);
                tvDisposeSale2.setTypeface(null, Typeface.NORMAL);
                tvDisposeSale2.setTextColor(getColor(R.color.ebei999));
                view22.setVisibility(View.INVISIBLE);
                tvDisposeConsignment2.setTypeface(null, Typeface.BOLD);
                tvDisposeConsignment2.setTextColor(getColor(R.color.button_end));
                view33.setVisibility(View.VISIBLE);

                // Type 3 also ends with addList, but that call sends nothing because addList has
                // no type 3 branch.
                type = 3;
                initRecycler();
                addList();
                break;
        }
    }
}
