/*
 * Shows a searchable list of users, lets the user tick entries and returns the ticked ones to the
 * caller. onCreate binds views, then initView wires the search box and adapter before addData runs
 * the first request with a null keyword. Each text change re-runs addData. Each successful
 * response replaces contentDTOList, which the adapter, the tick toggler and the confirm handler
 * all read. The confirm button collects the checked entries into a serializable list under "users"
 * and finishes with result code 7.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.UserListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.contract.ListUserVo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListUserActivity extends BaseActivity {
    @BindView(R.id.rv_addmember)
    RecyclerView rvAddmember;
    @BindView(R.id.et_member)
    EditText etMember;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    Unbinder unbinder;
    /**
     * Holds the latest search text; it stays null until the first edit, so the first request is
     * sent with a null keyword.
     */
    String realNamePattern;
    UserListAdapter userListAdapter;
    /**
     * Shared by the adapter, the tick toggler and the confirm handler; a successful response
     * replaces it wholesale, so ticks made before a new search are lost.
     */
    List<ListUserVo.ContentDTO.DataDTO> contentDTOList = new ArrayList<>();
    String from;
    /**
     * The most recently started request; the response callback compares against it to drop
     * out-of-date answers.
     */
    Call<ListUserVo> listUserCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_add_member);
        unbinder = ButterKnife.bind(this);
        setTitle("选择人员");
        linBottom.setVisibility(View.VISIBLE);
        // initView must run before addData, because the response handler calls
        // userListAdapter.setData.
        initView();
        addData(realNamePattern);
    }

    /**
     * 人员列表
     */
    private void addData(String realNamePattern) {
        GroupListBo pageBo = new GroupListBo();
        pageBo.setKeywords(realNamePattern);
        listUserCall = RetrofitManager.getDefault().requestListUser(BeanToJsonUtil.toJson(pageBo));
        listUserCall.enqueue(new Callback<ListUserVo>() {
            @Override
            public void onResponse(Call<ListUserVo> call, Response<ListUserVo> response) {
                // A newer search has replaced this call, so its result is stale; typing "a" then
                // "ab" fires two requests, and only the "ab" response may update the list.
                if (call != listUserCall) {
                    return;
                }
                // A null body is ignored without any message; only transport errors reach
                // onFailure.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        contentDTOList = response.body().getContent().getData();
                        userListAdapter.setData(contentDTOList, from);
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<ListUserVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * 处理取消和确认
     */
    @OnClick({R.id.iv_back, R.id.lin_add_member})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.lin_add_member) {
            List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> data = new ArrayList<>();
            // Only entries whose isCheck is true are copied, with realName mapped to userName;
            // with no ticks the list stays empty and the else branch prompts instead.
            for (ListUserVo.ContentDTO.DataDTO contentDTO : contentDTOList) {
                if (contentDTO.isCheck()) {
                    ContractSaveOrUpdateBo.UsersDTOX.UsersDTO dto = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                    dto.setUserId(contentDTO.getUserId());
                    dto.setUserName(contentDTO.getRealName());
                    data.add(dto);
                }
            }
            if (data.size() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("users", (Serializable) data);
                intent.putExtras(bundle);
                // The caller must check for result code 7 and read the list under the "users" key.
                setResult(7, intent);
                finish();
            } else {
                PromptUtils.showToast("最少勾选一人添加", 1000);
            }

        }
    }

    /**
     * 列表
     */
    private void initView() {
        etMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke starts a new request; the stale-call check in addData keeps only
                // the last one's result.
                realNamePattern = editable.toString();
                addData(realNamePattern);
            }
        });
        userListAdapter = new UserListAdapter(contentDTOList, this);
        RecyclerUtil.getRecyclerVertical(rvAddmember, this).setAdapter(userListAdapter);
        userListAdapter.setMessageListener(new UserListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // The position indexes contentDTOList, so this relies on the adapter showing that
                // same list in the same order.
                if (contentDTOList.get(position).isCheck()) {
                    contentDTOList.get(position).setCheck(false);
                } else {
                    contentDTOList.get(position).setCheck(true);
                }
                // A full refresh redraws the tick state of every row, not only the one clicked.
                userListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references and click listeners held by the binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
