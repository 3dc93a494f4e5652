/*
 * Shows business stages as a vertical timeline of cards in a RecyclerView, one card per ContentDTO
 * in informBeanList. onCreateViewHolder inflates item_business_stage_recycle, and RoomViewHolder
 * caches its views along with the card's original layout params. onBindViewHolder sets the
 * connector lines, the first-row margins, the texts and a colour scheme chosen from the item's
 * status and finalStatus. setData swaps the list and rebinds every row, and getItemCount reports
 * zero while the list is null.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessStageBean;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class BusinessStageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list only show after setData or a
     * notify call.
     */
    List<ResultBusinessStageBean.ContentDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;


    /**
     * Keeps the context for inflation and resource lookups; the list may be null, which just
     * yields zero rows.
     */
    public BusinessStageAdapter(List<ResultBusinessStageBean.ContentDTO> list,Context context) {
        mContext = context;
        this.informBeanList = list;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound;
     * passing null leaves the adapter with no rows.
     */
    public void setData(List<ResultBusinessStageBean.ContentDTO> list){
        this.informBeanList = list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the view itself, while the parent still
        // supplies layout params for the card.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_stage_recycle, viewGroup, false);
        return new RoomViewHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns RoomViewHolder.
        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The first card hides the upper connector line and gets new params with 15 dp side
            // margins and 10 dp top and bottom margins, converted by DensityUtil.dpToPx2.
            // INVISIBLE, unlike GONE, keeps the space the line occupies.
            if (i == 0) {
                holder.tvTopLine1.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dpToPx2(mContext, 15),
                        DensityUtil.dpToPx2(mContext, 10),
                        DensityUtil.dpToPx2(mContext, 15),
                        DensityUtil.dpToPx2(mContext, 10));
                holder.mLinItem.setLayoutParams(lp);
            } else {
                holder.tvTopLine1.setVisibility(View.VISIBLE);
                holder.mLinItem.setLayoutParams(holder.defaultLp);
            }
            // The last card hides the lower connector line; with a single item both lines are
            // hidden.
            if (i == informBeanList.size() - 1) {
                holder.tvBottomLine2.setVisibility(View.INVISIBLE);
            } else {
                holder.tvBottomLine2.setVisibility(View.VISIBLE);
            }
            // Reset on every bind because only status 2 with finalStatus 2 shows the reason, so a
            // recycled holder never carries a lost reason over to another stage.
            holder.tvReason.setVisibility(View.GONE);
            ResultBusinessStageBean.ContentDTO informBean = informBeanList.get(i);
            holder.tvStageName.setText(informBean.getStepName());
            // Concatenating with an empty string turns the value into text, so setText never takes
            // a number as a string resource id.
            holder.tvStageDay.setText("" + informBean.getDwellTime());
            // TextUtils.isEmpty is true for null as well as "", so both hide the step line.
            if (TextUtils.isEmpty(informBean.getStepContent())) {
                holder.tvStep.setVisibility(View.GONE);
            } else {
                holder.tvStep.setVisibility(View.VISIBLE);
                holder.tvStep.setText(informBean.getStepContent());
            }

            // The three listed stage names get the marker 终 instead of a number. Any other name
            // shows its 1-based position, e.g. position 2 shows "3".
            switch (informBean.getStepName()) {
                case "无效":
                case "赢单":
                case "输单":
                    holder.tvDot.setText("终");
                    break;
                default:
                    holder.tvDot.setText("" + (i + 1));
                    break;
            }

            // Status 0 hides the state icon and uses a gray dot, a white card and dark text.
            // Status 1 shows the ebei_business_proceed icon on a blue card with white text. Status
            // 2 branches again on finalStatus. Other values set none of these views.
            switch (informBean.getStatus()) {
                case 0:
                    holder.ivStageState.setVisibility(View.INVISIBLE);
                    holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_gray_shape));
                    holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.drawable.white_shape_r8));
                    holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                    holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                    holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                    holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                    holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                    break;
                case 1:
                    holder.ivStageState.setVisibility(View.VISIBLE);
                    holder.ivStageState.setImageResource(R.mipmap.ebei_business_proceed);
                    holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_blue_shape));
                    holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.mipmap.ebei_business_stage_blue_bg));
                    holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 2:
                    // finalStatus 0 shows the success icon with a green dot on a white card. 1
                    // uses the green card background with the icon hidden. 2 uses a red card and
                    // shows the lost reason. 3 uses a gray card and dot with the icon hidden.
                    switch (informBean.getFinalStatus()) {
                        case 0:
                            holder.ivStageState.setVisibility(View.VISIBLE);
                            holder.ivStageState.setImageResource(R.mipmap.ebei_business_success);
                            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_green_shape));
                            holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.drawable.white_shape_r8));
                            holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                            holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                            holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.ebei333));
                            holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                            holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.ebei666));
                            break;
                        case 1:
                            holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.mipmap.ebei_business_stage_green_bg));
                            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_green_shape));
                            holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.ivStageState.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.mipmap.ebei_business_stage_red_bg));
                            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_red_shape));
                            holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.ivStageState.setVisibility(View.INVISIBLE);
                            // This is the only branch that makes tvReason visible again after the
                            // reset above; it shows getLostReason in white.
                            holder.tvReason.setVisibility(View.VISIBLE);
                            holder.tvReason.setText(informBean.getLostReason());
                            holder.tvReason.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case 3:
                            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.oval_gray_shape));
                            holder.mLinItem.setBackground(mContext.getResources().getDrawable(R.mipmap.ebei_business_stage_gray_bg));
                            holder.tvStageName.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStep.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStageDay.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage1.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tv_stage2.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.ivStageState.setVisibility(View.INVISIBLE);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which matches the guard in onBindViewHolder.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }

    }

    /**
     * Caches the card's views so binding does not repeat findViewById for each row.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvDot;
        private View tvTopLine1;
        private View tvBottomLine2;
        private TextView tvStageName;
        private TextView tvStageDay;
        private TextView tv_stage1;
        private TextView tv_stage2;
        private ImageView ivStageState;
        private TextView tvReason;
        private TextView tvStep;
        /**
         * The layout params the card had straight after inflation, restored for every position
         * except 0.
         */
        private ViewGroup.LayoutParams defaultLp;

        public RoomViewHolder(View view) {
            super(view);
            mLinItem = (LinearLayout) view.findViewById(R.id.lin_item);
            // Read right after inflation, before any bind replaces them for position 0, so this
            // holds the layout's own margins.
            defaultLp = mLinItem.getLayoutParams();
            tvDot = (TextView) view.findViewById(R.id.tvDot);
            tvTopLine1 = view.findViewById(R.id.tvTopLine1);
            tvBottomLine2 = view.findViewById(R.id.tvBottomLine2);
            tvStageName = (TextView) view.findViewById(R.id.tv_stage_name);
            tvStageDay = (TextView) view.findViewById(R.id.tv_stage_day);
            tv_stage1 = (TextView) view.findViewById(R.id.tv_stage1);
            tv_stage2 = (TextView) view.findViewById(R.id.tv_stage2);
            ivStageState = (ImageView) view.findViewById(R.id.iv_stage_state);
            tvReason = (TextView) view.findViewById(R.id.tv_reason);
            tvStep = (TextView) view.findViewById(R.id.tv_step);
        }
    }


    /**
     * Stores the callback that receives tapped positions.
     */
    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Callback receiving the adapter position of a tapped item.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
