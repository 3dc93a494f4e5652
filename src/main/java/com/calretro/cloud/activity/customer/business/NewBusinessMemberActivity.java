/*
 * A screen that lists users for the business whose id comes from the intent, filters them by the
 * name typed into a search box, and submits the checked users as new business members. Every text
 * change sends a fresh list request. A response is applied only if its pattern still matches the
 * latest typed text, and check marks carry over by userId into the new list. Row taps toggle a
 * user's check flag and keep a separate selection list that outlives each search. The add button
 * sends that selection list, and the screen closes when the server answers with code 200.
 */
package com.calretro.cloud.activity.customer.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.AddMemberListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.RequestNewBusinessMemberBean;
import com.calretro.cloud.model.customer.ResultMemberBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBusinessMemberActivity extends BaseActivity{
    @BindView(R.id.rv_addmember)
    RecyclerView rvAddmember;
    @BindView(R.id.et_member)
    EditText etMember;
    /**
     * Holds the rows on screen; it is reassigned to the list from each accepted response, so
     * anything still holding the old list sees no further changes.
     */
    List<ResultMemberBean.ContentDTO> contentDTOList= new ArrayList<>();
    /**
     * Selections kept across searches, with at most one entry per userId, so a member checked
     * under one search pattern is still submitted after the pattern changes.
     */
    List<ResultMemberBean.ContentDTO> checkedList = new ArrayList<>();
    AddMemberListAdapter addMemberListAdapter;
    Unbinder unbinder;
    String businessId;
    String realNamePattern;//搜索成员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_add_member);
        unbinder = ButterKnife.bind(NewBusinessMemberActivity.this);

        setTitle("添加成员");

        // May be null if the extra is absent; it is passed unchanged into both the list request
        // and the add request.
        businessId = getIntent().getStringExtra("businessId");

        initView();
        // realNamePattern is still null here, so the first request sends a null pattern, and its
        // reply is accepted because TextUtils.equals treats two nulls as equal.
        addData(realNamePattern);
    }

    /**
     * The pattern is a parameter captured by the callback, so each response can be compared with
     * the field's value at the moment the response arrives.
     */
    private void addData(String realNamePattern) {
        RequestBusinessBean requestBean = new RequestBusinessBean();
        requestBean.setBusinessId(businessId);
        requestBean.setIncludeNonMember(true);//是否列出非商机成员
        requestBean.setRealNamePattern(realNamePattern);
        RetrofitManager.getDefault().requestBusinessMemberList(BeanToJsonUtil.toJson(requestBean)).enqueue(new Callback<ResultMemberBean>() {
            @Override
            public void onResponse(Call<ResultMemberBean> call, Response<ResultMemberBean> response) {
                // Drops stale replies: typing "a" then "ab" sends two requests, and if the "a"
                // reply comes back last, its pattern differs from the field's "ab" and it is
                // ignored.
                if (!TextUtils.equals(realNamePattern, NewBusinessMemberActivity.this.realNamePattern)) {
                    return;
                }
                // A null body, which Retrofit returns for a non-2xx HTTP status, leaves the list
                // unchanged and shows no message.
                if (response.body()!=null){
                    if (response.body().getCode()!=200){
                        PromptUtils.showToast(response.body().getMessage(),1000);
                    }else{
                        // Replaces contentDTOList itself. The row click handler then reads check
                        // flags from this newest list; earlier checks are carried over by userId.
                        contentDTOList = response.body().getContent();
                        for (ResultMemberBean.ContentDTO contentDTO : contentDTOList) {
                            if (indexOfChecked(contentDTO) >= 0) {
                                contentDTO.setCheck(true);
                            }
                        }
                        addMemberListAdapter.setData(contentDTOList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultMemberBean> call, Throwable t) {
                PromptUtils.showToast(t.getMessage(),1000);
            }
        });
    }

    private void initView() {

        etMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field to an empty string, starts a new
                // request; there is no delay or minimum length.
                realNamePattern = s.toString();
                addData(realNamePattern);
            }
        });
        //添加联系人

        addMemberListAdapter = new AddMemberListAdapter(contentDTOList, NewBusinessMemberActivity.this);
        RecyclerUtil.getRecyclerVertical(rvAddmember, NewBusinessMemberActivity.this).setAdapter(addMemberListAdapter);
        // position indexes contentDTOList. notifyDataSetChanged redraws every row, not
        // just the toggled one.
        addMemberListAdapter.setMessageListener(new AddMemberListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                if (contentDTOList.get(position).isCheck()){
                    contentDTOList.get(position).setCheck(false);
                }else{
                    contentDTOList.get(position).setCheck(true);
                }
                // Removing any entry with the same userId, then re-adding only if the row is now
                // checked, keeps one entry per user that points at the current list's object.
                // Unchecking a member first checked under an earlier search therefore also removes
                // the older object.
                int index = indexOfChecked(contentDTOList.get(position));
                if (index >= 0) {
                    checkedList.remove(index);
                }
                if (contentDTOList.get(position).isCheck()) {
                    checkedList.add(contentDTOList.get(position));
                }
                addMemberListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear scan comparing userId with Objects.equals, so two null ids count as a match. It
     * returns the first matching index, or -1 when none match.
     */
    private int indexOfChecked(ResultMemberBean.ContentDTO contentDTO) {
        for (int i = 0; i < checkedList.size(); i++) {
            if (Objects.equals(checkedList.get(i).getUserId(), contentDTO.getUserId())) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.iv_back,R.id.lin_add_member})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_add_member:
                // Built only from checkedList, so members checked under earlier search patterns
                // are included even if they are not in the list now shown. An empty selection
                // still sends a request with an empty user list.
                List<RequestNewBusinessMemberBean.UsersDTO> usersDTOList= new ArrayList<>();
                 for (ResultMemberBean.ContentDTO contentDTO:checkedList){
                   if (contentDTO.isCheck()){
                       usersDTOList.add(new RequestNewBusinessMemberBean.UsersDTO(false,contentDTO.getUserId()));
                   }
                 }
                RequestNewBusinessMemberBean memberBean = new RequestNewBusinessMemberBean(businessId,usersDTOList);
                RetrofitManager.getDefault().requestNewBusinessMember(BeanToJsonUtil.toJson(memberBean)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response.body()!=null){
                            if (response.body().getCode()!=200){
                                PromptUtils.showToast(response.body().getMessage(),1000);
                            }else {
                                // The screen closes only on code 200; any other code shows the
                                // server's message and keeps the selection so the user can try
                                // again.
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
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before bind has set unbinder; unbind itself throws if
        // called a second time.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

}
