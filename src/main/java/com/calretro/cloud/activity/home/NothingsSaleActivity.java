/*
 * Shows a scrollable page with a booking button, whose top bar restyles itself as the page
 * scrolls. onCreate sets the layout, binds views and installs the scroll listener. It then reads
 * an optional "location" extra and scrolls there once the scroll view has run its queued work.
 * Tapping iv_commit submits a reservation with function 2 and toasts the result; lin_back finishes
 * the activity.
 */
package com.calretro.cloud.activity.home;

import android.os.Bundle;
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
import com.calretro.cloud.model.ReservaionSubmitBo;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StatusBarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NothingsSaleActivity extends BaseActivity {

    /*
    * 黄油刀
    * */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.lin_home_top_bg)
    RelativeLayout linHomeTopBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Scroll target from the "location" extra: 0 (the default) leaves the page at the top, 1
     * scrolls to the bottom, and any other value is a y offset.
     */
    int location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sale_nothings);
        StatusBarUtil.StatusBarLightMode3(this);
        // Views must be bound before initView, which registers a listener on scrollview.
        unbinder = ButterKnife.bind(this);
        initView();
        // location is read after initView, which is harmless because the listener does not use it.
        location = getIntent().getIntExtra("location", 0);
        if (location != 0) {
            //设置scrollView滚动到指定位置
            scrollview.post(new Runnable() {

                @Override
                public void run() {
                    if (location == 1) {
                        scrollview.fullScroll(View.FOCUS_DOWN);
                    } else {
                        scrollview.scrollTo(0, location);
                    }
                }
            });
        }

    }

    private void initView() {
        //滚动监听事件
        scrollview.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 80 is the switch point: below it the bar shows the TM colour, no title and the
                // white back icon; from 80 on it turns white with the title and a dark back icon.
                // This is re-applied on every scroll event.
                if (y < 80) {
                    //改变顶部栏颜色
                    linHomeTopBg.setBackgroundColor(getResources().getColor(R.color.TM));
                    //标题置空
                    tvTitle.setText("");
                    ivBack.setImageResource(R.mipmap.white_back);
                } else {
                    //改变顶部栏颜色
                    linHomeTopBg.setBackgroundColor(getResources().getColor(R.color.white));
                    // The title comes from the "title" extra each time; a missing extra leaves the
                    // text empty.
                    tvTitle.setText(getIntent().getStringExtra("title"));
                    tvTitle.setTextColor(getResources().getColor(R.color.ebei333));
                    ivBack.setImageResource(R.mipmap.ebei_back);
                }
            }
        });
    }

    @OnClick({R.id.iv_commit, R.id.lin_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            //点击立即预约按钮事件
            case R.id.iv_commit:
                ReservaionSubmitBo reservaionSubmitBo = new ReservaionSubmitBo();
                // Function 2 is the only field set, and it is what separates this request from the
                // operation page's 1.
                reservaionSubmitBo.setReservationFunction(2);
                RetrofitManager.getDefault().requestReservaionSubmit(BeanToJsonUtil.toJson(reservaionSubmitBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        // The body's own code decides the outcome: a null body shows no toast, a
                        // code other than 200 shows the server message, and 200 shows the success
                        // toast.
                        if (response.body() != null) {
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                PromptUtils.showToast("预约成功", 1000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        // Failures before any response, such as a network error, show the
                        // throwable's message.
                        PromptUtils.showToast(t.getMessage(), 1000);
                    }
                });
                break;
            //返回
            case R.id.lin_back:
                finish();
                break;
        }
    }
}
