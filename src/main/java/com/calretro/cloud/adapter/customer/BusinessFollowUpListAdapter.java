/*
 * Binds follow-up records as a vertical timeline. Each row shows the author, the follow-up type,
 * the content, an optional location, a date and time label and a nested grid of images. Connector
 * lines are hidden at the top of the first row and the bottom of the last, and the last row also
 * gets a bottom margin. A tap on a row reports its position through OnClick, and a tap on an image
 * reports both the row and the image position through OnClickUrl. Today's date string is computed
 * once in the constructor and compared with each record's date to show "今天".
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
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.Calendar;
import java.util.List;

public class BusinessFollowUpListAdapter extends RecyclerView.Adapter {

    List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerFollowListQueryVOListDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Set once per adapter, so a list kept open past midnight still compares against the
     * construction day.
     */
    String timeNow = "";

    public BusinessFollowUpListAdapter(List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerFollowListQueryVOListDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH 从 0 开始
        timeNow = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    public void setData(List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerFollowListQueryVOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_customer_followup_recycle, parent, false);
        return new RoomViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final RoomViewHolder holder = (RoomViewHolder) holder1;
        if (informBeanList != null && informBeanList.size() > 0) {
            // INVISIBLE rather than GONE keeps the line's space, so the first row lines up with
            // the rest.
            if (position == 0) {
                holder.tvTopLine1.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTopLine1.setVisibility(View.VISIBLE);
            }
            // The last row's right block gets 10dp left, 0 top, 15dp right and 10dp bottom
            // margins; other rows restore the params captured at holder creation, since holders
            // are recycled. A single-row list hides both connector lines.
            if (position == informBeanList.size() - 1) {// 展示跟进记录最后一条
                holder.tvBottomLine2.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 10), 0,
                        DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                holder.relRight.setLayoutParams(layoutParams);
            } else {
                holder.tvBottomLine2.setVisibility(View.VISIBLE);
                holder.relRight.setLayoutParams(holder.relRightParams);
            }
            ResultBusinessDetailsBean.ContentDTO.ContactPartnerFollowListQueryVOListDTO dto = informBeanList.get(position);
            // The background is set again on every bind.
            holder.relRight.setBackground(mContext.getResources().getDrawable(R.drawable.fafafa_shape_r4));
            List<String> imageUrls = dto.getImageUrls();

            holder.tvFollowUpName.setText(dto.getAddName());
            holder.tvFollowUpWay.setText(dto.getTypeName());
            holder.tvFollowUpContent.setText(dto.getContent());

            // An empty or null location hides its whole line, so a recycled row never shows a
            // stale address.
            if (TextUtils.isEmpty(dto.getSignLocation())) {
                holder.linAddress.setVisibility(View.GONE);
            } else {
                holder.linAddress.setVisibility(View.VISIBLE);
                holder.tvFollowUpAddress.setText(dto.getSignLocation());
            }

            // 截取时间
            String addTime = dto.getAddTime();
            // Given a date part, a space and a time part, the date label shows the date part, or
            // "今天" when it equals timeNow, and the time label shows the second piece. Without a
            // space the date label is hidden and the whole string becomes the time. A null or
            // empty addTime leaves both labels as the holder last had them.
            if (!TextUtils.isEmpty(addTime)) {
                if (addTime.contains(" ")) {
                    String[] arr = addTime.split(" ");
                    if (arr[0].equals(timeNow)) {
                        holder.tvYymmdd.setText("今天");
                    } else {
                        holder.tvYymmdd.setText(arr[0]);
                    }
                    holder.tvYymmdd.setVisibility(View.VISIBLE);
                    holder.tvHhmmss.setText(arr[1]);
                } else {
                    holder.tvYymmdd.setVisibility(View.GONE);
                    holder.tvHhmmss.setText(addTime);
                }
            }

            // A non-null list, even an empty one, shows the grid. A new ImageAdapter and a
            // four-column grid are set up on every bind.
            if (imageUrls != null) {
                holder.rvItemImage.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(imageUrls, mContext);
                RecyclerUtil.getRecyclerGridNoScroll(holder.rvItemImage, 4, mContext).setAdapter(imageAdapter);
                imageAdapter.setMessageListener(new ImageAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int posistion) {
                        // Passes the outer row position captured at bind time together with the
                        // tapped image's position inside the grid.
                        onclickMessageSystem.OnClickUrl(position, posistion);
                    }
                });
            } else {
                holder.rvItemImage.setVisibility(View.GONE);
            }
            // Set anew each bind and captures this bind's position; the listener must be set
            // before any tap, as it is called without a check.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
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
        }
        return 0;
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;

        private TextView tvYymmdd;
        private TextView tvHhmmss;
        private TextView tvFollowUpName;
        private TextView tvFollowUpWay;
        private TextView tvFollowUpContent;
        private RecyclerView rvItemImage;
        private RelativeLayout relRight;
        /**
         * The right block's params from inflation, restored on every row but the last.
         */
        private ViewGroup.LayoutParams relRightParams;
        private View tvTopLine1;
        private View tvBottomLine2;
        private TextView tvFollowUpAddress;
        private LinearLayout linAddress;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = (LinearLayout) itemView.findViewById(R.id.lin_item);
            rvItemImage = (RecyclerView) itemView.findViewById(R.id.rv_item_image);
            relRight = (RelativeLayout) itemView.findViewById(R.id.rel_right);
            relRightParams = relRight.getLayoutParams();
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

    /**
     * OnClick gets the row position; OnClickUrl gets the row position and the image position
     * within that row.
     */
    public interface OnclickMessageSystem {
        void OnClick(int posistion);

        void OnClickUrl(int posistionFather, int posistion);
    }


    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
