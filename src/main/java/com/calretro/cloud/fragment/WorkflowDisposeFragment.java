/*
 * Loads a paged list of workflow approval items from the server and shows it with pull-to-refresh,
 * load-more and a placeholder for an empty result. The fields current, orgId, keywords and
 * processType hold the query: onResume, a refresh and a WorkflowPageBo event reset the page to 1,
 * while load-more raises it by one before asking. addData turns that state into a request body and
 * enqueues it, and its callback replaces or extends mlistOrderAll, the list shared with the
 * adapter and the tap listener. initView registers for events and builds the adapter in
 * onActivityCreated, before onResume's first request.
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

/**
 * 待我处理
 * 已处理
 * 我发起的
 */
public class WorkflowDisposeFragment extends Fragment {
    /**
     * Set in onCreateView and used by initView to find the list, the placeholder and the swipe
     * layout.
     */
    View orderView;
    /**
     * Shown when page 1 comes back with no rows and hidden as soon as a page brings rows.
     */
    private FrameLayout fl_nothings;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    WorkflowDisposeListAdapter workflowDisposeListAdapter;
    /**
     * Only assigned here, so every request and every detail screen opened from this fragment uses
     * type 1.
     */
    private int pageType = 1;
    /**
     * Stays empty until an event supplies one; addData then falls back to the stored org id for
     * that request without writing it back here.
     */
    private String orgId;//选择的租户
    String processType = "";//流程类型
    private String keywords;//搜索内容
    /**
     * One-based number of the last page asked for; the response callback steps it back by one when
     * a later page brings nothing or fails.
     */
    int current = 1;
    int pageSize = 20;
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();
    /**
     * The same instance is given to the adapter and read by the tap listener, so it is only
     * cleared and refilled in place.
     */
    List<WorkflowPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();//待我处理

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        orderView = inflater.inflate(R.layout.fragment_workflow, null);
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        StorageUtils.initSharePreferences(getActivity());

    }

    /**
     * Delivered on the main thread because it changes the query fields and starts a request that
     * updates views; events whose pageType is not 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WorkflowPageBo bus) {
        if (bus.getPageType() == 1) {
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
        //注册EventBus事件接受
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fl_nothings = orderView.findViewById(R.id.fl_nothings);
        swipeTarget = orderView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = orderView.findViewById(R.id.swipeToLoadLayout);
        workflowDisposeListAdapter = new WorkflowDisposeListAdapter(mlistOrderAll, getActivity());
        RecyclerView recyclerView = RecyclerUtil.getRecyclerVertical(swipeTarget, getActivity());
        recyclerView.setAdapter(workflowDisposeListAdapter);
        workflowDisposeListAdapter.setMessageListener(new WorkflowDisposeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int index) {
                Bundle bundle = new Bundle();
                // index comes from the adapter and is looked up in mlistOrderAll, the list the
                // adapter was built and refreshed with.
                bundle.putString("bizId", mlistOrderAll.get(index).getBizId());//bizId
                bundle.putString("processId", mlistOrderAll.get(index).getProcessId());
                bundle.putString("name", mlistOrderAll.get(index).getSponsorName());//发起人
                bundle.putBoolean("urgent", mlistOrderAll.get(index).isUrgent());//紧急程度
                bundle.putLong("time", mlistOrderAll.get(index).getSponsorTime());//发起时间
                // The task status can be null, and unboxing null for putInt would throw, so 0 is
                // sent instead.
                if (mlistOrderAll.get(index).getTaskStatus() == null) {
                    bundle.putInt("taskstatus", 0);//待办状态
                } else {
                    bundle.putInt("taskstatus", mlistOrderAll.get(index).getTaskStatus());//待办状态
                }
                bundle.putInt("processType", mlistOrderAll.get(index).getProcessType());//流程类型
                bundle.putInt("pageType", pageType);//页面类型
                ActivityUtils.showActivity(getActivity(), WorkflowDisposeDetailActivity.class, bundle);

            }
        });
        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                addData(pageType, orgId, keywords, processType, current);
            }
        });
        //加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; if that page comes back empty or fails, the
                // callback steps it back.
                current++;
                addData(pageType, orgId, keywords, processType, current);
            }
        });

    }

    /**
     * The parameters shadow the fields of the same names. The callback compares the page it asked
     * for with the field to see whether a newer request moved it: if load-more sets current to 3
     * and page 3 fails, the field is still 3 and drops to 2; if a refresh reset it to 1 meanwhile,
     * it is left alone.
     */
    private void addData(int pageType, String orgId, String keywords, String processType, int current) {
        if (TextUtils.isEmpty(orgId)) {//如果为空的话使用挑出列表中的默认值，否则使用选择到的值
            // Only the local copy changes, so the field stays empty and later requests read the
            // stored id again.
            orgId = SharedUtils.getOrgId();
        }
        // The body combines the Config constants with the filters, the page number and a page size
        // of 20.
        WorkflowPageBo workflowPageBo = new WorkflowPageBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, pageType, orgId, keywords, processType, current, pageSize);
        // 1：待我审批（审批人=我且未处理） 2：我已处理的（审批人=我且已处理） 3：我发起的（发起人=我时）
        RetrofitManager.getDefault().requestApproveList(BeanToJsonUtil.toJson(workflowPageBo)).enqueue(new Callback<WorkflowPageVo>() {
            @Override
            public void onResponse(Call<WorkflowPageVo> call, Response<WorkflowPageVo> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);//刷新
                    swipeToLoadLayout.setLoadingMore(false);//加载
                }
                // Retrofit gives a null body for a response without a success HTTP status, so this
                // path also steps a failed later page back.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    if (current > 1 && WorkflowDisposeFragment.this.current == current) {
                        WorkflowDisposeFragment.this.current--;
                    }
                    return;
                }
                UnauthorizedManager.unauthorizedoverdue(getActivity(), response.body().getCode());
                if (response.body().getCode() == 200) {
                    if (response.body().getContent() == null) {
                        // This checks the requested page. Page 1 empties the list; a later page
                        // steps the field back so the same page is asked for again.
                        if (current == 1) {
                            fl_nothings.setVisibility(View.VISIBLE);
                            mlistOrderAll.clear();
                            workflowDisposeListAdapter.setData(mlistOrderAll, 1);
                        } else {
                            PromptUtils.showToast("没有更多数据~", 1000);//当page没有更多数据时提示
                            WorkflowDisposeFragment.this.current--;
                        }
                    } else {//这里做数据整合，避免刷新到不同数据
                        mlistOrder = response.body().getContent().getData();
                        if (mlistOrder == null || mlistOrder.isEmpty()) {
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                WorkflowDisposeFragment.this.current--;//没有更多数据时，page-1
                            } else {
                                fl_nothings.setVisibility(View.VISIBLE);
                                mlistOrderAll.clear();
                                workflowDisposeListAdapter.setData(mlistOrderAll, 1);
                            }
                        } else {
                            fl_nothings.setVisibility(View.GONE);
                            // A later page is appended and page 1 replaces everything: page 1 with
                            // 20 rows followed by page 2 with 5 rows leaves 25 rows.
                            if (current > 1) {
                                if (mlistOrder.size() > 0) {
                                    mlistOrderAll.addAll(mlistOrder);
                                }
                            } else {
                                mlistOrderAll.clear();
                                mlistOrderAll.addAll(mlistOrder);

                            }
                            workflowDisposeListAdapter.setData(mlistOrderAll, 1);
                        }
                    }
                } else {
                    // A non-200 code shows the server's message and leaves the list as it was.
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    if (current > 1 && WorkflowDisposeFragment.this.current == current) {
                        WorkflowDisposeFragment.this.current--;
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowPageVo> call, Throwable t) {
                // Runs for network errors and unreadable responses; the list stays as it was and
                // only the page number may step back.
                swipeToLoadLayout.setRefreshing(false);//刷新
                swipeToLoadLayout.setLoadingMore(false);//加载
                ToastMessageUtil.failMessage(t);
                if (current > 1 && WorkflowDisposeFragment.this.current == current) {
                    WorkflowDisposeFragment.this.current--;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
