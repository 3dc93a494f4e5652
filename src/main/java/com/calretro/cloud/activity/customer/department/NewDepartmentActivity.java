/*
 * Screen for adding a department to a customer: it shows the chosen customer and department,
 * collects a bed count and a location, and posts them to the server. Starting values come from the
 * launching intent. The customer and department pickers, launched from onClick, write their picks
 * back through onActivityResult into the same string fields. The save branch of onClick reads
 * those fields and the two edit texts, requires a contact id and a department id, and sends the
 * request asynchronously.
 */
package com.calretro.cloud.activity.customer.department;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.NewCustomerDepartmentBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDepartmentActivity extends BaseActivity {

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_choose_department)
    TextView tvChooseDepartment;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.lin_choose_department)
    LinearLayout linChooseDepartment;
    @BindView(R.id.et_bednum)
    EditText etBednum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lin_choose_org)
    LinearLayout linChooseOrg;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * These strings hold the current customer and department picks; they start from intent extras
     * and are overwritten by picker results.
     */
    String orgName;
    String orgId;
    /**
     * Set only by the department picker result, so a save is refused until a department has been
     * picked.
     */
    String basicId;
    String officeName;
    String officeId;
    String contactId;
    String bedNum;
    String officeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_department);
        // Must follow setContent, because the bound views are looked up in the window once the
        // layout is in place.
        unbinder = ButterKnife.bind(this);
        setTitle("新增科室");
        contactId = getIntent().getStringExtra("contactId");
        orgName = getIntent().getStringExtra("orgName");
        orgId = getIntent().getStringExtra("orgId");
        officeName = getIntent().getStringExtra("officeName");
        officeId = getIntent().getStringExtra("officeId");
        initView();
    }

    private void initView() {
        // When the launching screen already supplies a customer, its name is shown and the
        // customer row is disabled, which stops its click from opening the customer picker.
        if (!TextUtils.isEmpty(orgName)) {
            tvOrgName.setText(orgName);
            linChooseOrg.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.lin_choose_org, R.id.lin_choose_department, R.id.lin_bottom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_choose_department:
                Bundle bundle = new Bundle();
                bundle.putString("type", "department");
                // Request code 1; onActivityResult accepts the reply only when the result code is
                // also 1.
                ActivityUtils.showActivityForResult(NewDepartmentActivity.this, ChooseDepartmentsActivity.class, bundle, 1);
                break;
            case R.id.lin_choose_org:
                Bundle bundleOrg = new Bundle();
                bundleOrg.putString("OrgType", "4");
                // Request code 2, matched with result code 2 when the reply arrives.
                ActivityUtils.showActivityForResult(NewDepartmentActivity.this, ChooseCustomerActivity.class, bundleOrg, 2);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_bottom:
                // The save runs only when Utils.isFastClick() returns true; otherwise the tap does
                // nothing.
                if (Utils.isFastClick()) {
                    // Bed count and location are read at tap time and are not required, so either
                    // may be an empty string.
                    officeLocation = etAddress.getText().toString();
                    bedNum = etBednum.getText().toString();
                    // Contact id and department id are the only required values; a missing one
                    // shows a toast and stops before any request is made.
                    if (TextUtils.isEmpty(contactId)) {
                        PromptUtils.showToast("客户名称不可为空", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(basicId)) {
                        PromptUtils.showToast("科室名称不可为空", 1000);
                        return;
                    }
                    NewCustomerDepartmentBean customerDepartmentBean = new NewCustomerDepartmentBean();
                    customerDepartmentBean.setBasicId(basicId);//科室id
                    customerDepartmentBean.setBedNum(bedNum);//床位数
                    customerDepartmentBean.setContactId(contactId);//联系人id
                    customerDepartmentBean.setCustomerName(orgName);
                    customerDepartmentBean.setCustomerOrgId(orgId);
                    customerDepartmentBean.setOfficeLocation(officeLocation);
                    customerDepartmentBean.setOfficeName(officeName);
                    // The bean is sent as a JSON string and the call is queued, so these callbacks
                    // run later; ToastMessageUtil reports the server reply or the failure.
                    RetrofitManager.getDefault().requestCustomerOfficeSave(BeanToJsonUtil.toJson(customerDepartmentBean)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response, true, NewDepartmentActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a reply sends no data, so the current picks stay as they were.
        if (data == null)
            return;
        // Example: a department chosen on the request-code-1 screen returns with result code 1, so
        // officeName and basicId are replaced and shown; the customer block below is skipped
        // because the request code is not 2.
        if (requestCode == 1 && resultCode == 1) {
            officeName = data.getStringExtra("officeName");
            basicId = data.getStringExtra("basicId");
            tvChooseDepartment.setText(officeName);
        }
        if (requestCode == 2 && resultCode == 2) {
            contactId = data.getStringExtra("contactId");
            orgName = data.getStringExtra("customerName");
            orgId = data.getStringExtra("orgId");
            tvOrgName.setText(orgName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is assigned only part way through onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
