/*
 * Binds a list of strings to rows through BaseQuickAdapter. The only work done for each row is
 * registering the row's item view as a child-click target, so taps are reported through the base
 * adapter's child-click handling and the string itself is never shown.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;

import java.util.List;

public class PublicseaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> data;
    private Context context;

    public PublicseaListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId,data);
        this.data = data;
        this.context = context;
    }

    /**
     * Keeps the local data field pointing at the same list that the base adapter now shows.
     */
    @Override
    public void setNewData(@Nullable List<String> data) {
        this.data = data;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.lin_item);
    }
    OnclickMessageSystem onclickMessageSystem;
    public interface OnclickMessageSystem {
        void OnClick(int position,TextView textView);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }
}
