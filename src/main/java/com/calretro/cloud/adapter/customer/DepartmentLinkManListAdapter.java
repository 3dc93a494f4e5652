/*
 * Lists a department's related contacts as RecyclerView rows. Each row shows an avatar or text
 * avatar, the name, an optional position and office, the director, partner organisation, latest
 * follow-up time and a strip of coloured flag tags. The constructor or setData supplies the list,
 * onBindViewHolder fills each row, and row taps go to the OnclickMessageSystem registered with
 * setMessageListener. Optional fields hide their views when empty and show them again otherwise,
 * because rows are recycled.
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
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

//关联人员
public class DepartmentLinkManListAdapter extends RecyclerView.Adapter {
    /**
     * Contacts to display. When it is null, getItemCount returns 0.
     */
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList;
    private Context mContext;
    OnclickMessageSystem onclickMessageSystem;

    public DepartmentLinkManListAdapter(List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_deparment_linkman_recycle, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        RoomViewHolder holder = (RoomViewHolder) holder1;
        if (informBeanList != null && informBeanList.size() > 0) {
            // The first row hides view_xu while keeping its layout space. All other rows show it
            // again, so a recycled first row does not stay hidden.
            if (position == 0) {
                holder.view_xu.setVisibility(View.INVISIBLE);
            } else {
                holder.view_xu.setVisibility(View.VISIBLE);
            }
            ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO bean = informBeanList.get(position);
            //设置头像
            if (TextUtils.isEmpty(bean.getImageUrlsStr())) {
                // With no image URL string, the text avatar is shown in place of the image view.
                holder.tvUserHead.setVisibility(View.VISIBLE);
                holder.ivLinkman_head.setVisibility(View.GONE);
                //charIndex是名字的长度
                int charIndex = bean.getPersonName().length();
                //如果字符大于2，那么显示处理好的最后两位字符
                if (charIndex > 2) {
                    // Shows the last two characters of the person's name. A name of length 4, for
                    // example, gives substring(2, 4). Names of one or two characters are shown
                    // whole.
                    holder.tvUserHead.setText(bean.getPersonName().substring(charIndex - 2, charIndex));
                } else {
                    holder.tvUserHead.setText(bean.getPersonName());
                }
            } else {
                //应用初始化，设置上下文
                GlideUtils.init(mContext);
                // An image URL exists, so the image view is shown and loaded after GlideUtils
                // receives the context.
                holder.tvUserHead.setVisibility(View.GONE);
                holder.ivLinkman_head.setVisibility(View.VISIBLE);
                GlideUtils.loadDefaultCorners(holder.ivLinkman_head, bean.getImageUrlsStr());
            }


            holder.tvLinkman_name.setText(bean.getPersonName());
            // An empty position name hides both viewDepart and the position text. A non-empty one
            // shows both, so they appear and disappear together.
            if (TextUtils.isEmpty(bean.getPositionName())) {
                holder.viewDepart.setVisibility(View.GONE);
                holder.tvLinkman_position.setVisibility(View.GONE);
            } else {
                holder.viewDepart.setVisibility(View.VISIBLE);
                holder.tvLinkman_position.setVisibility(View.VISIBLE);
                holder.tvLinkman_position.setText(bean.getPositionName());// 职位
            }
            // Only the office text depends on the office name. viewDepart follows the position
            // name alone.
            if (TextUtils.isEmpty(bean.getOfficeName())) {
                holder.tvLinkman_dept.setVisibility(View.GONE);
            } else {
                holder.tvLinkman_dept.setVisibility(View.VISIBLE);
                holder.tvLinkman_dept.setText(bean.getOfficeName());// 科室
            }

            holder.tvPrincipal.setText(bean.getDirectorName());// 负责人
            holder.tvOrgName.setText(bean.getPartnerOrgName());// 合作机构
            holder.tvLinkmanTime.setText(bean.getLatestFollowTime());// 最近跟进时间

            //标签
            holder.tagFlag.setText(" ");
            // The tag view's text is first reset to a single space. With a flags list, each flag
            // becomes a text tag appended in list order. A null list hides the view, while an
            // empty list leaves it visible showing only that space.
            if (bean.getFlags() != null) {
                holder.tagFlag.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getFlags().size(); i++) {
                    String itemFlag = bean.getFlags().get(i);
                    TagConfig tagConfig2 = new TagConfig(Type.TEXT);
                    tagConfig2.setText(itemFlag);
                    // Colours alternate by index. Even indices (0, 2, ...) use the orange
                    // resources and odd ones the blue resources, so three flags come out orange,
                    // blue, orange.
                    if (i % 2 == 0) {
                        tagConfig2.setBackgroundColor(mContext.getColor(R.color.order_shape_orange));
                        tagConfig2.setTextColor(mContext.getColor(R.color.order_right_orange));
                    } else {
                        tagConfig2.setBackgroundColor(mContext.getColor(R.color.order_shape_blue));
                        tagConfig2.setTextColor(mContext.getColor(R.color.order_right_blue));
                    }
                    // A right margin of 30 separates each tag from the next.
                    tagConfig2.setMarginRight(30);
                    holder.tagFlag.addTag(tagConfig2);
                }
            } else {
                holder.tagFlag.setVisibility(View.GONE);
            }


            // A row tap reports the position captured when the row was bound.
            holder.mLinItem.setOnClickListener(new View.OnClickListener() {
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
        }
        return 0;
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * Single callback for a tapped contact row, which receives its adapter position.
     */
    public interface OnclickMessageSystem {
        void OnClick(int positon);
    }

    /**
     * Finds each row's views once, when the layout is inflated. view_xu is looked up under
     * R.id.view and viewDepart under R.id.view_depart.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLinkman_name;
        private TextView tvLinkman_position;
        private TextView tvLinkman_dept;
        private TextView tvOrgName;

        private TextView tvPrincipal;

        private TextView tvLinkmanTime;
        private LinearLayout mLinItem;
        private View view_xu;
        private View viewDepart;

        private TextView tvPolicymaker;
        private ImageView ivLinkman_head;
        private TextView tvUserHead;
        private TagTextView tagFlag;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinItem = itemView.findViewById(R.id.lin_item);
            tvPolicymaker = itemView.findViewById(R.id.tv_policymaker);
            ivLinkman_head = itemView.findViewById(R.id.iv_linkman_head);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);
            tvLinkman_name = itemView.findViewById(R.id.tv_linkman_name);
            tvLinkman_position = itemView.findViewById(R.id.tv_linkman_position);
            tvLinkman_dept = itemView.findViewById(R.id.tv_linkman_dept);
            tvPrincipal = itemView.findViewById(R.id.tv_principal);
            tvOrgName = itemView.findViewById(R.id.tv_org_name);

            tvLinkmanTime = itemView.findViewById(R.id.tv_linkman_time);
            tagFlag = itemView.findViewById(R.id.tag_flag);
            view_xu = itemView.findViewById(R.id.view);
            viewDepart = itemView.findViewById(R.id.view_depart);

        }
    }
}
