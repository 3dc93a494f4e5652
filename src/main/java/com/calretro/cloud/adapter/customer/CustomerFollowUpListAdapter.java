/*
 * Renders follow-up records as a vertical timeline of rows from item_customer_followup_recycle.
 * The constructor records the current date as text once. Each bind compares a record's date part
 * against it and shows 今天 ('today') in place of a matching date. Binding also hides the connector
 * line above the first row and below the last, adjusts the last row's card margins, and fills
 * author, type, content and location. It also builds a nested four-column image grid per row. Row
 * taps and image taps go to the OnclickMessageSystem set through setMessageListener, which must be
 * registered before the user can tap.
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
import com.calretro.cloud.model.customer.ResultCustomerDetailsBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerFollowUpListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<ResultCustomerDetailsBean.ContentDTO.FollowsDTO> informBeanList = null;

    public CustomerFollowUpListAdapter(List<ResultCustomerDetailsBean.ContentDTO.FollowsDTO> informBeanList, Context context) {
        mContext = context;
        this.informBeanList = informBeanList;
        java.util.Calendar calendar= Calendar.getInstance();//获得Calendar
        // Calendar.MONTH is zero-based, hence the +1. No field is zero-padded, so single-digit
        // months and days stay one digit, and only addTime dates written the same way compare
        // equal.
        timeNow=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);//年、月、日均获取出来
    }
    /**
     * Field initializers run before the constructor body, so the constructor's date text replaces
     * this empty value. It is computed once and not refreshed while the adapter lives.
     */
    String timeNow="";

    public void setData(List<ResultCustomerDetailsBean.ContentDTO.FollowsDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_followup_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder holder2 = (RoomViewHolder) holder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Both connector lines are made visible first, because a recycled holder may have had
            // one hidden for an earlier first or last position.
            holder2.tvTopLine1.setVisibility(View.VISIBLE);
            holder2.tvBottomLine2.setVisibility(View.VISIBLE);

            if (position == 0) {
                holder2.tvTopLine1.setVisibility(View.INVISIBLE);
            }
            // With a single record, position 0 is also the last, so both lines end up hidden.
            if (position == informBeanList.size() - 1) {
                holder2.tvBottomLine2.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins( DensityUtil.dpToPx2(mContext, 10),0,DensityUtil.dpToPx2(mContext, 15),DensityUtil.dpToPx2(mContext, 10));
                holder2.relRight.setLayoutParams(params);
            } else {
                // Restores the layout params captured when the holder was created, undoing the
                // last-row margins if this holder last showed the final record.
                holder2.relRight.setLayoutParams(holder2.relRightParams);
            }

            ResultCustomerDetailsBean.ContentDTO.FollowsDTO informBean = informBeanList.get(position);
            holder2.relRight.setBackground(mContext.getResources().getDrawable(R.drawable.fafafa_shape_r4));
            // Every row gets the same 15-unit left margin on its outer container, set again on
            // each bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dpToPx2(mContext, 15), 0, 0, 0);
            holder2.mLinItem.setLayoutParams(params);
            ArrayList<String> imageList = informBean.getImageUrls();
            holder2.tvFollowUpName.setText(informBean.getAddName());
            holder2.tvFollowUpWay.setText(informBean.getTypeName());
            holder2.tvFollowUpContent.setText(informBean.getContent());

            if (TextUtils.isEmpty(informBean.getSignLocation())) {
                holder2.linAddress.setVisibility(View.GONE);
            } else {
                holder2.linAddress.setVisibility(View.VISIBLE);
                holder2.tvFollowUpAddress.setText(informBean.getSignLocation());
            }


            String s = informBean.getAddTime();
            if (!TextUtils.isEmpty(s)) {
                //s存在空格，执行
                if (s.contains(" ")) {
                    holder2.tvYymmdd.setVisibility(View.VISIBLE);
                    // split[0] is the date part and split[1] the time part. With "D T", D is
                    // compared to timeNow and T goes to the time view.
                    String[] split = s.split(" ");
                    if (split[0].equals(timeNow)){
                        holder2.tvYymmdd.setText("今天");
                    }else {
                        holder2.tvYymmdd.setText(split[0]);
                    }

                    holder2.tvHhmmss.setText(split[1]);
                } else {
                //s不存在空格执行
                    holder2.tvYymmdd.setVisibility(View.GONE);
                    holder2.tvHhmmss.setText(s);
                }
            } else {
                // A null or empty time clears both text views.
                holder2.tvYymmdd.setText("");
                holder2.tvHhmmss.setText("");
            }

            // Reset to visible first, so a recycled holder that was hidden for a record without
            // images shows the grid again.
            holder2.rvItemImage.setVisibility(View.VISIBLE);
            if (imageList != null) {
                // A new ImageAdapter is created on each bind. RecyclerUtil.getRecyclerGridNoScroll
                // is given four columns and returns the view that the adapter is set on.
                ImageAdapter imageAdapter = new ImageAdapter(imageList, mContext);
                RecyclerUtil.getRecyclerGridNoScroll(holder2.rvItemImage, 4,mContext).setAdapter(imageAdapter);
                imageAdapter.setMessageListener(new ImageAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position_image) {
                        // Forwards both the outer row position and the tapped image index, so the
                        // listener can locate the image within that record's list.
                        onclickMessageSystem.OnClickUrl(position,position_image);
                    }
                });
            } else {
                holder2.rvItemImage.setVisibility(View.GONE);
            }
            holder2.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private RecyclerView rvItemImage;
        private RelativeLayout relRight;
        private ViewGroup.LayoutParams relRightParams;
        private TextView  tvHhmmss, tvFollowUpName,tvYymmdd, tvFollowUpWay, tvFollowUpContent, tvFollowUpAddress;
        private LinearLayout linAddress;
        private View tvTopLine1,tvBottomLine2;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            rvItemImage = itemView.findViewById(R.id.rv_item_image);
            relRight = itemView.findViewById(R.id.rel_right);
            // Keeps the inflated layout params so onBindViewHolder can put them back on rows that
            // are not last.
            relRightParams = relRight.getLayoutParams();
            tvTopLine1 = itemView.findViewById(R.id.tvTopLine1);
            tvBottomLine2 = itemView.findViewById(R.id.tvBottomLine2);
            tvYymmdd = itemView.findViewById(R.id.tv_yymmdd);
            tvHhmmss = itemView.findViewById(R.id.tv_hhmmss);
            tvFollowUpName = itemView.findViewById(R.id.tv_follow_up_name);
            tvFollowUpWay = itemView.findViewById(R.id.tv_follow_up_way);
            tvFollowUpContent = itemView.findViewById(R.id.tv_follow_up_content);
            tvFollowUpAddress = itemView.findViewById(R.id.tv_follow_up_address);
            linAddress = itemView.findViewById(R.id.lin_address);
        }

    }

    /**
     * OnClick receives a row position; OnClickUrl receives a row position plus an image index
     * within that row's image list.
     */
    public interface OnclickMessageSystem {
        public void OnClick(int position);
        public void OnClickUrl(int position,int position_image);
    }

    OnclickMessageSystem onclickMessageSystem;


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
