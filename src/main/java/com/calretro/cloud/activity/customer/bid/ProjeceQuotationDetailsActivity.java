/*
 * Loads one tender's supplier quotations, using the "tenderId" intent extra, and shows them as a
 * project header, a horizontal strip of suppliers and the chosen supplier's contact details, total
 * and product lines. addData fills topTabList from the response, marks the first supplier as
 * checked and shows its details. Tapping another supplier in the strip moves the check mark and
 * swaps the product list and detail texts. initView must run before addData, because the response
 * callback hands its data to both adapters through setNewData.
 */
package com.calretro.cloud.activity.customer.bid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.bid.ProjectDetailsBottomListAdapter;
import com.calretro.cloud.adapter.bid.ProjectDetailsTopListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.SupplierTenderDetailsVo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjeceQuotationDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.rv_product_top)
    RecyclerView rvProductTop;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_bid_opening)
    TextView tvBidOpening;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_linkman_name)
    TextView tvLinkmanName;
    @BindView(R.id.tv_linkman_phone)
    TextView tvLinkmanPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sbumit_time)
    TextView tvSubmitTime;

    /**
     * Handle returned by ButterKnife.bind; its unbind clears the bound view fields.
     */
    Unbinder unbinder;

    ProjectDetailsTopListAdapter projectDetailsTopListAdapter;
    ProjectDetailsBottomListAdapter projectDetailsBottomListAdapter;
    /**
     * One entry per supplier quotation, and each entry's check flag marks the tab now selected. It
     * starts empty so the adapter can be built before any data arrives, and is later replaced by
     * the list from the response.
     */
    List<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO> topTabList = new ArrayList<>();
    /**
     * Product lines of the supplier now selected. The field is reassigned to that supplier's own
     * list, not copied into.
     */
    List<SupplierTenderDetailsVo.ContentDTO.SupplierTenderingInfoListDTO.SupplierTenderProductInfoListDTO> supplierTenderProductInfoListDTOS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_project_quotation_details);
        setTitle("项目报价");
        unbinder = ButterKnife.bind(this);
        initView();
        addData();
    }

    /**
     * Sends a BidBo carrying only the tender id as JSON and handles the reply in an asynchronous
     * Retrofit callback; a missing extra sends a null id.
     */
    private void addData() {
        BidBo bidBo = new BidBo();
        bidBo.setTenderId(getIntent().getStringExtra("tenderId"));
        RetrofitManager.getDefault().requestSupplierTenderDetails(BeanToJsonUtil.toJson(bidBo)).enqueue(new Callback<SupplierTenderDetailsVo>() {
            @Override
            public void onResponse(Call<SupplierTenderDetailsVo> call, Response<SupplierTenderDetailsVo> response) {
                // A null body, such as on a non-2xx HTTP reply, is ignored with no message; only a
                // body code of 200 counts as success, and any other code shows the server message
                // for 1000 ms.
                if (response.body() != null) {
                    if (response.body().getCode() == 200){
                        tvHospitalName.setText(response.body().getContent().getOrganizationName());
                        tvProjectName.setText("项目名称："+response.body().getContent().getTitle());
                        // A null or empty open time is replaced by an empty string, so the label
                        // shows only its prefix instead of "null".
                        tvBidOpening.setText("开标时间："+(TextUtils.isEmpty(response.body().getContent().getOpenTime())?"":response.body().getContent().getOpenTime()));
                        topTabList = response.body().getContent().getSupplierTenderingInfoList();
                        // Checks index 0 only; for three suppliers the flags become true, false,
                        // false, matching the details shown below.
                        for (int i= 0;i<topTabList.size();i++){
                            if (i == 0){
                                topTabList.get(i).setCheck(true);
                            }else {
                                topTabList.get(i).setCheck(false);
                            }
                        }
                        // The field now points to the response's list, not the one the adapter was
                        // built with, so the adapter must be given it again.
                        projectDetailsTopListAdapter.setNewData(topTabList);
                        // Supplier details and totals are filled only when at least one supplier
                        // came back; otherwise those text views keep their layout text.
                        if (!topTabList.isEmpty() && topTabList.size() > 0) {
                            supplierTenderProductInfoListDTOS = topTabList.get(0).getSupplierTenderProductInfoList();
                            projectDetailsBottomListAdapter.setNewData(supplierTenderProductInfoListDTOS);
                            tvSupplierName.setText("供应商名称："+topTabList.get(0).getSupplierName());
                            tvLinkmanName.setText("联系人姓名："+topTabList.get(0).getContacts());
                            tvLinkmanPhone.setText("联系方式："+topTabList.get(0).getPhone());
                            // An empty or null create time leaves only the label prefix, as for
                            // the open time above.
                            if (!TextUtils.isEmpty(topTabList.get(0).getCreateTime())){
                                tvSubmitTime.setText("提交时间："+topTabList.get(0).getCreateTime());
                            }else {
                                tvSubmitTime.setText("提交时间：");
                            }
                            tvTotal.setText("合计："+topTabList.get(0).getQuotePrice().toPlainString());
                        }
                    }else {
                        PromptUtils.showToast(response.body().getMessage(),1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<SupplierTenderDetailsVo> call, Throwable t) {
                // Network or parsing failures go to the shared failure toast; the screen keeps
                // whatever it showed before.
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Builds both adapters over the still-empty lists: product lines in a vertical list without
     * its own scrolling, suppliers in a horizontal strip.
     */
    private void initView() {
        projectDetailsBottomListAdapter = new ProjectDetailsBottomListAdapter(R.layout.item_project_details_bottom_recycler, supplierTenderProductInfoListDTOS,this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvProductList, this).setAdapter(projectDetailsBottomListAdapter);
        projectDetailsTopListAdapter = new ProjectDetailsTopListAdapter(R.layout.item_project_details_top_recycler, topTabList,this);
        RecyclerUtil.getRecyclerHorizontal(rvProductTop, this).setAdapter(projectDetailsTopListAdapter);
        // Reacts only to clicks on the lin_details_top child; position indexes topTabList
        // directly.
        projectDetailsTopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_details_top:
                        // Keeps exactly one supplier checked: the tapped one is set and every
                        // other one is cleared.
                        for (int i= 0;i<topTabList.size();i++){
                            if (i == position){
                                topTabList.get(i).setCheck(true);
                            }else {
                                topTabList.get(i).setCheck(false);
                            }
                        }
                        tvSupplierName.setText("供应商名称："+topTabList.get(position).getSupplierName());
                        tvLinkmanName.setText("联系人姓名："+topTabList.get(position).getContacts());
                        tvLinkmanPhone.setText("联系方式："+topTabList.get(position).getPhone());
                        tvSubmitTime.setText("提交时间："+(TextUtils.isEmpty(topTabList.get(position).getCreateTime())?"":topTabList.get(position).getCreateTime()));
                        tvTotal.setText("合计："+topTabList.get(position).getQuotePrice().toPlainString());

                        // Shows the tapped supplier's own product list in the bottom adapter.
                        supplierTenderProductInfoListDTOS = topTabList.get(position).getSupplierTenderProductInfoList();
                        projectDetailsBottomListAdapter.setNewData(supplierTenderProductInfoListDTOS);
                        // Resubmitting the same list makes the strip redraw so the new check
                        // states show.
                        projectDetailsTopListAdapter.setNewData(topTabList);
                        break;
                }
            }
        });
    }

}
