/*
 * Login screen: it restores a saved user name and password, makes the user accept the service and
 * privacy agreements on first launch, and sends the credentials to the login endpoint. One
 * TextWatcher copies both fields into usetname and userpass on every edit, so onClick reads those
 * fields rather than the EditTexts. The same watcher enables the login button only when both
 * fields are non-empty. A touch listener on the password field flips isshowpwd and swaps the eye
 * icon and text transformation. On a 200 reply the token, user details, default organisation and,
 * if Remember is checked, the typed password go into shared preferences; then MainActivity opens
 * and this screen finishes.
 */
package com.calretro.cloud.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.forget.ForgetPwdActivity;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.ShowAgrementDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.LoginBo;
import com.calretro.cloud.model.LoginVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.MD5Utils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StatusBarUtil;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {

    @BindView(R.id.ed_login_user)
    EditText edLoginUser;
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.iv_login_logo)
    ImageView ivLogo;
    /**
     * Returned by ButterKnife.bind; released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Latest user-field text, refreshed by TextChange after every edit of either field; onClick
     * sends it as the login name.
     */
    String usetname;
    /**
     * Latest password text as typed; it is hashed for the request and kept unhashed for the
     * Remember option.
     */
    String userpass;
    /**
     * True while the password shows as clear text; both the touch toggle and TextChange read it so
     * the eye icon matches the mode.
     */
    boolean isshowpwd;
    /**
     * Eye icons for the hidden (N) and shown (Y) password. Their bounds are set once in initView
     * because setCompoundDrawables draws each drawable at its own bounds.
     */
    Drawable pwdRightDrawN;
    Drawable pwdRightDrawY;
    private long lastClickTime = 0; //最后一次点击时间
    private int clickTime = 0; //点击的次数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the views exist; it fills the @BindView fields and
        // connects the click ids to onClick.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // initListener must run before initView: initView's setText calls on the restored
        // credentials fire the TextWatcher, which fills usetname and userpass and sets the button
        // state. In the other order, those fields would stay null until the user typed.
        initListener();
        initView();

    }

    private void initView() {

        // When getFirst() returns false the agreement dialog appears. Agreeing stores true under
        // the same key through requestPermission; declining stores false and closes the screen.
        if (!SharedUtils.getFirst()) {
            //是否显示协议提示
            ShowAgrementDialog dialog = new ShowAgrementDialog(this);
            dialog.show();
            dialog.setOnBtnClickListener(type -> {
                switch (type) {
                    case ShowAgrementDialog.ARGEE_BTN_CLICK://同意协议
                        dialog.dismiss();
                        requestPermission();
                        break;
                    case ShowAgrementDialog.NOT_ARGEE_BTN_CLICK://不同意协议
                        dialog.dismiss();
                        StorageUtils.getSharedPreferences().edit().putBoolean("first ", false).commit();
                        finish();
                        break;
                }
            });
        }
        // The icons are built before the restored text is set below, so TextChange already has a
        // drawable to show.
        pwdRightDrawN = getResources().getDrawable(R.mipmap.ebei_login_eye_n, null);
        pwdRightDrawN.setBounds(0, 0, DensityUtil.dpToPx2(this, 16), DensityUtil.dpToPx2(this, 16));
        pwdRightDrawY = getResources().getDrawable(R.mipmap.ebei_login_eye_y, null);
        pwdRightDrawY.setBounds(0, 0, DensityUtil.dpToPx2(this, 16), DensityUtil.dpToPx2(this, 16));
        // An empty default means nothing was saved. The password is non-empty only if Remember was
        // checked at the last successful login, because onResponse otherwise writes an empty
        // string.
        String username = StorageUtils.getSharedPreferences().getString("user_name", "");
        edLoginUser.setText(username);
        String password = StorageUtils.getSharedPreferences().getString("user_password", "");
        edLoginPwd.setText(password);
        // Remember is pre-checked only when both values were restored, so the next login keeps
        // saving the password unless the user unchecks it.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            cbRemember.setChecked(true);
        }

        initLogoClick();


    }

    /**
     * Tapping the logo five times in quick succession opens IpconfigActivity. For example, taps at
     * 0, 300, 650, 900 and 1200 ms count 1 to 5 and open it; any gap of 500 ms or more restarts
     * the count at 1.
     */
    private void initLogoClick() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 500) { //接受的连击事件间隔必须小于500毫秒
                    clickTime++;
                } else {
                    clickTime = 1; //重置点击次数
                }
                lastClickTime = currentTimeMillis;
                // Equality rather than >= means a sixth quick tap does not open it again; a pause
                // must reset the count first.
                if (clickTime == 5) { //连续点击5次
                    //开发的IP地址访问
                    IpconfigActivity.start(LoginActivity.this);
                }
            }
        });
    }

    /**
     * 记录已同意协议并勾选同意框
     */
    private void requestPermission() {
        StorageUtils.getSharedPreferences().edit().putBoolean("first ", true).commit();
        // Agreeing in the dialog also ticks the agreement checkbox that the login button requires.
        ckLogin.setChecked(true);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // One watcher serves both fields because afterTextChanged rereads both texts and ignores
        // its Editable argument.
        TextChange change = new TextChange();
        edLoginUser.addTextChangedListener(change);
        edLoginPwd.addTextChangedListener(change);

        edLoginPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 1) getCompoundDrawables[2] 不为空才处理, drawableRight就是右侧的眼睛图片
                // 2) event.getAction() == MotionEvent.ACTION_UP 确保手势抬起再处理
                // 3) event.getX() 落在 drawableRight 的点击区域内才处理

                Drawable drawableRight = edLoginPwd.getCompoundDrawables()[2]; // 左:0, 上:1, 右:2, 下:3
                if (drawableRight == null) {
                    return false;
                }
                // 如果不是抬起事件返回
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // 点击落在右侧图片区域时切换密码显示
                if (event.getX() > edLoginPwd.getWidth() - edLoginPwd.getPaddingRight() - drawableRight.getBounds().right) {
                    if (!isshowpwd) {
                        isshowpwd = true;
                        edLoginPwd.setCompoundDrawables(null, null, pwdRightDrawY, null);
                        edLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isshowpwd = false;
                        edLoginPwd.setCompoundDrawables(null, null, pwdRightDrawN, null);
                        edLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }

                // Returning false even after a toggle lets the EditText still receive the touch,
                // so focus and cursor placement keep working.
                return false;
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_login, R.id.tv_login_register, R.id.tv_login_forget,
            R.id.lin_login, R.id.tv_service_agreement, R.id.tv_privacy_agreement})
    public void onClick(View view) {
        // Filled only by the two agreement cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_login_register:
                //注册
                ActivityUtils.showActivity(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                //忘记密码
                ActivityUtils.showActivity(LoginActivity.this, ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                //登录
                if (!ckLogin.isChecked()) {
                    PromptUtils.showToast("请阅读并同意服务、隐私协议", 1000);
                    return;
                }

                // The push SDK is initialised on each login attempt, and its registration ID goes
                // in as the last LoginBo argument.
                JPushInterface.setDebugMode(true);
                JPushInterface.init(this);
                String id = JPushInterface.getRegistrationID(this);
                System.out.println("id-------------------" + id);

                PromptUtils.showProgressDialog(LoginActivity.this, "登录中...");
                // userpass is hashed for the request, while its unhashed value stays in the field
                // for the Remember branch below.
                LoginBo bo = new LoginBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, usetname,
                        MD5Utils.md5Password(userpass), false, true, 1, id);
                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // both callbacks on the main thread. That is why they touch views and call
                // finish() directly.
                RetrofitManager.getDefault().requestLogin(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<LoginVo>() {
                    @Override
                    public void onResponse(Call<LoginVo> call, Response<LoginVo> response) {
                        // Retrofit leaves body() null for non-2xx HTTP responses as well as an
                        // empty body, so both cases end in the generic error toast.
                        if (response.body() == null) {
                            PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                            PromptUtils.dismissProgressDialog();
                            return;
                        }
                        // Success is decided by the code inside the reply body, not the HTTP
                        // status; any value other than 200 shows the server's message.
                        if (response.body().getCode() != 200) {
                            PromptUtils.dismissProgressDialog();
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            // getContent() and getUserInfo() are used without null checks, so a
                            // 200 reply is expected to carry both.
                            List<LoginVo.OrgList> orgList = response.body().getContent().getOrgList();
                            StorageUtils.getSharedPreferences().edit().putString("access_token_key", response.body().getContent().getUserInfo().getToken()).commit();
                            StorageUtils.getSharedPreferences().edit().putString("user_Id", response.body().getContent().getUserInfo().getUserId()).commit();
                            StorageUtils.getSharedPreferences().edit().putString("moblie_num", response.body().getContent().getUserInfo().getUserMobile()).commit();
                            StorageUtils.getSharedPreferences().edit().putString("user_name", response.body().getContent().getUserInfo().getUserLoginName()).commit();
                            StorageUtils.getSharedPreferences().edit().putString("identity_num", response.body().getContent().getUserInfo().getUserIdCard()).commit();

                            // The null check covers a reply that arrives after onDestroy, when
                            // unbinding has already set the bound view fields to null.
                            if (cbRemember != null && cbRemember.isChecked()) {
                                StorageUtils.getSharedPreferences().edit().putString("user_password", userpass).commit();
                            } else {
                                StorageUtils.getSharedPreferences().edit().putString("user_password", "").commit();
                            }
                            //获取默认机构
                            for (LoginVo.OrgList org : orgList) {
                                if (org.isDefaultOrg()) {
                                    StorageUtils.getSharedPreferences().edit().putString("org_id", org.getOrgId()).commit();
                                    StorageUtils.getSharedPreferences().edit().putString("org_name", org.getOrgName()).commit();
                                }
                            }

                            // The progress dialog is dismissed before finish() so it does not
                            // outlive this screen.
                            ActivityUtils.showActivity(LoginActivity.this, MainActivity.class);
                            PromptUtils.dismissProgressDialog();
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginVo> call, Throwable t) {
                        // Network or parsing failures close the progress dialog, and
                        // ToastMessageUtil turns the Throwable into a message.
                        PromptUtils.dismissProgressDialog();
                        ToastMessageUtil.failMessage(t);
                    }
                });

                break;
            case R.id.lin_login:
                //隐藏软键盘
                InputUtil.hideInput(LoginActivity.this);
                break;
            case R.id.tv_service_agreement:
                //服务协议
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://doc.company.example/hybrid-h5/index.html#/serviceAgreement");
                ActivityUtils.showActivity(LoginActivity.this, AgentWebActivity.class, bundle);
                break;
            case R.id.tv_privacy_agreement:
                //隐私协议
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://doc.company.example/hybrid-h5/index.html#/privacyAgreement");
                ActivityUtils.showActivity(LoginActivity.this, AgentWebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null and removes the click listeners the binding
        // attached.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (pwdRightDrawN != null) {
            pwdRightDrawN = null;
        }
    }

    /**
     * Only afterTextChanged does work. It copies both fields, shows the eye icon only while the
     * password is non-empty, and enables the login button only when both fields are non-empty.
     */
    public class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            usetname = edLoginUser.getText().toString();
            userpass = edLoginPwd.getText().toString();
            // With an empty password the icon is removed, which also disables the touch toggle,
            // since onTouch returns early when the right drawable is null.
            if (userpass.length() > 0) {
                // The icon follows isshowpwd, so after typing the field still shows the icon for
                // its current mode.
                if (isshowpwd) {
                    edLoginPwd.setCompoundDrawables(null, null, pwdRightDrawY, null);
                } else {
                    edLoginPwd.setCompoundDrawables(null, null, pwdRightDrawN, null);
                }
            } else {
                edLoginPwd.setCompoundDrawables(null, null, null, null);
            }

            // For example, user "a" with an empty password keeps the button disabled with
            // login_button_shape_bg; typing one password character enables it and switches the
            // background.
            if (usetname.length() > 0 && userpass.length() > 0) {
                tvLogin.setEnabled(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvLogin.setEnabled(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            }
        }
    }
}
