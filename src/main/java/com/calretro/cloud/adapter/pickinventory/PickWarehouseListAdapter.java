package com.calretro.cloud.adapter.pickinventory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Pick-location rows of the location chooser (item_pick_warehouse_recycle).
 * Items are plain strings (placeholder rows); none of them is written into the row's views.
 */
public class PickWarehouseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickWarehouseListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
