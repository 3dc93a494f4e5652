/*
 * Renders each product line of one quotation as labeled text: position, name, model, quantity,
 * unit price, unit, amount, origin, brand and several optional terms. Text fields pass through
 * StringUtils.getNotNullData, while consumable price, warranty, configuration, supply period and
 * service period fall back to a "none" label when null. Rows have no click handling.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.SupplierTenderDetailsVo;
import com.calretro.cloud.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * 报价 列表
 */
public class ProjectDetailsBottomListAdapter extends BaseQuickAdapter<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO.SupplierTenderProductInfoListDTO, BaseViewHolder> {

    private Context context;

    public ProjectDetailsBottomListAdapter(int layoutResId, List<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO.SupplierTenderProductInfoListDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO.SupplierTenderProductInfoListDTO item) {

        // 明细位置、名称、规格型号、数量、单价、单位和金额,产地,品牌,耗材价格,保修,配置,供货期,服务期,备注
        helper.setText(R.id.tv_position, "明细" + (helper.getLayoutPosition() + 1));
        // A null name or model leaves only the label; otherwise the value passes through
        // getNotNullData.
        helper.setText(R.id.tv_materials_name, item.getMaterialsName() != null ? "名称：" + StringUtils.getNotNullData(item.getMaterialsName()) : "名称：");
        helper.setText(R.id.tv_materials_sku, item.getMaterialsSku() != null ? "规格型号：" + StringUtils.getNotNullData(item.getMaterialsSku()) : "规格型号：");

        helper.setText(R.id.tv_materials_count, "数量：" + item.getQuantity());
        helper.setText(R.id.tv_materials_price, "单价：" + item.getMaterialsPrice());

        helper.setText(R.id.tv_materials_unit, "单位：" + StringUtils.getNotNullData(item.getUnit()));
        helper.setText(R.id.tv_materials_amount, "金额：" + item.getAmount());

        helper.setText(R.id.tv_materials_locality, "产地：" + StringUtils.getNotNullData(item.getPlaceOfProduction()));
        helper.setText(R.id.tv_materials_brand, "品牌：" + StringUtils.getNotNullData(item.getBrand()));

        // From here to the service period, a null value shows the label followed by the "none"
        // text instead of the value.
        helper.setText(R.id.tv_consumable_price, item.getConsumablePrice() == null ? "耗材价格：无" : "耗材价格：" + item.getConsumablePrice());
        helper.setText(R.id.tv_warranty, item.getWarranty() == null ? "保修：无" : "保修：" +  item.getWarranty());

        helper.setText(R.id.tv_configuration, item.getConfiguration() == null ? "配置：无" : "配置：" + item.getConfiguration());
        helper.setText(R.id.tv_supply_period, item.getSupplyPeriod() == null ? "供货期：无" : "供货期：" + item.getSupplyPeriod());

        helper.setText(R.id.tv_period_service, item.getServicePeriod() == null ? "服务期：无" : "服务期：" + item.getServicePeriod());
        // The remark always goes through getNotNullData, with no separate null branch.
        helper.setText(R.id.tv_remark, "备注：" + StringUtils.getNotNullData(item.getRemark()));
    }
}
