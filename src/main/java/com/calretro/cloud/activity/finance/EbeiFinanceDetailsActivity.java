/*
 * Shows the details of one financing item passed in by the launching screen and lets the user
 * apply for it. onCreate binds the views, reads the item from the "bean" extra into contentDTO,
 * attaches the scroll listener and then fills the text views. Both setValues and the apply click
 * read contentDTO, so it must be set before either runs. Scrolling fades the top bar from
 * transparent to white over the first 80 pixels and switches the title and back icon to dark
 * variants after that. Applying sends only the item's financeId and reports the server's answer in
 * a toast.
 */
package com.calretro.cloud.activity.finance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.FinanceListBo;
import com.calretro.cloud.model.FinanceListVo;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StatusBarUtil;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EbeiFinanceDetailsActivity extends BaseActivity  {
    @BindView(R.id.tv_max_limit)
    TextView tvMaxLimit;
    @BindView(R.id.tv_min_max_limit)
    TextView tvMinMaxLimit;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_max_min_service)
    TextView tvMaxMinService;
    @BindView(R.id.tv_finance_way)
    TextView tvFinanceWay;
    @BindView(R.id.tv_apply_limit)
    TextView tvApplyLimit;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_home_top_bg)
    RelativeLayout linHomeTopBg;

    /**
     * Item shown on this screen; set once in onCreate before setValues or any click reads it.
     */
    FinanceListVo.ContentDTO  contentDTO;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_finance_details);
        this.unbinder = ButterKnife.bind( this);
        StatusBarUtil.StatusBarLightMode3(this);
        tvTitle.setText("资金需求");
        // The extra is cast to ContentDTO, so the caller must store a ContentDTO under "bean", as
        // EbeiFinanceListActivity does.
        contentDTO  = (FinanceListVo.ContentDTO)getIntent().getSerializableExtra("bean");
        initView();
        setValues();
    }

    private void setValues() {
        // The maximum quota is multiplied by 10000 and rounded half-up to two decimals, e.g. 1.5
        // becomes "15000.00"; a null quota shows an empty string.
        tvMaxLimit.setText(contentDTO.getMaxQuota()!=null?contentDTO.getMaxQuota().multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toString():"");
        // Uses the unscaled quota with trailing zeros removed, e.g. 1.50 gives "0~1.5";
        // toPlainString keeps 10 as "10" rather than the "1E+1" that stripTrailingZeros alone
        // would print.
        tvMinMaxLimit.setText(contentDTO.getMaxQuota()!=null?"0~"+contentDTO.getMaxQuota().stripTrailingZeros().toPlainString():"");
        // Trailing zeros are dropped before the percent sign, e.g. 4.350 shows "4.35%".
        tvRate.setText(contentDTO.getLoansRate()!=null ? contentDTO.getLoansRate().stripTrailingZeros().toPlainString()+"%":"");
        tvDeadline.setText(contentDTO.getDeadline());
        tvMaxMinService.setText(contentDTO.getServiceFeeDesc());
    }

    private void initView() {
        scrollview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y < 80) {
                    // Alpha grows linearly with the scroll offset: y=0 is fully transparent, and
                    // y=40 gives (40/80)*255 = 127.5, cast to 127 (about half opaque).
                    linHomeTopBg.setBackgroundColor(Color.argb((int) ((y / 80.0f) * 255), 255, 255,255));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.white_back);
                } else {
                    // From 80 pixels on, the bar is solid white, so the title and back icon change
                    // to dark resources to stay visible against it.
                    linHomeTopBg.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.ebei333));
                    ivBack.setImageResource(R.mipmap.ebei_back);
                }
            }
        });
    }

    @OnClick({R.id.tv_apply_limit,  R.id.lin_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            // A null or empty financeId skips the request and shows a toast instead.
            case R.id.tv_apply_limit:
                // 提交资金申请
                if(!TextUtils.isEmpty(contentDTO.getFinanceId())) {
                    FinanceListBo financeListBo = new FinanceListBo();
                    financeListBo.setFinanceId(contentDTO.getFinanceId());
                    // The body is the JSON of a FinanceListBo that carries only the financeId; the
                    // call runs asynchronously and Retrofit delivers the callbacks on the main
                    // thread.
                    RetrofitManager.getDefault().requestFinanceSave(BeanToJsonUtil.toJson(financeListBo)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            // A null body produces no message; a code other than 200 shows the
                            // server's message and stops; only code 200 shows the success notice.
                            if (response.body() != null) {
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                    return;
                                }
                                PromptUtils.showToast("提交申请成功,3个工作日反馈结果,请关注系统通知，并保持电话畅通。", 1000);
                            }
                        }
                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            // Network or conversion errors show the throwable's own message.
                            PromptUtils.showToast(t.getMessage(), 1000);
                        }
                    });
                }else {
                    PromptUtils.showToast("未找到financeId", 1000);
                }
                break;
        }
    }

}
