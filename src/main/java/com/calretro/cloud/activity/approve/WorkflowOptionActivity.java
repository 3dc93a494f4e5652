/*
 * Collects an approval opinion for one workflow item and submits it to the server as either a
 * rejection or an approval. onCreate reads the title, type, bizId and processType extras from the
 * launching Intent and binds the views. It then calls initView to attach the text watcher and
 * submit handler, and addData to set the starting look for the chosen mode. The type value drives
 * both: "1" is reject, where the opinion is required and the button stays disabled while the box
 * is empty; any other value is approve, where the opinion is optional. A reply with code 200 sets
 * result code 1 and closes the screen.
 */
package com.calretro.cloud.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.workflow.WorkflowWithDrawBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审批意见
 */
public class WorkflowOptionActivity extends BaseActivity {

    @BindView(R.id.ev_option)
    EditText evOption;      //审批意见
    @BindView(R.id.tv_approve_option)
    TextView tvOption;      //审批通过/驳回

    /**
     * Rewritten after every edit as the current length followed by "/200"; for example, typing 35
     * characters shows "35/200".
     */
    @BindView(R.id.tv_count)
    TextView tvCount;   //输入字符统计

    /**
     * Made visible only in reject mode (type "1") and hidden otherwise, both by addData.
     */
    @BindView(R.id.tv_xing)
    TextView tvXing;

    Unbinder unbinder;

    /**
     * Mirrors the box text after each edit; the click handler reads the EditText directly, not
     * this field.
     */
    String opinion;     //审批意见
    /**
     * Compared with equals in several places, so the launching Intent must supply a non-null
     * "type" extra.
     */
    String type;        //1 驳回，其他 通过
    /**
     * Passed unchanged into the request body together with processType.
     */
    String bizId;
    /**
     * Falls back to 0 when the "processType" extra is absent.
     */
    int processType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_workflow_option);

        // Binding must come after setContent and before initView and addData, because both of
        // those touch the bound views.
        unbinder = ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        bizId = getIntent().getStringExtra("bizId");
        processType = getIntent().getIntExtra("processType", 0);
        setTitle(title);
        // initView runs before addData, and the watcher only fires on later edits, so the disabled
        // reject button set in addData is what holds until the first keystroke.
        initView();
        addData();
    }

    /**
     * Sets the button's starting background, text and enabled state, and the hint, for the chosen
     * mode. Approve mode never calls setEnabled, so the button keeps whatever enabled state it
     * already has.
     */
    private void addData() {
        if (type.equals("1")) {
            tvOption.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
            evOption.setHint("请输入驳回原因（必填）");
            tvOption.setText("确认驳回");
            tvOption.setEnabled(false);
            tvXing.setVisibility(View.VISIBLE);
        } else {
            tvOption.setBackground(getResources().getDrawable(R.drawable.gradient_blue_shape));
            evOption.setHint("请输入通过原因（非必填）");
            tvOption.setText("确认通过");
            tvXing.setVisibility(View.GONE);
        }
    }

    private void initView() {
        evOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Refreshes the counter on every edit, and in reject mode toggles the button between
            // disabled and enabled. For example, typing "ok" shows "2/200" and enables the button;
            // deleting back to empty disables it again. In approve mode only the counter changes.
            @Override
            public void afterTextChanged(Editable s) {
                opinion = s.toString();
                tvCount.setText(opinion.length() + "/200");
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(opinion)) {
                        tvOption.setBackground(getResources().getDrawable(R.drawable.login_button_shape_bg));
                        tvOption.setText("确认驳回");
                        tvOption.setEnabled(false);
                    } else {
                        tvOption.setBackground(getResources().getDrawable(R.drawable.gradient_blue_shape));
                        tvOption.setText("确认驳回");
                        tvOption.setEnabled(true);
                    }
                }
            }
        });

        // Builds one request body from the Config constants, bizId, processType and the box's
        // current text, serializes it to JSON, and sends it to the reject endpoint when type is
        // "1" or to the approve endpoint otherwise.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkflowWithDrawBo workflowWithDrawBo = new WorkflowWithDrawBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, bizId, processType, evOption.getText().toString());
                if (type.equals("1")) {
                    RetrofitManager.getDefault().requestApproveReject(BeanToJsonUtil.toJson(workflowWithDrawBo)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            // Retrofit leaves the body null for unsuccessful HTTP responses, so a
                            // generic toast is shown and the screen stays open.
                            if (response.body() == null) {
                                PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                                return;
                            }
                            // Every non-null reply's code goes through this call before the 200
                            // check.
                            UnauthorizedManager.unauthorizedoverdue(WorkflowOptionActivity.this, response.body().getCode());
                            // Any code other than 200 shows the server's message and keeps the
                            // screen open so the user can retry.
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                Intent intent = new Intent();
                                // Result code 1 with an empty Intent tells the calling screen the
                                // submission succeeded.
                                setResult(1, intent);
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            // Transport or conversion failures are handed to the shared
                            // failure-message helper; the screen stays open.
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                } else {
                    // Approve branch: the same body and the same reply handling as the reject
                    // branch, sent to the approve endpoint.
                    RetrofitManager.getDefault().requestApproveWorkFlow(BeanToJsonUtil.toJson(workflowWithDrawBo)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            if (response.body() == null) {
                                PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                                return;
                            }
                            UnauthorizedManager.unauthorizedoverdue(WorkflowOptionActivity.this, response.body().getCode());
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                Intent intent = new Intent();
                                setResult(1, intent);
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that onDestroy does not fail if binding never took place.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
