/*
 * Loads the list of financing items from the server and opens the details screen for the one the
 * user taps. onCreate first builds the adapter over the empty dataDTOList in initView, then
 * addData posts an empty FinanceListBo. On a 200 code, addData replaces both dataDTOList and the
 * adapter's data with the response content. The tap handler reads dataDTOList by position, so the
 * field and the adapter must be replaced together to stay in step.
 */
package com.calretro.cloud.activity.finance;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.EbeiFinanceListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.FinanceListBo;
import com.calretro.cloud.model.FinanceListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = ARouteKey.MAINFINANCIAL)
public class EbeiFinanceListActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Starts empty so the adapter has a list before the response arrives; each successful load
     * replaces it entirely.
     */
    List<FinanceListVo.ContentDTO> dataDTOList =new ArrayList<>();
    EbeiFinanceListAdapter ebeiFinanceListAdapter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_finance_list);
        this.unbinder = ButterKnife.bind( this);
        setTitle("资金需求");
        // initView must run first because the response callback calls setData on the adapter it
        // creates.
        initView();
        addData();
    }


    private void addData() {
        FinanceListBo financeListBo=new FinanceListBo();

        // The request body is the JSON of a FinanceListBo with no fields set.
        RetrofitManager.getDefault().requestFinanceList(BeanToJsonUtil.toJson(financeListBo)).enqueue(new Callback<FinanceListVo>() {
            @Override
            public void onResponse(Call<FinanceListVo> call, Response<FinanceListVo> response) {
                if(response.body()!=null){
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        return;
                    }
                        // The field is reassigned as well as the adapter, because the tap handler
                        // looks items up in this field.
                        dataDTOList=response.body().getContent();
                    ebeiFinanceListAdapter.setData(dataDTOList);
                }
            }

            @Override
            public void onFailure(Call<FinanceListVo> call, Throwable t) {
                PromptUtils.showToast(t.getMessage(), 1000);
            }
        });
    }

    private void initView() {
        ebeiFinanceListAdapter=new EbeiFinanceListAdapter(dataDTOList,this);
        RecyclerUtil.getRecyclerVertical(swipeTarget,this).setAdapter(ebeiFinanceListAdapter);
        ebeiFinanceListAdapter.setMessageListener(new EbeiFinanceListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle=new Bundle();
                // The tapped item goes under "bean", the key EbeiFinanceDetailsActivity reads back
                // and casts to ContentDTO.
                bundle.putSerializable("bean",dataDTOList.get(position));
                ActivityUtils.showActivity(EbeiFinanceListActivity.this,EbeiFinanceDetailsActivity.class,bundle);

            }
        });
    }
}
