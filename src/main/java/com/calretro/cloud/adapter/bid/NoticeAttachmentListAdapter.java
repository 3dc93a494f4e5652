/*
 * Renders attachments chosen for a notice application: name and size per row, with preview and
 * delete taps reported as child clicks for the owner to handle. It keeps the same list reference
 * it passes to BaseQuickAdapter so it can tell which row is last and hide that row's divider.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.SaveNoticeBo;

import java.util.List;

/**
 * <p>
 * 公告报名 附件列表
 */
public class NoticeAttachmentListAdapter extends BaseQuickAdapter<SaveNoticeBo.FileListDTO, BaseViewHolder> {

    private Context context;
    /**
     * Same list reference given to the superclass; only its size is read here.
     */
    List<SaveNoticeBo.FileListDTO> data;

    public NoticeAttachmentListAdapter(int layoutResId, List<SaveNoticeBo.FileListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveNoticeBo.FileListDTO item) {

        // 数据   位置  名字、大小 预览  删除
        View viewAttachment = helper.getView(R.id.view_attachment);
        // Example: with three files, layout position 2 hides the divider and positions 0 and 1
        // show it.
        if (helper.getLayoutPosition() == (data.size() - 1)) {
            viewAttachment.setVisibility(View.GONE);
        } else {
            viewAttachment.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_attachment_name, item.getFileName());
        helper.setText(R.id.tv_attachment_size, item.getFileSize());
        helper.setText(R.id.tv_attachment_name, item.getFileName());

        // The preview text and the delete icon are registered separately, so the owner's
        // item-child listener can tell them apart by view id.
        helper.addOnClickListener(R.id.tv_attachment_preview);
        helper.addOnClickListener(R.id.iv_file_delete);


    }




}
