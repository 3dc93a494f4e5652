/*
 * Binds equipment records into editable list rows showing an image, customer, dealer, office,
 * name, brand, status label, specification, purchase time, price and estimated replacement time.
 * The list is kept by reference and swapped through setData, which triggers a full rebind; a null
 * list gives zero rows. onBindViewHolder gives the first row special margins and restores the
 * saved default params on recycled holders at other positions. A tap on the row goes to OnClick
 * and a tap on the delete icon goes to OnClickDelete, both with the bound position. The listener
 * set through setMessageListener must be present before either tap.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultDeviceListBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter{
    private Context mContext;
    List<ResultDeviceListBean.ContentDTO.DataDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    public DeviceListAdapter(List<ResultDeviceListBean.ContentDTO.DataDTO> List, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = List;
    }


    /**
     * Calls notifyDataSetChanged, so every visible row is rebound rather than only the changed
     * items.
     */
    public void setData( List<ResultDeviceListBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
         notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View messageItemChildView = LayoutInflater.from(mContext).inflate(R.layout.item_use_device, viewGroup, false);
        RoomViewHolder holder = new RoomViewHolder(messageItemChildView);
        return holder;
    }


    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLinItem;
        private ImageView ivDevice;
        private TextView tvDepartmentName;
        private TextView tvDealerName;
        private TextView tvOrgName;
        private TextView tvDeviceName;
        private TextView tvDeviceBrand;
        private TextView tvDeviceUse;
        private TextView tvDeviceSku;
        private TextView tvDeviceAmout;
        private TextView tvDevicePrice;
        private TextView tvDeviceChangeTime;
        private ImageView ivDelete;
        private ViewGroup.LayoutParams mDefaultParams;
        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem =(LinearLayout) itemView.findViewById(R.id.lin_item);
            ivDevice =(ImageView) itemView.findViewById(R.id.iv_device);
            tvDepartmentName =(TextView) itemView.findViewById(R.id.tv_department_name);
            tvDealerName =(TextView) itemView.findViewById(R.id.tv_dealer_name);
            tvOrgName =(TextView) itemView.findViewById(R.id.tv_org_name);
            tvDeviceName =(TextView) itemView.findViewById(R.id.tv_device_name);
            tvDeviceBrand =(TextView) itemView.findViewById(R.id.tv_device_brand);
            tvDeviceUse =(TextView) itemView.findViewById(R.id.tv_device_use);
            tvDeviceSku =(TextView) itemView.findViewById(R.id.tv_device_sku);
            tvDeviceAmout =(TextView) itemView.findViewById(R.id.tv_device_amout);
            tvDevicePrice =(TextView) itemView.findViewById(R.id.tv_device_price);
            tvDeviceChangeTime =(TextView) itemView.findViewById(R.id.tv_device_change_time);
            ivDelete = (ImageView)itemView.findViewById(R.id.iv_delete);
            // Captured after inflation and before any bind, so it holds the row's original params
            // even after position 0 replaces them.
            mDefaultParams = mLinItem.getLayoutParams();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder myViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            //第一项
            if (position == 0) {
                //第一条的时候设置不同的margin
                LinearLayout.LayoutParams linearParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins of 15 left and right and 10 top and bottom, passed through
                // DensityUtil.dpToPx2, on a new params object that replaces the holder's current
                // one.
                linearParams.setMargins(DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10), DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10));
                myViewHolder.mLinItem.setLayoutParams(linearParams);
            } else if (myViewHolder.mLinItem.getLayoutParams() != myViewHolder.mDefaultParams) {
                myViewHolder.mLinItem.setLayoutParams(myViewHolder.mDefaultParams);
            }
            final ResultDeviceListBean.ContentDTO.DataDTO data = informBeanList.get(position);
            // The image view is shown only for a non-null, non-empty URL string. When the string
            // holds commas, only its first piece is loaded; for example, "first,second" loads
            // "first".
            if (!TextUtils.isEmpty(data.getImgUrls())) {
                myViewHolder.ivDevice.setVisibility(View.VISIBLE);
                if (data.getImgUrls().contains(",")) {
                    String[] strings = data.getImgUrls().split(",");
                    GlideUtils.loadDefault3(myViewHolder.ivDevice,strings[0]);
                }else {
                    GlideUtils.loadDefault3(myViewHolder.ivDevice,data.getImgUrls());
                }
            }else {
                // Hiding the view matters for recycled holders, which may still show an earlier
                // row's image.
                myViewHolder.ivDevice.setVisibility(View.GONE);
            }
            myViewHolder.tvOrgName.setText(data.getCustomerName());
            myViewHolder.tvDealerName.setText(data.getDealer());
            myViewHolder.tvDepartmentName.setText(data.getOfficeName());
            myViewHolder.tvDeviceName.setText(data.getEquipmentName());
            // An empty or null brand hides its view instead of showing a blank label. Visibility
            // is set in both branches to undo a previous bind.
            if (!TextUtils.isEmpty(data.getBrand())) {
                myViewHolder.tvDeviceBrand.setVisibility(View.VISIBLE);
                myViewHolder.tvDeviceBrand.setText(data.getBrand());
            }else {
                myViewHolder.tvDeviceBrand.setVisibility(View.GONE);
            }
            // Status codes 0 to 3 each map to one fixed label.
            switch (data.getStatus()) {
                case 0:
                    myViewHolder.tvDeviceUse.setText("在用");
                    break;
                case 1:
                    myViewHolder.tvDeviceUse.setText("停用");
                    break;
                case 2:
                    myViewHolder.tvDeviceUse.setText("保修");
                    break;
                case 3:
                    myViewHolder.tvDeviceUse.setText("未确定");
                    break;
            }
            myViewHolder.tvDeviceSku.setText(data.getSpecification());
            // tvDeviceAmout shows the purchase time. A null purchase time shows "-", while an
            // empty string is shown as it is.
            myViewHolder.tvDeviceAmout.setText(data.getPurchaseTime()==null ? "-" :data.getPurchaseTime());

            // A non-null price is shown as "¥" followed by its toString form, so a price whose
            // toString is "1200" shows "¥1200". A null price shows "-".
            myViewHolder.tvDevicePrice.setText(data.getPrice() != null ? "¥"+data.getPrice().toString() : "-");
            myViewHolder.tvDeviceChangeTime.setText(data.getEstimatedReplacementTime());

            // Both listeners hold the position from this bind, so the caller gets the same index
            // for opening the row or deleting it.
            myViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });

            myViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClickDelete(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return informBeanList != null ? informBeanList.size() : 0;
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Row taps and delete-icon taps arrive through separate methods with the bound position.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);

        void OnClickDelete(int position);
    }

}
