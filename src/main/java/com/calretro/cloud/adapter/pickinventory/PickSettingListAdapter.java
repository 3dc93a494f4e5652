package com.calretro.cloud.adapter.pickinventory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Setting rows of the pick page configuration (item_pick_setting_recycler).
 * Items are plain strings (placeholder rows); none of them is written into the row's views.
 */
public class PickSettingListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickSettingListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
