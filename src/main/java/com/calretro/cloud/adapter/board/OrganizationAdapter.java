/*
 * Renders top-level departments as selectable rows. Each row shows the name, the head count and a
 * checkbox image taken from the item's check flag, and it shows a lower-level entry only when the
 * department has users. Taps on the checkbox or the name pass a permission check. When choose is
 * true any row is reported. Otherwise only the row whose deptId equals the stored deptId is
 * reported, and other rows get a refusal toast. Reported positions reach the OnclickMessageSystem
 * set with setMessageListener, which is read at tap time. Lower-level taps go through the base
 * adapter's child click mechanism instead.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.OrgTreeVo;
import com.calretro.cloud.utils.PromptUtils;

import java.util.List;

public class OrganizationAdapter extends BaseQuickAdapter<OrgTreeVo.ContentDTO, BaseViewHolder> {
    private Context context;
    /**
     * When true, any row may be selected. When false, selection is limited to the department
     * matching deptId.
     */
    private boolean choose;
    private String deptId;
    List<OrgTreeVo.ContentDTO> data;
    public OrganizationAdapter(int layoutResId, List<OrgTreeVo.ContentDTO> data, Context context,boolean choose,String deptId) {
        super(layoutResId, data);
        this.context = context;
        this.choose = choose;
        this.deptId = deptId;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgTreeVo.ContentDTO item) {
        helper.setText(R.id.tv_org_name, item.getDeptName());
        // A zero total shows (0) and hides the lower-level entry, so an empty department cannot be
        // opened from here.
        if (item.getUserTotal() != 0) {
            helper.setText(R.id.tv_count, "（"+item.getUserTotal() +"）");
            helper.getView(R.id.lin_lower_level).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_count, "（"+0 +"）");
            helper.getView(R.id.lin_lower_level).setVisibility(View.GONE);
        }
        // Only the first row hides the divider view, so dividers sit between rows and not above
        // the list.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        ImageView checkBox = helper.getView(R.id.checkbox);
        // This adapter never changes the flag itself. The image only changes once the item's flag
        // changes and the row is bound again.
        if (item.isCheck()) {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_y);
        } else {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_n);
        }
        // The position is read with getLayoutPosition at tap time and not captured at bind time,
        // so the row's current place is reported.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(choose){
                    onclickMessageSystem.OnClick(helper.getLayoutPosition());
                }else  {
                    // In this mode a null stored deptId rejects every row.
                    if(deptId != null && deptId.equals(item.getDeptId())){
                        onclickMessageSystem.OnClick(helper.getLayoutPosition());
                    }else{
                        PromptUtils.showToast("无权限选择", 1000);
                    }
                }
            }
        });
        // The name label follows the same rule as the checkbox, so tapping either one reports the
        // same position.
        helper.getView(R.id.tv_org_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(choose){
                    onclickMessageSystem.OnClick(helper.getLayoutPosition());
                }else  {
                    if(deptId != null && deptId.equals(item.getDeptId())){
                        onclickMessageSystem.OnClick(helper.getLayoutPosition());
                    }else{
                        PromptUtils.showToast("无权限选择", 1000);
                    }
                }
            }
        });
        helper.addOnClickListener(R.id.lin_lower_level);
    }

    /**
     * Receives the positions of rows that passed the permission check.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int i);
    }

}
