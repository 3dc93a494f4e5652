/*
 * Shows one hospital department's details screen, with three tabs for in-use devices, contacts and
 * business opportunities, plus an action bar for editing, adding, moving, deleting and calling.
 * Each onResume re-fetches the department by the officeId extra through initView and rebuilds the
 * active tab's list through addData(type). The server response fills the shared list fields, tab
 * counts and contact phone list that addData, the click handler and the call dialog read later.
 * Until the first successful response sets contentDTO, onClick refuses every button. The type
 * field links tab clicks, the response handler and addData, so a reload keeps the same tab
 * selected.
 */
package com.calretro.cloud.activity.customer.department;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ClientFailoverActivity;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.business.BusinessDetailsActivity;
import com.calretro.cloud.activity.customer.business.NewBusinessActivity;
import com.calretro.cloud.activity.customer.linkman.LinkManDetailsActivity;
import com.calretro.cloud.activity.customer.linkman.NewCustomerLinkManActivity;
import com.calretro.cloud.adapter.customer.CustomerDepartmentUserAdapter;
import com.calretro.cloud.adapter.customer.DepartmentBusinessAdapter;
import com.calretro.cloud.adapter.customer.DepartmentLinkManListAdapter;
import com.calretro.cloud.adapter.customer.UseDeviceAdapter;
import com.calretro.cloud.dialog.BottomPhoneDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.PersonNameOrMobileBean;
import com.calretro.cloud.model.customer.RequestDepartmentBean;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentDetailsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepartmentDetailsActivity extends BaseActivity {

    /**
     * Intent extra; the value "customer" hides the bottom action bar in initView, and any other
     * value shows it.
     */
    String from;
    /**
     * Intent extra naming the department to load; when empty, no request is sent and contentDTO
     * stays null, so every click only shows the loading toast.
     */
    String officeId;
    Unbinder unbinder;
    @BindView(R.id.rel_use_device)
    RelativeLayout relUseDevice;
    @BindView(R.id.rel_linkman)
    RelativeLayout relLinkman;
    @BindView(R.id.rel_business)
    RelativeLayout relBusiness;

    /**
     * Selected tab; it survives onResume, so a reload rebuilds the same tab, and the response
     * handler checks it to decide which empty placeholder to show.
     */
    int type = 1;//1 在用设备 2 联系人 3 商机
    @BindView(R.id.iv_dept_image)
    ImageView ivDeptImage;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_bed_count)
    TextView tvBedCount;
    @BindView(R.id.tv_dept_address)
    TextView tvDeptAddress;
    @BindView(R.id.tv_use_device)
    TextView tvUseDevice;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    /**
     * Each adapter stays null until addData first builds it for its tab; the response handler
     * pushes new data only into adapters that already exist.
     */
    UseDeviceAdapter useDeviceAdapter;
    CustomerDepartmentUserAdapter departmentUserAdapter;
    DepartmentLinkManListAdapter departmentLinkManListAdapter;
    DepartmentBusinessAdapter departmentBusinessAdapter;
    /**
     * Cached from the response, like customerName, officeName and orgId below, and forwarded to
     * the child screens opened from onClick.
     */
    String contactId;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_option)
    TextView tvOption;

    /**
     * Null until a successful response with content arrives; onClick relies on this to block
     * actions that need the department's data.
     */
    ResultCustomerDepartmentDetailsBean.ContentDTO contentDTO;
    /**
     * The three tab lists start empty so that addData, which runs before the response returns,
     * shows the placeholder instead of failing on null.
     */
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactSectionEquipmentVOListDTO> contactSectionEquipmentVOListDTOS = new ArrayList<>();
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.CustomerBusinessOpportunityVOListDTO> businessOpportunityVOListDTOS = new ArrayList<>();
    List<ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> personQueryVOListDTOS = new ArrayList<>();
    /**
     * Only contacts with a non-empty mobile number, rebuilt on every successful load; the call
     * dialog's item index refers to this filtered list.
     */
    List<PersonNameOrMobileBean> mPersonsMobile = new ArrayList<>();
    String customerName;
    String officeName;
    String orgId;
    WaringDialog waringDialog = new WaringDialog();
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.lin_bottom_function)
    LinearLayout linBottomFunction;
    /**
     * Tracks whether the bottom function panel is open; goneOption keeps it in step with the
     * panel's visibility.
     */
    boolean isFunctionShow = false;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_tm)
    LinearLayout linTm;
    /**
     * Created lazily on the first call request and then reused; dialog holds the last sheet shown
     * so it can be dismissed before a new one opens.
     */
    BottomPhoneDialog bottomPhoneDialog;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_department_details);
        // Binding must follow setContent so the annotated views exist in the inflated layout.
        unbinder = ButterKnife.bind(this);
        setTitle("科室详情");
        tvOption.setText("编辑");
        tvOption.setVisibility(View.VISIBLE);
        from = getIntent().getStringExtra("from");
        officeId = getIntent().getStringExtra("officeId");
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate means that returning from the edit, new or transfer
        // screens shows fresh data.
        super.onResume();
        GlideUtils.init(this);
        initView();
        // Runs right after the request is queued, so the list is first built from the previous or
        // empty data and is then updated by the response through setData.
        addData(type);

    }

    /**
     * Sets the bottom bar visibility from the from extra and asynchronously loads the department
     * header, the three tab lists and the phone list.
     */
    private void initView() {

        if (from.equals("customer")) {
            linBottom.setVisibility(View.GONE);
        } else {
            linBottom.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(officeId)) {
            RequestDepartmentBean requestDepartmentBean = new RequestDepartmentBean();
            requestDepartmentBean.setOfficeId(officeId);
            RetrofitManager.getDefault().requestCustomerDepartmentDetails(BeanToJsonUtil.toJson(requestDepartmentBean)).enqueue(new Callback<ResultCustomerDepartmentDetailsBean>() {
                @Override
                public void onResponse(Call<ResultCustomerDepartmentDetailsBean> call, Response<ResultCustomerDepartmentDetailsBean> response) {
                    // ButterKnife's unbind in onDestroy nulls the bound views, so a response that
                    // arrives after the screen is gone stops here instead of touching dead views.
                    if (tvDeptName == null) {
                        return;
                    }
                    // A null body (for example an HTTP error) is ignored silently, and the screen
                    // keeps whatever it showed before.
                    if (null != response.body()) {
                        if (response.body().getCode() == 200) {

                            // A 200 code with no content means the department is gone, for
                            // instance after deletion elsewhere, so the screen closes.
                            if (response.body().getContent() == null) {
                                PromptUtils.showToast("此科室不存在", 1000);
                                finish();
                                return;
                            }
                            contentDTO = response.body().getContent();
                            GlideUtils.loadDefault3(ivDeptImage, contentDTO.getImgUrl());

                            tvDeptName.setText(contentDTO.getOfficeName());
                            tvHospitalName.setText(contentDTO.getCustomerName());
                            // Appending an empty string turns the bed count into text, so 40 shows
                            // as "40" instead of being taken as a resource id.
                            tvBedCount.setText(contentDTO.getBedNum() + "");
                            tvDeptAddress.setText(contentDTO.getOfficeLocation());
                            contactId = contentDTO.getContactId();
                            customerName = contentDTO.getCustomerName();
                            orgId = contentDTO.getCustomerOrgId();
                            officeName = contentDTO.getOfficeName();
                            // A null or empty list empties the tab's list and label, and the
                            // placeholder is shown if that tab is the active one.
                            if (contentDTO.getCustomerSectionEquipmentVOList() != null && contentDTO.getCustomerSectionEquipmentVOList().size() > 0) {
                                // The label shows the list size, e.g. three devices give
                                // "在用设备(3)".
                                contactSectionEquipmentVOListDTOS = contentDTO.getCustomerSectionEquipmentVOList();
                                tvUseDevice.setText("在用设备(" + contactSectionEquipmentVOListDTOS.size() + ")");
                                if (useDeviceAdapter != null) {
                                    useDeviceAdapter.setData(contactSectionEquipmentVOListDTOS);
                                }

                                // The placeholder is touched only when this list belongs to the
                                // active tab, so another tab's emptiness never hides or shows the
                                // current tab's view.
                                if (type == 1) {
                                    flNothings.setVisibility(View.GONE);
                                }

                            } else {
                                contactSectionEquipmentVOListDTOS = new ArrayList<>();
                                tvUseDevice.setText("在用设备(0)");
                                if (useDeviceAdapter != null) {
                                    useDeviceAdapter.setData(contactSectionEquipmentVOListDTOS);
                                }
                                if (type == 1) {
                                    flNothings.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无设备");
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                                }
                            }


                            // The business list follows the same pattern as devices, with type 3
                            // owning the placeholder.
                            if (contentDTO.getCustomerBusinessOpportunityVOList() != null && contentDTO.getCustomerBusinessOpportunityVOList().size() > 0) {
                                businessOpportunityVOListDTOS = contentDTO.getCustomerBusinessOpportunityVOList();
                                tvBusiness.setText("商机(" + businessOpportunityVOListDTOS.size() + ")");
                                if (departmentBusinessAdapter != null) {
                                    departmentBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                }
                                if (type == 3) {
                                    flNothings.setVisibility(View.GONE);
                                }

                            } else {
                                businessOpportunityVOListDTOS = new ArrayList<>();
                                tvBusiness.setText("商机(0)");
                                if (departmentBusinessAdapter != null) {
                                    departmentBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                }
                                if (type == 3) {
                                    flNothings.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无商机");
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                                }
                            }
                            // The contact list follows the same pattern, with type 2 owning the
                            // placeholder.
                            if (contentDTO.getContactPartnerPersonQueryVOList() != null && contentDTO.getContactPartnerPersonQueryVOList().size() > 0) {
                                personQueryVOListDTOS = contentDTO.getContactPartnerPersonQueryVOList();
                                tvLinkman.setText("联系人(" + personQueryVOListDTOS.size() + ")");
                                if (departmentLinkManListAdapter != null) {
                                    departmentLinkManListAdapter.setData(personQueryVOListDTOS);
                                }
                                if (type == 2) {
                                    flNothings.setVisibility(View.GONE);
                                }

                            } else {
                                personQueryVOListDTOS = new ArrayList<>();
                                tvLinkman.setText("联系人(0)");
                                if (departmentLinkManListAdapter != null) {
                                    departmentLinkManListAdapter.setData(personQueryVOListDTOS);
                                }
                                if (type == 2) {
                                    flNothings.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无联系人");
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                                }
                            }
                            // Clearing first keeps repeated resumes from piling up duplicates.
                            // With three contacts where one has an empty mobile, two entries
                            // remain, so dialog index 1 is the second contact that has a number.
                            mPersonsMobile.clear();
                            for (ResultCustomerDepartmentDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO person : personQueryVOListDTOS) {
                                PersonNameOrMobileBean personNameOrMobileBean = new PersonNameOrMobileBean(person.getPersonName(), person.getMobileNumber());
                                if (!TextUtils.isEmpty(personNameOrMobileBean.getMobileNumber())) {
                                    mPersonsMobile.add(personNameOrMobileBean);
                                }
                            }
                        } else {
                            // Any other code shows the server's message and closes the screen.
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                            finish();
                        }
                    }


                }

                @Override
                public void onFailure(Call<ResultCustomerDepartmentDetailsBean> call, Throwable t) {
                    // A network failure only shows a toast; the screen keeps its previous data and
                    // contentDTO keeps its last value.
                    ToastMessageUtil.failMessage(t);
                }
            });
        }

    }

    /**
     * Builds a fresh adapter for the given tab on every call, binds the current list field and
     * sets the empty placeholder to match. The parameter shadows the field, so callers set the
     * field themselves.
     */
    private void addData(int type) {
        RecyclerView recyclerViewList1 = RecyclerUtil.getRecyclerVerticalNoScroll(rvDepartment, this);
        switch (type) {
            case 1:
                recyclerViewList1.setAdapter(useDeviceAdapter = new UseDeviceAdapter(contactSectionEquipmentVOListDTOS, this));
                if (!contactSectionEquipmentVOListDTOS.isEmpty() && contactSectionEquipmentVOListDTOS.size() > 0) {
                    useDeviceAdapter.setData(contactSectionEquipmentVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无设备");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                }
                // Listeners look up the list field at click time, not the list captured at
                // creation, so taps after a reload map to the newest data.
                useDeviceAdapter.setMessageListener(new UseDeviceAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("equipmentId", contactSectionEquipmentVOListDTOS.get(i).getEquipmentId());
                        ActivityUtils.showActivity(DepartmentDetailsActivity.this, DeviceDetailsActivity.class, bundle);

                    }
                });
                break;
            case 2:
                recyclerViewList1.setAdapter(departmentLinkManListAdapter = new DepartmentLinkManListAdapter(personQueryVOListDTOS, this));
                if (!personQueryVOListDTOS.isEmpty() && personQueryVOListDTOS.size() > 0) {
                    departmentLinkManListAdapter.setData(personQueryVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无联系人");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                }
                departmentLinkManListAdapter.setMessageListener(new DepartmentLinkManListAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("personId", personQueryVOListDTOS.get(i).getPersonId());
                        // Marks the contact details screen as opened from the customer side.
                        bundle.putString("from", "customer");
                        ActivityUtils.showActivity(DepartmentDetailsActivity.this, LinkManDetailsActivity.class, bundle);

                    }
                });
                break;
            case 3:
                // In this case the placeholder picture is ebei_nothing_two, matching what the
                // response handler uses for the business tab.
                recyclerViewList1.setAdapter(departmentBusinessAdapter = new DepartmentBusinessAdapter(businessOpportunityVOListDTOS, this));
                if (!businessOpportunityVOListDTOS.isEmpty() && businessOpportunityVOListDTOS.size() > 0) {
                    departmentBusinessAdapter.setData(businessOpportunityVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无商机");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                }
                departmentBusinessAdapter.setMessageListener(new DepartmentBusinessAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "customer");
                        bundle.putString("businessId", businessOpportunityVOListDTOS.get(i).getBusinessId());
                        ActivityUtils.showActivity(DepartmentDetailsActivity.this, BusinessDetailsActivity.class, bundle);
                    }
                });
                break;
        }

    }

    @Override
    @OnClick({R.id.lin_more, R.id.rel_use_device, R.id.rel_linkman, R.id.rel_business, R.id.tv_option, R.id.lin_hospital_name,
            R.id.lin_new_device, R.id.lin_new_linkman, R.id.lin_new_business, R.id.lin_tm, R.id.iv_back,
            R.id.lin_department_delete, R.id.lin_shift_department, R.id.lin_call})
    public void onClick(View view) {
        // Guards the bundle below, which reads contentDTO before the switch; even the back button
        // waits until the first load succeeds.
        if (contentDTO == null) {
            PromptUtils.showToast("加载中,请稍后", 1000);
            return;
        }
        // One shared bundle carries the department context to the edit, new-item and transfer
        // screens; the tab and panel cases ignore it.
        Bundle bundle = new Bundle();
        bundle.putString("from", "department");
        bundle.putString("officeId", officeId);
        bundle.putString("officeName", officeName);
        bundle.putString("contactId", contactId);
        bundle.putString("customerName", customerName);
        bundle.putString("orgId", orgId);
        bundle.putInt("OrgType", contentDTO.getPartnerOrgType());
        switch (view.getId()) {

            // Each tab case resets all tab styles, highlights its own label and underline, stores
            // the type and then rebuilds the list.
            case R.id.rel_use_device:
                setinitTextView();
                tvUseDevice.setTextSize(16);
                tvUseDevice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvUseDevice.setTextColor(getResources().getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                type = 1;
                addData(1);
                break;
            case R.id.rel_linkman:
                setinitTextView();
                tvLinkman.setTextSize(16);
                tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLinkman.setTextColor(getResources().getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                type = 2;
                addData(2);

                break;
            case R.id.rel_business:
                setinitTextView();
                tvBusiness.setTextSize(16);
                tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);
                type = 3;
                addData(3);
                break;
            case R.id.tv_option:
                // Edit also needs the current location and bed count, added as strings for the
                // department form.
                bundle.putString("officeLocation", contentDTO.getOfficeLocation());
                bundle.putString("bedNum", contentDTO.getBedNum() + "");
                ActivityUtils.showActivity(this, NewCustomerDepartmentActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_hospital_name:
                // The hospital screen receives a separate bundle that holds only contactId.
                Bundle bundle1 = new Bundle();
                bundle1.putString("contactId", contactId);
                ActivityUtils.showActivity(this, CustomerDetailsActivity.class, bundle1);
                break;
            case R.id.lin_new_device:
                goneOption(false);
                ActivityUtils.showActivity(this, NewDeviceActivity.class, bundle);
                break;
            case R.id.lin_new_business:
                goneOption(false);
                ActivityUtils.showActivity(this, NewBusinessActivity.class, bundle);
                break;
            case R.id.lin_new_linkman:
                goneOption(false);
                ActivityUtils.showActivity(this, NewCustomerLinkManActivity.class, bundle);
                break;
            // Toggles the bottom function panel and flips its label between "更多" and "收起".
            case R.id.lin_more:
                if (isFunctionShow) {
                    goneOption(false);
                    tvSpread.setText("更多");
                } else {
                    goneOption(true);
                    tvSpread.setText("收起");
                }
                break;
            // The transparent overlay closes the panel when the user taps outside it.
            case R.id.lin_tm://点击空白部分
                goneOption(false);
                break;
            case R.id.lin_department_delete:
                goneOption(false);
                // Nothing is sent until the user confirms; the listener then posts contactId and
                // officeId to the delete endpoint.
                waringDialog.WaringShow(this, "删除科室", "删除后该科室关联的信息将一并删除，请务必慎重操作，确定删除该科室？");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        RequestDepartmentBean requestDepartmentBean = new RequestDepartmentBean();
                        requestDepartmentBean.setContactId(contactId);
                        requestDepartmentBean.setOfficeId(officeId);
                        RetrofitManager.getDefault().requestDepartmentDelete(BeanToJsonUtil.toJson(requestDepartmentBean)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                // The outcome is passed to ToastMessageUtil together with this
                                // activity.
                                ToastMessageUtil.successMessage(response, true, DepartmentDetailsActivity.this);
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }
                });
                break;
            case R.id.lin_shift_department://移转科室
                goneOption(false);
                ActivityUtils.showActivity(this, ClientFailoverActivity.class, bundle);
                break;
            case R.id.lin_call:
                goneOption(false);
                // Only contacts with a number can be called; with none, a toast is shown instead
                // of an empty sheet.
                if (!mPersonsMobile.isEmpty()) {
                    // Dismissing a sheet that is still open keeps two call sheets from stacking.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (bottomPhoneDialog == null) {
                        bottomPhoneDialog = new BottomPhoneDialog();
                    }
                    dialog = BottomPhoneDialog.showDialog(mPersonsMobile, this, "打电话");

                    bottomPhoneDialog.setMessageListener(new BottomPhoneDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClick(int i) {
                            // The index comes from the filtered mPersonsMobile list, the same list
                            // handed to the sheet.
                            callPhone(mPersonsMobile.get(i).getMobileNumber());
                        }
                    });
                } else {
                    PromptUtils.showToast("暂无联系人电话", 1000);
                }
                break;

        }

    }

    /**
     * Returns all three tabs to 14sp, normal weight and the grey colour, and hides their
     * underlines, so the caller can then highlight exactly one tab.
     */
    void setinitTextView() {
        tvUseDevice.setTextSize(14);
        tvUseDevice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvUseDevice.setTextColor(getResources().getColor(R.color.ebei333));
        view1.setVisibility(View.INVISIBLE);
        tvLinkman.setTextSize(14);
        tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLinkman.setTextColor(getResources().getColor(R.color.ebei333));
        view2.setVisibility(View.INVISIBLE);
        tvBusiness.setTextSize(14);
        tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBusiness.setTextColor(getResources().getColor(R.color.ebei333));
        view3.setVisibility(View.INVISIBLE);
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so the user still
     * confirms it.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Opens or closes the function panel and its overlay together, and resets the toggle label on
     * close so every close path leaves "更多" showing.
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
        super.onDestroy();
        // The unbinder is null if onCreate never reached the bind call, so the check keeps
        // destruction from failing.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }
}
