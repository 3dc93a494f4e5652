/*
 * Shows a paged, searchable list of notice applications that can be filtered by one of four status
 * tabs. Every load goes through addData. It builds a BidBo from the shared page number, page size,
 * status and search text, posts it as JSON, and merges the reply into dataDTOListAll, the list the
 * adapter displays. Create, resume, pull-to-refresh, each search edit and each tab tap reset to
 * page 1 before loading, while load-more advances the page. A page that fails or comes back empty
 * after page 1 steps the page number back. Tapping a row opens the details screen with that row's
 * notice and apply ids.
 */
package com.calretro.cloud.activity.customer.bid;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.bid.NoticeListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.NoticeListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ARouter under ARouteKey.MAINTENDER, so it can be opened by route path as well as
 * by class.
 */
@Route(path = ARouteKey.MAINTENDER)
public class NoticeApplyListActivity extends BaseActivity {
    @BindView(R.id.ev_notice)
    EditText evNotice;
    @BindView(R.id.tv_notice1)
    TextView tvNotice1;
    @BindView(R.id.tv_notice2)
    TextView tvNotice2;
    @BindView(R.id.tv_notice3)
    TextView tvNotice3;
    @BindView(R.id.tv_notice4)
    TextView tvNotice4;
    @BindView(R.id.iv_notice1)
    ImageView ivNotice1;
    @BindView(R.id.iv_notice2)
    ImageView ivNotice2;
    @BindView(R.id.iv_notice3)
    ImageView ivNotice3;
    @BindView(R.id.iv_notice4)
    ImageView ivNotice4;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    /**
     * Page number, starting at 1. Refresh resets it to 1 and load-more adds one. An empty or
     * failed page after page 1 steps it back.
     */
    int current = 1;
    /**
     * Rows requested per page; sent with every request.
     */
    int pageSize = 20;
    /**
     * Stays null until a status tab is tapped, so the loads before that send a null state; refresh
     * sets it to 0 through 3.
     */
    Integer state=null;//状态（3待修改）
    /**
     * Latest text from the search box; null until the first edit.
     */
    private String noticeName;
    /**
     * Set by refresh to 2 for the fourth tab and 1 otherwise, and passed to every addData call.
     */
    private int currModifyState = 1;

    NoticeListAdapter noticeListAdapter;
    /**
     * Holds only the most recent page received.
     */
    List<NoticeListVo.ContentDTO.DataDTO> dataDTOList  = new ArrayList<>();
    /**
     * All pages loaded so far for the current filter. The adapter is built on this list and row
     * clicks index into it.
     */
    List<NoticeListVo.ContentDTO.DataDTO> dataDTOListAll  = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_notice_apply);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        setTitle("公告报名");
        initView();
        // Loads page 1 with no status filter; onResume also loads page 1 each time the screen
        // comes to the foreground.
        addData(currModifyState);
    }

    private void initView() {
        noticeListAdapter = new NoticeListAdapter(R.layout.item_notice_recycler, dataDTOListAll, NoticeApplyListActivity.this);
        RecyclerView recyclerView = RecyclerUtil.getRecyclerVertical(swipeTarget, NoticeApplyListActivity.this);
        recyclerView.setAdapter(noticeListAdapter);
        noticeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.lin_notice){
                    Bundle bundle=new Bundle();
                    // Position indexes dataDTOListAll because that is the list given to the
                    // adapter, so the row and the record stay in step.
                    bundle.putString("noticeId",dataDTOListAll.get(position).getNoticeId());
                    bundle.putString("applyId",dataDTOListAll.get(position).getApplyId());
                    ActivityUtils.showActivity(NoticeApplyListActivity.this, NoticeApplyDetailsActivity.class,bundle);
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Pull-to-refresh restarts from page 1, so the reply replaces the list rather than
               // being appended.
               current = 1;
                addData(currModifyState);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; the response handler steps it back if this page
                // fails or is empty.
                current++;
                addData(currModifyState);
            }
        });
        evNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads from page 1 with the current status, so one request goes
                // out per keystroke.
                noticeName=s.toString();
                current = 1;
                addData(currModifyState);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list from page 1 with the current status and search text whenever the
        // screen returns to the foreground.
        current = 1;
        addData(currModifyState);
    }

    /**
     * Reads current, pageSize, state and noticeName at call time, so callers set those first. The
     * reply is handled later, in the callback.
     */
    private void addData(int modifyStatus) {
        BidBo bo=new BidBo();
        bo.setCurrent(current);
        bo.setPageSize(pageSize);
        bo.setState(state);
        bo.setNoticeName(noticeName);
        RetrofitManager.getDefault().requestNoticeListPage(BeanToJsonUtil.toJson(bo))
                .enqueue(new Callback<NoticeListVo>() {
                    @Override
                    public void onResponse(Call<NoticeListVo> call, Response<NoticeListVo> response) {
                        // The layout field is cleared when the bindings are unbound, so a late
                        // reply may find it null.
                        if(swipeToLoadLayout!=null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (response.body() != null) {
                            // A server code other than 200 shows the server's message and undoes a
                            // load-more page step.
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                if (current > 1) {
                                    current--;
                                }
                            } else {
                                if (response.body().getContent() != null) {
                                    dataDTOList = response.body().getContent().getData();
                                    if (dataDTOList != null && !dataDTOList.isEmpty()) {
                                        // Pages after the first are appended; page 1 clears and
                                        // refills, so a refresh, search or tab switch starts
                                        // fresh. Example: page 1 with 20 rows, then page 2 with 5
                                        // rows, gives 25 rows.
                                        if (current>1){
                                            if(dataDTOList.size()>0) {
                                                dataDTOListAll.addAll(dataDTOList);
                                            }
                                        }else {
                                            dataDTOListAll.clear();
                                            dataDTOListAll.addAll(dataDTOList);
                                        }
                                        // Each reply with rows tells the adapter whether the
                                        // status-3 tab is active.
                                        noticeListAdapter.setWaitEdit(state!=null&&state==3);
                                        if(state!=null&&state==3){
                                            // The fourth tab's label shows the server's total. It
                                            // is updated only when that tab is active and the page
                                            // has rows.
                                            tvNotice4.setText("待修改（"+response.body().getContent().getTotal()+")");
                                        }
                                        noticeListAdapter.setNewData(dataDTOListAll);
                                    }else {
                                        // An empty page after page 1 means the end: a toast
                                        // appears and the page steps back, so the next load-more
                                        // asks for the same page again. An empty page 1 clears the
                                        // list, so a search with no matches shows nothing.
                                        if (current>1){
                                            PromptUtils.showToast("没有更多数据~",1000);
                                            current--;
                                        }else {
                                            dataDTOListAll.clear();
                                            noticeListAdapter.setNewData(dataDTOListAll);
                                        }

                                    }
                                }

                            }
                        } else if (current > 1) {
                            // A missing body also undoes the page step for load-more, with no
                            // message.
                            current--;
                        }

                    }

                    @Override
                    public void onFailure(Call<NoticeListVo> call, Throwable t) {
                        if(swipeToLoadLayout!=null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // A network or parse failure undoes the page step the same way a server
                        // error does.
                        if (current > 1) {
                            current--;
                        }
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    /**
     * Connected to these five views by the generated binding class, not by setOnClickListener
     * calls here.
     */
    @Override
    @OnClick({R.id.iv_back,R.id.lin_order1,R.id.lin_order2,R.id.lin_order3,R.id.lin_order4})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:finish();break;
            case R.id.lin_order1:
                // Each tab first resets all four tabs, then bolds its own label, shows its
                // indicator and reloads with its status.
                inivToprb();
                tvNotice1.setTypeface(null, Typeface.BOLD);
                tvNotice1.setTextSize(15);
                ivNotice1.setVisibility(View.VISIBLE);
                refresh(0);
                break;
            case R.id.lin_order2:
                inivToprb();
                tvNotice2.setTypeface(null, Typeface.BOLD);
                tvNotice2.setTextSize(15);
                ivNotice2.setVisibility(View.VISIBLE);
                refresh(1);
                break;
            case R.id.lin_order3:
                inivToprb();
                tvNotice3.setTypeface(null, Typeface.BOLD);
                tvNotice3.setTextSize(15);
                ivNotice3.setVisibility(View.VISIBLE);
                refresh(2);
                break;
                case R.id.lin_order4:
                inivToprb();
                tvNotice4.setTypeface(null, Typeface.BOLD);
                tvNotice4.setTextSize(15);
                ivNotice4.setVisibility(View.VISIBLE);
                refresh(3);
                break;
        }
    }
    /**
     * Puts all four tab labels back to normal weight and hides every indicator. Text size is 15
     * both here and when a tab is selected.
     */
    void inivToprb(){
        tvNotice1.setTextSize(15);
        tvNotice1.setTypeface(null, Typeface.NORMAL);
        ivNotice1.setVisibility(View.INVISIBLE);
        tvNotice2.setTextSize(15);
        tvNotice2.setTypeface(null, Typeface.NORMAL);
        ivNotice2.setVisibility(View.INVISIBLE);
        tvNotice3.setTextSize(15);
        tvNotice3.setTypeface(null, Typeface.NORMAL);
        ivNotice3.setVisibility(View.INVISIBLE);
        tvNotice4.setTextSize(15);
        tvNotice4.setTypeface(null, Typeface.NORMAL);
        ivNotice4.setVisibility(View.INVISIBLE);
    }
    /**
     * Maps tab position to status. Positions 0 to 2 give state 0 to 2 with currModifyState 1;
     * position 3 gives state 3 with currModifyState 2; any other position keeps the previous
     * state. Example: tapping the fourth tab sends state 3 for page 1.
     */
    void refresh(int pos){
        currModifyState = 1;
        current = 1;
        switch (pos){
            case 0:state=0;break;
            case 1:state=1;break;
            case 2:state=2;break;
            case 3:state=3;currModifyState = 2;break;//待修改
        }
        addData(currModifyState);
    }
}
