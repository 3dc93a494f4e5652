/*
 * Shows the stage list of one business opportunity, whose id arrives as the "businessId" intent
 * extra, and lets the user move it to another stage through a picker. On creation it fetches the
 * stage list into contentDTOList and the adapter. It also fetches a dictionary whose names become
 * the lost-reason choices. Picking a stage builds a request from businessId and that stage's
 * stepId; the "赢单", "输单" and "无效" stages first ask for confirmation in the shared dialog, and "输单"
 * then asks for a reason. A successful change rebuilds the adapter and reloads the list, and each
 * request failure ends in a toast.
 */
package com.calretro.cloud.activity.customer.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.BusinessStageAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.DictionariesBean;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultBusinessStageBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessStageActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.rv_busuness_stage)
    RecyclerView rvBusunessStage;
    /**
     * Holds the latest stage list from the server; addData replaces this reference on each
     * successful load, and the stage picker indexes it by position.
     */
    List<ResultBusinessStageBean.ContentDTO> contentDTOList = new ArrayList<>();

    BusinessStageAdapter businessStageAdapter;

    @BindView(R.id.tv_option)
    TextView tvOption;
    String businessId;
    /**
     * Stage names for the stage picker, in the same order as contentDTOList on the first load, so
     * one picker index selects both the name and the stepId.
     */
    List<String> optionsOnlyItems = new ArrayList<>();
    /**
     * Lost-reason entries, kept in the same order as the names in mReasonList so the reason
     * picker's index maps back to an entry here.
     */
    List<DictionariesBean.ContentDTO> optionsReason = new ArrayList<>();
    List<String> mReasonList = new ArrayList<>();
    /**
     * One dialog instance reused for every stage confirmation; each selection sets a new listener
     * on it.
     */
    WaringDialog waringDialog = new WaringDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_business_stage);
        // Binding must happen before tvOption is touched below, since the bound fields stay null
        // until then.
        unbinder = ButterKnife.bind(this);
        setTitle("商机阶段");
        tvOption.setText("阶段变更");
        tvOption.setVisibility(View.VISIBLE);
        businessId = getIntent().getStringExtra("businessId");
        // initView runs before addData so the adapter already exists when the stage list response
        // calls setData on it.
        initView();
        addData();
        // Loads the dictionary of type "2" with an empty customer type; its names fill the
        // lost-reason picker.
        getDictionariesList("", "2");
    }

    void getDictionariesList(String customerTypes, String dictTypes) {
        RetrofitManager.getDefault().requestDictionaries(customerTypes, dictTypes).enqueue(new Callback<DictionariesBean>() {
            @Override
            public void onResponse(Call<DictionariesBean> call, Response<DictionariesBean> response) {
                // A null body is ignored and leaves the previous reason lists in place; unlike the
                // other requests, the response code is not checked here.
                if (response.body() != null) {
                    // Cleared before refilling so a repeated load does not append duplicate names.
                    mReasonList.clear();
                    optionsReason = response.body().getContent();
                    for (DictionariesBean.ContentDTO contentDTO : optionsReason) {
                        mReasonList.add(contentDTO.getDictName());
                    }
                }
            }

            @Override
            public void onFailure(Call<DictionariesBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void addData() {
        RequestBusinessBean requestBusinessBean = new RequestBusinessBean();
        requestBusinessBean.setBusinessId(businessId);
        // The request body is the bean serialized to JSON, carrying only businessId here.
        RetrofitManager.getDefault().requestBusinessStageList(BeanToJsonUtil.toJson(requestBusinessBean)).enqueue(new Callback<ResultBusinessStageBean>() {
            @Override
            public void onResponse(Call<ResultBusinessStageBean> call, Response<ResultBusinessStageBean> response) {
                if (response.body() != null) {
                    // Any code other than 200 shows the server's message for one second and leaves
                    // the current list untouched.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        // The field's reference is replaced rather than its contents, so the new
                        // list is handed to the adapter explicitly through setData.
                        contentDTOList = response.body().getContent();
                        businessStageAdapter.setData(contentDTOList);
                        // The picker's stage names are only filled on the first load
                        if (optionsOnlyItems.isEmpty() && optionsOnlyItems.size() == 0) {
                            for (ResultBusinessStageBean.ContentDTO contentDTO : contentDTOList) {
                                optionsOnlyItems.add(contentDTO.getStepName());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBusinessStageBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void initView() {
        // A new adapter is created over the current contentDTOList on each call; changeStage calls
        // this again after a successful change.
        businessStageAdapter = new BusinessStageAdapter(contentDTOList, this);
        RecyclerUtil.getRecyclerVertical(rvBusunessStage, this).setAdapter(businessStageAdapter);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_option})
    public void onClick(View view) {
        // Clicks reach here through the listeners the view binding attaches to iv_back and
        // tv_option.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                showPickerOnlyOneView();
                break;
            default:
                break;
        }
    }

    private void showPickerOnlyOneView() {
        // A fresh picker is built on every tap, so it shows the current contents of
        // optionsOnlyItems.
        OptionsPickerView custPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row; it indexes contentDTOList for the stepId and
                // optionsOnlyItems for the name, which relies on both lists keeping the same
                // order. For example, picking row 2 sends the stepId of the third stage.
                String stepId = contentDTOList.get(options1).getStepId();
                // The bean is effectively final so the dialog listeners below can capture it and
                // send it after confirmation.
                RequestBusinessBean requestBusinessBean = new RequestBusinessBean();
                requestBusinessBean.setBusinessId(businessId);
                requestBusinessBean.setStepId(stepId);
                // The chosen stage's name decides the path: three names need confirmation first,
                // any other name changes the stage at once.
                switch (optionsOnlyItems.get(options1)) {
                    case "赢单":
                        waringDialog.WaringShow(BusinessStageActivity.this, "提示", "确定商机赢单吗？");
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                changeStage(requestBusinessBean);
                            }
                        });
                        break;
                    case "输单":
                        waringDialog.WaringShow(BusinessStageActivity.this, "提示", "确定商机输单吗？");
                        // A lost deal needs a reason before the stage is changed
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                // changeStage is not called here; showPickerReason sends the
                                // change once a reason is chosen.
                                showPickerReason(requestBusinessBean);
                            }
                        });
                        break;
                    case "无效":
                        waringDialog.WaringShow(BusinessStageActivity.this, "提示", "确定商机无效吗？");
                        waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                            @Override
                            public void onClick() {
                                changeStage(requestBusinessBean);
                            }
                        });
                        break;
                    default:
                        // Stages without special handling are changed without any confirmation.
                        changeStage(requestBusinessBean);
                }

            }
        }).setTitleText("商机阶段")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.ebei333))
                .setContentTextSize(16)
                .build();
        // Only the first-level list is supplied, so options2 and options3 are not used by the
        // listener above.
        custPickerView.setPicker(optionsOnlyItems);
        custPickerView.show();
    }


    private void showPickerReason(RequestBusinessBean requestBusinessBean) {
        OptionsPickerView custPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes optionsReason directly because mReasonList was built from it in
                // the same order.
                String tx = optionsReason.get(options1).getDictName();
                String id = optionsReason.get(options1).getDictId();
                System.out.println(tx + "----" + id);
                // Only the reason's name goes into the request; the id is printed to standard
                // output and not sent.
                requestBusinessBean.setLostReason(tx);
                changeStage(requestBusinessBean);
            }
        }).setTitleText("输单原因")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.ebei333))
                .setContentTextSize(16)
                .build();
        // Until the dictionary request has succeeded, mReasonList is still empty.
        custPickerView.setPicker(mReasonList);
        custPickerView.show();
    }

    void changeStage(RequestBusinessBean requestBusinessBean) {
        // Posts businessId, stepId and, for a lost deal, lostReason as JSON.
        RetrofitManager.getDefault().requestChangeBusinessStage(BeanToJsonUtil.toJson(requestBusinessBean)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() != null) {
                    // The server's message is shown whatever the code, so both success and
                    // rejection are reported.
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    if (response.body().getCode() == 200) {
                        // initView rebuilds the adapter before addData reloads the stages into it;
                        // optionsOnlyItems keeps its first-load names because it is already
                        // filled.
                        initView();
                        addData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null only if onCreate did not reach the bind call; unbinding a second
        // time would throw, so it is done once here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
