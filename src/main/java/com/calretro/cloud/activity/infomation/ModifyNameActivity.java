/*
 * Lets the user change their real name. A text watcher on the name field enables and highlights
 * the commit button only while the field holds text. The commit click checks that text and sends
 * it, together with the gender read from the launching intent, in an update request. A 200 reply
 * closes the screen, and any other code shows the server's message.
 */
package com.calretro.cloud.activity.infomation;

import android.os.Bundle;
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
import com.calretro.cloud.model.UpdateUserInfoBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PassWordUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  修改真实姓名
 */
public class ModifyNameActivity extends BaseActivity {
    /**
     * Holds the latest text of the name field, rewritten by TextChange after each edit; it stays
     * null until the first edit happens.
     */
    String mName;
    int gender;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_modify_name);
        setTitle("真实姓名");
        // Gender is read from the launching intent under the key "gender" and defaults to 0 when
        // the extra is absent; it is sent back unchanged with the new name.
        gender=getIntent().getIntExtra("gender",0);
        // Binding must come before initView, because initView reads edName and would otherwise get
        // null.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TextChange textChange=new TextChange();
        edName.addTextChangedListener(textChange);
    }

    public class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int position, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads edName directly rather than s; they agree because this watcher is only
            // registered on edName. For example, deleting the last character gives length 0, which
            // disables the button and switches to the plain background.
            mName = edName.getText().toString();
            if (mName.length() > 0) {
                tvCommit.setEnabled(true);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            }
        }
    }
    @OnClick({R.id.iv_back,R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The name is checked here, before any request is built; a rejected name only
                // shows the toast, which says that special symbols and digits are not allowed.
                if (!PassWordUtils.stringFilter(mName)) {
                    PromptUtils.showToast("不可输入特殊符号和数字", 1000);
                    return;
                }
                UpdateDetail(mName,gender);
                break;

        }
    }


    //修改真实姓名
    void UpdateDetail(String realName,int gender) {
        // The three Config values travel with the name and gender in one body object, which is
        // turned into JSON before the call is queued.
        UpdateUserInfoBo updateUserInfoBo=new UpdateUserInfoBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,realName,gender);
        RetrofitManager.getDefault().requestUpdateDetail(BeanToJsonUtil.toJson(updateUserInfoBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                // Retrofit leaves body() null for non-2xx HTTP replies, so those end here with a
                // generic error toast instead of a null dereference below.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }

                // The code goes to UnauthorizedManager before the success check, so every reply
                // code, 200 included, passes through it.
                UnauthorizedManager.unauthorizedoverdue(ModifyNameActivity.this,response.body().getCode());
                if (response.body().getCode() == 200) {
                    PromptUtils.showToast("修改成功", 1000);
                    finish();
                } else {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                // Transport-level failures such as no connection arrive here instead of
                // onResponse.
                ToastMessageUtil.failMessage(t);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; the null check covers a destroy that happens
        // before binding ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
