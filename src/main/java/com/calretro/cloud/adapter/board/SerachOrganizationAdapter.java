/*
 * Lists organisation search results. Each row has a name, a divider and a checkbox image that
 * follows the item's check flag. A checkbox tap goes to the listener set through
 * setMessageListener, with the row's position, but only when the item has permission; otherwise a
 * short toast is shown. The adapter never changes the check flag itself, so the image changes only
 * when the row is bound again.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.OrgSearchVo;
import com.calretro.cloud.utils.PromptUtils;

import java.util.List;

public class SerachOrganizationAdapter extends BaseQuickAdapter<OrgSearchVo.ContentDTO, BaseViewHolder> {
    private Context context;

    public SerachOrganizationAdapter(int layoutResId, List<OrgSearchVo.ContentDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrgSearchVo.ContentDTO item) {
        helper.setText(R.id.tv_org_name, item.getUserOrDepartName());
        // The divider is hidden above the first row and shown on every other row.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        ImageView checkbox = helper.getView(R.id.checkbox);
        if (item.isCheck()) {
            checkbox.setImageResource(R.mipmap.ebei_multiple_choice_y);
        } else {
            checkbox.setImageResource(R.mipmap.ebei_multiple_choice_n);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isHasAuth()){
                    // The position is read at tap time, not captured at bind time, so it stays
                    // correct after rows move. setMessageListener must be called first, because
                    // the field is used without a null check.
                    onclickMessageSystem.OnClick(helper.getLayoutPosition());
                }else {
                    PromptUtils.showToast("无权限选择", 1000);
                }
            }
        });
    }

    /**
     * Receives permitted checkbox taps; null until setMessageListener is called.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int pos);
    }
}
