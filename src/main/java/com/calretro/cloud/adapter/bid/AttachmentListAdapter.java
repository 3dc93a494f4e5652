/*
 * Lists the file names of one application record's attachments. A tap on a name is only registered
 * here as a child click; NoticeApplyRecordListAdapter handles it through
 * setOnItemChildClickListener to open the file.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.NoticeApplyListVo;

import java.util.List;

/**
 * <p>
 * 附件 列表
 */
public class AttachmentListAdapter extends BaseQuickAdapter<NoticeApplyListVo.ContentDTO.ApplyListListDTO.FileListDTO, BaseViewHolder> {

    private Context context;

    public AttachmentListAdapter(int layoutResId, List<NoticeApplyListVo.ContentDTO.ApplyListListDTO.FileListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeApplyListVo.ContentDTO.ApplyListListDTO.FileListDTO item) {
        helper.setText(R.id.tv_attachment_name, item.getFileName());
        // Registers the name view so BaseQuickAdapter reports its taps, with the row index, to the
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_attachment_name);
    }
}
