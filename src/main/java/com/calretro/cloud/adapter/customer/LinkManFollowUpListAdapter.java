/*
 * Renders follow-up records (FollowsDTO) as a timeline whose connector lines are hidden above the
 * first row and below the last. Each row shows who added the record, its type and content, an
 * optional sign location, a date and time column, and an optional nested image list. Today's date
 * is formatted once in the constructor and compared with each record's date part, so records from
 * that day show 今天 ("today") instead of a date. Row taps and image taps go to the
 * OnclickMessageSystem set with setMessageListener; image taps are reported as a pair of row
 * position and image index, and the listener must be set before the first tap.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.adapter.ImageAdapter;
import com.calretro.cloud.model.customer.ResultCustomerPersonDetailBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.Calendar;
import java.util.List;

public class LinkManFollowUpListAdapter extends RecyclerView.Adapter {
    List<ResultCustomerPersonDetailBean.ContentDTO.FollowsDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
	/**
	 * The constructor builds this as year-month-day without zero padding. It stays fixed at the
	 * day the adapter was created and only matches addTime dates written in the same unpadded
	 * form.
	 */
	String timeNow="";
    private Context mContext;

	public LinkManFollowUpListAdapter(List<ResultCustomerPersonDetailBean.ContentDTO.FollowsDTO> informBeanList, Context context) {
		this.mContext = context;
		this.informBeanList = informBeanList;
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based
		timeNow=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
	}

	public void setData(List<ResultCustomerPersonDetailBean.ContentDTO.FollowsDTO> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_followup_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		RoomViewHolder viewholder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			// The first row hides its upper connector and the last row hides its lower one, so
			// with a single item both connectors are hidden.
			if(position==0){
				viewholder.tvTopLine1.setVisibility(View.INVISIBLE);
			}else{
				viewholder.tvTopLine1.setVisibility(View.VISIBLE);
			}
			if(position==(informBeanList.size()-1)){
				viewholder.tvBottomLine2.setVisibility(View.INVISIBLE);
				// The last row's right block gets new layout params: margins of 10dp on the left,
				// 15dp on the right and 10dp at the bottom, converted to pixels by DensityUtil,
				// with no top margin.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(DensityUtil.dpToPx2(mContext,10f),0,DensityUtil.dpToPx2(mContext,15f),DensityUtil.dpToPx2(mContext,10f));
				viewholder.relRight.setLayoutParams(layoutParams);
			}else{
				viewholder.tvBottomLine2.setVisibility(View.VISIBLE);
			}
			ResultCustomerPersonDetailBean.ContentDTO.FollowsDTO followsDTO = informBeanList.get(position);
			viewholder.relRight.setBackground(mContext.getResources().getDrawable(R.drawable.fafafa_shape_r4));
			List<String> imageUrls = followsDTO.getImageUrls();
			viewholder.tvFollowUpName.setText(followsDTO.getAddName());
			viewholder.tvFollowUpWay.setText(followsDTO.getTypeName());
			viewholder.tvFollowUpContent.setText(followsDTO.getContent());

			// An empty or null signLocation hides the whole address line instead of showing blank
			// text.
			if(TextUtils.isEmpty(followsDTO.getSignLocation())){
				viewholder.linAddress.setVisibility(View.GONE);
			}else{
				viewholder.linAddress.setVisibility(View.VISIBLE);
				viewholder.tvFollowUpAddress.setText(followsDTO.getSignLocation());
			}
			String addTime = followsDTO.getAddTime();
			// date and time parts are separated by a space
			if(!TextUtils.isEmpty(addTime)){
				if(addTime.contains(" ")){
					// split[0] is the date that is compared with timeNow, and split[1] is shown as
					// the time. Any further space-separated parts are ignored.
					String[] split = addTime.split(" ");
					viewholder.tvYymmdd.setVisibility(View.VISIBLE);
					if(split[0].equals(timeNow)){
						viewholder.tvYymmdd.setText("今天");
					}else{
						viewholder.tvYymmdd.setText(split[0]);
					}
					viewholder.tvHhmmss.setText(split[1]);
				}else{
					viewholder.tvYymmdd.setVisibility(View.GONE);
					viewholder.tvHhmmss.setText(addTime);
				}

			}
			// A new ImageAdapter is built on each bind, and a null image list hides the nested
			// list entirely.
			if(imageUrls!=null){
				viewholder.rvItemImage.setVisibility(View.VISIBLE);
				ImageAdapter imageAdapter = new ImageAdapter(imageUrls, mContext);
				RecyclerUtil.getRecyclerGridNoScroll(viewholder.rvItemImage,4,mContext).setAdapter(imageAdapter);
				imageAdapter.setMessageListener(new ImageAdapter.OnclickMessageSystem() {
					@Override
					public void OnClick(int positionImage) {
						// Pairs this record's position with the tapped image index. For example,
						// the second image of the first record reports (0, 1).
						onclickMessageSystem.OnClickUrl(position,positionImage);
					}
				});
			}else{
				viewholder.rvItemImage.setVisibility(View.GONE);
			}

			// The row tap reports the position captured at bind time. setData's
			// notifyDataSetChanged rebinds the rows, so these positions stay current.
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
		void OnClickUrl(int position,int urlpositon);

	}

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLinItem;

        private RecyclerView rvItemImage;
        private RelativeLayout relRight;
        private View tvTopLine1;
        private View tvBottomLine2;
        private TextView tvYymmdd;
        private TextView tvHhmmss;
        private TextView tvFollowUpName;
        private TextView tvFollowUpWay;
        private TextView tvFollowUpContent;
        private TextView tvFollowUpAddress;
        private LinearLayout linAddress;

        public RoomViewHolder(View itemView) {
            super(itemView);
			mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
			rvItemImage = (RecyclerView) itemView.findViewById(R.id.rv_item_image);
			relRight = (RelativeLayout) itemView.findViewById(R.id.rel_right);
			tvTopLine1 = itemView.findViewById(R.id.tvTopLine1);
			tvBottomLine2 = itemView.findViewById(R.id.tvBottomLine2);
			tvYymmdd = (TextView) itemView.findViewById(R.id.tv_yymmdd);
			tvHhmmss = (TextView) itemView.findViewById(R.id.tv_hhmmss);
			tvFollowUpName = (TextView) itemView.findViewById(R.id.tv_follow_up_name);
			tvFollowUpWay = (TextView) itemView.findViewById(R.id.tv_follow_up_way);
			tvFollowUpContent = (TextView) itemView.findViewById(R.id.tv_follow_up_content);
			tvFollowUpAddress = (TextView) itemView.findViewById(R.id.tv_follow_up_address);
			linAddress = (LinearLayout) itemView.findViewById(R.id.lin_address);
        }
    }


}
