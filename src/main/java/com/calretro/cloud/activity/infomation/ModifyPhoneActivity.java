/*
 * Changes the account's mobile number with two requests. The first asks the server to send a
 * verification code to the new number. The second submits the new number, that code and the
 * current password. One TextWatcher copies all three inputs into newphone, vercode and oldpwd
 * after each edit, and both click branches read those fields. After the code request succeeds, a
 * 60-second CountDownTimer keeps the resend link unclickable and shows the seconds left; onDestroy
 * cancels the timer and unbinds the views, and a 200 reply to the update closes the screen.
 */
package com.calretro.cloud.activity.infomation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.calretro.cloud.model.UpdateMoblieVerCodeBo;
import com.calretro.cloud.model.UpdateUserMobileBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.MD5Utils;
import com.calretro.cloud.utils.PassWordUtils;
import com.calretro.cloud.utils.PhoneUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {
    /**
     * Copies of the three inputs, refreshed together on every edit to any of them; all are null
     * until the first edit.
     */
    String newphone;
    String vercode;
    String oldpwd;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.ed_new_phone)
    EditText edNewPhone;
    @BindView(R.id.ed_vercode)
    EditText edVercode;
    @BindView(R.id.tv_vercode)
    TextView tvVercode;
    @BindView(R.id.ed_old_pwd)
    EditText edOldPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created with the activity and reused for every resend: it runs 60000 ms in total and ticks
     * every 1000 ms.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_modify_phone);
        setTitle("更换手机号码");
        unbinder = ButterKnife.bind(this);
        initView();
        // Both initView and addData use views, so they must run after the binding on the line
        // above.
        addData();
    }

    /**
     * A single watcher instance serves all three fields, so an edit in any one re-reads and
     * re-checks all three.
     */
    private void addData() {
        TextChange textChange=new TextChange();
        edNewPhone.addTextChangedListener(textChange);
        edVercode.addTextChangedListener(textChange);
        edOldPwd.addTextChangedListener(textChange);
    }

    public class TextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            newphone=edNewPhone.getText().toString();
            vercode=edVercode.getText().toString();
            oldpwd=edOldPwd.getText().toString();
            // All three fields must be non-empty; for example, with the phone and code filled but
            // the password empty, the button stays disabled with the plain background.
            if (newphone.length() > 0 && vercode.length()>0 && oldpwd.length()>0) {
                tvCommit.setEnabled(true);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            }
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59400 ms left the link reads 59s; the link stays
            // unclickable until onFinish.
            tvVercode.setClickable(false);
            tvVercode.setText("重新发送" + " (" + millisUntilFinished / 1000 + "s)");
            tvVercode.setTextColor(getResources().getColor(R.color.ebei999));

        }

        @Override
        public void onFinish() {
            // Once the 60 s have run out, this restores the link to a clickable retry prompt in
            // the button_end colour.
            tvVercode.setText("重新获取");
            tvVercode.setTextColor(getResources().getColor(R.color.button_end));
            tvVercode.setClickable(true);
        }
    }

    private void initView() {
        // Shows the stored current number from SharedUtils; it is only displayed and is not part
        // of either request.
        tvOldPhone.setText(SharedUtils.getMoblieNum());
    }

    @OnClick({R.id.iv_back,R.id.tv_vercode,R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_vercode:
                // A code is only requested for a number that passes checkPhone. The countdown
                // starts only after a 200 reply, so a rejected send leaves the link clickable for
                // another try.
                if (!PhoneUtils.checkPhone(newphone)) {
                    PromptUtils.showToast("新手机号码格式不正确", 1000);
                }else {
                    UpdateMoblieVerCodeBo updateMoblieVerCodeBo=new UpdateMoblieVerCodeBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,newphone);
                    RetrofitManager.getDefault().requestSendMessageUpdateMoblie(BeanToJsonUtil.toJson(updateMoblieVerCodeBo)).enqueue(new Callback<BaseResultBean>() {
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
                                myCountDownTimer.start();
                                // Puts the cursor in the code field so the user can type the code
                                // as soon as it arrives.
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
            case R.id.tv_commit:
                // The phone format is checked first and then the password format; the first
                // failure stops the commit with its own toast, and the code is not checked here.
                if (!PhoneUtils.checkPhone(newphone)) {
                    PromptUtils.showToast("新手机号码格式不正确", 1000);
                    return;
                }
                if (!PassWordUtils.isPassword(oldpwd)) {
                    PromptUtils.showToast("密码格式不正确", 1000);
                    return;
                }
                // The password goes through MD5Utils.md5Password before it is placed in the body,
                // while the new number and the code are sent as typed.
                UpdateUserMobileBo userMobileBo=new UpdateUserMobileBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,  Config.CHANNELREQUESETTYPE,MD5Utils.md5Password(oldpwd),newphone,vercode);
                RetrofitManager.getDefault().requestUpdateUserMobile(BeanToJsonUtil.toJson(userMobileBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response.body() == null) {
                            PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                            return;
                        }

                        // The reply code goes to UnauthorizedManager before the success check, so
                        // a 200 reaches it as well.
                        UnauthorizedManager.unauthorizedoverdue(ModifyPhoneActivity.this,response.body().getCode());
                        if (response.body().getCode() == 200) {
                            PromptUtils.showToast("修改成功", 1000);
                            finish();
                        } else {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise write to tvVercode after unbind
        // has set it to null.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // Releases the views last; they become null here, which is what the response handler's
        // null check on edVercode tests for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
