/*
 * Lists DictionariesBean.ContentDTO entries, each with a check icon that shows pressed or normal
 * from the entry's ischoose flag and a title tinted to match. Data arrives through the constructor
 * or setData. Taps on the check icon, not on the whole row, are reported by position through the
 * listener set with setMessageListener, and that listener must be registered before the first tap.
 * Selection state lives only in the entries' flags, so the icon changes only after those flags
 * change and the adapter is notified.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.DictionariesBean;

import java.util.List;

public class GradeSecondListAdapter extends RecyclerView.Adapter {
    List<DictionariesBean.ContentDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

	public GradeSecondListAdapter(List<DictionariesBean.ContentDTO> informBeanList, Context context) {
		this.mContext = context;
		this.informBeanList = informBeanList;
	}

	public void setData(List<DictionariesBean.ContentDTO> informBeanList) {
		this.informBeanList = informBeanList;
		// notifyDataSetChanged rebinds every visible row, refreshing both the check icons and the
		// positions captured by the click handlers.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_grade_second_customer_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		RoomViewHolder viewholder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			DictionariesBean.ContentDTO contentDTO = informBeanList.get(position);
			viewholder.tvGradeTitle.setText(contentDTO.getDictName());
			// The icon and the text colour are set in both branches, so a recycled row cannot show
			// a stale check state.
			if (contentDTO.isIschoose()) {
				viewholder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_pressed);
				viewholder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.button_end));
			} else {
				viewholder.ivCheck.setImageResource(R.mipmap.ebei_customer_check_normal);
				viewholder.tvGradeTitle.setTextColor(mContext.getResources().getColor(R.color.ebei333));
			}
			// Only the check icon is clickable. It reports the position captured at bind time.
			viewholder.ivCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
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
        private ImageView ivCheck;

        private TextView tvGradeTitle;
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            tvGradeTitle = (TextView) itemView.findViewById(R.id.tv_grade_title);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }


}
