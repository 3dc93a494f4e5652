/*
 * Lists editable competitor entries for a business form, where each row edits one item of the held
 * list in place. onBindViewHolder loads a row's name, brand and price fields from its item. It
 * then attaches text watchers that write every edit back into that same item, so the list itself
 * ends up holding the user's input. The first row carries an add icon and every later row a remove
 * icon, and taps on them go to the add or remove callback of the listener passed to
 * setMessageListener. RoomViewHolder keeps the current watchers so they can be detached before the
 * holder is bound to another item.
 */
package com.calretro.cloud.adapter.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.NewBusinessBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OpponentListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list whose items are changed directly by the text watchers; null gives a count of 0.
     */
    List<NewBusinessBean.CustomerBusinessCompetitorBOListDTO> informBeanList;


    public OpponentListAdapter(List<NewBusinessBean.CustomerBusinessCompetitorBOListDTO> data, Context context) {
        mContext = context;
        informBeanList = data;
    }

    /**
     * Swaps in a new list reference and rebinds every row, so from then on the watchers write into
     * the new list's items.
     */
    public void setData(List<NewBusinessBean.CustomerBusinessCompetitorBOListDTO> informBeanList) {
        this.informBeanList = informBeanList;
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_opponent_recycle, parent, false);

        return new RoomViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;

        if (informBeanList != null && informBeanList.size() > 0) {

            final NewBusinessBean.CustomerBusinessCompetitorBOListDTO customerBusinessCompetitorBOListDTO = informBeanList.get(position);

            // Both branches set the icon and the divider because a recycled holder keeps whatever
            // its previous row set. The first row gets the add icon and no top divider, and every
            // other row gets the remove icon.
            if (position == 0) {
                roomHolder.ivOpponetAdditem.setImageResource(R.mipmap.ebei_blueadd_linkman);
                roomHolder.topView.setVisibility(View.GONE);
            } else {
                roomHolder.ivOpponetAdditem.setImageResource(R.mipmap.ebei_gray_jianhao);
                roomHolder.topView.setVisibility(View.VISIBLE);
            }
            // The first row shows the plain title; later rows append position + 1, so position 1
            // shows the title followed by 2 and position 2 the title followed by 3.
            if (position == 0) {
                roomHolder.tvCompetitor.setText("竞争对手");
            } else {
                roomHolder.tvCompetitor.setText("竞争对手" + (position + 1));
            }

            // The price field takes digits with a decimal point.
            roomHolder.etOpponentPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The old watchers must come off before setText. Otherwise setting this item's text
            // would fire the watchers of the item the holder showed before and overwrite that item
            // with this row's values. The watcher fields are null until the holder's first bind.
            roomHolder.etOpponentName.removeTextChangedListener(roomHolder.nameWatcher);
            roomHolder.etOpponentBrand.removeTextChangedListener(roomHolder.brandWatcher);
            roomHolder.etOpponentPrice.removeTextChangedListener(roomHolder.priceWatcher);
            roomHolder.etOpponentName.setText(customerBusinessCompetitorBOListDTO.getCompetitorName());
            roomHolder.etOpponentBrand.setText(customerBusinessCompetitorBOListDTO.getCompetitiveBrandModel());
            roomHolder.etOpponentPrice.setText(customerBusinessCompetitorBOListDTO.getCompetitivePrice());

            // Each watcher captures the final item of this bind and is stored in the holder so the
            // next bind can remove it. Only afterTextChanged does any work, copying the field's
            // full text into the item.
            roomHolder.etOpponentName.addTextChangedListener(roomHolder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    customerBusinessCompetitorBOListDTO.setCompetitorName(s.toString());
                }
            });
            roomHolder.etOpponentBrand.addTextChangedListener(roomHolder.brandWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    customerBusinessCompetitorBOListDTO.setCompetitiveBrandModel(s.toString());
                }
            });
            // The price is stored as raw text, so clearing the field stores an empty string in the
            // item.
            roomHolder.etOpponentPrice.addTextChangedListener(roomHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    customerBusinessCompetitorBOListDTO.setCompetitivePrice(s.toString());
                }
            });

            // Chooses add or remove by the position captured at bind time; the listener has no
            // null check, so it must be set before this icon can be tapped.
            roomHolder.ivOpponetAdditem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        onclickMessageSystem.OnClickAdd(position);
                    } else {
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


    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivOpponetAdditem;
        private TextView tvCompetitor;
        private EditText etOpponentName, etOpponentBrand, etOpponentPrice;
        private View topView;
        /**
         * Watchers currently attached to the three fields, kept so that onBindViewHolder can
         * detach them when the holder is rebound.
         */
        private TextWatcher nameWatcher, brandWatcher, priceWatcher;

        public RoomViewHolder(View view) {
            super(view);

            ivOpponetAdditem = view.findViewById(R.id.iv_opponent_additem);
            tvCompetitor = view.findViewById(R.id.tv_competitor);
            etOpponentName = view.findViewById(R.id.et_opponent_name);
            etOpponentBrand = view.findViewById(R.id.et_opponent_brand);
            etOpponentPrice = view.findViewById(R.id.et_opponent_price);
            topView = view.findViewById(R.id.view);
        }

    }

    OnclickMessageSystem onclickMessageSystem;

    /**
     * Callbacks for the row icon: add is sent only for position 0, and remove for any other
     * position.
     */
    public interface OnclickMessageSystem {
        void OnClickAdd(int position);

        void OnClickRemove(int position);
    }

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }


}
