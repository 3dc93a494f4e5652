/*
 * Shows a paged list of workflow items for page type 3 that is requested through
 * requestApproveList and rendered by WorkflowDisposeListAdapter. Pull-to-refresh, load-more,
 * onResume and an EventBus WorkflowPageBo event carrying page type 3 all call addData, sharing the
 * page counter current. The reply handler rebuilds mlistOrderAll on page 1 and appends on later
 * pages, and it moves the counter back when a later page fails or returns nothing. A row tap
 * copies that row's fields into a Bundle for WorkflowDisposeDetailActivity.
 */
package com.calretro.cloud.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.calretro.cloud.activity.approve.WorkflowDisposeDetailActivity;
import com.calretro.cloud.adapter.workflow.WorkflowDisposeListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.workflow.WorkflowPageBo;
import com.calretro.cloud.model.workflow.WorkflowPageVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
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

//抄送
public class WorkflowDisposeFragmentTwo extends Fragment {
    /**
     * Holds the inflated layout. initView finds every child view in it, so initView must follow
     * onCreateView.
     */
    View orderView;
    private FrameLayout fl_nothings;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null until a matching filter event arrives. addData substitutes the stored org ID for an
     * empty value on each call.
     */
    private String orgId;
    private String keywords;
    WorkflowDisposeListAdapter workflowDisposeListAdapter;
    //  1 待处理 2 已处理 3 抄送我的
    private int pageType = 3;
    /**
     * Replaced by the process type of each matching event.
     */
    String processType = "";
    // 当前页码
    int current = 1;
    /**
     * Page size for every request, so a full page brings 20 rows.
     */
    int pageSize = 20;
    /**
     * mlistOrder keeps just the newest page. mlistOrderAll backs the adapter and is indexed by
     * click positions, so it is edited in place before setData.
     */
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        orderView = inflater.inflate(R.layout.fragment_workflow, null);
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is requested here. onResume, which follows this callback, makes the first load
        // after the views and listeners are ready.
        initView();
        // 初始化SharedPreferences
        StorageUtils.initSharePreferences(getActivity());
    }

    // 获取事件信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final WorkflowPageBo bus) {
        // Each posted WorkflowPageBo reaches every registered subscriber, so events for other page
        // types are ignored here. The counter is reset before the request, so an older later-page
        // reply can no longer step it back.
        if (bus.getPageType() == 3) {
            orgId = bus.getOrgId();
            processType = bus.getProcessType();
            keywords = bus.getKeywords();
            current = 1;
            addData(pageType, orgId, keywords, processType, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 again with the last filter received, which replaces the list.
        addData(pageType, orgId, keywords, processType, current = 1);
    }

    private void initView() {
        // EventBus rejects a second registration of the same subscriber with an exception, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fl_nothings = (FrameLayout) orderView.findViewById(R.id.fl_nothings);
        swipeTarget = (RecyclerView) orderView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) orderView.findViewById(R.id.swipeToLoadLayout);
        // The adapter keeps mlistOrderAll itself, so later edits to that list show after setData.
        workflowDisposeListAdapter = new WorkflowDisposeListAdapter(mlistOrderAll, getActivity());
        RecyclerUtil.getRecyclerVertical(swipeTarget, getActivity()).setAdapter(workflowDisposeListAdapter);

        workflowDisposeListAdapter.setMessageListener(new WorkflowDisposeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                // Position refers to mlistOrderAll, which is the list being displayed.
                bundle.putString("bizId", mlistOrderAll.get(position).getBizId());
                bundle.putString("processId", mlistOrderAll.get(position).getProcessId());
                bundle.putString("name",  mlistOrderAll.get(position).getSponsorName());
                bundle.putBoolean("urgent",   mlistOrderAll.get(position).isUrgent());
                bundle.putLong("time",   mlistOrderAll.get(position).getSponsorTime());
                // This tab reads task status rather than process status. A null value is sent as
                // 0, so taskstatus is always an int.
                if (mlistOrderAll.get(position).getTaskStatus()==null){
                    bundle.putInt("taskstatus",  0);
                }
                else {
                    bundle.putInt("taskstatus",   mlistOrderAll.get(position).getTaskStatus());
                }
                bundle.putInt("processType",   mlistOrderAll.get(position).getProcessType());
                // Lets the detail screen know it was opened from page type 3.
                bundle.putInt("pageType", pageType);
                ActivityUtils.showActivity(getActivity(), WorkflowDisposeDetailActivity.class, bundle);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply replace the rows rather than append to them.
                current = 1;
                addData(pageType, orgId, keywords, processType, current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. An empty or failed reply steps it back,
                // so the counter ends on the last page that had data.
                current++;
                addData(pageType, orgId, keywords, processType, current);
            }
        });
    }

    //  1 待处理 2 已处理 3 抄送我的
    private void addData(int pageType, String orgId, String keywords, String processType, final int current) {
        //  当前所在的任务组织ID
        if (TextUtils.isEmpty(orgId)) {
            // Only the local copy changes, so the field stays empty and each call reads the stored
            // ID again.
            orgId = SharedUtils.getOrgId();
        }
        // The request body reuses the event type, filled with config constants, the filter, the
        // page and pageSize, and is serialized to JSON.
        WorkflowPageBo workflowPageBo = new WorkflowPageBo(
                Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,
                pageType, orgId, keywords, processType, current, pageSize);

        // The callback edits views and lists directly, which relies on Retrofit on Android running
        // callbacks on the main thread.
        RetrofitManager.getDefault().requestApproveList(BeanToJsonUtil.toJson(workflowPageBo)).enqueue(new Callback<WorkflowPageVo>() {
            @Override
            public void onResponse(Call<WorkflowPageVo> call, Response<WorkflowPageVo> response) {
                // Both indicators stop on every reply.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    // Only a later page that still matches the counter is undone. Example:
                    // load-more moves current to 2, then a refresh sets it to 1; when page 2 then
                    // fails, 1 differs from 2 and the counter is left alone.
                    if (current > 1 && WorkflowDisposeFragmentTwo.this.current == current) {
                        WorkflowDisposeFragmentTwo.this.current--;
                    }
                } else {
                    // Receives the code of every non-null body, 200 included, ahead of the code
                    // check.
                    UnauthorizedManager.unauthorizedoverdue(getActivity(), response.body().getCode());
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1 && WorkflowDisposeFragmentTwo.this.current == current) {
                            WorkflowDisposeFragmentTwo.this.current--;
                        }
                    } else {
                        if (response.body().getContent() == null) {
                            // Reads the field, not the page parameter. When content is null,
                            // page 1 clears the rows and a later page steps the counter back.
                            if (WorkflowDisposeFragmentTwo.this.current == 1) {
                                fl_nothings.setVisibility(View.VISIBLE);
                                mlistOrderAll.clear();
                                workflowDisposeListAdapter.setData(mlistOrderAll, 3);
                            } else {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                WorkflowDisposeFragmentTwo.this.current--;
                            }
                            return;
                        }

                        mlistOrder = response.body().getContent().getData();
                        // For an empty later page, the counter falls by one without the match
                        // check, for example from 3 to 2, so the next load-more requests page 3
                        // again.
                        if (mlistOrder == null || mlistOrder.isEmpty()) {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                WorkflowDisposeFragmentTwo.this.current--;
                            } else {
                                fl_nothings.setVisibility(View.VISIBLE);
                                mlistOrderAll.clear();
                                workflowDisposeListAdapter.setData(mlistOrderAll, 3);
                            }
                        } else {
                            // With rows present, page 1 clears and refills mlistOrderAll and later
                            // pages append to it. For example, 20 first-page rows plus 5 more
                            // gives 25.
                            fl_nothings.setVisibility(View.GONE);
                            if (current > 1) {
                                if (mlistOrder.size() > 0) {
                                    mlistOrderAll.addAll(mlistOrder);
                                }
                            } else {
                                mlistOrderAll.clear();
                                mlistOrderAll.addAll(mlistOrder);
                            }
                            workflowDisposeListAdapter.setData(mlistOrderAll, 3);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowPageVo> call, Throwable t) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastMessageUtil.failMessage(t);
                // Applies the same matching rule as a null body before lowering the counter.
                if (current > 1 && WorkflowDisposeFragmentTwo.this.current == current) {
                    WorkflowDisposeFragmentTwo.this.current--;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so a destroyed fragment receives no more filter
        // events.
        EventBus.getDefault().unregister(this);
    }

}
