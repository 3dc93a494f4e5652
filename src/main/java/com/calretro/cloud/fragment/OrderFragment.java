/*
 * Lists orders for the stored organisation in pages of 20, with pull-to-refresh and load-more
 * through SwipeToLoadLayout. The filter fields hold the query that every request repeats; an
 * OrderPageBo posted on EventBus replaces them, refresh and resume reset the page to 1, and
 * load-more advances it. addData sends one page request, and its callback either replaces
 * mlistOrderAll with page 1 or appends a later page, then gives the combined list to the adapter,
 * whose row clicks open OrderDetailActivity with that row's order id. current is stepped back when
 * a later page fails or comes back empty, so the next load-more asks for the same page again.
 */
package com.calretro.cloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.adapter.ErpOrderListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.order.OrderPageBo;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFragment extends Fragment {
    View orderView;
    private FrameLayout fl_nothings;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * 1-based number of the page requested last; only pages above 1 append rows.
     */
    int current = 1;
    int pageSize = 20;
    String sourceType = "";
    /**
     * Sent as-is in every request; null until an event sets it.
     */
    Boolean urgent = null;
    String startTime = "";
    String endTime = "";
    String keywords = "";
    /**
     * Null until the first OrderPageBo event supplies a status list, so earlier requests send it
     * unset.
     */
    List<Integer> status;

    ErpOrderListAdapter erpOrderListAdapter;
    /**
     * Rows of the most recent page received.
     */
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();//请求数据
    /**
     * Every row loaded so far, in page order; the adapter is built on this list and row positions
     * index into it.
     */
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();//总数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orderView = inflater.inflate(R.layout.fragment_order, null);
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final OrderPageBo bus) {
        // The filters are stored before the request so later refresh and load-more calls send the
        // same ones. The request asks for the event's page, the first one.
        current = bus.getCurrent();
        status = bus.getStatus();
        sourceType = bus.getSourceType();
        urgent = bus.getUrgent();
        startTime = bus.getStartTime();
        endTime = bus.getEndTime();
        keywords = bus.getKeywords();
        addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fl_nothings = orderView.findViewById(R.id.fl_nothings);
        swipeTarget = orderView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = orderView.findViewById(R.id.swipeToLoadLayout);

        erpOrderListAdapter = new ErpOrderListAdapter(mlistOrderAll, getActivity(), false);
        RecyclerUtil.getRecyclerVertical(swipeTarget, getActivity()).setAdapter(erpOrderListAdapter);
        erpOrderListAdapter.setMessageListener(new ErpOrderListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes mlistOrderAll, the same list the adapter was given, so it
                // picks the clicked row.
                bundle.putString("OrderId", mlistOrderAll.get(position).getOrderId());
                ActivityUtils.showActivity(getActivity(), OrderDetailActivity.class, bundle);
            }

        });

        // swipeToLoadLayout 刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the callback clear mlistOrderAll and replace it instead of
                // appending.
                current = 1;
                addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
            }
        });
        // swipeToLoadLayout 加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. The callback steps it back if that page
                // comes back empty or fails.
                current++;
                addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so rows of later pages are not appended a
        // second time after returning from another screen.
        current = 1;
        addData(status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
    }

    /**
     * The current parameter shadows the field, so the checks below read the page this request was
     * sent with, while each rollback changes the field through OrderFragment.this.current.
     */
    private void addData(List<Integer> status, int current, int pageSize, String sourceType, Boolean urgent, String startTime, String endTime, String keywords) {
        String orgId = SharedUtils.getOrgId();
        OrderPageBo bo = new OrderPageBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, orgId, status, current, pageSize, sourceType, urgent, startTime, endTime, keywords);
        RetrofitManager.getDefault().requestOrderPage(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<OrderPageVo>() {
            @Override
            public void onResponse(Call<OrderPageVo> call, Response<OrderPageVo> response) {
                // Both spinners are stopped whatever the outcome, so a refresh or load-more never
                // stays stuck in its loading state.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                //判断系统异常
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    // Only pages after the first are stepped back, since page 1 has no earlier
                    // page to return to.
                    if (current > 1) {
                        OrderFragment.this.current--;
                    }
                } else {
                    // The code is handed on before the success check, so every non-null response's
                    // code reaches it, including 200.
                    UnauthorizedManager.unauthorizedoverdue(getActivity(), response.body().getCode());
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            OrderFragment.this.current--;
                        }
                    } else {
                        mlistOrder = response.body().getContent().getData();
                        // Example: load-more moves current from 2 to 3; an empty page 3 shows the
                        // toast and returns current to 2, so the next load-more asks for page 3
                        // again.
                        if (mlistOrder == null || mlistOrder.isEmpty()) {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                OrderFragment.this.current--;
                            } else {
                                // An empty first page shows the empty view and clears the list so
                                // no rows of an earlier query remain.
                                fl_nothings.setVisibility(View.VISIBLE);
                                mlistOrderAll.clear();
                                erpOrderListAdapter.setData(mlistOrderAll);
                            }
                        } else {
                            fl_nothings.setVisibility(View.GONE);
                            if (current > 1) {
                                if (mlistOrder.size() > 0) {
                                    mlistOrderAll.addAll(mlistOrder);
                                }
                            } else {
                                // Page 1 replaces everything, which keeps refresh, resume and
                                // filter events from duplicating rows.
                                mlistOrderAll.clear();
                                mlistOrderAll.addAll(mlistOrder);
                            }
                            erpOrderListAdapter.setData(mlistOrderAll);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderPageVo> call, Throwable t) {
                // A failure also stops both spinners and steps back a later page, so the same page
                // is asked for again on the next load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (current > 1) {
                    OrderFragment.this.current--;
                }
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so filter events stop reaching this instance.
        EventBus.getDefault().unregister(this);
    }


}
