/*
 * Lists people, each with a name and a mobile number, as rows of a RecyclerView built from
 * item_phone_dialog. A number of exactly 11 characters is shown split 3-4-4 with dashes, and any
 * other length is shown as is. The first row's divider view is made invisible. Data comes from the
 * constructor or setData, which swaps the list and redraws every row. A tap on a row's lin_dialog
 * layout passes its position to the listener set by setMessageListener.
 */
package com.calretro.cloud.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.PersonNameOrMobileBean;

import java.util.List;

public class PhoneDialogAdapter extends RecyclerView.Adapter {

    List<PersonNameOrMobileBean> informBeanList;
    /**
     * Must be set through setMessageListener before any row is tapped, because the handler calls
     * it without a null check.
     */
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

    public PhoneDialogAdapter(List<PersonNameOrMobileBean> informBeanList, Context context){
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list reference and redraws all rows; null empties the list.
     */
    public void setData(List<PersonNameOrMobileBean> informBeanList){
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_phone_dialog,viewGroup,false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        final RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            final PersonNameOrMobileBean dataBean = informBeanList.get(i);
            StringBuffer mobile = new StringBuffer();
            if (dataBean.getMobileNumber() != null) {
                // Numbers are split only when exactly 11 characters long: 12345678901 shows as
                // 123-4567-8901, while a 10-character number is shown unchanged. The substring end
                // indexes are exclusive, so the ranges 0-3, 3-7 and 7-11 take 3, 4 and 4
                // characters.
                if (dataBean.getMobileNumber().length() == 11) {
                    holder.phoneNum.setText(dataBean.getMobileNumber());
                    mobile.append(dataBean.getMobileNumber().substring(0, 3)).append("-")
                            .append(dataBean.getMobileNumber().substring(3, 7))
                            .append("-")
                            .append(dataBean.getMobileNumber().substring(7, 11));
                    // Overwrites the plain number set just above with the dashed form, so only the
                    // dashed text is shown.
                    holder.phoneNum.setText(mobile.toString());
                } else {
                    holder.phoneNum.setText(dataBean.getMobileNumber());
                }
            }
            // The name is set on every bind, so a reused row always shows the current person's
            // name.
            holder.phoneName.setText(dataBean.getPersonName());

            // Only the first row hides its divider view. INVISIBLE keeps the space it takes, and
            // other rows show it.
            if (i == 0){
                holder.mDialogView.setVisibility(View.INVISIBLE);
            } else {
                holder.mDialogView.setVisibility(View.VISIBLE);
            }

            holder.mLinDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickMessageSystem.OnClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        if (informBeanList != null){
            return informBeanList.size();
        }else {
            return 0;
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem){
        this.onclickMessageSystem = onclickMessageSystem;
    }
    /**
     * Returns the position itself as the item id, so an item's id changes whenever it moves in the
     * list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Callback that takes the row position captured at bind time.
     */
    public interface OnclickMessageSystem{
        void OnClick(int i);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinDialog;
        private TextView phoneName;
        private TextView phoneNum;
        private View mDialogView;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            mLinDialog = (LinearLayout) itemView.findViewById(R.id.lin_dialog);
            phoneName = (TextView) itemView.findViewById(R.id.phone_name);
            phoneNum = (TextView) itemView.findViewById(R.id.phone_num);
            mDialogView = itemView.findViewById(R.id.view);
        }
    }
}
