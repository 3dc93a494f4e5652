/*
 * Shows one approval item and lets the user reject, approve or withdraw it. onCreate reads the
 * item's keys and display flags from the launching Intent, then addData requests the item's
 * details. On a successful reply, addData sets up the bottom action bar and status icon, fills in
 * the field group for the business type, and only then calls initView, which loads the list of
 * approval steps into the RecyclerView adapter. Clicks either open WorkflowOptionActivity for
 * reject or approve, confirm and send a withdraw request, or open a detail screen with the loaded
 * content. A result code of 1 from the option screen closes this screen.
 */
package com.calretro.cloud.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.approve.details.WorkflowPurchaseDetails;
import com.calretro.cloud.adapter.order.OrderApproveAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.order.OrderProcessBo;
import com.calretro.cloud.model.order.OrderProcessVo;
import com.calretro.cloud.model.workflow.WorkflowDetailsBo;
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.model.workflow.WorkflowWithDrawBo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审批详情
 */
public class WorkflowDisposeDetailActivity extends BaseActivity {
    /**
     * Outer container for the action bar. Hiding it removes the bar whatever the visibility of
     * linOption and linChehui.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    /**
     * Shown only when pageType is 1. It is the bar the reject and approve buttons belong to.
     */
    @BindView(R.id.lin_option)
    LinearLayout linOption;

    /**
     * Withdraw action. It is made visible only for pageType 2 with taskstatus 1, the only case
     * where withdrawing is offered.
     */
    @BindView(R.id.lin_chehui)
    LinearLayout linChehui;

    @BindView(R.id.tv_details_title)
    TextView tvDetailsTitle;

    @BindView(R.id.tv_details_time)
    TextView tvDetailsTime;

    /**
     * Status badge. It gets an image only in the pageType 2 and 3 branches, so for pageType 1 it
     * keeps its layout default.
     */
    @BindView(R.id.iv_details_status)
    ImageView ivDetailsStatus;

    @BindView(R.id.rv_approve)
    RecyclerView rvApprove;

    /**
     * Despite the tv prefix, this is a LinearLayout. Tapping it starts the reject flow (type "1").
     */
    @BindView(R.id.tv_bohui)
    LinearLayout tvBohui;

    /**
     * LinearLayout that starts the approve flow (type "2").
     */
    @BindView(R.id.tv_commit)
    LinearLayout tvCommit;

    /**
     * Field group for processType 32. Each processType owns a lin_typeN/lin_mxN pair, and addData
     * makes only the matching pair visible.
     */
    @BindView(R.id.lin_type1)
    LinearLayout linType1;
    @BindView(R.id.tv_cggys)
    TextView tvCggys;
    @BindView(R.id.tv_cglx)
    TextView tvCglx;
    @BindView(R.id.tv_cgxy)
    TextView tvCgxy;
    @BindView(R.id.tv_cgck)
    TextView tvCgck;
    @BindView(R.id.tv_cgdd)
    TextView tvCgdd;
    @BindView(R.id.tv_cgpz)
    TextView tvCgpz;
    @BindView(R.id.tv_cgsl)
    TextView tvCgsl;
    @BindView(R.id.tv_cgjehs)
    TextView tvCgjehs;
    @BindView(R.id.tv_cgjebhs)
    TextView tvCgjebhs;
    @BindView(R.id.lin_mx1)
    LinearLayout linMx1;
    LinearLayout linDetails1, linDetails2, linDetails3, linDetails4, linDetails5;


    /**
     * Field group for processType 34, shown together with linMx2.
     */
    @BindView(R.id.lin_type2)
    LinearLayout linType2;
    @BindView(R.id.tv_ctdh)
    TextView tvCtdh;
    @BindView(R.id.tv_ctgys)
    TextView tvCtgys;
    @BindView(R.id.tv_ctlx)
    TextView tvCtlx;
    @BindView(R.id.tv_ctck)
    TextView tvCtck;
    @BindView(R.id.tv_ctzl)
    TextView tvCtzl;
    @BindView(R.id.tv_ctsl)
    TextView tvCtsl;
    @BindView(R.id.tv_ctjehs)
    TextView tvCtjehs;
    @BindView(R.id.tv_ctjebhs)
    TextView tvCtjebhs;
    @BindView(R.id.lin_mx2)
    LinearLayout linMx2;


    /**
     * Field group for processType 36, shown together with linMx3.
     */
    @BindView(R.id.lin_type3)
    LinearLayout linType3;
    @BindView(R.id.tv_xsdd)
    TextView tvXsdd;
    @BindView(R.id.tv_xsjj)
    TextView tvXsjj;
    @BindView(R.id.tv_xsmc)
    TextView tvXsmc;
    @BindView(R.id.tv_xsry)
    TextView tvXsry;
    @BindView(R.id.tv_xsxy)
    TextView tvXsxy;
    @BindView(R.id.tv_xslx)
    TextView tvXslx;
    @BindView(R.id.tv_xsly)
    TextView tvXsly;
    @BindView(R.id.tv_xszl)
    TextView tvXszl;
    @BindView(R.id.tv_xssl)
    TextView tvXssl;
    @BindView(R.id.tv_xsjehs)
    TextView tvXsjehs;
    @BindView(R.id.tv_xsjebhs)
    TextView tvXsjebhs;
    @BindView(R.id.lin_mx3)
    LinearLayout linMx3;


    /**
     * Field group for processType 37, shown together with linMx4.
     */
    @BindView(R.id.lin_type4)
    LinearLayout linType4;
    @BindView(R.id.tv_stdh)
    TextView tvStdh;
    @BindView(R.id.tv_stkh)
    TextView tvStkh;
    @BindView(R.id.tv_stry)
    TextView tvStry;
    @BindView(R.id.tv_stly)
    TextView tvStly;
    @BindView(R.id.tv_stck)
    TextView tvStck;
    @BindView(R.id.tv_xtsl)
    TextView tvXtsl;
    @BindView(R.id.tv_xtjehs)
    TextView tvXtjehs;
    @BindView(R.id.tv_xtjebhs)
    TextView tvXtjebhs;
    @BindView(R.id.lin_mx4)
    LinearLayout linMx4;


    /**
     * Field group for processType 49, shown together with linMx5. This group has no amount fields,
     * only counts.
     */
    @BindView(R.id.lin_type5)
    LinearLayout linType5;
    @BindView(R.id.tv_dbdh)
    TextView tvDbdh;
    @BindView(R.id.tv_dbfrom)
    TextView tvDbfrom;
    @BindView(R.id.tv_dbto)
    TextView tvDbto;
    @BindView(R.id.tv_dblx)
    TextView tvDblx;
    @BindView(R.id.tv_tbzl)
    TextView tvTbzl;
    @BindView(R.id.tv_tbsl)
    TextView tvTbsl;
    @BindView(R.id.lin_mx5)
    LinearLayout linMx5;


    /**
     * Kept so onDestroy can release the ButterKnife view bindings.
     */
    Unbinder unbinder;
    /**
     * Business key of the item being approved. It is sent with the details, withdraw, reject and
     * approve requests.
     */
    String bizId;
    /**
     * Key for the approval step list. When it is empty, initView makes no request.
     */
    String processId;
    /**
     * One dialog instance, reused each time withdraw is tapped. Each tap replaces its confirm
     * listener.
     */
    WaringDialog waringDialog = new WaringDialog();
    int pageType;  // 1:显示审批操作 2:审批中可撤回 3:仅查看
    int processType;// 32:采购审批 34:采退审批 36:销售审批 37:销退审批 49:库存调拨审批
    int taskstatus; //1:审批中 2:审批通过 3:审批作废 4:驳回 5:撤回
    /**
     * Created at the end of addData, before any network callback can run. This lets initView call
     * setData on it safely.
     */
    OrderApproveAdapter orderApproveAdapter;
    /**
     * Starts empty, so the list shows no rows until initView swaps in the server's progress list.
     */
    List<OrderProcessVo.ContentDTO.ProgressListDTO> contentDTOList = new ArrayList<>();
    Long ApproveTime;  //提交时间
    String ApproveName; //申请人名称
    /**
     * Null until the details request succeeds. It is also what the detail rows hand to
     * WorkflowPurchaseDetails.
     */
    WorkflowDetailsVo.ContentDTO contentDTO;
    boolean urgent;  //订单加急标识：true是；false否
    /**
     * Stored so onDestroy can cancel it. The other requests in this class are not held in fields.
     */
    private Call<WorkflowDetailsVo> detailsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar and content layout must be set before ButterKnife.bind, because binding
        // looks up the view ids in the inflated layout.
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_detail_workflow_dispose);
        unbinder = ButterKnife.bind(this);
        setTitle("审批详情");
        // Every extra has a fallback: a missing string comes back null, and a missing int comes
        // back 0. So a missing pageType or processType matches no switch case later.
        bizId = getIntent().getStringExtra("bizId");
        processId = getIntent().getStringExtra("processId");
        pageType = getIntent().getIntExtra("pageType", 0);
        ApproveName = getIntent().getStringExtra("name");
        processType = getIntent().getIntExtra("processType", 0);
        taskstatus = getIntent().getIntExtra("taskstatus", 0);
        // getLongExtra returns a primitive with default 0, so ApproveTime is boxed from that value
        // and is not null even when the extra is absent.
        ApproveTime = getIntent().getLongExtra("time", 0);
        urgent = getIntent().getBooleanExtra("urgent", false);
        // Called last, so every Intent value is already in its field when the request body and the
        // callbacks read them.
        addData();
    }

    private void addData() {
        String orgId = SharedUtils.getOrgId();
        // The body combines fixed Config values, the org id saved in SharedUtils, and the item's
        // bizId and processType. It is serialized to a JSON string for the Retrofit call.
        WorkflowDetailsBo detailsBo = new WorkflowDetailsBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, orgId, bizId,processType);
        detailsCall = RetrofitManager.getDefault().requestApproveDetailLoad(BeanToJsonUtil.toJson(detailsBo));
        // enqueue runs the request off the main thread. On Android, Retrofit delivers these
        // callbacks on the main thread, so the view updates below are made on the UI thread.
        detailsCall.enqueue(new Callback<WorkflowDetailsVo>() {
            @Override
            public void onResponse(Call<WorkflowDetailsVo> call, Response<WorkflowDetailsVo> response) {
                // Retrofit leaves body() null for non-2xx HTTP replies and for empty bodies. Both
                // cases get this generic toast, and no fields are filled.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                } else {
                    // The business code goes to UnauthorizedManager before the 200 check, so it
                    // sees every code, including failures.
                    UnauthorizedManager.unauthorizedoverdue(WorkflowDisposeDetailActivity.this, response.body().getCode());
                    // Only code 200 fills the screen and chains the step-list request. Any other
                    // code just shows the server message.
                    if (response.body().getCode() == 200) {
                        contentDTO = response.body().getContent();
                        // pageType decides the bottom bar and the badge. For example, pageType 2
                        // with taskstatus 1 shows the bar, hides reject/approve and shows
                        // withdraw. pageType 1 shows reject/approve whatever the status.
                        switch (pageType) {

                            case 1:
                                linBottom.setVisibility(View.VISIBLE);
                                linOption.setVisibility(View.VISIBLE);
                                linChehui.setVisibility(View.GONE);
                                break;
                            case 2:
                                // Every taskstatus except 1 hides the whole bar. A value outside
                                // 1–5 matches no case and leaves the bar as the layout set it.
                                switch (taskstatus) {
                                    case 1:
                                        linBottom.setVisibility(View.VISIBLE);
                                        linOption.setVisibility(View.GONE);
                                        linChehui.setVisibility(View.VISIBLE);
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_spz);
                                        break;
                                    case 2:
                                        linBottom.setVisibility(View.GONE);
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ytg);
                                        break;
                                    case 3:
                                        linBottom.setVisibility(View.GONE);
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_yzf);
                                        break;
                                    case 4:
                                        linBottom.setVisibility(View.GONE);
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ybh);
                                        break;
                                    case 5:
                                        linBottom.setVisibility(View.GONE);
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ych);
                                        break;

                                }
                                break;

                            case 3:
                                // For view-only pages the bar is always hidden after the badge is
                                // picked. A taskstatus of 1 or 2 here sets no image.
                                switch (taskstatus) {
                                    case 3:
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ytg);
                                        break;
                                    case 4:
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ybh);
                                        break;
                                    case 5:
                                        ivDetailsStatus.setImageResource(R.mipmap.ebei_approve_right_ych);
                                        break;

                                }
                                linBottom.setVisibility(View.GONE);
                                break;

                        }
                        // The "--" branch needs a null ApproveTime. Because the value comes from
                        // getLongExtra, a missing extra instead formats time 0 with the "提交"
                        // suffix.
                        tvDetailsTime.setText(ApproveTime != null ? DateUtils.getDateToStringyyMMddHHmm(ApproveTime) + "提交" : "--");
                        // Business type picks which field group to fill. An unlisted processType
                        // leaves every group and the title untouched, while the step list still
                        // loads.
                        switch (processType) {
                            case 32:
                                linType1.setVisibility(View.VISIBLE);
                                linMx1.setVisibility(View.VISIBLE);
                                // Plain concatenation: a name extra "A" gives "A提交的【采购审批】", and a
                                // missing name gives "null提交的【采购审批】".
                                tvDetailsTitle.setText(ApproveName + "提交的【采购审批】");
                                //订单号
                                tvCgdd.setText(contentDTO.getOrderNo());
                                //供应商
                                tvCggys.setText(contentDTO.getSupplierOrgName());
                                //采购类型
                                if (contentDTO.getPurchaseType() == 1) {
                                    // Coded fields map 1, 2 … to fixed labels. Any other code
                                    // matches no branch and leaves the view's existing text. The
                                    // same pattern applies to every coded field below.
                                    tvCglx.setText("自采");
                                } else if (contentDTO.getPurchaseType() == 2) {
                                    tvCglx.setText("代采");
                                }
                                //采购信用
                                if (contentDTO.getPayableType() == 1) {
                                    tvCgxy.setText("先货后款");
                                } else if (contentDTO.getPayableType() == 2) {
                                    tvCgxy.setText("先款后货（预付款）");
                                } else if (contentDTO.getPayableType() == 3) {
                                    tvCgxy.setText("先款后货（预付订金）");
                                }
                                // 采购仓库
                                tvCgck.setText(contentDTO.getWarehouseName());
                                //采购品种
                                tvCgpz.setText(contentDTO.getProductCatalogCount());
                                //采购数量
                                tvCgsl.setText(contentDTO.getPurchaseQty() != null ? contentDTO.getPurchaseQty().toString() : "-");
                                //采购总金额
                                tvCgjehs.setText(contentDTO.getPurchaseAmount() != null ? contentDTO.getPurchaseAmount().toString() : "-");
                                //采购总不含税金额
                                tvCgjebhs.setText(contentDTO.getPurchaseNotaxAmount() != null ? contentDTO.getPurchaseNotaxAmount().toString() : "-");
                                // Nullable totals show "-" instead of text. For example, a null
                                // purchase amount gives "-", while a value such as 12.5 is shown
                                // through its toString.
                                break;
                            case 34:
                                linType2.setVisibility(View.VISIBLE);
                                linMx2.setVisibility(View.VISIBLE);
                                // Same title pattern as purchase, with this type's label in the
                                // brackets.
                                tvDetailsTitle.setText(ApproveName + "提交的【采退审批】");
                                //退单号
                                tvCtdh.setText(contentDTO.getReturnNo());
                                //退货供应商
                                tvCtgys.setText(contentDTO.getSupplierOrgName());
                                //退货方式
                                if (contentDTO.getSourceType() == 1) {
                                    // Source type 1 and 2 get return-mode labels here. In the
                                    // sales and sales-return groups the same getter feeds
                                    // different label sets.
                                    tvCtlx.setText("按单退货");
                                } else if (contentDTO.getSourceType() == 2) {
                                    tvCtlx.setText("按库存退货");
                                }
                                //退货仓库
                                tvCtck.setText(contentDTO.getWarehouseName());
                                //退货品种
                                tvCtzl.setText(contentDTO.getProductCatalogCount());
                                //退货总数量
                                tvCtsl.setText(contentDTO.getReturnQty() != null ? contentDTO.getReturnQty().toString() : "-");
                                //退货总金额
                                tvCtjehs.setText(contentDTO.getReturnAmount() != null ? contentDTO.getReturnAmount().toString() : "-");
                                //退货总不含税金额
                                tvCtjebhs.setText(contentDTO.getReturnAmountNoTax() != null ? contentDTO.getReturnAmountNoTax().toString() : "-");
                                // Return totals use the same null-to-"-" rule as the purchase
                                // totals.
                                break;
                            case 36:
                                linType3.setVisibility(View.VISIBLE);
                                linMx3.setVisibility(View.VISIBLE);
                                // Same title pattern, with the sales label.
                                tvDetailsTitle.setText(ApproveName + "提交的【销售审批】");
                                //销售订单
                                tvXsdd.setText(contentDTO.getOrderNo());
                                //销售加急
                                if (urgent){
                                    // The urgent flag comes from the launching Intent, not from
                                    // the details reply, so this view reflects what the list
                                    // screen passed in.
                                    tvXsjj.setVisibility(View.VISIBLE);
                                }else {
                                    tvXsjj.setVisibility(View.GONE);
                                }
                                //销售客户名称
                                tvXsmc.setText(contentDTO.getCustomerOrgName());
                                //销售人员
                                tvXsry.setText(contentDTO.getSalemanNames());
                                //销售信用
                                if (contentDTO.getPayableType() == 1) {
                                    // Sales credit reuses getPayableType but with its own labels:
                                    // code 3 is worded differently from the purchase group's code
                                    // 3.
                                    tvXsxy.setText("先货后款");
                                } else if (contentDTO.getPayableType() == 2) {
                                    tvXsxy.setText("先款后货");
                                } else if (contentDTO.getPayableType() == 3) {
                                    tvXsxy.setText("预付定金");
                                }
                                //销售类型
                                if (contentDTO.getSellType() == 1) {
                                    tvXslx.setText("普通销售");
                                } else if (contentDTO.getSellType() == 2) {
                                    tvXslx.setText("寄售销售");
                                } else if (contentDTO.getSellType() == 3) {
                                    tvXslx.setText("跟台销售");
                                }
                                //销售来源
                                if (contentDTO.getSourceType() == 1) {
                                    // Sales source codes 1–3 have their own meanings, independent
                                    // of the sales-return source labels further down.
                                    tvXsly.setText("企业采购");
                                } else if (contentDTO.getSourceType() == 2) {
                                    tvXsly.setText("医院采购");
                                } else if (contentDTO.getSourceType() == 3) {
                                    tvXsly.setText("手工创建");
                                }
                                //销售总品种
                                tvXszl.setText(contentDTO.getProductCatalogCount());
                                //销售总数量
                                tvXssl.setText(contentDTO.getSellQty() != null ? contentDTO.getSellQty().toString() : "-");
                                //销售总金额
                                tvXsjehs.setText(contentDTO.getSellAmount() != null ? contentDTO.getSellAmount().toString() : "-");
                                //销售总不含税金额
                                tvXsjebhs.setText(contentDTO.getSellNotaxAmount() != null ? contentDTO.getSellNotaxAmount().toString() : "-");
                                // Sales totals follow the same null-to-"-" rule.
                                break;
                            case 37:
                                linType4.setVisibility(View.VISIBLE);
                                linMx4.setVisibility(View.VISIBLE);
                                // Same title pattern, with the sales-return label.
                                tvDetailsTitle.setText(ApproveName + "提交的【销退审批】");
                                //售退单号
                                tvStdh.setText(contentDTO.getReturnNo());
                                //售退客户
                                tvStkh.setText(contentDTO.getReturnOrgName());
                                // 售退人员
                                tvStry.setText(contentDTO.getAddName());
                                //售退来源
                                if (contentDTO.getSourceType() == 1) {
                                    // Sales-return source codes: 1 and 2 are worded in the reverse
                                    // order from the sales group, and 3 matches it.
                                    tvStly.setText("医院退货");
                                } else if (contentDTO.getSourceType() == 2) {
                                    tvStly.setText("企业退货");
                                } else if (contentDTO.getSourceType() == 3) {
                                    tvStly.setText("手工创建");
                                }
                                // 售退仓库
                                tvStck.setText(contentDTO.getWarehouseName());
                                //销退数量
                                tvXtsl.setText(contentDTO.getReturnQtyAll() + "");
                                //销退金额
                                tvXtjehs.setText(contentDTO.getReturnAmount() != null ? contentDTO.getReturnAmount().toString() : "-");
                                //销退不含税金额
                                tvXtjebhs.setText(contentDTO.getReturnAmountNoTax() != null ? contentDTO.getReturnAmountNoTax().toString() : "-");
                                // The return quantity goes through string concatenation, while the
                                // two amounts fall back to "-" when null.
                                break;

                            case 49:
                                linType5.setVisibility(View.VISIBLE);
                                linMx5.setVisibility(View.VISIBLE);
                                // Same title pattern, with the transfer label. Transfers read
                                // separate out and in warehouse names instead of a single
                                // warehouse.
                                tvDetailsTitle.setText(ApproveName + "提交的【库存调拨审批】");
                                //调拨单号
                                tvDbdh.setText(contentDTO.getTransferNo());
                                // 调出仓库
                                tvDbfrom.setText(contentDTO.getWarehouseOutName());
                                //调入仓库
                                tvDbto.setText(contentDTO.getWarehouseInName());
                                // 调拨类型
                                if (contentDTO.getTransferType() == 1) {
                                    tvDblx.setText("标准调拨");
                                } else if (contentDTO.getTransferType() == 2) {
                                    tvDblx.setText("快速调拨");
                                }
                                //调拨总品种
                                tvTbzl.setText(contentDTO.getProductCatalogCount());
                                //调拨总数量
                                tvTbsl.setText(contentDTO.getTransferQty() != null ? contentDTO.getTransferQty().toString() : "-");
                                // Only the quantity has a null fallback. Transfers have no amount
                                // fields to fill.
                                break;

                        }

                        // Started only after a successful details reply, so the step list is never
                        // requested for an item whose details failed.
                        initView();
                        System.out.println(contentDTO);
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowDetailsVo> call, Throwable t) {
                // Network errors, and a call cancelled in onDestroy, come here. Nothing on screen
                // changes apart from the failure message.
                ToastMessageUtil.failMessage(t);
            }
        });
        //设置审批流程列表
        orderApproveAdapter = new OrderApproveAdapter(contentDTOList, this);
        // Runs right after enqueue, before the callback can fire. The adapter therefore exists by
        // the time initView hands it data. It starts with the empty contentDTOList.
        RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(orderApproveAdapter);

    }

    private void initView() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing processId extra skips
        // the request and the step list stays empty.
        if (!TextUtils.isEmpty(processId)) {
            // Same fixed Config values as the details request, keyed this time by processId only.
            OrderProcessBo processBo = new OrderProcessBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, processId);
            RetrofitManager.getDefault().requestOrderProcess(BeanToJsonUtil.toJson(processBo)).enqueue(new Callback<OrderProcessVo>() {
                @Override
                public void onResponse(Call<OrderProcessVo> call, Response<OrderProcessVo> response) {
                    if (response.body() == null) {
                        PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    } else {
                        UnauthorizedManager.unauthorizedoverdue(WorkflowDisposeDetailActivity.this, response.body().getCode());
                        if (response.body().getCode() == 200) {
                            // Replaces the field with the server's list and passes that same
                            // reference to the adapter, so the field and the adapter's data stay
                            // in step.
                            contentDTOList = response.body().getContent().getProgressList();
                            orderApproveAdapter.setData(contentDTOList);
                        } else {
                            // On a non-200 code the step list keeps whatever it showed before,
                            // which is the empty initial list.
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderProcessVo> call, Throwable t) {
                    ToastMessageUtil.failMessage(t);
                }
            });

        }
    }

    /**
     * ButterKnife sends all these ids to the overridden onClick. The detail-row ids are bound here
     * even though no fields hold those views.
     */
    @OnClick({
            R.id.lin_details1,
            R.id.lin_details2,
            R.id.lin_details3,
            R.id.lin_details4,
            R.id.lin_details5,
            R.id.iv_back,
            R.id.tv_bohui,
            R.id.tv_commit,
            R.id.lin_chehui,
    })
    @Override
    public void onClick(View v) {
        // Created on every click but only filled for the reject and approve cases. The detail rows
        // build their own bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon just closes the screen. No result is set for the caller.
                finish();
                break;
            // 撤回审批
            case R.id.lin_chehui:
                // Withdrawing needs confirmation. The request is sent only from the dialog's
                // confirm listener set next.
                waringDialog.WaringShow(this, "提示", "流程正在审批中，撤回后再次提交需要重新审批，是否继续？");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        // The withdraw body carries bizId and processType plus an empty string as
                        // its last argument.
                        WorkflowWithDrawBo withDrawBo = new WorkflowWithDrawBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, bizId, processType,"");
                        RetrofitManager.getDefault().requestApproveWithDraw(BeanToJsonUtil.toJson(withDrawBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                               // Every HTTP reply, whatever its body, goes to
                               // ToastMessageUtil.successMessage with this activity, which decides
                               // what to show and what to do next.
                               ToastMessageUtil.successMessage(response,true,WorkflowDisposeDetailActivity.this);
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }
                });

                break;
            //1 驳回
            case R.id.tv_bohui:
                // Type "1" tells WorkflowOptionActivity this is a reject. bizId and processType go
                // along so it can identify the item.
                bundle.putString("title", "驳回");
                bundle.putString("type", "1");
                bundle.putString("bizId", bizId);
                bundle.putInt("processType", processType);
                // Request code 1 ties this launch to the check in onActivityResult.
                ActivityUtils.showActivityForResult(this, WorkflowOptionActivity.class, bundle, 1);
                break;
            //2 通过
            case R.id.tv_commit:
                bundle.putString("title", "通过");
                // Type "2" marks an approve. Otherwise the bundle and request code match the
                // reject case.
                bundle.putString("type", "2");
                bundle.putString("bizId", bizId);
                bundle.putInt("processType", processType);
                ActivityUtils.showActivityForResult(this, WorkflowOptionActivity.class, bundle, 1);
                break;


            case R.id.lin_details1:
            case R.id.lin_details2:
            case R.id.lin_details3:
            case R.id.lin_details4:
            case R.id.lin_details5:
                // All five detail rows open the same screen with the whole loaded content. Before
                // the details reply arrives, contentDTO is still null, and that null is what is
                // passed.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("itemVos", contentDTO);
                ActivityUtils.showActivity(this, WorkflowPurchaseDetails.class, bundle1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so only an
        // explicit result code of 1 from the option screen closes this page.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending details callback from filling views after they are unbound.
        // The step-list and withdraw calls are not cancelled here.
        if (detailsCall != null) {
            detailsCall.cancel();
        }
        if (unbinder != null) {
            // Releases the ButterKnife bindings. This runs after the cancel, so the details call
            // is stopped before its views are released.
            unbinder.unbind();
        }
    }
}
