/*
 * Edits a list of dealer entries in place. Each row binds an EditText to one entry's dealer name
 * and shows an icon that means add on the first row and remove on every other row. Typed text is
 * written straight back into the entry objects through a per-row TextWatcher, so the list the
 * caller passed in holds the edited names. Icon taps are forwarded with the row position to
 * OnClickAdd or OnClickRemove on the listener set through setMessageListener.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.NewBusinessBean;

import java.util.List;

//经销商列表
public class DistributorAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Held by reference; the entries in it are changed directly as the user types.
     */
    List<NewBusinessBean.CustomerBusinessDealerBOListDTO> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    public DistributorAdapter(List<NewBusinessBean.CustomerBusinessDealerBOListDTO> List, Context mContext) {
        this.mContext = mContext;
        this.informBeanList = List;
    }
    /**
     * Rebinds every row, which also re-attaches a watcher for each visible EditText.
     */
    public void setData( List<NewBusinessBean.CustomerBusinessDealerBOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
         notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View messageItemChildView = LayoutInflater.from(mContext).inflate(R.layout.item_distributor_recycle, viewGroup, false);
        RoomViewHolder holder = new RoomViewHolder(messageItemChildView);
        return holder;
    }


    public class RoomViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivDisAdditem;
        private EditText tvDistributorName;
        /**
         * The watcher currently attached to this row's EditText, kept so a rebind can remove it
         * before attaching a new one.
         */
        private TextWatcher watcher;
        public RoomViewHolder(View itemView) {
            super(itemView);
            ivDisAdditem =(ImageView)itemView.findViewById(R.id.iv_dis_additem);
            tvDistributorName =(EditText)itemView.findViewById(R.id.et_distributor_name);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RoomViewHolder myViewHolder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            final NewBusinessBean.CustomerBusinessDealerBOListDTO data = informBeanList.get(position);
            // The icon is set on every bind because a recycled holder may have last shown the
            // other kind of row.
            if (position ==0) {
                myViewHolder.ivDisAdditem.setImageResource(R.mipmap.ebei_blueadd_linkman);
            }else {
                myViewHolder.ivDisAdditem.setImageResource(R.mipmap.ebei_gray_jianhao);
            }
            // The order matters here. The old watcher is removed before setText, or setText would
            // fire it and write this entry's name into the entry the holder showed before. The new
            // watcher is added after setText so the bind itself causes no write-back.
            myViewHolder.tvDistributorName.removeTextChangedListener(myViewHolder.watcher);
            myViewHolder.tvDistributorName.setText(data.getDealerName());
            myViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit replaces the dealer name on the entry captured at bind time.
                    data.setDealerName(s.toString());
                }
            };
            myViewHolder.tvDistributorName.addTextChangedListener(myViewHolder.watcher);
            myViewHolder.ivDisAdditem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same position test as the icon choice, so the first row adds and every
                    // other row removes.
                    if (position == 0) {
                        onclickMessageSystem.OnClickAdd(position);
                    }else {
                        onclickMessageSystem.OnClickRemove(position);
                    }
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

    public interface OnclickMessageSystem {
        void OnClickAdd(int position);
        void OnClickRemove(int position);

    }
}
