/*
 * Shows the contacts tied to a follow-up as RecyclerView rows, each with an avatar, name,
 * position, department, owner, organisation, last follow time and a row of tags. The list comes in
 * through the constructor or through setData, which replaces it and redraws all rows.
 * onBindViewHolder reads one entry per position into the views that RoomViewHolder found once per
 * inflated row. Taps go to the OnclickMessageSystem registered with setMessageListener, which has
 * to be set before a row is tapped.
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
import com.calretro.cloud.model.customer.ResultFollowUpDetailsBean;
import com.calretro.cloud.utils.GlideUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

public class FollowUpLinkManListAdapter extends RecyclerView.Adapter{
    List<ResultFollowUpDetailsBean.ContentDTO.RelPersonsDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;

    public FollowUpLinkManListAdapter( List<ResultFollowUpDetailsBean.ContentDTO.RelPersonsDTO> informBeanList,Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * desc  设置消息数据回调
     */
    public void setData(List<ResultFollowUpDetailsBean.ContentDTO.RelPersonsDTO> informBeanList){
        // Stores the caller's list as it is and asks RecyclerView to rebind everything.
        this.informBeanList=informBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view_type) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deparment_linkman_recycle,viewGroup,false);
        RoomViewHolder viewholder = new RoomViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        // Nothing is bound while the list is null or empty.
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        // The divider above the first row is hidden but keeps its space; later rows show it. Both
        // branches run because holders are recycled.
        if (position==0){
            viewHolder.view_xu.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.view_xu.setVisibility(View.VISIBLE);
        }

        ResultFollowUpDetailsBean.ContentDTO.RelPersonsDTO relPersonsDTO = informBeanList.get(position);

        // Without an image URL, the avatar is a text badge built from the person's name, so the
        // name must be non-null on this path. Names longer than two characters show their last
        // two, so "ABCD" shows "CD"; shorter names are shown whole.
        if(TextUtils.isEmpty(relPersonsDTO.getImageUrlsStr())){
            viewHolder.tvUserHead.setVisibility(View.VISIBLE);
            viewHolder.ivLinkman_head.setVisibility(View.GONE);
            int number=relPersonsDTO.getPersonName().length();
            if (number>2){
                viewHolder.tvUserHead.setText(relPersonsDTO.getPersonName().substring(number-2,number));
            }else {
                viewHolder.tvUserHead.setText(relPersonsDTO.getPersonName());
            }

        }else {
            // With an image URL, the text badge is hidden and the URL goes to
            // GlideUtils.loadDefaultCorners for the image view. GlideUtils.init receives the
            // Context first on every bind.
            GlideUtils.init(mContext);
            viewHolder.tvUserHead.setVisibility(View.GONE);
            viewHolder.ivLinkman_head.setVisibility(View.VISIBLE);
            GlideUtils.loadDefaultCorners(viewHolder.ivLinkman_head, relPersonsDTO.getImageUrlsStr());
        }
        viewHolder.tvLinkman_name.setText(relPersonsDTO.getPersonName());
        // An empty position name hides both the position text and the separator view beside it, so
        // no lone separator remains.
        if(TextUtils.isEmpty(relPersonsDTO.getPositionName())){
            viewHolder.viewDepart.setVisibility(View.GONE);
            viewHolder.tvLinkman_position.setVisibility(View.GONE);
        }else {
            viewHolder.viewDepart.setVisibility(View.VISIBLE);
            viewHolder.tvLinkman_position.setVisibility(View.VISIBLE);
            viewHolder.tvLinkman_position.setText(relPersonsDTO.getPositionName());
        }
        if(TextUtils.isEmpty(relPersonsDTO.getOfficeName())){
            viewHolder.tvLinkman_dept.setVisibility(View.GONE);
        }else {
            viewHolder.tvLinkman_dept.setVisibility(View.VISIBLE);
            viewHolder.tvLinkman_dept.setText(relPersonsDTO.getOfficeName());
        }

        viewHolder.tvPrincipal.setText(relPersonsDTO.getDirectorName());
        viewHolder.tvOrgName.setText(relPersonsDTO.getPartnerOrgName());
        viewHolder.tvLinkmanTime.setText(relPersonsDTO.getLatestFollowTime());
        // Resets the tag view's text to a single space before the tags for this entry are
        // appended.
        viewHolder.tagFlag.setText(" ");

        // A null flag list hides the tag view; an empty list leaves it visible with no tags added.
        if (relPersonsDTO.getFlags()!=null){
            viewHolder.tagFlag.setVisibility(View.VISIBLE);
            for (int i = 0; i < relPersonsDTO.getFlags().size(); i++) {
                String tag = relPersonsDTO.getFlags().get(i);
                TagConfig tagConfig = new TagConfig(Type.TEXT);
                tagConfig.setText(tag);
                // Tags alternate colours by index: even ones use the orange pair and odd ones the
                // blue pair, so flags [a, b, c] come out orange, blue, orange. Each tag gets a
                // right margin of 30.
                if(i%2==0) {
                    tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_orange));
                    tagConfig.setTextColor(mContext.getColor(R.color.order_right_orange));
                }else {
                    tagConfig.setBackgroundColor(mContext.getColor(R.color.order_shape_blue));
                    tagConfig.setTextColor(mContext.getColor(R.color.order_right_blue));
                }
                tagConfig.setMarginRight(30);
                viewHolder.tagFlag.addTag(tagConfig);
            }
        }else {
            viewHolder.tagFlag.setVisibility(View.GONE);
        }


        viewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bound position, an index into informBeanList, to a listener that is
                // called without a null check.
                onclickMessageSystem.OnClick(position);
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
    public interface OnclickMessageSystem{
        //点击事件
        void OnClick(int position);

    }

    /**
     * Caches the row's views so each lookup happens once per inflated row.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvPolicymaker;
        private TextView tvLinkman_name;
        private TextView tvLinkman_position;
        private TextView tvLinkman_dept;
        private TextView tvPrincipal;
        private TextView tvOrgName;
        private TextView tvLinkmanTime;
        private ImageView ivLinkman_head;
        private TextView tvUserHead;
        private TagTextView tagFlag;
        private View view_xu;
        private View viewDepart;

        public RoomViewHolder(@NonNull View view) {
            super(view);
            mLinItem = (LinearLayout) view.findViewById(R.id.lin_item);
            tvUserHead=view.findViewById(R.id.tv_user_head);
            tvPolicymaker = (TextView) view.findViewById(R.id.tv_policymaker);
            ivLinkman_head=view.findViewById(R.id.iv_linkman_head);
            tvLinkman_name = (TextView) view.findViewById(R.id.tv_linkman_name);
            tvLinkman_position=view.findViewById(R.id.tv_linkman_position);
            tvLinkman_dept = (TextView) view.findViewById(R.id.tv_linkman_dept);
            tvPrincipal = (TextView) view.findViewById(R.id.tv_principal);
            tvOrgName = (TextView) view.findViewById(R.id.tv_org_name);
            tvLinkmanTime = (TextView) view.findViewById(R.id.tv_linkman_time);
            tagFlag = (TagTextView) view.findViewById(R.id.tag_flag);
            view_xu = view.findViewById(R.id.view);
            viewDepart = view.findViewById(R.id.view_depart);
        }
    }
}
