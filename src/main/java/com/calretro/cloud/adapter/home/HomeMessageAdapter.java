/*
 * Fills each home message row from a user message record. BaseQuickAdapter calls convert once for
 * every row it binds, including rows it reuses. The constructor stores the context passed in, but
 * no line shown here reads it.
 */
package com.calretro.cloud.adapter.home;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.HomeListVo;
import com.calretro.cloud.utils.DateUtils;

import java.util.List;

/**
 * Home-page message row: title, content, time and a red flag while unread. Taps on the row reach
 * the adapter's child-click listener (lin_message).
 */
public class HomeMessageAdapter extends BaseQuickAdapter<HomeListVo.ContentDTO.UserMessageVOSDTO, BaseViewHolder> {

    private Context context;

    public HomeMessageAdapter(int layoutResId, List<HomeListVo.ContentDTO.UserMessageVOSDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListVo.ContentDTO.UserMessageVOSDTO item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        // addTime is passed to DateUtils for a year-to-minute string, and whatever DateUtils
        // returns is shown as is.
        helper.setText(R.id.tv_message_time, DateUtils.getDateToStringyyMMddHHmm(item.getAddTime()));
        // Visibility is set in both cases, so a reused row that showed an unread message loses its
        // flag when it now shows a read one.
        helper.getView(R.id.tv_red_flag).setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        // The click is registered on every bind, so reused rows also report taps to the
        // child-click listener with their current position.
        helper.addOnClickListener(R.id.lin_message);
    }
}
