/*
 * Binds one member's reserve summary to a row: name, amount, count, and an avatar that is either a
 * loaded image or a text badge. The first row hides its divider, and taps on lin_reserve are
 * delivered as child clicks.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.ReserveBusinessListVo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class BusinessReserveMemberAdapter extends BaseQuickAdapter<ReserveBusinessListVo.ContentDTO, BaseViewHolder> {
    private Context context;

    public BusinessReserveMemberAdapter(int layoutResId, List<ReserveBusinessListVo.ContentDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveBusinessListVo.ContentDTO item) {

        helper.setText(R.id.tv_reserve_name, item.getUserName());
        // A null amount shows a bare 0 with no unit. Otherwise 1500.00 shows as 1500 plus the
        // unit, because stripTrailingZeros followed by toPlainString avoids exponent form.
        helper.setText(R.id.tv_reserve_amount, "¥" + (item.getBusinessAmount() == null ? "0" : item.getBusinessAmount().stripTrailingZeros().toPlainString() + "万"));
        helper.setText(R.id.tv_reserve_count, "" + item.getBusinessCount());

        TextView tv_user_head = (TextView) helper.getView(R.id.tv_user_head);
        ImageView iv_reserve_img = (ImageView) helper.getView(R.id.iv_reserve_img);
        // With no image URL, the badge shows the name's last two characters, so "ABCD" shows "CD".
        // Names of two or fewer characters show whole, which also keeps substring from getting a
        // negative start.
        if (TextUtils.isEmpty(item.getUserImageUrl())) {
            tv_user_head.setVisibility(View.VISIBLE);
            iv_reserve_img.setVisibility(View.GONE);
            int strLength = item.getUserName().length();
            if (strLength > 2) {
                tv_user_head.setText(item.getUserName().substring(strLength - 2, strLength));
            } else {
                tv_user_head.setText(item.getUserName());
            }
        } else {
            // GlideUtils is initialised with the adapter's own mContext before each image load.
            GlideUtils.init(mContext);
            tv_user_head.setVisibility(View.GONE);
            iv_reserve_img.setVisibility(View.VISIBLE);
            GlideUtils.loadDefaultCorners(iv_reserve_img, item.getUserImageUrl());
        }


        // Position 0 hides view_member and every other row shows it. Both branches are needed
        // because rows are recycled.
        if (helper .getLayoutPosition()==0){
            helper .getView(R .id.view_member) .setVisibility(View.GONE);
        } else {
            helper .getView(R .id.view_member) .setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.lin_reserve);
    }
}
