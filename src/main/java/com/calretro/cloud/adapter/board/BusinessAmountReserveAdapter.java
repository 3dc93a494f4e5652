/*
 * Binds overview stages to rows, each with a horizontal bar sized as the stage amount's share of
 * maxValue. Text fields are set at once. The bar and its value label are sized in a Runnable
 * posted to the bar background, because a pixel length needs a measured width. The value label is
 * then shown inline beside the bar, or above it when it would not fit.
 */
package com.calretro.cloud.adapter.board;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretro.cloud.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Draws one bar per stage, scaled against maxValue. A zero maxValue (every stage empty) draws
 * empty bars.
 */
public class BusinessAmountReserveAdapter extends BaseQuickAdapter<BusinessInfoVo.ContentDTO.AddBusinessOverviewDTO, BaseViewHolder> {
    private Context context;
    /**
     * Set once at construction and used by every row as the divisor for bar length.
     */
    private BigDecimal maxValue;
    /**
     * Scratch values that each posted Runnable overwrites. They are not kept per row.
     */
    int width;
    List<BusinessInfoVo.ContentDTO.AddBusinessOverviewDTO> data;
    int textwidth;
    public BusinessAmountReserveAdapter(int layoutResId, List<BusinessInfoVo.ContentDTO.AddBusinessOverviewDTO> data, Context context, BigDecimal maxValue) {
        super(layoutResId, data);
        this.context = context;
        this.maxValue = maxValue;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessInfoVo.ContentDTO.AddBusinessOverviewDTO item) {
        View progressBg = helper.getView(R.id.progress_bg);
        View progressView = helper.getView(R.id.view_progress);


        helper.setText(R.id.tv_win_rate, "赢单率：" + item.getAvgWinRate() + "%");
        helper.setText(R.id.tv_amount, "数量：" + item.getBusinessCount());
        helper.setText(R.id.tv_stepname, item.getStepName());
        helper.addOnClickListener(R.id.tv_stepname);

        progressBg.post(new Runnable() {
            @Override
            public void run() {

                // If the background still measures zero, the Runnable returns without resizing,
                // and the bar keeps the width its view already had.
                width = progressBg.getMeasuredWidth();
                if (width == 0) return;

                // Example: amount 30 and maxValue 80 give 30/80 = 0.375, which half-up rounding to
                // two places makes 0.38. Times a 400px width that is 152.00. ROUND_UP keeps any
                // fraction, so a 333px width gives 126.54 and then 127.
                BigDecimal bigDecimal = maxValue.signum() == 0 ? BigDecimal.ZERO : item.getBusinessAmount().divide(maxValue, 2, BigDecimal.ROUND_HALF_UP);//进度条百分比

                BigDecimal business_bd = bigDecimal.multiply(new BigDecimal(width)).setScale(0, BigDecimal.ROUND_UP);//进度条长度
                long progresslong = business_bd.longValue();//进度条长度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                params.width = (int) progresslong;
                progressView.setLayoutParams(params);

                helper.setText(R.id.tv_value, item.getBusinessAmount().stripTrailingZeros().toPlainString() + "万");//进度值
                helper.setText(R.id.tv_top_value, item.getBusinessAmount().stripTrailingZeros().toPlainString() + "万");//进度值

                View tvValue = helper.getView(R.id.tv_value);
                // UNSPECIFIED specs make the label report its natural text width, even while it is
                // INVISIBLE.
                tvValue.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                textwidth = tvValue.getMeasuredWidth();


                // With the 152px bar and a 60px label, 152+60+12 = 224 ≤ 400, so the inline label
                // shows. A full 400px bar would push the label to the top. INVISIBLE rather than
                // GONE keeps both labels' space in the layout.
                if (progresslong + textwidth + 12 > width) {  //进度条长度 + 文字宽度 + 12px > 总进度条长度


                    helper.getView(R.id.tv_top_value).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_value).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_top_value).setVisibility(View.INVISIBLE);
                }
            }
        });


    }
}
