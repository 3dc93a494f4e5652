/*
 * Shows a contract's attached files. Each row has an icon chosen from the file name, the name
 * itself, and a line that joins the size, the uploader's name and the upload time. Taps and long
 * presses on the row are both reported through the adapter's child listeners, so the host decides
 * what each one does.
 */
package com.calretro.cloud.adapter.conrtact;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractDetailVo;

import java.util.List;

public class ContractDetailAccessoryListAdapter extends BaseQuickAdapter<ContractDetailVo.ContentDTO.ContractFileVosDTO, BaseViewHolder> {
    private Context context;

    public ContractDetailAccessoryListAdapter(int layoutResId, List<ContractDetailVo.ContentDTO.ContractFileVosDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailVo.ContentDTO.ContractFileVosDTO item) {
        ImageView filetype = helper.getView(R.id.iv_file_type);
        // The checks are substring tests run in order, so a name that contains "pdf" anywhere gets
        // the PDF icon even if it also contains "doc". getFileName must not return null.
        // Spreadsheet names and all other names share the same icon.
        if (item.getFileName().contains("pdf")) {
            filetype.setImageResource(R.mipmap.ebei_contract_file_pdf);
        } else if (item.getFileName().contains("docx") || item.getFileName().contains("doc")) {
            filetype.setImageResource(R.mipmap.ebei_contract_file_word);
        } else if (item.getFileName().contains("xlsx") || item.getFileName().contains("xls")) {
            filetype.setImageResource(R.mipmap.ebei_contract_file_pic);
        } else {
            filetype.setImageResource(R.mipmap.ebei_contract_file_pic);
        }
        helper.setText(R.id.tv_file_name, item.getFileName());
        // The three values are joined by semicolons with no spaces and printed as given.
        helper.setText(R.id.tv_file_size_time, item.getFileSize()+";"+item.getAddName()+";"+item.getAddTime());
        helper.addOnClickListener(R.id.lin_accessory);
        helper.addOnLongClickListener(R.id.lin_accessory);
    }
}
