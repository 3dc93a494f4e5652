/*
 * Shows a searchable list of users for a business group and adds the selected ones to it. onCreate
 * reads businessId, businessType and deptType from the intent, binds the views, sets up the list
 * and loads it without a name filter. Each edit of the search field reloads the list, filtered by
 * the typed text. A counter tags every load so that only the newest response replaces the list.
 * Tapping a row flips its check mark, and the add button sends every checked user in one save
 * request, or shows a toast if none is checked.
 */
package com.calretro.cloud.activity.customer;

import android.os.Bundle;
import android.text.Editable;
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
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.customer.ResultMemberBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMemberActivity extends BaseActivity {

    @BindView(R.id.rv_addmember)
    RecyclerView rvAddmember;
    @BindView(R.id.et_member)
    EditText etMember;
    Unbinder unbinder;
    /**
     * Backing list for the adapter. Each successful load replaces it wholesale, and both the
     * row-toggle listener and the save loop read it.
     */
    List<ResultMemberBean.ContentDTO> contentDTOList = new ArrayList<>();
    AddMemberListAdapter addMemberListAdapter;
    String businessId;
    int businessType;
    int deptType;
    /**
     * Latest search text. It stays null until the user first edits the field.
     */
    String realNamePattern;
    /**
     * Incremented for each load request. A response whose captured number differs from this value
     * belongs to an older search.
     */
    private int latestRequestNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_add_member);
        // Binding must come after setContent, because ButterKnife finds the views in the window's
        // decor view.
        unbinder = ButterKnife.bind(this);
        setTitle("添加成员");
        businessId = getIntent().getStringExtra("businessId");
        // A missing integer extra defaults to 0, and businessId is null if that extra is absent.
        businessType = getIntent().getIntExtra("businessType", 0);
        deptType = getIntent().getIntExtra("deptType", 0);
        initView();
        // realNamePattern is still null here, so the first load is sent with a null name.
        addData(realNamePattern);
    }
    private void addData(String realNamePattern) {
        GroupListBo groupListBo=new GroupListBo();
        groupListBo.setBusinessId(businessId);
        groupListBo.setBusinessType(businessType);
        groupListBo.setDeptType(deptType);
        groupListBo.setRealName(realNamePattern);
        // Example: typing "a" then "ab" sends requests 1 and 2. If request 1 answers last, then 1
        // != 2 and that response is ignored.
        final int requestNo = ++latestRequestNo;
        RetrofitManager.getDefault().requestGroupUserList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<ResultMemberBean>() {
            @Override
            public void onResponse(Call<ResultMemberBean> call, Response<ResultMemberBean> response) {
                // Only the response to the most recent filter request updates the list.
                if (requestNo != latestRequestNo) {
                    return;
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, and in that case the
                // current list stays as it was with no message.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    return;
                }
                // Check marks set on rows of the previous list are lost, because the save loop
                // reads only this new list.
                contentDTOList = response.body().getContent();
                addMemberListAdapter.setData(contentDTOList);
            }

            @Override
            public void onFailure(Call<ResultMemberBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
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
                // Runs on every edit, deletions included, so each keystroke starts a network
                // request.
                realNamePattern = s.toString();
                addData(realNamePattern);
            }
        });
        // The adapter starts with the empty initial list. Later loads hand it each new list
        // through setData.
        addMemberListAdapter = new AddMemberListAdapter(contentDTOList, this);
        RecyclerUtil.getRecyclerVertical(rvAddmember, this).setAdapter(addMemberListAdapter);
        addMemberListAdapter.setMessageListener(new AddMemberListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int pos) {
                // pos indexes contentDTOList, which matches the adapter's rows only while both
                // hold the same latest list.
                if (contentDTOList.get(pos).isCheck()) {
                    contentDTOList.get(pos).setCheck(false);
                } else {
                    contentDTOList.get(pos).setCheck(true);
                }
                // Refreshes every row rather than just the toggled one.
                addMemberListAdapter.notifyDataSetChanged();
            }
        });
    }





    /**
     * Both bound views route here: iv_back closes the screen, and lin_add_member builds and sends
     * the save request.
     */
    @Override
    @OnClick({R.id.iv_back,R.id.lin_add_member})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_add_member:
                // All checked users go into a single UserSaveBOSDTO carrying deptType, wrapped in
                // a one-element list. For example, with rows 0 and 2 checked out of three, users
                // holds two entries.
                GroupListBo arguments=new GroupListBo();
                GroupListBo.UserSaveBOSDTO userSaveBOSDTO=new GroupListBo.UserSaveBOSDTO();
                List<GroupListBo.UserSaveBOSDTO.UsersDTO> usersDTOList=new ArrayList<>();
                for (ResultMemberBean.ContentDTO contentDTO:contentDTOList) {
                    if (contentDTO.isCheck()){
                        GroupListBo.UserSaveBOSDTO.UsersDTO usersDTO=new GroupListBo.UserSaveBOSDTO.UsersDTO();
                        usersDTO.setUserId(contentDTO.getUserId());
                        usersDTO.setDirector(contentDTO.isDirector());
                        usersDTOList.add(usersDTO);
                    }
                }
                userSaveBOSDTO.setUsers(usersDTOList);
                userSaveBOSDTO.setDeptType(deptType);
                arguments.setBusinessId(businessId);
                arguments.setBusinessType(businessType);
                List<GroupListBo.UserSaveBOSDTO> userSaveBOSDTOList=new ArrayList<>();
                userSaveBOSDTOList.add(userSaveBOSDTO);
                arguments.setUserSaveBOS(userSaveBOSDTOList);
                // No request is sent when nothing is checked.
                if (usersDTOList.size()>0){
                    RetrofitManager.getDefault().requestGroupUserSave(BeanToJsonUtil.toJson(arguments)).enqueue(new Callback<BaseResultBean>() {
                        @Override
                        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                            ToastMessageUtil.successMessage(response,true,NewMemberActivity.this);
                        }

                        @Override
                        public void onFailure(Call<BaseResultBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
                }else{
                    PromptUtils.showToast("最少勾选一人添加",1000);
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate did not reach the bind call. unbind clears the view fields
        // and the click listeners.
        if (unbinder != null)
            unbinder.unbind();
    }
}
