/*
 * Binds the sell items of one product group into compact rows: name, SKU, factory, certificate
 * number, quantity with unit, and prices with and without tax. WorkflowXsDetailsAdapter creates
 * one instance per bound group and passes it that group's item list. The last row gets an extra
 * bottom margin so that the nested list ends with some spacing.
 */
package com.calretro.cloud.adapter.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class WorkflowXsItemDetailsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO.SellItemListDTO> informBeanList;
    public WorkflowXsItemDetailsAdapter(List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO.SellItemListDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Swaps the list and redraws every row.
     */
    public   void setData(List<WorkflowDetailsVo.AppSellOrderProductItemVOSDTO.SellItemListDTO> informBeanList){
        this.informBeanList=informBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xs_item_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        // Every text field is written on each bind, so a recycled row never keeps text from a
        // previous item.
        WorkflowDetailsVo.AppSellOrderProductItemVOSDTO.SellItemListDTO informBean = informBeanList.get(position);
        roomViewHolder.tvXsName.setText(informBean.getMaterialsName());
        roomViewHolder.tvXsSku.setText(informBean.getMaterialsSku());
        roomViewHolder.tvXsFactory.setText(informBean.getFactoryName());
        roomViewHolder.tvXsNum.setText(informBean.getCertificateNo());
        // The unit is added in parentheses only when it is present: quantity 5 with unit name box
        // gives 5(box), and a null unit name gives just 5.
        String skuUnitName = informBean.getSkuUnitName() == null ? "" : "("+ informBean.getSkuUnitName()+")";
        roomViewHolder.tvXsCount.setText(informBean.getSellQty().toString()+skuUnitName);
        // The tax-inclusive and tax-free prices each fall back to a single dash when null;
        // otherwise the number's own toString is shown without formatting.
        roomViewHolder.tvXsPricehs.setText(informBean.getSellPrice()==null?"-":informBean.getSellPrice().toString());
        roomViewHolder.tvXsPricebhs.setText(informBean.getSellPriceNoTax()!=null?informBean.getSellPriceNoTax().toString():"-");
        // Only the last position gets a 10dp bottom margin with no margin on the other sides; in a
        // three-item list that is position 2.
        if (position == informBeanList.size() - 1) {//最后一个item，底部多留10dp
            LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pms.setMargins(0, 0, 0, DensityUtil.dpToPx2(mContext,10));
            roomViewHolder.mLinItem.setLayoutParams(pms);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the nested RecyclerView shows no rows.
        return informBeanList != null ? informBeanList.size() : 0;
    }

    //自定义接口
    public interface OnclickMessageSystem {
        void OnClick(int position);
    }

    OnclickMessageSystem onclickMessageSystem;
    public void setMessageListener( OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    //内部viewHolder类
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinItem;
        private TextView tvXsName, tvXsSku, tvXsFactory, tvXsNum, tvXsCount, tvXsPricehs, tvXsPricebhs;


        /**
         * Resolves each text view once per holder, and keeps mLinItem so that the last-row margin
         * can be applied to it.
         */
        public RoomViewHolder(View view) {
            super(view);
            mLinItem = view.findViewById(R.id.lin_item);
            tvXsName = view.findViewById(R.id.tv_xs_name);
            tvXsSku = view.findViewById(R.id.tv_xs_sku);
            tvXsFactory = view.findViewById(R.id.tv_xs_factory);
            tvXsNum = view.findViewById(R.id.tv_xs_num);
            tvXsCount = view.findViewById(R.id.tv_xs_count);
            tvXsPricehs = view.findViewById(R.id.tv_xs_pricehs);
            tvXsPricebhs = view.findViewById(R.id.tv_xs_pricebhs);
        }
    }
}
