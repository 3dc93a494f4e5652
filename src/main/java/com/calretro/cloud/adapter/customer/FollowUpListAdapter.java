/*
 * Lists follow-up records in a RecyclerView. Each row shows a type label, the author's avatar and
 * name, the follow-up way, the content, the client, an optional business and sign-in location, the
 * day it was added and a grid of images. The constructor stores the list and records today's date
 * as a string once, and onBindViewHolder compares each record's add time against it. Rows, their
 * delete icon and their images report taps through three callbacks of OnclickMessageSystem,
 * registered with setMessageListener before any tap; image taps arrive through a new ImageAdapter
 * built for each bound row.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.adapter.ImageAdapter;
import com.calretro.cloud.model.customer.ResultFollowUpListBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.Calendar;
import java.util.List;

public class FollowUpListAdapter extends RecyclerView.Adapter{
    List<ResultFollowUpListBean.ContentDTO.DataDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Today's date as year-month-day, filled in once by the constructor and compared with the date
     * part of each record's add time.
     */
    String timeNow="";

    public FollowUpListAdapter( List<ResultFollowUpListBean.ContentDTO.DataDTO> informBeanList,Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. Month and day are not zero padded, so month
        // index 2 and day 5 produce "...-3-5", and only add times written in that same form will
        // match.
        timeNow=""+calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE);
    }

    /**
     * desc  设置消息数据回调
     */
    public void setData(List<ResultFollowUpListBean.ContentDTO.DataDTO> informBeanList){
        // Replaces the list reference without copying it and rebinds all rows.
        this.informBeanList=informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_followup_recycle,viewGroup,false);
        RoomViewHolder viewholder = new RoomViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        // Binding is skipped while the list is null or empty.
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        // Only the first row gets new params, with margins of 15 for the sides and 10 for top and
        // bottom, each passed through DensityUtil.dpToPx2.
        if (position==0){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10), DensityUtil.dpToPx2(mContext,15), DensityUtil.dpToPx2(mContext,10));
            viewHolder.mLinItem.setLayoutParams(lp);
        }else {
            // Other rows get back the params captured from the inflated layout, so a recycled
            // holder that last showed row 0 loses the extra margins.
            viewHolder.mLinItem.setLayoutParams(viewHolder.mDefaultItemParams);
        }

        ResultFollowUpListBean.ContentDTO.DataDTO dataDTO = informBeanList.get(position);

        // Codes "1" to "5" map to fixed labels and any other code clears the label. A null code
        // also clears the label.
        if (dataDTO.getBusinessType()!=null){
            switch (dataDTO.getBusinessType()){
                case "1":
                    viewHolder.tvBusinessType.setText("线索确认");
                    break;
                case "2":
                    viewHolder.tvBusinessType.setText("跟进商机");
                    break;
                case "3":
                    viewHolder.tvBusinessType.setText("跟进合同");
                    break;
                case "4":
                    viewHolder.tvBusinessType.setText("客户关系");
                    break;
                case "5":
                    viewHolder.tvBusinessType.setText("跟进续费");
                    break;
                default:
                    viewHolder.tvBusinessType.setText("");
                    break;
            }
        }else {
            viewHolder.tvBusinessType.setText("");
        }

        // Without an author image URL, the avatar is a text badge built from the author name,
        // which must then be non-null. Names over two characters show their last two, so "ABCD"
        // shows "CD".
        if(TextUtils.isEmpty(dataDTO.getAddByUserImageUrl())){
            viewHolder.tvUserHead.setVisibility(View.VISIBLE);
            viewHolder.ivFollowupHead.setVisibility(View.GONE);
            int number=dataDTO.getAddName().length();
            if (number>2){
                viewHolder.tvUserHead.setText(dataDTO.getAddName().substring(number-2,number));
            }else {
                viewHolder.tvUserHead.setText(dataDTO.getAddName());
            }

        }else {
            // With a URL, the badge is hidden and the URL goes to GlideUtils.loadDefaultCorners
            // after init receives the Context.
            GlideUtils.init(mContext);
            viewHolder.tvUserHead.setVisibility(View.GONE);
            viewHolder.ivFollowupHead.setVisibility(View.VISIBLE);
            GlideUtils.loadDefaultCorners(viewHolder.ivFollowupHead, dataDTO.getAddByUserImageUrl());
        }
        viewHolder.tvFollowUpName.setText(dataDTO.getAddName());
        viewHolder.tvFollowUpWay.setText(dataDTO.getTypeName());
        viewHolder.tvFollowUpContent.setText(dataDTO.getContent());
        viewHolder.tvFollowUpClien.setText(dataDTO.getPartnerOrgName());

        // The business and location blocks are each hidden as a whole when their text is empty, so
        // no empty label remains.
        if (TextUtils.isEmpty(dataDTO.getBusinessOpportunities())){
            viewHolder.linBusiness.setVisibility(View.GONE);
        }else {
            viewHolder.linBusiness.setVisibility(View.VISIBLE);
            viewHolder.tvFollowUpBusiness.setText(dataDTO.getBusinessOpportunities());
        }

        if (TextUtils.isEmpty(dataDTO.getSignLocation())){
            viewHolder.linAddress.setVisibility(View.GONE);
        }else {
            viewHolder.linAddress.setVisibility(View.VISIBLE);
            viewHolder.tvFollowUpAddress.setText(dataDTO.getSignLocation());
        }

        // The add time is read as a date, a space, then more text. Only the part before the first
        // space is shown, or "今天" (today) when that part equals timeNow.
        String info=dataDTO.getAddTime();
        if (!TextUtils.isEmpty(info)){
            if (info.contains(" ")){
                viewHolder.tvFollowUpAddtime.setVisibility(View.VISIBLE);
                String[] dateParts=info.split(" ");
                if (dateParts[0].equals(timeNow)){
                    viewHolder.tvFollowUpAddtime.setText("今天");
                }else {
                    viewHolder.tvFollowUpAddtime.setText(dateParts[0]);
                }
            }else {
                // Without a space, the add time view is hidden, though its text is still set.
                viewHolder.tvFollowUpAddtime.setVisibility(View.GONE);
                viewHolder.tvFollowUpAddtime.setText(info);
            }
        }

        // Visibility is set first so that a recycled holder that hid the grid for an earlier row
        // shows it again when this record has images.
        viewHolder.rvItemImage.setVisibility(View.VISIBLE);
        if (dataDTO==null||dataDTO.getImageUrls()==null){
            // A null image list hides both the grid and the tvImagePerch view.
            viewHolder.rvItemImage.setVisibility(View.GONE);
            viewHolder.tvImagePerch.setVisibility(View.GONE);
        }else {
            List<String> datas = dataDTO.getImageUrls();
            // Each bind builds a new ImageAdapter over this record's URLs and installs it on the
            // grid that RecyclerUtil.getRecyclerGridNoScroll sets up, called here with 4.
            ImageAdapter adapter=new ImageAdapter(datas,mContext);
            RecyclerUtil.getRecyclerGridNoScroll(viewHolder.rvItemImage,4,mContext).setAdapter(adapter);
            //设置点击侦听器
            adapter.setMessageListener(new ImageAdapter.OnclickMessageSystem() {
                @Override
                public void OnClick(int photoPositon) {
                    // Forwards the row position together with the tapped image's index within this
                    // record's image list.
                    onclickMessageSystem.OnClickUrl(position,photoPositon);
                }

            });
        }

        // Taps on the row and on the delete icon both report the bound position, an index into
        // informBeanList, to different callbacks. The listener is called without a null check.
        viewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickMessageSystem.OnClick(position);
            }
        });
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickMessageSystem.Ondelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    //点击侦听器
    public void setMessageListener(OnclickMessageSystem OnclickMessageSystem){
        this.onclickMessageSystem = OnclickMessageSystem;
    }
    /**
     * The three callbacks split taps by target: an image inside a row, the row itself, or its
     * delete icon.
     */
    public interface OnclickMessageSystem{
        //点击事件
        void OnClickUrl(int position,int photoPosition);

        void OnClick(int position);

        void Ondelete(int position);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLinItem;
        /**
         * The row's layout params as inflated, kept so that onBindViewHolder can restore them
         * after the first-row margins have been applied.
         */
        private ViewGroup.LayoutParams mDefaultItemParams;
        private RecyclerView rvItemImage;
        private TextView tvBusinessType;
        private ImageView ivFollowupHead;
        private TextView tvFollowUpName;
        private TextView tvFollowUpWay;
        private TextView tvFollowUpAddtime;
        private TextView tvFollowUpClien;
        private LinearLayout linBusiness;
        private TextView tvFollowUpBusiness;
        private TextView tvFollowUpContent;
        private TextView tvFollowUpAddress;
        private LinearLayout linAddress;
        private TextView tvImagePerch;
        private ImageView ivDelete;
        private TextView tvUserHead;

        /**
         * Looks up all row views once. mDefaultItemParams is read here, right after mLinItem is
         * found and before any bind can replace its params.
         */
        public RoomViewHolder(@NonNull View holderView) {
            super(holderView);
            mLinItem = (RelativeLayout) holderView.findViewById(R.id.lin_item);
            mDefaultItemParams = mLinItem.getLayoutParams();
            rvItemImage = (RecyclerView) holderView.findViewById(R.id.rv_item_image);
            tvBusinessType = (TextView) holderView.findViewById(R.id.tv_business_type);
            ivFollowupHead = (ImageView) holderView.findViewById(R.id.iv_followup_head);
            tvFollowUpName = (TextView) holderView.findViewById(R.id.tv_follow_up_name);
            tvFollowUpWay = (TextView) holderView.findViewById(R.id.tv_follow_up_way);
            tvFollowUpAddtime = (TextView) holderView.findViewById(R.id.tv_follow_up_addtime);
            tvFollowUpClien = (TextView) holderView.findViewById(R.id.tv_follow_up_clien);
            linBusiness = (LinearLayout) holderView.findViewById(R.id.lin_business);
            tvFollowUpBusiness = (TextView) holderView.findViewById(R.id.tv_follow_up_business);
            tvFollowUpContent = (TextView) holderView.findViewById(R.id.tv_follow_up_content);
            tvFollowUpAddress = (TextView) holderView.findViewById(R.id.tv_follow_up_address);
            linAddress = (LinearLayout) holderView.findViewById(R.id.lin_address);
            tvImagePerch = (TextView) holderView.findViewById(R.id.tv_image_perch);
            ivDelete = (ImageView) holderView.findViewById(R.id.iv_delete);
            tvUserHead=holderView.findViewById(R.id.tv_user_head);
        }
    }
}
