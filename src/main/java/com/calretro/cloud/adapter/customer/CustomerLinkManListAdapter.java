/*
 * Shows a list of contact records as RecyclerView rows, with one inflated item layout per row. The
 * list is held by reference and replaced through setData, which redraws every row; getItemCount
 * treats a null list as empty. onBindViewHolder reads the record at each position and decides what
 * to show from which fields are empty and from the type given to the constructor: a text or image
 * avatar, the organisation and director, the position, office, phone button, follow time and flag
 * tags. Row taps and phone-button taps go to the OnclickMessageSystem listener, which has to be
 * set through setMessageListener before any tap.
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
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

public class CustomerLinkManListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, resolve colours and convert dp values to pixels.
     */
    private Context mContext;
    /**
     * 数据
     */
    List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList;

    /**
     * Display mode fixed at construction. A value of 1 hides the organisation name and the
     * director block in every row; any other value shows and fills them.
     */
    private int type;

    /**
     * The list is stored as given, without copying, and may be null; in that case no rows are
     * shown.
     */
    public CustomerLinkManListAdapter(List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList, Context mContext, int type) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
        this.type = type;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row is bound
     * again against the new list.
     */
    public void setData(List<ResultCustomerPersonsBean.ContentDTO.DataDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML root's layout params resolve
        // against the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_relevance_linkman_recycle, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates RoomViewHolder.
        final RoomViewHolder mViewHolder = (RoomViewHolder) holder;
        if (informBeanList != null) {
            if (informBeanList.size() > 0) {
                // The first row gets new params with 15dp left/right and 10dp top/bottom margins.
                // Every other row restores the params captured when its holder was created, so a
                // recycled holder that once showed row 0 does not keep those margins.
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10), DensityUtil.dpToPx2(mContext, 15), DensityUtil.dpToPx2(mContext, 10));
                    mViewHolder.mLinItem.setLayoutParams(layoutParams);
                } else {
                    mViewHolder.mLinItem.setLayoutParams(mViewHolder.mDefaultItemParams);
                }
                // Captured by the phone click listener below, which reads this record's mobile
                // number.
                ResultCustomerPersonsBean.ContentDTO.DataDTO items = informBeanList.get(position);
                // With no image URL, a text avatar is shown instead of the image: the last two
                // characters of the name. A five-character name "ABCDE" gives "DE", and names of
                // two characters or fewer are shown whole.
                if (TextUtils.isEmpty(items.getImageUrlsStr())) {
                    mViewHolder.tvUserHead.setVisibility(View.VISIBLE);
                    mViewHolder.ivLinkman_head.setVisibility(View.GONE);
                    int nameLength = items.getPersonName().length();
                    if (nameLength > 2) {
                        String name = items.getPersonName().substring(nameLength - 2, nameLength);
                        mViewHolder.tvUserHead.setText(name);
                    } else {
                        mViewHolder.tvUserHead.setText(items.getPersonName());
                    }

                } else {
                    // Image path: the text avatar is hidden and the URL is loaded through
                    // GlideUtils, which is initialised with the context first.
                    GlideUtils.init(mContext);
                    mViewHolder.tvUserHead.setVisibility(View.GONE);
                    mViewHolder.ivLinkman_head.setVisibility(View.VISIBLE);
                    GlideUtils.loadDefaultCorners(mViewHolder.ivLinkman_head, items.getImageUrlsStr());
                }

                // Both branches set visibility explicitly, because a recycled holder may still
                // carry the state of another row.
                if (type == 1) {
                    mViewHolder.tvOrgName.setVisibility(View.GONE);
                    mViewHolder.linLinkman.setVisibility(View.GONE);
                } else {
                    mViewHolder.tvOrgName.setVisibility(View.VISIBLE);
                    mViewHolder.linLinkman.setVisibility(View.VISIBLE);
                    mViewHolder.tvOrgName.setText(items.getPartnerOrgName());
                    mViewHolder.tvPrincipal.setText(items.getDirectorName());
                }
                mViewHolder.tvLinkmanName.setText(items.getPersonName());
                // Only viewPosition's visibility depends on the position name; tvLinkmanPosition
                // gets new text only when a name is present.
                if (!TextUtils.isEmpty(items.getPositionName())) {
                    mViewHolder.tvLinkmanPosition.setText(items.getPositionName());
                    mViewHolder.viewPosition.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.viewPosition.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(items.getOfficeName())) {
                    mViewHolder.tvLinkmanDept.setVisibility(View.GONE);
                } else {
                    mViewHolder.tvLinkmanDept.setVisibility(View.VISIBLE);
                    mViewHolder.tvLinkmanDept.setText(items.getOfficeName());
                }
                // The phone button is shown only for a non-empty mobile number, so its click
                // always has a number to pass on.
                if (TextUtils.isEmpty(items.getMobileNumber())) {
                    mViewHolder.ivLinkmanPhone.setVisibility(View.GONE);
                } else {
                    mViewHolder.ivLinkmanPhone.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(items.getLatestFollowTime())) {
                    mViewHolder.linLinkmanTime.setVisibility(View.GONE);
                } else {
                    mViewHolder.linLinkmanTime.setVisibility(View.VISIBLE);
                    mViewHolder.tvLinkmanTime.setText(items.getLatestFollowTime());
                }
                // The tag view's text is set to a single space before this row's tags are added.
                mViewHolder.tagFlag.setText(" ");
                // Null flags hide the tag view. An empty list keeps it visible with no tags added.
                if (items.getFlags() != null) {
                    mViewHolder.tagFlag.setVisibility(View.VISIBLE);
                    // Tag colours alternate by index: even indexes are orange and odd ones blue,
                    // so three flags appear orange, blue, orange.
                    for (int i = 0; i < items.getFlags().size(); i++) {
                        String tagName = items.getFlags().get(i);
                        TagConfig tag = new TagConfig(Type.TEXT);
                        // 设置内容
                        tag.setText(tagName);
                        // 设置背景
                        if (i % 2 == 0) {
                            tag.setBackgroundColor(mContext.getColor(R.color.order_shape_orange));
                            tag.setTextColor(mContext.getColor(R.color.order_right_orange));
                        } else {
                            tag.setBackgroundColor(mContext.getColor(R.color.order_shape_blue));
                            tag.setTextColor(mContext.getColor(R.color.order_right_blue));
                        }
                        // 设置右边距
                        tag.setMarginRight(30);
                        mViewHolder.tagFlag.addTag(tag);
                    }
                } else {
                    mViewHolder.tagFlag.setVisibility(View.GONE);
                }

                // The listener captures the position from bind time. Because setData triggers a
                // full rebind, that position matches the current list.
                mViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickMessageSystem.OnClick(position);
                    }
                });

                // Passes the mobile number as it was when this row was bound.
                mViewHolder.ivLinkmanPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickMessageSystem.OnClickCall(items.getMobileNumber());
                    }
                });
            }
        }
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with a null list.
     */
    @Override
    public int getItemCount() {
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up every child view once per inflated row. It also keeps the item container's original
     * layout params so that rows other than the first can return to them.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        // 内容控件
        private LinearLayout mLinItem;
        private TextView tvUserHead;
        private ImageView ivLinkman_head;
        private TextView tvLinkmanName;
        private TextView tvLinkmanPosition;
        private View viewPosition;
        private TextView tvLinkmanDept;
        private LinearLayout linLinkman;
        private TextView tvPrincipal;
        private TextView tvOrgName;
        private ImageView ivLinkmanPhone;
        private LinearLayout linLinkmanTime;
        private TextView tvLinkmanTime;
        private TagTextView tagFlag;
        /**
         * Layout params of the item container as inflated from XML, applied to every row except
         * position 0.
         */
        private ViewGroup.LayoutParams mDefaultItemParams;


        public RoomViewHolder(View itemView) {
            super(itemView);

            mLinItem = itemView.findViewById(R.id.lin_item);
            tvUserHead = itemView.findViewById(R.id.tv_user_head);
            ivLinkman_head = itemView.findViewById(R.id.iv_linkman_head);
            tvLinkmanName = itemView.findViewById(R.id.tv_linkman_name);
            tvLinkmanPosition = itemView.findViewById(R.id.tv_linkman_position);
            viewPosition = itemView.findViewById(R.id.view_position);
            tvLinkmanDept = itemView.findViewById(R.id.tv_linkman_dept);
            tvPrincipal = itemView.findViewById(R.id.tv_principal);
            tvOrgName = itemView.findViewById(R.id.tv_org_name);
            tvLinkmanTime = itemView.findViewById(R.id.tv_linkman_time);
            linLinkman = itemView.findViewById(R.id.lin_linkman);
            linLinkmanTime = itemView.findViewById(R.id.lin_linkman_time);
            tagFlag = itemView.findViewById(R.id.tag_flag);
            ivLinkmanPhone = itemView.findViewById(R.id.iv_linkman_phone);
            // Read right after inflation, before any bind has replaced them.
            mDefaultItemParams = mLinItem.getLayoutParams();
        }
    }

    /**
     * Set through setMessageListener. Both click handlers call it without a null check, so it has
     * to be set before any row is tapped.
     */
    CustomerLinkManListAdapter.OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(CustomerLinkManListAdapter.OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * OnClick receives the bound row index, and OnClickCall receives that row's mobile number
     * string.
     */
    public interface OnclickMessageSystem {

        void OnClick(int poisiton);

        void OnClickCall(String phone);


    }
}
