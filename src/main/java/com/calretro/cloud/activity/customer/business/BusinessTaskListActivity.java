/*
 * Lists the tasks of one business stage, passed in as a serialized list under "stageBean" with the
 * "businessId" and "stepId" extras, and saves them back. The commit button copies each task's
 * finished flag, name and type into a SaveBusinessTaskBo, posts it as JSON, and closes the screen
 * when the server answers with code 200. The adapter is given the same taskLists reference the
 * save reads, so any change it makes to those objects is what gets saved.
 */
package com.calretro.cloud.activity.customer.business;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.BusinessTaskListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.model.customer.SaveBusinessTaskBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessTaskListActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    BusinessTaskListAdapter businessTaskListAdapter;
    List<ResultBusinessDetailsBean.ContentDTO.TaskList> taskLists;
    /**
     * Both ids come from the intent and are copied unchanged into the save request.
     */
    String businessId, stepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_business_task);
        unbinder = ButterKnife.bind(this);
        taskLists = (List<ResultBusinessDetailsBean.ContentDTO.TaskList>) getIntent().getSerializableExtra("stageBean");
        businessId = getIntent().getStringExtra("businessId");
        stepId = getIntent().getStringExtra("stepId");
        setTitle("阶段任务");
        initView();
    }

    private void initView() {
        // Vertical list without scrolling; the adapter field is assigned inline so it is set
        // before setNewData below uses it.
        RecyclerUtil.getRecyclerVerticalNoScroll(rvTask, this).setAdapter(businessTaskListAdapter = new BusinessTaskListAdapter(R.layout.item_choose_task_recycle, taskLists, this));
        businessTaskListAdapter.setNewData(taskLists);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_task_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_task_commit:
                SaveBusinessTaskBo saveBusinessTaskBo = new SaveBusinessTaskBo();
                List<SaveBusinessTaskBo.TaskListDTO> taskListDTOS = new ArrayList<>();
                saveBusinessTaskBo.setBusinessId(businessId);
                saveBusinessTaskBo.setStepId(stepId);
                // One DTO per task in list order; an empty task list sends an empty taskList.
                for (ResultBusinessDetailsBean.ContentDTO.TaskList taskList : taskLists) {
                    taskListDTOS.add(new SaveBusinessTaskBo.TaskListDTO(taskList.getFinished(), taskList.getTaskName(), taskList.getTaskType()));
                }
                saveBusinessTaskBo.setTaskList(taskListDTOS);
                RetrofitManager.getDefault().requestBusinessTaskSave(BeanToJsonUtil.toJson(saveBusinessTaskBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response.body() != null) {
                            // The server's message is shown for any code; only 200 closes the
                            // screen, so a rejected save keeps the user's edits on screen.
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                            if (response.body().getCode() == 200) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        // A request failure shows the exception message and leaves the screen open
                        // for another try.
                        PromptUtils.showToast(t.getMessage(), 1000);
                    }
                });
                break;
            default:
                break;
        }
    }
}
