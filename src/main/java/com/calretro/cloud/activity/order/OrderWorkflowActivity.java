/*
 * Shows the approval progress of one order process as a list. The process id and screen title come
 * from the intent extras, and views are bound before initView runs, because initView uses the
 * bound list view. initView attaches an adapter built on an empty list, then requests the process
 * asynchronously. A successful response replaces the list with the returned progress entries;
 * other results only show a toast.
 */
package com.calretro.cloud.activity.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.order.OrderApproveAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.order.OrderProcessBo;
import com.calretro.cloud.model.order.OrderProcessVo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderWorkflowActivity extends BaseActivity {
    @BindView(R.id.rv_approve)
    RecyclerView rvApprove;
    Unbinder unbinder;
    OrderApproveAdapter orderApproveAdapter;
    String processId;
    List<OrderProcessVo.ContentDTO.ProgressListDTO> contentDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.actvitiy_order_workflow);
        unbinder = ButterKnife.bind(this);
        // The id is read before initView, which puts it into the request body; a missing extra is
        // sent as null.
        processId = getIntent().getStringExtra("processId");
        setTitle(getIntent().getStringExtra("title"));
        initView();
    }

    private void initView(){
        orderApproveAdapter = new OrderApproveAdapter(contentDTOList,this);
        RecyclerUtil.getRecyclerVertical(rvApprove,this).setAdapter(orderApproveAdapter);
        // The request body combines the fixed Config values with the process id, and is serialized
        // to JSON before sending.
        OrderProcessBo orderProcessBo=new OrderProcessBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,processId);
        RetrofitManager.getDefault().requestOrderProcess(BeanToJsonUtil.toJson(orderProcessBo)).enqueue(new Callback<OrderProcessVo>() {
            @Override
            public void onResponse(Call<OrderProcessVo> call, Response<OrderProcessVo> response) {
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                UnauthorizedManager.unauthorizedoverdue(OrderWorkflowActivity.this, response.body().getCode());

                // The unauthorized handler has already seen the code; any code other than 200 only
                // shows the server's message and leaves the list empty.
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    // The returned progress list replaces the field and is handed to the adapter,
                    // so the adapter shows exactly this response.
                    contentDTOList=response.body().getContent().getProgressList();
                    orderApproveAdapter.setData(contentDTOList);
                }


            }

            @Override
            public void onFailure(Call<OrderProcessVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
