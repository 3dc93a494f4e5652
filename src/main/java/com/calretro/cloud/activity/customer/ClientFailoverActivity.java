/*
 * Lets the user hand a business record, customer, department or contact to another person, then
 * sends that transfer to the server. The intent extra "from" picks one of four modes. The mode
 * sets the title, decides which layout sections are hidden, and chooses which transfer request the
 * commit row sends. The ids of the record being transferred also come from intent extras. Tapping
 * the principal row opens ChooseDepartmentsActivity for a result, and onActivityResult stores the
 * returned userId and realName. The radio buttons and checkboxes only change local state, which is
 * read when the commit row is tapped.
 */
package com.calretro.cloud.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.department.ChooseDepartmentsActivity;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.CustomerFailoverBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 转移界面---商机，客户，科室，联系人
* */
public class ClientFailoverActivity extends BaseActivity {

    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_linkman)
    CheckBox cbLinkman;
    @BindView(R.id.cb_business)
    CheckBox cbBusiness;
    @BindView(R.id.cb_department)
    CheckBox cbDepartment;
    @BindView(R.id.cb_order)
    CheckBox cbOrder;
    @BindView(R.id.lin_center)
    LinearLayout linCenter;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Kept from onCreate so that onDestroy can release the bindings.
     */
    Unbinder unbinder;
    /**
     * Every id field except userId and realName is read once from the intent in onCreate and is
     * not changed afterwards.
     */
    String  contactId;
    String from;
    String realName;
    String orgId;
    /**
     * Only onActivityResult sets this; while it is null or empty, commit stops at the guard and
     * sends nothing.
     */
    String userId;
    /**
     * Starts as true, so business and customer transfers send true unless the rb_retain radio is
     * tapped before commit.
     */
    boolean moveOutTeam = true;
    /**
     * Reused across commits and cleared before it is refilled, so tapping commit again does not
     * add duplicate codes.
     */
    List<String> changeObject = new ArrayList<>();
    String businessId;
    String officeId;
    String personId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_client_failover);
        // Must run after setContent, because the lookups need the inflated layout; the view fields
        // stay null until then.
        unbinder = ButterKnife.bind(this);
        // Any value other than the four compared below leaves the title unset and both sections
        // visible. It also means commit builds a bean but sends no request.
        from = getIntent().getStringExtra("from");
        contactId = getIntent().getStringExtra("contactId");
        orgId = getIntent().getStringExtra("orgId");
        businessId = getIntent().getStringExtra("businessId");
        officeId = getIntent().getStringExtra("officeId");
        personId = getIntent().getStringExtra("personId");
        //不同界面转移
        if (from.equals("business"))
        {
            setTitle("商机转移");
            // Business mode hides only the center section, while customer mode keeps both sections
            // visible.
            linCenter.setVisibility(View.GONE);
        }else if (from.equals("customer")) {
            setTitle("客户转移");
        }else if (from.equals("department")){
            setTitle("科室转移");
            linCenter.setVisibility(View.GONE);
            // Department and linkman modes hide both the center and bottom sections.
            linBottom.setVisibility(View.GONE);
        }else if (from.equals("linkman")){
            setTitle("联系人转移");
            linCenter.setVisibility(View.GONE);
            linBottom.setVisibility(View.GONE);
        }

        initView();
    }

    /**
     * Keeps cbAll exclusive of cbLinkman, cbBusiness and cbDepartment: checking cbAll clears those
     * three, and checking any of them clears cbAll. cbOrder has no listener, so it can be combined
     * with either choice. Each listener acts only when its box is checked, so unchecking a box
     * changes nothing else.
     */
    private void initView() {
        //全选按钮监听
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Each setChecked(false) fires that box's listener with false, which returns
                    // without acting, so the listeners cannot loop.
                    cbLinkman.setChecked(false);
                    cbBusiness.setChecked(false);
                    cbDepartment.setChecked(false);
                }
            }
        });
        //联系人按钮监听
        cbLinkman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    cbAll.setChecked(false);
                }
            }
        });
        //商机按钮监听
        cbBusiness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    cbAll.setChecked(false);
                }
            }
        });
        //科室按钮监听
        cbDepartment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    cbAll.setChecked(false);
                }
            }
        });
    }

    /**
     * Dispatches all five bound clicks by view id; the view ids not listed in the switch do
     * nothing.
     */
    @Override
    @OnClick({ R.id.iv_back,R.id.lin_principal, R.id.lin_commit,R.id.rb_shiftout,R.id.rb_retain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_principal://选择负责人
                // Request code 3 must match the check in onActivityResult, or the chosen principal
                // is never stored.
                Bundle bundle = new Bundle();
                bundle.putString("contactId", contactId);
                bundle.putString("orgId", orgId);
                bundle.putString("type", "failover");
                ActivityUtils.showActivityForResult(ClientFailoverActivity.this, ChooseDepartmentsActivity.class, bundle, 3);
                break;
            case R.id.lin_commit:
                final CustomerFailoverBean bean = new CustomerFailoverBean();
                // No bean field is sent until a principal has been picked; the prompt is shown
                // with a duration value of 1000.
                if (TextUtils.isEmpty(userId))
                {
                    PromptUtils.showToast("请选择负责人",1000);
                    return;
                }
                //目标用户
                bean.setDirectorId(userId);
                //转出团队处理方式
                if (from.equals("business")||from.equals("customer"))
                {
                    bean.setMoveOutTeam(moveOutTeam);
                }
                if (from.equals("business"))
                {
                    bean.setBusinessId(businessId);
                    // The bean is serialized to JSON and enqueued asynchronously. A response goes
                    // to ToastMessageUtil.successMessage with true and this activity, and a thrown
                    // failure goes to failMessage.
                    RetrofitManager.getDefault().requestBusinessTransfer(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response,true,ClientFailoverActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }else if (from.equals("customer"))
                {
                    // Codes are added in a fixed order: cbAll gives "0", cbLinkman "1", cbBusiness
                    // "2", cbDepartment "3" and cbOrder "4". For example, cbAll plus cbOrder gives
                    // ["0","4"]. With no box checked, an empty list is sent.
                    changeObject.clear();
                    if (cbAll.isChecked())
                    {
                        changeObject.add("0");
                    }
                    if (cbLinkman.isChecked()) {
                        changeObject.add("1");
                    }
                    if (cbBusiness.isChecked()) {
                        changeObject.add("2");
                    }
                    if (cbDepartment.isChecked()) {
                        changeObject.add("3");
                    }
                    if (cbOrder.isChecked()) {
                        changeObject.add("4");
                    }
                    bean.setChangeObject(changeObject);
                    bean.setContactId(contactId);
                    RetrofitManager.getDefault().requestCustomerTransfer(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response,true,ClientFailoverActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }else if (from.equals("department"))
                {
                    bean.setOfficeId(officeId);
                    RetrofitManager.getDefault().requestDepartmentTransfer(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response,true,ClientFailoverActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }else if (from.equals("linkman"))
                {
                    // Linkman mode skips the bean and JSON, and passes personId and the chosen
                    // userId to the request directly.
                    RetrofitManager.getDefault().requestPersonsTransfer(personId,userId).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response,true,ClientFailoverActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }
                break;
            case R.id.rb_shiftout:
                // Only records the choice; nothing is sent until commit reads moveOutTeam.
                moveOutTeam = true;
                break;
            case R.id.rb_retain:
                moveOutTeam = false;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns early, so any earlier selection of principal stays in
        // place.
        if (data == null) {
            return;
        }
        // Both codes must be 3, so only picker results returned with result code 3 replace userId
        // and realName. A missing extra would store null and block the next commit.
        if (requestCode == 3 && resultCode == 3) {
            realName = data.getStringExtra("realName");
            userId = data.getStringExtra("userId");
            tvPrincipal.setText(realName);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released only if onCreate got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
