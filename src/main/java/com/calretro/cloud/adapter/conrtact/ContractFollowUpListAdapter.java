/*
 * Binds follow-up records to rows of a timeline list. Each row shows the sign location only when
 * there is one, splits the add time into a date part and a time part, and shows "今天" when the date
 * part matches today. When the record has image URLs, the row holds a nested four-column grid of
 * images. The `data` field mirrors the adapter's list so `convert` can tell which row is last.
 * Image taps reach the listener stored by `setMessageListener`, along with the row position and
 * the image position.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.ImageAdapter;
import com.calretro.cloud.model.contract.ContractDetailVo;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.Calendar;
import java.util.List;

public class ContractFollowUpListAdapter extends BaseQuickAdapter<ContractDetailVo.ContentDTO.FollowInfoDTO, BaseViewHolder> {
    private Context context;
    /**
     * Receives image taps from the nested grids as (row position, image position).
     */
    OnclickMessageSystem onclickMessageSystem;
    /**
     * The list the adapter shows, from the constructor or setNewData. convert reads its size.
     */
    List<ContractDetailVo.ContentDTO.FollowInfoDTO> data;

    public ContractFollowUpListAdapter(int layoutResId, List<ContractDetailVo.ContentDTO.FollowInfoDTO> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    public void setNewData(List<ContractDetailVo.ContentDTO.FollowInfoDTO> data) {
        // The field is updated along with the base list, so the last-row check in `convert`
        // compares against the size of the list now shown.
        this.data = data;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailVo.ContentDTO.FollowInfoDTO item) {
        // The connector line is hidden on the last row, e.g. position 2 of a 3-item list.
        // `INVISIBLE` keeps the line's space in the layout, and the else branch restores the line
        // on a recycled row that was last before.
        if (data.size() - 1 == helper.getLayoutPosition()) {
            helper.getView(R.id.tvBottomLine2).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tvBottomLine2).setVisibility(View.VISIBLE);
        }
        // Month and day are not zero-padded, so the "today" match below works only for a date part
        // written in the same unpadded form.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based
        String strDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        if (TextUtils.isEmpty(item.getSignLocation())) {
            helper.getView(R.id.lin_address).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lin_address).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_follow_up_address, item.getSignLocation());
        }
        if (!TextUtils.isEmpty(item.getAddTime())) {
            // A value with a space is treated as "date time": the first piece goes to the date
            // view and the second to the time view. A value without a space hides the date view
            // and shows the whole string as the time.
            if (item.getAddTime().contains(" ")) {
                String[] timeSplit = item.getAddTime().split(" ");
                helper.getView(R.id.tv_yymmdd).setVisibility(View.VISIBLE);
                if (timeSplit[0].equals(strDate)) {
                    helper.setText(R.id.tv_yymmdd, "今天");
                } else {
                    helper.setText(R.id.tv_yymmdd, timeSplit[0]);
                }
                helper.setText(R.id.tv_hhmmss, timeSplit[1]);
            } else {
                helper.getView(R.id.tv_yymmdd).setVisibility(View.GONE);
                helper.setText(R.id.tv_hhmmss, item.getAddTime());
            }
        }
        helper.setText(R.id.tv_follow_up_name, item.getAddName());
        helper.setText(R.id.tv_follow_up_content, item.getContent());
        helper.setText(R.id.tv_follow_up_way, item.getTypeName());
        // A new `ImageAdapter` and grid setup are made on every bind. A null image list hides the
        // grid entirely.
        if (item.getImageUrls() != null) {
            helper.getView(R.id.rv_item_image).setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = new ImageAdapter(item.getImageUrls(), mContext);
            RecyclerUtil.getRecyclerGridNoScroll((RecyclerView) helper.getView(R.id.rv_item_image), 4, mContext).setAdapter(imageAdapter);
            imageAdapter.setMessageListener((imagePosition) -> {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows rows that have moved since.
                onclickMessageSystem.OnClickUrl(helper.getLayoutPosition(), imagePosition);
            });
        } else {
            helper.getView(R.id.rv_item_image).setVisibility(View.GONE);
        }
        // A tap on the row body goes to the base adapter's child-click listener, not to
        // `onclickMessageSystem`.
        helper.addOnClickListener(R.id.lin_item);
    }

    public void setMessageListener(OnclickMessageSystem listener) {
        this.onclickMessageSystem = listener;
    }

    public interface OnclickMessageSystem {
        void OnClickUrl(int position, int imagePosition);
    }
}
