package com.calretro.cloud.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.approve.WorkflowDisposeDetailActivity;
import com.calretro.cloud.activity.contract.ContractListActivity;
import com.calretro.cloud.activity.customer.CustomerListActivity;
import com.calretro.cloud.activity.customer.bid.NoticeApplyDetailsActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.adapter.MessageListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.message.MessageCountBean;
import com.calretro.cloud.model.message.MessageListBean;
import com.calretro.cloud.model.message.ProcessTypeBo;
import com.calretro.cloud.model.message.ProcessTypeVo;
import com.calretro.cloud.model.message.PushMessageBean;
import com.calretro.cloud.model.message.RequestMessageBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.VersionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The message centre screen shows three tabs keyed by msgType, a paged list with pull-to-refresh
 * and load-more, and unread badges. Tapping a message marks it read and jumps by its jumpType.
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_business_message_count)
    TextView tvBusinessMessageCount;
    @BindView(R.id.tv_inform_message_count)
    TextView tvInformMessageCount;
    @BindView(R.id.tv_system_message_count)
    TextView tvSystemMessageCount;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_business_message)
    TextView tvBusinessMessage;
    @BindView(R.id.rel_business_message)
    RelativeLayout relBusinessMessage;
    @BindView(R.id.tv_inform_message)
    TextView tvInformMessage;
    @BindView(R.id.rel_inform_message)
    RelativeLayout relInformMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.rel_system_message)
    RelativeLayout relSystemMessage;
    Unbinder unbinder;
    MessageListAdapter messageListAdapter;
    /**
     * current is the 1-based page index sent with each request; pageSize is the number of items
     * asked for per page.
     */
    int current = 1;
    int pageSize = 20;
    String msgType = "1";//1业务通知 2 消息公告（通知公告）3系统消息
    /**
     * contentDTOS holds only the page just received; contentDTOSAll is the accumulated list the
     * adapter shows.
     */
    List<MessageListBean.ContentDTO.DataDTO> contentDTOS = new ArrayList<>();
    List<MessageListBean.ContentDTO.DataDTO> contentDTOSAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_message_list);
        unbinder = ButterKnife.bind(this);
        // getStringExtra returns null when no extra was passed, which overwrites the field's
        // default. The check restores "1" for both null and "".
        if (TextUtils.isEmpty(msgType = getIntent().getStringExtra("msgType"))) {
            msgType = "1";
        }
        setTitle("消息中心");
        tvOption.setText("全部已读");
        tvOption.setVisibility(View.VISIBLE);
        initView();
        addData();
    }

    private void addData() {
        // Only type "3" restyles the tabs here. For "1" and "2" the tabs keep whatever styling
        // they already have; the tab handlers in onClick style themselves before calling this.
        if (msgType.equals("3")){
            relBusinessMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
            relInformMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
            relSystemMessage.setBackground(getResources().getDrawable(R.drawable.white_shape_r8));
            tvBusinessMessage.setTextColor(getColor(R.color.ebei666));
            tvInformMessage.setTextColor(getColor(R.color.ebei666));
            tvSystemMessage.setTextColor(getColor(R.color.button_end));
        }
        RequestMessageBean requestMessageBean = new RequestMessageBean();
        requestMessageBean.setMsgType(msgType);
        requestMessageBean.setCurrent(current);
        requestMessageBean.setPageSize(pageSize);
        requestMessageBean.setDevice(2);
        Call<MessageListBean> messageListBeanCall = RetrofitManager.getDefault().requestUserMessageList(BeanToJsonUtil.toJson(requestMessageBean));
        messageListBeanCall.enqueue(new Callback<MessageListBean>() {
            @Override
            public void onResponse(Call<MessageListBean> call, Response<MessageListBean> response) {
                // The spinners are stopped on every reply, including non-200 codes, so a pull or
                // load-more gesture never stays stuck.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // Unread counts are refreshed whenever a body arrives, even when the code is
                    // not 200.
                    getMessageCount();
                    MessageListBean.ContentDTO contentDTO = response.body().getContent();
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                    } else {
                        contentDTOS = contentDTO.getData();
                        if (contentDTOS == null || contentDTOS.isEmpty()) {
                            // An empty page past the first rolls the page back, so the next
                            // load-more asks for the same page again. For example, if page 3 comes
                            // back empty, current returns to 2 and the next pull requests 3 again.
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                            } else {
                                //无数据
                                flNothings.setVisibility(View.VISIBLE);
                                // An empty first page also clears the accumulated list, so items
                                // from the previous tab or an earlier load are not left on screen.
                                contentDTOSAll.clear();
                                messageListAdapter.setData(contentDTOSAll);
                            }
                        } else {
                            flNothings.setVisibility(View.GONE);
                            // Later pages are appended to the accumulated list. Page 1 replaces
                            // it, which is what clears the old tab's items after a tab switch or
                            // refresh.
                            if (current > 1) {
                                if (contentDTOS.size() > 0) {
                                    contentDTOSAll.addAll(contentDTOS);
                                }
                            } else {
                                contentDTOSAll.clear();
                                contentDTOSAll.addAll(contentDTOS);
                            }
                            messageListAdapter.setData(contentDTOSAll);
                        }
                    }
                } else if (current > 1) {
                    current--;
                }
            }

            @Override
            public void onFailure(Call<MessageListBean> call, Throwable t) {
                // On a network failure the spinners stop and a failed load-more rolls current
                // back, so the next load-more asks for the same page again.
                if (current > 1) {
                    current--;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }


    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1.
                current = 1;
                addData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and addData moves it back if the page
                // comes back empty or fails.
                current++;
                addData();
            }
        });
        // The adapter starts on contentDTOS, but every later setData passes contentDTOSAll, and
        // click positions index into contentDTOSAll. Whatever list the adapter shows must stay
        // contentDTOSAll, or a tap opens the wrong message.
        messageListAdapter = new MessageListAdapter(contentDTOS, this);
        RecyclerView recyclerView = RecyclerUtil.getRecyclerVertical(swipeTarget, this);
        recyclerView.setAdapter(messageListAdapter);
        //点击事件
        messageListAdapter.setMessageListener(new MessageListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(final int position) {
                // The item is marked read locally only after the server answers 200. A failed call
                // leaves it unread with no message to the user.
                if (!contentDTOSAll.get(position).isRead()) {//未读点击变已读
                    RequestMessageBean requestMessageBean = new RequestMessageBean();
                    List<String> msgIds = new ArrayList<>();
                    msgIds.add(contentDTOSAll.get(position).getMsgId());
                    requestMessageBean.setMsgIds(msgIds);
                    requestMessageBean.setRead(true);
                    Call<BaseResultBean> objectCall = RetrofitManager.getDefault().requestUserMessageIdRead(BeanToJsonUtil.toJson(requestMessageBean));
                    objectCall.enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            if (response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    //刷新数据
                                    contentDTOSAll.get(position).setRead(true);
                                    messageListAdapter.notifyDataSetChanged();
                                    getMessageCount();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {

                        }
                    });
                }
                // Navigation runs at once and does not wait for the mark-read call to return.
                switch (contentDTOSAll.get(position).getJumpType()) {
                    // These jump types do nothing on tap, apart from the mark-read call above.
                    case 0: //跳转至消息中心类似订货通系统消息（默认）
                    case 4://审批中心审批流程
                    case 7://跳转到App首页
                        break;
                    case 1: //更新版本
                        VersionUtils.checkUpDataAppStore(MessageListActivity.this);
                        break;
                    case 2: //订单
                        // Orders open only for business messages with a non-empty jumpParam.
                        // orderType 1 opens the order detail; any other or missing orderType shows
                        // the not-supported toast.
                        if (contentDTOSAll.get(position).getMsgType() == 1) {//消息类型为业务通知
                            if (!TextUtils.isEmpty(contentDTOSAll.get(position).getJumpParam())) {
                                PushMessageBean pushMessageBean = new Gson().fromJson(contentDTOSAll.get(position).getJumpParam(), PushMessageBean.class);
                                if (pushMessageBean.getOrderType() != null) {
                                    if (pushMessageBean.getOrderType() == 1) {//订货通
                                        Bundle bundle = new Bundle();
                                        bundle.putString("OrderId", pushMessageBean.getOrderId());
                                        ActivityUtils.showActivity(MessageListActivity.this, OrderDetailActivity.class, bundle);
                                    } else {//招投标
                                        PromptUtils.showToast("移动端暂不支持，请前往PC端查看", 1000);
                                    }
                                } else {
                                    PromptUtils.showToast("移动端暂不支持，请前往PC端查看", 1000);
                                }
                            }
                        }
                        break;
                    case 3://订单详情
                        PromptUtils.showToast("移动端暂不支持，请前往PC端查看", 1000);
                        break;
                    case 5: //客户
                        ActivityUtils.showActivity(MessageListActivity.this, CustomerListActivity.class);
                        break;
                    case 6: //合同
                        ActivityUtils.showActivity(MessageListActivity.this, ContractListActivity.class);
                        break;
                    case 8: //审批流程
                        if (!TextUtils.isEmpty(contentDTOSAll.get(position).getJumpParam())) {
                            PushMessageBean pushMessageBean = new Gson().fromJson(contentDTOSAll.get(position).getJumpParam(), PushMessageBean.class);
                            ProcessTypeBo processTypeBo = new ProcessTypeBo();
                            processTypeBo.setProcessId(pushMessageBean.getProcessId());
                            Call<ProcessTypeVo> processTypeVoCall = RetrofitManager.getDefault().requestProcessType(BeanToJsonUtil.toJson(processTypeBo));
                            processTypeVoCall.enqueue(new Callback<ProcessTypeVo>() {
                                @Override
                                public void onResponse(Call<ProcessTypeVo> call, Response<ProcessTypeVo> response) {
                                    if (response.body() != null) {
                                        if (response.body().getCode() != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            // pageType rule: cannot audit gives 3; can audit but
                                            // not sponsor stays 1; sponsor with processStatus 1
                                            // gives 2; sponsor with any other status gives 3. For
                                            // example, canAudit true, sponsor true, status 2 gives
                                            // pageType 3.
                                            int processType = 1;
                                            //判断是审批还是在途  1审批,2在途,3查看
                                            if (response.body().getContent().isCanAudit()) {
                                                //审批
                                                if (response.body().getContent().isSponsor()) {//当前用户是否是发起人
                                                    if (response.body().getContent().getProcessStatus() == 1) {
                                                        //在途
                                                        processType = 2;
                                                    } else {
                                                        //查看
                                                        processType = 3;
                                                    }
                                                }
                                            } else {
                                                //查看
                                                processType = 3;
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putString("bizId", pushMessageBean.getBizId());
                                            bundle.putString("processId", pushMessageBean.getProcessId());
                                            bundle.putString("name", pushMessageBean.getSponsorName());
                                            // A missing urgent flag is sent as false and a missing
                                            // status as 0, so the detail screen always receives a
                                            // value.
                                            bundle.putBoolean("urgent", pushMessageBean.getUrgent() == null ? false : pushMessageBean.getUrgent());
                                            bundle.putLong("time", pushMessageBean.getSponsorTime());
                                            if (pushMessageBean.getProcessStatus() == null) {
                                                bundle.putInt("taskstatus", 0);
                                            } else {
                                                bundle.putInt("taskstatus", pushMessageBean.getProcessStatus());
                                            }
                                            // "processType" here comes from the push payload,
                                            // while "pageType" below is the value worked out from
                                            // the server reply. The two keys carry different
                                            // values.
                                            bundle.putInt("processType", pushMessageBean.getProcessType());
                                            bundle.putInt("pageType", processType);
                                            ActivityUtils.showActivity(MessageListActivity.this, WorkflowDisposeDetailActivity.class, bundle);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ProcessTypeVo> call, Throwable t) {

                                }
                            });
                        } else {
                            PromptUtils.showToast("移动端暂不支持，请前往PC端查看", 1000);
                        }
                        break;
                    case 9://招标公告
                        // jumpParam is parsed here without the empty check used for types 2 and 8.
                        PushMessageBean pushMessageBean = new Gson().fromJson(contentDTOSAll.get(position).getJumpParam(), PushMessageBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("noticeId", pushMessageBean.getNoticeId());
                        ActivityUtils.showActivity(MessageListActivity.this, NoticeApplyDetailsActivity.class, bundle);
                        break;
                    default:
                        PromptUtils.showToast("移动端暂不支持，请前往PC端查看", 1000);
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_option, R.id.rel_business_message, R.id.rel_inform_message, R.id.rel_system_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_business_message:
                relBusinessMessage.setBackground(getResources().getDrawable(R.drawable.white_shape_r8));
                relInformMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                relSystemMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                tvBusinessMessage.setTextColor(getColor(R.color.button_end));
                tvInformMessage.setTextColor(getColor(R.color.ebei666));
                tvSystemMessage.setTextColor(getColor(R.color.ebei666));
                // The page is reset to 1 before loading, so the new tab's first page replaces the
                // list instead of being appended.
                current = 1;
                msgType = "1";
                addData();
                break;
            case R.id.rel_inform_message:
                relBusinessMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                relInformMessage.setBackground(getResources().getDrawable(R.drawable.white_shape_r8));
                relSystemMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                tvBusinessMessage.setTextColor(getColor(R.color.ebei666));
                tvInformMessage.setTextColor(getColor(R.color.button_end));
                tvSystemMessage.setTextColor(getColor(R.color.ebei666));
                current = 1;
                msgType = "2";
                addData();
                break;
            case R.id.rel_system_message:
                relBusinessMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                relInformMessage.setBackground(getResources().getDrawable(R.drawable.f1_shape_r8));
                relSystemMessage.setBackground(getResources().getDrawable(R.drawable.white_shape_r8));
                tvBusinessMessage.setTextColor(getColor(R.color.ebei666));
                tvInformMessage.setTextColor(getColor(R.color.ebei666));
                tvSystemMessage.setTextColor(getColor(R.color.button_end));
                current = 1;
                msgType = "3";
                addData();
                break;
            case R.id.tv_option: //全部已读
                //标记全部已读
                RequestMessageBean requestMessageBean = new RequestMessageBean();
                // Marks everything read by user id rather than by message ids. On a 200 reply the
                // list is reloaded from page 1, and that reload also refreshes the counts.
                requestMessageBean.setUserId(SharedUtils.getUserId());
                requestMessageBean.setRead(true);
                Call<BaseResultBean> objectCall = RetrofitManager.getDefault().requestUserIdRead(BeanToJsonUtil.toJson(requestMessageBean));
                objectCall.enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                //刷新数据
                                current = 1;
                                addData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {

                    }
                });
                break;
        }
    }

    /**
     * Fetches the unread counts for the three tabs and updates their badges.
     */
    void getMessageCount() {
        RequestMessageBean requestMessageBean = new RequestMessageBean();
        requestMessageBean.setDevice(2);
        requestMessageBean.setRead(false);
        Call<MessageCountBean> messageCountBeanCall = RetrofitManager.getDefault().requestUserMessageCount(BeanToJsonUtil.toJson(requestMessageBean));
        messageCountBeanCall.enqueue(new Callback<MessageCountBean>() {
            @Override
            public void onResponse(Call<MessageCountBean> call, Response<MessageCountBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        MessageCountBean.ContentDTO contentDTO = response.body().getContent();
                        // A zero count hides the badge with INVISIBLE, which keeps its layout
                        // space. Counts from 1 to 99 are shown as numbers and 100 or more as
                        // "99+", so 120 shows "99+".
                        if (contentDTO.getBusinessMessageCount() == 0) {//业务
                            tvBusinessMessageCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvBusinessMessageCount.setVisibility(View.VISIBLE);
                            if (contentDTO.getBusinessMessageCount() < 100) {
                                tvBusinessMessageCount.setText(contentDTO.getBusinessMessageCount() + "");
                            } else {
                                tvBusinessMessageCount.setText("99+");
                            }
                        }
                        if (contentDTO.getMessageUpcomingCount() == 0) {//消息公告
                            tvInformMessageCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvInformMessageCount.setVisibility(View.VISIBLE);
                            if (contentDTO.getMessageUpcomingCount() < 100) {
                                tvInformMessageCount.setText(contentDTO.getMessageUpcomingCount() + "");
                            } else {
                                tvInformMessageCount.setText("99+");
                            }
                        }
                        if (contentDTO.getSystemMessageCount() == 0) {//系统消息
                            tvSystemMessageCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvSystemMessageCount.setVisibility(View.VISIBLE);
                            if (contentDTO.getSystemMessageCount() < 100) {
                                tvSystemMessageCount.setText(contentDTO.getSystemMessageCount() + "");
                            } else {
                                tvSystemMessageCount.setText("99+");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageCountBean> call, Throwable t) {

            }
        });
    }
}
