/*
 * Last step of a password reset: two password fields, each with an eye icon that toggles between
 * plain and masked text, and a submit button. One shared watcher copies both fields into pass and
 * pass2, shows or removes the icons, and enables the button only when both fields are non-empty.
 * On submit the passwords are checked for length, equality and the PassWordUtils rule. The userId
 * and a digest of the password are then sent, and a 200 reply sets result 1000 and finishes. The
 * isshowpwd flags are shared between the touch listeners and the watcher so that the icon matches
 * the current mode.
 */
package com.calretro.cloud.activity.forget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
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
import com.calretro.cloud.model.ResetPassWordBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.MD5Utils;
import com.calretro.cloud.utils.PassWordUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdThirdActivity extends BaseActivity {

    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_password2)
    EditText edPassword2;
    @BindView(R.id.tv_forget_next)
    TextView tvForgetNext;
    Unbinder unbinder;
    /**
     * N is the icon for masked text and Y for visible text; both are sized to 16 dp in initView.
     */
    Drawable pwdRightDrawN;

    Drawable pwdRightDrawY;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_forget_three);
        unbinder = ButterKnife.bind(this);

        // userId comes from the second step's bundle and is sent with the reset request.
        userId = getIntent().getStringExtra("userId");
        initView();
        setTitle("忘记密码");
    }

    private void initView() {
        // setCompoundDrawables draws a drawable using its existing bounds, so without setBounds
        // the icons would have zero size.
        pwdRightDrawN = getResources().getDrawable(R.mipmap.ebei_login_eye_n, null);
        pwdRightDrawN.setBounds(0, 0, DensityUtil.dpToPx2(this, 16), DensityUtil.dpToPx2(this, 16));
        pwdRightDrawY = getResources().getDrawable(R.mipmap.ebei_login_eye_y, null);
        pwdRightDrawY.setBounds(0, 0, DensityUtil.dpToPx2(this, 16), DensityUtil.dpToPx2(this, 16));

        // A single watcher serves both fields and reads both of them every time, so which field
        // changed does not matter.
        ForgetPwdThirdActivity.TextChange textChange = new ForgetPwdThirdActivity.TextChange();
        edPassword.addTextChangedListener(textChange);
        edPassword2.addTextChangedListener(textChange);

        // 点击右侧眼睛图标切换密码显示/隐藏
        edPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable. It is null while the
                // field is empty because the watcher removes the icon then, which turns the toggle
                // off.
                Drawable drawableRight = edPassword.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A touch counts as hitting the icon when x lies beyond width minus right padding
                // minus icon width. For example, with width 300, padding 20 and a 48 px icon, any
                // x above 232 toggles; bounds.right equals the width because the bounds start at
                // 0.
                if (event.getX() > edPassword.getWidth() - edPassword.getPaddingRight() - drawableRight.getBounds().right) {
                    // The flag, the icon and the transformation change together.
                    // HideReturnsTransformationMethod shows plain text and
                    // PasswordTransformationMethod masks it.
                    if (!isshowpwd) {
                        isshowpwd = true;
                        edPassword.setCompoundDrawables(null, null, pwdRightDrawY, null);
                        edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isshowpwd = false;
                        edPassword.setCompoundDrawables(null, null, pwdRightDrawN, null);
                        edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
                // Returning false lets the EditText still handle the touch, for cursor placement
                // and focus.
                return false;
            }
        });
        // Same toggle for the confirmation field, which has its own flag.
        edPassword2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableRight = edPassword2.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > edPassword2.getWidth() - edPassword2.getPaddingRight() - drawableRight.getBounds().right) {
                    if (!isshowpwd2) {
                        isshowpwd2 = true;
                        edPassword2.setCompoundDrawables(null, null, pwdRightDrawY, null);
                        edPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isshowpwd2 = false;
                        edPassword2.setCompoundDrawables(null, null, pwdRightDrawN, null);
                        edPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
                return false;
            }
        });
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
            pass = edPassword.getText().toString();
            pass2 = edPassword2.getText().toString();

            // A non-empty field shows the icon that matches its flag; an empty field shows no
            // icon.
            if (pass.length() > 0) {
                if (isshowpwd) {
                    edPassword.setCompoundDrawables(null, null, pwdRightDrawY, null);
                } else {
                    edPassword.setCompoundDrawables(null, null, pwdRightDrawN, null);
                }
            } else {
                edPassword.setCompoundDrawables(null, null, null, null);
            }
            if (pass2.length() > 0) {
                if (isshowpwd2) {
                    edPassword2.setCompoundDrawables(null, null, pwdRightDrawY, null);
                } else {
                    edPassword2.setCompoundDrawables(null, null, pwdRightDrawN, null);
                }
            } else {
                edPassword2.setCompoundDrawables(null, null, null, null);
            }


            // Both fields need at least one character before submit is enabled.
            if (pass.length() > 0 && pass2.length() > 0) {
                tvForgetNext.setEnabled(true);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvForgetNext.setEnabled(false);
                tvForgetNext.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));

            }
        }
    }

    /**
     * pass and pass2 are null until the first edit. The flags default to false, meaning masked.
     */
    String pass;
    String pass2;
    boolean isshowpwd;
    boolean isshowpwd2;
    @OnClick({R.id.iv_back, R.id.lin_forget, R.id.tv_forget_next, R.id.tv_finish})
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
                // The checks run in order, so "abc12" against "abc123" fails on length before
                // equality is checked. Only the 6-character minimum is tested here.
                if (pass.length() < 6 || pass2.length() < 6) {
                    PromptUtils.showToast("请输入6～20位密码", 1000);
                } else if (!pass.equals(pass2)) {
                    PromptUtils.showToast("密码不一致", 1000);
                } else if (!PassWordUtils.isPassword(pass)) {
                    PromptUtils.showToast("密码不可带特殊字符", 1000);
                } else {
                    // Only the value md5Password derives from pass is sent, together with userId;
                    // the plain password does not go into the request.
                    ResetPassWordBo resetPassWordBo = new ResetPassWordBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY,
                            Config.CHANNELREQUESETTYPE, userId,
                            MD5Utils.md5Password(pass));
                    RetrofitManager.getDefault().requestResetPassWord(BeanToJsonUtil.toJson(resetPassWordBo)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            if (response.body() == null) {
                                PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                                return;
                            }
                            // Result 1000 is the value the second step's onActivityResult expects
                            // before it finishes as well.
                            if (response.body().getCode() == 200) {
                                PromptUtils.showToast("修改成功", 1000);
                                Intent intent = new Intent();
                                setResult(1000, intent);
                                finish();
                            }
                            PromptUtils.showToast(response.body().getMessage(), 1000);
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

        // Unbinding clears the view fields and the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Set in onCreate from the intent and read when the reset request is built.
     */
    String userId;
}
