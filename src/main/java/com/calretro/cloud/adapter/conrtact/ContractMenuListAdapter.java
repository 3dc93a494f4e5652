/*
 * Binds menu entries to rows with a title and a drawable icon from the bean; only the icon view is
 * registered for child clicks, so a tap on the title alone fires nothing.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractMenuBean;

import java.util.List;

public class ContractMenuListAdapter extends BaseQuickAdapter<ContractMenuBean, BaseViewHolder> {
    private Context context;

    public ContractMenuListAdapter(int layoutResId, List<ContractMenuBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractMenuBean item) {
        helper.setText(R.id.tv_menu_name, item.getTitle());
        helper.setImageResource(R.id.iv_menu_icon, item.getIcon());
        helper.addOnClickListener(R.id.iv_menu_icon);
    }
}
