/*
 * Second step of a password reset: it shows the name and phone passed in by the launching intent,
 * asks the server to send a verification code, and then submits the typed code together with the
 * intent's values. The watcher copies the code field into the shared vercode field and enables the
 * next button. The click handler reads vercode and, on a 200 reply, opens the third step for a
 * result with the user id. A 60-second timer locks the resend label after each successful send. A
 * result of 1000 from the third step makes this screen finish with 1000 as well.
 */
package com.calretro.cloud.activity.forget;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.SendMessageBo;
import com.calretro.cloud.model.VerByMobileBo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdSecondActivity extends BaseActivity {

    /**
     * Each bound view is assigned in ButterKnife.bind during onCreate and set back to null by
     * unbind in onDestroy, so callbacks that run later must not assume these fields are set.
     */
    @BindView(R.id.tv_vercode)
    TextView tvVercode;
    @BindView(R.id.ed_vercode)
    EditText edVercode;
    @BindView(R.id.tv_forget_next)
    TextView tvForgetNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Read once from the launching intent; any missing extra stays null. realName and mobile are
     * displayed, all four go into the verification request, and only userId is forwarded to the
     * next step.
     */
    String realName;
    String mobile;
    String email;
    String userId;

    /**
     * 60000 ms in total with a 1000 ms tick gives a visible countdown of about 60 seconds. This
     * single instance is restarted by start() on every successful send and cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);

        setContent(R.layout.activity_forget_two);
        // Binding has to happen before initView, which writes to tvName, tvPhone and edVercode.
        unbinder = ButterKnife.bind(this);
        realName = getIntent().getStringExtra("realName");
        mobile = getIntent().getStringExtra("mobile");
        userId = getIntent().getStringExtra("userId");
        email = getIntent().getStringExtra("email");

        initView();
        setTitle("忘记密码");

    }

    private void initView() {

        tvName.setText(realName);
        tvPhone.setText(mobile);

        // The watcher fires after every edit, so the button state and vercode always follow the
        // field's current text.
        TextChange textChange = new TextChange();
        edVercode.addTextChangedListener(textChange);
    }

    /**
     * 判断是否有内容，改变按钮颜色
     */
    public class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // vercode is the only copy of the code that the next-button click sends; it stays null
            // until the first edit.
            vercode = edVercode.getText().toString();

            // Typing "4" makes the length 1, so the button is enabled and gets the point
            // background; deleting back to "" disables it and restores the plain background.
            if (vercode.length() > 0) {
                tvForgetNext.setEnabled(true);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvForgetNext.setEnabled(false);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));

            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_next, R.id.tv_finish, R.id.tv_vercode})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
            case R.id.lin_forget:
                InputUtil.hideInput(this);
                break;
            case R.id.tv_forget_next:
                // The request carries the config categories, a fixed "0", the typed code and the
                // four intent values, and is serialized to JSON before it is enqueued.
                VerByMobileBo verByMobileBo = new VerByMobileBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,
                        Config.CHANNELREQUESETTYPE, "0",
                        vercode, userId, email, mobile, realName);
                RetrofitManager.getDefault().requestVerByMobile(BeanToJsonUtil.toJson(verByMobileBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        // Retrofit gives a null body for non-2xx replies or an empty body, and a
                        // generic system-error toast is shown instead.
                        if (response.body() == null) {
                            PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                            return;
                        }
                        // Only code 200 moves on. The third step is opened with request code 1000,
                        // which onActivityResult checks for.
                        if (response.body().getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            ActivityUtils.showActivityForResult(ForgetPwdSecondActivity.this, ForgetPwdThirdActivity.class, bundle, 1000);
                        } else {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        // Network or conversion errors arrive here rather than in onResponse.
                        ToastMessageUtil.failMessage(t);
                    }
                });

                break;
            case R.id.tv_vercode:
                // The check reads the displayed phone text, which holds the mobile extra, so a
                // missing or empty extra blocks sending.
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    PromptUtils.showToast("手机号不可为空", 1000);
                } else {
                    // The send request names the user only by userId; the displayed phone number
                    // is not part of it.
                    SendMessageBo sendMessageBo = new SendMessageBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,
                            Config.CHANNELREQUESETTYPE, userId);
                    RetrofitManager.getDefault().requestSendMessage(BeanToJsonUtil.toJson(sendMessageBo)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            if (response.body() == null) {
                                PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                PromptUtils.showToast("发送成功", 1000);
                                // The response can arrive after onDestroy has unbound the views.
                                if (edVercode == null) {
                                    return;
                                }
                                // The countdown starts only after the server confirms the send, so
                                // a failed request leaves the resend label clickable. Focus then
                                // moves to the code field.
                                myCountDownTimer.start();
                                edVercode.setFocusable(true);
                                edVercode.setFocusableInTouchMode(true);
                                edVercode.requestFocus();
                            } else {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops any further ticks, which would otherwise write to tvVercode after
        // unbind has set it to null.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 验证码重发倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on every tick. With integer division, 59400 ms remaining
            // shows "59s".
            tvVercode.setClickable(false);
            tvVercode.setText("重新发送 (" + (millisUntilFinished / 1000) + "s)");
            tvVercode.setTextColor(getResources().getColor(R.color.ebei999));
        }

        @Override
        public void onFinish() {
            // Restores the label and its colour and makes it clickable again, so another code can
            // be requested.
            tvVercode.setText("重新获取");
            tvVercode.setTextColor(getResources().getColor(R.color.button_end));
            tvVercode.setClickable(true);
        }
    }

    String vercode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is both the request code used at launch and the result the third step sets after a
        // successful reset. Passing it back lets the screen before this one close too.
        if (requestCode == 1000 && resultCode == 1000) {
            setResult(1000, new Intent());
            finish();
        }
    }
}
