/*
 * Lets the user create or edit one customer follow-up record and send it to the server. onCreate
 * reads the launching intent's extras into fields: customer, business, contract, contact, a
 * sign-in, or an existing record. initView then fills in and locks the rows that those extras or
 * the "from" value fix. Row taps open pickers or child screens, and onActivityResult writes their
 * results back into the same fields; a new customer clears every link that depends on it. Tapping
 * the bottom bar uploads local images first, then calls saveFollowUp once every image has a URL;
 * saveFollowUp checks the fields and sends an update when a record was passed in, otherwise a
 * create.
 */
package com.calretro.cloud.activity.customer.followup;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.calretro.cloud.activity.contract.ContractListActivity;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.business.RelevanceBusinessListActivity;
import com.calretro.cloud.activity.customer.linkman.RelevanceLinkManListActivity;
import com.calretro.cloud.activity.customer.signin.RelevanceSignInListActivity;
import com.calretro.cloud.adapter.customer.ImageCustomerAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.model.customer.NewFollowUpBean;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.model.customer.ResultFollowUpDetailsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCustomerFollowUpActivity extends BaseActivity {
    @BindView(R.id.tv_follow_up_time)
    TextView tvFollowUpTime;
    @BindView(R.id.ev_option)
    EditText evOption;
    @BindView(R.id.rv_followup_image)
    RecyclerView rvFollowupImage;
    //上传图片回显
    ArrayList<String> mListImageUrls = new ArrayList<>();
    //上传图片
    ArrayList<String> mUploadImageUrls = new ArrayList<>();
    //请求返回图片地址
    List<String> imageUrls = new ArrayList<>();

    @BindView(R.id.tv_followup_customer)
    TextView tvFollowupCustomer;
    @BindView(R.id.tv_followup_business)
    TextView tvFollowupBusiness;
    @BindView(R.id.tv_followup_linkman)
    TextView tvFollowupLinkman;
    @BindView(R.id.tv_followup_signin)
    TextView tvFollowupSignin;
    @BindView(R.id.tv_followup_type)
    TextView tvFollowupType;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.view_contract)
    View viewContract;
    @BindView(R.id.lin_contract)
    LinearLayout linContract;
    @BindView(R.id.lin_followup_customer)
    LinearLayout linFollowupCustomer;
    @BindView(R.id.lin_followup_customer_right)
    LinearLayout linFollowupCustomerRight;
    @BindView(R.id.lin_followup_business)
    LinearLayout linFollowupBusiness;
    @BindView(R.id.lin_followup_business_right)
    LinearLayout linFollowupBusinessRight;
    @BindView(R.id.lin_followup_linkman)
    LinearLayout linFollowupLinkman;
    @BindView(R.id.lin_followup_linkman_right)
    LinearLayout linFollowupLinkmanRight;
    @BindView(R.id.lin_followup_signin)
    LinearLayout linFollowupSignin;
    @BindView(R.id.lin_followup_signin_right)
    LinearLayout linFollowupSigninRight;
    @BindView(R.id.lin_contract_right)
    LinearLayout linContractRight;
    //业务类型选择器
    @BindView(R.id.lin_business_type_right)
    LinearLayout linBusinessTypeRight;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_business_xing)
    TextView tvBusinessXing;
    @BindView(R.id.tv_contract_xing)
    TextView tvContractXing;

    ImageCustomerAdapter imageCustomerAdapter;
    Unbinder unbinder;
    /**
     * Year-month-day picker built in initView and shown from the time row.
     */
    TimePickerView pvTime;
    /**
     * Only used to register the selection listener; the dialog itself comes from the static
     * BottomDialog.showDialog and is kept in dialog.
     */
    BottomDialog bottomDialog;
    Dialog dialog;

    /**
     * Selection state that saveFollowUp sends. It is filled from intent extras, from an edited
     * record, or from child-screen results, and contactId must be non-empty before anything is
     * saved.
     */
    String contactId, customerName, orgId, contractId, contractNo, businessId, businessName, personId, personName, type, signId;
    /**
     * Customer org type put into every bundle given to child screens; it is 0 when the extra is
     * missing.
     */
    int OrgType;
    /**
     * Ids of linked business opportunities; saveFollowUp requires at least one when BusinessType
     * is "2".
     */
    List<String> businessOpportunityIds = new ArrayList<>();
    List<String> personIds = new ArrayList<>();
    /**
     * Request code for the image selector. It is kept apart from codes 1 to 5, which the child
     * screens use, and it is the only code handled under RESULT_OK.
     */
    private static final int REQUEST_CODE = 1111;

    /**
     * Chooses which rows initView locks: "business", "followup", "linkman", "customer" and
     * "contract" are handled, and any other value locks nothing.
     */
    String from; //判断从哪个页面进入

    /**
     * Non-null means edit mode: initView fills the form from it, and saveFollowUp sends an update
     * carrying its follow id.
     */
    ResultFollowUpDetailsBean.ContentDTO contentDTO; //修改传过来的数据
    /**
     * Put into every child-screen bundle; it stays null when creating a record.
     */
    String followId;
    /**
     * Business type code "1" to "5". Code "2" makes a business link required on save, and code "3"
     * makes a contract link required.
     */
    String BusinessType; //业务类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_customer_followup);
        // Binding must run before any view field is touched below.
        unbinder = ButterKnife.bind(this);
        // Any extra may be absent, which leaves its field null; a sign-in or an edited record can
        // overwrite these values afterwards.
        from = getIntent().getStringExtra("from");
        contactId = getIntent().getStringExtra("contactId");
        customerName = getIntent().getStringExtra("customerName");
        orgId = getIntent().getStringExtra("orgId");
        businessId = getIntent().getStringExtra("businessId");
        businessName = getIntent().getStringExtra("businessName");
        contractNo = getIntent().getStringExtra("contractNo");
        contractId = getIntent().getStringExtra("contractId");
        personId = getIntent().getStringExtra("personId");
        personName = getIntent().getStringExtra("personName");
        OrgType = getIntent().getIntExtra("OrgType", 0);
        // Both serializable extras are optional; a non-null followupBean switches initView into
        // edit mode.
        contentDTO = (ResultFollowUpDetailsBean.ContentDTO) getIntent().getSerializableExtra("followupBean");
        signInBean = (ResultSignInListBean.ContentDTO.DataDTO) getIntent().getSerializableExtra("signin");
        // Launching from a sign-in fixes both the customer and the sign-in, so both rows are
        // filled, disabled, and have their arrows hidden.
        if (signInBean!=null){
            contactId = signInBean.getContactId();
            customerName = signInBean.getPartnerOrgName();
            orgId = signInBean.getPartnerOrgId();
            tvFollowupCustomer.setText(customerName);
            linFollowupCustomer.setEnabled(false);
            linFollowupCustomerRight.setVisibility(View.GONE);

            signId = signInBean.getSignId();
            tvFollowupSignin.setText(signInBean.getSignLocation());
            linFollowupSignin.setEnabled(false);
            linFollowupSigninRight.setVisibility(View.GONE);

            OrgType = signInBean.getPartnerOrgType();
        }
        // Set before initView, which replaces the title when editing.
        setTitle("新增跟进记录");
        initView();
    }

    private void initView() {
        // The picker opens on the current date, shows year, month and day only, and its range
        // starts on 1 January 1970.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(System.currentTimeMillis()));
        Calendar selectedDate1 = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);//设置初始时间
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same day one month after today. Calendar normalises month index
        // 12 into January of the next year, so a December date gives an end date in the following
        // January.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is stored as text formatted by DateUtils.getTimes, and
                // saveFollowUp sends that text unchanged.
                tvFollowUpTime.setText(DateUtils.getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate1)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();

        // Edit mode locks the business type row and fills every field from the record; the
        // from-based locking further down still runs afterwards.
        if (contentDTO != null) {
            setTitle("修改跟进记录");
            tvFollowUpTime.setText(contentDTO.getFollowTime() == null ? "" : DateUtils.getDateToStringyyMMdd(contentDTO.getFollowTime()));
            findViewById(R.id.lin_business_type).setEnabled(false);
            linBusinessTypeRight.setVisibility(View.GONE);
            evOption.setText(contentDTO.getContent());
            // Existing image URLs go into both the grid list and imageUrls, so a delete can remove
            // an entry by position from both.
            if (contentDTO.getImageUrls()!=null&&!contentDTO.getImageUrls().isEmpty()){
                mListImageUrls.addAll(contentDTO.getImageUrls());
                imageUrls.addAll(contentDTO.getImageUrls());
            }

            followId = contentDTO.getFollowId();

            BusinessType = contentDTO.getBusinessType();
            tvBusinessType.setText(contentDTO.getBusinessTypeName());
            // Only types "2" and "3" show a required marker; the other codes show none.
            switch (BusinessType){
                case "2":
                    tvBusinessXing.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvContractXing.setVisibility(View.VISIBLE);
                    break;
            }
            tvFollowupType.setText(contentDTO.getTypeName());
            type = contentDTO.getType()+"";
            // The customer row is locked only when the record has a partner org name; otherwise
            // the user may still pick a customer.
            if (!TextUtils.isEmpty(contentDTO.getPartnerOrgName())){
                contactId = contentDTO.getContactId();
                customerName = contentDTO.getPartnerOrgName();
                orgId = contentDTO.getPartnerOrgId();
                tvFollowupCustomer.setText(customerName);
                linFollowupCustomer.setEnabled(false);
                linFollowupCustomerRight.setVisibility(View.GONE);
            }
            // Only the first contract of the record is kept, because saveFollowUp sends a single
            // contract id.
            if (contentDTO.getContractInfoVOS() != null && contentDTO.getContractInfoVOS().size() > 0) {
                contractId = contentDTO.getContractInfoVOS().get(0).getContractId();
                contractNo = contentDTO.getContractInfoVOS().get(0).getContractNo();
                tvContractNum.setText(contractNo);
            }
            // Comma-separated id strings are split into the lists, so "a,b" gives two ids; the
            // display text is copied from the record as it is.
            if (!TextUtils.isEmpty(contentDTO.getBusinessOpportunitieIds())){
                String[] s = contentDTO.getBusinessOpportunitieIds().split(",");
                for (String id:s){
                    businessOpportunityIds.add(id);
                }
                tvFollowupBusiness.setText(contentDTO.getBusinessOpportunities());
            }
            if (!TextUtils.isEmpty(contentDTO.getPersonIds())){
                String[] s = contentDTO.getPersonIds().split(",");
                for (String id:s){
                    personIds.add(id);
                }
                tvFollowupLinkman.setText(contentDTO.getPersonNames());
            }
            tvFollowupSignin.setText(contentDTO.getSignLocation());
            signId = contentDTO.getSignId();
            OrgType=contentDTO.getPartnerOrgType();
        } else
            tvFollowUpTime.setText(DateUtils.getTimes(new Date(System.currentTimeMillis())));
        // Runs after edit-mode filling, so an entry from a business screen adds businessId to any
        // ids already loaded from the record.
        if (from.equals("business")) {
            BusinessType = "2";
            tvBusinessType.setText("跟进商机");
            findViewById(R.id.lin_business_type).setEnabled(false);
            linBusinessTypeRight.setVisibility(View.GONE);
            tvBusinessXing.setVisibility(View.VISIBLE);
            businessOpportunityIds.add(businessId);
            tvFollowupBusiness.setText(businessName);
            linFollowupBusiness.setEnabled(false);
            linFollowupBusinessRight.setVisibility(View.GONE);
            tvFollowupCustomer.setText(customerName);
            linFollowupCustomer.setEnabled(false);
            linFollowupCustomerRight.setVisibility(View.GONE);
        } else if (from.equals("followup")) {
            // 从跟进列表进入时不锁定任何选项
        } else if (from.equals("linkman")) {
            tvFollowupCustomer.setText(customerName);
            linFollowupCustomer.setEnabled(false);
            linFollowupCustomerRight.setVisibility(View.GONE);
            // The contact row is fixed only when a contact name came with the intent; otherwise it
            // stays open.
            if (!TextUtils.isEmpty(personName)) {
                tvFollowupLinkman.setText(personName);
                personIds.add(personId);
                linFollowupLinkman.setEnabled(false);
                linFollowupLinkmanRight.setVisibility(View.GONE);
            }
        } else if (from.equals("customer")) {
            tvFollowupCustomer.setText(customerName);
            linFollowupCustomer.setEnabled(false);
            linFollowupCustomerRight.setVisibility(View.GONE);
        } else if (from.equals("contract")) {
            tvFollowupCustomer.setText(customerName);
            linFollowupCustomer.setEnabled(false);
            linFollowupCustomerRight.setVisibility(View.GONE);
            tvContractXing.setVisibility(View.VISIBLE);
            tvContractNum.setText(contractNo);
            BusinessType = "3";
            tvBusinessType.setText("跟进合同");
            findViewById(R.id.lin_business_type).setEnabled(false);
            linBusinessTypeRight.setVisibility(View.GONE);
            linContract.setEnabled(false);
            linContractRight.setVisibility(View.GONE);
            tvContractXing.setVisibility(View.VISIBLE);
        }

        // The adapter receives the same list object that the click handlers edit. onActivityResult
        // replaces that object, and notifiPic then passes the new one to setData.
        imageCustomerAdapter = new ImageCustomerAdapter(mListImageUrls, this);
        RecyclerUtil.getRecyclerGrid(rvFollowupImage, 5, this)
                .setAdapter(imageCustomerAdapter);
        // Adds the add tile when there is room and hands the list to the adapter.
        notifiPic();


        imageCustomerAdapter.setMessageListener(new ImageCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // Tapping the add tile removes the marker first, so the selector gets only real
                // images as its preselection. If the user cancels, onActivityResult receives no
                // data and calls notifiPic, which puts the marker back.
                if (mListImageUrls.get(position).equals("addEbeiImage")) {
                    mListImageUrls.remove("addEbeiImage");
                    ImageSelector.builder().useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(5) // 图片的最大选择数
                            .setSelected(mListImageUrls) // 把已选的图片传入默认选中。
                            .canPreview(true) //是否可以预览图片
                            .start(NewCustomerFollowUpActivity.this, REQUEST_CODE); // 打开相册
                }
            }

            @Override
            public void OnClickDetele(int position) {
                // Removes by grid position from both lists. imageUrls loses an entry only when it
                // has one at that position, and it is rebuilt from the grid list on save anyway.
                mListImageUrls.remove(position);
                if (imageUrls.size()>position)
                imageUrls.remove(position);
                notifiPic();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_follow_up_time, R.id.lin_followup_customer, R.id.lin_followup_business, R.id.lin_followup_linkman, R.id.lin_followup_signin, R.id.lin_business_type, R.id.lin_followup_type, R.id.lin_contract, R.id.lin_bottom})
    public void onClick(View view) {
        // Built on every tap, but only the child-screen launches use it. Each child screen
        // receives the current customer, the follow id and the from value "followup".
        Bundle bundle = new Bundle();
        bundle.putString("contactId", contactId);
        bundle.putString("customerName", customerName);
        bundle.putString("orgId", orgId);
        bundle.putInt("OrgType", OrgType);
        bundle.putString("from", "followup");
        bundle.putString("followId", followId);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow_up_time:
                pvTime.show(tvFollowUpTime);
                break;
            case R.id.lin_bottom:
                // Submission goes ahead only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    mUploadImageUrls.clear();
                    imageUrls.clear();
                    for (String url : mListImageUrls) {
                        // Only local paths are uploaded. Entries containing "http:" or "https:"
                        // are already hosted and go to imageUrls as they are, and the add tile is
                        // skipped. imageUrls is rebuilt on every tap, so uploads of a tap that
                        // stopped on a check are not counted again.
                        if (!url.contains("addEbeiImage")&&!url.contains("http:")&&!url.contains("https:")) {
                            mUploadImageUrls.add(url);
                        } else if (!url.contains("addEbeiImage")) {
                            imageUrls.add(url);
                        }
                    }
                    // Target number of URLs: the hosted ones already in imageUrls plus one for
                    // each local file to upload.
                    final int imageCount = imageUrls.size() + mUploadImageUrls.size();
                    if (mUploadImageUrls.size() > 0) {
                        // Each local file gets its own listener registered just before its
                        // UploadFile call.
                        for (String url : mUploadImageUrls) {
                            long time = System.currentTimeMillis();
                            // The object key is the fixed prefix plus the current millisecond and
                            // the image's position in the upload list, e.g. time 1700000000123
                            // for the first image gives
                            // "userImage/ebei_app/Android1700000000123_0".
                            String filekey = "userImage/ebei_app/Android" + time + "_" + mUploadImageUrls.indexOf(url);
                            AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String fileName, String filepath) {
                                    imageUrls.add(filepath);
                                    System.out.println(imageUrls.toString() + "------");
                                    // Saving starts only when every picked image has a URL: the
                                    // hosted ones plus one uploaded URL per local path. For
                                    // example, 1 hosted and 2 local images: imageUrls starts at 1
                                    // and reaches 3 after both uploads.
                                    if (imageUrls.size() == imageCount) {
                                        saveFollowUp();
                                    }
                                }

                                @Override
                                public void Uploaddefeated(String error) {
                                    // After a failed upload the target count is never reached, so
                                    // nothing is saved. Tapping again clears both lists and
                                    // uploads every local file again.
                                    PromptUtils.showToast("图片上传出错", 1000);
                                }
                            });
                            AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, filekey, url);
                        }
                    } else {
                        // With no local files, saving runs at once using the hosted URLs.
                        saveFollowUp();
                    }
                }
                break;
            case R.id.lin_followup_customer: //选择客户
                // Request code 2; its result resets every link tied to the previous customer.
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, 2);
                break;
            case R.id.lin_followup_business: //关联商机
                // The business and contact lists depend on the chosen customer, so both rows need
                // contactId first.
                if (TextUtils.isEmpty(contactId)) {
                    PromptUtils.showToast("先选择客户", 1000);
                    return;
                }
                ActivityUtils.showActivityForResult(this, RelevanceBusinessListActivity.class, bundle, 3);
                break;
            case R.id.lin_followup_linkman: //选择联系人
                if (TextUtils.isEmpty(contactId)) {
                    PromptUtils.showToast("先选择客户", 1000);
                    return;
                }
                ActivityUtils.showActivityForResult(this, RelevanceLinkManListActivity.class, bundle, 1);
                break;
            case R.id.lin_followup_signin: //签到
                // A sign-in can be picked without choosing a customer first.
                ActivityUtils.showActivityForResult(this, RelevanceSignInListActivity.class, bundle, 4);
                break;

            // Positions 0 to 4 map to codes "1" to "5". Both required markers are hidden first, so
            // only the one for the new type shows.
            case R.id.lin_business_type: //业务类型选择器
                List<String> ititle = new ArrayList<>();
                ititle.add("线索确认");
                ititle.add("跟进商机");
                ititle.add("跟进合同");
                ititle.add("客户关系");
                ititle.add("跟进续费");
                // One BottomDialog instance serves both choosers; each tap registers a new
                // listener on it before the user picks.
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = BottomDialog.showDialog(ititle, this, tvBusinessType.getText().toString(), "业务类型");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> type, int pos) {
                        tvBusinessXing.setVisibility(View.GONE);
                        tvContractXing.setVisibility(View.GONE);
                        switch (pos) {
                            case 0:
                                tvBusinessType.setText("线索确认");
                                BusinessType = "1";
                                break;
                            case 1:
                                tvBusinessType.setText("跟进商机");
                                BusinessType = "2";
                                tvBusinessXing.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tvBusinessType.setText("跟进合同");
                                BusinessType = "3";
                                tvContractXing.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                tvBusinessType.setText("客户关系");
                                BusinessType = "4";
                                break;
                            case 4:
                                tvBusinessType.setText("跟进续费");
                                BusinessType = "5";
                                break;
                        }
                    }
                });
                break;

            // Positions 0 to 3 map to follow-up type codes "1" to "4".
            case R.id.lin_followup_type: //跟进方式

                List<String> title = new ArrayList<>();
                title.add("见面拜访");
                title.add("打电话");
                title.add("微信");
                title.add("活动");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = BottomDialog.showDialog(title, this, tvFollowupType.getText().toString(), "");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> type, int position) {
                        switch (position) {
                            case 0:
                                tvFollowupType.setText("见面拜访");
                                // Qualified with the activity because the callback parameter is
                                // also named type.
                                NewCustomerFollowUpActivity.this.type = "1";
                                break;
                            case 1:
                                tvFollowupType.setText("打电话");
                                NewCustomerFollowUpActivity.this.type = "2";
                                break;
                            case 2:
                                tvFollowupType.setText("微信");
                                NewCustomerFollowUpActivity.this.type = "3";
                                break;
                            case 3:
                                tvFollowupType.setText("活动");
                                NewCustomerFollowUpActivity.this.type = "4";
                                break;
                        }
                    }
                });
                break;

            case R.id.lin_contract: //跟进合同
                // The contract row checks orgId, while the business and contact rows check
                // contactId.
                if (TextUtils.isEmpty(orgId)) {
                    PromptUtils.showToast("先选择客户", 1000);
                    return;
                }
                ActivityUtils.showActivityForResult(this, ContractListActivity.class, bundle, 5);
                break;
        }
    }


    /**
     * 保存跟进记录
     */
    void saveFollowUp() {
        // Checks run in a fixed order and stop at the first failure with a toast: content,
        // business type, follow-up type, customer, then the link that the business type requires.
        String content = evOption.getText().toString();
        if (TextUtils.isEmpty(content)) {
            PromptUtils.showToast("请输入跟进记录", 1000);
            return;
        }
        if (TextUtils.isEmpty(BusinessType)) {
            PromptUtils.showToast("请选择业务类型", 1000);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            PromptUtils.showToast("请选择跟进方式", 1000);
            return;
        }
        if (TextUtils.isEmpty(contactId)) {
            PromptUtils.showToast("客户不可为空", 1000);
            return;
        }
        NewFollowUpBean bean = new NewFollowUpBean();

        List<String> contractsIds = new ArrayList<>();
        //按业务类型校验必须关联的项
        if (BusinessType.equals("2")) {
            if (businessOpportunityIds == null || businessOpportunityIds.isEmpty()) {
                PromptUtils.showToast("请关联商机", 1000);
                return;
            }
        } else if (BusinessType.equals("3")) {
            if (TextUtils.isEmpty(contractId)) {
                PromptUtils.showToast("请关联合同", 1000);
                return;

            }
        }
        bean.setBusinessOpportunityIds(businessOpportunityIds);
        // The contract id is added even when it is empty or null, so the request always carries a
        // one-element contract list.
        contractsIds.add(contractId);
        bean.setContractsIds(contractsIds);
        bean.setBusinessType(BusinessType);
        bean.setContactId(contactId);
        bean.setContent(content);
        // The follow time is sent as the text shown on screen.
        bean.setFollowTime(tvFollowUpTime.getText().toString());
        bean.setOrgId(orgId);
        bean.setType(type);
        // Images and contacts are set only when non-empty; otherwise those bean fields stay unset.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            bean.setImageUrls(imageUrls);
        }
        if (personIds != null && !personIds.isEmpty()) {
            bean.setPersonIds(personIds);
        }
        bean.setSignId(signId);

        //修改
        if (contentDTO!=null){
            bean.setFollowId(contentDTO.getFollowId());
            RetrofitManager.getDefault().requestUpdateFollowUp(BeanToJsonUtil.toJson(bean))
                    .enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            // Success and failure are reported only through ToastMessageUtil; this
                            // screen keeps no state from the response.
                            ToastMessageUtil.successMessage(response, true, NewCustomerFollowUpActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        }else {
            RetrofitManager.getDefault().requestNewFollowUp(BeanToJsonUtil.toJson(bean))
                    .enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response, true, NewCustomerFollowUpActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        }
    }

    /**
     * Sign-in chosen at launch or returned from the sign-in list; only its location and id are
     * copied into the form.
     */
    ResultSignInListBean.ContentDTO.DataDTO  signInBean;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled image selection returns no data, so the add tile removed before opening the
        // selector is restored here.
        if (data == null) {
                if (requestCode==REQUEST_CODE){
                    notifiPic();
                }
                return;
        }
        // Each child screen answers with a result code equal to its request code, and both must
        // match.
        if (requestCode == 1 && resultCode == 1){
            personIds.clear();
            // The returned contacts replace the earlier selection. Their names are joined with
            // commas, so two contacts A and B show as "A,B".
            List<ResultCustomerPersonsBean.ContentDTO.DataDTO> list = (List<ResultCustomerPersonsBean.ContentDTO.DataDTO>) data.getSerializableExtra("linkman");
            StringBuffer name = new StringBuffer();
            for (ResultCustomerPersonsBean.ContentDTO.DataDTO dataDTO:list){
                if (name.length()==0)
                name.append(dataDTO.getPersonName());
                else
                    name.append("," + dataDTO.getPersonName());
                personIds.add(dataDTO.getPersonId());

            }
            tvFollowupLinkman.setText(name.toString());
        }
        // A new customer makes the contract, business, contact and sign-in links stale, so all of
        // them are cleared.
        if (requestCode == 2 && resultCode == 2) {
            customerName = data.getStringExtra("customerName");
            orgId = data.getStringExtra("orgId");
            contactId = data.getStringExtra("contactId");
            OrgType = data.getIntExtra("OrgType", 0);
            tvFollowupCustomer.setText(customerName);
            contractId="";
            contractNo="";
            tvContractNum.setText("");
            tvFollowupBusiness.setText("");
            businessOpportunityIds.clear();
            tvFollowupLinkman.setText("");
            personIds.clear();
            signId="";
            tvFollowupSignin.setText("");
        }
        if (requestCode == 3 && resultCode == 3) {

            businessOpportunityIds.clear();
            List<ResultCustomerBusinessListBean.ContentDTO> list = (List<ResultCustomerBusinessListBean.ContentDTO>) data.getSerializableExtra("business");
            StringBuffer name = new StringBuffer();

            for (ResultCustomerBusinessListBean.ContentDTO dataDTO : list) {

                if (name.length() == 0)
                    name.append(dataDTO.getBusinessName());
                else
                    name.append("," + dataDTO.getBusinessName());
                businessOpportunityIds.add(dataDTO.getBusinessId());
            }
            tvFollowupBusiness.setText(name.toString());
        }
        if (requestCode == 4 && resultCode == 4) {
            // The returned sign-in replaces signInBean.
            signInBean= (ResultSignInListBean.ContentDTO.DataDTO) data.getSerializableExtra("signin");
            tvFollowupSignin.setText(signInBean.getSignLocation());
            signId = signInBean.getSignId();
        }
        if (requestCode == 5 && resultCode == 5) {
            contractId = data.getStringExtra("contractId");
            contractNo = data.getStringExtra("contractNo");
            tvContractNum.setText(contractNo);
        }
        // The image selector answers with RESULT_OK. Its list replaces the grid list object, and
        // notifiPic then appends the add tile again when fewer than five images were chosen.
        if (resultCode == RESULT_OK) { // RESULT_OK = -1
            switch (requestCode) {
                case REQUEST_CODE:
                    mListImageUrls = data.getStringArrayListExtra("select_result");
                    notifiPic();
                    break;
            }
        }
    }

    void notifiPic() {
        // The marker is added only when there are fewer than five entries and none already holds
        // it, so the grid never shows more than five tiles. The test is on the list's text form,
        // so an entry that merely contains the marker also counts.
        if (mListImageUrls.size() < 5 && !mListImageUrls.toString().contains("addEbeiImage")) {
            mListImageUrls.add("addEbeiImage");
        }
        // GlideUtils is set up before the adapter receives the list.
        if (mListImageUrls != null && mListImageUrls.size() != 0) {
            GlideUtils.init(this);
            imageCustomerAdapter.setData(mListImageUrls);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Releases the ButterKnife bindings made in onCreate.
            unbinder.unbind();
        }
    }
}
