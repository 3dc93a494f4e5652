package com.calretro.cloud.adapter.pickinventory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;

import java.util.List;

/**
 * Pick-task rows of the pick-by-order list (item_pick_recycler).
 * Items are plain strings (placeholder rows); none of them is written into the row's views.
 */
public class PickListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only lin_pick is registered, so a tap on it reaches the child-click listener with the
        // position.
        helper.addOnClickListener(R.id.lin_pick);
    }
}
