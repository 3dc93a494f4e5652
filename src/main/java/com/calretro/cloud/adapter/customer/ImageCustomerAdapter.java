/*
 * Shows picture cells from a list of strings. The entry "addEbeiImage" is drawn as an add-picture
 * cell without a delete icon, and every other entry is loaded through GlideUtils with a delete
 * icon shown. Both kinds of tap are reported by position through the OnclickMessageSystem set with
 * setMessageListener, which must be registered before the first tap, and the caller tells the add
 * cell from a picture by the string at that position. setData swaps in a new list and rebinds all
 * cells.
 */
package com.calretro.cloud.adapter.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.GlideUtils;

import java.util.List;

public class ImageCustomerAdapter extends RecyclerView.Adapter {
    List<String> informBeanList;
    OnclickMessageSystem onclickMessageSystem;
    private Context mContext;

	public ImageCustomerAdapter(List<String> informBeanList, Context context) {
		this.mContext = context;
		this.informBeanList = informBeanList;
	}

	public void setData(List<String> informBeanList) {
		this.informBeanList = informBeanList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_image_recycle, parent, false);
		return new RoomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		RoomViewHolder viewholder = (RoomViewHolder) holder;
		if (informBeanList != null && informBeanList.size() > 0) {
			String imageBean = informBeanList.get(position);
			// "addEbeiImage" marks the placeholder cell used to add a new picture
			if(imageBean.equals("addEbeiImage")){
				viewholder.iVustomerAdd.setImageResource(R.mipmap.ebei_customer_add_image);
				viewholder.ivPicDelete.setVisibility(View.GONE);
			}else{
				// Visibility is set in both branches, so a recycled cell that once showed the add
				// placeholder gets its delete icon back.
				viewholder.ivPicDelete.setVisibility(View.VISIBLE);
				GlideUtils.loadDefault3(viewholder.iVustomerAdd,imageBean);
			}

			// The image tap fires for the placeholder and for pictures alike. The delete tap can
			// only reach a visible icon, which means a real picture.
			viewholder.iVustomerAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onclickMessageSystem.OnClick(position);
				}
			});
			viewholder.ivPicDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onclickMessageSystem.OnClickDetele(position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero cells.
		if (informBeanList != null) {
			return informBeanList.size();
		}
		return 0;
	}

	public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
		this.onclickMessageSystem = onclickMessageSystem;
	}

	public interface OnclickMessageSystem {
		void OnClick(int position);
		void OnClickDetele(int position);

	}

    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private ImageView iVustomerAdd;
        private ImageView ivPicDelete;

        public RoomViewHolder(View itemView) {
            super(itemView);
			iVustomerAdd = (ImageView) itemView.findViewById(R.id.iv_customer_add);
			ivPicDelete = (ImageView) itemView.findViewById(R.id.iv_pic_delete);

        }
    }


}
