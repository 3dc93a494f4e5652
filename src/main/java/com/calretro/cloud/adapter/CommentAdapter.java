/*
 * Grid or list adapter for menu entries: each MainDTO row shows its icon, loaded through
 * GlideUtils, and its title. The icon is registered as a child click target, so taps on it reach
 * whatever item-child listener the owner sets on the adapter.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ResultMenusBean.ContentDTO.MenusDTO.MainDTO, BaseViewHolder> {
    /**
     * Stored by the constructor but not read by convert.
     */
    private Context context;

    public CommentAdapter(int layoutResId, List<ResultMenusBean.ContentDTO.MenusDTO.MainDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultMenusBean.ContentDTO.MenusDTO.MainDTO item) {
        GlideUtils.loadDefault3((ImageView) helper.getView(R.id.entrance_image), item.getIcon());
        helper.setText(R.id.entrance_name, item.getTitle());
        // Without this registration, taps on the image would not reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.entrance_image);
    }

}
