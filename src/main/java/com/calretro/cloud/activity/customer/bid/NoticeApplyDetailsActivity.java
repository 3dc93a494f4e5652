/*
 * Shows the details of one notice and lets the user apply, re-apply, view past registrations or
 * ignore a rejected application. Each time the screen resumes, addData sends noticeId, plus
 * applyId when present, to two endpoints. One response decides whether the registration-record
 * entry is shown. The other fills the text views, rejection info and HTML body, and stores the
 * content in contentDTO. onClick later reads contentDTO to allow applying only inside the notice's
 * time window. Ignoring goes through a confirmation dialog, then a request that closes the screen
 * on success.
 */
package com.calretro.cloud.activity.customer.bid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.bid.NoticeAttachmentListAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.NoticeApplyListVo;
import com.calretro.cloud.model.bid.NoticeDetailVo;
import com.calretro.cloud.model.bid.NoticeIgnoreBean;
import com.calretro.cloud.model.bid.SaveNoticeBo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeApplyDetailsActivity extends BaseActivity {
    /**
     * Read once from the intent in onCreate; sent in both detail requests and forwarded in every
     * navigation bundle.
     */
    String noticeId;
    /**
     * May be null or empty: it is added to requests and bundles only when non-empty, but ignore()
     * sends it unchanged.
     */
    private String applyId;
    private boolean isReject = false;
    NoticeAttachmentListAdapter noticeAttachmentListAdapter;
    /**
     * Stays null until a detail response with code 200 arrives; the apply buttons do nothing while
     * it is null.
     */
    NoticeDetailVo.ContentDTO contentDTO;

    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.lin_change_bottom)
    LinearLayout linChangeBottom;
    @BindView(R.id.tv_notice_name)
    TextView tvNoticeName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_start_end_time)
    TextView tvStartEndTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_registration_record)
    LinearLayout linRegistrationRecord;
    @BindView(R.id.lin_apply)
    LinearLayout linApply;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_apply_detail_time)
    LinearLayout llStartEndTime;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRejectReason;
    @BindView(R.id.tv_refuse_time)
    TextView tvRejectTime;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.lin_change_bottom2)
    LinearLayout llBottom2;
    @BindView(R.id.ll_reapply)
    LinearLayout llReapply;//重新报名
    @BindView(R.id.ll_ignore)
    LinearLayout llIgnore;//忽略
    @BindView(R.id.tv_report_history)
    TextView tvReportHistory;//报名记录
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activty_notice_apply_details);
        setTitle("详情");
        noticeId = getIntent().getStringExtra("noticeId");
        applyId = getIntent().getStringExtra("applyId");
        // Binding must follow setContent so the layout's views exist, and must precede initView,
        // which uses rvAttachment.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the screen every time it returns to the
        // foreground, such as after coming back from the apply screen.
        addData();
    }


    /**
     * One BidBo is serialized for both requests, which run concurrently with no order between
     * their callbacks; both failure callbacks are empty, so network errors leave the views as they
     * were.
     */
    private void addData() {
        BidBo bidBo = new BidBo();
        bidBo.setNoticeId(noticeId);
        if (!TextUtils.isEmpty(applyId))
            bidBo.setApplyId(applyId);
        RetrofitManager.getDefault().requestNoticeApplyList(BeanToJsonUtil.toJson(bidBo))
                .enqueue(new Callback<NoticeApplyListVo>() {
                    @Override
                    public void onResponse(Call<NoticeApplyListVo> call, Response<NoticeApplyListVo> response) {
                        // Retrofit gives a null body for non-2xx HTTP statuses, and those
                        // responses are ignored here without a message.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // Shows the registration-record entry only when the returned apply
                                // list has at least one item.
                                if (response.body().getContent().getApplyListList().size() > 0) {
                                    linRegistrationRecord.setVisibility(View.VISIBLE);
                                } else {
                                    linRegistrationRecord.setVisibility(View.GONE);
                                }
                            } else {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticeApplyListVo> call, Throwable t) {

                    }
                });
        RetrofitManager.getDefault().requestNoticeDetails(BeanToJsonUtil.toJson(bidBo)).enqueue(new Callback<NoticeDetailVo>() {
            @Override
            public void onResponse(Call<NoticeDetailVo> call, Response<NoticeDetailVo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        contentDTO = response.body().getContent();
                        tvNoticeName.setText(contentDTO.getNoticeName());
                        tvHospitalName.setText(contentDTO.getOrganizationName());
                        // Type 2 hides the bottom bar and the time row whatever the rejection
                        // state. Otherwise a non-null rejected value other than 1 swaps the bottom
                        // bar for the second bar, which holds re-apply and ignore.
                        if (contentDTO.getType() == 2) {
                            linChangeBottom.setVisibility(View.GONE);
                            llStartEndTime.setVisibility(View.GONE);
                        } else if (contentDTO.getRejected() != null && contentDTO.getRejected() != 1) {
                            linChangeBottom.setVisibility(View.GONE);
                            llBottom2.setVisibility(View.VISIBLE);
                        }

                        // This branch runs for every type, including 2. A rejected value of null
                        // or 1 shows the notice's start and end time. Any other value shows the
                        // rejection reason, rejection time and registration window, and makes the
                        // change icon visible.
                        if (contentDTO.getRejected() == null || contentDTO.getRejected() == 1) {
                            tvStartEndTime.setText(DateUtils.getDateToStringyyMMddChn(contentDTO.getStartTime()) + "~" +
                                    DateUtils.getDateToStringyyMMddChn(contentDTO.getEndTime()));
                        } else {
                            String rejectedReason = contentDTO.getRejectReason();
                            String rejectTime = contentDTO.getRejectTime();
                            if (!TextUtils.isEmpty(rejectedReason)) {
                                // Only the text before the first comma is shown: "late,incomplete"
                                // becomes "late". The length check matters because "," splits into
                                // an empty array, since Java drops trailing empty strings.
                                String[] arr = rejectedReason.split(",");
                                if (arr.length > 0) {
                                    tvRejectReason.setText("驳回原因：" + arr[0]);
                                }
                            }

                            if (!TextUtils.isEmpty(rejectTime)) {
                                String[] arr1 = rejectTime.split(",");
                                if (arr1.length > 0) {
                                    tvRejectTime.setText("驳回时间：" + arr1[0]);
                                }
                            }
                            // A rejected entry shows the registration window through a different
                            // date formatter than the notice window shown in the non-rejected
                            // branch.
                            tvStartEndTime.setText(DateUtils.getDate4TimeStr(contentDTO.getRegistrationStartTime()) + "~" +
                                    DateUtils.getDate4TimeStr(contentDTO.getRegistrationEndTime()));
                            tvRejectReason.setVisibility(View.VISIBLE);
                            tvRejectTime.setVisibility(View.VISIBLE);
                            ivChange.setVisibility(View.VISIBLE);
                        }
                        tvTime.setText("发布时间：" + DateUtils.getDateToStringyyMMddHHmm(contentDTO.getPublishTime()));
                        // The HTML body is loaded with a null base URL, so relative links and
                        // images in it have no host to resolve against.
                        webView.loadDataWithBaseURL(null, response.body().getContent().getContent(), "text/html", "UTF-8", null);
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeDetailVo> call, Throwable t) {

            }
        });
    }

    /**
     * The ignore request is sent only from the dialog's confirm listener; dismissing the dialog
     * sends nothing.
     */
    private void showIgnoreDialog() {
        WaringDialog waringDialog = new WaringDialog();
        waringDialog.WaringShow(this, "提示", "确定忽略该公告？");
        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
            @Override
            public void onClick() {
                ignore(applyId);
            }
        });
    }

    /**
     * On code 200 it shows a toast and finishes the activity. Another code shows the server's
     * message, and a network failure is passed to ToastMessageUtil.
     */
    private void ignore(String applyId) {
        NoticeIgnoreBean noticeIgnoreBean = new NoticeIgnoreBean();
        noticeIgnoreBean.setApplyId(applyId);
        RetrofitManager.getDefault().ingoreReject(BeanToJsonUtil.toJson(noticeIgnoreBean)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        PromptUtils.showToast("忽略成功", 1000);
                        finish();
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }


    /**
     * The adapter starts with an empty list, and this class never adds items to it.
     */
    private void initView() {
        ArrayList<SaveNoticeBo.FileListDTO> arrayList = new ArrayList<>();
        noticeAttachmentListAdapter = new NoticeAttachmentListAdapter(R.layout.item_notice_attachment_recycler, arrayList, this);
        RecyclerUtil.getRecyclerVertical(rvAttachment, this).setAdapter(noticeAttachmentListAdapter);
    }


    @Override
    @OnClick({R.id.iv_back, R.id.lin_apply, R.id.lin_registration_record, R.id.ll_reapply, R.id.ll_ignore, R.id.tv_report_history})
    public void onClick(View view) {
        // The bundle is built before the switch so every navigation branch carries noticeId and,
        // when set, applyId.
        Bundle bundle = new Bundle();
        bundle.putString("noticeId", noticeId);
        if (!TextUtils.isEmpty(applyId))
            bundle.putString("applyId", applyId);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_reapply:
            case R.id.lin_apply:
                if (contentDTO == null)
                    break;
                // The window is exclusive at both ends, in epoch milliseconds. For example, with
                // start 1000 and end 2000, a time of 2000 is refused with a toast and 1500 opens
                // the apply screen.
                long time = System.currentTimeMillis();
                // Both buttons share the window check; only re-apply adds the resubmission flag
                // for the next screen.
                if (view.getId() == R.id.ll_reapply)
                    bundle.putBoolean("resubmission", true);
                if (contentDTO.getStartTime() < time && time < contentDTO.getEndTime()) {
                    ActivityUtils.showActivity(this, NoticeApplyActivity.class, bundle);
                } else {
                    PromptUtils.showToast("已错过报名时间", 1000);
                }
                break;
            case R.id.lin_registration_record:
            case R.id.tv_report_history:
                ActivityUtils.showActivity(this, NoticeApplyRecordActivity.class, bundle);
                break;
            case R.id.ll_ignore://忽略
                showIgnoreDialog();
                break;
        }
    }
}
