/*
 * Drives a form that creates a new customer or, when started with a "bean" extra holding an
 * existing record, prefills the form and saves edits to it. Which sections are shown depends on
 * two things: the organisation type held in OrgTypeValue (4 or 1) and the state of the customer
 * switch. refreshView hides every section, and each caller then reveals the set for the current
 * type. Addresses come from a four-level region chain (getDistrictList, getProvinceList,
 * getCityList, getAreaList) in which each response loads the next level. A bottom popup lets the
 * user pick a region and commits it into the contact address (set 1) or the invoice address (set
 * 2). On submit, local images are uploaded first, and saveCustomer then reads every field back
 * from the views into a RequestNewCustomerBean and posts it to the save endpoint or the create
 * endpoint.
 */
package com.calretro.cloud.activity.customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.contract.ConsigneeActivity;
import com.calretro.cloud.activity.contract.ListUserActivity;
import com.calretro.cloud.adapter.customer.ImageCustomerAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.RequestNewCustomerBean;
import com.calretro.cloud.model.customer.ResultCustomerDetailsBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerFourScrollView;
import com.calretro.cloud.ui.PickerScrollView;
import com.calretro.cloud.ui.PickerSecondScrollView;
import com.calretro.cloud.ui.PickerThreeScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新客户
 */
public class NewCustomerActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    /**
     * Toggles between the full section set for the current type and a reduced set; its listener is
     * installed in initView.
     */
    @BindView(R.id.switch_customer)
    Switch switchCustomer;
    @BindView(R.id.lin_basic)
    LinearLayout linBasic;
    @BindView(R.id.lin_organization)
    LinearLayout linOrganization;
    @BindView(R.id.lin_costomer_grade)
    LinearLayout linCostomerGrade;
    @BindView(R.id.lin_bed)
    LinearLayout linBed;
    @BindView(R.id.lin_address_phone)
    LinearLayout linAddressPhone;
    @BindView(R.id.lin_second_address)
    LinearLayout linSecondAddress;
    @BindView(R.id.lin_client)
    LinearLayout linClient;
    @BindView(R.id.lin_invoice)
    LinearLayout linInvoice;
    @BindView(R.id.et_customer_name)
    TextView etCustomerName;
    @BindView(R.id.lin_full_name)
    LinearLayout linFullName;
    @BindView(R.id.et_full_name)
    TextView etFullName;
    /**
     * Shows the organisation grade label; saveCustomer maps this text back to a numeric grade.
     */
    @BindView(R.id.tv_jgdj)
    TextView tvJgdj1;
    @BindView(R.id.lin_photo)
    LinearLayout linPhoto;
    @BindView(R.id.lin_privy)
    LinearLayout linPrivy;
    @BindView(R.id.iv_full_name)
    ImageView ivFullName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_clearing_way)
    TextView tvClearingWay;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.et_bed_count)
    EditText etBedCount;
    @BindView(R.id.et_second_address)
    EditText etSecondAddress;
    @BindView(R.id.et_payment_day)
    EditText etPaymentDay;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_sales_team)
    TextView tvSalesTeam;
    @BindView(R.id.tv_capabilities_team)
    TextView tvCapabilitiesTeam;
    @BindView(R.id.tv_after_team)
    TextView tvAfterTeam;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_invoice_dutynum)
    EditText etInvoiceDutynum;
    @BindView(R.id.et_invoice_bank)
    EditText etInvoiceBank;
    @BindView(R.id.et_invoice_account)
    EditText etInvoiceAccount;
    @BindView(R.id.et_invoice_phone)
    EditText etInvoicePhone;
    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;
    @BindView(R.id.rt_invoice_detail_address)
    EditText rtInvoiceDetailAddress;
    @BindView(R.id.rv_mtzp)
    RecyclerView rvMtzp;
    @BindView(R.id.lin_jglx)
    LinearLayout linJglx;
    @BindView(R.id.tv_jglx)
    TextView tvJglx;
    @BindView(R.id.et_business_income)
    EditText etbusinessIncome;
    @BindView(R.id.tv_income_xing)
    TextView tvIncomeXing;
    @BindView(R.id.tv_jgxz)
    TextView tvJgxz;
    @BindView(R.id.tv_khdj)
    TextView tvKhdj;
    @BindView(R.id.lin_right_jglx)
    LinearLayout linRightJglx;
    /**
     * Top-level region list filled by getDistrictList, with a "全国" entry whose region id is empty
     * appended at the end; posdis indexes into it.
     */
    private List<DistrictBean.ContentDTO> datasBeanList;
    /**
     * Level-2 region list for the selected top-level entry; every load appends a "不限" entry with
     * district id "-1" and an empty code.
     */
    private List<DistrictSecondBean.ContentDTO> datasProvinceBeanList;
    /**
     * Level-3 list for the selected level-2 entry, with the same appended "不限" entry.
     */
    private List<DistrictSecondBean.ContentDTO> datasCityBeanList;
    /**
     * Level-4 list for the selected level-3 entry; it may still be null when the popup opens, in
     * which case the fourth picker gets no data.
     */
    private List<DistrictSecondBean.ContentDTO> datasAreaBeanList;

    /**
     * These picker views are non-null only while the address popup is built and open; commit and
     * cancel null them, so the async region callbacks check them before touching any view.
     */
    PickerScrollView pickerScrollView;
    PickerSecondScrollView pickerSecondScrollView;
    PickerThreeScrollView pickerThreeScrollView;
    PickerFourScrollView pickerFourScrollView;
    /**
     * Dictionary entries behind the customer-level picker; index i here matches index i in
     * optionsOnlyItems, which is how a picked label is turned back into its dict id.
     */
    List<DictionariesBean.ContentDTO> mlistGrade = new ArrayList<>();
    /**
     * Selected index in each of the four region levels; the region requests read these to choose
     * which entry to expand, and closing the popup resets them to 0.
     */
    int posdis = 0;
    int pospro = 0;
    int poscity = 0;
    int posarea = 0;
    /**
     * Set to true when a region is committed and to false on cancel.
     */
    boolean isAddress = false;
    /**
     * Working region selection, rewritten by the picker listeners and the cascade callbacks while
     * the popup is open; commit copies it into set 1 or set 2.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Contact address (set 1): prefilled from the record in edit mode, replaced on commit when
     * addressType is "1", and sent as the contact fields.
     */
    private String mProvinceCode1;
    private String mCityCode1;
    private String mDistrictCode1;
    private String mProvince1;
    private String mCity1;
    private String mDistrict1;
    /**
     * Invoice address (set 2): filled from the record's invoice, replaced on commit when
     * addressType is "2"; saveCustomer leaves out any name equal to "不限".
     */
    private String mProvinceCode2;
    private String mCityCode2;
    private String mDistrictCode2;
    private String mProvince2;
    private String mCity2;
    private String mDistrict2;
    /**
     * Mirrors the customer switch; it starts as true, and the type picker uses it to decide
     * between the full and the reduced section set.
     */
    boolean isCheckedswitch = true;
    boolean isfirst = true;

    /**
     * Image tiles as shown: local file paths, already hosted http/https URLs, and at most one
     * "addEbeiImage" marker that stands for the add tile.
     */
    ArrayList<String> mPartnerImageUrls = new ArrayList<>();
    /**
     * Local paths picked for upload during the current submit; cleared at the start of each
     * submit.
     */
    ArrayList<String> mUploadImageUrls = new ArrayList<>();
    /**
     * Hosted URLs sent with the save: the kept ones plus one per finished upload. Cleared at the
     * start of each submit.
     */
    List<String> mDoorHeadImages = new ArrayList<>();

    /**
     * Request code for the image selector; onActivityResult matches it both for a returned
     * selection and for a cancel with no data.
     */
    private final static int REQUEST_CODE = 1111;

    ImageCustomerAdapter imageCustomerAdapter;
    Unbinder unbinder;
    /**
     * "1" targets the contact address and "2" the invoice address; it is read only when the
     * popup's commit button is tapped.
     */
    private String addressType;
    /**
     * Shared by the fixed-option picker and the dictionary picker; each clears and refills it
     * before showing, and the pickers' listeners index into it.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();
    String pickerTitle;
    /**
     * Non-null means edit mode; this decides the title, the prefill, the locked type row and which
     * save endpoint is called.
     */
    ResultCustomerDetailsBean.ContentDTO contentDTODetails;
    /**
     * Set only in edit mode, from the record; it keys the team-group request.
     */
    String contactId;
    /**
     * Dict id of the customer level, not its label; it comes from the record or from a pick in the
     * dictionary picker, and is sent as is.
     */
    String partnerOrgLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_customer);
        // Binding has to come before initView, because every @BindView field is null until
        // ButterKnife.bind runs.
        unbinder = ButterKnife.bind(this);

        // A missing extra gives null, which leaves the screen in create mode.
        contentDTODetails = (ResultCustomerDetailsBean.ContentDTO) getIntent().getSerializableExtra("bean");
        //新增客户
        setTitle("新增客户");
        initView();
        // Starts the region chain at once, because setAddressSelectorPopup refuses to open until
        // the first three levels have loaded.
        getDistrictList();
        // Restricts business income to numbers with an optional decimal point.
        etbusinessIncome.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Hides every section and then shows only the basic and organisation sections.
     */
    private void setDefaultView() {
        refreshView();
        linBasic.setVisibility(View.VISIBLE);
        linOrganization.setVisibility(View.VISIBLE);
    }

    /**
     * In edit mode this copies the record into the views and into the address, image and team
     * state; in both modes it then sets up the image grid and the switch listener.
     */
    private void initView() {
        if (contentDTODetails != null) {
            // Edit mode locks the organisation type, because the type decides which sections and
            // required fields apply.
            linJglx.setEnabled(false);
            linRightJglx.setVisibility(View.GONE);
            //编辑客户
            refreshView();
            setTitle("编辑客户");
            contactId = contentDTODetails.getContactId();
            etCustomerName.setText(contentDTODetails.getPartnerOrgName());
            etFullName.setText(contentDTODetails.getStandardPartnerOrgName());
            if (!TextUtils.isEmpty(contentDTODetails.getStandardPartnerOrgName())) {
                ivFullName.setImageResource(R.mipmap.ebei_pic_delete);
            } else {
                ivFullName.setImageResource(R.mipmap.ebei_right_jiantou);
            }

            // Only 4 and 1 reveal sections; any other type value leaves every section hidden.
            OrgTypeValue = Integer.valueOf(contentDTODetails.getPartnerOrgType());
            if (OrgTypeValue == 4) {
                //机构类型:医疗机构
                tvJglx.setText("医疗机构");
                linBasic.setVisibility(View.VISIBLE);
                linOrganization.setVisibility(View.VISIBLE);
                linCostomerGrade.setVisibility(View.VISIBLE);
                linBed.setVisibility(View.VISIBLE);
                linAddressPhone.setVisibility(View.VISIBLE);
                linSecondAddress.setVisibility(View.VISIBLE);
                linClient.setVisibility(View.VISIBLE);
                linInvoice.setVisibility(View.VISIBLE);
                linPhoto.setVisibility(View.VISIBLE);
                linPrivy.setVisibility(View.VISIBLE);
            } else if (OrgTypeValue == 1) {
                //机构类型：医疗企业
                tvJglx.setText("医疗企业");
                linBasic.setVisibility(View.VISIBLE);
                linCostomerGrade.setVisibility(View.VISIBLE);
                linAddressPhone.setVisibility(View.VISIBLE);
                linClient.setVisibility(View.VISIBLE);
                linInvoice.setVisibility(View.VISIBLE);
                linPhoto.setVisibility(View.VISIBLE);
                linPrivy.setVisibility(View.VISIBLE);
            }

            // A null income shows "0". stripTrailingZeros alone turns 1500.00 into 1.5E+3, and
            // toPlainString turns that into "1500"; 12.50 becomes "12.5".
            etbusinessIncome.setText(contentDTODetails.getPartnerOrgBusinessIncome() == null ? "0" : (contentDTODetails.getPartnerOrgBusinessIncome().stripTrailingZeros().toPlainString()));
            tvJgxz.setText(contentDTODetails.getPartnerOrgNatureName());
            tvJgdj1.setText(contentDTODetails.getPartnerOrgGradeSimpleName());
            tvKhdj.setText(contentDTODetails.getPartnerOrgLevelName());
            partnerOrgLevel = contentDTODetails.getPartnerOrgLevel();
            etPhone.setText(contentDTODetails.getContactPhone());
            // A missing address part shows as "-", so a record with only a province reads "P/-/-".
            String province = "-", city = "-", district = "-";
            if (contentDTODetails.getContactProvince() != null) {
                province = contentDTODetails.getContactProvince();
            }
            if (contentDTODetails.getContactCity() != null) {
                city = contentDTODetails.getContactCity();
            }
            if (contentDTODetails.getContactDistrict() != null) {
                district = contentDTODetails.getContactDistrict();
            }
            tvAddress.setText(province + "/" + city + "/" + district);
            // The record's contact codes and names are copied into set 1 so that a save without a
            // new pick sends them back unchanged.
            mProvinceCode1 = contentDTODetails.getContactProvinceCode();
            mCityCode1 = contentDTODetails.getContactCityCode();
            mDistrictCode1 = contentDTODetails.getContactDistrictCode();
            mProvince1 = contentDTODetails.getContactProvince();
            mCity1 = contentDTODetails.getContactCity();
            mDistrict1 = contentDTODetails.getContactDistrict();
            etDetailsAddress.setText(contentDTODetails.getContactAddressDetail());
            etSecondAddress.setText(contentDTODetails.getSecondLvlAddr());

            // Payment types 1 and 2 become their labels here, and saveCustomer reverses the
            // mapping; any other value leaves the label empty, so no pay type is sent.
            switch (contentDTODetails.getPayType()) {
                case 1:
                    tvPaymentType.setText("开票日期");
                    break;
                case 2:
                    tvPaymentType.setText("出库日期");
                    break;
            }
            etPaymentDay.setText(contentDTODetails.getPayDays() + "");
            // Settlement codes 1 to 4 map to the same four labels that saveCustomer maps back.
            switch (contentDTODetails.getSettleType()) {
                case 1:
                    tvClearingWay.setText("现金");
                    break;
                case 2:
                    tvClearingWay.setText("电汇");
                    break;
                case 3:
                    tvClearingWay.setText("网银");
                    break;
                case 4:
                    tvClearingWay.setText("其他");
                    break;
            }
            etBedCount.setText(contentDTODetails.getBedsNumber() + "");

            // The invoice fields and set 2 are filled only when the record has an invoice;
            // otherwise set 2 stays null until the user picks an address.
            if (contentDTODetails.getInvoice() != null) {
                etInvoiceTitle.setText(contentDTODetails.getInvoice().getInvoiceOrgName());
                etInvoiceDutynum.setText(contentDTODetails.getInvoice().getInvoiceCode());
                etInvoiceBank.setText(contentDTODetails.getInvoice().getBank());
                etInvoicePhone.setText(contentDTODetails.getInvoice().getPhone());
                etInvoiceAccount.setText(contentDTODetails.getInvoice().getAccount());
                String province2 = "-", city2 = "-", district2 = "-";
                if (contentDTODetails.getInvoice().getInvoiceProvince() != null) {
                    province2 = contentDTODetails.getInvoice().getInvoiceProvince();
                }
                if (contentDTODetails.getInvoice().getInvoiceCity() != null) {
                    city2 = contentDTODetails.getInvoice().getInvoiceCity();
                }
                if (contentDTODetails.getInvoice().getInvoiceDistrict() != null) {
                    district2 = contentDTODetails.getInvoice().getInvoiceDistrict();
                }
                tvAddress.setText(province + "/" + city + "/" + district);
                tvInvoiceAddress.setText(province2 + "/" + city2 + "/" + district2);
                rtInvoiceDetailAddress.setText(contentDTODetails.getInvoice().getInvoiceAddressDetail() != null ? contentDTODetails.getInvoice().getInvoiceAddressDetail() : null);
                mProvinceCode2 = contentDTODetails.getInvoice().getInvoiceProvinceCode();
                mCityCode2 = contentDTODetails.getInvoice().getInvoiceCityCode();
                mDistrictCode2 = contentDTODetails.getInvoice().getInvoiceDistrictCode();
                mProvince2 = contentDTODetails.getInvoice().getInvoiceProvince();
                mCity2 = contentDTODetails.getInvoice().getInvoiceCity();
                mDistrict2 = contentDTODetails.getInvoice().getInvoiceDistrict();
            }

            // The URLs are added before the adapter is created below, so they show as the first
            // tiles, and notifiPic then appends the add marker.
            if (contentDTODetails.getPartnerImageUrls() != null) {
                for (String url : contentDTODetails.getPartnerImageUrls()) {
                    mPartnerImageUrls.add(url);
                }
            }

            // Business type 1 with the record's contact id asks the server for the teams already
            // assigned to this customer.
            GroupListBo groupListBo = new GroupListBo();
            groupListBo.setBusinessId(contactId);
            groupListBo.setBusinessType(1);
            RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<GroupListVo>() {
                @Override
                public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                    // The response can arrive after onDestroy has unbound the views.
                    if (tvSalesTeam == null) {
                        return;
                    }
                    // A null body leaves the team lists and labels untouched.
                    if (response.body() != null) {
                        // The lists are emptied first, so a repeated response does not duplicate
                        // members.
                        users.clear();
                        users2.clear();
                        users3.clear();
                        if (response.body().getCode() == 200) {
                            // Each group's dept type (1, 2 or 3) sends its members to users,
                            // users2 or users3, the three lists saveCustomer sends as dept types 1
                            // to 3. Members of any other dept type are dropped.
                            for (GroupListVo.ContentDTO content : response.body().getContent()) {
                                for (GroupListVo.ContentDTO.UsersDTO userMode : content.getUsers()) {
                                    switch (content.getDeptType()){
                                        case 1: {
                                            // Members are converted to the same UsersDTO type that
                                            // the team selection screens return in
                                            // onActivityResult, so both sources fill the lists in
                                            // one form.
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            usersDTO.setUserId(userMode.getUserId());
                                            usersDTO.setUserName(userMode.getRealName());
                                            usersDTO.setDeptType(userMode.getDeptType());
                                            users.add(usersDTO);
                                        }
                                        break;
                                        case 2: {
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            usersDTO.setUserId(userMode.getUserId());
                                            usersDTO.setUserName(userMode.getRealName());
                                            usersDTO.setDeptType(userMode.getDeptType());
                                            users2.add(usersDTO);
                                        }break;
                                        case 3: {
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            usersDTO.setUserId(userMode.getUserId());
                                            usersDTO.setUserName(userMode.getRealName());
                                            usersDTO.setDeptType(userMode.getDeptType());
                                            users3.add(usersDTO);
                                        }break;
                                    }
                                }
                            }
                            // Names are joined with a trailing space each; members "A" and "B"
                            // show as "A B ".
                            StringBuffer sb = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users) {
                                sb.append(userMode.getUserName() + " ");
                            }
                            tvSalesTeam.setText(sb);

                            StringBuffer sb2 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users2) {
                                sb2.append(userMode.getUserName() + " ");
                            }
                            tvCapabilitiesTeam.setText(sb2);

                            StringBuffer sb3 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users3) {
                                sb3.append(userMode.getUserName() + " ");
                            }
                            tvAfterTeam.setText(sb3);


                        }

                    }
                }

                @Override
                public void onFailure(Call<GroupListVo> call, Throwable t) {
                    // Without the stored teams a save would send empty team lists, so the edit
                    // screen is closed.
                    ToastMessageUtil.failMessage(t);
                    finish();
                }
            });

        }


        // The adapter receives the current list; notifiPic pushes the list again through setData,
        // which matters after onActivityResult replaces mPartnerImageUrls with a new list.
        imageCustomerAdapter = new ImageCustomerAdapter(mPartnerImageUrls, this);
        // Five columns, one more than the four images that can sit beside the add tile.
        RecyclerUtil.getRecyclerGrid(rvMtzp, 5, this).setAdapter(imageCustomerAdapter);
        notifiPic();

        imageCustomerAdapter.setMessageListener(new ImageCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // Only the add tile opens the selector; tapping any other tile does nothing here.
                if (mPartnerImageUrls.get(position).equals("addEbeiImage")) {
                    // The marker is removed before the list is passed as the preselection, so the
                    // selector sees only real images, up to 5. If the selector returns no data,
                    // onActivityResult calls notifiPic to put the marker back.
                    mPartnerImageUrls.remove("addEbeiImage");

                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(5)
                            .setSelected(mPartnerImageUrls)
                            .canPreview(true) //是否可以预览图片
                            .start(NewCustomerActivity.this, REQUEST_CODE);
                }
            }

            @Override
            public void OnClickDetele(int position) {
                // After the removal, notifiPic appends the add marker again if there are now fewer
                // than 5 entries.
                mPartnerImageUrls.remove(position);
                notifiPic();
            }
        });

        // Each toggle first hides everything, then shows the full set for the current type when
        // checked. When unchecked, type 4 keeps the basic and organisation sections and type 1
        // keeps none. Because refreshView blanks tvKhdj, a toggle also clears the shown customer
        // level, while partnerOrgLevel keeps its id.
        switchCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedswitch = isChecked;
                refreshView();
                if (isChecked) {
                    switch (OrgTypeValue) {
                        case 1:
                            //机构类型：医疗企业
                            linBasic.setVisibility(View.VISIBLE);
                            linCostomerGrade.setVisibility(View.VISIBLE);
                            linAddressPhone.setVisibility(View.VISIBLE);
                            linClient.setVisibility(View.VISIBLE);
                            linInvoice.setVisibility(View.VISIBLE);
                            linPhoto.setVisibility(View.VISIBLE);
                            linPrivy.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            //机构类型:医疗机构
                            linBasic.setVisibility(View.VISIBLE);
                            linOrganization.setVisibility(View.VISIBLE);
                            linCostomerGrade.setVisibility(View.VISIBLE);
                            linBed.setVisibility(View.VISIBLE);
                            linAddressPhone.setVisibility(View.VISIBLE);
                            linSecondAddress.setVisibility(View.VISIBLE);
                            linClient.setVisibility(View.VISIBLE);
                            linInvoice.setVisibility(View.VISIBLE);
                            linPhoto.setVisibility(View.VISIBLE);
                            linPrivy.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    if (OrgTypeValue == 4) {
                        linBasic.setVisibility(View.VISIBLE);
                        linOrganization.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * One handler for every clickable row; the view id chooses the action, and most actions open a
     * picker or start a screen whose result returns through onActivityResult.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.lin_customer_name, R.id.lin_jglx, R.id.lin_jgxz,
            R.id.lin_jgdj, R.id.lin_khdj, R.id.lin_clearing_way, R.id.lin_payment_type,
            R.id.lin_address, R.id.lin_sales_team, R.id.lin_capabilities_team, R.id.lin_after_team,
            R.id.lin_invoice_address, R.id.lin_bottom, R.id.lin_full_name, R.id.iv_full_name})
    public void onClick(View v) {
        // 隐藏键盘
        InputUtil.hideInput(this);
        // A fresh bundle carries the extras for the screens started below; the rows that show
        // pickers ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_customer_name:
                // Type 1 edits the short name and type 2 the full name; request codes 1 and 2
                // match the result codes onActivityResult checks.
                bundle.putInt("type", 1);
                ActivityUtils.showActivityForResult(NewCustomerActivity.this, CustomerNameActivity.class, bundle, 1);
                break;
            case R.id.lin_full_name:
                bundle.putInt("type", 2);
                ActivityUtils.showActivityForResult(NewCustomerActivity.this, CustomerNameActivity.class, bundle, 2);
                break;
            case R.id.iv_full_name:
                // This icon serves two purposes. When the full name is empty it opens the name
                // screen like the row does; otherwise it clears the name and switches back to the
                // arrow icon.
                if (TextUtils.isEmpty(etFullName.getText().toString())) {
                    bundle.putInt("type", 2);
                    ActivityUtils.showActivityForResult(NewCustomerActivity.this, CustomerNameActivity.class, bundle, 2);
                } else {
                    etFullName.setText("");
                    ivFullName.setImageResource(R.mipmap.ebei_right_jiantou);
                }
                break;
            case R.id.lin_jglx:
                pickerTitle = "机构类型";
                // The number selects the option set in showPickerOnlyOneView: 1 nature, 2 grade, 4
                // type, 5 payment type, 6 settlement.
                showPickerOnlyOneView(4);
                break;
            case R.id.lin_jgxz:
                pickerTitle = "机构性质";
                showPickerOnlyOneView(1);
                break;
            case R.id.lin_clearing_way:
                pickerTitle = "结算方式";
                showPickerOnlyOneView(6);
                break;
            case R.id.lin_payment_type:
                pickerTitle = "账期类型";
                showPickerOnlyOneView(5);
                break;
            case R.id.lin_jgdj:
                pickerTitle = "机构等级";
                showPickerOnlyOneView(2);
                break;
            case R.id.lin_khdj:
                pickerTitle = "客户等级";
                // The customer-level list depends on the type: customer type "0" for type 4, and
                // "1" for any other type. The picker opens only after the dictionary request
                // returns.
                if (OrgTypeValue == 4) {
                    getDictionariesList("0", "0");
                } else {
                    getDictionariesList("1", "0");
                }

                break;
            case R.id.lin_address:
                // addressType is set after the popup is shown, which works because it is read only
                // when the popup's commit button is tapped.
                setAddressSelectorPopup(v);
                addressType = "1";
                break;
            case R.id.lin_invoice_address:
                setAddressSelectorPopup(v);
                addressType = "2";
                break;
            case R.id.lin_sales_team:
                bundle.putString("from", "sales");
                // Request codes 6, 7 and 8 send the returned member lists to the sales,
                // capabilities and after-sales teams.
                ActivityUtils.showActivityForResult(NewCustomerActivity.this, ConsigneeActivity.class, bundle, 6);
                break;
            case R.id.lin_capabilities_team:
                ActivityUtils.showActivityForResult(NewCustomerActivity.this, ListUserActivity.class, bundle, 7);
                break;
            case R.id.lin_after_team:
                ActivityUtils.showActivityForResult(NewCustomerActivity.this, ListUserActivity.class, bundle, 8);
                break;
            case R.id.lin_bottom://提交
                // The fast-click guard keeps a quick double tap from starting two uploads and two
                // saves.
                if (Utils.isFastClick()) {
                    mUploadImageUrls.clear();
                    mDoorHeadImages.clear();
                    for (String url : mPartnerImageUrls) {
                        // Only local paths are uploaded. The marker is left out, and entries that
                        // already carry an http: or https: scheme are kept as they are.
                        if (!url.contains("addEbeiImage") && !url.contains("http:") && !url.contains("https:")) {
                            mUploadImageUrls.add(url);
                        } else if (!url.contains("addEbeiImage")) {
                            mDoorHeadImages.add(url);
                        }
                    }
                    // The expected count of hosted URLs: with 2 kept URLs and 3 local paths the
                    // save waits until 5 URLs have been collected.
                    final int imageCount = mDoorHeadImages.size() + mUploadImageUrls.size();
                    if (mUploadImageUrls.size() > 0) {
                        for (String url : mUploadImageUrls) {
                            // The object key is a fixed prefix plus the current time in
                            // milliseconds and the image's index, so uploads in the same
                            // millisecond get distinct keys.
                            String objectKey = "userImage/ebei_app/Android" + System.currentTimeMillis() + "_" + mUploadImageUrls.indexOf(url);
                            // One listener is registered per upload, and each success adds its
                            // hosted URL to mDoorHeadImages.
                            AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String url, String realURL) {
                                    mDoorHeadImages.add(realURL);
                                    System.out.println(mDoorHeadImages.toString() + "------");
                                    // The save starts once every image of this submit is hosted:
                                    // the kept URLs plus one uploaded URL per local path. Uploads
                                    // finish in any order, so the collected URLs follow
                                    // completion order, not list order.
                                    if (mDoorHeadImages.size() == imageCount) {
                                        saveCustomer();
                                    }
                                }

                                @Override
                                public void Uploaddefeated(String net) {
                                    // A failed upload only shows a toast; the count is then never
                                    // reached, so this submit never saves, and the user has to tap
                                    // submit again.
                                    PromptUtils.showToast("图片上传出错", 1000);
                                }
                            });
                            AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, objectKey, url);
                        }
                    } else {
                        // With no local images the save runs at once, sending only the kept hosted
                        // URLs, or an empty list when there are no images.
                        saveCustomer();
                    }
                }
                break;
        }
    }

    /**
     * Defaults to 4, the same type the form otherwise treats as the default; the type picker sets
     * it to 1 or 4, and edit mode sets it from the record.
     */
    Integer OrgTypeValue = 4;
    /**
     * Set only when the label matches, so a value stays set across later submits; null means the
     * field is left out of the request.
     */
    Integer OrgNature = null;
    Integer OrgGradeSimple = null;
    /**
     * Both stay null until a label maps them; a null value means the request carries no pay or
     * settle type.
     */
    Integer PayType;
    Integer SettleType;

    /**
     * Reads every field from the views and validates the required ones, stopping with a toast at
     * the first failure. It then maps labels to codes, builds the request and posts it, to the
     * save endpoint in edit mode or the create endpoint otherwise.
     */
    void saveCustomer() {
        System.out.println(mProvinceCode1 + "-" + mCityCode1 + "-" + mDistrictCode1);
        System.out.println(mProvince1 + "-" + mCity1 + "-" + mDistrict1);
        System.out.println(mProvinceCode2 + "-" + mCityCode2 + "-" + mDistrictCode2);
        System.out.println(mProvince2 + "-" + mCity2 + "-" + mDistrict2);
        String partnerOrgName = etCustomerName.getText().toString();
        String partnerOrgType = tvJglx.getText().toString();
        String partnerOrgBusinessIncome = etbusinessIncome.getText().toString();
        String partnerOrgNature = tvJgxz.getText().toString();
        String partnerOrgGrade = tvJgdj1.getText().toString();

        // Name and type are required for every customer; type 4 also requires income, nature and
        // grade.
        if (TextUtils.isEmpty(partnerOrgName)) {
            PromptUtils.showToast("客户名称为空", 1000);
            return;
        }
        if (TextUtils.isEmpty(partnerOrgType)) {
            PromptUtils.showToast("机构性质为空", 1000);
            return;
        }
        if (OrgTypeValue == 4) {
            if (TextUtils.isEmpty(partnerOrgBusinessIncome)) {
                PromptUtils.showToast("业务收入为空", 1000);
                return;
            }
            if (TextUtils.isEmpty(partnerOrgNature)) {
                PromptUtils.showToast("机构性质为空", 1000);
                return;
            }
            if (TextUtils.isEmpty(partnerOrgGrade)) {
                PromptUtils.showToast("机构等级为空", 1000);
                return;
            }
        }

        // getText().toString() never returns null, so these string switches cannot throw; a label
        // that matches no case leaves the previous code in place.
        switch (partnerOrgNature) {
            case "公立":
                OrgNature = 0;
                break;
            case "民营":
                OrgNature = 1;
                break;
        }
        // The grade labels map to 1 through 5, in the same order as the grade picker lists them.
        switch (partnerOrgGrade) {
            case "三级甲等":
                OrgGradeSimple = 1;
                break;
            case "三级乙等":
                OrgGradeSimple = 2;
                break;
            case "二级甲等":
                OrgGradeSimple = 3;
                break;
            case "二级乙等":
                OrgGradeSimple = 4;
                break;
            case "其他":
                OrgGradeSimple = 5;
                break;
        }
        if (!TextUtils.isEmpty(tvPaymentType.getText().toString())) {
            switch (tvPaymentType.getText().toString()) {
                case "开票日期":
                    PayType = 1;
                    break;
                case "出库日期":
                    PayType = 2;
                    break;
            }
        }
        if (!TextUtils.isEmpty(tvClearingWay.getText().toString())) {
            switch (tvClearingWay.getText().toString()) {
                case "现金":
                    SettleType = 1;
                    break;
                case "电汇":
                    SettleType = 2;
                    break;
                case "网银":
                    SettleType = 3;
                    break;
                case "其他":
                    SettleType = 4;
                    break;
            }

        }
        RequestNewCustomerBean newCustomerBean = new RequestNewCustomerBean();
        newCustomerBean.setPartnerOrgName(partnerOrgName);
        newCustomerBean.setStandardPartnerOrgName(etFullName.getText().toString());
        newCustomerBean.setOrgTypeValue(OrgTypeValue);
        // Nature and grade are sent only for type 4, the type that requires them above.
        if (OrgTypeValue == 4) {
            if (OrgNature != null) {
                newCustomerBean.setPartnerOrgNature(OrgNature);
            }
            if (OrgGradeSimple != null) {
                newCustomerBean.setPartnerOrgGradeSimple(OrgGradeSimple);
            }
        }
        // The level is sent as the dict id stored in partnerOrgLevel, not as the text shown in
        // tvKhdj.
        newCustomerBean.setPartnerOrgLevel(partnerOrgLevel);
        newCustomerBean.setPartnerOrgBusinessIncome(partnerOrgBusinessIncome);
        newCustomerBean.setBedsNumber(etBedCount.getText().toString());
        newCustomerBean.setContactAddressDetail(etDetailsAddress.getText().toString());
        // The contact address comes from set 1, never from the working selection, so only a
        // committed pick (or the edit prefill) reaches the server.
        newCustomerBean.setContactProvinceCode(mProvinceCode1);
        newCustomerBean.setContactCityCode(mCityCode1);
        newCustomerBean.setContactDistrictCode(mDistrictCode1);
        newCustomerBean.setContactProvince(mProvince1);
        newCustomerBean.setContactCity(mCity1);
        newCustomerBean.setContactDistrict(mDistrict1);
        newCustomerBean.setContactPhone(etPhone.getText().toString());
        newCustomerBean.setSecondLvlAddr(etSecondAddress.getText().toString());
        if (PayType != null) {
            newCustomerBean.setPayType(PayType);
        }
        newCustomerBean.setPayDays(etPaymentDay.getText().toString());
        if (SettleType != null) {
            newCustomerBean.setSettleType(SettleType);
        }

        // The image list sent holds the hosted URLs kept on screen and those uploaded by this submit.
        newCustomerBean.setPartnerImageUrls(mDoorHeadImages);
        RequestNewCustomerBean.CustomerInvoiceMessageDTO customerInvoiceMessage = new RequestNewCustomerBean.CustomerInvoiceMessageDTO();
        customerInvoiceMessage.setInvoiceOrgName(etInvoiceTitle.getText().toString());
        customerInvoiceMessage.setInvoiceCode(etInvoiceDutynum.getText().toString());
        customerInvoiceMessage.setBank(etInvoiceBank.getText().toString());
        customerInvoiceMessage.setAccount(etInvoiceAccount.getText().toString());
        customerInvoiceMessage.setPhone(etInvoicePhone.getText().toString());
        // Invoice codes are always sent, and are empty strings for a "不限" pick; the names are sent
        // only when they are set and are not "不限".
        customerInvoiceMessage.setInvoiceProvinceCode(mProvinceCode2);
        customerInvoiceMessage.setInvoiceCityCode(mCityCode2);
        customerInvoiceMessage.setInvoiceDistrictCode(mDistrictCode2);
        if (mProvince2 != null && !mProvince2.equals("不限")) {
            customerInvoiceMessage.setInvoiceProvince(mProvince2);
        }
        if (mCity2 != null && !mCity2.equals("不限")) {
            customerInvoiceMessage.setInvoiceCity(mCity2);
        }
        if (mDistrict2 != null && !mDistrict2.equals("不限")) {
            customerInvoiceMessage.setInvoiceDistrict(mDistrict2);
        }
        customerInvoiceMessage.setInvoiceAddressDetail(rtInvoiceDetailAddress.getText().toString());
        newCustomerBean.setCustomerInvoiceMessage(customerInvoiceMessage);

        // All three team groups, dept types 1 to 3, are always sent, each possibly with an empty
        // member list.
        List<RequestNewCustomerBean.UsersDTOX> usersDTOXES = new ArrayList<>();
        RequestNewCustomerBean. UsersDTOX usersDTOX1 = new RequestNewCustomerBean.UsersDTOX();
        RequestNewCustomerBean.UsersDTOX usersDTOX2 = new RequestNewCustomerBean.UsersDTOX();
        RequestNewCustomerBean.UsersDTOX usersDTOX3 = new RequestNewCustomerBean.UsersDTOX();

        usersDTOX1.setDeptType(1);
        usersDTOX1.setUsers(users);
        usersDTOXES.add(usersDTOX1);

        usersDTOX2.setDeptType(2);
        usersDTOX2.setUsers(users2);
        usersDTOXES.add(usersDTOX2);

        usersDTOX3.setDeptType(3);
        usersDTOX3.setUsers(users3);
        usersDTOXES.add(usersDTOX3);

        newCustomerBean.setUsers(usersDTOXES);

        // The progress dialog is dismissed in both callbacks of whichever request runs.
        PromptUtils.showProgressDialog(this, "提交中");
        // Edit mode sends the record's contact id to the save endpoint. Create mode sends
        // contactId, which only edit mode sets, to the create endpoint.
        if (contentDTODetails != null) {
            newCustomerBean.setContactId(contentDTODetails.getContactId());
            RetrofitManager.getDefault().requestSaveCustomer(BeanToJsonUtil.toJson(newCustomerBean)).
                    enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response, true, NewCustomerActivity.this);
                            PromptUtils.dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            PromptUtils.dismissProgressDialog();
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        } else {
            newCustomerBean.setContactId(contactId);
            RetrofitManager.getDefault().requestNewCustomer(BeanToJsonUtil.toJson(newCustomerBean)).
                    enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response, true, NewCustomerActivity.this);
                            PromptUtils.dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            PromptUtils.dismissProgressDialog();
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        }
    }


    /**
     * 选择项目选择器
     */
    private void showPickerOnlyOneView(int pickerType) {
        // The list is shared with the dictionary picker, so it is cleared before it is refilled.
        optionsOnlyItems.clear();
        switch (pickerType) {
            case 1:
                optionsOnlyItems.add("公立");
                optionsOnlyItems.add("民营");
                break;
            case 2:
                optionsOnlyItems.add("三级甲等");
                optionsOnlyItems.add("三级乙等");
                optionsOnlyItems.add("二级甲等");
                optionsOnlyItems.add("二级乙等");
                optionsOnlyItems.add("其他");
                break;
            case 4:
                optionsOnlyItems.add("医疗机构");
                optionsOnlyItems.add("医疗企业");
                break;
            case 5:
                optionsOnlyItems.add("开票日期");
                optionsOnlyItems.add("出库日期");
                break;
            case 6:
                optionsOnlyItems.add("现金");
                optionsOnlyItems.add("电汇");
                optionsOnlyItems.add("网银");
                optionsOnlyItems.add("其他");
                break;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                System.out.println(optionsOnlyItems.get(options1) + "  ");

                switch (pickerType) {
                    case 1:
                        tvJgxz.setText(optionsOnlyItems.get(options1));
                        break;
                    case 2:
                        tvJgdj1.setText(optionsOnlyItems.get(options1));
                        break;
                    case 3:
                        tvKhdj.setText(optionsOnlyItems.get(options1));
                        break;
                    case 4:
                        // A type change hides everything and also blanks tvKhdj, since the
                        // customer-level list depends on the type. It then shows the sections for
                        // the new type and the "*" income mark, which is set only for type 4, the
                        // type whose save requires income.
                        tvJglx.setText(optionsOnlyItems.get(options1));
                        refreshView();
                        switch (tvJglx.getText().toString()) {
                            //机构类型：医疗企业
                            case "医疗企业":
                                OrgTypeValue = 1;
                                tvIncomeXing.setText("");
                                // When the switch is on, the full set for the type is shown. When
                                // it is off, type 1 shows nothing and type 4 keeps the basic and
                                // organisation sections, matching the switch listener in initView.
                                if (isCheckedswitch) {
                                    linBasic.setVisibility(View.VISIBLE);
                                    linCostomerGrade.setVisibility(View.VISIBLE);
                                    linAddressPhone.setVisibility(View.VISIBLE);
                                    linClient.setVisibility(View.VISIBLE);
                                    linInvoice.setVisibility(View.VISIBLE);
                                    linPhoto.setVisibility(View.VISIBLE);
                                    linPrivy.setVisibility(View.VISIBLE);
                                }
                                break;
                            //机构类型:医疗机构
                            case "医疗机构":
                                OrgTypeValue = 4;
                                tvIncomeXing.setText("*");
                                if (isCheckedswitch) {
                                    linBasic.setVisibility(View.VISIBLE);
                                    linOrganization.setVisibility(View.VISIBLE);
                                    linCostomerGrade.setVisibility(View.VISIBLE);
                                    linAddressPhone.setVisibility(View.VISIBLE);
                                    linSecondAddress.setVisibility(View.VISIBLE);
                                    linBed.setVisibility(View.VISIBLE);
                                    linClient.setVisibility(View.VISIBLE);
                                    linInvoice.setVisibility(View.VISIBLE);
                                    linPhoto.setVisibility(View.VISIBLE);
                                    linPrivy.setVisibility(View.VISIBLE);
                                } else {
                                    linBasic.setVisibility(View.VISIBLE);
                                    linOrganization.setVisibility(View.VISIBLE);
                                }
                                break;
                        }

                        break;
                    case 5:
                        tvPaymentType.setText(optionsOnlyItems.get(options1));
                        break;
                    case 6:
                        tvClearingWay.setText(optionsOnlyItems.get(options1));
                        break;
                }
            }
        }).setTitleText(pickerTitle).setLineSpacingMultiplier(2.4f).setDividerColor(getColor(R.color.view_color2)).setTextColorCenter(getColor(R.color.button_end)).setContentTextSize(16).build();
        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();
    }

    /**
     * Resets the form to its all-hidden state and blanks the customer level; every caller then
     * reveals the sections for the current type and switch state.
     */
    void refreshView() {
        tvKhdj.setText("");
        linBasic.setVisibility(View.GONE);
        linOrganization.setVisibility(View.GONE);
        linCostomerGrade.setVisibility(View.GONE);
        linBed.setVisibility(View.GONE);
        linAddressPhone.setVisibility(View.GONE);
        linSecondAddress.setVisibility(View.GONE);
        linClient.setVisibility(View.GONE);
        linInvoice.setVisibility(View.GONE);
        linPhoto.setVisibility(View.GONE);
        linPrivy.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the started screen returned nothing; only the image selector needs
        // handling then, because the add marker was removed before it opened.
        if (data == null) {
            if (requestCode == REQUEST_CODE) {
                notifiPic();
            }

            return;
        }
        // Each branch checks a request code and a result code together, so a screen that returns
        // an unexpected result code is ignored.
        if (resultCode == 1 && requestCode == 1) {
            String stringBack = data.getStringExtra("customerName");
            etCustomerName.setText(stringBack);
        }
        if (resultCode == 2 && requestCode == 2) {
            String stringBack = data.getStringExtra("customerName");
            etFullName.setText(stringBack);
            if (!TextUtils.isEmpty(stringBack)) {
                ivFullName.setImageResource(R.mipmap.ebei_pic_delete);
            } else {
                ivFullName.setImageResource(R.mipmap.ebei_right_jiantou);
            }
        }
        if (requestCode == 6 && resultCode == 6) {
            // The returned list replaces the team list outright, along with anything the group
            // request loaded.
            users = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer sb = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users) {
                sb.append(userMode.getUserName() + " ");
            }

            tvSalesTeam.setText(sb);
        }
        if (requestCode == 7 && resultCode == 7) {
            users2 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");

            StringBuffer sb = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users2) {
                sb.append(userMode.getUserName() + " ");
            }

            tvCapabilitiesTeam.setText(sb);
        }
        // The after-sales team is matched by request code 8 with result code 7.
        if (requestCode == 8 && resultCode == 7) {
            users3 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");

            StringBuffer sb = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userMode : users3) {
                sb.append(userMode.getUserName() + " ");
            }

            tvAfterTeam.setText(sb);
        }
        //选择照片后结果
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // 获取返回的图片列表
            mPartnerImageUrls = data.getStringArrayListExtra("select_result");
            notifiPic();
        }
    }


    /**
     * Sales, capabilities and after-sales members, filled by the group request in edit mode or by
     * the selection screens, and read by saveCustomer as dept types 1, 2 and 3.
     */
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users2 = new ArrayList<>();
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users3 = new ArrayList<>();

    /**
     * 选择地址的对话框
     *
     * @param mView
     */
    private void setAddressSelectorPopup(View mView) {
        // Each check shows the same retry toast until the startup chain has filled that level.
        if (datasBeanList == null || datasBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (datasProvinceBeanList == null || datasProvinceBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        if (datasCityBeanList == null || datasCityBeanList.size() <= 0) {
            PromptUtils.showToast("数据加载中,请重试", 1000);
            return;
        }
        // The popup takes 32% of the screen height; on a screen 2400 pixels tall that is 768
        // pixels.
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenHeights = dm.heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(screenHeights * 0.32f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(mView);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View mView, int mLayoutResId) {
        if (mLayoutResId == R.layout.pop_picker_selector_bottom) {
            TextView mImgCommit = (TextView) mView.findViewById(R.id.img_commit);
            TextView mImgCancel = (TextView) mView.findViewById(R.id.img_cancel);
            pickerScrollView = mView.findViewById(R.id.address);
            pickerSecondScrollView = mView.findViewById(R.id.address2);
            pickerThreeScrollView = mView.findViewById(R.id.address3);
            pickerFourScrollView = mView.findViewById(R.id.address4);
            // Each picker gets its list and is moved to index 0, the same indexes the chain used
            // when it loaded the lower levels.
            pickerScrollView.setData(datasBeanList);

            posdis = PickerScrollView.getCurrentSeleted();
            pickerScrollView.setSelected(0);
            pickerSecondScrollView.setData(datasProvinceBeanList);
            pospro = PickerSecondScrollView.getCurrentSeleted();
            pickerSecondScrollView.setSelected(0);

            pickerThreeScrollView.setData(datasCityBeanList);
            poscity = PickerThreeScrollView.getCurrentSeleted();
            pickerThreeScrollView.setSelected(0);

            if (datasAreaBeanList != null && datasAreaBeanList.size() > 0) {
                pickerFourScrollView.setData(datasAreaBeanList);
                posarea = PickerFourScrollView.getCurrentSeleted();
                pickerFourScrollView.setSelected(0);
            }

            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictBean.ContentDTO pickers, int mSelectPos) {
                    // Picking a top-level entry reloads level 2 for it, and that reload loads
                    // levels 3 and 4 in turn.
                    posdis = mSelectPos;
                    getProvinceList();
                }
            });

            pickerSecondScrollView.setOnSelectListener(new PickerSecondScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mSelectPos) {
                    // The code and name are taken from the list at the picked index, so the
                    // working selection follows the wheel even before the lower levels reload.
                    mProvinceCode = datasProvinceBeanList.get(mSelectPos).getCode();
                    pospro = mSelectPos;
                    getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                    mProvince = datasProvinceBeanList.get(pospro).getName();
                }
            });

            pickerThreeScrollView.setOnSelectListener(new PickerThreeScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mSelectPos) {
                    mCityCode = datasCityBeanList.get(mSelectPos).getCode();
                    poscity = mSelectPos;
                    getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                    mCity = datasCityBeanList.get(poscity).getName();
                }
            });

            pickerFourScrollView.setOnSelectListener(new PickerFourScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mSelectPos) {
                    mDistrictCode = datasAreaBeanList.get(mSelectPos).getCode();
                    posarea = mSelectPos;
                    mDistrict = datasAreaBeanList.get(posarea).getName();
                }
            });

            mImgCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed and the picker fields are nulled, so later region
                    // callbacks update only the lists and the working selection, not views that
                    // are gone.
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    // The working selection is copied into the target set and shown as
                    // "province/city/district"; a "不限" city shows as, for example, "P/不限/不限".
                    if (addressType.equals("1")) {
                        mProvinceCode1 = mProvinceCode;
                        mCityCode1 = mCityCode;
                        mDistrictCode1 = mDistrictCode;
                        mProvince1 = mProvince;
                        mCity1 = mCity;
                        mDistrict1 = mDistrict;
                        tvAddress.setText(mProvince1 + "/" + mCity1 + "/" + mDistrict1);
                    } else {
                        mProvinceCode2 = mProvinceCode;
                        mCityCode2 = mCityCode;
                        mDistrictCode2 = mDistrictCode;
                        mProvince2 = mProvince;
                        mCity2 = mCity;
                        mDistrict2 = mDistrict;
                        tvInvoiceAddress.setText(mProvince2 + "/" + mCity2 + "/" + mDistrict2);
                    }
                    // Reloading from the top with every index at 0 resets the working selection,
                    // so the next popup starts from the first entries.
                    getDistrictList();
                    isAddress = true;
                }
            });
            mImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    // Cancel does the same reset without copying, leaving sets 1 and 2 as they
                    // were.
                    getDistrictList();
                    isAddress = false;
                }
            });

        }
    }

    /**
     * Loads the top-level regions and starts the chain that fills the lower levels at the current
     * indexes.
     */
    void getDistrictList() {
        RetrofitManager.getDefault().requestDistrictRegions().enqueue(new Callback<DistrictBean>() {
            @Override
            public void onResponse(Call<DistrictBean> call, Response<DistrictBean> response) {
                // A null body only shows a toast, and any lists loaded earlier stay.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                } else if (response.body().getCode() == 200) {
                    // The list is replaced only when the body's code is 200. Other codes show the
                    // server message.
                    datasBeanList = response.body().getContent();
                    // The "全国" entry with an empty region id is added after the server's entries,
                    // so index 0, the default, is still the first server entry.
                    DistrictBean.ContentDTO contentDTO = new DistrictBean.ContentDTO();
                    contentDTO.setName("全国");
                    contentDTO.setRegionId("");
                    datasBeanList.add(contentDTO);
                    if (datasBeanList != null && datasBeanList.size() > 0) {
                        getProvinceList();
                    }
                } else {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                }
            }

            @Override
            public void onFailure(Call<DistrictBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }

        });
    }


    /**
     * Requests level 2 for the selected top-level region, with an empty district id.
     */
    void getProvinceList() {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), "", 2).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasProvinceBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO = new DistrictSecondBean.ContentDTO();
                    // Every level-2, level-3 and level-4 list ends with this "不限" entry, with
                    // district id "-1" and empty code; saveCustomer drops invoice names equal to
                    // "不限".
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    datasProvinceBeanList.add(contentDTO);
                    // If the popup is open, the picker shows the new list and moves back to index
                    // 0.
                    if (pickerSecondScrollView != null) {
                        pickerSecondScrollView.setData(datasProvinceBeanList);
                        pickerSecondScrollView.setSelected(0);
                        pospro = PickerSecondScrollView.getCurrentSeleted();
                    }
                    if (datasProvinceBeanList.size() > 0) {
                        // The lower parts are cleared before the cascade, so a province change
                        // never keeps a city or district from the old province.
                        mCityCode = "";
                        mCity = "";
                        mDistrictCode = "";
                        mDistrict = "";
                        getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                        mProvinceCode = datasProvinceBeanList.get(pospro).getCode();
                        mProvince = datasProvinceBeanList.get(pospro).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Requests level 3 under the given level-2 district, scoped to the selected top-level region.
     */
    void getCityList(String districtId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), districtId, 3).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasCityBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO = new DistrictSecondBean.ContentDTO();
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    datasCityBeanList.add(contentDTO);
                    if (pickerThreeScrollView != null) {
                        pickerThreeScrollView.setData(datasCityBeanList);
                        pickerThreeScrollView.setSelected(0);
                        poscity = PickerThreeScrollView.getCurrentSeleted();
                        if (datasCityBeanList.size() > 0) {
                            pickerThreeScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerThreeScrollView.setVisibility(View.GONE);
                            if (pickerFourScrollView != null) {
                                pickerFourScrollView.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (datasCityBeanList.size() > 0) {
                        // The district is cleared before loading level 4, and the city code and
                        // name come from the entry at poscity.
                        mDistrictCode = "";
                        mDistrict = "";
                        getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                        mCityCode = datasCityBeanList.get(poscity).getCode();
                        mCity = datasCityBeanList.get(poscity).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Requests level 4 under the given level-3 district, scoped to the selected top-level region;
     * this is the last step of the chain.
     */
    void getAreaList(String districtId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), districtId, 4).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasAreaBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO contentDTO = new DistrictSecondBean.ContentDTO();
                    contentDTO.setName("不限");
                    contentDTO.setDistrictId("-1");
                    contentDTO.setCode("");
                    datasAreaBeanList.add(contentDTO);
                    if (pickerFourScrollView != null) {
                        pickerFourScrollView.setData(datasAreaBeanList);
                        pickerFourScrollView.setSelected(0);
                        posarea = PickerFourScrollView.getCurrentSeleted();
                        if (datasAreaBeanList.size() > 0) {
                            pickerFourScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerFourScrollView.setVisibility(View.GONE);
                        }
                    }
                    // The size check keeps a stale posarea from indexing past a shorter new list.
                    if (datasAreaBeanList.size() > posarea) {
                        mDistrictCode = datasAreaBeanList.get(posarea).getCode();
                        mDistrict = datasAreaBeanList.get(posarea).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Appends the add marker when there are fewer than 5 entries and no marker yet, then hands the
     * list to the adapter. For example, 3 images give 4 tiles, and 5 images give no add tile.
     */
    void notifiPic() {
        GlideUtils.init(this);
        if (mPartnerImageUrls.size() < 5 && !mPartnerImageUrls.toString().contains("addEbeiImage")) {
            mPartnerImageUrls.add("addEbeiImage");
        }
        if (mPartnerImageUrls != null && mPartnerImageUrls.size() != 0) {
            imageCustomerAdapter.setData(mPartnerImageUrls);
        }
    }

    /**
     * Loads the customer-level dictionary and opens a picker over the dict names. A pick stores
     * the label in tvKhdj and the matching dict id in partnerOrgLevel.
     */
    void getDictionariesList(String customerType, String dictType) {
        RetrofitManager.getDefault().requestDictionaries(customerType, dictType).enqueue(new Callback<DictionariesBean>() {
            @Override
            public void onResponse(Call<DictionariesBean> call, Response<DictionariesBean> response) {
                if (response.body() != null) {
                    mlistGrade = response.body().getContent();
                    optionsOnlyItems.clear();
                    for (int i = 0; i < mlistGrade.size(); i++) {
                        DictionariesBean.ContentDTO contentDTO = mlistGrade.get(i);
                        optionsOnlyItems.add(contentDTO.getDictName());
                        // The picker is built on the last entry, after all labels are in the list;
                        // empty content opens no picker.
                        if (mlistGrade.size() - 1 == i) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(NewCustomerActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    tvKhdj.setText(optionsOnlyItems.get(options1));
                                    // The picked index selects the same entry in mlistGrade,
                                    // because both lists were filled in the same order.
                                    partnerOrgLevel = mlistGrade.get(options1).getDictId();
                                }
                            }).setTitleText(pickerTitle).setLineSpacingMultiplier(2.4f).setDividerColor(getColor(R.color.view_color2)).setTextColorCenter(getColor(R.color.button_end)).setContentTextSize(16).build();
                            pvOptions.setPicker(optionsOnlyItems);
                            pvOptions.show();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DictionariesBean> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed first; it is held in a static field of
        // CommonPopWindow.
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()) {
            CommonPopWindow.mPopupWindow.dismiss();
        }
        if (unbinder != null) {
            // Unbinding nulls the bound views, which is why the late team-group callback checks
            // tvSalesTeam for null before it writes.
            unbinder.unbind();
        }
    }
}
