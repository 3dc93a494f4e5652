/*
 * Shows grade titles as rows, drawing the chosen entry with a white background and button_end text
 * and the others with a fafafa background and ebei333 text. Callers pass a list of GradeFlagVo,
 * replace it with setData, and must register an OnclickMessageSystem with setMessageListener
 * before the first tap, because each row's click handler calls that listener directly with the row
 * position. The adapter only reads each item's ischoose flag, so the highlight moves only after
 * those flags change and the adapter is notified.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.GradeFlagVo;

import java.util.List;

public class GradeListAdapter extends RecyclerView.Adapter {
    List<GradeFlagVo> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

	public GradeListAdapter(List<GradeFlagVo> informBeanList, Context context) {
		this.mContext = context;
		this.informBeanList = informBeanList;
	}

	public void setData(List<GradeFlagVo> informBeanList) {
		this.informBeanList = informBeanList;
		// Only the reference is replaced, not copied. notifyDataSetChanged rebinds every visible
		// row, so the positions captured by the click handlers stay current.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_grade_customer_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		RoomViewHolder viewholder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			GradeFlagVo gradeFlagVo = informBeanList.get(position);
			viewholder.tvGradeTitle.setText(gradeFlagVo.getTitle());
			// Both branches set the background and the text colour, so a recycled row never keeps
			// the colours of the item it showed before.
			if (gradeFlagVo.isIschoose()) {
				viewholder.mLinItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
				viewholder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.button_end));
			} else {
				viewholder.mLinItem.setBackgroundColor(mContext.getResources().getColor(R.color.fafafa));
				viewholder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.ebei333));
			}
			// The handler keeps the position this row had when it was bound and passes it to the
			// listener unchanged.
			viewholder.mLinItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onclickMessageSystem.OnClick(position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows, so onBindViewHolder is never called for it.
		if (informBeanList != null) {
			return informBeanList.size();
		}
		return 0;
	}

	public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
		this.onclickMessageSystem = onclickMessageSystem;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);

	}

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLinItem;

        private TextView tvGradeTitle;
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            tvGradeTitle = (TextView) itemView.findViewById(R.id.tv_grade_title);
        }
    }


}
