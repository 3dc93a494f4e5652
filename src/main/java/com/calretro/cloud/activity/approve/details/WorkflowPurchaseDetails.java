/*
 * Shows the line-item detail of one workflow document, received through the Intent as a serialized
 * ContentDTO under "itemVos". initView tests the item lists in a fixed order: purchase, purchase
 * return, sale, sale return, stock transfer. Only the first non-null, non-empty list is rendered:
 * its summary block is made visible, its totals are filled in, and its adapter is attached to the
 * single shared RecyclerView. If every list is null or empty, nothing is made visible and no
 * adapter is set.
 */
package com.calretro.cloud.activity.approve.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.workflow.WorkflowCgDetailsAdapter;
import com.calretro.cloud.adapter.workflow.WorkflowCtDetailsAdapter;
import com.calretro.cloud.adapter.workflow.WorkflowDbDetailsAdapter;
import com.calretro.cloud.adapter.workflow.WorkflowXsDetailsAdapter;
import com.calretro.cloud.adapter.workflow.WorkflowXtDetailsAdapter;
import com.calretro.cloud.model.workflow.WorkflowDetailsVo;
import com.calretro.cloud.utils.RecyclerUtil;

public class WorkflowPurchaseDetails extends BaseActivity {

    /**
     * One summary container per document kind, in the order purchase, purchase return, sale, sale
     * return, transfer; initView sets at most one of them to VISIBLE.
     */
    @BindView(R.id.lin_mx1)
    LinearLayout linMx1;
    @BindView(R.id.lin_mx2)
    LinearLayout linMx2;
    @BindView(R.id.lin_mx3)
    LinearLayout linMx3;
    @BindView(R.id.lin_mx4)
    LinearLayout linMx4;
    @BindView(R.id.lin_mx5)
    LinearLayout linMx5;
    /**
     * Shared by all five kinds; the branch that runs decides which adapter it gets.
     */
    @BindView(R.id.rv_approve)
    RecyclerView rvApprove;

    @BindView(R.id.tv_cgpz)
    TextView tvCgpz;    //采购品种数
    @BindView(R.id.tv_cgsl)
    TextView tvCgsl;    //采购数量
    @BindView(R.id.tv_cgjehs)
    TextView tvCgjehs;  //采购金额含税
    @BindView(R.id.tv_cgjebhs)
    TextView tvCgjebhs; //采购金额不含税

    @BindView(R.id.tv_ctzl)
    TextView tvCtzl;    //退货品种数
    @BindView(R.id.tv_ctsl)
    TextView tvCtsl;    //退货数量
    @BindView(R.id.tv_ctjehs)
    TextView tvCtjehs;  //退货金额含税
    @BindView(R.id.tv_ctjebhs)
    TextView tvCtjebhs; //退货金额不含税

    @BindView(R.id.tv_xszl)
    TextView tvXszl;        //销售品种数
    @BindView(R.id.tv_xssl)
    TextView tvXssl;        //销售数量
    @BindView(R.id.tv_xsjehs)
    TextView tvXsjehs;      //销售金额含税
    @BindView(R.id.tv_xsjebhs)
    TextView tvXsjebhs;     //销售金额不含税

    @BindView(R.id.tv_xtsl)
    TextView tvXtsl;        //销退数量
    @BindView(R.id.tv_xtjehs)
    TextView tvXtjehs;      //销退金额含税
    @BindView(R.id.tv_xtjebhs)
    TextView tvXtjebhs;     //销退金额不含税

    @BindView(R.id.tv_tbzl)
    TextView tvTbzl;        //调拨品种数
    @BindView(R.id.tv_tbsl)
    TextView tvTbsl;        //调拨数量

    /**
     * Set once in onCreate, before initView reads it; initView assumes it is non-null.
     */
    WorkflowDetailsVo.ContentDTO contentDTO;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_workflow_purchase);
        unbinder = ButterKnife.bind(this);
        setTitle("明细");
        // The extra must hold a ContentDTO, or the cast fails.
        contentDTO = (WorkflowDetailsVo.ContentDTO) getIntent().getSerializableExtra("itemVos");
        initView();
    }

    /**
     * Because the checks are an else-if chain, the earlier kind wins. For example, a DTO carrying
     * both purchase and sale items shows only the purchase block and purchase rows.
     */
    private void initView() {
        //采购
        if (contentDTO.getAppPurchaseOrderItemVOS() != null && contentDTO.getAppPurchaseOrderItemVOS().size() > 0) {
            linMx1.setVisibility(View.VISIBLE);
            // The same product-count getter feeds the purchase, purchase-return, sale and transfer
            // blocks.
            tvCgpz.setText(contentDTO.getProductCatalogCount());
            // Null totals display as "-"; any other value displays as its toString. The same rule
            // applies to each amount below except the sale-return quantity.
            tvCgsl.setText(contentDTO.getPurchaseQty() != null ? contentDTO.getPurchaseQty().toString() : "-");
            tvCgjehs.setText(contentDTO.getPurchaseAmount() != null ? contentDTO.getPurchaseAmount().toString() : "-");
            tvCgjebhs.setText(contentDTO.getPurchaseNotaxAmount() != null ? contentDTO.getPurchaseNotaxAmount().toString() : "-");
            WorkflowCgDetailsAdapter workflowCgDetailsAdapter = new WorkflowCgDetailsAdapter(contentDTO.getAppPurchaseOrderItemVOS(), this);
            // The adapter is set on whatever the RecyclerUtil helper returns for rvApprove.
            RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(workflowCgDetailsAdapter);
        }
        //采退
        else if (contentDTO.getAppPurchaseReturnItemVOS() != null && contentDTO.getAppPurchaseReturnItemVOS().size() > 0) {
            linMx2.setVisibility(View.VISIBLE);
            tvCtzl.setText(contentDTO.getProductCatalogCount());
            // Purchase returns read the same return quantity and amount getters that the
            // sale-return block uses for its amounts.
            tvCtsl.setText(contentDTO.getReturnQty() != null ? contentDTO.getReturnQty().toString() : "-");
            tvCtjehs.setText(contentDTO.getReturnAmount() != null ? contentDTO.getReturnAmount().toString() : "-");
            tvCtjebhs.setText(contentDTO.getReturnAmountNoTax() != null ? contentDTO.getReturnAmountNoTax().toString() : "-");
            WorkflowCtDetailsAdapter workflowCtDetailsAdapter = new WorkflowCtDetailsAdapter(contentDTO.getAppPurchaseReturnItemVOS(), this);
            RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(workflowCtDetailsAdapter);
        }
        //销售
        else if (contentDTO.getAppSellOrderProductItemVOS() != null && contentDTO.getAppSellOrderProductItemVOS().size() > 0) {
            linMx3.setVisibility(View.VISIBLE);
            tvXszl.setText(contentDTO.getProductCatalogCount());
            tvXssl.setText(contentDTO.getSellQty() != null ? contentDTO.getSellQty().toString() : "-");
            tvXsjehs.setText(contentDTO.getSellAmount() != null ? contentDTO.getSellAmount().toString() : "-");
            tvXsjebhs.setText(contentDTO.getSellNotaxAmount() != null ? contentDTO.getSellNotaxAmount().toString() : "-");

            WorkflowXsDetailsAdapter workflowXsDetailsAdapter = new WorkflowXsDetailsAdapter(contentDTO.getAppSellOrderProductItemVOS(), this);
            RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(workflowXsDetailsAdapter);
            // A click at any position hands the adapter the same sale item list again through
            // setData; the position is not used.
            workflowXsDetailsAdapter.setMessageListener(new WorkflowXsDetailsAdapter.OnclickMessageSystem() {
                @Override
                public void OnClick(int position) {
                    workflowXsDetailsAdapter.setData(contentDTO.getAppSellOrderProductItemVOS());
                }
            });

        }
        //销退
        else if (contentDTO.getAppSellReturnItemVOS() != null && contentDTO.getAppSellReturnItemVOS().size() > 0) {
            linMx4.setVisibility(View.VISIBLE);
            // The sale-return quantity comes from its own getter and is turned into text by
            // concatenation, so it has no "-" fallback. This block has no product-count field.
            tvXtsl.setText(contentDTO.getReturnQtyAll() + "");
            tvXtjehs.setText(contentDTO.getReturnAmount() != null ? contentDTO.getReturnAmount().toString() : "-");
            tvXtjebhs.setText(contentDTO.getReturnAmountNoTax() != null ? contentDTO.getReturnAmountNoTax().toString() : "-");
            WorkflowXtDetailsAdapter workflowXtDetailsAdapter = new WorkflowXtDetailsAdapter(contentDTO.getAppSellReturnItemVOS(), this);
            RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(workflowXtDetailsAdapter);
        }
        //调拨
        else if (contentDTO.getAppStockTransferItems() != null && contentDTO.getAppStockTransferItems().size() > 0) {
            linMx5.setVisibility(View.VISIBLE);
            // Transfers show only a product count and a quantity, with no tax or amount fields.
            tvTbzl.setText(contentDTO.getProductCatalogCount());
            tvTbsl.setText(contentDTO.getTransferQty() != null ? contentDTO.getTransferQty().toString() : "-");
            WorkflowDbDetailsAdapter workflowDbDetailsAdapter = new WorkflowDbDetailsAdapter(contentDTO.getAppStockTransferItems(), this);
            RecyclerUtil.getRecyclerVerticalNoScroll(rvApprove, this).setAdapter(workflowDbDetailsAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references when the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
