/*
 * Shows the details of one sign-in record that the starting Intent passes in as a serializable
 * object under the key "signInbean". onCreate sets the title bar and content layout, binds the
 * annotated view fields through ButterKnife, reads the record and fills the views. initView
 * chooses which sign-out section and label to show from the record's sign-out status. The back
 * button closes the screen, and the customer-name row opens the customer details screen for the
 * record's contact id. The ButterKnife bindings are released in onDestroy.
 */
package com.calretro.cloud.activity.customer.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.utils.ActivityUtils;

public class SignInDetailsActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.tv_come_round_time)
    TextView tvComeRoundTime;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_sign_in_time)
    TextView tvSignInTime;
    @BindView(R.id.tv_sign_in_address)
    TextView tvSignInAddress;
    @BindView(R.id.tv_sign_in_people)
    TextView tvSignInPeople;
    @BindView(R.id.tv_out_signin)
    TextView tvOutSignin;
    @BindView(R.id.tv_sign_out_time)
    TextView tvSignOutTime;
    @BindView(R.id.tv_sign_out_address)
    TextView tvSignOutAddress;
    @BindView(R.id.tv_sign_out_people)
    TextView tvSignOutPeople;
    @BindView(R.id.lin_sign_out)
    LinearLayout linSignOut;
    /**
     * The record shown on this screen. It is read once in onCreate, and initView and onClick
     * dereference it without a null check, so the extra must be present.
     */
    ResultSignInListBean.ContentDTO.DataDTO dataDTO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_signin_details);
        // Binding must come after setContent; otherwise the required view lookups find nothing and
        // throw.
        unbinder = ButterKnife.bind(this);
        dataDTO= (ResultSignInListBean.ContentDTO.DataDTO) getIntent().getSerializableExtra("signInbean");

        // The title text means "sign-in details".
        setTitle("签到详情");
        initView();
    }

    private void initView() {
        // linTop is shown first so that only statuses 3 and 4 hide it. Any other status, including
        // one outside 1–4, leaves it visible, and the other sign-out views keep their layout
        // defaults.
        linTop.setVisibility(View.VISIBLE);
        tvComeRoundTime.setText(dataDTO.getVistDurationDesc());
        tvCustomerName.setText(dataDTO.getPartnerOrgName());
        tvSignInTime.setText(dataDTO.getSignTime());
        tvSignInAddress.setText(dataDTO.getSignLocation());
        tvSignInPeople.setText(dataDTO.getSignUserRealName());
        // Status 1 shows the "can sign out" label and hides the sign-out block. Status 2 shows the
        // sign-out block instead. Status 3 shows the "not signed out" label and hides the top row
        // and the sign-out block. Status 4 hides all three.
        switch (dataDTO.getSignOutStatus()){
            case 1:
                linSignOut.setVisibility(View.GONE);
                tvOutSignin.setVisibility(View.VISIBLE);
                tvOutSignin.setText("（可签退）");
                break;
            case 2:
                tvOutSignin.setVisibility(View.GONE);
                linSignOut.setVisibility(View.VISIBLE);
                tvSignOutAddress.setText(dataDTO.getSignOutLocation());
                tvSignOutTime.setText(dataDTO.getSignOutTime());
                // The sign-out person comes from the same getter as the sign-in person; the record
                // exposes no separate sign-out user.
                tvSignOutPeople.setText(dataDTO.getSignUserRealName());
                break;
            case 3:
                tvOutSignin.setText("（未签退）");
                tvOutSignin.setVisibility(View.VISIBLE);
                linTop.setVisibility(View.GONE);
                linSignOut.setVisibility(View.GONE);

                break;
            case 4:
                tvOutSignin.setVisibility(View.GONE);
                linTop.setVisibility(View.GONE);
                linSignOut.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if the bindings are already cleared, so this is its single call site.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back, R.id.lin_customer_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_customer_name:
                Bundle bundle=new Bundle();
                // The contact id is passed under "contactId"; the target screen reads the customer
                // by that key.
                bundle.putString("contactId",dataDTO.getContactId());
                ActivityUtils.showActivity(this, CustomerDetailsActivity.class,bundle);
                break;
        }
    }
}
