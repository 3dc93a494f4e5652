/*
 * Shows the details of one piece of in-use equipment, identified by the equipmentId intent extra,
 * and lets the user edit it, open its customer or enlarge its photo. onCreate binds the views and
 * reads the id; each onResume sends the detail request again, so returning from the edit screen
 * shows the updated data. A successful response fills the views and stores the result in
 * contentDTO, which the click handler needs before any action except back can work. onDestroy
 * unbinds the views, and the response callback checks for that before touching them.
 */
package com.calretro.cloud.activity.customer.department;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.RequestDepartmentBean;
import com.calretro.cloud.model.customer.ResultDeviceDetailsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_brand)
    TextView tvDeviceBrand;
    @BindView(R.id.tv_device_use)
    TextView tvDeviceUse;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.tv_device_deprecition)
    TextView tvDeviceDeprecition;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_device_price)
    TextView tvDevicePrice;
    @BindView(R.id.tv_device_dealer)
    TextView tvDeviceDealer;
    @BindView(R.id.tv_device_sku)
    TextView tvDeviceSku;
    @BindView(R.id.tv_device_history_time)
    TextView tvDeviceHistoryTime;
    @BindView(R.id.tv_device_warranty)
    TextView tvDeviceWarranty;
    @BindView(R.id.tv_device_count)
    TextView tvDeviceCount;
    @BindView(R.id.tv_device_change_time)
    TextView tvDeviceChangeTime;
    Unbinder unbinder;
    /**
     * Read once in onCreate; if the extra is absent this stays null and is still sent in every
     * request.
     */
    String equipmentId;
    /**
     * Null until the first successful response and replaced on each later one; the click handler
     * and the edit screen both read it.
     */
    ResultDeviceDetailsBean.ContentDTO contentDTO;
    WaringDialog waringDialog=new WaringDialog();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_device_details);
        // Must run before the lines below that touch tvOption, which is null until binding.
        unbinder = ButterKnife.bind(this);
        setTitle("在用设备详情");
        tvOption.setText("编辑");

        tvOption.setVisibility(View.VISIBLE);
        equipmentId = getIntent().getStringExtra("equipmentId");
    }

    /**
     * Requesting on every resume rather than once in onCreate is what refreshes the screen after
     * the user returns from editing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Initialised before the request so image loading is ready when the response callback
        // calls loadDefault3.
        GlideUtils.init(this);
        initView();
    }

    private void initView() {
        // Each call builds a fresh request and does not cancel an earlier one still in flight, so
        // after quick resume cycles two responses may arrive and the later one wins.
        RequestDepartmentBean requestDepartmentBean = new RequestDepartmentBean();
        requestDepartmentBean.setEquipmentId(equipmentId);
        RetrofitManager.getDefault().requestDeviceDetails(BeanToJsonUtil.toJson(requestDepartmentBean)).enqueue(new Callback<ResultDeviceDetailsBean>() {
            @Override
            public void onResponse(Call<ResultDeviceDetailsBean> call, Response<ResultDeviceDetailsBean> response) {
                // The response can arrive after onDestroy has unbound the views.
                if (tvDeviceName == null) {
                    return;
                }
                // A null body, for example from a non-success HTTP status, is ignored silently: no
                // toast, the screen stays open and contentDTO keeps its previous value.
                if (response.body() != null) {
                    // Any business code other than 200 shows the server's message and closes the
                    // screen, so the user never sees partial data.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        finish();
                    } else {
                        // A 200 reply with no content is treated as a missing device and also
                        // closes the screen.
                        if(response.body().getContent()==null){
                            PromptUtils.showToast("此设备不存在",1000);
                            finish();
                        }else {
                            contentDTO = response.body().getContent();
                            // imgUrls is a single string passed straight to the loader and to the
                            // photo viewer, so only one image is ever shown.
                            if (contentDTO.getImgUrls() != null) {
                                GlideUtils.loadDefault3(ivDevice, contentDTO.getImgUrls());
                                ivDevice.setVisibility(View.VISIBLE);
                            } else {
                                ivDevice.setVisibility(View.GONE);
                            }
                            tvDeviceName.setText(contentDTO.getEquipmentName());
                            if (!TextUtils.isEmpty(contentDTO.getBrand())) {
                                tvDeviceBrand.setText(contentDTO.getBrand());
                            } else {
                                tvDeviceBrand.setVisibility(View.GONE);
                            }

                            // Status values outside 0 to 3 hit no case and leave whatever text the
                            // view already had, such as the layout default or the previous
                            // response's label.
                            switch (contentDTO.getStatus()) {
                                case 0:
                                    tvDeviceUse.setText("在用");
                                    break;
                                case 1:
                                    tvDeviceUse.setText("停用");
                                    break;
                                case 2:
                                    tvDeviceUse.setText("保修");
                                    break;
                                case 3:
                                    tvDeviceUse.setText("未确定");
                                    break;
                            }
                            tvSalesman.setText(contentDTO.getAddName());
                            tvDeviceDeprecition.setText(contentDTO.getDepreciationPeriod());
                            tvDepartmentName.setText(contentDTO.getOfficeName());
                            tvCustomerName.setText(contentDTO.getCustomerName());
                            // A null price shows "-"; otherwise the yuan sign is prefixed to the
                            // value's string form, so a price whose toString is 1200 shows ¥1200.
                            tvDevicePrice.setText(contentDTO.getPrice() == null ? "-" : "¥" + contentDTO.getPrice().toString());
                            tvDeviceDealer.setText(contentDTO.getDealer());
                            tvDeviceSku.setText(contentDTO.getSpecification());
                            tvDeviceHistoryTime.setText(contentDTO.getPurchaseTime());
                            tvDeviceWarranty.setText(contentDTO.getWarrantyPeriod());
                            tvDeviceCount.setText(contentDTO.getNum());
                            tvDeviceChangeTime.setText(contentDTO.getEstimatedReplacementTime());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDeviceDetailsBean> call, Throwable t) {
                // On failure only a message is shown; the screen stays open with the data of the
                // last successful response, or empty views if there was none.
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Every branch except back reads contentDTO, which is set only by a successful response, so
     * until then they do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_option, R.id.iv_device,R.id.lin_customer_name})
    @Override
    public void onClick(View view) {
        // This check must come before the switch, since the edit, customer and photo branches all
        // dereference contentDTO.
        if (contentDTO == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_option:
                Bundle bundle2=new Bundle();
                // The whole detail object is handed to the edit screen under "deviceBean", so it
                // must stay Serializable; edits made there appear here through the request in
                // onResume.
                bundle2.putSerializable("deviceBean",contentDTO);
                ActivityUtils.showActivity(DeviceDetailsActivity.this, NewDeviceActivity.class,bundle2);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_customer_name:
                Bundle bundle3=new Bundle();
                // Only the contact id is passed, so the customer screen loads its own data by that
                // id.
                bundle3.putString("contactId",contentDTO.getContactId());
                ActivityUtils.showActivity(DeviceDetailsActivity.this, CustomerDetailsActivity.class,bundle3);
                break;
            case R.id.iv_device:
                Bundle bundle = new Bundle();
                // The single image URL is wrapped in a one-item list with position 0 because the
                // photo viewer takes a list and a start index; the cast is needed since List
                // itself is not Serializable.
                List<String> imagelist = new ArrayList<>();
                imagelist.add(contentDTO.getImgUrls());
                bundle.putSerializable("imagelist", (Serializable) imagelist);
                bundle.putInt("position", 0);
                ActivityUtils.showActivity(DeviceDetailsActivity.this, PhotoViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is exactly what the response callback's
        // null check relies on to skip late results.
        if (unbinder != null)
            unbinder.unbind();
    }
}
