/*
 * Creates or edits a customer contact person. The screen fills its fields from the launch extras
 * and lets the user pick the customer, department, position, gender, tags and head image, then
 * posts the assembled NewLinkmanBean as JSON. Whether it edits or creates depends only on whether
 * a "personBean" extra was passed, which sets contentDTO. Picks made on other screens come back
 * through onActivityResult, keyed by request codes 1, 2, 3 and REQUEST_CODE. They write into the
 * same fields (contactId, officeId, positionId, HeadImages, tagDatas) that the submit branch
 * reads. Choosing a customer clears the department and position, and both of those pickers need
 * contactId to be set first.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.department.ChooseDepartmentsActivity;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.dialog.EditViewDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.NewLinkmanBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonDetailBean;
import com.calretro.cloud.ui.SerachFlowLayout;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCustomerLinkManActivity extends BaseActivity {

    Unbinder unbinder;

    @BindView(R.id.et_linkman_name)
    EditText etLinkmanName;
    @BindView(R.id.et_linkman_phone)
    EditText etLinkmanPhone;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_departments)
    TextView tvDepartments;
    @BindView(R.id.tv_linkman_sex)
    TextView tvLinkmanSex;
    @BindView(R.id.iv_linkman_head)
    ImageView ivLinkmanHead;
    @BindView(R.id.sf_tag)
    SerachFlowLayout sfTag;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commit_new)
    TextView tvCommitNew;
    @BindView(R.id.tv_dutuies)
    TextView tvDutuies;
    @BindView(R.id.tv_policymaker)
    TextView tvPolicymaker;


    /**
     * 0:女 1:男
     */
    String gender = "2";

    /**
     * Request code for the image selector. It is distinct from 1, 2 and 3, which are used for the
     * department, position and customer picks, so onActivityResult can tell the results apart.
     */
    private final static int REQUEST_CODE = 1111;
    /**
     * Local paths from the last image pick, passed back to the selector as its preselection and
     * cleared by the delete button.
     */
    ArrayList<String> mPartnerImageUrls = new ArrayList<>();
    @BindView(R.id.iv_pic_delete)
    ImageView ivPicDelete;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Remote URLs sent as the contact's image list. A successful upload replaces it with a
     * one-element list, and edit mode fills it from the person's first image. It stays null when
     * no image was ever set, and the bean then receives that null.
     */
    List<String> HeadImages;
    /**
     * Tag texts shown in sfTag and submitted as flags. In edit mode this field is assigned the
     * person's own list object, so adding and removing tags changes that list.
     */
    List<String> tagDatas = new ArrayList<>();
    Dialog dialog;
    BottomDialog bottomDialog;

    /**
     * contactId is the customer key that submit and both pickers require. An empty value means no
     * customer has been chosen yet.
     */
    String contactId, customerName;
    String orgId;
    String personId;
    /**
     * The position picker maps only the values 4 and 1. Type 4 is also the only type that shows
     * the department row.
     */
    int OrgType;        //客户类型
    String officeId;    //部门ID
    String officeName;  //部门名称
    String positionId;  //岗位ID
    String positionName;//岗位名称
    ResultCustomerPersonDetailBean.ContentDTO contentDTO;
    @BindView(R.id.lin_org_name)
    LinearLayout linOrgName;
    @BindView(R.id.lin_departments)
    LinearLayout linDepartments;
    @BindView(R.id.view_depart)
    View viewDepart;

    /**
     * All launch extras are read before initView, because initView decides edit mode and row
     * visibility from them. Missing extras give null strings and an OrgType of 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_create_linkman);
        unbinder = ButterKnife.bind(this);
        setTitle("新增联系人");
        contactId = getIntent().getStringExtra("contactId");
        customerName = getIntent().getStringExtra("customerName");
        orgId = getIntent().getStringExtra("orgId");
        OrgType = getIntent().getIntExtra("OrgType", 0);
        officeId = getIntent().getStringExtra("officeId");
        officeName = getIntent().getStringExtra("officeName");
        personId = getIntent().getStringExtra("personId");
        contentDTO = (ResultCustomerPersonDetailBean.ContentDTO) getIntent().getSerializableExtra("personBean");
        initView();
    }


    /**
     * In edit mode, contentDTO overrides the office, position and OrgType taken from the intent.
     * The blocks after it then show the person's own department and apply the row hiding to the
     * person's org type.
     */
    private void initView() {
        if (contentDTO!=null){
            //修改联系人
            tvCommitNew.setVisibility(View.GONE);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.login_button_shape_point_bg));
            setTitle("修改联系人");
            etLinkmanName.setText(contentDTO.getPersonName());
            etLinkmanPhone.setText(contentDTO.getMobileNumber());
            // A gender value other than 1 or 0 leaves the label untouched and gender at "2".
            switch (contentDTO.getGender()) {
                case 1:
                    tvLinkmanSex.setText("男");
                    gender = "1";
                    break;
                case 0:
                    tvLinkmanSex.setText("女");
                    gender = "0";
                    break;
            }
            // Only the first stored image is shown and kept, so any further URLs are not in
            // HeadImages and are not resubmitted.
            if (contentDTO.getImageUrls()!=null && contentDTO.getImageUrls().size()>0){
                GlideUtils.loadDefault3(ivLinkmanHead, contentDTO.getImageUrls().get(0));
                ivPicDelete.setVisibility(View.VISIBLE);
                HeadImages=new ArrayList<>();
                HeadImages.add(contentDTO.getImageUrls().get(0));
            }
            if (contentDTO.getFlags()!=null){
                tagDatas =contentDTO.getFlags();
                initTag(tagDatas);
            }
            officeName=contentDTO.getOfficeName();
            officeId=contentDTO.getOfficeId();
            positionId=contentDTO.getPositionId();
            positionName=contentDTO.getPositionName();
            tvDutuies.setText(positionName);
            OrgType=contentDTO.getPartnerOrgType();

        }

        // A customer name passed at launch fixes the customer. The row is disabled, so its click
        // no longer opens the customer picker.
        if (!TextUtils.isEmpty(customerName)) {
            tvOrgName.setText(customerName);
            linOrgName.setEnabled(false);
        }
        if (!TextUtils.isEmpty(officeName)) {
            tvDepartments.setText(officeName);
        }
        // The department row applies only to OrgType 4. For example, an OrgType of 1 or the
        // default 0 hides both the row and its divider.
        if (OrgType!=4){
              linDepartments.setVisibility(View.GONE);
              viewDepart.setVisibility(View.GONE);
        }
    }


    @Override
    @OnClick({R.id.tv_commit, R.id.tv_commit_new,
               R.id.iv_back, R.id.lin_departments,
               R.id.lin_linkman_sex, R.id.iv_linkman_head,
               R.id.lin_dutuies, R.id.tv_portrayal,
               R.id.iv_pic_delete, R.id.lin_org_name,
               R.id.lin_policymaker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_org_name:
                //客户
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, 3);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.lin_linkman_sex://性别
                List<String> mlist = new ArrayList<String>();
                mlist.add("女");
                mlist.add("男");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                // The current label is passed along with the two options. The listener is set
                // again on every opening, and the picked position maps 0 to female and 1 to male,
                // matching the list order above.
                dialog = bottomDialog.showDialog(mlist, this, tvLinkmanSex.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        switch (position) {
                            case 0:
                                tvLinkmanSex.setText("女");
                                gender = "0";
                                break;
                            case 1:
                                tvLinkmanSex.setText("男");
                                gender = "1";
                                break;

                        }
                    }
                });
                break;
            case R.id.lin_departments://部门
                // Departments are listed per customer, so a contactId must exist before this
                // picker can open.
                if (TextUtils.isEmpty(contactId)) {
                    PromptUtils.showToast("请先选择客户", 1000);

                } else {
                    Bundle bundleOffice = new Bundle();
                    bundleOffice.putString("type", "offices");
                    bundleOffice.putString("contactId", contactId);
                    ActivityUtils.showActivityForResult(this, ChooseDepartmentsActivity.class, bundleOffice, 1);
                }
                break;
            case R.id.lin_dutuies://岗位
                if (TextUtils.isEmpty(contactId)) {
                    PromptUtils.showToast("请先选择客户", 1000);
                }else {
                    // The customer type is translated for the picker: OrgType 4 is sent as "1" and
                    // 1 as "2". Any other type, such as 0, sends a null string.
                    String  OrgTypestring =null;
                    if(OrgType ==4){
                        OrgTypestring="1";
                    }else if (OrgType==1){
                        OrgTypestring="2";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("OrgType", OrgTypestring);
                    bundle.putString("type", "dutuies");
                    ActivityUtils.showActivityForResult(this, ChooseDepartmentsActivity.class, bundle, 2);
                }

                break;
            case R.id.iv_linkman_head://联系人头像
                // A maximum count of 1 limits the pick to one picture even though single mode is
                // off. The previous pick is passed in as the current selection.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量，设置为单选的时候，此选项无效
                        .setSelected(mPartnerImageUrls)  // 把已选的图片传入默认选中。
                        .canPreview(true) //是否可以预览图片
                        .start(NewCustomerLinkManActivity.this, REQUEST_CODE); // 打开相册
                break;
            // Clears both the local pick and the remote URL list and restores the placeholder
            // image. A submit after this sends an empty list, or null if no image was ever set.
            case R.id.iv_pic_delete://删除图片
                ivPicDelete.setVisibility(View.GONE);
                if (HeadImages != null) {
                    HeadImages.clear();
                }
                mPartnerImageUrls.clear();
                ivLinkmanHead.setImageResource(R.mipmap.ebei_customer_add_image);
                break;
            case R.id.tv_commit_new://新建保存并继续新建
            case R.id.tv_commit://完成
                // The whole submit body runs only when Utils.isFastClick returns true; otherwise
                // the tap does nothing.
                if (Utils.isFastClick()) {
                    String PersonName = etLinkmanName.getText().toString();
                    String MobileNumber = etLinkmanPhone.getText().toString();
                    // Only the customer and the name are required. The phone may be empty and is
                    // then sent as an empty string.
                    if (TextUtils.isEmpty(contactId) || TextUtils.isEmpty(PersonName)) {
                        PromptUtils.showToast("请填写必填项", 1000);
                    } else {
                        NewLinkmanBean bean = new NewLinkmanBean();
                        bean.setContactId(contactId);
                        bean.setGender(gender); //0：女   1：男
                        bean.setMobileNumber(MobileNumber); //手机号码
                        bean.setOfficeId(officeId);  //部门id
                        bean.setOrgId(orgId); //客户公司id
                        bean.setPersonName(PersonName);
                        bean.setPositionId(positionId);  //岗位id
                        bean.setFlags(tagDatas);// 联系人标签
                        bean.setImageUrls(HeadImages); // 头像
                        // Edit mode adds personId from the launch extras and calls the update
                        // endpoint. tv_commit_new is hidden in this mode, so only tv_commit
                        // reaches this branch.
                        if (contentDTO!=null){
                            //修改联系人
                            bean.setPersonId(personId);
                            RetrofitManager.getDefault().requestPersonsUpdate(BeanToJsonUtil.toJson(bean))
                                    .enqueue(new Callback<BaseResultBean>() {
                                        @Override
                                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                            // Retrofit gives a null body for unsuccessful HTTP
                                            // statuses, and handling is then skipped. Otherwise
                                            // the server message is toasted for any code, and the
                                            // screen closes only on code 200.
                                            if (response.body() != null) {
                                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                                if (response.body().getCode() == 200) {
                                                    finish();
                                                }
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                            ToastMessageUtil.failMessage(t);
                                        }
                                    });
                        }else {
                            //新建
                            RetrofitManager.getDefault().requestNewCustomerPersons(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    if (response.body() != null) {
                                        PromptUtils.showToast(response.body().getMessage(), 1000);
                                        if (response.body().getCode() == 200) {
                                            // This screen closes first. With "save and create
                                            // another", a fresh copy is then opened as this one
                                            // was started.
                                            finish();
                                            // view is the clicked button, captured by the
                                            // callback, so this branch depends on which of the two
                                            // buttons started the request.
                                            if (view.getId() == R.id.tv_commit_new) {

                                                //保存并新建
                                                Bundle bundle = new Bundle();
                                                // These are re-read from the launch intent, so the
                                                // new screen gets the values this one was started
                                                // with, not ones picked here.
                                                contactId = getIntent().getStringExtra("contactId");
                                                customerName = getIntent().getStringExtra("customerName");
                                                orgId = getIntent().getStringExtra("orgId");
                                                OrgType = getIntent().getIntExtra("OrgType", 0);
                                                bundle.putString("contactId", contactId);
                                                bundle.putString("customerName", customerName);
                                                bundle.putString("orgId", orgId);
                                                bundle.putInt("OrgType", OrgType);
                                                ActivityUtils.showActivity(NewCustomerLinkManActivity.this, NewCustomerLinkManActivity.class, bundle);
                                            }
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                    ToastMessageUtil.failMessage(t);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.tv_portrayal://联系人标签dialog
                showCustomizeDialog();
                break;
        }
    }


    /**
     * Opens a text dialog for one new tag. Empty input is ignored; non-empty text is appended to
     * tagDatas and the whole tag row is rebuilt.
     */
    private void showCustomizeDialog() {
        //1.显示自定义的编辑
        EditViewDialog editViewDialog = new EditViewDialog(NewCustomerLinkManActivity.this,
                "联系人标签", "请输入联系人特征，8字内");
        editViewDialog.setMessageListener(new EditViewDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClickCancel() {
                        editViewDialog.dismiss();

                    }

                    @Override
                    public void OnClickCommit() {
                        String etStr = editViewDialog.getEditView();
                        if (!TextUtils.isEmpty(etStr)) {
                            tagDatas.add(etStr);
                            initTag(tagDatas);
                        }
                        editViewDialog.dismiss();
                    }
                }
        );
        editViewDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result can return no Intent, and handling then stops here for
        // every request code.
        if (data == null) {
            return;
        }

        // Each picker is matched on both its request code and its result code. A department pick
        // (1, 1) or a position pick (2, 2) just replaces the id and the label.
        if (requestCode == 1 && resultCode == 1) {      //跳转部门
            officeName = data.getStringExtra("officeName");
            officeId = data.getStringExtra("officeId");
            tvDepartments.setText(officeName);
        }
        if (requestCode == 2 && resultCode == 2) {      //跳转岗位
            positionName = data.getStringExtra("positionName");
            positionId = data.getStringExtra("positionId");
            tvDutuies.setText(positionName);
        }

        // A new customer invalidates the department and position, so both are cleared. The local
        // customerName shadows the field, so only the label changes here.
        if (requestCode == 3 && resultCode == 2) {      //跳转客户
            String customerName = data.getStringExtra("customerName");
            contactId = data.getStringExtra("contactId");
            orgId = data.getStringExtra("orgId");
            OrgType = data.getIntExtra("OrgType", 0);
            tvOrgName.setText(customerName);
            officeName = "";
            officeId = ""; //清空部门
            tvDepartments.setText("");
            positionName = ""; //清空岗位
            positionId = "";
            tvDutuies.setText("");
            // Department row visibility is recomputed for the new customer's type, using the same
            // rule as initView.
            if (OrgType == 4) {
                linDepartments.setVisibility(View.VISIBLE);
                viewDepart.setVisibility(View.VISIBLE);

            } else {
                linDepartments.setVisibility(View.GONE);
                viewDepart.setVisibility(View.GONE);
            }
        }


        // The returned list replaces mPartnerImageUrls, and its first path is previewed at once
        // while the upload runs.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) { //图片选择返回
            mPartnerImageUrls = data.getStringArrayListExtra("select_result");
            if (mPartnerImageUrls != null && mPartnerImageUrls.size() != 0) {
                GlideUtils.loadDefault3(ivLinkmanHead, mPartnerImageUrls.get(0));
                ivPicDelete.setVisibility(View.VISIBLE);
            }
            if (mPartnerImageUrls.size() > 0) {
                for (String uri : mPartnerImageUrls) {
                    //上传到阿里云
                    String path_end = System.currentTimeMillis() + "";
                    String objname = "userImage/" + "ebei_app/" + "Android" + path_end;
                    // The listener is set before UploadFile starts. On success, HeadImages is
                    // replaced by a new list holding only the returned real URL, so a later upload
                    // overwrites an earlier one.
                    AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String userurl, String realUrl) {
                            HeadImages = new ArrayList<>();
                            HeadImages.add(realUrl);
                        }

                        @Override
                        public void Uploaddefeated(String message) {
                            PromptUtils.showToast("图片上传出错", 1000);
                        }
                    });

                    AliyunUploadFile.UploadFile(NewCustomerLinkManActivity.this, Config.ACCESSKEYID,
                            Config.SECRETKEYID, Config.SECURITYTOKEN,
                            Config.ENDPOINT, Config.BUCKETNAME,
                            objname, uri);
                }
            }
        }

    }

    /**
     * Returns true only for null or ""; whitespace counts as content.
     */
    private boolean isNullorEmpty(String data) {
        if (data == null || "".equals(data)) {
            return true;
        }
        return false;
    }

    /**
     * 初始化tag,多选
     */

    private void initTag(List<String> mlist) {
        // Rebuilds the whole flow layout from mlist on every call. The margins of 10 are in
        // pixels, as setMargins expects.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        sfTag.removeAllViews();
        if (mlist == null) {
            return;
        }
        for (int i = 0; i < mlist.size(); i++) {
            // A null or empty entry stops the loop, so no tag after it is shown.
            if (isNullorEmpty(mlist.get(i))) {
                return;
            }
            // Each delete button captures its own position. Removing an entry shifts the ones
            // after it, so the row is rebuilt immediately and the indices are captured again.
            final int index = i;
            View tagView = getLayoutInflater().inflate(R.layout.item_add_tag, null);
            TextView tag = tagView.findViewById(R.id.tv_serach_value);
            ImageView tvDelete = tagView.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagDatas.remove(index);
                    initTag(tagDatas);
                }
            });
            tag.setText(mlist.get(i));
            sfTag.addView(tagView, params);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding after super.onDestroy releases the view references that ButterKnife bound in
        // onCreate.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
