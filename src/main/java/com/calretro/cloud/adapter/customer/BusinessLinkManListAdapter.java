/*
 * Shows a list of contact-person records as rows, one row per record in the list handed to the
 * constructor or to setData. onCreateViewHolder inflates a row and RoomViewHolder looks up its
 * child views once, and onBindViewHolder then fills them from the record at that position. Each
 * row shows either an avatar image or a short text made from the name, hides the position and
 * department fields when they are empty, and draws any flags as tags with alternating colours. A
 * tap on a row is passed, with its position, to the listener set through setMessageListener.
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
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.utils.GlideUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

public class BusinessLinkManListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Receives row taps; onBindViewHolder calls it without a null check, so it must be set before
     * any row can be clicked.
     */
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Holds the caller's list itself, so later changes to that list only appear after setData or
     * another notify call.
     */
    List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList;

    public BusinessLinkManListAdapter(List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps in a new list and redraws every row; passing null leaves the adapter with zero items.
     */
    public void setData(List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }
    /**
     * Caches each child view of one row so that binding does not repeat findViewById on every
     * scroll.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLinItem;
        private TextView tvUserHead;
        private TextView tvPolicymaker;
        private ImageView ivLinkman_head;
        private TextView tvLinkman_name;
        private TextView tvLinkman_position;
        private TextView tvLinkman_dept;
        private TextView tvPrincipal;
        private TextView tvOrgName;
        private TagTextView tagFlag;
        private View view_xu;
        private View viewDepart;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);
            tvPolicymaker = itemView.findViewById(R.id.tv_policymaker);
            ivLinkman_head = itemView.findViewById(R.id.iv_linkman_head);
            tvLinkman_name = itemView.findViewById(R.id.tv_linkman_name);
            tvLinkman_position = itemView.findViewById(R.id.tv_linkman_position);
            tvLinkman_dept = itemView.findViewById(R.id.tv_linkman_dept);
            tvPrincipal = itemView.findViewById(R.id.tv_principal);
            tvOrgName = itemView.findViewById(R.id.tv_org_name);
            tagFlag = itemView.findViewById(R.id.tag_flag);
            // Looked up by the id view; onBindViewHolder makes it invisible on the first row only.
            view_xu = itemView.findViewById(R.id.view);
            viewDepart = itemView.findViewById(R.id.view_depart);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_deparment_linkman_recycle, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder itemViewHolder = (RoomViewHolder) viewHolder;
        // getItemCount already returns 0 for a null list, so this guard only matters if the list
        // changes without a notify call.
        if (informBeanList != null && informBeanList.size() > 0) {
            // Both branches are needed because holders are recycled: a holder first bound at
            // position 0 would otherwise keep the view invisible when reused further down.
            if (position == 0) {
                itemViewHolder.view_xu.setVisibility(View.INVISIBLE);
            }else {
                itemViewHolder.view_xu.setVisibility(View.VISIBLE);
            }
            ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO data = informBeanList.get(position);

            // Without an avatar image, show the last two characters of the name instead
            if (TextUtils.isEmpty(data.getImageUrlsStr())){
                itemViewHolder.tvUserHead.setVisibility(View.VISIBLE);
                itemViewHolder.ivLinkman_head.setVisibility(View.GONE);
                // getPersonName must not be null here, since length() is called on it without a
                // check.
                int nameLength = data.getPersonName().length();
                // For a five-letter name such as "Alice", nameLength is 5 and substring(3, 5)
                // gives "ce"; names of one or two characters are shown whole.
                if (nameLength > 2){
                    itemViewHolder.tvUserHead.setText(data.getPersonName().substring(nameLength -2,nameLength));
                }else {
                    itemViewHolder.tvUserHead.setText(data.getPersonName());
                }
            }else {
                // GlideUtils.init runs before each image load in this adapter, using the same
                // context that inflated the rows.
                GlideUtils.init(mContext);
                itemViewHolder.tvUserHead.setVisibility(View.GONE);
                itemViewHolder.ivLinkman_head.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(itemViewHolder.ivLinkman_head,data.getImageUrlsStr());
            }
            itemViewHolder.tvLinkman_name.setText(data.getPersonName());
            // The department view viewDepart is hidden and shown together with the position text,
            // so it only appears when there is a position name.
            if (TextUtils.isEmpty(data.getPositionName())){
                itemViewHolder.viewDepart.setVisibility(View.GONE);
                itemViewHolder.tvLinkman_position.setVisibility(View.GONE);
            }else {
                itemViewHolder.viewDepart.setVisibility(View.VISIBLE);
                itemViewHolder.tvLinkman_position.setVisibility(View.VISIBLE);
                itemViewHolder.tvLinkman_position.setText(data.getPositionName());
            }
            if (TextUtils.isEmpty(data.getOfficeName())){
                itemViewHolder.tvLinkman_dept.setVisibility(View.GONE);
            }else {
                itemViewHolder.tvLinkman_dept.setVisibility(View.VISIBLE);
                itemViewHolder.tvLinkman_dept.setText(data.getOfficeName());
            }
            itemViewHolder.tvPrincipal.setText(data.getDirectorName());
            itemViewHolder.tvOrgName.setText(data.getPartnerOrgName());
            itemViewHolder.tagFlag.setText(" ");
            // Only a null flag list hides the tag view; an empty list keeps it visible with no
            // tags added.
            if (data.getFlags() != null) {
                itemViewHolder.tagFlag.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getFlags().size(); i++) {
                    String key = data.getFlags().get(i);
                    TagConfig tagConfig = new TagConfig(Type.TEXT);
                    tagConfig.setText(key);
                    // Alternate tag colours between orange and blue
                    if (i % 2 == 0) {
                        tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_orange));
                        tagConfig.setTextColor(mContext.getColor(R.color.order_right_orange));
                    } else {
                        tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_blue));
                        tagConfig.setTextColor(mContext.getColor(R.color.order_right_blue));
                    }
                    // Sets a right margin of 30 on every tag, with no unit conversion in this
                    // code.
                    tagConfig.setMarginRight(30);
                    itemViewHolder.tagFlag.addTag(tagConfig);
                }
            }else {
                itemViewHolder.tagFlag.setVisibility(View.GONE);
            }
            // The listener is built per bind and captures the bound position, so a tap reports the
            // position the row had when it was last bound.
            itemViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder for it.
        if (informBeanList != null){
            return informBeanList.size();
        }
        return 0;
    }

    /**
     * Implemented by the host screen to react to a tapped row by its position in the current list.
     */
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

}
