/*
 * Adapter for a selection dialog: each string becomes a row showing that string, and a divider
 * view is shown above every row except the first. When the adapter is built with a non-empty
 * selName, the matching row gets the button_end text color and all others get ebei999. Row taps go
 * to OnclickMessageSystem by position, and setData replaces the list and redraws all rows.
 */
package com.calretro.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<String> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    /**
     * Fixed when the adapter is built, with no setter. So either every row is colored, or none are
     * and every row keeps the layout's text color.
     */
    private String selName;


    public DialogAdapter(List<String> informBeanList, Context mContext, String selName) {
        this.mContext = mContext;
        this.informBeanList = informBeanList;
        this.selName = selName;
    }

    public void setData(List<String> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog, viewGroup, false);
        RoomViewHolder viewHolder = new RoomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (informBeanList != null && informBeanList.size() > 0) {
            // Example: for the list A, B, C with selName B, row 1 gets button_end and rows 0 and 2
            // get ebei999. The divider is hidden only on row 0.
            String name = informBeanList.get(position);
            // highlight the currently selected entry
            if (!TextUtils.isEmpty(selName)) {
                // Matching uses exact, case-sensitive equals, so two entries with the same text
                // are both highlighted.
                if (selName.equals(name)) {
                    holder.mDialogName.setTextColor(mContext.getResources().getColor(R.color.button_end));
                } else {
                    holder.mDialogName.setTextColor(mContext.getResources().getColor(R.color.ebei999));
                }
            }
            holder.mDialogName.setText(name);
            // INVISIBLE rather than GONE keeps the first row the same height as the others while
            // hiding its divider.
            if (position == 0) {
                holder.mDialogView.setVisibility(View.INVISIBLE);
            } else {
                holder.mDialogView.setVisibility(View.VISIBLE);
            }
            holder.mLinDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, and the listener must
                    // already be set through setMessageListener.
                    onclickMessageSystem.OnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list produces an empty dialog.
        if (informBeanList != null) {
            return informBeanList.size();
        } else {
            return 0;
        }
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinDialog;
        private TextView mDialogName;
        private View mDialogView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mLinDialog = itemView.findViewById(R.id.lin_dialog);
            mDialogName = itemView.findViewById(R.id.dialog_name);
            mDialogView = itemView.findViewById(R.id.view);
        }
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    /**
     * The id is the position itself, so ids describe places in the list, not entries, and shift
     * whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
