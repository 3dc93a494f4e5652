/*
 * Shows a list of grade or flag options as tappable rows and highlights the ones whose choose flag
 * is set. Only the title is shown, and the choose flag alone decides the row's background and text
 * colour on every bind. A tap reports the row position to the listener from setMessageListener.
 * Changing the highlight is left to the caller, who updates the flags and calls setData.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.GradeFlagVo;

import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter {

	private Context mContext;

	List<GradeFlagVo> informBeanList;

	public TypeListAdapter(List<GradeFlagVo> informBeanList, Context context) {
		mContext = context;
		this.informBeanList = informBeanList;
	}

	/**
	 * Swaps in the list reference and redraws every row, so the caller can reapply highlights
	 * after changing choose flags.
	 */
	public void setData(List<GradeFlagVo> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_grade_customer_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {

			GradeFlagVo gradeFlagVo = informBeanList.get(position);

			roomViewHolder.tvGradeTitle.setText(gradeFlagVo.getTitle());

			// A chosen row gets a white background and button_end text; any other row gets fafafa
			// and ebei333. Both branches set both colours, so a reused view never keeps the other
			// state.
			if (gradeFlagVo.isIschoose()) {
				roomViewHolder.mLinItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
				roomViewHolder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.button_end));
			}else {
				roomViewHolder.mLinItem.setBackgroundColor(mContext.getResources().getColor(R.color.fafafa));
				roomViewHolder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.ebei333));
			}

			// Sends the position captured at bind time to the registered listener.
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
		// A null list counts as empty.
		if (informBeanList != null) {
			return informBeanList.size();
		} else {
			return 0;
		}
	}

	public class RoomViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout	mLinItem;
		private TextView tvGradeTitle;


		public RoomViewHolder(@NonNull View itemView) {
			super(itemView);

			mLinItem = itemView.findViewById(R.id.lin_item);

			tvGradeTitle = itemView.findViewById(R.id.tv_grade_title);

		}
	}

	//点击事件
	TypeListAdapter.OnclickMessageSystem onclickMessageSystem;

	public void setMessageListener(TypeListAdapter.OnclickMessageSystem listener) {
		onclickMessageSystem = listener;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);
	}
}
