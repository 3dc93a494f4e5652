/*
 * Turns a list of customer business records into checkable rows that show the director, business
 * name, customer, expected transaction time, amount, stage and win rate. The list comes in through
 * the constructor or setData, and setData can also pass a from tag that hides the row checkbox.
 * Checkbox state is kept on each record's check flag, not only in the view, so the caller's list
 * reflects what the user ticked. A tap on a row reports its position to the listener registered
 * with setMessageListener, which must be set before rows can be tapped.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.ui.CompletedView;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class RelevanceBusinessListAdapter extends RecyclerView.Adapter {

	private Context mContext;

	List<ResultCustomerBusinessListBean.ContentDTO> informBeanList;

	/**
	 * Context tag given to setData. The value "contract" hides the row checkbox; it stays null
	 * when only the constructor has supplied data.
	 */
	String from;

	public RelevanceBusinessListAdapter(List<ResultCustomerBusinessListBean.ContentDTO> informBeanList, Context context) {
		mContext = context;
		this.informBeanList = informBeanList;
	}

	/**
	 * Keeps the given list reference rather than a copy and redraws every row, so check flags
	 * toggled later are written into the caller's own list objects.
	 */
	public void setData(List<ResultCustomerBusinessListBean.ContentDTO> informBeanList, String from) {
		this.informBeanList = informBeanList;
		this.from = from;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_list_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
		// getItemCount returns 0 for a null list, so this guard only skips work that should not
		// arise.
		if (informBeanList != null && informBeanList.size() > 0) {
			// The first row gets 15dp left and right margins and 10dp top and bottom margins.
			// Every other row gets back the params captured when its holder was created, because a
			// holder that once showed row 0 can be reused for a later row.
			if (position == 0) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
				roomViewHolder.mLinItem.setLayoutParams(layoutParams);
			} else {
				roomViewHolder.mLinItem.setLayoutParams(roomViewHolder.mDefaultParams);
			}
			ResultCustomerBusinessListBean.ContentDTO contentDTO = informBeanList.get(position);

			// Only the exact value "contract" hides the checkbox; any other value or null leaves
			// its visibility as it is.
			if (from != null) {
				if (from.equals("contract")) {
					roomViewHolder.cbBusiness.setVisibility(View.GONE);
				}
			}

			roomViewHolder.tvBusinessPrincipal.setText(contentDTO.getDirectorName());
			roomViewHolder.tvBusinessName.setText(contentDTO.getBusinessName());
			roomViewHolder.tvBusinessHospital.setText(contentDTO.getCustomerName());
			roomViewHolder.tvBusinessDealtime.setText(contentDTO.getExpectedTransactionTime());
			// A null amount shows "-". Otherwise the amount's text gets a yuan sign, so an amount
			// printing as 1500 shows "¥1500".
			roomViewHolder.tvBusinessPrice.setText(contentDTO.getBusinessAmount() == null ? "-" : "¥" + contentDTO.getBusinessAmount().toString());
			roomViewHolder.tvBusinessStage.setText(contentDTO.getStepName());

			roomViewHolder.tasksView.setProgress(contentDTO.getWinRate());

			// The win rate picks one of five text colours and badge backgrounds: 0, 1–25, 26–50,
			// 51–75 and 76–100. For example, 40 fails the first two tests and matches 25 < 40 <=
			// 50, so it gets #FBB200 with the rate50 shape. A rate below 0 or above 100 matches no
			// branch and leaves the colour and background as they were.
			int rate = contentDTO.getWinRate();
			if (rate == 0) {
				roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#666666"));
				roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate0_shape_r2));
			} else if(0<rate && rate<=25) {
				roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#F8760E"));
				roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate25_shape_r2));
			} else if (25 < rate && rate <= 50) {
				roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#FBB200"));
				roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate50_shape_r2));
			}else if (50 < rate && rate <= 75) {
				roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#37B71D"));
				roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate75_shape_r2));
			}else if (75 < rate && rate <= 100) {
				roomViewHolder.tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
				roomViewHolder.tvWinRate.setBackground(mContext.getResources().getDrawable(R.drawable.business_rate100_shape_r2));
			}


			// A record marked selected is always shown checked. Its check flag is also set, so a
			// later tap on the checkbox unticks it rather than reading it as unticked. An
			// unselected record simply mirrors its check flag.
			if (contentDTO.isSelected()) {
				roomViewHolder.cbBusiness.setChecked(true);
				contentDTO.setCheck(true);
			}else {
				if (contentDTO.isCheck()) {
					roomViewHolder.cbBusiness.setChecked(true);
				} else {
					roomViewHolder.cbBusiness.setChecked(false);
				}
			}


			// The listener is set again on every bind so that it captures this row's record. A tap
			// flips the record's check flag to match the CheckBox's own toggle.
			roomViewHolder.cbBusiness.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (contentDTO.isCheck()) {
						contentDTO.setCheck(false);
					} else {
						contentDTO.setCheck(true);
					}
				}
			});
			// Passes the adapter position captured at bind time. setData redraws every row, so
			// this stays in step after the list is replaced.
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
		// A null list is treated as empty.
		if (informBeanList != null) {
			return informBeanList.size();
		} else {
			return 0;
		}
	}

	public class RoomViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout	mLinItem;
		private CompletedView tasksView;
		private TextView tvBusinessName;
		private TextView tvBusinessHospital;
		private TextView tvBusinessPrincipal;
		private TextView tvBusinessDealtime;
		private TextView tvBusinessPrice;
		private TextView tvBusinessStage;

		private CheckBox cbBusiness;

		private TextView tvWinRate;

		/**
		 * Layout params as inflated from the item layout, read before any bind changes them; rows
		 * other than the first are reset to these.
		 */
		private ViewGroup.LayoutParams mDefaultParams;

		public RoomViewHolder(@NonNull View itemView) {
			super(itemView);

			mLinItem = itemView.findViewById(R.id.lin_item);
			mDefaultParams = mLinItem.getLayoutParams();

			tasksView = itemView.findViewById(R.id.tasks_view);
			tasksView = itemView.findViewById(R.id.tasks_view);

			tvBusinessName = itemView.findViewById(R.id.tv_business_name);

			tvBusinessHospital = itemView.findViewById(R.id.tv_business_hospital);

			tvBusinessPrincipal = itemView.findViewById(R.id.tv_business_principal);

			tvBusinessDealtime = itemView.findViewById(R.id.tv_business_dealtime);

			tvBusinessPrice = itemView.findViewById(R.id.tv_business_price);

			tvBusinessStage = itemView.findViewById(R.id.tv_business_stage);

			cbBusiness = itemView.findViewById(R.id.cb_business);

			tvWinRate = itemView.findViewById(R.id.tv_win_rate);

		}
	}



	//点击事件
	RelevanceBusinessListAdapter.OnclickMessageSystem onclickMessageSystem;

	/**
	 * Stores the single receiver for row taps; a second call replaces the first.
	 */
	public void setMessageListener(RelevanceBusinessListAdapter.OnclickMessageSystem listener) {
		onclickMessageSystem = listener;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);
	}
}
