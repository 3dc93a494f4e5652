/*
 * Serves as one picker for four kinds of item, chosen by the "type" extra: an office from the
 * general list ("department"), an office of a contact ("offices"), a new person in charge
 * ("failover") or a job position ("dutuies"). Each loader fetches its list and keeps the raw items
 * in its own field. It then rebuilds the shared contentList of display rows and passes it to the
 * adapter. A row tap maps the position back to the matching item and finishes with a result code
 * that tells the caller which kind was picked. The search box reloads the current list with its
 * text as the search term.
 */
package com.calretro.cloud.activity.customer.department;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.ChooseDepartmentAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.DictionariesListBO;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.PositionListBean;
import com.calretro.cloud.model.customer.RequestDepartmentBean;
import com.calretro.cloud.model.customer.ResultCustomerChooseDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerDepartmentListBean;
import com.calretro.cloud.model.customer.TitleOrUrlBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 选择科室，变更负责人，选择职务
public class ChooseDepartmentsActivity extends BaseActivity {
    Unbinder unbinder;
    ChooseDepartmentAdapter chooseDepartmentAdapter;
    /**
     * type selects which list is loaded and which result is returned. OrgType is the dictionary
     * category sent when loading positions.
     */
    String type, contactId, orgId, OrgType;
    /**
     * Current search text, null until the first edit, so each first load is sent without a search
     * term.
     */
    String SearchName;
    List<PositionListBean.ContentDTO> contentDTOList = new ArrayList<>();//职务
    List<ResultCustomerChooseDetailsBean.ContentDTO> departmentList = new ArrayList<>();//科室列表
    List<ResultCustomerDepartmentListBean.ContentDTO> departmentList2 = new ArrayList<>();//所属科室列表
    List<GroupListVo.ContentDTO> memberList = new ArrayList<>();//成员列表
    /**
     * Display rows shown by the adapter. Every loader clears and refills this one list before
     * calling setData. For the office and position lists, rows are built in source order, so a
     * row's position also indexes the source list.
     */
    List<TitleOrUrlBean> contentList = new ArrayList<>();

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.rv_choosedepartment)
    RecyclerView rvChooseDepartMent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);// 重写布局
        setContent(R.layout.activity_customer_choose_department);
        unbinder = ButterKnife.bind(this);
        // initView runs before the extras are read, but its watcher and tap listener read type
        // only when the user edits or taps, after onCreate has set it.
        initView();

        type = getIntent().getStringExtra("type");
        contactId = getIntent().getStringExtra("contactId");
        orgId = getIntent().getStringExtra("orgId");
        OrgType = getIntent().getStringExtra("OrgType");//职务分类
//        判断传递类型获取对应数据
        if (type.equals("department")) { //选择科室
            setTitle("选择科室");
            evOrder.setHint("请输入科室名称");
            getDepartmentList();

        } else if (type.equals("offices")) {
            setTitle("选择科室");
            evOrder.setHint("请输入科室名称");
            getDepartmentList2();
        } else if (type.equals("failover")) {//变更负责人
            setTitle("变更负责人");
            evOrder.setHint("请输入负责人名称");
            // For failover and dutuies the search box is hidden, so the user cannot edit it and
            // these lists load once with SearchName null.
            evOrder.setVisibility(View.GONE);
            getMemberList();
        } else if (type.equals("dutuies")) {//选择职务
            setTitle("选择职务");
            evOrder.setHint("请输入职务名称");
            evOrder.setVisibility(View.GONE);
            getDictionariesList(OrgType);
        }
    }

    //    科室列表
    void getDepartmentList() {
        // The office-name filter goes in a JSON body here, while getDepartmentList2 passes
        // contactId and the name as call arguments.
        RequestDepartmentBean bean = new RequestDepartmentBean();
        bean.setOfficeName(SearchName);
        RetrofitManager.getDefault().requestCustomerChooseDepartmentList(BeanToJsonUtil.toJson(bean))
                .enqueue(new Callback<ResultCustomerChooseDetailsBean>() {
                    @Override
                    public void onResponse(Call<ResultCustomerChooseDetailsBean> call, Response<ResultCustomerChooseDetailsBean> response) {
                        // With no body, the HTTP status message from response.message() is shown
                        // instead.
                        if (response.body() == null) {
                            PromptUtils.showToast(response.message(), 1000);
                        } else if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            // Rows follow the order of departmentList, so the tap handler can
                            // index departmentList with the row position.
                            contentList.clear();
                            departmentList = response.body().getContent();
                            for (ResultCustomerChooseDetailsBean.ContentDTO contentDTO : departmentList) {
                                TitleOrUrlBean titleOrUrlBean = new TitleOrUrlBean();
                                titleOrUrlBean.setTille(contentDTO.getOfficeName());
                                titleOrUrlBean.setUrl(contentDTO.getImgUrl());
                                contentList.add(titleOrUrlBean);
                            }
                            chooseDepartmentAdapter.setData(contentList);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultCustomerChooseDetailsBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    //    所属科室
    void getDepartmentList2() {
        RetrofitManager.getDefault().requestCustomerDepartmentList(contactId, SearchName)
                .enqueue(new Callback<ResultCustomerDepartmentListBean>() {
                    @Override
                    public void onResponse(Call<ResultCustomerDepartmentListBean> call, Response<ResultCustomerDepartmentListBean> response) {
                        if (response.body() == null) {
                            PromptUtils.showToast(response.message(), 1000);
                        } else if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            // Same mapping as the general office list: row position indexes
                            // departmentList2.
                            contentList.clear();
                            departmentList2 = response.body().getContent();
                            for (ResultCustomerDepartmentListBean.ContentDTO contentDTO : departmentList2) {
                                TitleOrUrlBean titleOrUrlBean = new TitleOrUrlBean();
                                titleOrUrlBean.setTille(contentDTO.getOfficeName());
                                titleOrUrlBean.setUrl(contentDTO.getImgUrl());
                                contentList.add(titleOrUrlBean);
                            }
                            chooseDepartmentAdapter.setData(contentList);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultCustomerDepartmentListBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    //   职务数据字典 list
    void getDictionariesList(String type) {
        // The parameter type hides the field of the same name; callers pass OrgType, the
        // dictionary category, not the picker mode.
        DictionariesListBO bo = new DictionariesListBO();
        bo.setChannelRequestType(Config.CHANNELREQUESETTYPE);
        bo.setType(type);
        RetrofitManager.getDefault().requestDictionariesList(BeanToJsonUtil.toJson(bo))
                .enqueue(new Callback<PositionListBean>() {
                    @Override
                    public void onResponse(Call<PositionListBean> call, Response<PositionListBean> response) {
                        // Unlike the other loaders, this one does not check the code field and
                        // shows nothing when the body is missing. The list refreshes only when
                        // content is non-null.
                        if (response.body() != null) {
                            if (response.body().getContent() != null) {
                                contentList.clear();
                                contentDTOList = response.body().getContent();
                                for (PositionListBean.ContentDTO list : contentDTOList) {
                                    TitleOrUrlBean titleOrUrlBean = new TitleOrUrlBean();
                                    // Position rows carry only text and no image url.
                                    titleOrUrlBean.setTille(list.getDicValueText());
                                    contentList.add(titleOrUrlBean);
                                }
                                chooseDepartmentAdapter.setData(contentList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PositionListBean> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    //    客户负责人列表（包含详细信息）
    void getMemberList() {
        RetrofitManager.getDefault().requestMemberList(contactId, orgId, true, false, SearchName)
                .enqueue(new Callback<GroupListVo>() {
                    @Override
                    public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                contentList.clear();
                                memberList = response.body().getContent();
                                // Flattens the users of every group into one row list, so row
                                // positions no longer match memberList. The tap handler therefore
                                // reads the userId, name and director flag from the row itself.
                                // Example: groups with 2 and 3 users give 5 rows, and position 3
                                // is the second user of the second group.
                                for (int i = 0; i < memberList.size(); i++) {
                                    GroupListVo.ContentDTO group = memberList.get(i);
                                    for (GroupListVo.ContentDTO.UsersDTO usersDTO : group.getUsers()) {
                                        TitleOrUrlBean titleOrUrlBean = new TitleOrUrlBean();
                                        titleOrUrlBean.setTille(usersDTO.getRealName());
                                        titleOrUrlBean.setUserId(usersDTO.getUserId());
                                        // The director flag is copied so that a tap can refuse the
                                        // current person in charge.
                                        titleOrUrlBean.setDirector(usersDTO.isDirector());
                                        contentList.add(titleOrUrlBean);
                                    }
                                }
                                chooseDepartmentAdapter.setData(contentList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GroupListVo> call, Throwable t) {
                        ToastMessageUtil.failMessage(t);
                    }
                });
    }

    private void initView() {
        evOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request for the current type. Responses refill the list
                // in the order they arrive, with no check against the current text.
                SearchName = s.toString();
                if (type.equals("department")) { //选择科室
                    getDepartmentList();

                } else if (type.equals("offices")) {
                    getDepartmentList2();
                } else if (type.equals("failover")) {
                    evOrder.setHint("请输入负责人名称");
                    getMemberList();
                } else if (type.equals("dutuies")) {
                    getDictionariesList(OrgType);
                }
            }
        });
        chooseDepartmentAdapter = new ChooseDepartmentAdapter(contentList, this);
        RecyclerUtil.getRecyclerVertical(rvChooseDepartMent, this).setAdapter(chooseDepartmentAdapter);
        chooseDepartmentAdapter.setMessageListener(new ChooseDepartmentAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // The result code tells the caller what was picked. Code 1 is for either office
                // list, with officeName plus basicId or officeId. Code 2 is for a position and
                // code 3 for a new person in charge.
                Intent intent = new Intent();
                if (type.equals("department")) {//科室列表
                    intent.putExtra("officeName", departmentList.get(position).getOfficeName());
                    intent.putExtra("basicId", departmentList.get(position).getBasicId());
                    setResult(1, intent);
                } else if (type.equals("offices")) {//所属科室
                    intent.putExtra("officeName", departmentList2.get(position).getOfficeName());
                    intent.putExtra("officeId", departmentList2.get(position).getOfficeId());
                    setResult(1, intent);
                } else if (type.equals("dutuies")) {//职务
                    intent.putExtra("positionName", contentDTOList.get(position).getDicValueText());
                    intent.putExtra("positionId", contentDTOList.get(position).getDicValue());
                    setResult(2, intent);
                } else if (type.equals("failover")) {//变更负责人
                    // Tapping the current director shows a toast and returns before finish, so the
                    // picker stays open for another choice.
                    if (contentList.get(position).isDirector()){
                        PromptUtils.showToast("此成员已是当前负责人",1000);
                        return;
                    }
                    intent.putExtra("userId", contentList.get(position).getUserId());
                    intent.putExtra("realName", contentList.get(position).getTille());
                    setResult(3, intent);
                }
                // For a type outside the four, the activity closes with an empty intent and no
                // result set.
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_option})
    public void onClick(View view) {
        // Only the back button has a case; a tap on tv_option matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views and click listeners; ButterKnife's binding throws if
        // unbind runs twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
