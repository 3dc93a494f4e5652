/*
 * Collects the details of one business opportunity and sends them to the server as a new record,
 * or as an update when an existing record arrives in the intent. onCreate reads the customer,
 * office and edit data from the intent, builds the form in initView, and starts an asynchronous
 * load of the business configurations for the business picker. Clicks open pickers for customer,
 * department, product, teams and month, and their replies come back through onActivityResult into
 * shared fields. The text watchers and preset buttons keep winRate in step with the win-rate
 * field. SaveOrUpdateBusiness reads all of this state, checks the required values and enqueues the
 * save or update request.
 */
package com.calretro.cloud.activity.customer.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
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
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.contract.ConsigneeActivity;
import com.calretro.cloud.activity.contract.ListUserActivity;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.ChooseProductActivity;
import com.calretro.cloud.activity.customer.department.ChooseDepartmentsActivity;
import com.calretro.cloud.adapter.customer.DistributorAdapter;
import com.calretro.cloud.adapter.customer.OpponentListAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.NewBusinessBean;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.model.customer.RequestNewCustomerBean;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.MyInputFilter;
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

/**
 * 新增商机
 */
public class NewBusinessActivity extends BaseActivity{


    /**
     * Hidden when a customer name arrives with the intent, at the same time as the customer row is
     * disabled, so a preset customer can't be swapped.
     */
    @BindView(R.id.iv_org)
    ImageView ivOrg;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;

    @BindView(R.id.lin_choose_costomer)
    LinearLayout linChooseCostomer;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.et_amount)
    EditText etAmount;

    @BindView(R.id.ev_product_name)
    EditText evProductName;

    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;

    /**
     * Released in onDestroy. After that the bound view fields are null, which the group-list
     * callback checks before it touches any view.
     */
    Unbinder unbinder;

    @BindView(R.id.switch_customer)
    Switch switchCustomer;

    @BindView(R.id.tv_sales_team)
    TextView tvSalesTeam;

    @BindView(R.id.tv_capabilities_team)
    TextView tvCapabilitiesTeam;

    @BindView(R.id.tv_after_team)
    TextView tvAfterTeam;


    @BindView(R.id.lin_optional)
    LinearLayout linOptional;
    @BindView(R.id.lin_privy)
    LinearLayout linPrivy;

    /**
     * Follows the switch state. onActivityResult reads it to decide whether the department row may
     * appear for a type-4 customer.
     */
    boolean optional = true;  // 是否公开
    @BindView(R.id.rv_distributor)
    RecyclerView rvDistributor;  //经销商
    @BindView(R.id.rv_opponent)
    RecyclerView rvOpponent;   //对手列表

    /**
     * Backing rows for the two editable lists. The adapters edit these row objects directly, and
     * each list starts with at least one blank row so there is always a row to type into.
     */
    List<NewBusinessBean.CustomerBusinessDealerBOListDTO> mlistDis = new ArrayList<>();
    List<NewBusinessBean.CustomerBusinessCompetitorBOListDTO> mlistOppone = new ArrayList<>();

    /**
     * Scratch lists filled at save time with the non-blank rows only. Each is cleared before it is
     * filled, so repeated saves don't pile up entries.
     */
    List<NewBusinessBean.CustomerBusinessDealerBOListDTO> mlistDisAll = new ArrayList<>();
    List<NewBusinessBean.CustomerBusinessCompetitorBOListDTO> mlistOpponeAll = new ArrayList<>();


    DistributorAdapter distributorAdapter;
    OpponentListAdapter opponentListAdapter;

    /**
     * Form state gathered from intent extras, pickers and text fields. winRate starts empty, so
     * the required-field check fails until a rate is typed or a preset is tapped. businessId is
     * set only in edit mode.
     */
    String customerName, businessName, businessAmount, expectedTransactionTime, sectionOfficeName, businessConfigId, sectionOfficeId, personId, winRate = "" ,businessId;  //赢单率

    @BindView(R.id.et_winRate)
    EditText etWinRate;
    String businessConfigName;

    @BindView(R.id.tb_winRate1)
    RadioButton tbWinRate1;
    @BindView(R.id.tb_winRate2)
    RadioButton tbWinRate2;
    @BindView(R.id.tb_winRate3)
    RadioButton tbWinRate3;
    @BindView(R.id.tb_winRate4)
    RadioButton tbWinRate4;
    @BindView(R.id.tb_winRate5)
    RadioButton tbWinRate5;

    @BindView(R.id.et_consumables_amount)
    EditText etConsumablesAmount;
    @BindView(R.id.et_service_rate)
    EditText etServiceRate;

    List<DictionariesBean.ContentDTO> optionsStage = new ArrayList<>();

    @BindView(R.id.lin_department)
    LinearLayout linDepartment;

    @BindView(R.id.view_depart)
    View viewDepart;

    String  serviceRate;

    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.lin_business_type)
    LinearLayout linBusinessType;  // 是否是服务保养
    /**
     * Team lists for department types 1, 2 and 3. They are filled either from the stored groups in
     * edit mode or by replacing the whole list with a picker result, and they are sent unchanged
     * on save.
     */
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();    //销售团队
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users2 = new ArrayList<>();
    List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users3 = new ArrayList<>();

    /**
     * Parallel lists from the business configuration request. businessList holds the display names
     * in the same order as contentDTOList, so one picker index selects from both. Both stay null
     * until a code 200 reply arrives.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    List<String> businessList;
    /**
     * Type 3 shows the consumables and service rate section and makes both of those fields
     * required on save.
     */
    int businessType;

    /**
     * Non-null only when editing. It switches the title, preloads the form, loads the stored
     * teams, and makes the save send an update instead of a new record.
     */
    ResultBusinessDetailsBean.ContentDTO businessDetailsBean;  //编辑商机数据

    String contactId;   //联系人id
    String consumableAmount; //耗材金额


    String orgId;

    /**
     * Customer organisation type from the intent or from the customer picker. 4 is the only value
     * for which a department can be chosen.
     */
    int OrgType;

    /**
     * Every intent extra is read before initView, because initView chooses between new and edit
     * mode and fills the customer and department rows from these fields. The business list request
     * runs last and completes in the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_business);
        unbinder = ButterKnife.bind(this);
        contactId = getIntent().getStringExtra("contactId");
        customerName = getIntent().getStringExtra("customerName");
        orgId = getIntent().getStringExtra("orgId");
        OrgType = getIntent().getIntExtra("OrgType",0);
        sectionOfficeName = getIntent().getStringExtra("officeName");
        sectionOfficeId = getIntent().getStringExtra("officeId");
        personId = getIntent().getStringExtra("personId");
        businessDetailsBean = (ResultBusinessDetailsBean.ContentDTO) getIntent().getSerializableExtra("businessBean");
        setTitle("新增商机");
        initView();
        addBusinessList();
    }
    /**
     * Loads the business configurations with an empty request bean. Only a code 200 body fills the
     * two lists. Any other reply, or a failure, leaves them null, and showPickerOnlyOneView then
     * shows a prompt instead of opening the picker.
     */
    private void addBusinessList() {
        RequestBusinessListBean businessListBean = new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(businessListBean)).enqueue(new Callback<BusinessListVo>() {
            @Override
            public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // A fresh list is built on each reply, in the same order as
                        // contentDTOList, so the indexes of the two lists stay aligned.
                        businessList = new ArrayList<>();
                        contentDTOList = response.body().getContent();
                        for (BusinessListVo.ContentDTO bean : contentDTOList) {
                            businessList.add(bean.getBusinessName());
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
     * Sets up the input rules, preloads the edit data, then wires the switch, the win-rate field,
     * the two row lists and the month picker. The edit block must run before the adapters are
     * built, because it fills mlistDis and mlistOppone, which the adapters then show.
     */
    private void initView() {
        // The amount field gets MyInputFilter(2) as well as a decimal keyboard. The consumables
        // and service rate fields get only the keyboard type.
        etAmount.setFilters(new InputFilter[]{new MyInputFilter(2)});
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etConsumablesAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etServiceRate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone decimal point is cleared at once, so the field never holds just "." on
                // its own. For example, typing "." and then "5" leaves "5".
                if (editable.toString().equals(".")) {
                    etAmount.setText("");
                }
            }
        });

        if (businessDetailsBean != null) {   //有原本的数据
            setTitle("修改商机");
            // The stored configuration id and name are kept, so saving without reopening the
            // business picker sends them unchanged.
            businessConfigName = businessDetailsBean.getBusinessConfigName();
            businessConfigId = businessDetailsBean.getBusinessConfigId();
            tvBusinessName.setText(businessDetailsBean.getBusinessConfigName());
            businessType = businessDetailsBean.getBusinessType();
            // Same type-3 rule as the business picker. Only then is the consumables section shown
            // and filled with the stored values.
            if (businessType == 3){
                linBusinessType.setVisibility(View.VISIBLE);
                consumableAmount = businessDetailsBean.getConsumableAmount();
                serviceRate = businessDetailsBean.getServiceRate();
                etConsumablesAmount.setText(consumableAmount);
                etServiceRate.setText(serviceRate);
            }else {
                linBusinessType.setVisibility(View.GONE);
            }
            // The win-rate watcher is attached further down, so this setText does not run it, and
            // winRate has to be set here by hand. For example, a stored 50 gives the text "50%"
            // and winRate "50".
            etWinRate.setText(businessDetailsBean.getWinRate() + "%");
            winRate = "" + businessDetailsBean.getWinRate();
            businessId = businessDetailsBean.getBusinessId();
            evProductName.setText(businessDetailsBean.getBusinessName());
            // A null amount shows as empty. Otherwise trailing zeros are dropped without
            // scientific notation, so 1200.5000 shows as "1200.5" and 1.00E+3 shows as "1000".
            etAmount.setText(businessDetailsBean.getBusinessAmount() != null ? businessDetailsBean.getBusinessAmount().stripTrailingZeros().toPlainString() : "");
            tvPredictTime.setText(businessDetailsBean.getExpectedTransactionTime());
            sectionOfficeName = businessDetailsBean.getSectionOfficeName();
            sectionOfficeId = businessDetailsBean.getSectionOfficeId();
            // Only the dealer name is copied into the editable dealer rows. The competitor rows
            // below copy brand model, price and competitor name.
            if (!businessDetailsBean.getCustomerBusinessDealerVOList().isEmpty()) {
                for (ResultBusinessDetailsBean.ContentDTO.CustomerBusinessDealerVOListDTO dto : businessDetailsBean.getCustomerBusinessDealerVOList()) {
                    NewBusinessBean.CustomerBusinessDealerBOListDTO bean = new NewBusinessBean.CustomerBusinessDealerBOListDTO();
                    bean.setDealerName(dto.getDealerName());
                    mlistDis.add(bean);
                }
            }
            if (!businessDetailsBean.getCustomerBusinessCompetitorVOList().isEmpty()) {
                for (ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO dto : businessDetailsBean.getCustomerBusinessCompetitorVOList()) {
                    NewBusinessBean.CustomerBusinessCompetitorBOListDTO bean = new NewBusinessBean.CustomerBusinessCompetitorBOListDTO();
                    bean.setCompetitiveBrandModel(dto.getCompetitiveBrandModel());
                    bean.setCompetitivePrice(dto.getCompetitivePrice());
                    bean.setCompetitorName(dto.getCompetitorName());
                    mlistOppone.add(bean);
                }
            }

            // The stored teams are fetched by business id with business type 2. The reply rebuilds
            // all three team lists and their labels.
            GroupListBo groupListBo = new GroupListBo();
            groupListBo.setBusinessId(businessId);
            groupListBo.setBusinessType(2);
            RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<GroupListVo>() {
                @Override
                public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                    // The response can arrive after onDestroy has unbound the views.
                    if (tvSalesTeam == null) {
                        return;
                    }
                    if (response.body() != null) {
                        // The lists are cleared before the code is checked, so a non-200 reply
                        // also empties any teams a picker has already set.
                        users.clear();
                        users2.clear();
                        users3.clear();
                        int code = response.body().getCode();
                        if (code == 200) {
                            List<GroupListVo.ContentDTO> list = response.body().getContent();
                            for (GroupListVo.ContentDTO bean : list){
                                List<GroupListVo.ContentDTO.UsersDTO> list1 = bean.getUsers();
                                for (GroupListVo.ContentDTO.UsersDTO usersDTO : list1){
                                    // The department is taken from the group, not from the user.
                                    // Groups with a type other than 1, 2 or 3 are skipped, while
                                    // each copied user keeps its own deptType.
                                    int type = bean.getDeptType();
                                    switch (type){
                                        case 1 :  //销售
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO userBean = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            userBean.setUserId(usersDTO.getUserId());
                                            userBean.setUserName(usersDTO.getRealName());
                                            userBean.setDeptType(usersDTO.getDeptType());
                                            users.add(userBean);
                                            break;
                                        case 2 : //技术
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO  userBean2 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            userBean2.setUserId(usersDTO.getUserId());
                                            userBean2.setUserName(usersDTO.getRealName());
                                            userBean2.setDeptType(usersDTO.getDeptType());
                                            users2.add(userBean2);
                                            break;
                                        case 3:    // 售后
                                            ContractSaveOrUpdateBo.UsersDTOX.UsersDTO  userBean3 = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                                            userBean3.setUserId(usersDTO.getUserId());
                                            userBean3.setUserName(usersDTO.getRealName());
                                            userBean3.setDeptType(usersDTO.getDeptType());
                                            users3.add(userBean3);
                                            break;
                                    }
                                }
                            }
                            // Each team is shown as its user names joined by spaces, with a
                            // trailing space. For example, users "A" and "B" give "A B ".
                            StringBuffer buffer = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users1:users){
                                buffer.append(users1.getUserName() + " ");
                            }
                            tvSalesTeam.setText(buffer );
                            StringBuffer buffer2 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users2:users2){
                                buffer2.append(users2.getUserName() + " ");
                            }
                            tvCapabilitiesTeam.setText(buffer2 );
                            StringBuffer buffer3 = new StringBuffer();
                            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users3:users3){
                                buffer3.append(users3.getUserName() + " ");
                            }
                            tvAfterTeam.setText(buffer3 );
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
        // A preset customer locks the customer row and hides its indicator, so the customer picker
        // in onClick can't be reached.
        if (!TextUtils.isEmpty(customerName)) {
            tvClientName.setText(customerName);
            linChooseCostomer.setEnabled(false);
            ivOrg.setVisibility(View.GONE);
        }
        // The office name comes from the intent, or from the edit data when editing, because the
        // edit block overwrote sectionOfficeName above.
        if (!TextUtils.isEmpty(sectionOfficeName)){
            tvDepartment.setText(sectionOfficeName);
        }
        // Turning the switch on shows both optional rows and, for organisation type 4 only, the
        // department row. Turning it off hides all four rows and clears optional. Any office
        // already chosen stays in the fields and is still sent on save.
        switchCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    linOptional.setVisibility(View.VISIBLE);
                    linPrivy.setVisibility(View.VISIBLE);
                    optional = true;
                    if (OrgType == 4){ //经销商选择部门
                        linDepartment.setVisibility(View.VISIBLE);
                        viewDepart.setVisibility(View.VISIBLE);
                    }
                } else{
                    linDepartment.setVisibility(View.GONE);
                    viewDepart.setVisibility(View.GONE);
                    linPrivy.setVisibility(View.GONE);
                    linOptional.setVisibility(View.GONE);
                    optional = false;
                }

            }
        });
        etWinRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every preset button is unchecked on any edit, so a typed value never leaves a
                // stale preset checked. onClick re-checks its own button after setting the text.
                tbWinRate1.setChecked(false);
                tbWinRate2.setChecked(false);
                tbWinRate3.setChecked(false);
                tbWinRate4.setChecked(false);
                tbWinRate5.setChecked(false);
                if (!TextUtils.isEmpty(editable.toString().replace("%", ""))) {
                    // The field may hold a trailing "%", so it is stripped before parsing. For
                    // example, "75%" gives winRate "75", and a lone "%" counts as empty. A value
                    // outside 0..100, such as 150, clears both winRate and the field, and the
                    // cleared text re-enters this watcher through the empty branch.
                    int rateNum = Integer.parseInt(editable.toString().replace("%", ""));
                    if (rateNum >= 0 && rateNum <= 100) {
                        winRate = "" + rateNum;
                    } else {
                        winRate = "";
                        etWinRate.setText("");
                        PromptUtils.showToast("赢单率超出限制,请重新填写", 1000);
                    }
                } else {
                    winRate = "";
                }
            }
        });


        // An empty list gets one blank row, so the adapter always has an input row. Blank rows are
        // dropped again at save time.
        if (mlistDis.size() == 0) {
            mlistDis.add(new NewBusinessBean.CustomerBusinessDealerBOListDTO());
        }
        distributorAdapter = new DistributorAdapter(mlistDis, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvDistributor, this).setAdapter(distributorAdapter);
        distributorAdapter.setMessageListener(new DistributorAdapter.OnclickMessageSystem() {
            @Override
            public void OnClickAdd(int postion) {
                // Add and remove both work on the shared list, and setData hands the same list
                // back to the adapter. The position to remove comes from the adapter's callback.
                mlistDis.add(new NewBusinessBean.CustomerBusinessDealerBOListDTO());
                distributorAdapter.setData(mlistDis);
            }

            @Override
            public void OnClickRemove(int postion) {
                mlistDis.remove(postion);
                distributorAdapter.setData(mlistDis);
            }
        });

        // Same blank-row rule for competitors. A row counts as blank on save only when all three
        // of its fields are empty.
        if (mlistOppone.size() == 0) {
            mlistOppone.add(new NewBusinessBean.CustomerBusinessCompetitorBOListDTO());
        }
        opponentListAdapter = new OpponentListAdapter(mlistOppone, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvOpponent, this).setAdapter(opponentListAdapter);
        opponentListAdapter.setMessageListener(new OpponentListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClickAdd(int postion) {
                mlistOppone.add(new NewBusinessBean.CustomerBusinessCompetitorBOListDTO());
                opponentListAdapter.setData(mlistOppone);
            }

            @Override
            public void OnClickRemove(int postion) {
                mlistOppone.remove(postion);
                opponentListAdapter.setData(mlistOppone);
            }
        });


        //预测成交时间
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December. The
        // range runs from the first day of the first year to the last day of the second.
        Calendar ca1 = Calendar.getInstance();
        ca1.set(2021, 0, 1);
        Calendar ca2 = Calendar.getInstance();
        ca2.set(2099, 11, 31);

        // Only the year and month columns are shown, and the picker opens on today. The chosen
        // date is written to tvPredictTime through DateUtils.getTimesYYMM, and that text is what
        // the save reads.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvPredictTime.setText(DateUtils.getTimesYYMM(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(ca1, ca2)
                .setDecorView(null)
                .build();

    }

    /**
     * Built once in initView and shown from onClick, so the time row only works after initView has
     * run.
     */
    TimePickerView pvTime;


    /**
     * One handler for all bound clicks. The request codes 1, 2, 3, 6, 7 and 8 started here are
     * matched in onActivityResult against the result codes those screens return.
     */
    @Override
    @OnClick({R.id.lin_department, R.id.lin_predict_time, R.id.iv_back, R.id.tv_choose_product, R.id.lin_bottom, R.id.lin_choose_costomer, R.id.tb_winRate1,
            R.id.tb_winRate2, R.id.tb_winRate3, R.id.tb_winRate4, R.id.tb_winRate5, R.id.lin_sales_team, R.id.lin_capabilities_team, R.id.lin_after_team, R.id.lin_operation_name})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The after-sales and technical teams both use ListUserActivity. Only the request
            // code, 8 or 7, tells their results apart.
            case R.id.lin_after_team:  //售后团队
                ActivityUtils.showActivityForResult(this, ListUserActivity.class, bundle, 8);
                break;
            case R.id.lin_capabilities_team:
                ActivityUtils.showActivityForResult(this, ListUserActivity.class, bundle, 7);  //技术团队
                break;
            case R.id.lin_sales_team:  //销售团队
                // Sales uses a different picker screen, and the "from" extra tells it which list
                // to show.
                bundle.putString("from", "sales");    // 销售
                ActivityUtils.showActivityForResult(this, ConsigneeActivity.class, bundle, 6);
                break;
            case R.id.lin_operation_name:  //选择业务
                // In edit mode a warning dialog must be confirmed before the picker opens. For a
                // new business the picker opens at once.
                if (businessDetailsBean != null) {
                    WaringDialog waringDialog = new WaringDialog();
                    waringDialog.WaringShow(this, "提示", "修改业务后将重置商机阶段，请确认是否修改？");
                    waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                        @Override
                        public void onClick() {
                            showPickerOnlyOneView();
                        }
                    });
                } else {
                    showPickerOnlyOneView();
                }
            break;
            case R.id.lin_department:  //选择部门
                // Departments are looked up by contact id, so a customer must be chosen first.
                // Without one, only a prompt is shown.
                if (!TextUtils.isEmpty(contactId)){
                    bundle.putString("contactId", contactId);
                    bundle.putString("type" , "offices");
                    ActivityUtils.showActivityForResult(this, ChooseDepartmentsActivity.class, bundle, 3);
                }else{
                    PromptUtils.showToast("先选择客户" , 1000);
                }
                break;
            case R.id.lin_predict_time:
                // The soft keyboard is hidden first so it does not stay over the picker.
                InputUtil.hideInput(this);
                pvTime.show(tvPredictTime);
                break;
            case R.id.tv_choose_product:
                ActivityUtils.showActivityForResult(this, ChooseProductActivity.class, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_bottom:
                SaveOrUpdateBusiness();
                break;
            case R.id.lin_choose_costomer:
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class, 2);
                break;
            case R.id.tb_winRate1:
                // setText runs the win-rate watcher, which unchecks all presets and already sets
                // winRate to the same number. The button is checked after that, so it stays on.
                etWinRate.setText("0%");
                winRate = "0";
                tbWinRate1.setChecked(true);
                break;
            case R.id.tb_winRate2:
                etWinRate.setText("25%");
                winRate = "25";
                tbWinRate2.setChecked(true);
                break;
            case R.id.tb_winRate3:
                etWinRate.setText("50%");
                winRate = "50";
                tbWinRate3.setChecked(true);
                break;
            case R.id.tb_winRate4:
                etWinRate.setText("75%");
                winRate = "75";
                tbWinRate4.setChecked(true);
                break;
            case R.id.tb_winRate5:
                etWinRate.setText("100%");
                winRate = "100";
                tbWinRate5.setChecked(true);
                break;
            default:
                break;
        }
    }
    /**
     * Opens a single-column picker over businessList. It shows a prompt instead when the
     * configuration request has not filled the list, which covers both a slow reply and a failed
     * one.
     */
    private void showPickerOnlyOneView() {
        if (businessList == null || businessList.isEmpty()) {
            PromptUtils.showToast("获取业务列表失败" , 1000);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvBusinessName.setText(businessList.get(options1));
                // options1 indexes both parallel lists. Picking also replaces businessType, which
                // decides whether the consumables section is shown and whether it is required on
                // save.
                businessConfigId = contentDTOList.get(options1).getBusinessConfigId();
                businessType = contentDTOList.get(options1).getBusinessType();
                if (businessType == 3){
                    linBusinessType.setVisibility(View.VISIBLE);
                }else {
                    linBusinessType.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("业务选择")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.ebei333))//设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(businessList);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {
            String proName = data.getStringExtra("proName");
            evProductName.setText(proName);
        }
        // A new customer clears the chosen office, because offices are looked up by the customer's
        // contact id. The department row then appears only for type 4 while the switch is on.
        if (requestCode == 2 && resultCode == 2) {  //选择客户
            customerName = data.getStringExtra("customerName");
            orgId = data.getStringExtra("orgId");
            contactId = data.getStringExtra("contactId");
            OrgType = data.getIntExtra("OrgType" , 0);
            tvClientName.setText(customerName);
            sectionOfficeName = "";
            sectionOfficeId = "";
            tvDepartment.setText("");
            if(OrgType == 4){ //经销商选择部门
                if (optional){
                    linDepartment.setVisibility(View.VISIBLE);
                    viewDepart.setVisibility(View.VISIBLE);
                }
            }else {
                linDepartment.setVisibility(View.GONE);
                viewDepart.setVisibility(View.GONE);
            }
        }
        if (requestCode == 3 && resultCode == 1) {  //选择部门
            sectionOfficeName = data.getStringExtra("officeName");
            sectionOfficeId = data.getStringExtra("officeId");
            tvDepartment.setText(sectionOfficeName);
        }

        // Each team result replaces its whole list with the returned one and redraws the names,
        // space-separated.
        if (requestCode == 6 && resultCode == 6) {  //销售
            users = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer buffer = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users1:users){
                buffer.append(users1.getUserName() + " ");
            }
            tvSalesTeam.setText(buffer );
        }
        if (requestCode == 7 && resultCode == 7) {  //技术
            users2 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer buffer2 = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users2:users2){
                buffer2.append(users2.getUserName() + " ");
            }
            tvCapabilitiesTeam.setText(buffer2 );
        }
        // After-sales results are matched on request code 8 together with result code 7.
        if (requestCode == 8 && resultCode == 7) {  //售后
            users3 = (List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO>) data.getSerializableExtra("users");
            StringBuffer buffer3 = new StringBuffer();
            for (ContractSaveOrUpdateBo.UsersDTOX.UsersDTO users3:users3){
                buffer3.append(users3.getUserName() + " ");
            }
            tvAfterTeam.setText(buffer3 );
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != CommonPopWindow.mPopupWindow) {
            if (CommonPopWindow.mPopupWindow.isShowing()) {
                CommonPopWindow.mPopupWindow.dismiss();
            }
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Runs only when Utils.isFastClick returns true. It reads the form, checks the amount's
     * decimals and the required fields, and builds a NewBusinessBean with the non-blank dealer and
     * competitor rows and all three team groups. It then sends an update in edit mode, or a save
     * otherwise.
     */
    void SaveOrUpdateBusiness() {
        if (Utils.isFastClick()){
            businessName = evProductName.getText().toString();
            businessAmount = etAmount.getText().toString();
            // For example, "12.34567" splits into "12" and "34567", and five decimals exceed four,
            // so the save stops. "12." splits into a single part and passes this check.
            if (businessAmount.contains(".")){
                String[] amounts = businessAmount.split("\\.");
                if (amounts.length == 2){
                    if (amounts[1].length() > 4){
                        PromptUtils.showToast("商机金额最多精确到小数点后四位", 1000);
                        return;
                    }
                }
            }
            expectedTransactionTime = tvPredictTime.getText().toString();
            businessConfigName = tvBusinessName.getText().toString();
            consumableAmount = etConsumablesAmount.getText().toString();
            serviceRate = etServiceRate.getText().toString();
            NewBusinessBean bean = new NewBusinessBean();
            // winRate and businessConfigId come from fields set by the watcher, the presets or the
            // pickers, not from text read here. Any one of the six being empty blocks the save.
            if (TextUtils.isEmpty(businessName) || TextUtils.isEmpty(customerName) ||
                    TextUtils.isEmpty(businessAmount) || TextUtils.isEmpty(expectedTransactionTime)
                    || TextUtils.isEmpty(winRate) || TextUtils.isEmpty(businessConfigId)) {  //必填
                PromptUtils.showToast("请填写必填项", 1000);
                return;
            }
            // Type 3 also requires the consumables amount and the service rate, both read from
            // their fields just above.
            if (businessType == 3 && (TextUtils.isEmpty(consumableAmount) || TextUtils.isEmpty(serviceRate))){
                PromptUtils.showToast("请填写必填项", 1000);
                return;
            }

            bean.setBusinessName(businessName);
            bean.setCustomerName(customerName);
            bean.setCustomerOrgId(orgId);

            // contactId, personId and the office values stay null when no extra or picker supplied
            // them, and they are sent as they are.
            bean.setContactId(contactId);
            bean.setPersonId(personId);
            bean.setSectionOfficeName(sectionOfficeName); //部门名字
            bean.setSectionOfficeId(sectionOfficeId);
            bean.setBusinessAmount(businessAmount);
            bean.setExpectedTransactionTime(expectedTransactionTime);
            bean.setBusinessConfigId(businessConfigId);
            bean.setBusinessConfigName(businessConfigName);
            bean.setConsumableAmount(consumableAmount);
            bean.setServiceRate(serviceRate);
            bean.setWinRate(winRate);

            // A dealer row is sent only when its dealer name is filled.
            mlistDisAll.clear();
            for (NewBusinessBean.CustomerBusinessDealerBOListDTO dto : mlistDis) {
                if (!TextUtils.isEmpty(dto.getDealerName())) {
                    mlistDisAll.add(dto);
                }
            }
            bean.setCustomerBusinessDealerBOList(mlistDisAll);    //经销商

            mlistOpponeAll.clear();
            // A competitor row is kept when any one of its three fields is filled.
            for (NewBusinessBean.CustomerBusinessCompetitorBOListDTO dto : mlistOppone) {
                if (!TextUtils.isEmpty(dto.getCompetitiveBrandModel()) || !TextUtils.isEmpty(dto.getCompetitorName()) || !TextUtils.isEmpty(dto.getCompetitivePrice())) {
                    mlistOpponeAll.add(dto);
                }
            }
            bean.setCustomerBusinessCompetitorBOList(mlistOpponeAll);


            // All three team groups are always sent, with department types 1, 2 and 3, even when a
            // list is empty.
            List<RequestNewCustomerBean.UsersDTOX> list = new ArrayList<>();
            RequestNewCustomerBean.UsersDTOX usersDTOX = new RequestNewCustomerBean.UsersDTOX();  //销售
            RequestNewCustomerBean.UsersDTOX usersDTOX2 = new RequestNewCustomerBean.UsersDTOX();  //技术
            RequestNewCustomerBean.UsersDTOX usersDTOX3 = new RequestNewCustomerBean.UsersDTOX();  //售后

            usersDTOX.setDeptType(1);
            usersDTOX.setUsers(users);
            list.add(usersDTOX);

            usersDTOX2.setDeptType(2);
            usersDTOX2.setUsers(users2);
            list.add(usersDTOX2);

            usersDTOX3.setDeptType(3);
            usersDTOX3.setUsers(users3);
            list.add(usersDTOX3);
            bean.setUsers(list);

            // businessId is added only in edit mode. In both modes the reply is passed to
            // ToastMessageUtil.successMessage together with this activity.
            if (businessDetailsBean != null){
                bean.setBusinessId(businessId);
                RetrofitManager.getDefault().requestBusinessUpdate(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        ToastMessageUtil.successMessage(response ,true, NewBusinessActivity.this);
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
            }else {
                RetrofitManager.getDefault().requestBusinessSave(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        ToastMessageUtil.successMessage(response ,true, NewBusinessActivity.this);
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
            }
        }
    }
}
