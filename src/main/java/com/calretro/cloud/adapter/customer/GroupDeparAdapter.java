/*
 * Displays department groups, each row holding a department name, an add-member button and a
 * nested slide-to-delete member list built from that group's users. Clicks from the nested
 * CustormerMemberAdapter are relayed outward as a pair of group position and member position, so a
 * single OnclickMessageSystem set through setMessageListener handles add, choose, edit-permission
 * and delete for every group. The from string given to the constructor selects a mode:
 * "receivable" hides the add-member button. The listener must be registered before any tap, since
 * every relay calls it directly.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.ui.SlideRecyclerView;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class GroupDeparAdapter extends RecyclerView.Adapter {
    List<GroupListVo.ContentDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    String from;
    private Context mContext;

	public GroupDeparAdapter(List<GroupListVo.ContentDTO> informBeanList, Context context,String from) {
		this.mContext = context;
		this.from=from;
		this.informBeanList = informBeanList;
	}

	public void setData(List<GroupListVo.ContentDTO> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_depart_list, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		RoomViewHolder viewholder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			GroupListVo.ContentDTO contentDTO = informBeanList.get(position);
			viewholder.tv_department.setText(contentDTO.getDeptTypeName());
			// from is checked for null before equals is called. INVISIBLE hides the button but
			// keeps its layout space, and any other value, including null, leaves the button's
			// visibility as it already was.
			if(from!=null&&from.equals("receivable")){
				viewholder.tv_add_member.setVisibility(View.INVISIBLE);
			}
			// A new member adapter is built on every bind. When users is null, any member adapter
			// left from a previous bind is detached.
			if(contentDTO.getUsers()!=null){
				CustormerMemberAdapter memberAdapter = new CustormerMemberAdapter(contentDTO.getUsers(), mContext);
				RecyclerUtil.getRecyclerVerticalNoScroll(viewholder.rv_member,mContext).setAdapter(memberAdapter);
				// Each inner callback pairs the member index position2 with this group's position.
				// For example, tapping the third member of the second group reports (1, 2).
				memberAdapter.setMessageListener(new CustormerMemberAdapter.OnclickMessageSystem() {
					@Override
					public void OnClickChoose(int position2) {
						onclickMessageSystem.OnClickChoose(position,position2);
					}

					@Override
					public void OnClickDelete(int position2) {
						// The delete is forwarded to the outer listener before the open slide menu
						// on this group's list is closed.
						onclickMessageSystem.OnClickDelete(position,position2);
						//关闭侧滑
						viewholder.rv_member.closeMenu();
					}

					@Override
					public void OnClickpermission(int position2,boolean permission) {
						// The inner permission callback is reported outward as an edit and carries
						// the permission flag unchanged.
						onclickMessageSystem.OnClickEdit(position,position2,permission);
					}
				});
			}else{
				viewholder.rv_member.setAdapter(null);
			}
			//点击添加成员
			viewholder.tv_add_member.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onclickMessageSystem.OnClickAdd(position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		if (informBeanList != null) {
			return informBeanList.size();
		}
		return 0;
	}

	public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
		this.onclickMessageSystem = onclickMessageSystem;
	}

	/**
	 * In every callback, position is the group index and position2 is the member index inside that
	 * group's users list.
	 */
	public interface OnclickMessageSystem {
		void OnClickAdd(int position);
		void OnClickChoose(int position,int position2);
		void OnClickEdit(int position,int position2,boolean permission);
		void OnClickDelete(int position,int position2);

	}

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_department;
        private TextView tv_add_member;
		private SlideRecyclerView rv_member;

		public RoomViewHolder(View itemView) {
            super(itemView);
			tv_department = (TextView) itemView.findViewById(R.id.tv_department);
			tv_add_member = (TextView) itemView.findViewById(R.id.tv_add_member);
			rv_member = (SlideRecyclerView) itemView.findViewById(R.id.rv_member);
        }
    }


}
