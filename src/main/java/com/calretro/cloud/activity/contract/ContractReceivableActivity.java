/*
 * Shows the receivables a contract would generate and lets the user pick a salesman before saving
 * them. On creation it reads the contract id and any preset salesman from the intent, binds the
 * views and builds the list adapter. It then requests the generated list and fills the list, the
 * contract period and the summed total from the reply. Choosing a salesman opens
 * MemberListActivity for a result with request code 1, and onActivityResult stores the returned id
 * and name. Confirming posts the contract id and salesman id, and closes the screen when the
 * server answers with code 200.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.utils.TextUtils;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.MemberListActivity;
import com.calretro.cloud.adapter.conrtact.ContractReceivableListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.contract.ContractDetailBo;
import com.calretro.cloud.model.contract.ContractReceivavableList;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractReceivableActivity extends BaseActivity {

    @BindView(R.id.rv_receivable)
    RecyclerView rvReceivable;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.tv_contract_period)
    TextView tvContractPeriod;
    /**
     * The adapter starts on the empty contentDTOList; addData later hands it the server's list
     * through setNewData.
     */
    ContractReceivableListAdapter contractReceivableListAdapter;
    List<ContractReceivavableList.ContentDTO> contentDTOList = new ArrayList<>();
    Unbinder unbinder;
    String contractId;
    /**
     * This is the salesman id sent on confirm. It may come preset from the intent or from the
     * member list result, and confirm refuses to proceed while it is empty.
     */
    String salemanId;
    String salemanName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_contract_receivable);
        contractId = getIntent().getStringExtra("contractId");
        unbinder = ButterKnife.bind(this);
        setTitle("生成应收");
        // initView must run before addData so the adapter exists when the response callback calls
        // setNewData.
        initView();
        addData();
    }

    /**
     * Posts the contract id as JSON and, on code 200, replaces the list. A reply with another code
     * or with no body changes nothing on screen, and transport failures are reported through
     * ToastMessageUtil.
     */
    private void addData() {
        ContractDetailBo contractDetailBo = new ContractDetailBo();
        contractDetailBo.setContractId(contractId);

        RetrofitManager.getDefault().requestContractGenerateList(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractReceivavableList>() {
            @Override
            public void onResponse(Call<ContractReceivavableList> call, Response<ContractReceivavableList> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        contentDTOList = response.body().getContent();
                        contractReceivableListAdapter.setNewData(contentDTOList);
                        if (contentDTOList.size() > 0 ){
                            // The period spans the contract years of the first and last entries,
                            // in the order the server sent them. With an empty list the period
                            // text is left as it was.
                            int contractYearStart = contentDTOList.get(0).getContractYear();
                            int contractYearEnd = contentDTOList.get(contentDTOList.size() -1).getContractYear();
                            tvContractPeriod.setText("合同期限："+contractYearStart+"年" + " ~ " +contractYearEnd +"年");
                        }
                        // Sums the receivable amounts, counting null as zero, so an empty list
                        // shows 0.
                        BigDecimal bigDecimal = new BigDecimal(0);
                        for (ContractReceivavableList.ContentDTO dto: contentDTOList ) {
                            bigDecimal = bigDecimal.add(dto.getReceivableAmount() == null ?new BigDecimal(0) : dto.getReceivableAmount());
                        }
                        // stripTrailingZeros drops the scale and toPlainString avoids exponent
                        // form. For example, 100.50 and 99.50 sum to 200.00, which strips to 2E+2
                        // and prints as 200.
                        tvTotal.setText(bigDecimal.stripTrailingZeros().toPlainString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractReceivavableList> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }


    /**
     * Seeds the salesman from the intent extras, so a preset salesman can be confirmed without
     * opening the member list.
     */
    private void initView() {
        salemanId = getIntent().getStringExtra("salemanId");
        salemanName = getIntent().getStringExtra("salemanName");
        tvSalesman.setText(salemanName);
        contractReceivableListAdapter = new ContractReceivableListAdapter(R.layout.item_receivable_recycle, contentDTOList,this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvReceivable, this).setAdapter(contractReceivableListAdapter);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_receivable_confirm, R.id.lin_choose_salesman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_choose_salesman:
                // Tells the member list who is calling, that the business is this contract and
                // that its business type is 3. Request code 1 is what onActivityResult checks.
                Bundle bundle = new Bundle();
                bundle.putString("from", "receivable");
                bundle.putString("businessId",contractId);
                bundle.putInt("businessType",3);
                ActivityUtils.showActivityForResult(this, MemberListActivity.class, bundle, 1);
                break;
            case R.id.lin_receivable_confirm:
                // Saving needs a salesman id. Without one, a toast asks the user to choose a
                // salesman and no request is sent.
                if (TextUtils.isEmpty(salemanId)){
                    PromptUtils.showToast("请选择业务员",1000);
                    return;
                }
                ContractDetailBo contractDetailBo  = new ContractDetailBo();
                contractDetailBo.setContractId(contractId);
                contractDetailBo.setSalemanId(salemanId);
                RetrofitManager.getDefault().requestContractReceivableSave(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response != null && response.body() != null){
                            // A non-200 code shows the server's message and keeps the screen open
                            // so the user can retry.
                            if (response.body().getCode() != 200){
                                PromptUtils.showToast(response.body().getMessage(),1000);
                            }else {
                                PromptUtils.showToast("成功",1000);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shown name is updated for any returned data, but the id only for request code 1 with
        // result code 1. So the id sent on confirm comes only from that case or from the intent.
        if (null != data) {
            if (requestCode == 1 && resultCode == 1) {
                salemanId = data.getStringExtra("salemanId");
            }
            salemanName = data.getStringExtra("salemanName");
            tvSalesman.setText(salemanName);
        }
    }
}
