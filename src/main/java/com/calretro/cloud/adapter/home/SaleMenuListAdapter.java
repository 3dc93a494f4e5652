/*
 * Fills each sales menu row with an icon that GlideUtils.loadDefault3 loads from the entry's icon
 * value, and with the entry's title. Only the entrance_image view is registered for child clicks.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class SaleMenuListAdapter extends BaseQuickAdapter<ResultMenusBean.ContentDTO.MenusDTO.SalesDTO, BaseViewHolder> {

    private Context context;

    public SaleMenuListAdapter(int layoutResId, List<ResultMenusBean.ContentDTO.MenusDTO.SalesDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultMenusBean.ContentDTO.MenusDTO.SalesDTO item) {
        GlideUtils.loadDefault3(helper.getView(R.id.entrance_image), item.getIcon());
        helper.setText(R.id.entrance_name, item.getTitle());
        helper.addOnClickListener(R.id.entrance_image);

    }
}
