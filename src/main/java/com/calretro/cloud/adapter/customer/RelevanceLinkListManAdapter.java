/*
 * Shows a list of contact persons as checkable rows with an avatar, name, position, organisation,
 * director, department, last follow-up time and coloured flag tags. Data comes in through the
 * constructor or setData, and each tick is written to the record's check flag, so the state
 * survives view reuse and is visible in the caller's list. On each bind the row is rebuilt in
 * full: margins, avatar or initials, text fields, checkbox state, tags and click listeners. Row
 * taps report the position to the listener given to setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

public class RelevanceLinkListManAdapter extends RecyclerView.Adapter {

	private Context mContext;

	List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList;

	public RelevanceLinkListManAdapter(List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList, Context context) {
		mContext = context;
		this.informBeanList = informBeanList;
	}

	/**
	 * Stores the reference, not a copy, and redraws every row.
	 */
	public void setData(List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_relevance_linkman_list_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			// Row 0 gets 15dp side margins and 10dp top and bottom margins. Other rows are reset
			// to the params saved in the holder, since holders are reused across positions.
			if (position == 0) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
				roomViewHolder.mLinItem.setLayoutParams(layoutParams);
			} else {
				roomViewHolder.mLinItem.setLayoutParams(roomViewHolder.mDefaultItemParams);
			}
			ResultCustomerPersonsBean.ContentDTO.DataDTO contentDTO = informBeanList.get(position);

			// A non-empty image URL shows the image view and hides the text avatar. Otherwise the
			// text avatar shows the last two characters of the person's name; for a five-character
			// name "ABCDE" the substring (3, 5) gives "DE", and a name of one or two characters is
			// shown whole. That branch needs a non-null name.
			if (!TextUtils.isEmpty(contentDTO.getImageUrlsStr())) {
				GlideUtils.init(mContext);
				roomViewHolder.tvUserHead.setVisibility(View.GONE);
				roomViewHolder.ivLinkman_head.setVisibility(View.VISIBLE);
				GlideUtils.loadDefaultCorners(roomViewHolder.ivLinkman_head, contentDTO.getImageUrlsStr());
			} else {
				roomViewHolder.tvUserHead.setVisibility(View.VISIBLE);
				roomViewHolder.ivLinkman_head.setVisibility(View.GONE);
				int length = contentDTO.getPersonName().length();
				if (length>2){
					roomViewHolder.tvUserHead.setText(contentDTO.getPersonName().substring(length-2, length));
				}else {
					roomViewHolder.tvUserHead.setText(contentDTO.getPersonName());
				}
			}
			roomViewHolder.tvLinkman_name.setText(contentDTO.getPersonName());
			roomViewHolder.tvLinkman_position.setText(contentDTO.getPositionName());
			roomViewHolder.tvHospitalName.setText(contentDTO.getPartnerOrgName());
			roomViewHolder.tvLinkmanPrincipal.setText(contentDTO.getDirectorName());
			// An empty office name hides the department view. A non-empty name shows it with the
			// text.
			if (TextUtils.isEmpty(contentDTO.getOfficeName())){
				roomViewHolder.tvLinkman_dept.setVisibility(View.GONE);
			}else {
				roomViewHolder.tvLinkman_dept.setVisibility(View.VISIBLE);
				roomViewHolder.tvLinkman_dept.setText(contentDTO.getOfficeName());
			}
			roomViewHolder.tvLinkmanTime.setText(contentDTO.getLatestFollowTime());
			// A selected record is forced to checked and its check flag is set, so the next
			// checkbox tap clears it. An unselected record shows its check flag as stored.
			if (contentDTO.isSelected()) {
				roomViewHolder.cbLinkman.setChecked(true);
				contentDTO.setCheck(true);
			}else {
				if (contentDTO.isCheck()){
					roomViewHolder.cbLinkman.setChecked(true);
				}
				else {
					roomViewHolder.cbLinkman.setChecked(false);
				}
			}

			// Each bind first sets the tag view's text to a single space, then appends one tag per
			// flag.
			roomViewHolder.tagFlag.setText(" ");
			// A null flag list hides the whole flag row. A non-null list shows the row, even when
			// the list is empty.
			if (contentDTO.getFlags() != null) {
				roomViewHolder.linFlag.setVisibility(View.VISIBLE);
				for (int i = 0; i < contentDTO.getFlags().size(); i++) {
					String text = contentDTO.getFlags().get(i);
					TagConfig tagConfig = new TagConfig(Type.TEXT);
					tagConfig.setText(text);
					// Tags alternate colours by index, starting with orange. Flags [A, B, C] get
					// orange, blue and orange. Each tag has a right margin of 30.
					if (i%2==0){
						tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_orange));
						tagConfig.setTextColor(mContext.getColor(R.color.order_right_orange));
					}else {
						tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_blue));
						tagConfig.setTextColor(mContext.getColor(R.color.order_right_blue));
					}
					tagConfig.setMarginRight(30);
					roomViewHolder.tagFlag.addTag(tagConfig);
				}
			} else {
				roomViewHolder.linFlag.setVisibility(View.GONE);
			}

			// Set again on every bind so it acts on this row's record; it flips the check flag to
			// follow the CheckBox's own toggle.
			roomViewHolder.cbLinkman.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (contentDTO.isCheck()) {
						contentDTO.setCheck(false);
					} else {
						contentDTO.setCheck(true);
					}
				}
			});
			// Reports the position captured when this row was bound.
			roomViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onclickMessageSystem.OnClick(position);
				}
			});

		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		if (informBeanList != null) {
			return informBeanList.size();
		} else {
			return 0;
		}
	}

	public class RoomViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout	mLinItem;
		private LinearLayout	linFlag;
		/**
		 * The item's layout params as inflated, read before any bind replaces them.
		 */
		private ViewGroup.LayoutParams mDefaultItemParams;
		private ImageView ivLinkman_head;
		private TextView tvUserHead;
		private TextView tvLinkman_name;
		private TextView tvHospitalName;
		private TextView tvLinkmanPrincipal;
		private TextView tvLinkman_position;
		private TextView tvLinkman_dept;
		private TextView tvLinkmanTime;

		private TagTextView tagFlag;

		private CheckBox cbLinkman;

		public RoomViewHolder(@NonNull View itemView) {
			super(itemView);

			mLinItem = itemView.findViewById(R.id.lin_item);
			mDefaultItemParams = mLinItem.getLayoutParams();
			linFlag = itemView.findViewById(R.id.lin_flag);

			ivLinkman_head = itemView.findViewById(R.id.iv_linkman_head);

			tvUserHead = itemView.findViewById(R.id.tv_user_head);

			tvLinkman_name = itemView.findViewById(R.id.tv_linkman_name);

			tvHospitalName = itemView.findViewById(R.id.tv_hospital_name);

			tvLinkmanPrincipal = itemView.findViewById(R.id.tv_linkman_principal);

			tvLinkman_position = itemView.findViewById(R.id.tv_linkman_position);

			tvLinkman_dept = itemView.findViewById(R.id.tv_linkman_dept);

			tvLinkmanTime = itemView.findViewById(R.id.tv_linkman_time);

			tagFlag = itemView.findViewById(R.id.tag_flag);

			cbLinkman = itemView.findViewById(R.id.cb_linkman);

		}
	}



	//点击事件
	RelevanceLinkListManAdapter.OnclickMessageSystem onclickMessageSystem;

	/**
	 * Holds one tap receiver; calling again replaces it.
	 */
	public void setMessageListener(RelevanceLinkListManAdapter.OnclickMessageSystem listener) {
		onclickMessageSystem = listener;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);
	}
}
