/*
 * Binds one notice application record per row: contact, phone, remark and submission time, plus
 * two nested vertical lists that do not scroll on their own. The attachment list uses
 * AttachmentListAdapter and opens a tapped file by handing its URL to an ACTION_VIEW intent. The
 * rejection list is built by splitting the comma-separated reason and time strings into paired
 * RejectBean entries shown by RejectListAdapter. It is hidden when those pairs can't be formed.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.NoticeApplyListVo;
import com.calretro.cloud.model.bid.RejectBean;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 公告报名 记录 列表
 */
public class NoticeApplyRecordListAdapter extends BaseQuickAdapter<NoticeApplyListVo.ContentDTO.ApplyListListDTO, BaseViewHolder> {


    private Context context;

    public NoticeApplyRecordListAdapter(int layoutResId, List<NoticeApplyListVo.ContentDTO.ApplyListListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeApplyListVo.ContentDTO.ApplyListListDTO item) {
        helper.setText(R.id.tv_apply_name, item.getContacts());
        helper.setText(R.id.tv_apply_phone, item.getPhone());
        helper.setText(R.id.tv_apply_remark, item.getRemark());

        // A nested adapter is created on each bind over this record's file list, so a recycled row
        // shows its own attachments.
        AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(R.layout.item_attachment_recycler, item.getFileList(), mContext);
        RecyclerUtil.getRecyclerVerticalNoScroll((RecyclerView) helper.getView(R.id.rv_attachment), context).setAdapter(attachmentListAdapter);

        // 拒绝原因 列表
        String rejectReason = item.getRejectReason();
        String rejectTime = item.getRejectTime();

        // Configured before the branches because both the shown and hidden paths use this view.
        RecyclerView rejectRecyclerView = RecyclerUtil.getRecyclerVerticalNoScroll((RecyclerView) helper.getView(R.id.rv_reject_infos), context);

        // Both strings must be non-empty; if either is missing, the list is hidden rather than
        // showing half-filled entries.
        if (!TextUtils.isEmpty(rejectTime) && !TextUtils.isEmpty(rejectReason)) {
            String[] reasons = rejectReason.split(",");
            String[] times = rejectTime.split(",");
            // The i-th reason pairs with the i-th time: "a,b" with "t1,t2" gives (a,t1) and
            // (b,t2), while "a,b" with "t1" hides the list. split drops trailing empty pieces, so
            // "a," counts as one reason.
            if (reasons.length == times.length) {
                int length = reasons.length;
                List<RejectBean> beanList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    RejectBean bean = new RejectBean(reasons[i], times[i]);
                    beanList.add(bean);
                }
                RejectListAdapter rejectListAdapter = new RejectListAdapter(R.layout.item_reject_recycle, beanList, mContext);
                rejectRecyclerView.setAdapter(rejectListAdapter);
                // Visibility is set in every branch so a recycled row never keeps the previous
                // record's state.
                rejectRecyclerView.setVisibility(View.VISIBLE);
            } else {
                rejectRecyclerView.setVisibility(View.GONE);
            }
        } else {
            rejectRecyclerView.setVisibility(View.GONE);
        }



        attachmentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_attachment_name:
                        // i is the row index from the attachment adapter; the size check keeps
                        // get(i) in range, and a missing URL shows a toast for 1000 ms instead of
                        // opening anything.
                        if (item.getFileList() == null || item.getFileList().size() <= i || TextUtils.isEmpty(item.getFileList().get(i).getFileUrl())) {
                            PromptUtils.showToast("无附件 无法查看", 1000);
                        } else {
                            String fileUrl = item.getFileList().get(i).getFileUrl();
                            // 相对路径补全为文件服务器地址
                            if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
                                fileUrl = "http://doc-storage.example/" + fileUrl;
                            }
                            Uri uri = Uri.parse(fileUrl);
                            // ACTION_VIEW hands the URI to whatever installed app the system picks
                            // to view it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        }
                        break;
                }
            }
        });

        // A null creation time shows a placeholder label instead of the text "null".
        helper.setText(R.id.tv_submission_time, item.getCreateTime() == null ? "无" : item.getCreateTime());




    }
}
