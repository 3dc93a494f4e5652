/*
 * Shows one customer record. On each resume with a non-empty contactId from the intent, it
 * rebuilds the list for the selected tab and requests the member group and the customer details. A
 * successful details response fills the header, banner and info block, then initView requests
 * linkmen, contracts, business opportunities and departments and hooks up the scroll effects. The
 * int field type remembers the selected tab (1 follow-ups, 2 linkmen, 3 business, 4 departments, 5
 * info, 6 contracts); addData swaps rvCustomer's adapter to match, and each list callback touches
 * the empty placeholder only when its own tab is selected. onClick(View) handles tabs, the
 * expandable action panel and navigation, sending each target a bundle built from the loaded
 * details, while a ViewPager banner with dots is advanced by a scheduled executor that onDestroy
 * stops.
 */
package com.calretro.cloud.activity.customer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.activity.contract.ContractDetailsActivity;
import com.calretro.cloud.activity.customer.business.BusinessDetailsActivity;
import com.calretro.cloud.activity.customer.business.NewBusinessActivity;
import com.calretro.cloud.activity.customer.department.DepartmentDetailsActivity;
import com.calretro.cloud.activity.customer.department.NewCustomerDepartmentActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpDetailsActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.activity.customer.linkman.LinkManDetailsActivity;
import com.calretro.cloud.adapter.conrtact.ContractListAdapter;
import com.calretro.cloud.adapter.customer.CustomerBusinessAdapter;
import com.calretro.cloud.adapter.customer.CustomerDepartmentAdapter;
import com.calretro.cloud.adapter.customer.CustomerFollowUpListAdapter;
import com.calretro.cloud.adapter.customer.CustomerLinkManListAdapter;
import com.calretro.cloud.adapter.customer.DetailsUserAdapter;
import com.calretro.cloud.dialog.BottomPhoneDialog;
import com.calretro.cloud.dialog.ImmigrationDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.contract.ContractListBo;
import com.calretro.cloud.model.contract.ContractListVo;
import com.calretro.cloud.model.customer.PersonNameOrMobileBean;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentListBean;
import com.calretro.cloud.model.customer.ResultCustomerDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.StatusBarUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 客户详情
 */
public class CustomerDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_customer_level)
    TextView tvCustomerLevel;
    @BindView(R.id.tv_bed_count)
    TextView tvBedCount;
    @BindView(R.id.tv_operating_receipt)
    TextView tvOperatingReceipt;
    @BindView(R.id.tv_follow_up_count)
    TextView tvFollowUpCount;
    @BindView(R.id.tv_business_count)
    TextView tvBusinessCount;
    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @BindView(R.id.tv_linkman_count)
    TextView tvLinkmanCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.lin_bed)
    LinearLayout linBed;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    /**
     * Label of the action-panel toggle; lin_more sets it to 收起 while the panel is open, and
     * goneOption(false) puts back 更多 on every close.
     */
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    /**
     * Its natural height, measured once in initView, is the scroll offset past which the floating
     * tab bar linTop appears.
     */
    @BindView(R.id.lin_scroll)
    LinearLayout linScroll;
    /**
     * Each of the six tabs has two label-and-underline pairs (tvLinkman/view2 and
     * tvLinkman2/view22, and so on); setinitTextView and the tab cases in onClick restyle both
     * copies together, so they always show the same selection.
     */
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.lin_team_count)
    LinearLayout linTeamCount;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    /**
     * Title bar background; the scroll listener fades it from transparent to white over the first
     * 80 px of scroll.
     */
    @BindView(R.id.lin_home_top_bg)
    RelativeLayout mLinHomeTopBg;
    @BindView(R.id.tv_follow_up)
    TextView tvFollowUp;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rel_department)
    RelativeLayout relDepartment;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    /**
     * Floating tab bar, kept GONE until the scroll offset exceeds linScroll's measured height.
     */
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.tv_linkman2)
    TextView tvLinkman2;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.tv_follow_up1)
    TextView tvFollowUp1;
    @BindView(R.id.view33)
    View view33;
    @BindView(R.id.tv_business3)
    TextView tvBusiness3;
    @BindView(R.id.rel_department4)
    RelativeLayout relDepartment4;
    @BindView(R.id.view44)
    View view44;
    @BindView(R.id.tv_department4)
    TextView tvDepartment4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.view55)
    View view55;
    @BindView(R.id.tv_information5)
    TextView tvInformation5;
    @BindView(R.id.tv_institutional_address)
    TextView tvInstitutionalAddress;
    @BindView(R.id.tv_institutional_detail_address)
    TextView tvInstitutionalDetailAddress;
    @BindView(R.id.tv_payment_days)
    TextView tvPaymentDays;
    @BindView(R.id.tv_clearing_form)
    TextView tvClearingForm;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @BindView(R.id.tv_invoice_back)
    TextView tvInvoiceBack;
    @BindView(R.id.tv_invoice_phone)
    TextView tvInvoicePhone;
    @BindView(R.id.tv_invoice_acount)
    TextView tvInvoiceAcount;
    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;
    @BindView(R.id.tv_invoice_detail_address)
    TextView tvInvoiceDetailAddress;
    @BindView(R.id.lin_infomation)
    LinearLayout linInfomation;
    /**
     * Empty-state placeholder shared by all list tabs; whichever list tab is shown sets its text
     * and image, and cases 5 and 6 of addData hide it outright.
     */
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    /**
     * Together with linTm, this is the panel opened by lin_more; goneOption is the only code here
     * that changes the visibility of either.
     */
    @BindView(R.id.lin_bottom_function)
    LinearLayout linBottomFunction;
    @BindView(R.id.lin_tm)
    LinearLayout linTm;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_contract6)
    TextView tvContract6;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view66)
    View view66;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.lin_department)
    LinearLayout linDepartment;
    @BindView(R.id.rel_point)
    RelativeLayout relPoint;
    @BindView(R.id.dotgroup)
    LinearLayout dotgroup;
    /**
     * Banner pager; a new adapter is attached on each details load that carries images.
     */
    @BindView(R.id.vp_customer)
    ViewPager vpCustomer;
    /**
     * Shown in place of the banner when the customer has no images.
     */
    @BindView(R.id.default_hos_image)
    ImageView defaultHosImage;
    @BindView(R.id.lin_hanging)
    LinearLayout linHanging;


    /**
     * addData creates a new adapter each time a tab is built, so these fields hold the newest one;
     * the list callbacks null-check because a tab's adapter exists only after that tab has been
     * built once. customerUserAdapter and followUpListAdapter are used without a check, because
     * the first onResume runs addData(1), which creates both before any response can arrive.
     */
    DetailsUserAdapter customerUserAdapter;
    CustomerFollowUpListAdapter followUpListAdapter;
    CustomerBusinessAdapter businessAdapter;
    CustomerDepartmentAdapter departmentAdapter;
    CustomerLinkManListAdapter relevanceLinkManAdapter;
    ContractListAdapter contractListAdapter;
    BottomPhoneDialog bottomPhoneDialog;

    /**
     * Mirrors whether the action panel is open; it is written only by goneOption and read by
     * lin_more to choose between opening and closing.
     */
    boolean isFunctionShow = false;
    WaringDialog waringDialog = new WaringDialog();
    /**
     * Group list from the last successful member request; it is replaced wholesale and only used
     * to collect the users of every group.
     */
    List<GroupListVo.ContentDTO> contentDTOS = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than reassigned, so every DetailsUserAdapter that
     * addData builds is constructed with this same object.
     */
    List<GroupListVo.ContentDTO.UsersDTO> usersDTOList = new ArrayList<>();
    /**
     * Unlike usersDTOList, these lists are reassigned by their responses, so an adapter built
     * earlier sees a new list only through the setData or setNewData call in the callback; addData
     * always builds from the current field.
     */
    List<ResultCustomerDetailsBean.ContentDTO.FollowsDTO> followsDTOList = new ArrayList<>();
    List<ResultCustomerBusinessListBean.ContentDTO> businessList = new ArrayList<>();
    List<ResultCustomerDepartmentListBean.ContentDTO> departmentList = new ArrayList<>();
    List<ResultCustomerPersonsBean.ContentDTO.DataDTO> contentLinkmanDTOS = new ArrayList<>();
    List<ContractListVo.ContentDTO.DataDTO> contravtList = new ArrayList<>();
    /**
     * Contacts with a non-empty mobile number, rebuilt from each linkman response; the call action
     * in onClick reads it, so calling is unavailable until the first linkman response has arrived.
     */
    List<PersonNameOrMobileBean> mPersonsMobile = new ArrayList<>();//获取联系人手机号
    /**
     * The call dialog last shown, kept so a later tap can dismiss it before another is shown.
     */
    Dialog dialog;

    /**
     * Starts at 1 so the first resume builds the follow-up list; callbacks compare against it
     * before changing flNothings.
     */
    int type = 1;
    /**
     * Customer id from the "contactId" extra; when it is null or empty, onResume loads nothing and
     * the screen stays unfilled.
     */
    String contactId;
    /**
     * Stays null until the details load. onClick does nothing but go back until then, because every
     * screen it opens reads the name, org id and org type from this bean.
     */
    ResultCustomerDetailsBean.ContentDTO contentDTODetails;//客户详情bean
    Unbinder unbinder;
    /**
     * Organisation id from the details response, used as the customer filter of the contract
     * request; initView runs only after it has been set.
     */
    String partnerOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_customer_details);
        // Binding must follow setContent so the annotated fields resolve against the inflated
        // layout; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode3(this);
        // Read once here; onResume uses it for every reload.
        contactId = getIntent().getStringExtra("contactId");
        tvOption.setText("编辑");
        tvTitle.setText("客户详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not just once, so coming back from the edit, new-follow-up
        // or other screens that onClick opens refreshes the counts and lists.
        if (!TextUtils.isEmpty(contactId)) {
            GlideUtils.init(this);
            // addData runs first because it creates the adapters the response callbacks below
            // write into; Retrofit delivers those callbacks later, on the main thread.
            addData(type);
            setData();
        }
    }

    /**
     * Fires two independent requests: the member group, which fills the horizontal member row, and
     * the customer details, which fill the page and then trigger initView. They may finish in
     * either order, since neither callback reads the other's result.
     */
    private void setData() {
        //获取人员组技分页列表
        GroupListBo bo = new GroupListBo();
        bo.setBusinessId(contactId);
        // MemberListActivity is given the same businessId and businessType value 1, so the row and
        // the member screen address the same group.
        bo.setBusinessType(1);
        RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<GroupListVo>() {
            @Override
            public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                if (response.body() != null) {
                    // Only code 200 updates the row; another code, a null body or onFailure leaves
                    // the previous members on screen without any message.
                    if (response.body().getCode() == 200) {
                        // Cleared before refilling so repeated resumes do not append the same
                        // members again.
                        usersDTOList.clear();
                        contentDTOS = response.body().getContent();
                        // Users of every group are concatenated in group order, so a user who
                        // belongs to two groups appears twice.
                        for (GroupListVo.ContentDTO dto : contentDTOS) {
                            usersDTOList.addAll(dto.getUsers());
                        }
                        if (usersDTOList != null) {
                            customerUserAdapter.setData(usersDTOList);
                            // The count badge appears only above three members: 5 members show
                            // lin_team_count with "5", while 3 or fewer hide it.
                            if (usersDTOList.size() > 3) {
                                linTeamCount.setVisibility(View.VISIBLE);
                                tvTeamCount.setText(usersDTOList.size() + "");
                            } else {
                                linTeamCount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupListVo> call, Throwable t) {
            }
        });

        RetrofitManager.getDefault().requestContactPartnersDetails(contactId).enqueue(new Callback<ResultCustomerDetailsBean>() {
            @Override
            public void onResponse(Call<ResultCustomerDetailsBean> call, Response<ResultCustomerDetailsBean> response) {
                if (response.body() != null) {
                    // A non-200 code shows the server's message and closes the screen, and so does
                    // a 200 response that has no content.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        finish();
                    } else {
                        if (response.body().getContent() == null) {
                            PromptUtils.showToast("此客户不存在", 1000);
                            finish();
                            return;
                        }
                        // From here on, onClick stops refusing taps, because its shared bundle
                        // reads this bean.
                        contentDTODetails = response.body().getContent();//客户详情
                        partnerOrgId = contentDTODetails.getPartnerOrgId();//获取合同
                        tvHospitalName.setText(contentDTODetails.getPartnerOrgName());
                        // An empty level name shows "-" instead of a blank field.
                        tvCustomerLevel.setText(TextUtils.isEmpty(contentDTODetails.getPartnerOrgLevelName()) ? "-" : contentDTODetails.getPartnerOrgLevelName());
                        tvBedCount.setText(contentDTODetails.getBedsNumber() + "");
                        // A null amount shows "-"; otherwise trailing zeros are dropped without
                        // exponent form, so 1200.50 shows "1200.5" and 1200.00 shows "1200", not
                        // the "1.2E+3" that stripTrailingZeros alone would print.
                        tvOperatingReceipt.setText(contentDTODetails.getPartnerOrgBusinessIncome() == null ? "-" : contentDTODetails.getPartnerOrgBusinessIncome().stripTrailingZeros().toPlainString() + "");
                        tvFollowUpCount.setText(contentDTODetails.getFollowCount() + "");
                        tvBusinessCount.setText(contentDTODetails.getBusinessOpportunityCount() + "");
                        tvBusinessPrice.setText(contentDTODetails.getBusinessOpportunityAmount() == null ? "-" : contentDTODetails.getBusinessOpportunityAmount().stripTrailingZeros().toPlainString() + "");
                        tvLinkmanCount.setText(contentDTODetails.getPersonCount() + "");
                        tvOrderCount.setText(contentDTODetails.getOrderCount() + "");
                        tvOrderPrice.setText(contentDTODetails.getOrderAmount() == null ? "-" : contentDTODetails.getOrderAmount().stripTrailingZeros().toPlainString() + "");
                        //跟进记录列表
                        if (contentDTODetails.getFollows() != null && contentDTODetails.getFollows().size() > 0) {
                            followsDTOList = contentDTODetails.getFollows();
                            followUpListAdapter.setData(followsDTOList);
                            if (type == 1) {
                                flNothings.setVisibility(View.GONE);
                            }
                        } else {
                            followsDTOList = new ArrayList<>();
                            followUpListAdapter.setData(followsDTOList);
                            if (type == 1) {
                                flNothings.setVisibility(View.VISIBLE);
                                tvNothing.setText("暂无跟进记录");
                                ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                            }
                        }

                        // The image list is set before setViewPager, which builds the banner from
                        // imgResIds or falls back to a default picture chosen by org type.
                        imgResIds = contentDTODetails.getPartnerImageUrls();
                        setViewPager(contentDTODetails.getPartnerOrgType());

                        //隐藏 非医院类型
                        if (contentDTODetails.getPartnerOrgType() == 1) {
                            linBed.setVisibility(View.GONE);
                            relDepartment.setVisibility(View.GONE);
                            relDepartment4.setVisibility(View.GONE);
                            linDepartment.setVisibility(View.INVISIBLE);
                        }

                        // Only natures 0 and 1 have labels; any other value keeps whatever tvType
                        // already shows, and null hides it.
                        if (contentDTODetails.getPartnerOrgNature() != null) {
                            switch (contentDTODetails.getPartnerOrgNature()) {
                                case 0:
                                    tvType.setText("公立");
                                    break;
                                case 1:
                                    tvType.setText("民营");
                                    break;
                            }
                        } else {
                            tvType.setVisibility(View.GONE);
                        }
                        // Grade codes 1 to 5 map to fixed labels; other values keep the existing
                        // text, and null hides both the label and its row.
                        if (contentDTODetails.getPartnerOrgGradeSimple() != null) {
                            switch (contentDTODetails.getPartnerOrgGradeSimple()) {
                                case 1:
                                    tvGrade.setText("三甲");
                                    break;
                                case 2:
                                    tvGrade.setText("三乙");
                                    break;
                                case 3:
                                    tvGrade.setText("二甲");
                                    break;
                                case 4:
                                    tvGrade.setText("二乙");
                                    break;
                                case 5:
                                    tvGrade.setText("其他");
                                    break;
                            }
                        } else {
                            tvGrade.setVisibility(View.GONE);
                            linGrade.setVisibility(View.GONE);
                        }
                        // Each address part falls back to "-" when empty, so province "P", no city
                        // and district "D" display as "P/-/D".
                        String contactProvince = !android.text.TextUtils.isEmpty(contentDTODetails.getContactProvince()) ? contentDTODetails.getContactProvince() : "-";
                        String contactCity = !android.text.TextUtils.isEmpty(contentDTODetails.getContactCity()) ? contentDTODetails.getContactCity() : "-";
                        String contactDistrict = !android.text.TextUtils.isEmpty(contentDTODetails.getContactDistrict()) ? contentDTODetails.getContactDistrict() : "-";
                        tvInstitutionalAddress.setText(contactProvince + "/" + contactCity + "/" + contactDistrict);//客户地址
                        tvInstitutionalDetailAddress.setText(contentDTODetails.getContactAddressDetail());//客户详情地址

                        // Pay type 1 or 2 puts its label before the day count, e.g. type 2 with 30
                        // days gives "出库日期30天"; any other type leaves the previous text.
                        switch (contentDTODetails.getPayType()) {
                            case 1:
                                tvPaymentDays.setText("开票日期" + contentDTODetails.getPayDays() + "天");
                                break;
                            case 2:
                                tvPaymentDays.setText("出库日期" + contentDTODetails.getPayDays() + "天");
                                break;
                        }

                        // Settlement types 1 to 4 map to labels; other values keep the previous
                        // text.
                        switch (contentDTODetails.getSettleType()) {
                            case 1:
                                tvClearingForm.setText("现金");
                                break;
                            case 2:
                                tvClearingForm.setText("电汇");
                                break;
                            case 3:
                                tvClearingForm.setText("网银");
                                break;
                            case 4:
                                tvClearingForm.setText("其他");
                                break;
                        }

                        // Without an invoice, the invoice fields keep whatever they showed before.
                        if (contentDTODetails.getInvoice() != null) {
                            tvInvoiceTitle.setText(contentDTODetails.getInvoice().getInvoiceOrgName());//发票抬头
                            tvInvoiceNum.setText(contentDTODetails.getInvoice().getInvoiceCode());//发票号码
                            tvInvoiceBack.setText(contentDTODetails.getInvoice().getBank());//开户行
                            tvInvoicePhone.setText(contentDTODetails.getInvoice().getPhone());//联系电话
                            tvInvoiceAcount.setText(contentDTODetails.getInvoice().getAccount());//账号

                            String invoiceProvince = !android.text.TextUtils.isEmpty(contentDTODetails.getInvoice().getInvoiceProvince()) ? contentDTODetails.getInvoice().getInvoiceProvince() : "-";
                            String invoiceCity = !android.text.TextUtils.isEmpty(contentDTODetails.getInvoice().getInvoiceCity()) ? contentDTODetails.getInvoice().getInvoiceCity() : "-";
                            String invoiceDistrict = !android.text.TextUtils.isEmpty(contentDTODetails.getInvoice().getInvoiceDistrict()) ? contentDTODetails.getInvoice().getInvoiceDistrict() : "-";
                            tvInvoiceAddress.setText(invoiceProvince + "/" + invoiceCity + "/" + invoiceDistrict);//发票地址
                            tvInvoiceDetailAddress.setText(contentDTODetails.getInvoice().getInvoiceAddressDetail());//发票详情地址
                        }
                        // Runs only after a successful details load, because its contract request
                        // needs the partnerOrgId set above.
                        initView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerDetailsBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    /**
     * Rebuilds the member row, then points rvCustomer at the list for the given tab, creating a
     * new adapter from the current list field. The area is reset to list mode first; case 5
     * switches to the info block instead, and case 4 lays the departments out in a two-column
     * grid.
     */
    private void addData(int type) {
        RecyclerUtil.getRecyclerHorizontal(rvUser, this).setAdapter(customerUserAdapter = new DetailsUserAdapter(usersDTOList, this));
        // Tapping the member row opens the member list with the same businessId and businessType
        // as the lin_member action.
        customerUserAdapter.setMessageListener(new DetailsUserAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick() {
                Bundle bundle = new Bundle();//列表成员操作，查看，添加，减少
                bundle.putString("businessId", contactId);
                bundle.putInt("businessType", 1);
                ActivityUtils.showActivity(CustomerDetailsActivity.this, MemberListActivity.class, bundle);
            }
        });
        // List mode is restored before the switch, so leaving the info tab brings back the
        // recycler and hides the info block.
        rvCustomer.setVisibility(View.VISIBLE);
        linInfomation.setVisibility(View.GONE);
        RecyclerView recyclerVerticalNoScroll = RecyclerUtil.getRecyclerVerticalNoScroll(rvCustomer, this);
        switch (type) {
            case 1:
                recyclerVerticalNoScroll.setAdapter(followUpListAdapter = new CustomerFollowUpListAdapter(followsDTOList, CustomerDetailsActivity.this));
                // Each list tab shows the placeholder with its own text and picture while its list
                // is still empty, for example before its response has arrived.
                if (!followsDTOList.isEmpty()) {
                    followUpListAdapter.setData(followsDTOList);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无跟进记录");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                }
                followUpListAdapter.setMessageListener(new CustomerFollowUpListAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClickUrl(int position, int positon2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imagelist", followsDTOList.get(position).getImageUrls());
                        bundle.putInt("position", positon2);
                        ActivityUtils.showActivity(CustomerDetailsActivity.this, PhotoViewActivity.class, bundle);
                    }

                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();//跟进记录详情
                        // Opens the tapped follow-up by its id in the current followsDTOList.
                        bundle.putString("followId", followsDTOList.get(position).getFollowId());
                        ActivityUtils.showActivity(CustomerDetailsActivity.this, FollowUpDetailsActivity.class, bundle);
                    }
                });
                break;
            case 2:
                recyclerVerticalNoScroll.setAdapter(relevanceLinkManAdapter = new CustomerLinkManListAdapter(contentLinkmanDTOS, this, 1));
                if (!contentLinkmanDTOS.isEmpty()) {
                    relevanceLinkManAdapter.setData(contentLinkmanDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无联系人");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                }
                relevanceLinkManAdapter.setMessageListener(new CustomerLinkManListAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("personId", contentLinkmanDTOS.get(position).getPersonId());
                        bundle.putString("from", "customer");
                        ActivityUtils.showActivity(CustomerDetailsActivity.this, LinkManDetailsActivity.class, bundle);
                    }

                    @Override
                    public void OnClickCall(String phone) {
                        callPhone(phone);
                    }
                });
                break;
            case 3:
                recyclerVerticalNoScroll.setAdapter(businessAdapter = new CustomerBusinessAdapter(businessList, this));
                if (!businessList.isEmpty()) {
                    businessAdapter.setData(businessList);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无商机");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                }
                businessAdapter.setMessageListener(new CustomerBusinessAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "customer");
                        bundle.putString("businessId", businessList.get(position).getBusinessId());
                        ActivityUtils.showActivity(CustomerDetailsActivity.this, BusinessDetailsActivity.class, bundle);
                    }
                });
                break;
            case 4:
                // Departments use a two-column grid instead of the vertical layout obtained above.
                RecyclerUtil.getRecyclerGridNoScroll(rvCustomer, 2, this).setAdapter(departmentAdapter = new CustomerDepartmentAdapter(departmentList, this));
                if (!departmentList.isEmpty()) {
                    departmentAdapter.setData(departmentList);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无科室");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_four);
                }
                departmentAdapter.setMessageListener(new CustomerDepartmentAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("officeId", departmentList.get(position).getOfficeId());
                        bundle.putString("from", "customer");
                        ActivityUtils.showActivity(CustomerDetailsActivity.this, DepartmentDetailsActivity.class, bundle);
                    }
                });
                break;
            // The info tab shows linInfomation, which the details callback has already filled, and
            // hides both the recycler and the placeholder.
            case 5:
                flNothings.setVisibility(View.GONE);
                linInfomation.setVisibility(View.VISIBLE);
                rvCustomer.setVisibility(View.GONE);
                break;
            case 6:
                // The contract tab never shows the placeholder, even when contravtList is empty.
                flNothings.setVisibility(View.GONE);
                System.out.println(66666666);
                contractListAdapter = new ContractListAdapter(R.layout.item_contract_recycler_gray, contravtList, this);
                RecyclerUtil.getRecyclerVerticalNoScroll(rvCustomer, this).setAdapter(contractListAdapter);
                // Contract rows report taps through BaseQuickAdapter child-click ids; a tap on
                // lin_contract_list opens that contract's details by its id.
                contractListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.lin_contract_list:
                                Bundle bundle = new Bundle();
                                bundle.putString("contractId", contravtList.get(position).getContractId());
                                ActivityUtils.showActivity(CustomerDetailsActivity.this, ContractDetailsActivity.class, bundle);
                                break;
                            case R.id.tv_title:
                                PromptUtils.showToast("1111", 1000);
                                break;
                        }
                    }
                });
                break;
        }
    }


    /**
     * Starts the linkman, contract, business and department requests in parallel, then installs
     * the scroll listener. Each callback replaces its list field so a later addData builds from
     * it, and it pushes the data into the tab's adapter only if that tab has been built.
     */
    private void initView() {
        //客户下联系人列表
        RetrofitManager.getDefault().requestCustomerPersons(contactId, "", "1", "50").enqueue(new Callback<ResultCustomerPersonsBean>() {
            @Override
            public void onResponse(Call<ResultCustomerPersonsBean> call, Response<ResultCustomerPersonsBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        contentLinkmanDTOS = response.body().getContent().getData();
                        // An empty result still replaces the field but leaves the adapter and the
                        // placeholder as they were.
                        if (!contentLinkmanDTOS.isEmpty() && relevanceLinkManAdapter != null) {
                            relevanceLinkManAdapter.setData(contentLinkmanDTOS);
                            if (type == 2)
                                flNothings.setVisibility(View.GONE);
                        }
                        // Rebuilt from scratch on each response: three linkmen, one of them
                        // without a mobile number, give two entries.
                        mPersonsMobile.clear();
                        for (ResultCustomerPersonsBean.ContentDTO.DataDTO dataDTO : contentLinkmanDTOS) {
                            PersonNameOrMobileBean personNameOrMobileBean = new PersonNameOrMobileBean(dataDTO.getPersonName(), dataDTO.getMobileNumber());
                            if (!android.text.TextUtils.isEmpty(personNameOrMobileBean.getMobileNumber())) {
                                mPersonsMobile.add(personNameOrMobileBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerPersonsBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

        //合同列表
        ContractListBo bo = new ContractListBo();
        bo.setCustomerOrgId(partnerOrgId);
        bo.setCurrent(1);
        // The contract request asks for page 1 with a page size of 100.
        bo.setPageSize(100);
        RetrofitManager.getDefault().requestContractPage(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<ContractListVo>() {
            @Override
            public void onResponse(Call<ContractListVo> call, Response<ContractListVo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        // A null data list keeps the previous contract list.
                        if (response.body().getContent().getData() != null) {
                            contravtList = response.body().getContent().getData();
                            // setNewData is BaseQuickAdapter's call to replace the adapter's data
                            // and refresh the rows.
                            if (contractListAdapter != null)
                                contractListAdapter.setNewData(contravtList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractListVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);

            }
        });

        //商机列表
        RequestBusinessBean bean = new RequestBusinessBean();
        // Business opportunities are queried by the customer's contactId, while contracts above
        // are queried by the organisation id.
        bean.setContactId(contactId);
        RetrofitManager.getDefault().requestCustomerBusinessList(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<ResultCustomerBusinessListBean>() {
            @Override
            public void onResponse(Call<ResultCustomerBusinessListBean> call, Response<ResultCustomerBusinessListBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        businessList = response.body().getContent();
                        if (!businessList.isEmpty() && businessAdapter != null) {
                            businessAdapter.setData(businessList);
                            if (type == 3) {
                                flNothings.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerBusinessListBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

        //科室列表
        RetrofitManager.getDefault().requestCustomerDepartmentList(contactId, "").enqueue(new Callback<ResultCustomerDepartmentListBean>() {
            @Override
            public void onResponse(Call<ResultCustomerDepartmentListBean> call, Response<ResultCustomerDepartmentListBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        departmentList = response.body().getContent();
                        // Same pattern as the business list: the field is always replaced, but the
                        // grid and placeholder change only for a non-empty result.
                        if (!departmentList.isEmpty() && departmentAdapter != null) {
                            departmentAdapter.setData(departmentList);
                            if (type == 4) {
                                flNothings.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerDepartmentListBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
        // An UNSPECIFIED spec lets linScroll measure at its full natural size whatever the screen;
        // the result is captured once as the final threshold the listener uses.
        final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linScroll.measure(w, h);
        final int height = linScroll.getMeasuredHeight();
        scrollview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy) {
                System.out.println(height + "----" + y);
                // Over the first 80 px the title bar fades in with alpha = 255 * y / 80, so y = 40
                // gives 127 (127.5 truncated) and y = 0 gives a transparent bar; the title and
                // icons stay white during the fade.
                if (y < 80) {
                    mLinHomeTopBg.setBackgroundColor(Color.argb((int) (255 * ((float) y / 80)), 255, 255, 255));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.white_back);
                    tvOption.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // From 80 px down, the bar is opaque white and the title, back icon and option
                    // text switch to dark colours so they stay legible on it.
                    mLinHomeTopBg.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.ebei333));
                    ivBack.setImageResource(R.mipmap.ebei_back);
                    tvOption.setTextColor(getResources().getColor(R.color.button_end));
                }
                // The floating tab bar stays hidden until y exceeds linScroll's height; the first
                // two branches both hide it, so y <= height is the only rule in effect.
                if (y <= 0) {
                    linTop.setVisibility(View.GONE);   //顶部悬浮菜单
                } else if (y > 0 && y <= height) {
                    linTop.setVisibility(View.GONE);
                } else {
                    linTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_member, R.id.lin_more, R.id.lin_tm, R.id.lin_new_followup, R.id.lin_department, R.id.lin_business,
            R.id.lin_call, R.id.lin_delete, R.id.lin_immigration, R.id.tv_option, R.id.lion_new_shift, R.id.lin_back, R.id.rel_linkman,
            R.id.rel_follow_up, R.id.rel_business, R.id.rel_department, R.id.rel_linkman2, R.id.rel_follow_up1, R.id.rel_business3,
            R.id.rel_department4, R.id.rel_contract6, R.id.rel_contract, R.id.rel_information, R.id.rel_information5})
    public void onClick(View view) {
        // Before the details load, only lin_back works; any other tap just shows a wait message.
        if (contentDTODetails == null) {
            if (view.getId() == R.id.lin_back) {
                finish();
                return;
            }
            PromptUtils.showToast("加载中,请稍后", 1000);
            return;
        }
        // Each target receives these five keys; some cases add more to the same bundle before
        // starting their activity.
        Bundle bundle = new Bundle();
        bundle.putString("contactId", contactId);
        bundle.putString("customerName", contentDTODetails.getPartnerOrgName());
        bundle.putString("orgId", contentDTODetails.getPartnerOrgId());
        bundle.putInt("OrgType", contentDTODetails.getPartnerOrgType());
        bundle.putString("from", "customer");
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_new_followup: //跟进记录
                ActivityUtils.showActivity(CustomerDetailsActivity.this, NewCustomerFollowUpActivity.class, bundle);
                break;
            case R.id.lin_department://新建科室
                // Creating a department or a business closes the action panel first, so it is
                // collapsed when the user comes back.
                goneOption(false);
                ActivityUtils.showActivity(CustomerDetailsActivity.this, NewCustomerDepartmentActivity.class, bundle);
                break;
            case R.id.lin_business:  //新建商机
                goneOption(false);
                ActivityUtils.showActivity(CustomerDetailsActivity.this, NewBusinessActivity.class, bundle);
                break;
            case R.id.lin_member://增减跟进成员,成员列表编辑
                bundle.putString("businessId", contactId);
                bundle.putInt("businessType", 1);
                ActivityUtils.showActivity(CustomerDetailsActivity.this, MemberListActivity.class, bundle);
                break;
            case R.id.lin_more://更多 收起并显示打电话 删除客户，移入
                // isFunctionShow decides the direction and goneOption updates it, so repeated taps
                // alternate between open and closed.
                if (isFunctionShow) {
                    goneOption(false);
                    tvSpread.setText("更多");
                } else {
                    goneOption(true);
                    tvSpread.setText("收起");
                }
                break;
            case R.id.lin_call://拨打电话
                // Needs at least one contact with a mobile number, which exists only after the
                // linkman response has run.
                if (!mPersonsMobile.isEmpty()) {
                    // A call dialog that is still showing is dismissed first, so at most one is
                    // open at a time.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (bottomPhoneDialog == null)
                        bottomPhoneDialog = new BottomPhoneDialog();
                    dialog = BottomPhoneDialog.showDialog(mPersonsMobile, this, "打电话");
                    bottomPhoneDialog.setMessageListener(new BottomPhoneDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClick(int position) {
                            if (mPersonsMobile.get(position).getMobileNumber() != null) {
                                callPhone(mPersonsMobile.get(position).getMobileNumber());
                            } else {
                                PromptUtils.showToast("无联系人电话", 1000);
                            }
                        }
                    });
                } else {
                    PromptUtils.showToast("暂无联系人电话", 1000);
                }
                break;
            case R.id.lin_delete://删除客户

                waringDialog.WaringShow(this, "提示", "删除后该客户关联的信息将一并删除,请务必慎重操作。确认删除该客户?");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        PromptUtils.showToast("删除客户", 1000);
                    }
                });
                break;
            case R.id.lin_immigration://移入
                ImmigrationDialog immigrationDialog = new ImmigrationDialog(this);
                immigrationDialog.setMessageListener(new ImmigrationDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClickCommit() {
                        ImmigrationDialog.getEditView();
                        PromptUtils.showToast("移入成功", 1000);
                        immigrationDialog.dismiss();
                    }

                    @Override
                    public void OnClickCancel() {
                        immigrationDialog.dismiss();
                    }
                });
                immigrationDialog.show();
                break;
            // Tapping the overlay closes the action panel.
            case R.id.lin_tm:
                goneOption(false);
                break;
            // Each tab case clears every tab's style, highlights both copies of the chosen tab at
            // 16 sp bold in the accent colour, records the tab in type, and rebuilds the list area
            // for it; type must match, because the list callbacks check it before touching the
            // placeholder.
            case R.id.rel_linkman:
            case R.id.rel_linkman2://获取联系人
                setinitTextView();
                tvLinkman.setTextSize(16);
                tvLinkman.setTypeface(null, Typeface.BOLD);//加粗
                tvLinkman.setTextColor(getResources().getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                tvLinkman2.setTextSize(16);
                tvLinkman2.setTypeface(null, Typeface.BOLD);//加粗
                tvLinkman2.setTextColor(getResources().getColor(R.color.button_end));
                view22.setVisibility(View.VISIBLE);
                type = 2;
                addData(2);
                break;
            case R.id.rel_follow_up:
            case R.id.rel_follow_up1://获取后续
                setinitTextView();
                tvFollowUp.setTextSize(16);
                tvFollowUp.setTypeface(null, Typeface.BOLD);//加粗
                tvFollowUp.setTextColor(getResources().getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                tvFollowUp1.setTextSize(16);
                tvFollowUp1.setTypeface(null, Typeface.BOLD);//加粗
                tvFollowUp1.setTextColor(getResources().getColor(R.color.button_end));
                view11.setVisibility(View.VISIBLE);
                type = 1;
                addData(1);
                break;
            case R.id.rel_business://获取商机
            case R.id.rel_business3:
                setinitTextView();
                tvBusiness.setTextSize(16);
                tvBusiness.setTypeface(null, Typeface.BOLD);//加粗
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);
                tvBusiness3.setTextSize(16);
                tvBusiness3.setTypeface(null, Typeface.BOLD);//加粗
                tvBusiness3.setTextColor(getResources().getColor(R.color.button_end));
                view33.setVisibility(View.VISIBLE);
                type = 3;
                addData(3);
                break;
            case R.id.rel_department://获取科室
            case R.id.rel_department4:
                setinitTextView();
                tvDepartment.setTextSize(16);
                tvDepartment.setTypeface(null, Typeface.BOLD);//加粗
                tvDepartment.setTextColor(getResources().getColor(R.color.button_end));
                view4.setVisibility(View.VISIBLE);
                tvDepartment4.setTextSize(16);
                tvDepartment4.setTypeface(null, Typeface.BOLD);//加粗
                tvDepartment4.setTextColor(getResources().getColor(R.color.button_end));
                view44.setVisibility(View.VISIBLE);
                type = 4;
                addData(4);
                break;
            case R.id.rel_information://获取客户信息
            case R.id.rel_information5:
                setinitTextView();
                tvInformation.setTextSize(16);
                tvInformation.setTypeface(null, Typeface.BOLD);//加粗
                tvInformation.setTextColor(getResources().getColor(R.color.button_end));
                view5.setVisibility(View.VISIBLE);
                tvInformation5.setTextSize(16);
                tvInformation5.setTypeface(null, Typeface.BOLD);//加粗
                tvInformation5.setTextColor(getResources().getColor(R.color.button_end));
                view55.setVisibility(View.VISIBLE);
                type = 5;
                addData(5);
                break;
            case R.id.rel_contract:
            case R.id.rel_contract6://合同
                setinitTextView();
                tvContract.setTextSize(16);
                tvContract.setTypeface(null, Typeface.BOLD);//加粗
                tvContract.setTextColor(getResources().getColor(R.color.button_end));
                view6.setVisibility(View.VISIBLE);
                tvContract6.setTextSize(16);
                tvContract6.setTypeface(null, Typeface.BOLD);//加粗
                tvContract6.setTextColor(getResources().getColor(R.color.button_end));
                view66.setVisibility(View.VISIBLE);
                type = 6;
                addData(6);
                break;
            // The edit screen receives the whole details bean as a Serializable under "bean",
            // along with the shared keys.
            case R.id.tv_option://编辑客户
                bundle.putSerializable("bean", contentDTODetails);
                ActivityUtils.showActivity(CustomerDetailsActivity.this, NewCustomerActivity.class, bundle);
                break;
            // Opens ClientFailoverActivity with only the shared bundle.
            case R.id.lion_new_shift:
                ActivityUtils.showActivity(CustomerDetailsActivity.this, ClientFailoverActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.rel_information)
    public void onClick() {

    }

    /**
     * Returns all six tabs, both copies each, to the unselected look: 14 sp, normal weight, grey
     * text and a hidden underline. Underlines use INVISIBLE rather than GONE, so the tab row keeps
     * its height when the highlight moves.
     */
    void setinitTextView() {
        //跟进
        tvFollowUp.setTextSize(14);
        tvFollowUp.setTypeface(null, Typeface.NORMAL);//去加粗
        tvFollowUp.setTextColor(getResources().getColor(R.color.ebei333));
        view1.setVisibility(View.INVISIBLE);
        tvFollowUp1.setTextSize(14);
        tvFollowUp1.setTypeface(null, Typeface.NORMAL);//去加粗
        tvFollowUp1.setTextColor(getResources().getColor(R.color.ebei333));
        view11.setVisibility(View.INVISIBLE);
        //联系人
        tvLinkman.setTextSize(14);
        tvLinkman.setTypeface(null, Typeface.NORMAL);//去加粗
        tvLinkman.setTextColor(getResources().getColor(R.color.ebei333));
        view2.setVisibility(View.INVISIBLE);
        tvLinkman2.setTextSize(14);
        tvLinkman2.setTypeface(null, Typeface.NORMAL);//去加粗
        tvLinkman2.setTextColor(getResources().getColor(R.color.ebei333));
        view22.setVisibility(View.INVISIBLE);
        //商机
        tvBusiness.setTextSize(14);
        tvBusiness.setTypeface(null, Typeface.NORMAL);//去加粗
        tvBusiness.setTextColor(getResources().getColor(R.color.ebei333));
        view3.setVisibility(View.INVISIBLE);
        tvBusiness3.setTextSize(14);
        tvBusiness3.setTypeface(null, Typeface.NORMAL);//去加粗
        tvBusiness3.setTextColor(getResources().getColor(R.color.ebei333));
        view33.setVisibility(View.INVISIBLE);
        //科室
        tvDepartment.setTextSize(14);
        tvDepartment.setTypeface(null, Typeface.NORMAL);//去加粗
        tvDepartment.setTextColor(getResources().getColor(R.color.ebei333));
        view4.setVisibility(View.INVISIBLE);
        tvDepartment4.setTextSize(14);
        tvDepartment4.setTypeface(null, Typeface.NORMAL);//去加粗
        tvDepartment4.setTextColor(getResources().getColor(R.color.ebei333));
        view44.setVisibility(View.INVISIBLE);
        //客户信息
        tvInformation.setTextSize(14);
        tvInformation.setTypeface(null, Typeface.NORMAL);//去加粗
        tvInformation.setTextColor(getResources().getColor(R.color.ebei333));
        view5.setVisibility(View.INVISIBLE);
        tvInformation5.setTextSize(14);
        tvInformation5.setTypeface(null, Typeface.NORMAL);//去加粗
        tvInformation5.setTextColor(getResources().getColor(R.color.ebei333));
        view55.setVisibility(View.INVISIBLE);
        //合同
        tvContract.setTextSize(14);
        tvContract.setTypeface(null, Typeface.NORMAL);//去加粗
        tvContract.setTextColor(getResources().getColor(R.color.ebei333));
        view6.setVisibility(View.INVISIBLE);

        tvContract6.setTextSize(14);
        tvContract6.setTypeface(null, Typeface.NORMAL);//去加粗
        tvContract6.setTextColor(getResources().getColor(R.color.ebei333));
        view66.setVisibility(View.INVISIBLE);
    }


    /**
     * Opens or closes the action panel and its overlay together and records the state in
     * isFunctionShow; closing also resets the toggle label, so every path that closes the panel
     * (overlay tap, new department, new business) leaves it reading 更多.
     */
    void goneOption(boolean isShow) {
        isFunctionShow = isShow;
        if (isShow) {
            linBottomFunction.setVisibility(View.VISIBLE);
            linTm.setVisibility(View.VISIBLE);
        } else {
            linBottomFunction.setVisibility(View.GONE);
            linTm.setVisibility(View.GONE);
            tvSpread.setText("更多");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate and stops the auto-scroll thread.
        super.onDestroy();
        // shutdown stops further runs of the banner task, because by default a scheduled executor
        // drops its pending periodic tasks once it is shut down.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Builds one ImageView per image URL up front and hands those same views out as page objects,
     * which is why isViewFromObject compares them by identity.
     */
    class PicsAdapter extends PagerAdapter {
        private List<ImageView> views = new ArrayList<ImageView>();

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        /**
         * Appends views rather than replacing them; setViewPager only calls it on a newly created
         * adapter, so the list starts empty. FIT_XY stretches each image to fill its page.
         */
        public void setData(List<String> resIds) {
            for (int i = 0; i < resIds.size(); i++) {
                ImageView imageView = new ImageView(CustomerDetailsActivity.this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.loadDefault3(imageView, resIds.get(i));
                views.add(imageView);
            }
        }

        /**
         * Returns null for a position at or past the count instead of throwing.
         */
        public Object getItem(int position) {
            if (position < getCount()) {
                return views.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the same prebuilt view that instantiateItem added, so it can be added again
            // when that page returns.
            if (position < views.size()) {
                ((ViewPager) container).removeView(views.get(position));
            }
        }

        /**
         * indexOf gives -1 for an unknown object, which equals PagerAdapter.POSITION_UNCHANGED, so
         * a stray object is treated as unchanged rather than removed.
         */
        @Override
        public int getItemPosition(Object object) {
            return views.indexOf(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (position < views.size()) {
                // Reuses the stored view; addView rejects a view that still has a parent, and
                // destroyItem clears the parent by removing it.
                ImageView imageView = views.get(position);
                ((ViewPager) container).addView(imageView);
                return views.get(position);
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Current banner adapter; the auto-scroll task reads its page count.
     */
    PicsAdapter picsAdapter;
    /**
     * Replaced by the details response; when setViewPager finds it null or empty, it shows the
     * default picture instead.
     */
    private List<String> imgResIds = new ArrayList<>();  // 图片地址列表
    /**
     * Read and written by initPoints, the page listener and the auto-scroll task, all on the main
     * thread.
     */
    private int curIndex = 0;        // 当前显示的图片的索引
    /**
     * One executor per banner; startAutoScroll replaces it and onDestroy shuts it down.
     */
    ScheduledExecutorService scheduledExecutorService;//启动轮播图片线程

    private void initPoints(int len) {
        // Builds one dot per image, each 10 × 10 px with 5 px left and right margins; LayoutParams
        // take raw pixels. Requires len > 0, because the first dot is highlighted without a null
        // check; curIndex is reset to match the new adapter's first page.
        curIndex = 0;
        // Dots from a previous load are removed so a refresh does not double them.
        dotgroup.removeAllViews();
        for (int i = 0; i < len; i++) {
            ImageView imgV = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.setMargins(5, 0, 5, 0);
            imgV.setLayoutParams(layoutParams);
            imgV.setImageResource(R.drawable.oval_white_banner);
            dotgroup.addView(imgV);
        }
        ((ImageView) dotgroup.getChildAt(curIndex)).setImageResource(R.drawable.oval_blue_banner);
    }

    /**
     * Replaces any running timer, so a reload does not leave two timers advancing the banner. The
     * first advance comes 5 s after start, and later ones 4 s after each previous run ends, since
     * the delay is fixed rather than the rate.
     */
    private void startAutoScroll() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();//每4秒钟切换一张图片
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 4, TimeUnit.SECONDS);
    }

    /**
     * Keeps the dots in step with the pager and wraps manual swipes at either end.
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        boolean isSettling = false;

        @Override
        public void onPageSelected(int position) {
            // curIndex still holds the previous page here, so that dot turns white before curIndex
            // moves on; the null checks skip dots that do not exist.
            ImageView currentDot = (ImageView) dotgroup.getChildAt(position);
            ImageView previousDot = (ImageView) dotgroup.getChildAt(curIndex);
            if (currentDot != null) {
                currentDot.setImageResource(R.drawable.oval_blue_banner);
            }
            if (previousDot != null) {
                previousDot.setImageResource(R.drawable.oval_white_banner);
            }
            curIndex = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // isSettling records whether the last drag was released into a settle; it is cleared
            // on each new drag and not on idle.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isSettling = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isSettling = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // 停在最后一张时回到第一张
                    if (vpCustomer.getCurrentItem() == (vpCustomer.getAdapter().getCount() - 1) && !isSettling) {
                        vpCustomer.setCurrentItem(0);
                    }
                    // 停在第一张时跳到最后一张
                    else if (vpCustomer.getCurrentItem() == 0 && !isSettling) {
                        vpCustomer.setCurrentItem(vpCustomer.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }
    }

    /**
     * 图片自动轮播任务
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // The task runs on the executor thread and posts the page change to the main thread,
            // where views may be touched. The next page is (curIndex + 1) % count, so with three
            // images page 2 advances to page 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int count = picsAdapter.getCount();
                    if (vpCustomer != null) {
                        vpCustomer.setCurrentItem((curIndex + 1) % count);
                    } else {
                        // ButterKnife's unbind sets bound fields to null, so this branch stops the
                        // timer once onDestroy has released the views.
                        if (scheduledExecutorService != null)
                            scheduledExecutorService.shutdown();
                    }
                }
            });

        }
    }

    /**
     * With images, builds a new adapter, dots and page listener; a single image hides the dot row
     * and starts no timer, while two or more start auto-scroll. Without images, shows the default
     * picture for org type 1 or 4 and leaves the image unchanged for any other type.
     */
    private void setViewPager(int orgType) {
        if (imgResIds != null && imgResIds.size() > 0) {
            defaultHosImage.setVisibility(View.GONE);
            picsAdapter = new PicsAdapter();
            picsAdapter.setData(imgResIds);
            // Dots are created before the adapter is attached, so onPageSelected can find them.
            initPoints(imgResIds.size());
            vpCustomer.setAdapter(picsAdapter);
            vpCustomer.setOnPageChangeListener(new MyPageChangeListener());
            if (imgResIds.size() > 1) {
                relPoint.setVisibility(View.VISIBLE);
                startAutoScroll();//启动轮播图片线程
            } else {
                relPoint.setVisibility(View.GONE);
            }
        } else {
            //设置默认联播图
            defaultHosImage.setVisibility(View.VISIBLE);
            switch (orgType) {
                case 1:
                    GlideUtils.loadDefaultmipmap(defaultHosImage, R.mipmap.ebei_company_defaul);
                    break;
                case 4:
                    GlideUtils.loadDefaultmipmap(defaultHosImage, R.mipmap.ebei_hospatil_defaul);
                    break;
            }
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
