/*
 * Fills each business menu row with an icon that GlideUtils.loadDefault3 loads from the entry's
 * icon value, and with the entry's title. Only entrance_image is registered for child clicks; the
 * title view is not.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class OperationMenuListAdapter extends BaseQuickAdapter<ResultMenusBean.ContentDTO.MenusDTO.BusinessDTO, BaseViewHolder> {

    private Context context;

    public OperationMenuListAdapter(int layoutResId, List<ResultMenusBean.ContentDTO.MenusDTO.BusinessDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultMenusBean.ContentDTO.MenusDTO.BusinessDTO item) {
        GlideUtils.loadDefault3(helper.getView(R.id.entrance_image), item.getIcon());
        helper.setText(R.id.entrance_name, item.getTitle());
        helper.addOnClickListener(R.id.entrance_image);

    }
}
