/*
 * Runs the account registration screen: it collects organisation, login, password, contact, mobile
 * and verification-code input, checks some of it against the server while the user types, and
 * sends one register request. Text watchers set up in initView call name and mobile verify
 * endpoints as the user types, and the mobile check turns the send-code button on or off. The
 * spinner listener and the radio-button listener share orgTypeValue, orgType and orgProfit.
 * setRegisterType records the business scope. The register click reads all of this shared state,
 * validates it in a fixed order and posts a UserRegisterBo.
 */
package com.calretro.cloud.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.CompanyNameVerifyBo;
import com.calretro.cloud.model.LoginNameVerifyBo;
import com.calretro.cloud.model.MoblieVerifyBo;
import com.calretro.cloud.model.UserRegisterBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.MD5Utils;
import com.calretro.cloud.utils.PhoneUtils;
import com.calretro.cloud.utils.PromptUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册-注册
 */
public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    Unbinder unbinder;
    @BindView(R.id.rb_privately)
    RadioButton rbPrivately;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.rb_profits)
    RadioButton rbProfits;
    @BindView(R.id.rb_not_profits)
    RadioButton rbNotProfits;
    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.ck_register)
    CheckBox ckRegister;
    @BindView(R.id.tv_send_verification)
    TextView tvSendVerification;


    @BindView(R.id.lin_structure)
    LinearLayout linStructure;
    @BindView(R.id.view_structure)
    View viewStructure;
    @BindView(R.id.lin_nature)
    LinearLayout linNature;
    @BindView(R.id.view_nature)
    View viewNature;
    @BindView(R.id.ll_register_bidding)
    View vBindding;
    @BindView(R.id.tv_bidding_name)
    TextView tvBiddingName;
    @BindView(R.id.tv_bidding_desc)
    TextView tvBiddingDesc;
    @BindView(R.id.ll_register_chain)
    View vChain;
    @BindView(R.id.tv_chain_name)
    TextView tvChainName;
    @BindView(R.id.tv_chain_desc)
    TextView tvChainDesc;
    /**
     * Stays null until the user picks a real spinner entry, and the register click refuses to
     * submit while it is empty.
     */
    String orgTypeValue = null;
    /**
     * Boxed so that null can mean "not applicable". It is cleared for every user type except the
     * one at spinner position 1, and then it is left out of the request.
     */
    Integer orgType = null;
    /**
     * Follows the same null-means-omitted rule as orgType. It is set only through the profit radio
     * buttons.
     */
    Boolean orgProfit = null;
    /**
     * False until one of the two business-scope panels is tapped, which blocks registration even
     * though businessType already has a default.
     */
    private boolean haveSetIsChain = false;
    private boolean registerIsChain = true;
    /**
     * Sent as the request's business type: 1 for the chain panel, 2 for the bidding panel.
     */
    private int businessType = 1;

    /**
     * Builds the screen, and the order of steps matters: the content layout is set before
     * ButterKnife.bind so the bound ids resolve, and initView runs after binding because it uses
     * those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        initView();
        setTitle("账号注册");
    }

    /**
     * Lets MySelectedListener tell the spinner's automatic initial callback apart from a real user
     * choice.
     */
    private boolean isFirstSelect = true;
    /**
     * Spinner labels; an entry's index decides the orgTypeValue code picked in MySelectedListener,
     * so reordering or inserting entries changes what is sent.
     */
    List<String> listType = new ArrayList<>();

    /**
     * Fills the user-type list, attaches the spinner and radio listeners, and installs three
     * watchers that check the company name, login name and mobile number against the server on
     * each edit.
     */
    private void initView() {
        listType.add("请选择用户类型"); // the spinner's automatic first selection lands here, so a pick of 耗材供应商 is a change
        listType.add("耗材供应商");
        listType.add("厂家");
        listType.add("银行");
        listType.add("监管机构");
        listType.add("供应商&厂家");
        listType.add("配件供应商");
        listType.add("设备供应商");
        listType.add("设备维修商");
        listType.add("诊所");
        listType.add("卫生院");
        listType.add("门诊部");
        listType.add("其他");
        listType.add("厂商");
        listType.add("其他(医院)");
        listType.add("药店");
        // Runs after the list is fully populated so the adapter starts with every entry.
        initSpinner();
        rbPrivately.setOnCheckedChangeListener(this);
        rbPublic.setOnCheckedChangeListener(this);
        rbProfits.setOnCheckedChangeListener(this);
        rbNotProfits.setOnCheckedChangeListener(this);
        // Runs on every edit, including deleting down to an empty field, and each change sends its
        // own name-check request.
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CompanyNameVerifyBo companyNameVerifyBo = new CompanyNameVerifyBo(Config.MENUCATEGORY
                        , Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, s.toString());
                RetrofitManager.getDefault().requestCheckName(BeanToJsonUtil.toJson(companyNameVerifyBo))
                        .enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                // A 202 code is taken as "name already in use". Any other code, a
                                // null body or a network failure gives no feedback.
                                if (response.body() != null && response.body().getCode() == 202) {
                                    PromptUtils.showToast("该用户名已被其他用户使用!", 1000);
                                }

                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {

                            }
                        });
            }
        });
        etLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //长度大于5的时候验证
                if (s.toString().length() > 5) {
                    // For example, typing "abcdef" sends a request at the sixth character, and
                    // every further character sends another one.
                    LoginNameVerifyBo loginNameVerifyBo = new LoginNameVerifyBo(Config.MENUCATEGORY
                            , Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, s.toString());
                    RetrofitManager.getDefault().requestLoginNameVerify(BeanToJsonUtil.toJson(loginNameVerifyBo))
                            .enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    if (response.body() != null && response.body().getCode() == 202) {
                                        PromptUtils.showToast("该用户名已被其他用户使用!", 1000);
                                    }

                                }

                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {

                                }
                            });
                }

            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks only when the text is exactly 11 characters long. Typing a 12th character
                // or deleting one skips the check and leaves the send button as it was.
                if (s.toString().length() == 11) {
                    if (PhoneUtils.checkPhone(s.toString())) {
                        MoblieVerifyBo moblieVerifyBo = new MoblieVerifyBo(Config.MENUCATEGORY
                                , Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, s.toString());
                        RetrofitManager.getDefault().requestMoblieVerify(BeanToJsonUtil.toJson(moblieVerifyBo))
                                .enqueue(new Callback<BaseResultBean>() {
                                    @Override
                                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                        // 201 turns on the send-code link and 202 turns it off
                                        // with a warning. Any other code leaves the link's enabled
                                        // state unchanged.
                                        if (response.body() != null) {
                                            int code = response.body().getCode();
                                            switch (code) {
                                                case 201:
                                                    tvSendVerification.setEnabled(true);
                                                    break;
                                                case 202:
                                                    PromptUtils.showToast("该手机已绑定其他机构!", 1000);
                                                    tvSendVerification.setEnabled(false);
                                                    break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResultBean> call, Throwable t) {

                                    }
                                });
                    } else {
                        PromptUtils.showToast("手机号格式不正确", 1000);
                    }

                }

            }
        });


    }

    String loginName;
    String moblieNum;

    /**
     * Records the chosen business scope and styles the two panels as a toggle: the chosen one is
     * marked selected with white text, and the other reverts to black and grey text.
     */
    private void setRegisterType(boolean isChain) {
        registerIsChain = isChain;
        haveSetIsChain = true;
        if (isChain) {
            businessType = 1;
            vChain.setSelected(true);
            tvChainDesc.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvChainName.setTextColor(ContextCompat.getColor(this, R.color.white));
            vBindding.setSelected(false);
            tvBiddingDesc.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvBiddingName.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        } else {
            businessType = 2;
            vChain.setSelected(false);
            tvChainDesc.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvChainName.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            vBindding.setSelected(true);
            tvBiddingDesc.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvBiddingName.setTextColor(ContextCompat.getColor(this, R.color.white));

        }

    }

    /**
     * One handler for all bound clicks. The radio-button ids fall through to default because their
     * state is handled in onCheckedChanged.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.rb_privately, R.id.rb_public, R.id.rb_profits, R.id.rb_not_profits, R.id.tv_send_verification, R.id.tv_register_agreement, R.id.tv_register,
            R.id.ll_register_chain, R.id.ll_register_bidding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_register_bidding:
                setRegisterType(false);
                break;
            case R.id.ll_register_chain:
                setRegisterType(true);
                break;
            case R.id.tv_register:
                // The scope check runs before the agreement checkbox and field checks, so it is
                // the first message a user sees.
                if (!haveSetIsChain) {
                    PromptUtils.showToast("请选择业务范围!", 1000);
                    return;
                }
                String company = etCompany.getText().toString();
                loginName = etLogin.getText().toString();
                String password = etPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();
                String linkman = etLinkman.getText().toString();
                moblieNum = etMobile.getText().toString();
                String verification = etVerificationCode.getText().toString();
                String inviteCode = etInvitationCode.getText().toString();
                // Validation stops at the first failing rule, in field order: company, login,
                // password, confirmation, name, mobile, code, then user type.
                if (ckRegister.isChecked()) {
                    if (TextUtils.isEmpty(company)) {
                        PromptUtils.showToast("请填写单位名称!", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(loginName)) {
                        PromptUtils.showToast("请填写登录名!", 1000);
                        return;
                    }
                    // Length only, 6 to 20 inclusive. "abc12" (5 characters) is rejected, while a
                    // 20-character name passes whatever its characters are.
                    if (loginName.length() < 6 || loginName.length() > 20) {
                        PromptUtils.showToast("登录名6到20位数字字母组合!", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        PromptUtils.showToast("请填写密码!", 1000);
                        return;
                    }
                    if (password.length() < 6 || password.length() > 20) {
                        PromptUtils.showToast("输入的密码格式不正确!", 1000);
                        return;
                    }
                    if (!password.equals(confirmPassword)) {
                        PromptUtils.showToast("2次密码不一致!", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(linkman)) {
                        PromptUtils.showToast("请输入您真实姓名!", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(moblieNum)) {
                        PromptUtils.showToast("请输入您的手机号码!", 1000);
                        return;
                    }
                    // Only a lower bound: a 12-digit entry passes here even though the live
                    // watcher would not have checked it.
                    if (moblieNum.length() < 11) {
                        PromptUtils.showToast("手机号不正确！", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(verification)) {
                        PromptUtils.showToast("请输入验证码！", 1000);
                        return;
                    }
                    // The code must be exactly 4 characters, so "123" and "12345" both fail.
                    if (verification.length() != 4) {
                        PromptUtils.showToast("验证码的长度是4位!", 1000);
                        return;
                    }
                    // Checked last, so a user with every text field filled can still be stopped
                    // here if no real spinner entry was picked.
                    if (TextUtils.isEmpty(orgTypeValue)) {
                        PromptUtils.showToast("请选择用户类型!", 1000);
                        return;
                    }
                    PromptUtils.showToast("注册", 1000);
                    UserRegisterBo userRegisterBo = new UserRegisterBo();
                    userRegisterBo.setMenuCategory(Config.MENUCATEGORY);
                    userRegisterBo.setSystemCategory(Config.SYSTEMCATEGORY);
                    userRegisterBo.setChannelRequestType(Config.CHANNELREQUESETTYPE);
                    userRegisterBo.setOrgTypeValue(orgTypeValue);
                    userRegisterBo.setOrgName(company);
                    userRegisterBo.setLoginName(loginName);
                    // Both the password and its confirmation are sent as MD5Utils digests, never
                    // as entered. They match because of the equality check above.
                    userRegisterBo.setPassword(MD5Utils.md5Password(password));
                    userRegisterBo.setResetPassword(MD5Utils.md5Password(confirmPassword));
                    userRegisterBo.setRealName(linkman);
                    userRegisterBo.setMobile(moblieNum);
                    userRegisterBo.setCode(verification);
                    userRegisterBo.setInviteCode(inviteCode);
                    userRegisterBo.setBusinessType(businessType);
                    // The null guards keep orgType and orgProfit unset on the request unless the
                    // spinner branch for position 1 or the radio listener filled them in.
                    if (orgType != null) {
                        userRegisterBo.setOrgType(orgType);
                    }
                    if (orgProfit != null) {
                        userRegisterBo.setOrgProfit(orgProfit);
                    }

                    RetrofitManager.getDefault().requestUserRegister(BeanToJsonUtil.toJson(userRegisterBo))
                            .enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    if (response.body() != null) {
                                        int code = response.body().getCode();
                                        // Any code other than 200 shows the server's message and
                                        // keeps the screen open. Only 200 closes the activity, and
                                        // a null body does nothing.
                                        if (code != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            PromptUtils.showToast("注册成功", 1000);
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                    PromptUtils.showToast(t.getMessage(), 1000);
                                }
                            });
                } else {
                    PromptUtils.showToast("请先阅读并同意注册协议", 1000);
                }
                break;
            // The link can be turned off by the mobile watcher's 202 branch; a disabled view does
            // not deliver clicks, so this request is then not sent.
            case R.id.tv_send_verification:
                moblieNum = etMobile.getText().toString();
                // Only emptiness is checked here, so a number of any length or format is sent to
                // the SMS endpoint.
                if (!TextUtils.isEmpty(moblieNum)) {
                    MoblieVerifyBo moblieVerifyBo = new MoblieVerifyBo(Config.MENUCATEGORY
                            , Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, moblieNum);
                    RetrofitManager.getDefault().requestMoblieSms(BeanToJsonUtil.toJson(moblieVerifyBo))
                            .enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    if (response.body() != null) {
                                        int code = response.body().getCode();
                                        if (code != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            PromptUtils.showToast("发送成功", 1000);
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                    PromptUtils.showToast(t.getMessage(), 1000);
                                }
                            });
                } else {
                    PromptUtils.showToast("请输入手机号", 1000);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Uses separate layouts for the closed spinner and its drop-down rows, and attaches the
     * listener that converts a chosen position into orgTypeValue.
     */
    private void initSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_spinner_select, listType);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spinner = findViewById(R.id.spinner);
        spinner.setPrompt("用户类型");
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    /**
     * 单选点击状态的监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Within a radio pair, switching the choice fires once for the button being unchecked and
        // once for the one being checked. Each branch sets the same value for both calls, so
        // orgType and orgProfit end consistent whichever call comes first. For example, choosing
        // public after private gives orgType 1 from both calls.
        switch (buttonView.getId()) {
            case R.id.rb_privately:
                if (isChecked) {
                    orgType = 0;
                    // The nature (profit) section is shown only while the private option is
                    // checked.
                    linNature.setVisibility(View.VISIBLE);
                    viewNature.setVisibility(View.VISIBLE);
                } else {
                    orgType = 1;
                    linNature.setVisibility(View.GONE);
                    viewNature.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_public:
                if (isChecked) {
                    orgType = 1;
                    linNature.setVisibility(View.GONE);
                    viewNature.setVisibility(View.GONE);
                } else {
                    orgType = 0;
                    linNature.setVisibility(View.VISIBLE);
                    viewNature.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_profits:
                if (isChecked) {
                    orgProfit = true;
                } else {
                    orgProfit = false;
                }
                break;
            case R.id.rb_not_profits:
                if (isChecked) {
                    orgProfit = false;
                } else {
                    orgProfit = true;
                }
                break;
        }
    }

    /**
     * Turns a spinner position into the orgTypeValue code and shows or hides the structure and
     * nature sections, and it resets orgType and orgProfit for user types that do not use them.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The first callback is the spinner's automatic selection of the placeholder. Its row
            // view is hidden and no value is recorded.
            if (isFirstSelect) {
                isFirstSelect = false;
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // Shifts by one to skip the placeholder. For example, position 2 gives case 1 and
                // "04". Position 13 gives case 12 and "16", so the codes do not follow the
                // positions one-for-one after "14". Position 0 matches no case and leaves the
                // earlier value.
                switch (position - 1) {
                    case 0:
                        orgTypeValue = "03";
                        break;
                    case 1:
                        orgTypeValue = "04";
                        break;
                    case 2:
                        orgTypeValue = "05";
                        break;
                    case 3:
                        orgTypeValue = "06";
                        break;
                    case 4:
                        orgTypeValue = "07";
                        break;
                    case 5:
                        orgTypeValue = "08";
                        break;
                    case 6:
                        orgTypeValue = "09";
                        break;
                    case 7:
                        orgTypeValue = "10";
                        break;
                    case 8:
                        orgTypeValue = "11";
                        break;
                    case 9:
                        orgTypeValue = "12";
                        break;
                    case 10:
                        orgTypeValue = "13";
                        break;
                    case 11:
                        orgTypeValue = "14";
                        break;
                    case 12:
                        orgTypeValue = "16";
                        break;
                    case 13:
                        orgTypeValue = "17";
                        break;
                    case 14:
                        orgTypeValue = "18";
                        break;
                }
                // Position 1 is the only type that shows the structure section. orgType is taken
                // from whichever radio button is currently checked, because onCheckedChanged does
                // not fire again when the section reappears.
                if (position == 1) {
                    linStructure.setVisibility(View.VISIBLE);
                    viewStructure.setVisibility(View.VISIBLE);
                    if (rbPrivately.isChecked()) {
                        orgType = 0;
                        linNature.setVisibility(View.VISIBLE);
                        viewNature.setVisibility(View.VISIBLE);
                    } else {
                        orgType = 1;
                        linNature.setVisibility(View.GONE);
                        viewNature.setVisibility(View.GONE);
                    }
                } else {
                    // Clears both optional fields, so a value chosen under position 1 is not
                    // carried into another type's request.
                    orgType = null;
                    orgProfit = null;
                    linStructure.setVisibility(View.GONE);
                    viewStructure.setVisibility(View.GONE);
                    linNature.setVisibility(View.GONE);
                    viewNature.setVisibility(View.GONE);
                }
                // Prints the chosen label to standard output; this has no effect on the screen
                // state.
                System.out.println(listType.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
