/*
 * Renders child departments as selectable rows, using the same name, count, divider and checkbox
 * rules as the top-level list. The last row also hosts a nested list of users. usersDTOXList is
 * shown through OrganizationUsersAdapter and usersDTOXList2 through OrganizationUsersAdapter2, and
 * each is built with the same choose and deptId. Row taps are reported as OnClick(position). User
 * taps in the nested list are reported as OnClick(rowPosition, userPosition). Both go to the
 * listener set with setMessageListener. Lower-level taps go through the base adapter's child click
 * mechanism.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.board.OrgTreeVo;
import com.calretro.cloud.utils.PromptUtils;

import java.util.List;

public class OrganizationChildrenAdapter extends BaseQuickAdapter<
        OrgTreeVo.ContentDTO.ChildrenDTO,
        BaseViewHolder> {
    private Context context;
    private String deptId;
    private boolean choose;
    List<OrgTreeVo.ContentDTO.ChildrenDTO> data;
    /**
     * Users for the nested list on the last row. A null or empty list adds no adapter.
     */
    List<OrgTreeVo.ContentDTO.UsersDTO>usersDTOXList;
    /**
     * Second users list for the last row. When both lists have users, its adapter is set last and
     * is the one left attached.
     */
    List<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX>usersDTOXList2;

    public OrganizationChildrenAdapter(int layoutResId, List<OrgTreeVo.ContentDTO.ChildrenDTO> data, Context context,
                                        List<OrgTreeVo.ContentDTO.UsersDTO>usersDTOXList,
                                       List<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX>usersDTOXList2,boolean choose,String deptId) {
        super(layoutResId, data);
        this.context = context;
        this.deptId = deptId;
        this.choose = choose;
        this.data = data;
        this.usersDTOXList = usersDTOXList;
        this.usersDTOXList2 = usersDTOXList2;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgTreeVo.ContentDTO.ChildrenDTO item) {
        helper.setText(R.id.tv_org_name, item.getDeptName());
        // A zero total shows (0) and hides the lower-level entry, the same rule as the top-level
        // list.
        if (item.getUserTotal() != 0) {
            helper.setText(R.id.tv_count, "（"+item.getUserTotal() +"）");
            helper.getView(R.id.lin_lower_level).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_count, "（"+0 +"）");
            helper.getView(R.id.lin_lower_level).setVisibility(View.GONE);
        }
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_users);
        ImageView checkBox = helper.getView(R.id.checkbox);
        if (item.isCheck()) {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_y);
        } else {
            checkBox.setImageResource(R.mipmap.ebei_multiple_choice_n);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When choose is false, the decision falls to the deptId comparison below.
                if(choose){
                    onclickMessageSystem.OnClick(helper.getLayoutPosition());
                }else  {
                    if(deptId != null && deptId.equals(item.getDeptId())){
                        // Without rights, only the user's own department row can be selected.
                        onclickMessageSystem.OnClick(helper.getLayoutPosition());
                    }else{
                        PromptUtils.showToast("无权限选择", 1000);
                    }
                }

            }
        });
        // Row views are reused, so any nested adapter from an earlier binding is cleared first.
        // Only the last row gets one back.
        recyclerView.setAdapter(null);
        // Only the row at data.size() - 1 carries users, e.g. with 3 child departments only
        // position 2 shows the nested list.
        if(helper.getLayoutPosition() == data.size() -1 ){
            if (usersDTOXList != null &&!usersDTOXList.isEmpty())   {
                OrganizationUsersAdapter organizationUsersAdapterAdapter = new OrganizationUsersAdapter(R.layout.item_organization_recycle,usersDTOXList,context,choose,deptId);
                // The list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                recyclerView.setAdapter(organizationUsersAdapterAdapter);
                // Pairs the tapped user's position with this row's position, so the caller gets
                // both indices through OnClick(int, int).
                organizationUsersAdapterAdapter.setMessageListener(new OrganizationUsersAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int i) {
                        onclickMessageSystem.OnClick(helper.getLayoutPosition(),i);
                    }
                });
            }

            // Runs after the first block and sets the layout manager and adapter again. If both
            // lists have users, this adapter replaces the one set above.
            if (usersDTOXList2 != null &&!usersDTOXList2.isEmpty())   {
                OrganizationUsersAdapter2 organizationUsersAdapterAdapter = new OrganizationUsersAdapter2(R.layout.item_organization_recycle,usersDTOXList2,context,choose,deptId);
                recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                recyclerView.setAdapter(organizationUsersAdapterAdapter);
                organizationUsersAdapterAdapter.setMessageListener(new OrganizationUsersAdapter2.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int i) {
                        onclickMessageSystem.OnClick(helper.getLayoutPosition(),i);
                    }
                });
            }
        }
        // Lower-level taps are left to the base adapter's child click listener, which the hosting
        // screen sets.
        helper.addOnClickListener(R.id.lin_lower_level);
    }

    OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * OnClick(int) reports a department row. OnClick(int, int) reports a user in the last row's
     * nested list as the row position and then the user position.
     */
    public interface OnclickMessageSystem {
        void OnClick(int i);

        void  OnClick(int i,int j);
    }
}
