/*
 * Collects the fields of an in-use device record and sends them to the backend, either as a new
 * record or as an update when a device bean arrives in the launching intent. Intent extras and the
 * optional bean seed the customer, department and form fields in onCreate and initView. The
 * customer and department pickers return through onActivityResult and rewrite the shared
 * contactId, officeId and OrgType state. On submit, any locally chosen image is uploaded to object
 * storage first, and only its success callback calls saveDevice, which validates the form and
 * builds the request body; with no local image, saveDevice is called directly.
 */
package com.calretro.cloud.activity.customer.department;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.adapter.customer.ImageCustomerAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.NewDeviceBean;
import com.calretro.cloud.model.customer.ResultDeviceDetailsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDeviceActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.lin_choose_org)        LinearLayout  linChooseOrg;
    @BindView(R.id.lin_right_name)        LinearLayout  linRightName;
    @BindView(R.id.tv_org_name)        TextView tvOrgName;
    @BindView(R.id.tv_xing_name)        TextView tvXingName;
    @BindView(R.id.lin_department)        LinearLayout  linDepartment;
    @BindView(R.id.view_depart)        View viewDepart;
    @BindView(R.id.lin_right_depart)        LinearLayout  linRightDepart;
    @BindView(R.id.tv_xing_depart)        TextView      tvXingDepart;
    @BindView(R.id.tv_choose_department)        TextView tvChooseDepartment;
    @BindView(R.id.et_device_name)        EditText       etDeviceName;
    @BindView(R.id.et_device_sku)        EditText       etDeviceSku;
    @BindView(R.id.et_device_brand)      EditText       etDeviceBrand;
    @BindView(R.id.et_device_price)      EditText       etDevicePrice;
    @BindView(R.id.tv_history_time)      TextView       tvHistoryTime;
    @BindView(R.id.et_device_count)      EditText       etDeviceCount;
    @BindView(R.id.et_device_warranty)   EditText       etDeviceWarranty;
    @BindView(R.id.et_device_deprecition)   EditText       etDeviceDeprecition;
    @BindView(R.id.et_device_dealer)   EditText       etDeviceDealer;
    @BindView(R.id.tv_change_time)       TextView       tvChangeTime;
    @BindView(R.id.tv_option)       TextView       tvOption;
    @BindView(R.id.rb_status1)       RadioButton       rbStatus1;
    @BindView(R.id.rb_status2)       RadioButton       rbStatus2;
    @BindView(R.id.rb_status3)       RadioButton       rbStatus3;
    @BindView(R.id.rb_status4)       RadioButton       rbStatus4;

    @BindView(R.id.rv_device_image)      RecyclerView   rvDeviceImage;
    /**
     * Request code for the image selector, matched in onActivityResult; the customer and
     * department pickers use the literal codes 2 and 3.
     */
    private static final int REQUEST_CODE = 1111;
    /**
     * Backs the image grid and can mix local file paths, remote URLs and the placeholder entry
     * that opens the selector; notifiPic re-inserts the placeholder whenever the list is empty.
     */
    ArrayList<String> mDeviceImageUrls = new ArrayList<>();
    /**
     * Rebuilt on every submit so that it holds only the local paths that still need uploading.
     */
    ArrayList<String> mUploadImageUrls = new ArrayList<>();
    ImageCustomerAdapter imageCustomerAdapter;
    /**
     * pvTime writes the estimated replacement time and pvTime2 writes the purchase time.
     */
    TimePickerView pvTime, pvTime2;
    private String orgId,officeId,officeName,customerName,contactId;
    /**
     * imgUrls is the single image value sent with the device, and status holds "0" to "3",
     * matching the four radio buttons in order.
     */
    String imgUrls ,status="0";
    /**
     * A value of 4 makes the department row visible and makes officeId mandatory in saveDevice.
     */
    int OrgType;
    /**
     * Non-null only when editing, and this decides both the prefilled form and whether saveDevice
     * calls update or save.
     */
    ResultDeviceDetailsBean.ContentDTO contentDTO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_device);
        unbinder = ButterKnife.bind(this);
        setTitle("新增在用设备");
        // The bean is optional; the extras read below are overwritten by initView from the bean
        // when it is present.
        contentDTO = (ResultDeviceDetailsBean.ContentDTO)getIntent().getSerializableExtra("deviceBean");
        officeId= getIntent().getStringExtra("officeId");
        officeName= getIntent().getStringExtra("officeName");
        contactId= getIntent().getStringExtra("contactId");
        customerName= getIntent().getStringExtra("customerName");
        orgId= getIntent().getStringExtra("orgId");
        // Defaults to 0 when the extra is absent, which leaves the department optional.
        OrgType= getIntent().getIntExtra("OrgType",0);
        //限制只能输入数字、小数点
        etDevicePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Must run after ButterKnife.bind and after the extras are read, because it fills the
        // bound views from that state.
        initView();
    }
    private void initView(){
        // Edit mode copies the stored record into the shared fields and the form.
        if (contentDTO!=null){
            setTitle("修改在用设备");
            contactId=contentDTO.getContactId();
            officeId=contentDTO.getOfficeId();
            officeName=contentDTO.getOfficeName();
            customerName=contentDTO.getCustomerName();
            // The status is turned into a string so that the switch below can match it; a value
            // outside 0 to 3 checks no button but is still sent back unchanged.
            status=contentDTO.getStatus()+"";
            tvOrgName.setText(customerName);
            tvChooseDepartment.setText(officeName);
            etDeviceName.setText(contentDTO.getEquipmentName());
            etDeviceSku.setText(contentDTO.getSpecification());
            etDeviceBrand.setText(contentDTO.getBrand());
            etDevicePrice.setText(contentDTO.getPrice()==null?"":contentDTO.getPrice().toString());
            tvHistoryTime.setText(contentDTO.getPurchaseTime());
            etDeviceCount.setText(contentDTO.getNum());
            etDeviceWarranty.setText(contentDTO.getWarrantyPeriod());
            etDeviceDeprecition.setText(contentDTO.getDepreciationPeriod());
            etDeviceDealer.setText(contentDTO.getDealer());
            tvChangeTime.setText(contentDTO.getEstimatedReplacementTime());
            imgUrls=contentDTO.getImgUrls();
            // A stored image becomes the only grid entry; if it is an http or https URL, the
            // submit filter skips it, so an unchanged image is resubmitted as imgUrls.
            if(!TextUtils.isEmpty(imgUrls)){
                mDeviceImageUrls.add(imgUrls);
            }
            // The adapter is still null here, so this call can only add the placeholder to an
            // empty list; the later call pushes the data.
            notifiPic();
            switch (status) {
                case "0":
                    rbStatus1.setChecked(true);
                    break;
                case "1":
                    rbStatus2.setChecked(true);
                    break;
                case "2":
                    rbStatus3.setChecked(true);
                    break;
                case "3":
                    rbStatus4.setChecked(true);
                    break;
            }
            // The bean's organisation type overrides the intent extra, so the department rule
            // follows the stored record.
            OrgType=contentDTO.getPartnerOrgType();
        }
        /**符合条件存客户，从客户直接跳转*/
        if(!TextUtils.isEmpty(customerName)){
            tvOrgName.setText(customerName);
            linRightName.setVisibility(View.INVISIBLE);
            linRightDepart.setVisibility(View.INVISIBLE);
            tvXingName.setText("");
            tvXingDepart.setText("");
            linChooseOrg.setEnabled(false);
            linDepartment.setEnabled(false);
        }
        if(!TextUtils.isEmpty(officeName)){
            tvChooseDepartment.setText(officeName);
        }

        imageCustomerAdapter = new ImageCustomerAdapter(mDeviceImageUrls, this);
        RecyclerView recyclerView_photos = RecyclerUtil.getRecyclerGrid(rvDeviceImage, 5, this);
        recyclerView_photos.setAdapter(imageCustomerAdapter);
        // Now that the adapter exists, this pushes the list, including any placeholder, into the
        // grid.
        notifiPic();
        imageCustomerAdapter.setMessageListener(new ImageCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {

                // The placeholder is removed before the selector opens, so it is not passed as a
                // preselected image; if the user cancels, onActivityResult restores it.
                if (mDeviceImageUrls.get(position).equals("addEbeiImage")) {
                    mDeviceImageUrls.remove("addEbeiImage");
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .setSelected(mDeviceImageUrls) // 把已选的图片传入默认选中。
                            .canPreview(true) //是否可以预览图片
                            .start(NewDeviceActivity.this, REQUEST_CODE); // 打开相册
                }
            }

            @Override
            public void OnClickDetele(int position) {
                // Clearing imgUrls keeps a deleted remote image from being resubmitted; notifiPic
                // adds the placeholder back when the list becomes empty.
                mDeviceImageUrls.remove(position);
                imgUrls="";
                notifiPic();

            }
        });
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2000 to 31 December
        // 2099.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // The type flags enable only the year and month columns, and the chosen date is formatted
        // by DateUtils.getTimesYYMM.
        pvTime = new TimePickerBuilder(NewDeviceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvChangeTime.setText(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        // Same configuration as pvTime, but the result goes to the purchase time field.
        pvTime2 = new TimePickerBuilder(NewDeviceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvHistoryTime.setText(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }



    @Override
    @OnClick({R.id.iv_back,
            R.id.lin_bottom,
            R.id.lin_department,
            R.id.lin_choose_org,
            R.id.lin_history_time,
            R.id.lin_change_time,
            R.id.rb_status1,
            R.id.rb_status2,
            R.id.rb_status3,
            R.id.rb_status4
    })
    public void onClick(View view) {
        // Shared by the two picker cases, which each add their own keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_bottom:
                // Submission proceeds only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    mUploadImageUrls.clear();
                    for (String uirl : mDeviceImageUrls) {
                        if (!uirl.contains("addEbeiImage")&&!uirl.contains("http:")&&!uirl.contains("https:")) {
                            mUploadImageUrls.add(uirl);
                        }
                    }
                    if (mUploadImageUrls.size() > 0) {
                        // Each upload registers a callback that replaces imgUrls with the returned
                        // remote URL and then calls saveDevice, so the save always runs after a
                        // successful upload.
                        for (final String url : mUploadImageUrls) {
                            // The object key is a fixed prefix plus the current time in
                            // milliseconds.
                            String realImage = "userImage/ebei_app/Android" + System.currentTimeMillis();
                            AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String urls, String realUrl) {
                                    imgUrls = realUrl;
                                    saveDevice();
                                }

                                @Override
                                public void Uploaddefeated(String error) {
                                    // On failure only a toast is shown and nothing is saved.
                                    PromptUtils.showToast("图片上传出错", 1000);
                                }
                            });
                            AliyunUploadFile.UploadFile(NewDeviceActivity.this,
                                    Config.ACCESSKEYID,
                                    Config.SECRETKEYID,
                                    Config.SECURITYTOKEN,
                                    Config.ENDPOINT,
                                    Config.BUCKETNAME,
                                    realImage,
                                    url);
                        }
                    }else {
                        // With nothing to upload, the current imgUrls is sent as it is: a remote
                        // URL, an empty string, or null.
                        saveDevice();
                    }

                }
                break;
            case R.id.lin_choose_org:
                // The customer picker uses request code 2, and onActivityResult accepts its answer
                // only with result code 2.
                bundle.putString("OrgType", "4");
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, bundle, 2);
                break;
            case R.id.lin_department:
                // Departments are listed per contactId, so a customer must be chosen first; the
                // answer comes back with request code 3 and result code 1.
                if (!TextUtils.isEmpty(contactId)) {
                    bundle.putString("contactId", contactId);
                    bundle.putString("type", "offices");
                    ActivityUtils.showActivityForResult(this, ChooseDepartmentsActivity.class, bundle, 3);
                }else {
                    PromptUtils.showToast("先选择客户",1000);
                }
                break;
            case R.id.lin_history_time:
                // The keyboard is hidden first, so it does not cover the picker.
                InputUtil.hideInput(this);
                pvTime2.show(tvHistoryTime);
                break;
            case R.id.lin_change_time:
                InputUtil.hideInput(this);
                pvTime.show(tvChangeTime);
                break;
            // Each radio button maps to the status code that initView uses to check it.
            case R.id.rb_status1:
                status = "0";
                break;
            case R.id.rb_status2:
                status = "1";
                break;
            case R.id.rb_status3:
                status = "2";
                break;
            case R.id.rb_status4:
                status = "3";
                break;
        }
    }

    private void saveDevice() {
        String equipmentName = etDeviceName.getText().toString();
        // contactId and the device name are the only fields required for every customer; all other
        // fields are sent as raw text, even when empty.
        if(TextUtils.isEmpty(contactId)||TextUtils.isEmpty(equipmentName)){
          PromptUtils.showToast("请填写必填项",1000);
          return;
        }
        // Customers of type 4 must also have a department.
        if (OrgType==4&&TextUtils.isEmpty(officeId)){
            PromptUtils.showToast("请关联科室",1000);
            return;
        }
        String specification = etDeviceSku.getText().toString();
        String brand = etDeviceBrand.getText().toString();
        String price = etDevicePrice.getText().toString();
        String purchaseTime = tvHistoryTime.getText().toString();
        String num = etDeviceCount.getText().toString();
        String warrantyPeriod = etDeviceWarranty.getText().toString();
        String depreciationPeriod = etDeviceDeprecition.getText().toString();
        String dealer = etDeviceDealer.getText().toString();
        String replacementTime = tvChangeTime.getText().toString();
        NewDeviceBean newDeviceBean=new NewDeviceBean();
        newDeviceBean.setOfficeId(officeId);
        newDeviceBean.setEquipmentName(equipmentName);
        newDeviceBean.setSpecification(specification);
        newDeviceBean.setBrand(brand);
        newDeviceBean.setPrice(price);
        newDeviceBean.setPurchaseTime(purchaseTime);
        newDeviceBean.setNum(num);
        newDeviceBean.setWarrantyPeriod(warrantyPeriod);
        newDeviceBean.setDepreciationPeriod(depreciationPeriod);
        newDeviceBean.setDealer(dealer);
        newDeviceBean.setEstimatedReplacementTime(replacementTime);
        newDeviceBean.setStatus(status);
        newDeviceBean.setImgUrls(imgUrls);
        // In edit mode the request carries the existing equipmentId and goes to the update
        // endpoint; otherwise the save endpoint creates a record.
        if(contentDTO!=null){
            newDeviceBean.setEquipmentId(contentDTO.getEquipmentId());
            System.out.println(newDeviceBean.toString());
            RetrofitManager.getDefault().requestDeviceUpdate(BeanToJsonUtil.toJson(newDeviceBean)).enqueue(new Callback<BaseResultBean>() {
                @Override
                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                    ToastMessageUtil.successMessage(response, true, NewDeviceActivity.this);

                }

                @Override
                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
        }else {
            // Both branches handle the response the same way, through ToastMessageUtil.
            RetrofitManager.getDefault().requestDeviceSave(BeanToJsonUtil.toJson(newDeviceBean)).enqueue(new Callback<BaseResultBean>() {
                @Override
                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                    ToastMessageUtil.successMessage(response, true, NewDeviceActivity.this);

                }

                @Override
                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the screen was closed without a choice; for the image selector,
        // notifiPic restores the placeholder that was removed before opening it.
        if (data == null) {
            if (requestCode == REQUEST_CODE) {
                notifiPic();
            }

            return;
        }
        if (resultCode ==RESULT_OK && requestCode == REQUEST_CODE) {
            // 获取选择器返回的数据
            mDeviceImageUrls = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            notifiPic();
        }
        // A new customer invalidates the previous department, so officeId and officeName are
        // cleared, and the department row is shown only for type 4.
        if (requestCode ==2&& resultCode == 2) {
            customerName = data.getStringExtra("customerName");
            orgId = data.getStringExtra("orgId");
            contactId = data.getStringExtra("contactId");
            OrgType=data.getIntExtra("OrgType",0);
            tvOrgName.setText(customerName);
            officeName="";officeId="";
            tvChooseDepartment.setText("");
            if (OrgType==4){
                linDepartment.setVisibility(View.VISIBLE);
                viewDepart.setVisibility(View.VISIBLE);
            }else {
                linDepartment.setVisibility(View.GONE);
                viewDepart.setVisibility(View.GONE);
            }
        }
        // A chosen department fills officeId, which saveDevice requires for type 4 customers.
        if (requestCode == 3&& resultCode == 1) {
            officeName= data.getStringExtra("officeName");
            officeId = data.getStringExtra("officeId");
            tvChooseDepartment.setText(officeName);
        }
    }


    /**
     * Adds the placeholder only when the list is empty: after the only image is deleted, []
     * becomes [placeholder]. The adapter update is skipped while the adapter has not yet been
     * created.
     */
    void notifiPic() {
        GlideUtils.init(this);
        if(mDeviceImageUrls.size() < 1 && !mDeviceImageUrls.toString().contains("addEbeiImage")) {
            mDeviceImageUrls.add("addEbeiImage");
        }
        if(imageCustomerAdapter != null && mDeviceImageUrls != null && mDeviceImageUrls.size() != 0) {
                imageCustomerAdapter.setData(mDeviceImageUrls);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
