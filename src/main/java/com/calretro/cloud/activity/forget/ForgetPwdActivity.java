/*
 * First step of password recovery: the user enters an account name and the text of an image
 * captcha, and the server checks both before the next screen opens. addData fetches a captcha
 * image together with a token, and that token is sent back with the name and code. Fetching a new
 * image therefore also replaces the token. A shared TextWatcher copies both inputs into username
 * and vercode and enables the next button only when both are non-empty. A verified account's
 * details go to ForgetPwdSecondActivity with request code 1000, and a result of 1000 from it
 * closes this screen with the same result.
 */
package com.calretro.cloud.activity.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseRequestBean;
import com.calretro.cloud.model.ForgetVercodeVo;
import com.calretro.cloud.model.UserNameVerifyBo;
import com.calretro.cloud.model.UserNameVerifyVO;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.Base64Image;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_forget_next)
    TextView tvForgetNext;
    private Unbinder unbinder;
    /**
     * Token from the latest captcha response, paired with the image currently shown; it stays null
     * until the first response arrives.
     */
    String token;
    @BindView(R.id.ed_forget_username)
    EditText edForgetUsername;
    @BindView(R.id.ed_forget_vercode)
    EditText edForgetVercode;
    /**
     * Account data from the last verify response, passed on to the next screen.
     */
    UserNameVerifyVO.ContentDTO contentDTO;
    /**
     * Copied from the two inputs by TextChange on each edit; the next-step request reads them.
     */
    String username,vercode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_forget);
        this.unbinder = ButterKnife.bind( this);
        initView();
        setTitle("忘记密码");
        addData();

    }

    private void addData() {
        // Both the captcha and verify requests carry the same three Config category values.
        BaseRequestBean baseRequestBean=new BaseRequestBean(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE);
        RetrofitManager.getDefault().requestForgetImage(BeanToJsonUtil.toJson(baseRequestBean)).enqueue(new Callback<ForgetVercodeVo>() {
            @Override
            public void onResponse(Call<ForgetVercodeVo> call, Response<ForgetVercodeVo> response) {
                if(response.body()==null){
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return ;
                }
                if(response.body().getCode()!=200){
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                }else {
                    // Storing the token together with the new image keeps the token matched to the
                    // captcha the user sees.
                    token=response.body().getContent().getToken();
                    // The captcha arrives as a Base64 string and is decoded into a bitmap for
                    // display.
                    ivCode.setImageBitmap(Base64Image.stringtoBitmap(response.body().getContent().getImageCaptcha()));

                }
            }

            @Override
            public void onFailure(Call<ForgetVercodeVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void initView() {
        // A single watcher serves both fields and rereads both on any change, so the button state
        // depends on both inputs.
        TextChange textChange=new TextChange();
        edForgetUsername.addTextChangedListener(textChange);
        edForgetVercode.addTextChangedListener(textChange);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding clears the bound view fields and detaches the click listeners set up at
            // bind time.
            unbinder.unbind();
        }
    }
    @OnClick({R.id.iv_back, R.id.iv_code, R.id.tv_forget_next,R.id.lin_forget})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code:
                // Tapping the image loads a fresh captcha, which also replaces the stored token.
                addData();
                break;
            case R.id.lin_forget:
                // Tapping the background container hides the soft keyboard.
                InputUtil.hideInput(ForgetPwdActivity.this);
                break;
            case R.id.tv_forget_next:
                //下一步
                UserNameVerifyBo userNameVerifyBoBo=new UserNameVerifyBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,username,vercode,token);
                // Sends the typed name and code with the token of the captcha currently shown.
                RetrofitManager.getDefault().requestUserNameverify(BeanToJsonUtil.toJson(userNameVerifyBoBo)).enqueue(new Callback<UserNameVerifyVO>() {
                    @Override
                    public void onResponse(Call<UserNameVerifyVO> call, Response<UserNameVerifyVO> response) {
                        if(response.body()==null){
                            PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                            return ;
                        }
                        // contentDTO is assigned before the code check, so it holds whatever
                        // content a failed response returned.
                        contentDTO= response.body().getContent();
                        if(response.body().getCode()!=200){
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        }else {
                            Bundle bundle=new Bundle();
                            bundle.putString("userId",contentDTO.getUserId());
                            bundle.putString("email",contentDTO.getEmail());
                            bundle.putString("mobile",contentDTO.getMobile());
                            bundle.putString("realName",contentDTO.getRealName());

                            // Request code 1000 is the value onActivityResult matches.
                            ActivityUtils.showActivityForResult(ForgetPwdActivity.this,ForgetPwdSecondActivity.class,bundle,1000);

                        }
                    }

                    @Override
                    public void onFailure(Call<UserNameVerifyVO> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 returning result 1000 closes this screen; any other result, such as
        // backing out of the next screen, leaves it open.
        if(requestCode==1000&&resultCode==1000){
            setResult(1000,new Intent());
            finish();
        }
    }
    /**
     * Text watcher that ignores the before and during callbacks and acts only after each edit.
     */
    public  class  TextChange implements TextWatcher {
        public TextChange() {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            username=edForgetUsername.getText().toString();
            vercode =edForgetVercode.getText().toString();

            // Example: name "a" with an empty code disables the button and gives it the plain
            // background; once both fields have text, it is enabled with the highlighted
            // background.
            if (username.length() > 0 && vercode.length() > 0) {
                tvForgetNext.setEnabled(true);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvForgetNext.setEnabled(false);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            }
        }
    }

}
