/*
 * Binds contract summaries to list rows. A row shows the number, name, amount in a font from the
 * assets, customer, and sales staff names. It also shows the validity period, a status label and
 * colour, a contract type label, and a badge for contracts near expiry. Only the row container is
 * registered for child clicks.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractListVo;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<ContractListVo.ContentDTO.DataDTO, BaseViewHolder> {
    private Context context;

    public ContractListAdapter(int layoutResId, List<ContractListVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListVo.ContentDTO.DataDTO item) {
        // The typeface is loaded from assets on every bind.
        helper.setTypeface(R.id.tv_contract_price, Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/DINPro-CondBold.otf"));
        helper.setText(R.id.tv_contract_num, item.getContractNo());
        helper.setText(R.id.tv_contract_name, item.getContractName());
        // The amount uses `toString` unchanged, so any scale the value carries is shown as-is.
        helper.setText(R.id.tv_contract_price, item.getAmount() == null ? "" : item.getAmount().toString());
        helper.setText(R.id.tv_customer_name, item.getCustomerOrgName());
        // Only user groups whose `deptType` is 1 add names. Each name is followed by a space, so
        // two names give "A B " with a trailing space.
        StringBuffer userNameList = new StringBuffer();
        if (item.getUsers() != null) {
            for (int i = 0; i < item.getUsers().size(); i++) {
                if (item.getUsers().get(i).getDeptType() == 1) {
                    for (ContractListVo.ContentDTO.DataDTO.UserDTO.UsersDTO s : item.getUsers().get(i).getUsers()) {
                        userNameList.append(s.getRealName() + " ");
                    }
                }
            }
            helper.setText(R.id.tv_sales_name, userNameList.toString());
        } else {
            // Clears the text so a recycled row does not keep names from an earlier contract.
            helper.setText(R.id.tv_sales_name, "");
        }
        helper.setText(R.id.tv_contract_period, item.getEffectiveTime() + " ~ " + item.getExpireTime());
        // States 1 to 6 each set a label and its colour. Any other value empties the label and
        // leaves the colour unchanged.
        switch (item.getState()) {
            case 1://待提交
                helper.setText(R.id.tv_state, "待提交").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.approve_details_green));
                break;
            case 2://待审批
                helper.setText(R.id.tv_state, "待审批").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_right_orange));
                break;
            case 3://待生效
                helper.setText(R.id.tv_state, "待生效").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_right_orange));
                break;
            case 4:  //合作中
                helper.setText(R.id.tv_state, "合作中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.button_end));
                break;
            case 5: //已到期
                helper.setText(R.id.tv_state, "已到期").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_text_red));
                break;
            case 6:  //已归档
                helper.setText(R.id.tv_state, "已归档").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.ebei666));
                break;
            default:
                helper.setText(R.id.tv_state,"");
                break;
        }
        // The view is made visible first because the default branch below may have hidden it on a
        // recycled row.
        helper.getView(R.id.tv_contractType).setVisibility(View.VISIBLE);
        switch (item.getContractType()) {
            case 1:
                helper.setText(R.id.tv_contractType,"医疗器械");
                break;
            case 2:
                helper.setText(R.id.tv_contractType,"软件合同");
                break;
            case 3:
                helper.setText(R.id.tv_contractType,"运营服务");
                break;
            default:
                helper.getView(R.id.tv_contractType).setVisibility(View.GONE);
                break;
        }
        // Both branches set visibility, so a recycled row never keeps an earlier contract's badge.
        if (item.isAdvent()) {
            helper.getView(R.id.tv_isAdvent).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_isAdvent).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.lin_contract_list);
    }

}
