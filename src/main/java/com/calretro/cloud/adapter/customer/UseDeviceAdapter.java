/*
 * Shows the equipment used by a customer department, one row per device, with a first image,
 * dealer, name, brand, status label, specification, purchase time, quantity, price and expected
 * replacement time. Rows are filled from the list given to the constructor or setData, and only
 * the last row hides its divider. A tap on a row passes its position to the listener from
 * setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentDetailsBean;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class UseDeviceAdapter extends RecyclerView.Adapter {

	private Context mContext;

	List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactSectionEquipmentVOListDTO> informBeanList;

	public UseDeviceAdapter(List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactSectionEquipmentVOListDTO> informBeanList, Context context) {
		mContext = context;
		this.informBeanList = informBeanList;
	}

	/**
	 * Holds the given list reference and redraws all rows.
	 */
	public void setData(List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactSectionEquipmentVOListDTO> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_use_device, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {

			// Only the last row hides its divider view. Every other row shows it.
			if (position == informBeanList.size() - 1) {
				roomViewHolder.view2.setVisibility(View.GONE);
			} else {
				roomViewHolder.view2.setVisibility(View.VISIBLE);
			}

			ResultCustomerDepartmentDetailsBean.ContentDTO.ContactSectionEquipmentVOListDTO equipment = informBeanList.get(position);

			// imgUrls may hold several URLs separated by commas, and only the first is loaded:
			// "a.jpg,b.jpg" splits into ["a.jpg", "b.jpg"] and loads "a.jpg". An empty or null
			// value hides the image view.
			if (!TextUtils.isEmpty(equipment.getImgUrls())) {
				roomViewHolder.ivDevice.setVisibility(View.VISIBLE);
				if (equipment.getImgUrls().contains(",")) {
					String[] split = equipment.getImgUrls().split(",");
					GlideUtils.loadDefault3(roomViewHolder.ivDevice, split[0]);
				} else {
					GlideUtils.loadDefault3(roomViewHolder.ivDevice, equipment.getImgUrls());
				}
			}else {
				roomViewHolder.ivDevice.setVisibility(View.GONE);

			}




			roomViewHolder.tvOrgName.setText(equipment.getDealer());

			roomViewHolder.tvDeviceName.setText(equipment.getEquipmentName());


			roomViewHolder.tvDeviceBrand.setText(equipment.getBrand());

			// Status codes 0 to 3 each map to a fixed label. Any other value matches no case and
			// leaves the label text unchanged.
			switch (equipment.getStatus()) {
				case 0://使用中
					roomViewHolder.tvDeviceUse.setText("在用");
					break;
				case 1://停用
					roomViewHolder.tvDeviceUse.setText("停用");
					break;
				case 2://保修
					roomViewHolder.tvDeviceUse.setText("保修");
					break;
				case 3://未确定
					roomViewHolder.tvDeviceUse.setText("未确定");
					break;
			}

			roomViewHolder.tvDeviceSku.setText(equipment.getSpecification());

			roomViewHolder.tvDeviceHistoryTime.setText(equipment.getPurchaseTime());

			// Joining the count with an empty string makes it text. This keeps the call off the
			// setText overload that takes a resource id.
			roomViewHolder.tvDeviceAmout.setText(equipment.getNum() + "");

			// A null price shows "-". Otherwise the price's text gets a yuan sign, so a price
			// printing as 980 shows "¥980".
			roomViewHolder.tvDevicePrice.setText(equipment.getPrice() == null ? "-" : "¥" + equipment.getPrice().toString());

			roomViewHolder.tvDeviceChangeTime.setText(equipment.getEstimatedReplacementTime());

			// The listener captures this bind's position and forwards it on tap.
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
		// Returns 0 when no list has been set.
		if (informBeanList != null) {
			return informBeanList.size();
		} else {
			return 0;
		}
	}

	public class RoomViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout	mLinItem;
		/**
		 * Divider at the bottom of each row, shown on every row except the last.
		 */
		private View view2;
		private ImageView ivDevice;
		private TextView tvOrgName;
		private TextView tvDeviceName;
		private TextView tvDeviceBrand;
		private TextView tvDeviceUse;
		private TextView tvDeviceSku;
		private TextView tvDeviceHistoryTime;
		private TextView tvDeviceAmout;
		private TextView tvDevicePrice;
		private TextView tvDeviceChangeTime;

		public RoomViewHolder(@NonNull View itemView) {
			super(itemView);

			mLinItem = itemView.findViewById(R.id.lin_item);

			view2 = itemView.findViewById(R.id.view);

			ivDevice = itemView.findViewById(R.id.iv_device);

			tvOrgName = itemView.findViewById(R.id.tv_org_name);

			tvDeviceName = itemView.findViewById(R.id.tv_device_name);

			tvDeviceBrand = itemView.findViewById(R.id.tv_device_brand);

			tvDeviceUse = itemView.findViewById(R.id.tv_device_use);

			tvDeviceSku = itemView.findViewById(R.id.tv_device_sku);

			tvDeviceHistoryTime = itemView.findViewById(R.id.tv_device_history_time);

			tvDeviceAmout = itemView.findViewById(R.id.tv_device_amout);

			tvDevicePrice = itemView.findViewById(R.id.tv_device_price);

			tvDeviceChangeTime = itemView.findViewById(R.id.tv_device_change_time);

		}
	}


	//点击事件
	UseDeviceAdapter.OnclickMessageSystem onclickMessageSystem;

	/**
	 * Stores one tap receiver; a later call replaces it.
	 */
	public void setMessageListener(UseDeviceAdapter.OnclickMessageSystem listener) {
		onclickMessageSystem = listener;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);
	}
}
