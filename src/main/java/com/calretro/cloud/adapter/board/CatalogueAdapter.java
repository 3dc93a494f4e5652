/*
 * Shows a path of catalogue entries as a row of labels. Each label is styled by its position, so
 * arrows separate entries and the last entry stands out. Taps on tv_catalogue are delivered as
 * child clicks.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;

import java.util.List;

public class CatalogueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;


    /**
     * The list passed to the constructor, kept so convert can read its size when styling each row.
     */
    List<String> data;

    public CatalogueAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_catalogue, item);
        helper.addOnClickListener(R.id.tv_catalogue);
        TextView tv_catalogue = helper.getView(R.id.tv_catalogue);
        // A single entry shows grey with no arrow. With several entries, the first is grey with an
        // arrow and the last uses button_end with no arrow. Middle rows are grey with an arrow.
        if (data.size() - 1 == 0) {
            // This test runs before the position tests, so a lone entry at position 0 gets no
            // arrow even though it is also the first.
            helper.getView(R.id.iv_catalogue).setVisibility(View.GONE);
            tv_catalogue.setTextColor(context.getResources().getColor(R.color.ebei666));
        } else if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.iv_catalogue).setVisibility(View.VISIBLE);
            tv_catalogue.setTextColor(context.getResources().getColor(R.color.ebei666));
        } else if (data.size() - 1 == helper.getLayoutPosition()) {

            // With three entries, positions 0 and 1 show grey with arrows and position 2 takes the
            // button_end colour without one.
            tv_catalogue.setTextColor(context.getResources().getColor(R.color.button_end));
            helper.getView(R.id.iv_catalogue).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_catalogue).setVisibility(View.VISIBLE);
            tv_catalogue.setTextColor(context.getResources().getColor(R.color.ebei666));
        }
    }
}
