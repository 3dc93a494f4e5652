/*
 * A form for adding a customer's department, or for editing one when it is opened with from set to
 * "department". Intent extras prefill the fields. Choosing a department opens
 * ChooseDepartmentsActivity for a result, and its reply sets officeName and basicId. Submitting
 * copies the two text boxes and the stored values into a NewCustomerDepartmentBean. In edit mode
 * the bean goes to the update endpoint with officeId; in add mode it goes to the save endpoint,
 * and only after a basicId has been picked.
 */
package com.calretro.cloud.activity.customer.department;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.NewCustomerDepartmentBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCustomerDepartmentActivity extends BaseActivity {

    @BindView(R.id.iv_customer_left)
    ImageView ivCustomerLeft;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_choose_department)
    TextView tvChooseDepartment;
    @BindView(R.id.lin_choose_department)
    LinearLayout linChooseDepartment;
    @BindView(R.id.et_bednum)
    EditText etBednum;
    @BindView(R.id.et_address)
    EditText etAddress;
    String orgId;
    String customerName;
    String contactId;
    String officeId;
    String officeName;
    String officeLocation;
    String from;
    /**
     * Set only by a department picked in ChooseDepartmentsActivity. In add mode, submit is refused
     * while it is empty.
     */
    String basicId;
    int partnerOrgType;
    String bedNum;
    Unbinder unbinder; //viewById

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_new_department);
        unbinder = ButterKnife.bind(this);
        setTitle("新增科室");
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("提交");
        //所有的传过来的参数
        orgId = getIntent().getStringExtra("orgId");
        customerName = getIntent().getStringExtra("customerName");
        contactId = getIntent().getStringExtra("contactId");
        from = getIntent().getStringExtra("from");
        officeId = getIntent().getStringExtra("officeId");
        officeName = getIntent().getStringExtra("officeName");
        bedNum = getIntent().getStringExtra("bedNum");
        officeLocation = getIntent().getStringExtra("officeLocation");
        InitView();
    }

    private void InitView() {
        // This is the only mode switch; the same from check in onClick picks between the update
        // and save endpoints.
        if (!TextUtils.isEmpty(from) && from.equals("department")) {
            setTitle("修改科室");
        }
        tvOrgName.setText(customerName);
        tvChooseDepartment.setText(officeName);
        etBednum.setText(bedNum);
        etAddress.setText(officeLocation);
    }

    @OnClick({R.id.iv_back, R.id.tv_option, R.id.lin_choose_department})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_choose_department:
                //进行部门选择
                Bundle bundle = new Bundle();
                // Passes the customer's contactId with type "department". Request code 1 is the
                // one onActivityResult checks.
                bundle.putString("contactId", contactId);
                bundle.putString("type", "department");
                ActivityUtils.showActivityForResult(this, ChooseDepartmentsActivity.class, bundle, 1);
                break;
            case R.id.tv_option:
                //提交
                officeLocation = etAddress.getText().toString();
                bedNum = etBednum.getText().toString();
                NewCustomerDepartmentBean newCustomerDepartmentBean = new NewCustomerDepartmentBean();
                // In edit mode basicId stays null unless a new department was picked, and the bean
                // then carries null.
                newCustomerDepartmentBean.setBasicId(basicId);
                newCustomerDepartmentBean.setBedNum(bedNum);
                newCustomerDepartmentBean.setContactId(contactId);
                newCustomerDepartmentBean.setCustomerName(customerName);
                newCustomerDepartmentBean.setCustomerOrgId(orgId);
                newCustomerDepartmentBean.setOfficeLocation(officeLocation);
                newCustomerDepartmentBean.setOfficeName(officeName);
                if (!TextUtils.isEmpty(from) && from.equals("department")) {
                    //修改
                    newCustomerDepartmentBean.setOfficeId(officeId);
                    RetrofitManager.getDefault().requestCustomerOfficeUpdate(BeanToJsonUtil.toJson(newCustomerDepartmentBean)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response, true, NewCustomerDepartmentActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                } else {
                    //新增
                    if (!TextUtils.isEmpty(basicId)){
                        RetrofitManager.getDefault().requestCustomerOfficeSave(BeanToJsonUtil.toJson(newCustomerDepartmentBean)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                ToastMessageUtil.successMessage(response, true, NewCustomerDepartmentActivity.this);
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }else {
                        PromptUtils.showToast("科室名称不可为空",1000);
                        // Returns without sending, so the form stays open for the user to pick a
                        // department.
                        return;
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker finishes without setting a result intent, for example on
        // back; the earlier choice is kept.
        if (data == null) {
            return;
        }
        // Only result code 1 is accepted. RESULT_OK (-1), RESULT_CANCELED (0) and any other code
        // leave the choice unchanged.
        if (requestCode == 1 && resultCode == 1) {
            officeName = data.getStringExtra("officeName");
            basicId = data.getStringExtra("basicId");
            tvChooseDepartment.setText(officeName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
