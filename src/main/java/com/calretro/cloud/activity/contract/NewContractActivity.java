/*
 * Runs the contract form in one of three modes taken from the "action" extra: "new", "edit" and
 * "extension", the renewal mode. onCreate reads the mode and an optional stored
 * ContractDetailVo.ContentDTO. In new and extension modes it asks the server for a fresh contract
 * number, and in every mode it loads the business configurations; initView then binds inputs,
 * prefills from the stored contract, and wires the watchers and date pickers. The chosen business
 * type shows one of three amount panels (instrument, software, operation); getHeji keeps the
 * software and operation totals in step with their parts, and the renewal toggles keep renewType
 * and the renewal amount consistent. Picker screens return customers, a business chance, the
 * signer, orders and teams through onActivityResult into shared fields and lists, and
 * SaveAndStaging checks them and posts one ContractSaveOrUpdateBo, closing the screen on a 200
 * reply.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.business.RelevanceBusinessListActivity;
import com.calretro.cloud.adapter.conrtact.ContractOrderListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.contract.ContractDetailVo;
import com.calretro.cloud.model.contract.ContractNumVo;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新建合同
 */
public class NewContractActivity extends BaseActivity {
    @BindView(R.id.rb_operation)
    RadioButton rbOperation;
    @BindView(R.id.et_software_amount)
    EditText etSoftwareAmount;
    /**
     * Divider above the related order list; shown once a returned order exists and hidden again
     * when the last row is deleted.
     */
    @BindView(R.id.view_contract)
    View viewContract;
    @BindView(R.id.et_contract_num)
    EditText etContractNum;
    @BindView(R.id.et_contract_name)
    EditText etContractName;
    @BindView(R.id.tv_choose_customer)
    TextView tvChooseCustomer;
    @BindView(R.id.lin_choose_customer)
    LinearLayout linChooseCustomer;
    @BindView(R.id.lin_customer_more)
    LinearLayout linCustomerMore;
    @BindView(R.id.tv_choose_terminalcustomer)
    TextView tvChooseTerminalcustomer;
    @BindView(R.id.lin_choose_terminalcustomer)
    LinearLayout linChooseTerminalcustomer;
    @BindView(R.id.lin_terminalcustomer_more)
    LinearLayout linTerminalcustomerMore;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.lin_business)
    LinearLayout linBusiness;
    @BindView(R.id.lin_business_more)
    LinearLayout linBusinessMore;
    @BindView(R.id.tb_instrument)
    RadioButton tbInstrument;
    @BindView(R.id.rb_software)
    RadioButton rbSoftware;
    @BindView(R.id.tv_contractType)
    TextView tvContractType;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.lin_sign_type)
    LinearLayout linSignType;
    @BindView(R.id.tv_choose_signer)
    TextView tvChooseSigner;
    @BindView(R.id.lin_choose_signer)
    LinearLayout linChooseSigner;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.lin_start_time_more)
    LinearLayout linStartTimeMore;
    @BindView(R.id.et_contract_year)
    EditText etContractYear;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_contract_remark)
    EditText etContractRemark;
    @BindView(R.id.tv_et_count)
    TextView tvEtCount;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_choose_business)
    TextView tvChooseBusiness;
    @BindView(R.id.tv_sales_team)
    TextView tvSalesTeam;
    @BindView(R.id.tv_capabilities_team)
    TextView tvCapabilitiesTeam;
    @BindView(R.id.tv_after_team)
    TextView tvAfterTeam;
    @BindView(R.id.et_instrument_amount)
    EditText etInstrumentAmount;
    @BindView(R.id.lin_instrument)
    LinearLayout linInstrument;
    @BindView(R.id.et_software_ohter_amount)
    EditText etSoftwareOhterAmount;
    @BindView(R.id.et_software_total_amount)
    EditText etSoftwareTotalAmount;
    @BindView(R.id.lin_software)
    LinearLayout linSoftware;
    @BindView(R.id.et_software_service_amount)
    EditText etSoftwareServiceAmount;
    @BindView(R.id.et_software_xufei_amount)
    EditText etSoftwareXufeiAmount;
    /**
     * Lists the related orders of an instrument contract; its adapter is backed by dataDTOList,
     * and each change is followed by setNewData with that list.
     */
    @BindView(R.id.rv_associated)
    RecyclerView rvAssociated;
    //总金额
    @BindView(R.id.et_operation_total_amount)
    EditText etOperationTotalAmount;
    //软件服务费
    @BindView(R.id.et_operation_software_amount)
    EditText etOperationSoftwareAmount;
    //耗材金额
    @BindView(R.id.et_operation_consumable_amount)
    EditText etOperationConsumableAmount;
    @BindView(R.id.et_operation_device_amount)
    EditText etOperationDeviceAmount;
    @BindView(R.id.et_operation_ohter_amount)
    EditText etOperationOhterAmount;
    @BindView(R.id.lin_operation)
    LinearLayout linOperation;

    /**
     * Mode from the "action" extra, compared with equals in onCreate, initView, onClick and
     * SaveAndStaging, so it has to be set before initView runs; the code expects "new", "edit" or
     * "extension".
     */
    String action;
    /**
     * pvTime picks the effective date and recomputes the end date from the typed years; pvTime2
     * sets only the sign date. Both are built once at the end of initView and reused on each
     * click.
     */
    TimePickerView pvTime;
    TimePickerView pvTime2;
    /**
     * Id of the chosen business configuration, required by SaveAndStaging; it comes from the
     * stored contract, from the first loaded configuration for a new contract, or from the
     * business picker.
     */
    private String businessConfigId;
    /**
     * Contract type as a string, "1" instrument, "2" software or "3" operation, always set
     * together with the visible panel; SaveAndStaging branches on it to choose which amounts it
     * checks and sends.
     */
    String contractType = "1";

    /**
     * Selections from the picker screens or the stored contract. The ids are checked for emptiness
     * before saving, contactId gates the business chance picker, and customerOrgId gates the order
     * picker.
     */
    String customerOrgId;
    String customerOrgName;
    String contactId;
    String terminalOrgId;
    String terminalOrgName;
    String signerUserId;
    String signerUserName;
    String businessId;
    String businessName;

    /**
     * Set only in edit mode from the stored contract, and put into the request only when the mode
     * is still "edit".
     */
    String contractId;
    Unbinder unbinder;
    /**
     * Renewal choice for a software contract: 0 software plus service, 1 software, 2 service, 3
     * custom, and null when none is chosen. Restored from the stored contract, changed by the
     * three toggles, and sent as it is.
     */
    Integer renewType = 1;
    /**
     * Order ids kept index-aligned with dataDTOList: the delete handler removes the same position
     * from both, and both the order result and SaveAndStaging rebuild this list from dataDTOList.
     */
    List<String> orderIds = new ArrayList<>();

    /**
     * contentDTOList holds the business configurations from the server and businessList their
     * names in the same order, so one picker index selects both the name and its configuration.
     * Both stay null until the configuration request succeeds.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    List<String> businessList;
    /**
     * Stored contract from the intent; null for a new contract. It decides whether initView
     * prefills the form or falls back to the customer extras, and it drives the receivable locks
     * on the renewal toggles and the start date.
     */
    ContractDetailVo.ContentDTO contentDTO;

    /**
     * 1 for a new signing and 2 for a renewal; set from the mode in onCreate and afterwards only
     * by the sign type picker.
     */
    int signType = 1;
    /**
     * Rows of the order list, filled from the stored contract or appended from the order screen;
     * the source from which orderIds is rebuilt.
     */
    private List<OrderPageVo.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    ContractOrderListAdapter contractOrderListAdapter;
    /**
     * Renewal toggle states for the software panel. Together they decide renewType and which
     * amount getHeji copies into the renewal field; choosing custom clears the other two, and
     * turning software or service on clears custom.
     */
    boolean issoft = true;
    boolean isservice = false;
    boolean iscustom = false;
    /**
     * The three renewal toggles drawn as buttons: the selected one gets the highlight colour and
     * check background, the others the plain text colour and outline.
     */
    @BindView(R.id.tb_software_amount)
    TextView tbSoftwareAmount;
    @BindView(R.id.tb_setvice_amount)
    TextView tbSetviceAmount;
    @BindView(R.id.tb_custom_amount)
    TextView tbCustomAmount;

    /**
     * Number and id of the contract being renewed; filled only when a fresh number arrives while a
     * stored contract is present, otherwise sent as empty strings.
     */
    String oldContractNo = "";
    String oldContractId = "";

    /**
     * Sets up the screen and branches on the mode. Only "new" sets the sign date to now; edit and
     * extension take it from the stored contract in initView. Extension requests a fresh number
     * and sets signType 2, so a renewal is saved under the new number while getContractNo keeps
     * the old one for the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_contract);
        // Binding has to happen before initView or any other use of the bound views; the returned
        // Unbinder is kept in a field.
        unbinder = ButterKnife.bind(this);
        action = getIntent().getStringExtra("action");
        contentDTO = (ContractDetailVo.ContentDTO) getIntent().getSerializableExtra("contentDTO");
        if (action.equals("new")) {
            setTitle("新建合同");
            signType = 1;
            tvSignType.setText("新签");
            tvSignTime.setText(DateUtils.getTimes(new Date(System.currentTimeMillis())));
            getContractNo();
        } else if (action.equals("edit")) {
            setTitle("编辑合同");
        } else if (action.equals("extension")) {
            setTitle("合同续约");
            getContractNo();
            signType = 2;
            tvSignType.setText("续签");
        }
        // Every mode loads the business configurations: a draft being edited or renewed keeps its
        // business picker enabled.
        requestBusinessConfigList();
        // The configuration request only enqueues, so its callback runs after initView has
        // finished; for a new contract that callback then picks the first configuration and its
        // panel.
        initView();
    }

    /**
     * Configures inputs, the order list, watchers and pickers, and prefills from contentDTO. Order
     * matters: the year watcher is attached before the prefill, so setting the stored years fires
     * it, while the amount watchers are attached after, so loading stored amounts neither
     * recomputes the totals nor overwrites the stored renewal amount.
     */
    private void initView() {

        // Decimal keypads for every amount field of the three panels, including etOperationMass,
        // etOperationRate and etOperationService.
        etInstrumentAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSoftwareAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSoftwareServiceAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSoftwareOhterAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSoftwareTotalAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSoftwareXufeiAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        etOperationSoftwareAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationConsumableAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationDeviceAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationOhterAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationTotalAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationMass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationRate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationService.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        contractOrderListAdapter = new ContractOrderListAdapter(R.layout.item_contract_order_recycler, dataDTOList, this);
        RecyclerUtil.getRecyclerVertical(rvAssociated, this).setAdapter(contractOrderListAdapter);

        contractOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                int viewId = view.getId();
                // Removing the same position from both lists keeps orderIds aligned with the rows
                // shown; the divider view is hidden once no row remains.
                if (viewId == R.id.iv_delete) {
                    //点击删除
                    dataDTOList.remove(position);
                    orderIds.remove(position);
                    contractOrderListAdapter.setNewData(dataDTOList);
                    if (dataDTOList.size() == 0) {
                        viewContract.setVisibility(View.GONE);
                    }
                }
            }
        });

        etContractRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current remark length against 50, for example 12/50 after twelve
                // characters.
                tvEtCount.setText(editable.length() + "/50");
            }
        });
        etContractYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the end date as start plus years minus one day, for example start
                // 2024-03-01 with 2 years gives 2026-03-01 and then 2026-02-28. It acts only while
                // a start date is shown; clearing the years clears the end date.
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // The watcher runs after every keystroke, so the end date follows each
                        // change of the typed years.
                        int years = Integer.valueOf(s.toString());
                        Calendar currCalendar = Calendar.getInstance();
                        // When the start text does not parse as yyyy-MM-dd the exception is only
                        // printed and the calendar keeps the current time as its base.
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = simpleDateFormat.parse(tvStartTime.getText().toString());
                            currCalendar.setTime(date);//设置起时间
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        currCalendar.add(Calendar.YEAR, years);//起始时间加合同年限
                        Date currentTime = currCalendar.getTime();
                        Calendar c = Calendar.getInstance();
                        c.setTime(currentTime);
                        c.add(Calendar.DAY_OF_MONTH, -1);
                        Date beforeTime = c.getTime();
                        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(beforeTime);
                        tvEndTime.setText(endTime);
                    } else {
                        tvEndTime.setText("");
                    }
                }
            }
        });


        if (contentDTO != null) {

            // Copies the stored contract into fields and ids. SaveAndStaging later reads
            // everything back from these fields, so values shown here but locked further down are
            // still sent unchanged.
            tvSignTime.setText(contentDTO.getContractSignTime() == null ? "" : DateUtils.getDateToStringyyMMdd(contentDTO.getContractSignTime()));
            tvBusiness.setText(contentDTO.getBusinessConfigName());
            businessConfigId = contentDTO.getBusinessConfigId();
            etContractNum.setText(contentDTO.getContractNo());
            etContractName.setText(contentDTO.getContractName());
            customerOrgId = contentDTO.getCustomerOrgId();
            contactId = contentDTO.getCustomerContactId();
            customerOrgName = contentDTO.getCustomerOrgName();
            tvChooseCustomer.setText(customerOrgName);
            terminalOrgId = contentDTO.getTerminalOrgId();
            terminalOrgName = contentDTO.getTerminalOrgName();
            tvChooseTerminalcustomer.setText(terminalOrgName);
            // The stored type is numeric and is turned into the string form that contractType and
            // the switch below use.
            contractType = "" + contentDTO.getContractType();
            signerUserId = contentDTO.getSignerUserId();
            signerUserName = contentDTO.getSignerUserName();
            tvChooseSigner.setText(signerUserName);
            etContractRemark.setText(contentDTO.getRemark());

            // Splits the stored team members by deptType into users (1), users2 (2) and users3
            // (3), the lists that SaveAndStaging sends and the team pickers replace; other
            // deptType values are skipped. Those lists are field initialisers, so they exist here
            // although declared further down.
            if (contentDTO.getUsers() != null) {
                for (ContractDetailVo.ContentDTO.UsersDTOX userList : contentDTO.getUsers()) {
                    switch (userList.getDeptType()) {
                        case 1:

                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                            usersDTO.setUserName(userList.getRealName());
                            usersDTO.setUserId(userList.getUserId());
                            usersDTO.setDeptType(userList.getDeptType());
                            users.add(usersDTO);
                            break;
                        case 2:

                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO2 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                            usersDTO2.setUserName(userList.getRealName());
                            usersDTO2.setUserId(userList.getUserId());
                            usersDTO2.setDeptType(userList.getDeptType());

                            users2.add(usersDTO2);

                            break;
                        case 3:

                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO3 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                            usersDTO3.setUserName(userList.getRealName());
                            usersDTO3.setUserId(userList.getUserId());
                            usersDTO3.setDeptType(userList.getDeptType());

                            users3.add(usersDTO3);

                            break;
                    }
                }
                // Each team is shown as its names, each followed by a space, for example "A B ".
                StringBuffer sb = new StringBuffer();
                for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO : users) {
                    sb.append(usersDTO.getUserName() + " ");
                }
                tvSalesTeam.setText(sb);
                StringBuffer sb2 = new StringBuffer();
                for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO2 : users2) {
                    sb2.append(usersDTO2.getUserName() + " ");
                }
                tvCapabilitiesTeam.setText(sb2);
                StringBuffer sb3 = new StringBuffer();
                for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO3 : users3) {
                    sb3.append(usersDTO3.getUserName() + " ");
                }
                tvAfterTeam.setText(sb3);
            }

            if (contractType != null)
                switch (contractType) {
                    case "1":
                        // Orders are rebuilt from the stored contract except in extension mode, so
                        // a renewal starts with an empty order list; orderIds and dataDTOList are
                        // filled in the same loop to stay aligned.
                        orderIds.clear();
                        dataDTOList.clear();
                        //医疗器械合同
                        if (contentDTO.getOrders() != null&&!action.equals("extension")){
                            for (ContractDetailVo.ContentDTO.OrderDTO dtoVoDataDTO : contentDTO.getOrders()) {
                                orderIds.add(dtoVoDataDTO.getOrderId());
                                OrderPageVo.ContentDTO.DataDTO dataDTO = new OrderPageVo.ContentDTO.DataDTO();
                                dataDTO.setOrderNo(dtoVoDataDTO.getOrderNo());
                                dataDTO.setSellType(dtoVoDataDTO.getSellType());
                                dataDTO.setStatus(dtoVoDataDTO.getStatus());
                                dataDTO.setWarehouseName(dtoVoDataDTO.getWarehouseName());
                                dataDTO.setSellQty(dtoVoDataDTO.getSellQty());
                                dataDTO.setSellAmount(dtoVoDataDTO.getSellAmount());
                                dataDTO.setUnOutQty(dtoVoDataDTO.getUnOutQty());
                                dataDTO.setOrderId(dtoVoDataDTO.getOrderId());
                                dataDTOList.add(dataDTO);
                            }
                            contractOrderListAdapter.setNewData(dataDTOList);
                        }

                        // The instrument amount comes from getContractAmount, and only the
                        // instrument panel is left visible after initLayout hides all three.
                        etInstrumentAmount.setText(contentDTO.getContractAmount().toString());
                        tbInstrument.setChecked(true);
                        initLayout();
                        linInstrument.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        //软件合同
                        if (contentDTO.isGenerateReceivable()) {
                            etSoftwareAmount.setEnabled(false);
                            etSoftwareServiceAmount.setEnabled(false);
                            etSoftwareOhterAmount.setEnabled(false);
                            etSoftwareTotalAmount.setEnabled(false);
                            etSoftwareXufeiAmount.setEnabled(false);
                            if (action.equals("edit")) {
                                etContractYear.setEnabled(false);
                                linStartTimeMore.setVisibility(View.GONE);
                            }
                        }
                        etSoftwareAmount.setText(contentDTO.getSoftwareAmount() == null ? "" : contentDTO.getSoftwareAmount().toString());
                        etSoftwareServiceAmount.setText(contentDTO.getServeAmount() == null ? "" : contentDTO.getServeAmount().toString());
                        etSoftwareOhterAmount.setText(contentDTO.getOtherAmount() == null ? "" : contentDTO.getOtherAmount().toString());
                        etSoftwareTotalAmount.setText(contentDTO.getTotalAmount() == null ? "" : contentDTO.getTotalAmount().toString());
                        etSoftwareXufeiAmount.setText(contentDTO.getCustomAmount() == null ? "" : contentDTO.getCustomAmount().toString());

                        // Restores the toggle flags and their highlight from renewType: 0 software
                        // and service, 1 software, 2 service, 3 custom. issoft starts true and the
                        // other two false, so each case sets only what differs from those
                        // defaults.
                        renewType = contentDTO.getRenewType();
                        switch (renewType) {

                            case 0:
                                issoft = true;
                                isservice = true;
                                tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                                tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                                tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                                tbSetviceAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                                tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                break;
                            case 1:
                                issoft = true;
                                tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                                tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                                tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbSetviceAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                break;
                            case 2:
                                isservice = true;
                                issoft = false;
                                tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                                tbSetviceAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                                tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                break;
                            case 3:
                                iscustom = true;
                                issoft = false;
                                tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                                tbSetviceAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                                tbCustomAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                                tbCustomAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                                break;
                        }
                        // Checking the radio button and showing the panel here mirror a manual
                        // type choice; setChecked does not run onClick, so contractType keeps the
                        // stored value set above.
                        rbSoftware.setChecked(true);
                        initLayout();
                        linSoftware.setVisibility(View.VISIBLE);

                        break;
                    case "3":
                        // Same locking for the operation panel once receivables exist, which also
                        // disables the operation radio button; in edit mode the term length and
                        // start-date arrow are locked as well.
                        if (contentDTO.isGenerateReceivable()) {
                            etOperationSoftwareAmount.setEnabled(false);
                            etOperationConsumableAmount.setEnabled(false);
                            etOperationDeviceAmount.setEnabled(false);
                            etOperationOhterAmount.setEnabled(false);
                            etOperationTotalAmount.setEnabled(false);
                            etOperationRate.setEnabled(false);
                            etOperationService.setEnabled(false);
                            rbOperation.setEnabled(false);

                            if (action.equals("edit")) {
                                etContractYear.setEnabled(false);
                                linStartTimeMore.setVisibility(View.GONE);
                            }

                        }
                        // Weight and rate are used as the text they are stored as; the other
                        // values go through toString, and a null value leaves the field empty.
                        etOperationSoftwareAmount.setText(contentDTO.getSoftwareAmount() == null ? "" : contentDTO.getSoftwareAmount().toString());
                        etOperationConsumableAmount.setText(contentDTO.getConsumableAmount() == null ? "" : contentDTO.getConsumableAmount().toString());
                        etOperationDeviceAmount.setText(contentDTO.getEquipmentAmount() == null ? "" : contentDTO.getEquipmentAmount().toString());
                        etOperationOhterAmount.setText(contentDTO.getOtherAmount() == null ? "" : contentDTO.getOtherAmount().toString());
                        etOperationTotalAmount.setText(contentDTO.getTotalAmount() == null ? "" : contentDTO.getTotalAmount().toString());
                        etOperationMass.setText(contentDTO.getConsumableWeight() == null ? "" : contentDTO.getConsumableWeight());
                        etOperationRate.setText(contentDTO.getOperationRate() == null ? "" : contentDTO.getOperationRate());
                        etOperationService.setText(contentDTO.getYearServeAmount() == null ? "" : contentDTO.getYearServeAmount().toString());

                        rbOperation.setChecked(true);
                        initLayout();
                        linOperation.setVisibility(View.VISIBLE);
                        break;
                }

            // Any state other than 1 locks the customer, terminal customer, business configuration
            // and contract type, hides the staging button, and shows the type as plain text in
            // place of the radio buttons.
            if (contentDTO.getState() != 1) {
                //非草稿不能编辑
                findViewById(R.id.lin_staging).setVisibility(View.GONE);
                linChooseCustomer.setEnabled(false);
                linChooseTerminalcustomer.setEnabled(false);
                tvChooseCustomer.setTextColor(getColor(R.color.ebei666));
                tvChooseTerminalcustomer.setTextColor(getColor(R.color.ebei666));
                linCustomerMore.setVisibility(View.GONE);
                linTerminalcustomerMore.setVisibility(View.GONE);
                tbInstrument.setVisibility(View.GONE);
                rbSoftware.setVisibility(View.GONE);
                rbOperation.setVisibility(View.GONE);
                linBusiness.setEnabled(false);
                linBusinessMore.setVisibility(View.GONE);
                switch (contentDTO.getContractType()) {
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

            }
            // Only edit mode restores the contract id, the term dates and the business chance; a
            // renewal leaves the dates and the chance to be chosen again.
            if (action.equals("edit")) {
                contractId = contentDTO.getContractId();
                tvStartTime.setText(DateUtils.getDateToStringyyMMdd(contentDTO.getEffectiveTime()));
                tvEndTime.setText(DateUtils.getDateToStringyyMMdd(contentDTO.getExpireTime()));
                businessId = contentDTO.getBusinessChanceId();
                businessName = contentDTO.getBusinessChanceName();
                tvChooseBusiness.setText(businessName);

                Calendar start = Calendar.getInstance();
                // The effective and expiry values are passed to new Date, so they are millisecond
                // timestamps.
                start.setTime(new Date(contentDTO.getEffectiveTime()));
                int startYear = start.get(Calendar.YEAR);
                Calendar end = Calendar.getInstance();
                end.setTime(new Date(contentDTO.getExpireTime()));
                // The term ends the day before its last anniversary, so the day after the expiry
                // gives the whole years.
                end.add(Calendar.DAY_OF_MONTH, 1);
                int endYear = end.get(Calendar.YEAR);
                // Years come from the calendar years of the start and of the day after the expiry.
                // For example, 2023-03-01 to 2025-02-28 gives 2025 − 2023 = 2, and 2023-01-01 to
                // 2023-12-31 gives 1. Setting this text fires the year watcher attached earlier,
                // which rewrites tvEndTime as start + years − 1 day; the stored expiry is put back
                // afterwards, so a term that is not whole years (set through the status dialog)
                // is kept as it is.
                etContractYear.setText((endYear - startYear) + "");
                tvEndTime.setText(DateUtils.getDateToStringyyMMdd(contentDTO.getExpireTime()));


            } else if (action.equals("extension")) {
            }

        } else {
            // A new contract opened for a known customer receives it in extras; the customer is
            // then locked and also becomes the terminal customer, which stays selectable.
            customerOrgName = getIntent().getStringExtra("customerName");
            customerOrgId = getIntent().getStringExtra("orgId");
            contactId = getIntent().getStringExtra("contactId");
            if (!TextUtils.isEmpty(customerOrgName)) {
                tvChooseCustomer.setText(customerOrgName);
                tvChooseCustomer.setTextColor(getColor(R.color.ebei666));
                linCustomerMore.setVisibility(View.GONE);
                linChooseCustomer.setEnabled(false);
                terminalOrgName = customerOrgName;
                terminalOrgId = customerOrgId;
                tvChooseTerminalcustomer.setText(terminalOrgName);
            }
        }

        // Each part of the operation and software amounts recomputes both totals through getHeji
        // on every edit. The total and renewal fields have no watchers, so setting them inside
        // getHeji does not trigger it again.
        etOperationSoftwareAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getHeji();
            }
        });
        etOperationConsumableAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getHeji();
            }
        });
        etOperationDeviceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getHeji();
            }
        });
        etOperationOhterAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getHeji();
            }
        });

        // Software parts feed the software total and, depending on the toggles, the renewal amount
        // as well.
        etSoftwareAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                getHeji();
            }
        });
        etSoftwareServiceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                getHeji();
            }
        });
        etSoftwareOhterAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                getHeji();

            }
        });

        // Both pickers open on today and share the same allowed date range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range runs from 2021-01-01 to 2099-12-31.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Mirrors the year watcher: a new start date recomputes the end date from the
                // typed years, or clears the end date when no years are entered.
                tvStartTime.setText(DateUtils.getTimes(date));
                //从何时生效与合同年限改变时间

                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    if (!TextUtils.isEmpty(etContractYear.getText().toString())) {
                        int years = Integer.valueOf(etContractYear.getText().toString());
                        Calendar currCalendar = Calendar.getInstance();
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date dateT = simpleDateFormat.parse(tvStartTime.getText().toString());
                            currCalendar.setTime(dateT);//设置起时间
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        currCalendar.add(Calendar.YEAR, years);//起始时间加合同年限
                        Date currentTime = currCalendar.getTime();
                        Calendar c = Calendar.getInstance();
                        c.setTime(currentTime);
                        c.add(Calendar.DAY_OF_MONTH, -1);
                        Date beforeTime = c.getTime();
                        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(beforeTime);
                        tvEndTime.setText(endTime);
                    } else {
                        tvEndTime.setText("");
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the sign date changes; the term and the end date are not touched.
                tvSignTime.setText(DateUtils.getTimes(date));


            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Asks the server for a fresh contract number and writes it into the number field on a 200
     * reply. With a stored contract present it also records that contract's number and id, which
     * SaveAndStaging sends as the old contract. Other codes, a missing body and failures leave the
     * field as it is.
     */
    void getContractNo() {
        RetrofitManager.getDefault().requestGetContractNo().enqueue(new Callback<ContractNumVo>() {
            @Override
            public void onResponse(Call<ContractNumVo> call, Response<ContractNumVo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        etContractNum.setText(response.body().getContent().getContractNo());
                        if (contentDTO != null) {
                            //记录原合同
                            oldContractNo = contentDTO.getContractNo();
                            oldContractId = contentDTO.getContractId();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractNumVo> call, Throwable t) {

            }
        });
    }
    /**
     * Operation weight, rate and yearly service fields; ButterKnife binds them wherever they are
     * declared, and all three are required when saving an operation contract.
     */
    @BindView(R.id.et_operation_mass)
    EditText etOperationMass;
    @BindView(R.id.et_operation_rate)
    EditText etOperationRate;
    @BindView(R.id.et_operation_service)
    EditText etOperationService;

    /**
     * Recomputes the software total as software + service + other and the operation total as
     * software + consumable + device + other, whatever panel is shown. Empty or unparsable parts
     * count as 0. Each double goes through String.valueOf into BigDecimal, so 0.1 + 0.2 shows 0.3
     * and not a binary rounding error.
     */
    private void getHeji() {
        String str1 = etSoftwareAmount.getText().toString();
        String str2 = etSoftwareServiceAmount.getText().toString();
        String str3 = etSoftwareOhterAmount.getText().toString();

        Double double1 = TextUtils.isEmpty(str1) ? 0 : parseAmount(str1);
        Double double2 = TextUtils.isEmpty(str2) ? 0 : parseAmount(str2);
        Double double3 = TextUtils.isEmpty(str3) ? 0 : parseAmount(str3);
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(double1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(double2));
        BigDecimal bigDecimal3 = new BigDecimal(String.valueOf(double3));
        BigDecimal result = bigDecimal1.add(bigDecimal2).add(bigDecimal3);
        // With all three parts empty the total shows 0.0, since each zero becomes
        // BigDecimal("0.0") and their sum keeps one decimal place.
        etSoftwareTotalAmount.setText(result.toString());

        // While the software renewal option is on, the renewal amount follows the software amount
        // (or the total when the service option is on too) on every edit.
        if (issoft && isservice) {
            etSoftwareXufeiAmount.setText(result.toString());
        } else if (issoft) {
            // Service alone or custom leaves the renewal amount untouched here; in those states
            // only the toggles or the user set it.
            etSoftwareXufeiAmount.setText(str1);
        }

        String str11 = etOperationSoftwareAmount.getText().toString();
        String str12 = etOperationConsumableAmount.getText().toString();
        String str13 = etOperationDeviceAmount.getText().toString();
        String str14 = etOperationOhterAmount.getText().toString();

        Double double11 = TextUtils.isEmpty(str11) ? 0 : parseAmount(str11);
        Double double12 = TextUtils.isEmpty(str12) ? 0 : parseAmount(str12);
        Double double13 = TextUtils.isEmpty(str13) ? 0 : parseAmount(str13);
        Double double14 = TextUtils.isEmpty(str14) ? 0 : parseAmount(str14);
        BigDecimal bigDecimal11 = new BigDecimal(String.valueOf(double11));
        BigDecimal bigDecimal12 = new BigDecimal(String.valueOf(double12));
        BigDecimal bigDecimal13 = new BigDecimal(String.valueOf(double13));
        BigDecimal bigDecimal14 = new BigDecimal(String.valueOf(double14));
        BigDecimal result2 = bigDecimal11.add(bigDecimal12).add(bigDecimal13).add(bigDecimal14);
        etOperationTotalAmount.setText(result2.toString());

    }

    /**
     * Returns 0 for text that is not a number, such as a lone "." or "1.2.3", which a decimal
     * keypad can produce, so getHeji never throws on partial input.
     */
    private double parseAmount(String str) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Handles every bound click. Pickers start with request codes 1 customer, 2 terminal customer,
     * 3 business chance, 4 signer, 5 orders, 6 sales team, 7 and 8 the two ListUserActivity teams,
     * and onActivityResult matches each code with the result code it expects.
     */
    @OnClick({R.id.iv_back, R.id.tb_instrument, R.id.rb_software, R.id.rb_operation, R.id.lin_relevance_order,
            R.id.lin_choose_customer, R.id.lin_choose_terminalcustomer, R.id.lin_choose_signer, R.id.lin_choose_business, R.id.lin_staging,
            R.id.lin_commit, R.id.lin_start_time, R.id.tv_end_time, R.id.tv_sign_time, R.id.tb_software_amount, R.id.tb_setvice_amount, R.id.tb_custom_amount,
            R.id.lin_after_team, R.id.lin_sales_team, R.id.lin_capabilities_team, R.id.lin_business, R.id.lin_sign_type

    })
    @Override
    public void onClick(View view) {
        // A new bundle is made per click and is filled only by the cases that start a picker with
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.lin_choose_customer:
                // The customer result comes back as request 1 with result code 2; the terminal
                // customer uses request 2 with the same result code.
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, 1);

                break;
            case R.id.lin_choose_terminalcustomer:
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, 2);

                break;
            case R.id.lin_business:
                showPickerOnlyOneView(1);
                break;
            case R.id.lin_sign_type:
                showPickerOnlyOneView(2);
                break;
            // The business chance list needs the customer's contactId, so without it a toast asks
            // for a customer first and nothing opens.
            case R.id.lin_choose_business:
                bundle.putString("from", "contract");
                if (TextUtils.isEmpty(contactId)){
                    PromptUtils.showToast("先选客户",1000);
                    return;
                }
                bundle.putString("contactId", contactId);
                bundle.putString("from", "contract");
                ActivityUtils.showActivityForResult(this, RelevanceBusinessListActivity.class, bundle, 3);
                break;
            case R.id.lin_choose_signer:
                bundle.putString("from", "consignee");
                ActivityUtils.showActivityForResult(this, ConsigneeActivity.class, bundle, 4);
                break;
            // Hides the keyboard before the picker appears; in edit mode the start date stays
            // locked once the stored contract has receivables.
            case R.id.lin_start_time:
                InputUtil.hideInput(this);

                if (action.equals("edit")) {
                    if (contentDTO != null && contentDTO.isGenerateReceivable()) {
                        PromptUtils.showToast("生成应收合同 不可修改时间", 1000);
                    } else {
                        pvTime.show(tvStartTime);
                    }
                } else {
                    pvTime.show(tvStartTime);
                }
                break;
            case R.id.tv_sign_time:
                pvTime2.show(tvSignTime);
                break;
            // Switching the type shows only that panel. Amounts typed in the hidden panels are
            // kept, but SaveAndStaging reads only the fields of the current type.
            case R.id.rb_software:
                initLayout();
                contractType = "2";
                linSoftware.setVisibility(View.VISIBLE);

                break;
            case R.id.rb_operation:
                initLayout();
                contractType = "3";
                linOperation.setVisibility(View.VISIBLE);

                break;

            //选择相关订单 客户id
            case R.id.lin_relevance_order:

                // Orders are chosen per customer, so a customer id is required; the current
                // orderIds go along to the order screen.
                if (TextUtils.isEmpty(customerOrgId)){
                    PromptUtils.showToast("先选客户",1000);
                    return;
                }

                bundle.putString("customerOrgId", customerOrgId);
                bundle.putSerializable("orderIds", (Serializable) orderIds);
                ActivityUtils.showActivityForResult(this, ChooseOrderActivity.class, bundle, 5);


                break;

            case R.id.lin_sales_team:
                bundle.putString("from", "sales");
                ActivityUtils.showActivityForResult(this, ConsigneeActivity.class, bundle, 6);

                break;
            case R.id.lin_capabilities_team:
                // Requests 7 and 8 start the same screen with an empty bundle; onActivityResult
                // expects result code 7 for both.
                ActivityUtils.showActivityForResult(this, ListUserActivity.class, bundle, 7);
                break;
            case R.id.lin_after_team:
                ActivityUtils.showActivityForResult(this, ListUserActivity.class, bundle, 8);

                break;

            case R.id.lin_commit:
                // 0 submits the contract; 1 saves it as a draft with state 1.
                SaveAndStaging(0);

                break;
            case R.id.lin_staging:
                SaveAndStaging(1);
                break;
            //软件
            case R.id.tb_software_amount:

                // Software toggle; with receivables present it only shows a toast. Turning it off
                // gives renewType 2 with the service amount when service is on, otherwise null
                // with an empty renewal field. Turning it on gives 0 with the total when service
                // is on, otherwise 1 with the software amount, and clears custom.
                if (contentDTO != null && contentDTO.isGenerateReceivable()) {
                    PromptUtils.showToast("生成应收合同 不可修改时间", 1000);
                } else {
                    if (issoft) {
                        issoft = false;
                        tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                        if (isservice) {
                            renewType = 2;
                            etSoftwareXufeiAmount.setText(etSoftwareServiceAmount.getText().toString());
                        } else {
                            renewType = null;
                            etSoftwareXufeiAmount.setText("");
                        }
                    } else {
                        if (isservice) {
                            renewType = 0;
                            etSoftwareXufeiAmount.setText(etSoftwareTotalAmount.getText().toString());
                        } else {
                            renewType = 1;
                            etSoftwareXufeiAmount.setText(etSoftwareAmount.getText().toString());
                        }
                        issoft = true;
                        iscustom = false;
                        tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                        tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                        tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                    }
                }


                break;
            //软件 服务
            case R.id.tb_setvice_amount:

                // Service toggle, the mirror of the software one: off gives 1 with the software
                // amount or null with an empty field; on gives 0 with the total or 2 with the
                // service amount, and clears custom. From the default software-only state, one tap
                // gives renewType 0 and copies the total.
                if (contentDTO != null && contentDTO.isGenerateReceivable()) {
                    PromptUtils.showToast("生成应收合同 不可修改时间", 1000);
                } else {
                    if (isservice) {
                        isservice = false;
                        tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbSetviceAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));

                        if (issoft) {
                            renewType = 1;
                            etSoftwareXufeiAmount.setText(etSoftwareAmount.getText().toString());
                        } else {
                            renewType = null;
                            etSoftwareXufeiAmount.setText("");
                        }
                    } else {
                        isservice = true;
                        iscustom = false;
                        if (issoft) {
                            renewType = 0;
                            etSoftwareXufeiAmount.setText(etSoftwareTotalAmount.getText().toString());
                        } else {
                            renewType = 2;
                            etSoftwareXufeiAmount.setText(etSoftwareServiceAmount.getText().toString());
                        }

                        tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                        tbSetviceAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                        tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                    }
                }


                break;
            //自定义
            case R.id.tb_custom_amount:
                // Custom turns the other two off and empties the renewal field for manual entry,
                // with renewType 3; turning custom off sets renewType null and leaves the renewal
                // text as typed.
                if (contentDTO != null && contentDTO.isGenerateReceivable()) {
                    PromptUtils.showToast("生成应收合同 不可修改时间", 1000);
                } else {
                    if (iscustom) {
                        renewType = null;
                        iscustom = false;
                        tbCustomAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbCustomAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                    } else {
                        renewType = 3;
                        etSoftwareXufeiAmount.setText("");
                        iscustom = true;
                        issoft = false;
                        isservice = false;
                        tbCustomAmount.setTextColor(this.getResources().getColor(R.color.button_end));
                        tbCustomAmount.setBackground(this.getResources().getDrawable(R.mipmap.ebei_contract_check_bg));
                        tbSoftwareAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbSoftwareAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));
                        tbSetviceAmount.setTextColor(this.getResources().getColor(R.color.ebei333));
                        tbSetviceAmount.setBackground(this.getResources().getDrawable(R.drawable.white_shape_dd_commit_r4));

                    }
                }

                break;
            case R.id.tb_instrument:
                initLayout();
                contractType = "1";
                linInstrument.setVisibility(View.VISIBLE);

                break;

        }
    }

    /**
     * Loads the business configurations for the business picker. Only a new contract (no
     * contentDTO) takes the first one; an edited or renewed one keeps its own.
     */
    private void requestBusinessConfigList() {
        // The request body is an empty RequestBusinessListBean serialised to JSON, so the server's
        // full configuration list is asked for.
        RequestBusinessListBean requestBusinessListBean = new RequestBusinessListBean();

        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(requestBusinessListBean)).enqueue(new Callback<BusinessListVo>() {
            @Override
            public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                // Rebuilds businessList from the reply in the same order as contentDTOList; other
                // codes and failures leave both null, and the business picker then does not open.
                if (response.body() != null && response.body().getCode() == 200) {
                    businessList = new ArrayList<>();
                    contentDTOList = response.body().getContent();
                    for (BusinessListVo.ContentDTO contentDTO1 : contentDTOList) {
                        businessList.add(contentDTO1.getBusinessName());
                    }
                    if (!businessList.isEmpty() && contentDTO == null) {
                        tvBusiness.setText(businessList.get(0));
                        //businessType 1医疗器械合同 2软件合同 3运营服务
                        businessConfigId = contentDTOList.get(0).getBusinessConfigId();

                        // The configuration's business type picks the panel and contractType with
                        // the same mapping the business picker uses.
                        switch (contentDTOList.get(0).getBusinessType()) {
                            case 1:
                                initLayout();
                                contractType = "1";
                                linInstrument.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                initLayout();
                                contractType = "2";
                                linSoftware.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                initLayout();
                                contractType = "3";
                                linOperation.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BusinessListVo> call, Throwable t) {

            }
        });
    }

    /**
     * Items of the one-column picker; cleared and refilled on each open and read by index in the
     * selection callback.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();

    /**
     * Opens a one-column picker. Type 1 lists the business configurations and applies the chosen
     * one's id and panel; any other type offers the two sign types and maps index 0 to signType 1
     * and index 1 to signType 2. Both share one title.
     */
    private void showPickerOnlyOneView(int type) {
        optionsOnlyItems.clear();
        if (type == 1) {
            // businessList is filled by the business config response.
            if (businessList == null) {
                return;
            }
            optionsOnlyItems.addAll(businessList);
        } else {
            optionsOnlyItems.add("新签");
            optionsOnlyItems.add("续签");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    tvBusiness.setText(optionsOnlyItems.get(options1));
                    // options1 indexes contentDTOList directly, which matches the name shown
                    // because businessList was built from it in the same order.
                    businessConfigId = contentDTOList.get(options1).getBusinessConfigId();

                    switch (contentDTOList.get(options1).getBusinessType()) {
                        case 1:
                            initLayout();
                            contractType = "1";
                            linInstrument.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            initLayout();
                            contractType = "2";
                            linSoftware.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            initLayout();
                            contractType = "3";
                            linOperation.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    tvSignType.setText(optionsOnlyItems.get(options1));
                    switch (options1) {
                        case 0:
                            signType = 1;
                            break;
                        case 1:
                            signType = 2;
                            break;
                    }
                }

            }
        })
                .setTitleText("业务选择")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.button_end)) //设置选中项文字颜色
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .build();


        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();

    }


    /**
     * Hides all three amount panels; each caller then shows the one for the chosen type, so only
     * one is ever visible.
     */
    void initLayout() {
        linInstrument.setVisibility(View.GONE);
        linSoftware.setVisibility(View.GONE);
        linOperation.setVisibility(View.GONE);
    }

    /**
     * 回调方法，从第二个页面回来的时候会执行这个方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker result is matched on both request code and result code; any other pair,
        // including a cancelled picker with result code 0, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //客户
        if (resultCode == 2 && requestCode == 1) {
            // A new customer also becomes the terminal customer, replacing any terminal customer
            // chosen earlier.
            customerOrgName = data.getStringExtra("customerName");
            customerOrgId = data.getStringExtra("orgId");
            contactId = data.getStringExtra("contactId");
            tvChooseCustomer.setText(customerOrgName);
            terminalOrgName = customerOrgName;
            terminalOrgId = customerOrgId;
            tvChooseTerminalcustomer.setText(terminalOrgName);
        }
        //终端客户
        if (resultCode == 2 && requestCode == 2) {
            terminalOrgName = data.getStringExtra("customerName");
            terminalOrgId = data.getStringExtra("orgId");
            tvChooseTerminalcustomer.setText(terminalOrgName);
        }
        //业务机会
        if (requestCode == 3 && resultCode == 3) {
            businessId = data.getStringExtra("businessId");
            businessName = data.getStringExtra("businessName");
            tvChooseBusiness.setText(businessName);

            // Picking a business chance loads its groups and replaces all three teams by the
            // group's deptType; the lists are cleared as soon as a body arrives, even when its
            // code is not 200.
            GroupListBo groupListBo = new GroupListBo();
            groupListBo.setBusinessId(businessId);
            groupListBo.setBusinessType(2);
            RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<GroupListVo>() {
                @Override
                public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                    if (response.body() != null) {
                        users.clear();
                        users2.clear();
                        users3.clear();
                        if (response.body().getCode() == 200) {
                            for (GroupListVo.ContentDTO contentDTO : response.body().getContent()) {
                                for (GroupListVo.ContentDTO.UsersDTO usersDTO : contentDTO.getUsers()) {
                                    switch (contentDTO.getDeptType()) {
                                        case 1:

                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO1 = new ContractSaveOrUpdateBo.
                                                    UsersDTOX.UsersDTO();
                                            usersDTO1.setUserId(usersDTO.getUserId());
                                            usersDTO1.setUserName(usersDTO.getRealName());
                                            usersDTO1.setDeptType(usersDTO.getDeptType());

                                            users.add(usersDTO1);
                                            break;
                                        case 2:

                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO2 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            usersDTO2.setUserId(usersDTO.getUserId());
                                            usersDTO2.setUserName(usersDTO.getRealName());
                                            usersDTO2.setDeptType(usersDTO.getDeptType());

                                            users2.add(usersDTO2);

                                            break;
                                        case 3:

                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO3 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            usersDTO3.setUserId(usersDTO.getUserId());
                                            usersDTO3.setUserName(usersDTO.getRealName());
                                            usersDTO3.setDeptType(usersDTO.getDeptType());

                                            users3.add(usersDTO3);

                                            break;
                                    }
                                }
                            }
                            StringBuffer sb = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO : users) {
                                sb.append(usersDTO.getUserName() + " ");
                            }
                            tvSalesTeam.setText(sb);
                            StringBuffer sb2 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO2 : users2) {
                                sb2.append(usersDTO2.getUserName() + " ");
                            }
                            tvCapabilitiesTeam.setText(sb2);
                            StringBuffer sb3 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO3 : users3) {
                                sb3.append(usersDTO3.getUserName() + " ");
                            }
                            tvAfterTeam.setText(sb3);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GroupListVo> call, Throwable t) {
                }
            });

        }
        //合同签署人
        if (requestCode == 4 && resultCode == 4) {
            signerUserId = data.getStringExtra("signerUserId");
            signerUserName = data.getStringExtra("signerUserName");
            tvChooseSigner.setText(signerUserName);
        }
        //选择订单
        if (requestCode == 5 && resultCode == 1) {
            orderIds.clear();
            // The extra is cast to the row list type; an empty list adds nothing but still
            // refreshes the adapter.
            List<OrderPageVo.ContentDTO.DataDTO> dataDTOS = (List<OrderPageVo.ContentDTO.DataDTO>) data.getSerializableExtra("dataDTOList");
            if (!dataDTOS.isEmpty()) {
                dataDTOList.addAll(dataDTOS);
            }
            contractOrderListAdapter.setNewData(dataDTOList);
            for (OrderPageVo.ContentDTO.DataDTO dataDTO : dataDTOList) {
                orderIds.add(dataDTO.getOrderId());
            }
            if (dataDTOList.size() > 0) {
                viewContract.setVisibility(View.VISIBLE);
            }
        }


        //销售团队
        if (requestCode == 6 && resultCode == 6) {
            // Team pickers return whole lists that replace the current ones, and the label is
            // rebuilt from them.
            users = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer stringBuffer = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO : users) {
                stringBuffer.append(usersDTO.getUserName() + " ");
            }
            tvSalesTeam.setText(stringBuffer);
        }
        //能力优化团队
        if (requestCode == 7 && resultCode == 7) {
            users2 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer stringBuffer = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO : users2) {
                stringBuffer.append(usersDTO.getUserName() + " ");
            }
            tvCapabilitiesTeam.setText(stringBuffer);
        }
        //客户服务团队
        if (requestCode == 8 && resultCode == 7) {
            users3 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer stringBuffer = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO : users3) {
                stringBuffer.append(usersDTO.getUserName() + " ");
            }
            tvAfterTeam.setText(stringBuffer);
        }
    }


    /**
     * Team members for deptType 1, 2 and 3, filled from the stored contract, a business chance's
     * groups or the team pickers; SaveAndStaging sends each list as one group.
     */
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users2 = new ArrayList<>();
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users3 = new ArrayList<>();

    /**
     * Checks and posts the form. The common fields must all be non-empty, then the current
     * contractType adds its own checks and amounts; a failed check shows a toast and sends
     * nothing. State 1 marks a draft; for 0 no state is set.
     */
    void SaveAndStaging(int state) {

        String contractNo = etContractNum.getText().toString();
        String contractName = etContractName.getText().toString();
        String remark = etContractRemark.getText().toString();
        String effectiveTime = tvStartTime.getText().toString();
        String expireTime = tvEndTime.getText().toString();
        String contractSignTime = tvSignTime.getText().toString();
        String instrumentAmount = etInstrumentAmount.getText().toString();

        if (TextUtils.isEmpty(contractNo) || TextUtils.isEmpty(contractName) || TextUtils.isEmpty(customerOrgId) ||
                TextUtils.isEmpty(terminalOrgId) || TextUtils.isEmpty(businessConfigId) || TextUtils.isEmpty(signerUserId) || TextUtils.isEmpty(effectiveTime) || TextUtils.isEmpty(expireTime)) {
            PromptUtils.showToast("填写必填项", 1000);
            return;
        }

        // Each save sends all three groups with deptType 1, 2 and 3, even when a list is empty.
        List<ContractSaveOrUpdateBo.UsersDTOX> usersDTOXList = new ArrayList<>();
        ContractSaveOrUpdateBo.UsersDTOX usersDTOX = new ContractSaveOrUpdateBo.UsersDTOX();

        ContractSaveOrUpdateBo.UsersDTOX usersDTOX2 = new ContractSaveOrUpdateBo.UsersDTOX();

        ContractSaveOrUpdateBo.UsersDTOX usersDTOX3 = new ContractSaveOrUpdateBo.UsersDTOX();

        usersDTOX.setDeptType(1);
        usersDTOX.setUsers(users);
        usersDTOXList.add(usersDTOX);

        usersDTOX2.setDeptType(2);
        usersDTOX2.setUsers(users2);
        usersDTOXList.add(usersDTOX2);

        usersDTOX3.setDeptType(3);
        usersDTOX3.setUsers(users3);
        usersDTOXList.add(usersDTOX3);

        ContractSaveOrUpdateBo contractSaveOrUpdateBo = new ContractSaveOrUpdateBo();
        //合同id
        if (!TextUtils.isEmpty(contractId) && action.equals("edit")) {
            contractSaveOrUpdateBo.setContractId(contractId);
        }
        contractSaveOrUpdateBo.setContractNo(contractNo);
        contractSaveOrUpdateBo.setOldContractNo(oldContractNo);
        contractSaveOrUpdateBo.setOldContractId(oldContractId);
        contractSaveOrUpdateBo.setContractName(contractName);
        contractSaveOrUpdateBo.setCustomerOrgId(customerOrgId);
        contractSaveOrUpdateBo.setCustomerOrgName(customerOrgName);
        contractSaveOrUpdateBo.setTerminalOrgId(terminalOrgId);
        contractSaveOrUpdateBo.setTerminalOrgName(terminalOrgName);
        contractSaveOrUpdateBo.setSignType(signType);
        contractSaveOrUpdateBo.setBusinessConfigId(businessConfigId);
        contractSaveOrUpdateBo.setBusinessConfigName(tvBusiness.getText().toString());
        contractSaveOrUpdateBo.setContractType(contractType);
        contractSaveOrUpdateBo.setSignerUserId(signerUserId);
        contractSaveOrUpdateBo.setSignerUserName(signerUserName);
        contractSaveOrUpdateBo.setEffectiveTime(effectiveTime);
        contractSaveOrUpdateBo.setExpireTime(expireTime);
        contractSaveOrUpdateBo.setRemark(remark);
        contractSaveOrUpdateBo.setContractSignTime(contractSignTime);
        if (state == 1) {
            //草稿状态
            contractSaveOrUpdateBo.setState(1);
        }
        contractSaveOrUpdateBo.setBusinessChanceName(businessName);
        contractSaveOrUpdateBo.setBusinessChanceId(businessId);
        contractSaveOrUpdateBo.setUsers(usersDTOXList);

        // Instrument contracts need an amount; orderIds is rebuilt from the rows so the ids sent
        // match the orders shown.
        if (contractType.equals("1")) {
            if (TextUtils.isEmpty(instrumentAmount)) {
                PromptUtils.showToast("合同金额不可为空", 1000);
                return;
            }
            orderIds.clear();
            for (OrderPageVo.ContentDTO.DataDTO dataDTO : dataDTOList) {
                orderIds.add(dataDTO.getOrderId());
            }

            contractSaveOrUpdateBo.setOrderIds(orderIds);
            contractSaveOrUpdateBo.setContractAmount(instrumentAmount);

        } else if (contractType.equals("2")) {
            String softwareAmount = etSoftwareAmount.getText().toString();
            String serveAmount = etSoftwareServiceAmount.getText().toString();
            String otherAmount = etSoftwareOhterAmount.getText().toString();
            String totalAmount = etSoftwareTotalAmount.getText().toString();
            String customAmount = etSoftwareXufeiAmount.getText().toString();
            // Software contracts need the software and service amounts; other, total and renewal
            // amounts may be empty and are sent as typed, with renewType possibly null.
            if (TextUtils.isEmpty(softwareAmount) || TextUtils.isEmpty(serveAmount)) {
                PromptUtils.showToast("软件金额&服务金额不可为空", 1000);
                return;
            }
            contractSaveOrUpdateBo.setSoftwareAmount(softwareAmount);
            contractSaveOrUpdateBo.setServeAmount(serveAmount);
            contractSaveOrUpdateBo.setOtherAmount(otherAmount);
            contractSaveOrUpdateBo.setTotalAmount(totalAmount);
            contractSaveOrUpdateBo.setCustomAmount(customAmount);
            contractSaveOrUpdateBo.setRenewType(renewType);

        } else if (contractType.equals("3")) {


            //总金额
            String totalAmount = etOperationTotalAmount.getText().toString();
            //软件服务费
            String softwareAmount = etOperationSoftwareAmount.getText().toString();
            //耗材金额
            String consumableAmount = etOperationConsumableAmount.getText().toString();
            //设备金额
            String equipmentAmount = etOperationDeviceAmount.getText().toString();
            //其他金额
            String otherAmount = etOperationOhterAmount.getText().toString();

            //consumableWeight
            String consumableWeight =etOperationMass.getText().toString();
            //operationRate
            String operationRate = etOperationRate.getText().toString();
            //	yearServeAmount
            String yearServeAmount = etOperationService.getText().toString();


            // Operation contracts need the software amount plus weight, rate and yearly service;
            // the consumable, device, other and total amounts may be empty.
            if (TextUtils.isEmpty(softwareAmount)) {
                PromptUtils.showToast("软件金额不可为空", 1000);
                return;
            }else if (TextUtils.isEmpty(consumableWeight) || TextUtils.isEmpty(operationRate) || TextUtils.isEmpty(yearServeAmount)) {
                PromptUtils.showToast("续费类型不可为空", 1000);
                return;
            }

            contractSaveOrUpdateBo.setSoftwareAmount(softwareAmount);
            contractSaveOrUpdateBo.setConsumableAmount(consumableAmount);
            contractSaveOrUpdateBo.setEquipmentAmount(equipmentAmount);

            contractSaveOrUpdateBo.setOtherAmount(otherAmount);
            contractSaveOrUpdateBo.setTotalAmount(totalAmount);

            contractSaveOrUpdateBo.setConsumableWeight(consumableWeight);
            contractSaveOrUpdateBo.setOperationRate(operationRate);
            contractSaveOrUpdateBo.setYearServeAmount(yearServeAmount);

        }


        // On a 200 reply the message is shown and the screen closes; other codes show the message
        // and keep the form. A reply without a body shows nothing, and a failure shows the
        // exception message.
        RetrofitManager.getDefault().requestSaveOrUpdateContract(BeanToJsonUtil.toJson(contractSaveOrUpdateBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                PromptUtils.showToast(t.getMessage(), 1000);
            }
        });
    }

}
