/*
 * Renders the users of a child department as leaf rows in the organisation picker. Each row shows
 * the user's name, an empty count, no lower-level entry and a checkbox image taken from the user's
 * check flag. A checkbox tap reports the row position to the listener set with setMessageListener
 * when choose is true. It is also reported when deptId equals the user's userId or leaderId. Any
 * other tap shows a refusal toast instead.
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

public class OrganizationChildrenUsersAdapter extends BaseQuickAdapter<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX,
        BaseViewHolder> {
    private Context context;
    private String deptId;
    private boolean choose;
    public OrganizationChildrenUsersAdapter(int layoutResId, List<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX>data,
                                            Context context,boolean choose,String deptId) {
        super(layoutResId, data);
        this.context = context;
        this.deptId = deptId;
        this.choose = choose;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX item) {
        helper.setText(R.id.tv_org_name, item.getUserRealName());
        // Users have no count or sub-levels, so both are blanked on every bind and a reused view
        // never keeps earlier values.
        helper.setText(R.id.tv_count, "");
        helper.getView(R.id.lin_lower_level).setVisibility(View.GONE);
        ImageView checkBox = helper.getView(R.id.checkbox);
        if (item.isCheck()) {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_y);
        } else {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_n);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(choose){
                    onclickMessageSystem.OnClick(helper.getLayoutPosition());
                }else {
                    // The stored deptId is compared with two ids, so it admits the user whose
                    // userId equals it and any user whose leaderId equals it. A null deptId
                    // rejects every row in this mode.
                    if(deptId !=null && (deptId.equals(item.getUserId()) || deptId.equals(item.getLeaderId()))){
                        onclickMessageSystem.OnClick(helper.getLayoutPosition());
                    }else{
                        PromptUtils.showToast("无权限选择", 1000);
                    }

                }
            }
        });
    }
    /**
     * Read when the checkbox is tapped, so it must be set before the list can be used.
     */
    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int i);
    }
}
