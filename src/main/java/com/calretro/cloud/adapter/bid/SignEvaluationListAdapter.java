/*
 * Fills one list row per supplier sign-in record: convert writes each field of the record as text
 * behind a fixed label, joins the record's evaluated items into one multi-line text, and registers
 * a child click on the row container.
 */
package com.calretro.cloud.adapter.bid;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.bid.SupplierSignListVo;

import java.util.List;

public class SignEvaluationListAdapter extends BaseQuickAdapter<SupplierSignListVo.ContentDTO.DataDTO, BaseViewHolder> {
    private Context context;

    public SignEvaluationListAdapter(int layoutResId, List<SupplierSignListVo.ContentDTO.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierSignListVo.ContentDTO.DataDTO item) {


        helper.setText(R.id.tv_hospital_name, item.getOrganizationName());
        helper.setText(R.id.tv_evaluation_time, "评标日期：" + item.getTenderingTime());
        helper.setText(R.id.tv_supplier_name, "供应商名称：" + item.getSupplierName());
        helper.setText(R.id.tv_linkman_name, "联系人姓名：" + item.getContacts());
        helper.setText(R.id.tv_linkman_phone, "联系方式：" + item.getPhone());
        helper.setText(R.id.tv_identification, "身份证号：" + item.getIdNumber());
        helper.setText(R.id.tv_seal, "报价单密封：" + (item.isUnseen() ? "是" : "否"));
        helper.setText(R.id.tv_remark, "备注：" + item.getRemark());


        // Joins the titles with a newline between entries and none after the last, so
        // ["A","B","C"] becomes "A\nB\nC". An empty list leaves the label with nothing after it.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < item.getTitles().size(); i++) {

            if (i ==   item.getTitles().size() - 1){
                stringBuffer .append(item .getTitles() .get(i));
            }else {

                stringBuffer .append(item .getTitles() .get(i)+"\n");
            }

        }
        helper.setText(R.id.tv_evaluation_project, "评标项目：" + stringBuffer.toString());
        helper.setText(R.id.tv_sign_time, "签到时间：" + item.getSignTime());

        // Registering the child click lets the host's item-child-click listener receive taps on
        // lin_evaluation for this row.
        helper.addOnClickListener(R.id.lin_evaluation);
    }
}
