/*
 * Lets a user change their password from three fields: old password, new password and the new
 * password repeated. One shared TextWatcher copies the three texts into pass, pass1 and pass2 on
 * every edit, shows or hides each field's eye icon, and enables the commit button only when all
 * three fields are filled. Tapping a field's eye icon switches that field between masked and plain
 * text, and one boolean per field records which mode it is in. On commit, the cached new passwords
 * are compared and format-checked, then the old and new passwords are MD5-hashed and sent to the
 * server. On success every activity is finished, the stored token and password are blanked, and
 * the login screen opens.
 */
package com.calretro.cloud.activity.infomation;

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
import com.calretro.cloud.activity.LoginActivity;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.UpdatePassWordBo;
import com.calretro.cloud.utils.ActivityManager;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DensityUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.MD5Utils;
import com.calretro.cloud.utils.PassWordUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePwdActivity extends BaseActivity {


    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_password2)
    EditText edPassword2;
    @BindView(R.id.ed_old_password)
    EditText edOldPassword;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * isshowpwd belongs to edPassword, isshowpwd2 to edPassword2 and isshowpwd3 to edOldPassword;
     * true means plain text with the "y" eye icon, and the default false matches the initially
     * masked text.
     */
    boolean isshowpwd;
    boolean isshowpwd2;
    boolean isshowpwd3;
    /**
     * Both icons are shared by all three fields; initView sets their bounds once because
     * setCompoundDrawables draws with the bounds already on the drawable.
     */
    Drawable pwdRightDrawN;
    Drawable pwdRightDrawY;
    /**
     * pass is the old password, pass1 the new one and pass2 its repeat; only afterTextChanged
     * assigns them, so they stay null until the first edit in any field.
     */
    String pass,pass1,pass2;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_update_pwd);
        // Binding comes after setContent so the annotated views exist in the inflated layout;
        // initView dereferences them right away.
        unbinder = ButterKnife.bind(this);
        initView();
        setTitle("修改密码");

    }

    private void initView() {
        pwdRightDrawN = getResources().getDrawable(R.mipmap.ebei_login_eye_n,null);
        // Both icons are squares of 16dp, converted to pixels by DensityUtil, with their left edge
        // at 0, so bounds.right equals the icon width.
        pwdRightDrawN.setBounds(0,0, DensityUtil.dpToPx2(this,16),DensityUtil.dpToPx2(this,16));
        pwdRightDrawY = getResources().getDrawable(R.mipmap.ebei_login_eye_y,null);
        pwdRightDrawY.setBounds(0,0,DensityUtil.dpToPx2(this,16),DensityUtil.dpToPx2(this,16));
        // A single watcher instance serves all three fields and re-reads every field whatever
        // changed.
        TextChange textChange = new TextChange();
        edPassword.addTextChangedListener(textChange);
        edPassword2.addTextChangedListener(textChange);
        edOldPassword.addTextChangedListener(textChange);
        edPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 is the right drawable, and it is null while the field is empty because
                // the watcher clears it, so taps on an empty field never toggle.
                Drawable drawableRightTwo = edPassword.getCompoundDrawables()[2];
                if (drawableRightTwo == null) {
                    return false;
                }
                // The toggle only acts on finger lift, so one tap flips the state once instead of
                // on both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // getX is relative to the view's left edge, and the hit zone is the rightmost icon
                // width inside the right padding; for example, with width 300, padding 20 and an
                // icon of 48, a tap at x greater than 232 toggles.
                if (event.getX() > edPassword.getWidth()
                        - edPassword.getPaddingRight() - drawableRightTwo.getBounds().right) {

                    if(!isshowpwd){
                        isshowpwd=true;
                        edPassword.setCompoundDrawables(null,null,pwdRightDrawY,null);
                        // HideReturnsTransformationMethod shows the characters plainly, and
                        // PasswordTransformationMethod masks them again; the icon is swapped in
                        // the same step so it matches the flag.
                        edPassword.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }else{
                        isshowpwd=false;
                        edPassword.setCompoundDrawables(null,null,pwdRightDrawN,null);
                        edPassword.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }

                }

                // Returning false, even after toggling, lets the EditText still handle the touch
                // for focus and cursor placement.
                return false;
            }
        });

        edPassword2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same hit test and toggle as the new-password field, driven by isshowpwd2.
                Drawable drawableRightTwo = edPassword2.getCompoundDrawables()[2];
                if (drawableRightTwo == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > edPassword2.getWidth()
                        - edPassword2.getPaddingRight() - drawableRightTwo.getBounds().right) {

                    if(!isshowpwd2){
                        isshowpwd2=true;
                        edPassword2.setCompoundDrawables(null,null,pwdRightDrawY,null);
                        edPassword2.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }else{
                        isshowpwd2=false;
                        edPassword2.setCompoundDrawables(null,null,pwdRightDrawN,null);
                        edPassword2.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }

                }

                return false;
            }
        });

        edOldPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same hit test and toggle again, for the old-password field with isshowpwd3.
                Drawable drawableRightTwo = edOldPassword.getCompoundDrawables()[2];
                if (drawableRightTwo == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > edOldPassword.getWidth()
                        - edOldPassword.getPaddingRight() - drawableRightTwo.getBounds().right) {

                    if(!isshowpwd3){
                        isshowpwd3=true;
                        edOldPassword.setCompoundDrawables(null,null,pwdRightDrawY,null);
                        edOldPassword.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }else{
                        isshowpwd3=false;
                        edOldPassword.setCompoundDrawables(null,null,pwdRightDrawN,null);
                        edOldPassword.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }

                }

                return false;
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.lin_forget,R.id.tv_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_forget:
                // Tapping lin_forget here only hides the soft keyboard.
                InputUtil.hideInput(this);
                break;
            case R.id.tv_commit:
                // The commit button is enabled only once all three fields are non-empty, so pass1
                // and pass2 have been filled by the watcher before this compare runs.
                if (!pass1.equals(pass2)) {
                    PromptUtils.showToast("2次新密码不相同~", 1000);
                    return;
                }
                // Only the new password is checked against PassWordUtils.isPassword; the old one
                // is sent as typed and judged by the server.
                if (!PassWordUtils.isPassword(pass1)) {
                    PromptUtils.showToast("新密码格式不正确~", 1000);
                    return;
                }
                //修改服务端数据
                UpdatePassWordBo updatePassWordBo = new UpdatePassWordBo(Config.MENUCATEGORY
                        ,Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,
                        MD5Utils.md5Password(pass),MD5Utils.md5Password(pass1));
                // The request object is serialised into a JSON request body for the update
                // endpoint.
                RequestBody json = BeanToJsonUtil.toJson(updatePassWordBo);
                // enqueue runs the call asynchronously, and Retrofit on Android delivers these
                // callbacks on the main thread, which makes the toasts and activity changes below
                // valid.
                RetrofitManager.getDefault().requestUpdatePassWord(json).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        // Retrofit leaves body null for non-2xx HTTP responses, so a server error
                        // ends here with a generic toast.
                        if(response.body()==null){
                            PromptUtils.showToast("系统异常,请稍后重试~",1000);
                            return;
                        }
                        // The code goes to UnauthorizedManager before the success check, so an
                        // expired-session code is handled there and its message is still shown by
                        // the branch below.
                        UnauthorizedManager.unauthorizedoverdue(UpdatePwdActivity.this,response.body().getCode());
                        if(response.body().getCode()!=200){
                            PromptUtils.showToast(response.body().getMessage(),1000);
                        }else{
                            //服务器成功
                            PromptUtils.showToast("修改密码成功",1000);
                            //清除所有数据 跳回登录界面
                            ActivityManager.instance().finishActivities();
                            // The token and saved password are blanked with commit, which writes
                            // synchronously, so the login screen never sees the old values.
                            StorageUtils.getSharedPreferences().edit().putString("access_token_key","").commit();
                            StorageUtils.getSharedPreferences().edit().putString("user_password","").commit();
                            ActivityUtils.showActivity(UpdatePwdActivity.this,LoginActivity.class);
                            // This screen is also finished explicitly, so it cannot be returned to
                            // after the login screen opens.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        // Transport failures such as no network or a timeout reach here instead of
                        // onResponse.
                        ToastMessageUtil.failMessage(t);
                    }
                });
                break;
            default:
                break;

        }

    }

    // Shows the eye icon on non-empty fields and enables commit once all three are filled
    public class TextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are re-read on every change, so the cached strings always match
            // what is on screen.
            pass = edOldPassword.getText().toString();
            pass1 = edPassword.getText().toString();
            pass2 = edPassword2.getText().toString();
            // An empty field loses its icon, which also disables that field's touch toggle; a
            // non-empty field gets the icon that matches its current show flag.
            if(pass.length()>0){
                if(isshowpwd3){
                    edOldPassword.setCompoundDrawables(null,null,pwdRightDrawY,null);
                }else{
                    edOldPassword.setCompoundDrawables(null,null,pwdRightDrawN,null);
                }
            }else{
                edOldPassword.setCompoundDrawables(null,null,null,null);
            }
            if(pass1.length()>0){
                if(isshowpwd){
                    edPassword.setCompoundDrawables(null,null,pwdRightDrawY,null);
                }else{
                    edPassword.setCompoundDrawables(null,null,pwdRightDrawN,null);
                }
            }else{
                edPassword.setCompoundDrawables(null,null,null,null);
            }
            if(pass2.length()>0){
                if(isshowpwd2){
                    edPassword2.setCompoundDrawables(null,null,pwdRightDrawY,null);
                }else{
                    edPassword2.setCompoundDrawables(null,null,pwdRightDrawN,null);
                }
            }else{
                edPassword2.setCompoundDrawables(null,null,null,null);
            }
            // The enabled state and background change together, so a disabled button always shows
            // the plain shape and an enabled one the highlighted shape.
            if(pass.length()>0&&pass1.length()>0&&pass2.length()>0){
                tvCommit.setEnabled(true);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            }else{
                tvCommit.setEnabled(false);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            }


        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the bound view references once the activity is destroyed; the null
        // check covers a destroy before binding finished.
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}
