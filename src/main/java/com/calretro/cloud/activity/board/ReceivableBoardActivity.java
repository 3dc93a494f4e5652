/*
 * Shows a paged list of receivables with three totals, filtered by business line, department or
 * user, receipt status and customer. Loading runs as a chain: the user's role data is fetched
 * first, then the business line list, and only then the first page, so each request sees the
 * filters set by the one before. Every later filter change, pull-to-refresh or load-more goes
 * through addData with the shared fields (current, businessConfigId, deptId, userId,
 * receiptStatus, partnerOrgId). Page 1 replaces the shown rows, later pages append to them, and
 * failed or empty later pages step current back.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.contract.ContractDetailsActivity;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.adapter.board.ReceivableBoardAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BusinessListVo;
import com.calretro.cloud.model.board.AuthInfoVo;
import com.calretro.cloud.model.board.ReceiptListVo;
import com.calretro.cloud.model.board.SaleBoardBo;
import com.calretro.cloud.model.customer.RequestBusinessListBean;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The picker for department or user and the customer picker return through onActivityResult with
 * request codes 1 and 2, each of which restarts paging at page 1.
 */
public class ReceivableBoardActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.rv_receivable)
    RecyclerView rvReceivable;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;
    @BindView(R.id.tv_total_receivable)
    TextView tvTotalReceivable;
    @BindView(R.id.tv_total_receipt)
    TextView tvTotalReceipt;
    @BindView(R.id.tv_total_padding)
    TextView tvTotalPadding;
    @BindView(R.id.iv_business_right)
    ImageView ivBusinessRight;
    @BindView(R.id.iv_receipt_right)
    ImageView ivReceiptRight;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Business line id sent with each list request; set from stored settings, the first loaded
     * business line, or the picker.
     */
    private String businessConfigId;
    /**
     * One-based page number for the next request; 1 means the adapter's rows are replaced rather
     * than extended.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Null sends no receipt-status filter; the picker sets 1 or 2 for its second and third
     * options.
     */
    private Integer receiptStatus = null;

    ReceivableBoardAdapter receivableBoardAdapter;
    /**
     * Holds only the page most recently returned, while dataDTOListAll holds every row shown and
     * is the list the adapter was built on.
     */
    List<ReceiptListVo.ContentDTO.DataDTO> dataDTOList =new ArrayList<>();
    List<ReceiptListVo.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();
    ReceiptListVo.ContentDTO contentDTO;
    /**
     * Fields ending in 2 keep the account's own identity from the role request and are passed on
     * to the department picker; the others hold the filter currently applied.
     */
    String deptName,userId,userName,deptName2,userId2,userName2,deptId,deptId2,customerName,partnerOrgId;
    List<AuthInfoVo.ContentDTO.RelRolesDTO> relRolesDTOS = new ArrayList<>();
    /**
     * Highest data-auth value over all of the user's roles; it stays 0 when the role list is
     * empty.
     */
    int level = 0;
    /**
     * Clear icon attached to the right of the customer field only while a customer is chosen; its
     * touch area is found from these bounds.
     */
    Drawable DeawableDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_board_receivable);
        unbinder = ButterKnife.bind(this);
        // initView starts the request chain, so no list request is sent until roles and business
        // lines have loaded.
        setTitle("应收到款");
        //本人权限
        initView();
    }

    /**
     * Starts the role request and wires up the customer clear icon, the list adapter and the
     * refresh and load-more handlers.
     */
    private void initView() {
        //角色权限方法
        RetrofitManager.getDefault().requestUserAuthInfo(BeanToJsonUtil.toJson(new SaleBoardBo()))
                .enqueue(new Callback<AuthInfoVo>() {
                    @Override
                    public void onResponse(Call<AuthInfoVo> call, Response<AuthInfoVo> response) {
                        // A null body ends the chain here, so requestBusinessConfigList and the
                        // first page load never run.
                        if (response.body() == null) return;
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            AuthInfoVo.ContentDTO contentDTO = response.body().getContent();
                            StorageUtils.getSharedPreferences().edit().putBoolean("isBusiness ",contentDTO.isBusiness()).commit();
                            relRolesDTOS = contentDTO.getRelRoles();
                            for (AuthInfoVo.ContentDTO.RelRolesDTO relRolesDTO : relRolesDTOS) {
                                // Keeps the maximum: roles with data-auth 2 and 4 give level 4,
                                // which takes the department branch below.
                                if (level < relRolesDTO.getDataAuth()){
                                    level = relRolesDTO.getDataAuth();
                                }
                            }
                            //level : 3是本单位，4 是全部 ，2是本人，1本人手下
                            //首先看下当前该人账号是以什么身份的角色登录的，看他有几个角色
                            //如果是管理员3 4，那么要拿到单位Id和名称
                            //如果不是管理员，那么要拿到他的本人Id和名称
                            if (level == 2 || level == 1){
                                userId2 = contentDTO.getUserId();
                                userName2 = contentDTO.getUserRealName();
                                // Only when no department or user filter was stored earlier does
                                // the account's own identity become the filter; otherwise the
                                // stored filter is applied later in requestBusinessConfigList.
                                if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                    userId = contentDTO.getUserId();
                                    userName = contentDTO.getUserRealName();
                                    if (!TextUtils.isEmpty(userName2)){
                                        tvDepart.setText(userName2);
                                    }
                                }
                            }else {
                                deptName2 = contentDTO.getDeptName();
                                deptId2 = contentDTO.getDeptId();
                                if (SharedUtils.getBoardDeptId().isEmpty() && SharedUtils.getBoardUserId().isEmpty()) {
                                    deptName = contentDTO.getDeptName();
                                    deptId = contentDTO.getDeptId();
                                    if (!TextUtils.isEmpty(deptName2)){
                                        tvDepart.setText(deptName2);
                                    }
                                }
                            }

                            // Chained here rather than run alongside so that deptId or userId is
                            // already set when the first page is requested.
                            requestBusinessConfigList();
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthInfoVo> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });

        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws using the drawable's existing bounds.
        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete, null);
        DeawableDelete.setBounds(0, 0, 40, 40);
        tvCustomer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = tvCustomer.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理 （这个2代表第几个，0就是左边起，1上边  2 右边起  3 下边）
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the clear icon: with bounds right of 40, a width of 600 and right
                // padding of 20, only a release with x above 540 clears the customer.
                if (event.getX() > tvCustomer.getWidth()
                        - tvCustomer.getPaddingRight()
                        - drawable.getBounds().right) {
                    // Clearing the customer also removes the icon, so later touches fail the null
                    // check above until a new customer is picked.
                    tvCustomer.setText("");
                    partnerOrgId="";
                    tvCustomer.setCompoundDrawables(null, null, null, null);
                    current = 1;
                    addData();
                    return true;
                }
                return false;
            }
        });
        // The adapter is given dataDTOListAll itself, so the position passed to the click handler
        // indexes that same list.
        receivableBoardAdapter = new ReceivableBoardAdapter(R.layout.item_receivable_board_recycle, dataDTOListAll,this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvReceivable, this).setAdapter(receivableBoardAdapter);
        receivableBoardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_contract){
                    Bundle bundle = new Bundle();
                    bundle.putString("contractId",dataDTOListAll.get(position).getContractId());
                    ActivityUtils.showActivity(ReceivableBoardActivity.this, ContractDetailsActivity.class, bundle);
                }
            }
        });


        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1, which makes addData replace the rows and
                // totals.
                current = 1;
                addData();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // current is advanced before the request. addData rolls it back if the page comes
                // back empty or the request fails.
                current++;
                addData();
            }
        });

    }

    //请求所有业务配置项
    List<String> businessList;
    /**
     * Kept in the same order as businessList, so a picker index also selects the matching business
     * line id.
     */
    List<BusinessListVo.ContentDTO> contentDTOList;
    /**
     * Loads the business line names for the picker, chooses the active business line and applies
     * any stored department or user filter, then requests the first page.
     */
    private void requestBusinessConfigList(){
        RequestBusinessListBean bean = new RequestBusinessListBean();
        RetrofitManager.getDefault().requestBusinessConfigList(BeanToJsonUtil.toJson(bean))
            .enqueue(new Callback<BusinessListVo>() {
                @Override
                public void onResponse(Call<BusinessListVo> call, Response<BusinessListVo> response) {
                    if (response == null || response.body() == null) return;
                    if (response.body().getCode() == 200) {
                        businessList = new ArrayList<>();
                        contentDTOList = response.body().getContent();
                        for (BusinessListVo.ContentDTO contentDTO : contentDTOList) {
                            businessList.add(contentDTO.getBusinessName());
                        }
                        // The local variable hides the field of the same name, which is why the
                        // field is written through ReceivableBoardActivity.this below.
                        String businessConfigId = SharedUtils.getBusinessConfigId();
                        String businessConfigName = SharedUtils.getBusinessConfigName();

                        //查看看板默认业务信息
                        if (TextUtils.isEmpty(businessConfigId)){
                            // With no stored choice and an empty list, businessConfigId stays null
                            // and the list request goes out without a business line.
                            if (!businessList.isEmpty()){
                                tvBusiness.setText(businessList.get(0));
                                ReceivableBoardActivity.this.businessConfigId = contentDTOList.get(0).getBusinessConfigId();
                            }
                        }else {
                            tvBusiness.setText(businessConfigName);
                            ReceivableBoardActivity.this.businessConfigId = businessConfigId;
                        }

                        //更新看板部门人员信息
                        deptName = SharedUtils.getBoardDeptName();
                        userName = SharedUtils.getBoardUserName();
                        // A stored department takes precedence; the stored user is used only when
                        // there is no stored department name.
                        if (!TextUtils.isEmpty(deptName)){
                            tvDepart.setText(deptName);
                            deptId = SharedUtils.getBoardDeptId();
                        }else if (!TextUtils.isEmpty(userName)){
                            userId = SharedUtils.getBoardUserId();
                            tvDepart.setText(userName);
                        }
                        // Starts the list load at whatever page current holds, which is still 1
                        // when this runs for the first time.
                        addData();
                    }
                }

                @Override
                public void onFailure(Call<BusinessListVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });
    }
    /**
     * Builds the request from every filter field, so each caller only has to change its filter and
     * set current before calling.
     */
    private void addData() {
        SaleBoardBo saleBoardBo = new SaleBoardBo();
        saleBoardBo.setCurrent(current);
        saleBoardBo.setPageSize(pageSize);
        saleBoardBo.setBusinessConfigId(businessConfigId);
        saleBoardBo.setDeptId(deptId);
        saleBoardBo.setUserId(userId);
        saleBoardBo.setReceiptStatus(receiptStatus);
        saleBoardBo.setPartnetOrgId(partnerOrgId);
        RetrofitManager.getDefault().requestReceiptList(BeanToJsonUtil.toJson(saleBoardBo))
                .enqueue(new Callback<ReceiptListVo>() {
                    @Override
                    public void onResponse(Call<ReceiptListVo> call, Response<ReceiptListVo> response) {
                        // Loading indicators are stopped first so they end on every response,
                        // including the early return for a null body.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (response.body() == null) {
                            // Steps back a page that load-more advanced but that produced nothing,
                            // so the next load-more asks for the same page again.
                            if (current > 1) {
                                current--;
                            }
                            return;
                        }
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                            if (current > 1) {
                                current--;
                            }
                        } else {
                            contentDTO = response.body().getContent();
                            dataDTOList = contentDTO.getData();
                            // Empty result: on a later page the rows and totals stay unchanged; on
                            // page 1 the rows are cleared and the totals still updated.
                            if (dataDTOList == null || dataDTOList.isEmpty()) {
                                if (current > 1) {
                                    // For example, current 3 returning no rows shows this message
                                    // and goes back to 2, so the next load-more asks for page 3
                                    // again.
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    dataDTOListAll.clear();
                                    receivableBoardAdapter.setNewData(dataDTOListAll);
                                    // Totals are rounded half-up to two places and trailing zeros
                                    // dropped: 1234.567 shows as 1234.57, and 1200.00 shows as
                                    // 1200 because toPlainString avoids exponent form; a null
                                    // total shows 0.
                                    tvTotalReceivable.setText(contentDTO.getTotalReceivableAmount() == null ?
                                            "0":contentDTO.getTotalReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .stripTrailingZeros().toPlainString());
                                    tvTotalReceipt.setText(contentDTO.getTotalReceiptAmount() == null ?
                                            "0":contentDTO.getTotalReceiptAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .stripTrailingZeros().toPlainString());

                                    tvTotalPadding.setText(contentDTO.getTotalPaddingReceivableAmount() == null ?
                                            "0":contentDTO.getTotalPaddingReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .stripTrailingZeros().toPlainString());
                                }
                            } else {
                                // Later pages append to the rows already shown, while page 1
                                // replaces them, so a refresh or a filter change never mixes old
                                // results with new ones.
                                if (current > 1) {
                                    if (dataDTOList.size() > 0) {
                                        dataDTOListAll.addAll(dataDTOList);
                                    }
                                } else {
                                    dataDTOListAll.clear();
                                    dataDTOListAll.addAll(dataDTOList);
                                }
                                // The same list object is passed again each time, so this call
                                // serves only to redraw the rows.
                                receivableBoardAdapter.setNewData(dataDTOListAll);
                                tvTotalReceivable.setText(contentDTO.getTotalReceivableAmount() == null ?
                                        "0":contentDTO.getTotalReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .stripTrailingZeros().toPlainString());
                                tvTotalReceipt.setText(contentDTO.getTotalReceiptAmount() == null ?
                                        "0":contentDTO.getTotalReceiptAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .stripTrailingZeros().toPlainString());
                                tvTotalPadding.setText(contentDTO.getTotalPaddingReceivableAmount() == null ?
                                        "0":contentDTO.getTotalPaddingReceivableAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .stripTrailingZeros().toPlainString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiptListVo> call, Throwable t) {
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // A failed later page rolls back the increment made by load-more, and page
                        // 1 stays at 1.
                        if (current > 1) {
                            current--;
                        }
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    /**
     * One handler for the back button, the department picker, the two option pickers and the
     * customer picker.
     */
    @OnClick({R.id.iv_back, R.id.lin_organization, R.id.lin_business, R.id.lin_receipt, R.id.tv_customer})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_organization:
                Bundle bundle = new Bundle();
                // Level 1 may not change the department or user filter, so the picker is never
                // opened for it.
                if (level == 1) {
                    PromptUtils.showToast("没有查看权限",1000);
                    return;
                }
                // Level 2 passes its own user id under the deptId key, levels 3 and 4 pass the
                // account's department, and any other level, including 0, opens the picker in
                // choose mode instead.
                if (level == 2) {
                    bundle.putString("deptId", userId2);
                }else if (level == 3 || level == 4) {
                    bundle.putString("deptId", deptId2);
                }else {
                    bundle.putBoolean("choose", true);
                }
                ActivityUtils.showActivityForResult(this, OrganizationActivity.class, bundle, 1);
                break;
            case R.id.lin_business:
                // businessList stays null until requestBusinessConfigList succeeds, so the picker
                // is blocked until then.
                if (businessList == null) {
                    PromptUtils.showToast("暂无业务数据", 1000);
                    break;
                }
                // The header is switched to its active look while the picker is open; the select
                // and cancel handlers switch it back.
                showPickerOnlyOneView(1);
                ivBusiness.setImageResource(R.mipmap.ebei_board_business_y);
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                ivBusinessRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.lin_receipt:
                showPickerOnlyOneView(2);
                ivReceipt.setImageResource(R.mipmap.ebei_board_price_y);
                tvReceipt.setTextColor(getResources().getColor(R.color.button_end));
                ivReceiptRight.setImageResource(R.mipmap.ebei_customer_fewer);
                break;
            case R.id.tv_customer:
                // Request code 2 matches the customer branch of onActivityResult.
                ActivityUtils.showActivityForResult(this, ChooseCustomerActivity.class,2);
                break;
        }
    }

    /**
     * Shared across both pickers and cleared each time, so the options shown always belong to the
     * picker being opened.
     */
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();
    /**
     * Type 1 lists business lines and any other type lists the three receipt options; the chosen
     * index becomes the matching filter and the list reloads from page 1.
     */
    private void showPickerOnlyOneView( int type) {
        optionsOnlyItems.clear();
        if (type == 1) {
            optionsOnlyItems.addAll(businessList);
        } else {
            optionsOnlyItems.add("全部");
            optionsOnlyItems.add("全部收款");
            optionsOnlyItems.add("部分收款");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (type == 1) {
                            ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                            tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                            ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);
                            tvBusiness.setText(optionsOnlyItems.get(options1));
                            // Valid because businessList was built from contentDTOList in the same
                            // order.
                            businessConfigId = contentDTOList.get(options1).getBusinessConfigId();
                            current = 1;
                            addData();
                        } else {
                            ivReceipt.setImageResource(R.mipmap.ebei_board_price_n);
                            tvReceipt.setTextColor(getResources().getColor(R.color.ebei666));
                            ivReceiptRight.setImageResource(R.mipmap.ebei_customer_develop);
                            tvReceipt.setText(optionsOnlyItems.get(options1));
                            // Index 0 removes the receipt filter by setting null; indexes 1 and 2
                            // send status 1 and 2.
                            if (options1 == 0){
                                receiptStatus = null;
                            }else if (options1 == 1){
                                receiptStatus = 1;
                            }else {
                                receiptStatus = 2;
                            }
                            current = 1;
                            addData();
                        }
                    }
                })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel resets both headers, because it is not told which picker was
                        // open.
                        ivBusiness.setImageResource(R.mipmap.ebei_board_business_n);
                        tvBusiness.setTextColor(getResources().getColor(R.color.ebei666));
                        ivBusinessRight.setImageResource(R.mipmap.ebei_customer_develop);

                        ivReceipt.setImageResource(R.mipmap.ebei_board_price_n);
                        tvReceipt.setTextColor(getResources().getColor(R.color.ebei666));
                        ivReceiptRight.setImageResource(R.mipmap.ebei_customer_develop);
                    }
                })
                .setTitleText(type == 1 ? "业务选择" : "收款情况")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.button_end)) //设置选中项文字颜色
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(optionsOnlyItems);//一级选择器
        pvOptions.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the shared popup window is showing, the activity consumes no touch at all by
        // returning false before any view sees it.
        if (CommonPopWindow.mPopupWindow != null) {
            if (CommonPopWindow.mPopupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Department or user picker result; both ids are read, so whichever the picker leaves
        // empty or null is cleared from the filter.
        if (requestCode == 1 && resultCode == 1) {
            deptName = data.getStringExtra("deptName");
            deptId = data.getStringExtra("deptId");
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            if (!TextUtils.isEmpty(deptName)){
                tvDepart.setText(deptName);
            }
            // When both names come back, the user name is written last and is the one shown.
            if (!TextUtils.isEmpty(userName)){
                tvDepart.setText(userName);
            }
            current = 1;
            addData();
        }
        // Customer picker result; the clear icon is shown only when a name came back, which is
        // what enables the clear touch in initView.
        if (requestCode == 2 && resultCode == 2) {
            customerName = data.getStringExtra("customerName");
            partnerOrgId = data.getStringExtra("orgId");
            tvCustomer.setText(customerName);

            if (!TextUtils.isEmpty(customerName)){
                tvCustomer.setCompoundDrawables(null,null, DeawableDelete,null);
            }else {
                tvCustomer.setCompoundDrawables(null, null, null, null);
            }
            current = 1;
            addData();
        }
    }
}
