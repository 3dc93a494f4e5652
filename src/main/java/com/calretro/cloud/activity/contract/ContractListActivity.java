/*
 * Shows a paged contract list that the user narrows with a keyword box, three dropdowns that share
 * one option list, and a filter panel holding a date range, a date kind and an amount range. Every
 * filter change, refresh, load-more and return to the screen goes through addData, which posts all
 * current filter values with the page index and then replaces or extends the accumulated list the
 * adapter shows. The fields current, type, contractType, state, timeType and keywords are the
 * state shared between the click handlers and the request. Four boolean flags record which panel
 * is open, and GoneTop runs before a handler toggles its own flag, so at most one flag stays set.
 * Tapping a row opens the contract details, or, when the screen was started for a follow-up, hands
 * the chosen contract back to the caller.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.conrtact.ContractListAdapter;
import com.calretro.cloud.adapter.customer.TypeListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.GradeFlagVo;
import com.calretro.cloud.model.contract.ContractListBo;
import com.calretro.cloud.model.contract.ContractListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 合同管理 / 合同列表
 */
@Route(path = ARouteKey.WORK_CONTRACT)
public class ContractListActivity extends BaseActivity {
    Unbinder unbinder;
    /**
     * Open-panel flags. isprincipal, isType and isstatus tell the shared typeListAdapter click
     * handler which option list the tapped position belongs to, and isFiltrate tracks the filter
     * panel. GoneTop clears all but the one it is asked to keep.
     */
    boolean isprincipal = false;
    boolean isstatus = false;
    boolean isType = false;
    boolean isFiltrate = false;
    /**
     * One adapter serves all three dropdowns; the list passed to setData decides which options it
     * currently shows.
     */
    TypeListAdapter typeListAdapter;
    /**
     * Each GradeFlagVo's choose flag marks the highlighted row. The click handler clears the whole
     * list before setting one, so at most one row per list is marked.
     */
    List<GradeFlagVo> mlistPrincipal = new ArrayList<>();
    List<GradeFlagVo> mlistType = new ArrayList<>();
    List<GradeFlagVo> mlistStatus = new ArrayList<>();
    /**
     * pvTime fills the start date view and pvTime2 the end date view; both are built in initView.
     */
    TimePickerView pvTime, pvTime2;
    /**
     * Spinner labels for the date kind. The selected index i is sent as timeType i + 1, so "到期日"
     * at index 2 sends 3.
     */
    private String[] timeArray = {"创建日", "生效日", "到期日", "归档日"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_pop_type)
    LinearLayout linPopType;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.iv_principal)
    ImageView ivPrincipal;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.rb_seven_day)
    RadioButton rbSevenDay;
    @BindView(R.id.rb_thirty_day)
    RadioButton rbThirtyDay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.et_money_min)
    EditText etMoneyMin;
    @BindView(R.id.et_money_max)
    EditText etMoneyMax;
    @BindView(R.id.lin_pop_filtrate)
    LinearLayout linPopFiltrate;
    @BindView(R.id.rv_type1)
    RecyclerView rvType1;
    @BindView(R.id.tb_this_month)
    RadioButton tbThisMonth;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ev_contract)
    EditText evContract;
    @BindView(R.id.rb_this_week)
    RadioButton rbThisWeek;

    /**
     * One-based page index. Refresh, submit, a search, a dropdown choice and a return to the
     * screen reset it; load-more increments it.
     */
    private int current = 1;
    /**
     * Rows requested per page. The server's page size decides when a load-more comes back empty.
     */
    private int pageSize = 20;

    /**
     * These stay null until the user picks from the matching dropdown or spinner, and addData
     * sends them to the server as they are.
     */
    Integer type = null;
    Integer contractType = null;
    Integer state = null;
    Integer timeType = null;
    String keywords = "";

    /**
     * dataDTOList holds only the last page received. dataDTOListAll accumulates every page and is
     * the list the adapter was built on, so it is cleared and refilled rather than replaced.
     */
    List<ContractListVo.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    List<ContractListVo.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();
    ContractListAdapter contractListAdapter;
    /**
     * All four come from intent extras in onCreate and are not changed afterwards.
     */
    String from, orgId,contactId,customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_contract);
        unbinder = ButterKnife.bind(this);
        // from set to "followup" turns a row tap into a result for the caller. orgId, when
        // present, limits the query to one customer org. contactId and customerName are only
        // passed on to the new-contract screen.
        from = getIntent().getStringExtra("from");
        orgId = getIntent().getStringExtra("orgId");
        contactId = getIntent().getStringExtra("contactId");
        customerName = getIntent().getStringExtra("customerName");
        initView();

    }

    /**
     * Fetches again from the first page every time the screen becomes visible, for example after
     * returning from details or from creating a contract, so rows of later pages are not appended
     * a second time. The spinner is rebuilt as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        current = 1;
        addData();
        initSpinner();
    }

    /**
     * Builds a ContractListBo from every filter field and the page index, serialises it to JSON
     * and queues the request; the callback merges the returned page into dataDTOListAll.
     */
    private void addData() {
        ContractListBo bo = new ContractListBo();
        // Without an orgId extra the customer-org field is left unset, so the list is not tied to
        // one customer.
        if (orgId != null) {
            bo.setCustomerOrgId(orgId);
        }
        bo.setKeywords(keywords);
        bo.setCurrent(current);
        bo.setPageSize(pageSize);
        bo.setContractType(contractType);
        bo.setType(type);
        bo.setState(state);
        bo.setTimeType(timeType);
        // Dates and amounts are sent as the raw text of their views, which is an empty string once
        // the reset button has cleared them.
        bo.setStartTime(tvStartTime.getText().toString());
        bo.setEndTime(tvEndTime.getText().toString());
        bo.setMinAmount(etMoneyMin.getText().toString());
        bo.setMaxAmount(etMoneyMax.getText().toString());
        // The requested page is captured because current can be reset or advanced by other
        // handlers before the response arrives.
        final int page = current;
        RetrofitManager.getDefault().requestContractPage(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<ContractListVo>() {
            @Override
            public void onResponse(Call<ContractListVo> call, Response<ContractListVo> response) {
                // Both indicators are stopped before anything else, so the spinner also stops when
                // the response is dropped just below.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A later page requested before the index was reset no longer belongs to the list.
                if (page > 1 && page != current) {
                    return;
                }
                if (response.body() != null) {
                    // On a non-200 code the server message is shown, and for a later page the
                    // index is rolled back. For example, a load-more from 2 to 3 that fails sets
                    // current back to 2, so the next pull asks for page 3 again.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (page > 1) {
                            current--;
                        }
                    } else {
                        if (response.body().getContent().getData() != null) {
                            dataDTOList = response.body().getContent().getData();
                            if (dataDTOList != null && !dataDTOList.isEmpty()) {
                                // A later page is appended to what is shown, while page 1 clears
                                // the accumulated rows first, so a refresh or a new filter never
                                // mixes old and new results.
                                if (page > 1) {
                                    if (dataDTOList.size() > 0) {
                                        dataDTOListAll.addAll(dataDTOList);//原先的数据
                                    }
                                } else {
                                    //first
                                    dataDTOListAll.clear();//list集合一直处于叠加状态，在获取新的数据时重置集合
                                    dataDTOListAll.addAll(dataDTOList);
                                }
                                contractListAdapter.setNewData(dataDTOListAll);
                            } else {
                                // An empty page after the first means the end was reached: the
                                // index steps back (page 4 empty leaves current at 3) so the next
                                // load-more asks for the same page. An empty first page empties
                                // the list shown.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    dataDTOListAll.clear();//list集合一直处于叠加状态，在获取新的数据时重置集合
                                    contractListAdapter.setNewData(dataDTOListAll);
                                }
                            }
                        }
                    }
                } else if (page > 1) {
                    current--;
                }

            }

            @Override
            public void onFailure(Call<ContractListVo> call, Throwable t) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // The rollback happens only if no reset or further load-more has changed the index
                // since this request was sent.
                if (page > 1 && page == current) {
                    current--;
                }
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    private void initView() {
        tvTitle.setText("合同管理");
        //搜索的控件
        evContract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit fires a request with the new keywords, from the first page.
            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString();
                current = 1;
                addData();
            }
        });
        // The adapter holds dataDTOListAll itself, so positions from item clicks index straight
        // into that list.
        contractListAdapter = new ContractListAdapter(R.layout.item_contract_recycler_white, dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(contractListAdapter);

        contractListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // With from set to "followup", the row's id and number are returned with
                    // result code 5 and the screen closes; any other value opens
                    // ContractDetailsActivity with just the contract id.
                    case R.id.lin_contract_list:
                        if (from != null && from.equals("followup")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("contractId", dataDTOListAll.get(position).getContractId());
                            bundle.putString("contractNo", dataDTOListAll.get(position).getContractNo());
                            intent.putExtras(bundle);
                            setResult(5, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractId", dataDTOListAll.get(position).getContractId());
                            ActivityUtils.showActivity(ContractListActivity.this, ContractDetailsActivity.class, bundle);
                        }

                        break;
                }
            }
        });
        //负责人
        mlistPrincipal.add(new GradeFlagVo("全部", false));
        mlistPrincipal.add(new GradeFlagVo("我负责的", false));
        mlistPrincipal.add(new GradeFlagVo("我参与的", false));
        mlistPrincipal.add(new GradeFlagVo("下属参与", false));
        mlistPrincipal.add(new GradeFlagVo("本周新增", false));
        mlistPrincipal.add(new GradeFlagVo("30天到期", false));
        //类型
        mlistType.add(new GradeFlagVo("医疗器械", false));
        mlistType.add(new GradeFlagVo("软件", false));
        mlistType.add(new GradeFlagVo("运营服务", false));
        //状态
        mlistStatus.add(new GradeFlagVo("待提交", false));
        mlistStatus.add(new GradeFlagVo("待审批", false));
        mlistStatus.add(new GradeFlagVo("待生效", false));
        mlistStatus.add(new GradeFlagVo("合作中", false));
        mlistStatus.add(new GradeFlagVo("已到期", false));
        mlistStatus.add(new GradeFlagVo("已归档", false));


        typeListAdapter = new TypeListAdapter(mlistType, this);
        RecyclerUtil.getRecyclerVertical(rvType1, this).setAdapter(typeListAdapter);
        typeListAdapter.setMessageListener(new TypeListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {

                // The principal branch refetches even when the already highlighted row is tapped
                // again; the status branch behaves the same way.
                if (isprincipal == true) {
                    if (!mlistPrincipal.get(position).isIschoose()) {
                        for (GradeFlagVo model : mlistPrincipal) {
                            model.setIschoose(false);
                        }
                        mlistPrincipal.get(position).setIschoose(true);
                        typeListAdapter.setData(mlistPrincipal);
                    }
                    type = position;
                    current = 1;
                    addData();
                } else if (isType == true) {
                    // The type branch only sets contractType and refetches when a different row is
                    // chosen; tapping the highlighted row changes nothing.
                    if (!mlistType.get(position).isIschoose()) {
                        for (GradeFlagVo model : mlistType) {
                            model.setIschoose(false);
                        }
                        mlistType.get(position).setIschoose(true);
                        typeListAdapter.setData(mlistType);
                        contractType = position + 1;
                        current = 1;
                        addData();
                    }
                } else if (isstatus == true) {
                    if (!mlistStatus.get(position).isIschoose()) {
                        for (GradeFlagVo model : mlistStatus) {
                            model.setIschoose(false);
                        }
                        mlistStatus.get(position).setIschoose(true);
                        typeListAdapter.setData(mlistStatus);
                    }
                    state = position + 1;
                    current = 1;
                    addData();
                }
                // Closes the dropdown and clears every open flag, so the next tab tap opens a
                // panel rather than closing one.
                GoneTop(5);
            }
        });

        //自带的刷新控件
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, and the callback then replaces the list.
                current = 1;
                addData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多的内容
                current = current + 1;
                addData();
            }
        });


        //时间选择器展示
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Picking a date by hand unchecks all four quick-range buttons, because the range
                // no longer matches any of them.
                tvStartTime.setText(DateUtils.getTimes(date));
                rbThisWeek.setChecked(false);
                tbThisMonth.setChecked(false);
                rbSevenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每item全部显示
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        //时间选择器
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Sets the end of the range and unchecks the quick-range buttons, the same as the
                // start picker.
                tvEndTime.setText(DateUtils.getTimes(date));
                rbThisWeek.setChecked(false);
                tbThisMonth.setChecked(false);
                rbSevenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每item全部显示
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    /**
     * Rebuilt on every onResume and on reset: a fresh adapter, selection set back to the first
     * entry and a new listener that writes timeType.
     */
    private void initSpinner() {


        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_select, timeArray);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setPrompt("时间筛选");
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());


    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            // The spinner index is zero-based while the server value is one-based, for example
            // "创建日" at index 0 gives timeType 1.
            timeType = i + 1;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tb_this_month, R.id.lin_bottom, R.id.lin_filtrate, R.id.lin_status, R.id.lin_principal, R.id.tv_reset, R.id.tv_start_time, R.id.lin_type, R.id.rb_seven_day, R.id.rb_thirty_day, R.id.tv_end_time, R.id.tv_commit, R.id.rb_this_week, R.id.tv_add_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_bottom:
                GoneTop(5);
                break;
            case R.id.lin_filtrate:
                // GoneTop(4) hides every panel and clears the other flags; the branch below then
                // toggles this one, closing the panel if it was open or showing the filter panel
                // and the dimmed bottom area if it was closed.
                GoneTop(4);

                if (isFiltrate == true) {
                    ivFiltrate.setImageResource(R.mipmap.ebei_customer_develop);
                    isFiltrate = false;
                    tvFiltrate.setTextColor(getResources().getColor(R.color.ebei666));
                } else {
                    ivFiltrate.setImageResource(R.mipmap.ebei_customer_fewer);
                    isFiltrate = true;

                    linPopFiltrate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                    tvFiltrate.setTextColor(getResources().getColor(R.color.button_end));
                }

                break;
            case R.id.lin_principal:
                // The same toggle pattern as the filter tab, except that opening also loads the
                // principal options into the shared adapter, so its click handler reads
                // mlistPrincipal.
                GoneTop(1);

                if (isprincipal == true) {
                    isprincipal = false;
                    ivPrincipal.setImageResource(R.mipmap.ebei_customer_develop);
                    tvPrincipal.setTextColor(getResources().getColor(R.color.ebei666));
                } else {
                    isprincipal = true;
                    ivPrincipal.setImageResource(R.mipmap.ebei_customer_fewer);
                    linPopType.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                    tvPrincipal.setTextColor(getResources().getColor(R.color.button_end));
                    typeListAdapter.setData(mlistPrincipal);
                }

                break;
            case R.id.lin_type:
                // Opening the type tab puts mlistType into the shared adapter, and isType routes
                // taps to the contract-type branch.
                GoneTop(2);

                if (isType == true) {
                    isType = false;
                    ivType.setImageResource(R.mipmap.ebei_customer_develop);
                    tvType.setTextColor(getResources().getColor(R.color.ebei666));
                } else {
                    isType = true;
                    ivType.setImageResource(R.mipmap.ebei_customer_fewer);
                    linPopType.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                    tvType.setTextColor(getResources().getColor(R.color.button_end));
                    typeListAdapter.setData(mlistType);
                }
                break;
            case R.id.lin_status:
                // Opening the status tab puts mlistStatus into the shared adapter, and isstatus
                // routes taps to the state branch.
                GoneTop(3);

                if (isstatus == true) {
                    isstatus = false;
                    ivStatus.setImageResource(R.mipmap.ebei_customer_develop);
                    tvStatus.setTextColor(getResources().getColor(R.color.ebei666));
                } else {
                    isstatus = true;
                    ivStatus.setImageResource(R.mipmap.ebei_customer_fewer);
                    linPopType.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(getResources().getColor(R.color.button_end));
                    typeListAdapter.setData(mlistStatus);
                }
                break;
            case R.id.tb_this_month:
                //获得当月
                Calendar cal = Calendar.getInstance();
                int dayOfMonth = cal.get(Calendar.DATE);
                tvStartTime.setText(DateUtils.getDay(dayOfMonth));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_start_time:
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
            case R.id.rb_this_week:
                // The start date comes from DateUtils.getDay, called with the value of
                // getWeekOfDate for today, and the end date is today.
                tvStartTime.setText(DateUtils.getDay(DateUtils.getWeekOfDate(new Date(System.currentTimeMillis()))));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.rb_seven_day:
                // Same pattern with a fixed argument of 7, and 30 for the thirty-day button below;
                // the end date is always today.
                tvStartTime.setText(DateUtils.getDay(7));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.rb_thirty_day:
                tvStartTime.setText(DateUtils.getDay(30));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_reset:
                //重置
                etMoneyMin.setText("");
                etMoneyMax.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                initSpinner();
                rbThisWeek.setChecked(false);
                tbThisMonth.setChecked(false);
                rbSevenDay.setChecked(false);
                rbThirtyDay.setChecked(false);
                break;
            case R.id.tv_commit:
                // Submit restarts from page 1 with every current filter value and closes the open
                // panel.
                current = 1;
                GoneTop(5);
                addData();
                break;
            case R.id.tv_add_contract:
                //新建合同
                Bundle bundle=new Bundle();
                bundle.putString("action","new");
                bundle.putString("contactId",contactId);
                bundle.putString("customerName",customerName);
                bundle.putString("orgId",orgId);
                ActivityUtils.showActivity(ContractListActivity.this, NewContractActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Hides all panels and resets every tab header to its closed colour and icon, and clears each
     * open flag except the one for index i (1 principal, 2 type, 3 status, 4 filter). Passing 5
     * clears all four, which callers use to just close everything.
     */
    void GoneTop(int i) {

        linPopType.setVisibility(View.GONE);
        linPopFiltrate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);

        if (i != 1) {
            isprincipal = false;
        }

        if (i != 2) {
            isType = false;
        }
        if (i != 3) {
            isstatus = false;
        }
        if (i != 4) {
            isFiltrate = false;
        }
        tvPrincipal.setTextColor(getResources().getColor(R.color.ebei666));
        tvType.setTextColor(getResources().getColor(R.color.ebei666));
        tvStatus.setTextColor(getResources().getColor(R.color.ebei666));
        tvFiltrate.setTextColor(getResources().getColor(R.color.ebei666));
        ivPrincipal.setImageResource(R.mipmap.ebei_customer_develop);
        ivStatus.setImageResource(R.mipmap.ebei_customer_develop);
        ivType.setImageResource(R.mipmap.ebei_customer_develop);
        ivFiltrate.setImageResource(R.mipmap.ebei_customer_develop);

    }

}
