package com.calretro.cloud.adapter.pickinventory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Product rows of a pick task's order (item_pick_order_recycler).
 * Items are plain strings (placeholder rows); none of them is written into the row's views.
 */
public class PickOrderListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickOrderListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
