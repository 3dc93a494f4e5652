/*
 * Shows at most three user avatars from a list of users. A user with an image URL gets a circular
 * image, and a user without one gets the last two characters of their real name in a text view.
 * The list is kept by reference and replaced through setData, and getItemCount caps the row count
 * at three. A tap on either the image or the text avatar calls the listener's no-argument OnClick,
 * so the caller learns that an avatar was tapped but not which one.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class DetailsUserAdapter extends RecyclerView.Adapter{
    private Context mContext;
    List<GroupListVo.ContentDTO.UsersDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    public DetailsUserAdapter(List<GroupListVo.ContentDTO.UsersDTO> List, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = List;
    }
    public void setData( List<GroupListVo.ContentDTO.UsersDTO> informBeanList) {
        this.informBeanList = informBeanList;
         notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View messageItemChildView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_user_recycle, viewGroup, false);
        RoomViewHolder holder = new RoomViewHolder(messageItemChildView);
        return holder;
    }


    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relHead;
        private ImageView ivUserHead;
        private TextView tvUserHead;
        public RoomViewHolder(View itemView) {
            super(itemView);
            relHead =(RelativeLayout)itemView.findViewById(R.id.rel_head);
            ivUserHead = (ImageView)itemView.findViewById(R.id.iv_user_head);
            tvUserHead =(TextView)itemView.findViewById(R.id.tv_user_head);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder myViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            GroupListVo.ContentDTO.UsersDTO data = informBeanList.get(position);
            // Only position 0 has the head layout's margins set, all of them to zero; binds at
            // other positions leave the margins as they are.
            if (position ==0) {
                setMargins(myViewHolder.relHead,0,0,0,0);
            }
           // TextUtils.isEmpty treats both null and "" as no image. Both views get their
           // visibility set on every bind, so a recycled holder does not keep the previous user's
           // state.
           if (TextUtils.isEmpty(data.getImageUrl())) {
               myViewHolder.ivUserHead.setVisibility(View.GONE);
               myViewHolder.tvUserHead.setVisibility(View.VISIBLE);
               int length =data.getRealName().length();
               // A longer name is cut to its last two characters; for example, length 3 gives
               // substring(1, 3). Names of one or two characters are shown whole.
               if (length>2) {
                   myViewHolder.tvUserHead.setText(data.getRealName().substring(length-2,length));
               }else {
                   myViewHolder.tvUserHead.setText(data.getRealName());
               }

           }else {
               myViewHolder.tvUserHead.setVisibility(View.GONE);
               myViewHolder.ivUserHead.setVisibility(View.VISIBLE);
               GlideUtils.loadCircleTransForm(myViewHolder.ivUserHead,data.getImageUrl());
           }
            // The same callback is attached to both avatar views, because only one of them is
            // visible at a time.
            myViewHolder.tvUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick();
                }
            });
            myViewHolder.ivUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickMessageSystem.OnClick();
                }
            });
        }
    }

    /**
     * Does nothing unless the view's params support margins. requestLayout makes the new margins
     * take effect.
     */
    public  void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 users give 3 rows, 2 users give 2 rows, and a null list gives 0.
        if (informBeanList != null) {
            if (informBeanList.size() >3) {
                return 3;
            }else {
                return informBeanList.size();
            }

        }else {
            return 0;
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    /**
     * The callback carries no position or user.
     */
    public interface OnclickMessageSystem {
        void OnClick();

    }
}
