/*
 * Shows one contract's detail screen. onCreate stores the contract id from the intent in the
 * shared request object contractDetailBo, initView wires every list adapter and the scroll
 * listener, and each onResume reloads members, contract details, receipt lists and invoices
 * through asynchronous Retrofit calls. Every request reuses contractDetailBo and nothing resets
 * it, so a field set by one action (year, invoice id, new dates, file data) is sent again by later
 * calls. The detail response fills contentDTO, which the bottom menu, the tab handlers and the
 * result handler read; it stays null until that response arrives. Actions that change the contract
 * on the server call addData again on success so the screen shows the new state.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.MemberListActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpDetailsActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.adapter.conrtact.ContracOperationListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractDetailAccessoryListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractDetailOrderListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractFollowUpListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractInvoiceListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractMenuListAdapter;
import com.calretro.cloud.adapter.conrtact.ContractSoftwareReturnedListAdapter;
import com.calretro.cloud.adapter.customer.DetailsUserAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.ContractDetailsDialog;
import com.calretro.cloud.dialog.ContractFileDialog;
import com.calretro.cloud.dialog.ContractStatusDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.contract.ContractDetailBo;
import com.calretro.cloud.model.contract.ContractDetailVo;
import com.calretro.cloud.model.contract.ContractInvoiceListVo;
import com.calretro.cloud.model.contract.ContractMenuBean;
import com.calretro.cloud.model.contract.ContractOrderBo;
import com.calretro.cloud.model.contract.ContractReceiptEquipmentVo;
import com.calretro.cloud.model.contract.ContractReceiptServiceListVo;
import com.calretro.cloud.model.contract.ContractReceiptSoftWareListVo;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GetFilePathFromUri;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.StatusBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 合同详情
 */
public class ContractDetailsActivity extends BaseActivity {

    /**
     * Title bar background; the scroll listener changes its alpha as the page scrolls, and
     * switches the title, back icon and option colours along with it.
     */
    @BindView(R.id.lin_home_top_bg)
    RelativeLayout mLinHomeTopBg;
    @BindView(R.id.tv_follow_up)
    TextView tvFollowUp;
    /**
     * view1 to view6 are the underline markers under the six tabs of the first tab row
     * (information, follow-up, receipts, invoices, orders, attachments). The selected tab's marker
     * is made VISIBLE and initDefaultView sets all of them to INVISIBLE, so the row keeps its
     * height.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_returned)
    TextView tvReturned;
    /**
     * Empty-state placeholder. The follow-up, invoice and order tabs show it when they have
     * nothing to list, and set its text and image for that tab.
     */
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    /**
     * Receipt panel for contract type 1. The receipts tab shows exactly one of this,
     * linSoftwareReturned (type 2) or linOperationReturned (type 3), chosen by contractType.
     */
    @BindView(R.id.lin_consumable_returned)
    LinearLayout linConsumableReturned;
    @BindView(R.id.tv_terminal_name)
    TextView tvTerminalName;
    @BindView(R.id.tv_contract_receivable)
    TextView tvContractReceivable;
    @BindView(R.id.tv_contract_refunded)
    TextView tvContractRefunded;
    @BindView(R.id.tv_contract_baddebt)
    TextView tvContractBaddebt;
    /**
     * Expanded bottom menu panel. setMenuVisibility keeps it and linBottom in opposite states, so
     * only one of the two bottom bars is visible at a time.
     */
    @BindView(R.id.lin_bottom2)
    LinearLayout linBottom2;
    @BindView(R.id.tv_advent)
    TextView tvAdvent;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    /**
     * tvFollowUp2 to tvAccessory2 and view11 to view66 form a second copy of the tab row. Each tab
     * handler highlights the same tab in both rows, so the two rows always agree on which tab is
     * selected.
     */
    @BindView(R.id.tv_follow_up2)
    TextView tvFollowUp2;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.view33)
    View view33;
    @BindView(R.id.view44)
    View view44;
    @BindView(R.id.view55)
    View view55;
    @BindView(R.id.tv_invoice2)
    TextView tvInvoice2;
    @BindView(R.id.tv_order2)
    TextView tvOrder2;
    @BindView(R.id.tv_information2)
    TextView tvInformation2;
    @BindView(R.id.tv_returned2)
    TextView tvReturned2;
    /**
     * Member count badge, shown only when the member list has more than three users.
     */
    @BindView(R.id.lin_team_count)
    LinearLayout linTeamCount;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.view66)
    View view66;
    @BindView(R.id.tv_accessory2)
    TextView tvAccessory2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.iv_contract_status)
    ImageView ivContractStatus;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_contract_signer)
    TextView tvContractSigner;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_contract_period)
    TextView tvContractPeriod;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_contract_business)
    TextView tvContractBusiness;
    @BindView(R.id.tv_contract_welcome)
    TextView tvContractWelcome;
    @BindView(R.id.tv_contract_remark)
    TextView tvContractRemark;
    @BindView(R.id.tv_contract_addname)
    TextView tvContractAddname;
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_turnover_time)
    TextView tvTurnoverTime;
    /**
     * Horizontal member list backed by usersDTOList.
     */
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.rv_operation_returned)
    RecyclerView rvOperationReturned;
    @BindView(R.id.lin_operation_returned)
    LinearLayout linOperationReturned;
    @BindView(R.id.rv_contract_invoice)
    RecyclerView rvContractInvoice;
    @BindView(R.id.tv_service_rate)
    TextView tvServiceRate;
    @BindView(R.id.tv_service_total_receivable)
    TextView tvServiceTotalReceivable;
    @BindView(R.id.tv_service_total_returned)
    TextView tvServiceTotalReturned;
    @BindView(R.id.tv_service_total_rate)
    TextView tvServiceTotalRate;
    @BindView(R.id.tv_service_month_rate)
    TextView tvServiceMonthRate;
    @BindView(R.id.tv_service_receivable)
    TextView tvServiceReceivable;
    @BindView(R.id.tv_service_refunded)
    TextView tvServiceRefunded;
    @BindView(R.id.tv_service_remain)
    TextView tvServiceRemain;
    @BindView(R.id.tv_service_baddebt)
    TextView tvServiceBaddebt;
    @BindView(R.id.tv_appliance_receivable)
    TextView tvApplianceReceivable;
    @BindView(R.id.tv_appliance_receipt)
    TextView tvApplianceReceipt;
    @BindView(R.id.tv_appliance_padding)
    TextView tvAppliancePadding;
    @BindView(R.id.tv_appliance_baddebt)
    TextView tvApplianceBaddebt;
    @BindView(R.id.lin_software_returned)
    LinearLayout linSoftwareReturned;
    @BindView(R.id.rv_software_returned)
    RecyclerView rvSoftwareReturned;
    @BindView(R.id.tv_software_receivable)
    TextView tvSoftwareReceivable;
    @BindView(R.id.tv_software_refunded)
    TextView tvSoftwareRefunded;
    @BindView(R.id.tv_software_remain)
    TextView tvSoftwareRemain;
    @BindView(R.id.tv_software_baddebt)
    TextView tvSoftwareBaddebt;
    @BindView(R.id.rv_contract_followup)
    RecyclerView rvContractFollowUp;
    @BindView(R.id.rv_contract_accessory)
    RecyclerView rvContractAccessory;
    @BindView(R.id.rv_contract_order)
    RecyclerView rvContractOrder;
    /**
     * Scroll container whose listener drives the title bar colours and the visibility of linTop.
     */
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    /**
     * Its height is measured once in initView and becomes the scroll offset beyond which linTop
     * appears.
     */
    @BindView(R.id.lin_scroll)
    LinearLayout linScroll;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Overlay shown together with the expanded menu; tapping it collapses the menu.
     */
    @BindView(R.id.lin_tm)
    LinearLayout linTm;
    /**
     * Shown only after the page has scrolled further than the measured height of linScroll, and
     * hidden otherwise.
     */
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_infomation)
    LinearLayout linInfomation;
    @BindView(R.id.lin_accessory)
    LinearLayout linAccessory;
    /**
     * Grid of bottom menu actions, rebuilt by addMenuList on every successful detail load.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    Unbinder unbinder;

    /**
     * Request code for the file picker, 0x101 (257). It differs from request code 1 used for the
     * order chooser, so onActivityResult can tell the two results apart.
     */
    int FILE_CODE = 0x101;
    /**
     * Contract id read from the intent; every request and every screen opened from here uses it.
     */
    String contractId;
    /**
     * Contract detail from the last successful detail response. It is null until then, which is
     * why the tab and click handlers check it before use.
     */
    ContractDetailVo.ContentDTO contentDTO;
    ContractFollowUpListAdapter contractFollowUpListAdapter;
    /**
     * Bound to the usersDTOList instance. addData clears and refills that same list and then
     * passes it to the adapter again.
     */
    DetailsUserAdapter customerUserAdapter;
    ContracOperationListAdapter contracOperationListAdapter;
    ContractSoftwareReturnedListAdapter contractSoftwareReturnedListAdapter;
    ContractInvoiceListAdapter contractInvoiceListAdapter;
    ContractDetailOrderListAdapter contractDetailOrderListAdapter;//合同关联订单适配器
    ContractDetailAccessoryListAdapter contractDetailAccessoryListAdapter;//合同关联附件适配器
    ContractMenuListAdapter contractMenuListAdapter;//合同菜单适配器

    /**
     * Single request body shared by all calls. contractId is set once in onCreate, and other
     * fields are added later by the year spinner, invoice deletion, the status dialog and file
     * upload.
     */
    ContractDetailBo contractDetailBo = new ContractDetailBo();
    /**
     * Replaced by the list from the detail response, and that same list is handed to the adapter.
     * The click handlers index this field, so positions match the rows shown.
     */
    List<ContractDetailVo.ContentDTO.FollowInfoDTO> followInfoDTOList = new ArrayList<>();

    List<ContractReceiptSoftWareListVo.ContentDTO> softWarereceiptList = new ArrayList<>();
    List<ContractReceiptServiceListVo.ContentDTO.ReceiptListDTO> servicereceiptList = new ArrayList<>();

    /**
     * Replaced on each invoice reload with the list given to the adapter. The click and long-press
     * handlers read positions from this field.
     */
    List<ContractInvoiceListVo.ContentDTO> invoiceList = new ArrayList<>();
    /**
     * One dialog instance shared by the invoice and attachment long presses; each press installs
     * its own listener before the user confirms.
     */
    WaringDialog waringDialog = new WaringDialog();
    int contractType;//合同类型  1:医疗器械合同  2:软件合同  3:运营服务合同
    /**
     * Years from the contract's effective year to its expiry year as strings. The year spinner
     * displays them, and MySelectedListener maps a spinner index back to one of them.
     */
    List<String> listYear;
    /**
     * Orders linked to the contract, replaced from the detail response and shown by the order
     * adapter; the order click handler indexes it.
     */
    List<ContractDetailVo.ContentDTO.OrderDTO> orderDTOList = new ArrayList<>();
    List<ContractDetailVo.ContentDTO.ContractFileVosDTO> contractFileVosDTOList = new ArrayList<>();

    /**
     * Member groups from the last group response; their users are merged into usersDTOList.
     */
    List<GroupListVo.ContentDTO> contentDTOS = new ArrayList<>();

    /**
     * Users of all groups merged into one list for the horizontal member row.
     */
    List<GroupListVo.ContentDTO.UsersDTO> usersDTOList = new ArrayList<>();
    /**
     * Ids of the linked orders. It is rebuilt from each detail load, sent to the order chooser as
     * already linked, and replaced by the chooser's result before the link update request.
     */
    private List<String> orderIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_contract_details);
        // Views are bound here, before initView uses them; calling initView earlier would find the
        // bound fields still null.
        unbinder = ButterKnife.bind(this);
        //沉浸状态栏
        StatusBarUtil.StatusBarLightMode3(this);
        contractId = getIntent().getStringExtra("contractId");
        // The id goes into the shared request body before any request is made, because onResume's
        // loads serialize this object.
        contractDetailBo.setContractId(contractId);
        initView();

    }

    /**
     * Runs on first show and on every return to this screen, so edits, renewals, receivable
     * generation or follow-ups made on other screens appear after coming back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        addData();
        // Starts the receipt loads with an empty year string. A specific year is sent later, when
        // the year spinner reports a selection after the detail response builds its list.
        getReturnedServiceList("");
        getInvoiceList();

    }

    /**
     * Sends two independent requests, members and contract detail; their responses may arrive in
     * either order, and each updates only its own views.
     */
    private void addData() {
        //成员查询
        GroupListBo groupListBo = new GroupListBo();
        groupListBo.setBusinessId(contractId);
        // Business type 3 marks the contract here and in the member list navigation, so both query
        // the same groups.
        groupListBo.setBusinessType(3);//业务类型：合同
        RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<GroupListVo>() {
            @Override
            public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 200) {
                    // The list is cleared first because addData runs on every resume and after
                    // each successful action; without this, users would be added again on each
                    // reload.
                    usersDTOList.clear();
                    contentDTOS = response.body().getContent();
                    // Users of every group are merged in group order; groups of 2 and 3 users give
                    // a list of 5.
                    for (GroupListVo.ContentDTO content : contentDTOS) {
                        usersDTOList.addAll(content.getUsers());
                    }

                    if (usersDTOList != null) {
                        customerUserAdapter.setData(usersDTOList);

                        // More than three users shows the badge with the total; with 5 users it
                        // reads "5", and with 3 or fewer it is hidden.
                        if (usersDTOList.size() > 3) {
                            linTeamCount.setVisibility(View.VISIBLE);
                            tvTeamCount.setText(usersDTOList.size() + "");
                        } else {
                            linTeamCount.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupListVo> call, Throwable t) {

            }
        });
        RetrofitManager.getDefault().requestContractDetail(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractDetailVo>() {
            @Override
            public void onResponse(Call<ContractDetailVo> call, Response<ContractDetailVo> response) {
                if (response == null || response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    // contentDTO must be assigned before addMenuList, which reads its type and
                    // state to choose the menu items.
                    contentDTO = response.body().getContent();
                    tvContractName.setText(contentDTO.getContractName());

                    // stripTrailingZeros followed by toPlainString drops trailing zeros without
                    // switching to exponent form: 1500.00 becomes "1500" and 12.50 becomes "12.5".
                    // A null amount shows as an empty string.
                    tvContractReceivable.setText(contentDTO.getReceivableAmount() == null ? "" : contentDTO.getReceivableAmount().stripTrailingZeros().toPlainString());
                    tvContractRefunded.setText(contentDTO.getReceiptAmount() == null ? "" : contentDTO.getReceiptAmount().stripTrailingZeros().toPlainString());
                    tvContractWelcome.setText(contentDTO.getPaddingReceiptAmount() == null ? "" : contentDTO.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
                    tvContractBaddebt.setText(contentDTO.getBadDebtAmount() == null ? "" : contentDTO.getBadDebtAmount().stripTrailingZeros().toPlainString());

                    //生成合同概要菜单列表
                    addMenuList();

                    //生成合同附件列表
                    if (contentDTO.getContractFileVos() != null) {
                        contractFileVosDTOList = contentDTO.getContractFileVos();
                        contractDetailAccessoryListAdapter.setNewData(contractFileVosDTOList);
                    }

                    //生成跟进记录列表
                    if (contentDTO.getFollowInfoVOS() != null) {
                        // The field and the adapter get the same list object, so follow-up click
                        // positions map to the displayed rows.
                        followInfoDTOList = contentDTO.getFollowInfoVOS();
                        contractFollowUpListAdapter.setNewData(followInfoDTOList);
                    }

                    //生成订单列表
                    if (contentDTO.getOrders() != null) {
                        orderDTOList = contentDTO.getOrders();
                        // orderIds is cleared and refilled from the loaded orders, so it always
                        // mirrors the orders currently linked on the server.
                        orderIds.clear();
                        for (ContractDetailVo.ContentDTO.OrderDTO orderDTO : orderDTOList) {
                            orderIds.add(orderDTO.getOrderId());
                        }
                        contractDetailOrderListAdapter.setNewData(orderDTOList);
                    }

                    //合同状态   1:待提交  2:待审批  3:待生效  4:合作中  5:已到期  6:已归档
                    switch (contentDTO.getState()) {
                        case 1:
                            ivContractStatus.setImageResource(R.mipmap.ebei_contract_dtj);
                            tvContractStatus.setText("待提交");
                            break;
                        case 2:
                            tvContractStatus.setText("待审批");
                            break;
                        case 3:
                            ivContractStatus.setImageResource(R.mipmap.ebei_contract_dsx);
                            tvContractStatus.setText("待生效");
                            break;
                        case 4:
                            ivContractStatus.setImageResource(R.mipmap.ebei_contract_hzz);
                            tvContractStatus.setText("合作中");
                            break;
                        case 5:
                            ivContractStatus.setImageResource(R.mipmap.ebei_contract_ydq);
                            tvContractStatus.setText("已到期");
                            break;
                        case 6:
                            ivContractStatus.setImageResource(R.mipmap.ebei_contract_dtj);
                            tvContractStatus.setText("已归档");
                            break;
                    }

                    tvContractNum.setText(contentDTO.getContractNo());
                    tvCustomerName.setText(contentDTO.getCustomerOrgName());
                    tvContractSigner.setText(contentDTO.getSignerUserName());
                    // The period is both dates formatted by DateUtils and joined with "~".
                    tvContractPeriod.setText(DateUtils.getDateToStringyyMMdd(contentDTO.getEffectiveTime()) + "~" + DateUtils.getDateToStringyyMMdd(contentDTO.getExpireTime()));
                    // The year list is built only when both times are present. The years come from
                    // the device's default calendar and time zone; an effective year and an expiry
                    // year two apart give three entries.
                    if (contentDTO.getEffectiveTime() != null && contentDTO.getExpireTime() != null) {
                        listYear = new ArrayList<>();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(contentDTO.getEffectiveTime()));
                        int effectiveYear = calendar.get(Calendar.YEAR);//生效时间

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(new Date(contentDTO.getExpireTime()));
                        int expireYear = calendar2.get(Calendar.YEAR);//到期时间

                        // The loop runs up to and including dValue, so a contract starting and
                        // ending in the same year still gets one entry.
                        int dValue = expireYear - effectiveYear;
                        for (int i = 0; i <= dValue; i++) {
                            int year;
                            year = effectiveYear + i;
                            listYear.add(year + "");
                        }

                        //初始化下拉列表
                        initSpinner();
                    }


                    if (contentDTO.isAdvent()) {
                        tvAdvent.setVisibility(View.VISIBLE);
                    } else {
                        tvAdvent.setVisibility(View.GONE);
                    }
                    // Unlike the amounts above, this uses toString, which keeps the scale: 1500.00
                    // shows as "1500.00".
                    tvContractAmount.setText(contentDTO.getAmount() != null ? contentDTO.getAmount().toString() : "");

                    // The menu listener built earlier in this callback reads contractType only
                    // when tapped, and by then this assignment has run.
                    contractType = contentDTO.getContractType(); //合同类型  1:医疗器械合同  2:软件合同  3:运营服务合同
                    switch (contractType) {
                        case 1:
                            tvContractType.setText("医疗器械");
                            break;
                        case 2:
                            tvContractType.setText("软件合同");
                            break;
                        case 3:
                            tvContractType.setText("运营服务");
                            break;
                    }
                    tvTerminalName.setText(contentDTO.getTerminalOrgName());
                    // An empty or null business opportunity or remark is shown as "无" (none).
                    tvContractBusiness.setText(TextUtils.isEmpty(contentDTO.getBusinessChanceName()) ? "无" : contentDTO.getBusinessChanceName());
                    tvContractRemark.setText(!TextUtils.isEmpty(contentDTO.getRemark()) ? contentDTO.getRemark() : "无");
                    tvContractAddname.setText(contentDTO.getAddName());
                    tvCreationTime.setText(contentDTO.getAddTime());
                    tvTurnoverTime.setText(contentDTO.getLastEditTime());

                }
            }

            @Override
            public void onFailure(Call<ContractDetailVo> call, Throwable t) {
                PromptUtils.showToast(t.getMessage(), 1000);
            }
        });
    }

    //合同概要底部菜单列表
    private void addMenuList() {
        //合同概要菜单列表
        List<ContractMenuBean> menulist = new ArrayList<>();
        // Only type 1 gets the order link item and only type 2 the receivable item; invoice,
        // renewal, archive and delete are always present. A type 1 contract therefore has five
        // items and a type 3 contract four.
        if (contentDTO.getContractType() == 1)
            menulist.add(new ContractMenuBean(1, R.mipmap.ebei_contract_order, "关联订单"));
        if (contentDTO.getContractType() == 2)
            menulist.add(new ContractMenuBean(2, R.mipmap.ebei_contract_receivable, "生成应收"));
        menulist.add(new ContractMenuBean(3, R.mipmap.ebei_contract_invoice, "录入发票"));
        menulist.add(new ContractMenuBean(4, R.mipmap.ebei_contract_extension, "合同续约"));
        if (contentDTO.getState() == 6)//合同状态   1:待提交  2:待审批  3:待生效  4:合作中  5:已到期  6:已归档
            menulist.add(new ContractMenuBean(5, R.mipmap.ebei_contract_file, "取消归档"));
        else menulist.add(new ContractMenuBean(5, R.mipmap.ebei_contract_file, "归档"));
        menulist.add(new ContractMenuBean(6, R.mipmap.ebei_contract_delete, "删除合同"));
        // A new adapter and click listener replace the previous ones on each detail load, so the
        // listener always captures the current menulist.
        contractMenuListAdapter = new ContractMenuListAdapter(R.layout.item_contract_menu_recycler, menulist, this);
        RecyclerUtil.getRecyclerGridNoScroll(rvMenu, 4, this).setAdapter(contractMenuListAdapter);
        contractMenuListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bundle always carries contract id, type and signer, and each case adds its
                // own extras before opening its screen.
                Bundle bundle = new Bundle();
                bundle.putString("contractId", contractId);
                bundle.putInt("contractType", contractType);//合同类型
                bundle.putString("salemanId", contentDTO.getSignerUserId());
                bundle.putString("salemanName", contentDTO.getSignerUserName());

                // The dispatch goes by item id and not by position, because positions shift when
                // optional items are left out; for a type 3 contract, position 0 is id 3.
                switch (menulist.get(position).getId()) {
                    case 1: //关联订单
                        if (contentDTO.getContractType() == 1) {
                            bundle.putString("customerOrgId", contentDTO.getCustomerOrgId());//客户机构id
                            bundle.putSerializable("orderIds", (Serializable) orderIds);//已关联订单id
                            // Request code 1 is the one onActivityResult checks to post the chosen
                            // orders back to the server.
                            ActivityUtils.showActivityForResult(ContractDetailsActivity.this, ChooseOrderActivity.class, bundle, 1);
                            setMenuVisibility(false);
                        } else {
                            PromptUtils.showToast("只有类型为医疗器械才能关联订单", 1000);
                        }
                        break;
                    case 2: //生成应收
                        setMenuVisibility(false);
                        // Once a receivable has been generated, the receivable screen is not
                        // opened again; a toast is shown instead.
                        if (contentDTO.isGenerateReceivable()) {
                            PromptUtils.showToast("已生成过应收", 1000);
                        } else {
                            ActivityUtils.showActivity(ContractDetailsActivity.this, ContractReceivableActivity.class, bundle);
                        }
                        break;
                    case 3: //录入发票
                        setMenuVisibility(false);
                        // For type 1 contracts the invoice item only opens an explanatory dialog,
                        // and both of its buttons just dismiss it.
                        if (contractType == 1) {
                            ContractDetailsDialog contractDetailsDialog = new ContractDetailsDialog(ContractDetailsActivity.this, "合同发票", "医疗器械类合同回款信息，请PC端去ERP财务应收管理维护。", "1、合同关联好客户订单\n2、相关订单已出库完成\n3、财务模块；销售开票\n4、财务模块：应收管理模块更新收款、核销", "我知道了", R.color.button_end, R.drawable.lightblue_shape_r20, null, null, null);
                            contractDetailsDialog.setMessageListener(new ContractDetailsDialog.OnclickMessageSystem() {
                                @Override
                                public void OnClickCancel() {
                                    contractDetailsDialog.dismiss();
                                }

                                @Override
                                public void OnClickCommit() {
                                    contractDetailsDialog.dismiss();
                                }
                            });
                            contractDetailsDialog.show();
                        } else {
                            bundle.putInt("contractType", contractType);
                            ActivityUtils.showActivity(ContractDetailsActivity.this, ContractInvoiceActivity.class, bundle);
                        }
                        break;
                    case 4: //合同续约
                        setMenuVisibility(false);
                        bundle.putString("action", "extension");
                        // Renewal opens the same screen as edit with action "extension" and the
                        // whole loaded contract as a serializable extra.
                        bundle.putSerializable("contentDTO", contentDTO);
                        ActivityUtils.showActivity(ContractDetailsActivity.this, NewContractActivity.class, bundle);
                        break;
                    case 5: //归档
                        // An archived contract (state 6) is unarchived at once; any other state
                        // asks for confirmation first. Both directions call the same
                        // requestContractArchived method.
                        if (contentDTO.getState() == 6) {//合同状态   1:待提交  2:待审批  3:待生效  4:合作中  5:已到期  6:已归档
                            requestContractArchived();
                        } else {
                            ContractFileDialog contractFileDialog = new ContractFileDialog(ContractDetailsActivity.this);
                            contractFileDialog.setMessageListener(new ContractFileDialog.OnclickMessageSystem() {
                                @Override
                                public void OnClickCancel() {
                                    contractFileDialog.dismiss();
                                }

                                @Override
                                public void OnClickCommit() {
                                    // The request is sent before the dialog closes, and its
                                    // response reloads the detail through addData.
                                    requestContractArchived();
                                    contractFileDialog.dismiss();
                                }
                            });
                            setMenuVisibility(false);
                            contractFileDialog.show();
                        }
                        break;
                    case 6: //删除合同
                        ContractDetailsDialog contractDetailsDialog = new ContractDetailsDialog(ContractDetailsActivity.this, "删除合同", "是否确认删除该合同？\n删除后会清空合同数据，同时系统将与其他数据解除关联", "1、解除与订单的关联\n2、解除与客户/商机的关联\n3、清空相关跟进记录\n4、清空回款、发票、附件记录", "取消", R.color.ebei666, R.drawable.white_shape_cc_commit_r20, "删除", R.color.white, R.drawable.gradient_shape_red_r20);
                        contractDetailsDialog.setMessageListener(new ContractDetailsDialog.OnclickMessageSystem() {
                            @Override
                            public void OnClickCancel() {
                                contractDetailsDialog.dismiss();
                            }

                            @Override
                            public void OnClickCommit() {
                                // The delete request uses the shared body, which carries
                                // contractId. On success the activity finishes; an error code
                                // shows the server message and keeps the screen open.
                                RetrofitManager.getDefault().requestContractDelete(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
                                    @Override
                                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                        if (response.body() == null) return;
                                        if (response.body().getCode() != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            PromptUtils.showToast("删除成功", 1000);
                                            ContractDetailsActivity.this.finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResultBean> call, Throwable t) {

                                    }
                                });
                                // The dialog closes as soon as the request is queued, without
                                // waiting for the response.
                                contractDetailsDialog.dismiss();
                            }
                        });
                        setMenuVisibility(false);
                        contractDetailsDialog.show();
                        break;
                }
            }

        });

    }


    private void initView() {
        // The same asset font is applied to the five amount fields.
        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/DINPro-CondBold.otf");
        tvContractReceivable.setTypeface(typeFace);
        tvContractRefunded.setTypeface(typeFace);
        tvContractWelcome.setTypeface(typeFace);
        tvContractBaddebt.setTypeface(typeFace);
        tvContractAmount.setTypeface(typeFace);
        //合同关联人适配器
        RecyclerUtil.getRecyclerHorizontal(rvUser, this).setAdapter(customerUserAdapter = new DetailsUserAdapter(usersDTOList, this));

        // Tapping the member row opens the member list for this contract (business type 3).
        customerUserAdapter.setMessageListener(new DetailsUserAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick() {
                Bundle bundle = new Bundle();
                bundle.putString("businessId", contractId);
                bundle.putInt("businessType", 3);//业务类型：合同
                ActivityUtils.showActivity(ContractDetailsActivity.this, MemberListActivity.class, bundle);
            }
        });

        //跟进记录适配器
        contractFollowUpListAdapter = new ContractFollowUpListAdapter(R.layout.item_customer_followup_recycle, followInfoDTOList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvContractFollowUp, this).setAdapter(contractFollowUpListAdapter);
        contractFollowUpListAdapter.setMessageListener(new ContractFollowUpListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClickUrl(int position, int i) {
                Bundle bundle = new Bundle();
                // Passes the image list of the tapped follow-up row and the index i of the tapped
                // image within it, so the viewer opens on that image.
                bundle.putSerializable("imagelist", (Serializable) followInfoDTOList.get(position).getImageUrls());
                bundle.putInt("position", i);
                ActivityUtils.showActivity(ContractDetailsActivity.this, PhotoViewActivity.class, bundle);
            }
        });

        contractFollowUpListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_item:
                        Bundle bundle = new Bundle();
                        // Opens the follow-up detail for the tapped row, looked up in the same
                        // list the adapter shows.
                        bundle.putString("followId", followInfoDTOList.get(position).getFollowId());
                        ActivityUtils.showActivity(ContractDetailsActivity.this, FollowUpDetailsActivity.class, bundle);
                        break;
                }
            }
        });

        //运营回款适配器
        contracOperationListAdapter = new ContracOperationListAdapter(R.layout.item_customer_operation_recycle, servicereceiptList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvOperationReturned, this).setAdapter(contracOperationListAdapter);

        //软件回款适配器
        contractSoftwareReturnedListAdapter = new ContractSoftwareReturnedListAdapter(R.layout.item_customer_software_recycle, softWarereceiptList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvSoftwareReturned, this).setAdapter(contractSoftwareReturnedListAdapter);

        //合同关联发票适配器
        contractInvoiceListAdapter = new ContractInvoiceListAdapter(R.layout.item_customer_invoice_recycle, invoiceList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvContractInvoice, this).setAdapter(contractInvoiceListAdapter);
        contractInvoiceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_invoice:
                        try {
                            // An invoice with no attachment URL only shows a toast; otherwise the
                            // URL is handed to any app that can view it.
                            if (TextUtils.isEmpty(invoiceList.get(position).getEnclosureUrl())) {
                                PromptUtils.showToast("无附件 无法查看", 1000);
                            } else {
                                Uri uri = Uri.parse(invoiceList.get(position).getEnclosureUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            PromptUtils.showToast("路径格式不正确", 1000);
                        }

                        break;
                }
            }
        });

        // Returning true consumes the long press, so Android does not also deliver the normal
        // click for the same row when the finger lifts.
        contractInvoiceListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_invoice:
                        waringDialog.WaringShow(ContractDetailsActivity.this, "提示", "是否删除此发票?");
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                // The invoice id stays on the shared body after this request and
                                // is serialized with later calls as well.
                                contractDetailBo.setInvoiceId(invoiceList.get(position).getInvoiceId());
                                RetrofitManager.getDefault().requestContractInvoiceDelete(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
                                    @Override
                                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                        if (response.body() == null) return;
                                        if (response.body().getCode() != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            PromptUtils.showToast("删除成功", 1000);
                                            // After a successful delete the invoice list is
                                            // fetched again, and the adapter is refilled from the
                                            // response.
                                            getInvoiceList();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResultBean> call, Throwable t) {

                                    }
                                });
                            }
                        });

                        break;
                }
                return true;
            }
        });

        //合同关联订单适配器
        contractDetailOrderListAdapter = new ContractDetailOrderListAdapter(R.layout.item_contract_detail_order_recycler, orderDTOList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvContractOrder, this).setAdapter(contractDetailOrderListAdapter);
        contractDetailOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_order:
                        Bundle bundle = new Bundle();
                        // Opens the order detail for the tapped linked order, using the key
                        // "OrderId".
                        bundle.putString("OrderId", orderDTOList.get(position).getOrderId());
                        ActivityUtils.showActivity(ContractDetailsActivity.this, OrderDetailActivity.class, bundle);
                        break;
                }
            }
        });

        //合同关联附件适配器
        contractDetailAccessoryListAdapter = new ContractDetailAccessoryListAdapter(R.layout.item_contract_detail_accessory_recycler, contractFileVosDTOList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvContractAccessory, this).setAdapter(contractDetailAccessoryListAdapter);
        contractDetailAccessoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_accessory:
                        try {
                            // Unlike invoices there is no empty check here; any parse or launch
                            // exception is turned into the same toast.
                            Uri uri = Uri.parse(contractFileVosDTOList.get(position).getFileUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            PromptUtils.showToast("路径格式不正确", 1000);
                        }
                        break;
                }
            }
        });

        contractDetailAccessoryListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_accessory:
                        waringDialog.WaringShow(ContractDetailsActivity.this, "提示", "是否删除此附件?");
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                PromptUtils.showToast("删除附件", 1000);
                            }
                        });
                        break;
                }
                return false;
            }
        });


        //测量 linScroll 的高度
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        linScroll.measure(w, h);
        int height = linScroll.getMeasuredHeight();
        scrollview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Below 80 px of scroll, the white background fades in with the offset: at y = 40,
                // alpha is 0.5 and the colour alpha is (int)(0.5 × 255) = 127. From 80 px on, the
                // bar is solid white with dark title text and the dark back icon.
                if (y < 80) {
                    float alpha = (float) y / 80;
                    mLinHomeTopBg.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.white_back);
                    tvOption.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mLinHomeTopBg.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.ebei333));
                    ivBack.setImageResource(R.mipmap.ebei_back);
                    tvOption.setTextColor(getResources().getColor(R.color.button_end));
                }
                // linTop stays hidden up to the measured height and shows beyond it; with a height
                // of 600, y = 300 hides it and y = 700 shows it.
                if (y <= 0) {
                    linTop.setVisibility(View.GONE);
                } else if ((y > 0) && (y <= height)) {
                    linTop.setVisibility(View.GONE);
                } else {
                    linTop.setVisibility(View.VISIBLE);
                }

            }

        });
    }

    @Override
    @OnClick({R.id.lin_back, R.id.tv_pack_up, R.id.tv_file_upload, R.id.lin_follow_contract, R.id.lin_member, R.id.lin_tm, R.id.tv_unfold, R.id.lin_contract_receivable, R.id.tv_option, R.id.iv_contract_status, R.id.tv_terminal_name, R.id.tv_information, R.id.tv_follow_up, R.id.tv_returned, R.id.tv_invoice, R.id.tv_order, R.id.tv_accessory, R.id.tv_information2, R.id.tv_follow_up2, R.id.tv_returned2, R.id.tv_invoice2, R.id.tv_order2, R.id.tv_accessory2})
    public void onClick(View view) {
        // The contract id is put into the bundle once for all cases; cases that do not open a
        // screen ignore it.
        Bundle bundle = new Bundle();
        bundle.putString("contractId", contractId);
        switch (view.getId()) {
            case R.id.tv_file_upload: //上传附件
                openFileSelector();
                break;
            case R.id.lin_back://  返回
                finish();
                break;
            case R.id.tv_pack_up: //收起合同底部菜单
                setMenuVisibility(false);
                break;
            case R.id.tv_unfold: //展开合同底部菜单
                setMenuVisibility(true);
                break;
            // Edit passes the loaded contract; if the detail has not loaded yet, contentDTO is
            // null and is passed as such.
            case R.id.tv_option: //编辑
                bundle.putString("action", "edit");
                bundle.putSerializable("contentDTO", contentDTO);
                ActivityUtils.showActivity(this, NewContractActivity.class, bundle);
                break;
            case R.id.tv_information://基本信息
            // Each tab has two ids, one per tab row; both are handled alike so that the
            // highlighted tab stays in step in both rows.
            case R.id.tv_information2:
                initDefaultView();
                tvInformation.setTextColor(getResources().getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                tvInformation2.setTextColor(getResources().getColor(R.color.button_end));
                view11.setVisibility(View.VISIBLE);
                linInfomation.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_follow_up:  //跟进记录
            case R.id.tv_follow_up2:
                initDefaultView();
                // A non-null follow-up list shows the list even when it is empty; only a missing
                // list or a missing detail shows the placeholder.
                if (contentDTO != null && contentDTO.getFollowInfoVOS() != null) rvContractFollowUp.setVisibility(View.VISIBLE);
                else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无跟进记录");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                }
                tvFollowUp.setTextColor(getResources().getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                tvFollowUp2.setTextColor(getResources().getColor(R.color.button_end));
                view22.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_returned:  //回款
            case R.id.tv_returned2:
                initDefaultView();
                // The receipts panel is chosen by the type stored from the last detail load;
                // before that load contractType is 0 and no panel is shown.
                switch (contractType) {
                    case 1:
                        linConsumableReturned.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        linSoftwareReturned.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        linOperationReturned.setVisibility(View.VISIBLE);
                        break;
                }
                tvReturned.setTextColor(getResources().getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);
                tvReturned2.setTextColor(getResources().getColor(R.color.button_end));
                view33.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_invoice: //发票
            case R.id.tv_invoice2:
                initDefaultView();
                // The invoice tab also treats an empty list as nothing to show, so an empty result
                // brings up the "暂无发票" placeholder.
                if (invoiceList != null && !invoiceList.isEmpty()) rvContractInvoice.setVisibility(View.VISIBLE);
                else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无发票");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                }
                tvInvoice.setTextColor(getResources().getColor(R.color.button_end));
                view4.setVisibility(View.VISIBLE);
                tvInvoice2.setTextColor(getResources().getColor(R.color.button_end));
                view44.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_order: //关联订单
            case R.id.tv_order2:
                initDefaultView();
                if (contentDTO != null && contentDTO.getOrders() != null) rvContractOrder.setVisibility(View.VISIBLE);
                else {
                    flNothings.setVisibility(View.VISIBLE);
                    // The order placeholder uses an image only and clears the text.
                    tvNothing.setText("");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_order);
                }
                tvOrder.setTextColor(getResources().getColor(R.color.button_end));
                view5.setVisibility(View.VISIBLE);
                tvOrder2.setTextColor(getResources().getColor(R.color.button_end));
                view55.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_accessory: //附件
            case R.id.tv_accessory2:
                initDefaultView();
                linAccessory.setVisibility(View.VISIBLE);
                tvAccessory.setTextColor(getResources().getColor(R.color.button_end));
                view6.setVisibility(View.VISIBLE);
                tvAccessory2.setTextColor(getResources().getColor(R.color.button_end));
                view66.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_terminal_name: //客户详情
                // Opens the customer page for the contract's customer contact, and does nothing
                // before the detail has loaded.
                if (contentDTO == null) break;
                bundle.putString("contactId", contentDTO.getCustomerContactId());//联系人
                ActivityUtils.showActivity(this, CustomerDetailsActivity.class, bundle);
                break;
            case R.id.lin_contract_receivable: //合同回款
                // Before the detail loads this returns at once, so no receipt screen or dialog
                // opens.
                if (contentDTO == null)return;
                switch (contentDTO.getContractType()) {
                    case 1: //医疗器械合同
                        ContractDetailsDialog contractDetailsDialog = new ContractDetailsDialog(ContractDetailsActivity.this, "合同回款", "医疗器械类合同回款信息，请PC端去ERP财务应收管理维护。", "1、合同关联好客户订单\n2、相关订单已出库完成\n3、财务模块；销售开票\n4、财务模块：应收管理模块更新收款、核销", "我知道了", R.color.button_end, R.drawable.lightblue_shape_r20, null, null, null);
                        contractDetailsDialog.setMessageListener(new ContractDetailsDialog.OnclickMessageSystem() {
                            @Override
                            public void OnClickCancel() {
                                contractDetailsDialog.dismiss();
                            }

                            @Override
                            public void OnClickCommit() {
                                contractDetailsDialog.dismiss();
                            }
                        });
                        contractDetailsDialog.show();
                        break;
                    case 2: //软件
                        // Software receipts can be opened only after a receivable has been
                        // generated; otherwise the user is told to generate it first.
                        if (contentDTO.isGenerateReceivable())
                            ActivityUtils.showActivity(this, ContractSoftWareActivity.class, bundle);
                        else {
                            PromptUtils.showToast("先去生成应收", 1000);
                        }
                        break;
                    case 3: //运营
                        ActivityUtils.showActivity(this, ContractOperationActivity.class, bundle);
                        break;
                }
                break;
            case R.id.lin_member: //人员列表
                bundle.putString("businessId", contractId);
                bundle.putInt("businessType", 3);//业务类型：合同
                ActivityUtils.showActivity(this, MemberListActivity.class, bundle);
                break;
            case R.id.lin_follow_contract: //新建跟进
                // A separate bundle is used here so that only the follow-up screen's extras are
                // sent; nothing opens while the detail is missing.
                Bundle bundle1 = new Bundle();
                if (contentDTO != null) {
                    bundle1.putString("from", "contract");
                    bundle1.putString("contractId", contractId);
                    bundle1.putString("contractNo", contentDTO.getContractNo());
                    bundle1.putString("contactId", contentDTO.getCustomerContactId());
                    bundle1.putString("orgId", contentDTO.getCustomerOrgId());
                    bundle1.putString("customerName", contentDTO.getCustomerOrgName());
                    ActivityUtils.showActivity(this, NewCustomerFollowUpActivity.class, bundle1);
                }
                break;
            case R.id.iv_contract_status: //修改合同状态
                if (contentDTO == null) break;
                // The status cannot be changed once a receivable exists, so the dialog is not
                // shown in that case.
                if (contentDTO.isGenerateReceivable())
                    PromptUtils.showToast("应收已生成,不可修改状态", 1000);
                else {
                    ContractStatusDialog contractStatusDialog = new ContractStatusDialog(this);
                    contractStatusDialog.setMessageListener(new ContractStatusDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClickCancel() {
                            contractStatusDialog.dismiss();
                        }

                        @Override
                        public void OnClickCommit() {

                            String effectiveDate = ContractStatusDialog.getEffectiveDate();
                            String maturityDate = ContractStatusDialog.getMaturityDate();
                            // The dates are read through static getters on ContractStatusDialog.
                            // If either is empty, a toast asks for a time and the dialog stays
                            // open, because dismiss runs only in the other branch.
                            if (TextUtils.isEmpty(effectiveDate) || TextUtils.isEmpty(maturityDate))
                                PromptUtils.showToast("请选择时间", 1000);
                            else {
                                // The new dates stay on the shared body and are sent again by
                                // every later request that uses it.
                                contractDetailBo.setEffectiveTime(effectiveDate);
                                contractDetailBo.setExpireTime(maturityDate);
                                RetrofitManager.getDefault().requestContractUpdateState(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
                                    @Override
                                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                        if (response.body() == null) return;
                                        if (response.body().getCode() != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            PromptUtils.showToast("修改成功", 1000);
                                            // A successful change reloads the detail, which also
                                            // rebuilds the menu and the year list.
                                            addData();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResultBean> call, Throwable t) {

                                    }
                                });

                                contractStatusDialog.dismiss();
                            }
                        }
                    });
                    contractStatusDialog.show();
                }
                break;
            // Tapping the overlay behind the expanded menu collapses it.
            case R.id.lin_tm:
                setMenuVisibility(false);
                break;

        }
    }

    /**
     * 打开文件选择器
     */
    private void openFileSelector() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        //*/* 代表任意文件类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_CODE);
    }

    /**
     * true shows the expanded panel and its overlay and hides the collapsed bar; false does the
     * reverse. The two bars are never visible at the same time.
     */
    void setMenuVisibility(boolean isVisibility) { //底部菜单
        if (isVisibility) {
            linBottom2.setVisibility(View.VISIBLE);
            linTm.setVisibility(View.VISIBLE);
            linBottom.setVisibility(View.GONE);
        } else {
            linBottom2.setVisibility(View.GONE);
            linTm.setVisibility(View.GONE);
            linBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Every tab handler calls this first and then reveals only its own content. A new tab needs
     * its content, label and markers reset here, or they would stay visible after another tab is
     * chosen.
     */
    void initDefaultView() { //控制全部布局隐藏
        flNothings.setVisibility(View.GONE);
        linInfomation.setVisibility(View.GONE);
        rvContractFollowUp.setVisibility(View.GONE);
        linConsumableReturned.setVisibility(View.GONE);
        linSoftwareReturned.setVisibility(View.GONE);
        linOperationReturned.setVisibility(View.GONE);
        rvContractInvoice.setVisibility(View.GONE);
        rvContractOrder.setVisibility(View.GONE);
        linAccessory.setVisibility(View.GONE);

        tvInformation.setTextColor(getResources().getColor(R.color.ebei999));
        tvFollowUp.setTextColor(getResources().getColor(R.color.ebei999));
        tvReturned.setTextColor(getResources().getColor(R.color.ebei999));
        tvInvoice.setTextColor(getResources().getColor(R.color.ebei999));
        tvOrder.setTextColor(getResources().getColor(R.color.ebei999));
        tvAccessory.setTextColor(getResources().getColor(R.color.ebei999));

        tvInformation2.setTextColor(getResources().getColor(R.color.ebei999));
        tvFollowUp2.setTextColor(getResources().getColor(R.color.ebei999));
        tvReturned2.setTextColor(getResources().getColor(R.color.ebei999));
        tvInvoice2.setTextColor(getResources().getColor(R.color.ebei999));
        tvOrder2.setTextColor(getResources().getColor(R.color.ebei999));
        tvAccessory2.setTextColor(getResources().getColor(R.color.ebei999));

        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        view6.setVisibility(View.INVISIBLE);

        view11.setVisibility(View.INVISIBLE);
        view22.setVisibility(View.INVISIBLE);
        view33.setVisibility(View.INVISIBLE);
        view44.setVisibility(View.INVISIBLE);
        view55.setVisibility(View.INVISIBLE);
        view66.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent stops both branches, including a picker that returned without data.
        if (data == null) return;
        // 选择文件返回
        if (requestCode == FILE_CODE && resultCode == RESULT_OK) {
            // 获取选择文件的路径 (Uri 类型)
            Uri fileUri = data.getData();
            //根据uri 得到该文件的绝对路径
            String path = GetFilePathFromUri.getFileAbsolutePath(this, fileUri);
            // The chosen content is resolved to a file path and read from disk. If that path does
            // not exist, getFileSize throws and the upload does not start.
            File file = new File(path);
            System.out.println(file.getName());
            try {
                // The size is read once and reused for the saved record, formatted by
                // FormetFileSize.
                final long fileSize = getFileSize(file);
                System.out.println(FormetFileSize(fileSize));
                //文件上传阿里云
                AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                    @Override
                    public void UploadSuccess(String localPath, String fileUrl) {
                        // On success the file name, returned URL and formatted size go onto the
                        // shared body, and the update request attaches the file to the contract; a
                        // successful reply reloads the detail so the attachment list refreshes.
                        contractDetailBo.setFileName(file.getName());
                        contractDetailBo.setFileUrl(fileUrl);
                        contractDetailBo.setFileSize(FormetFileSize(fileSize));
                        RetrofitManager.getDefault().requestContractUpdateFile(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body() == null) return;
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                } else {
                                    PromptUtils.showToast("上传成功", 1000);
                                    addData();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {

                            }
                        });
                    }

                    @Override
                    public void Uploaddefeated(String s) {
                        PromptUtils.showToast("上传出错", 1000);
                    }
                });
                // The object key is the fixed prefix, then "Android", then a random UUID, then the
                // file name, with no separator between them, so two files with the same name map
                // to different keys.
                AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, "userFile/ebei_app/" + "Android" + UUID.randomUUID() + file.getName(), file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                PromptUtils.showToast("上传出错", 1000);
            }
        }

        // Handles the order chooser started with request code 1; only a result code of 1 triggers
        // the link update.
        if (requestCode == 1 && resultCode == 1) {
            // The chooser's list replaces orderIds and is sent as the complete set of linked
            // orders, together with the customer and contract ids.
            orderIds = (List<String>) data.getSerializableExtra("orderIds");
            ContractOrderBo contractOrderBo = new ContractOrderBo();
            contractOrderBo.setCustomerOrgId(contentDTO.getCustomerOrgId());
            contractOrderBo.setOrderIds(orderIds);
            contractOrderBo.setContractId(contractId);
            RetrofitManager.getDefault().requestUpdateOrders(BeanToJsonUtil.toJson(contractOrderBo)).enqueue(new Callback<BaseResultBean>() {
                @Override
                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                    if (response.body() == null) return;
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        PromptUtils.showToast("关联成功", 1000);
                        // After a successful link the detail is reloaded, which rebuilds orderIds
                        // from the server's order list.
                        addData();
                    }
                }

                @Override
                public void onFailure(Call<BaseResultBean> call, Throwable t) {

                }
            });
        }
    }


    /**
     * 取得文件大小
     */
    private static long getFileSize(File f) throws Exception {
        // The size comes from FileInputStream.available on a freshly opened stream, and
        // try-with-resources closes the stream. A missing file throws FileNotFoundException, which
        // the caller's catch turns into the upload error toast.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
            throw new FileNotFoundException(f.getAbsolutePath());
        }
        return size;
    }

    /**
     * The value is divided by the largest unit it reaches and formatted with "#.00": 1536 bytes
     * gives 1.5 and "1.50KB", 512 gives "512.00B", and 0 returns "0B". Rounding can carry a value
     * up to the next unit's size, so 1048575 bytes shows as "1024.00KB".
     */
    private static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private void initSpinner() {
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_select, listYear);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setPrompt("年份选择");
        spinner.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int thisYear = calendar.get(Calendar.YEAR);

        // The current year is selected when it falls inside the contract period; otherwise the
        // last (expiry) year is selected.
        if (listYear.contains(thisYear + "")) {
            for (int i = 0; i < listYear.size(); i++) {
                if (listYear.get(i).equals(thisYear + "")) {
                    spinner.setSelection(i);
                }
            }
        } else {
            spinner.setSelection(listYear.size() - 1);
        }
        // The listener turns a selected index into a year string and reloads the receipt lists for
        // that year.
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    //发票列表
    void getInvoiceList() {
        // A failing code shows a fixed toast instead of the server message; on success the field
        // and the adapter are both replaced with the new list.
        RetrofitManager.getDefault().requestContractInvoiceList(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractInvoiceListVo>() {
            @Override
            public void onResponse(Call<ContractInvoiceListVo> call, Response<ContractInvoiceListVo> response) {
                if (response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast("发票列表接口出问题咯~", 1000);
                } else {
                    invoiceList = response.body().getContent();//发票列表
                    contractInvoiceListAdapter.setNewData(invoiceList);
                }
            }

            @Override
            public void onFailure(Call<ContractInvoiceListVo> call, Throwable t) {
            }
        });

    }

    //根据年份查询回款列表
    void getReturnedServiceList(String year) {
        // The year is stored on the shared body, so the service, equipment and software requests
        // below all send it.
        contractDetailBo.setContractYear(year); //合同年份

        RetrofitManager.getDefault().requestReceiptServicelist(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractReceiptServiceListVo>() {
            @Override
            public void onResponse(Call<ContractReceiptServiceListVo> call, Response<ContractReceiptServiceListVo> response) {
                if (response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast("运营回款列表接口出问题咯~", 1000);
                } else {
                    // This local variable holds the service receipt content and, inside this
                    // callback, takes the place of the field with the same name.
                    ContractReceiptServiceListVo.ContentDTO contentDTOS = response.body().getContent();
                    servicereceiptList = contentDTOS.getReceiptList();
                    if (servicereceiptList != null) {
                        contracOperationListAdapter.setNewData(servicereceiptList);
                        // Server totals for the selected year are shown with the unit "万元" (ten
                        // thousand yuan); a null total shows as an empty string.
                        tvServiceTotalReceivable.setText(contentDTOS.getReceivableAmount() == null ? "" : contentDTOS.getReceivableAmount().stripTrailingZeros().toPlainString() + "万元");
                        tvServiceTotalReturned.setText(contentDTOS.getReceiptAmount() == null ? "" : contentDTOS.getReceiptAmount().stripTrailingZeros().toPlainString() + "万元");
                        // Rates arrive as fractions and are scaled by 100, rounded to two
                        // decimals, so 0.25 shows as "25.0%".
                        tvServiceTotalRate.setText(Math.round(contentDTOS.getYearReceiptRate() * 10000) / 100.0 + "%");
                        tvServiceMonthRate.setText(Math.round(contentDTOS.getMonthReceiptRate() * 10000) / 100.0 + "%");

                        // The four sums are rebuilt on the client from the rows, counting null
                        // values as zero. Rows with receivable 10.5 and null give 10.5.
                        BigDecimal receivableAmount = new BigDecimal(0);
                        BigDecimal receiptAmount = new BigDecimal(0);
                        BigDecimal paddingReceiptAmount = new BigDecimal(0);
                        BigDecimal badDebtAmount = new BigDecimal(0);
                        for (ContractReceiptServiceListVo.ContentDTO.ReceiptListDTO receiptListDTO : servicereceiptList) {
                            receivableAmount = receivableAmount.add(receiptListDTO.getReceivableAmount() == null ? new BigDecimal(0) : receiptListDTO.getReceivableAmount());
                            receiptAmount = receiptAmount.add(receiptListDTO.getReceiptAmount() == null ? new BigDecimal(0) : receiptListDTO.getReceiptAmount());
                            paddingReceiptAmount = paddingReceiptAmount.add(receiptListDTO.getPaddingReceiptAmount() == null ? new BigDecimal(0) : receiptListDTO.getPaddingReceiptAmount());
                            badDebtAmount = badDebtAmount.add(receiptListDTO.getBadDebtAmount() == null ? new BigDecimal(0) : receiptListDTO.getBadDebtAmount());
                        }
                        tvServiceReceivable.setText(receivableAmount == null ? "" : receivableAmount.stripTrailingZeros().toPlainString());
                        tvServiceRefunded.setText(receiptAmount == null ? "" : receiptAmount.stripTrailingZeros().toPlainString());
                        tvServiceRemain.setText(paddingReceiptAmount == null ? "" : paddingReceiptAmount.stripTrailingZeros().toPlainString());
                        tvServiceBaddebt.setText(badDebtAmount == null ? "" : badDebtAmount.stripTrailingZeros().toPlainString());

                        // The single service rate field is always set to "-" here.
                        tvServiceRate.setText("-");
                    }

                }
            }

            @Override
            public void onFailure(Call<ContractReceiptServiceListVo> call, Throwable t) {

            }
        });

        // Equipment receipts come as four totals and no row list, and are shown as sent.
        RetrofitManager.getDefault().requestReceiptEquipment(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractReceiptEquipmentVo>() {
            @Override
            public void onResponse(Call<ContractReceiptEquipmentVo> call, Response<ContractReceiptEquipmentVo> response) {
                if (response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast("机械回款列表接口出问题咯~", 1000);
                } else {
                    // Inside this callback contentDTO refers to this local equipment content, not
                    // the contract detail field.
                    ContractReceiptEquipmentVo.ContentDTO contentDTO = response.body().getContent();
                    tvApplianceReceivable.setText(contentDTO.getReceivableAmount() == null ? "" : contentDTO.getReceivableAmount().stripTrailingZeros().toPlainString());
                    tvAppliancePadding.setText(contentDTO.getPaddingReceiptAmount() == null ? "" : contentDTO.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
                    tvApplianceReceipt.setText(contentDTO.getReceiptAmount() == null ? "" : contentDTO.getReceiptAmount().stripTrailingZeros().toPlainString());
                    tvApplianceBaddebt.setText(contentDTO.getBadDebtAmount() != null ? contentDTO.getBadDebtAmount().stripTrailingZeros().toPlainString() : "");
                }
            }

            @Override
            public void onFailure(Call<ContractReceiptEquipmentVo> call, Throwable t) {

            }
        });

        //软件回款列表
        RetrofitManager.getDefault().requestReceiptSoftwarelist(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractReceiptSoftWareListVo>() {
            @Override
            public void onResponse(Call<ContractReceiptSoftWareListVo> call, Response<ContractReceiptSoftWareListVo> response) {
                if (response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast("软件回款列表接口出问题咯~", 1000);
                } else {
                    // The field is replaced with the response list. A null list leaves the adapter
                    // and the totals unchanged.
                    softWarereceiptList = response.body().getContent();
                    if (softWarereceiptList != null) {
                        contractSoftwareReturnedListAdapter.setNewData(softWarereceiptList);

                        BigDecimal receivableAmount = new BigDecimal(0);
                        BigDecimal receiptAmount = new BigDecimal(0);
                        BigDecimal paddingReceiptAmount = new BigDecimal(0);
                        BigDecimal badDebtAmount = new BigDecimal(0);
                        // The totals are summed the same way as for service receipts, with null
                        // amounts counted as zero.
                        for (ContractReceiptSoftWareListVo.ContentDTO receiptListDTO : softWarereceiptList) {
                            receivableAmount = receivableAmount.add(receiptListDTO.getReceivableAmount() == null ? new BigDecimal(0) : receiptListDTO.getReceivableAmount());
                            receiptAmount = receiptAmount.add(receiptListDTO.getReceiptAmount() == null ? new BigDecimal(0) : receiptListDTO.getReceiptAmount());
                            paddingReceiptAmount = paddingReceiptAmount.add(receiptListDTO.getPaddingReceiptAmount() == null ? new BigDecimal(0) : receiptListDTO.getPaddingReceiptAmount());
                            badDebtAmount = badDebtAmount.add(receiptListDTO.getBadDebtAmount() == null ? new BigDecimal(0) : receiptListDTO.getBadDebtAmount());
                        }

                        tvSoftwareReceivable.setText(receivableAmount == null ? "" : receivableAmount.stripTrailingZeros().toPlainString());
                        tvSoftwareRefunded.setText(receiptAmount == null ? "" : receiptAmount.stripTrailingZeros().toPlainString());
                        tvSoftwareRemain.setText(paddingReceiptAmount == null ? "" : paddingReceiptAmount.stripTrailingZeros().toPlainString());
                        tvSoftwareBaddebt.setText(badDebtAmount != null ? badDebtAmount.stripTrailingZeros().toPlainString() : "");

                    }

                }
            }

            @Override
            public void onFailure(Call<ContractReceiptSoftWareListVo> call, Throwable t) {

            }
        });


    }

    //合同归档/取消合同归档 接口
    void requestContractArchived() {
        // One endpoint handles both archiving and unarchiving for the contract in the shared body.
        RetrofitManager.getDefault().requestContractArchived(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() == null) return;
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    PromptUtils.showToast("成功", 1000);
                    // The reload picks up the new state, so addMenuList switches the item label
                    // between archive and unarchive.
                    addData();
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * Receives the year spinner's selections and maps each index in listYear to a receipt reload
     * for that year.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> a, View v, int i,

                                   long id) {

            // The index i refers to listYear, the list the spinner's adapter was built from, so it
            // picks the year string that was shown.
            getReturnedServiceList(listYear.get(i));

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
