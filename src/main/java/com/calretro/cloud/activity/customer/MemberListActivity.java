/*
 * Shows the team members of one business, loaded using the businessId and businessType from the
 * launching intent, and lets the user add, remove, pick or change the role of a member. Each
 * resume rebuilds the adapter over the contentDTOS field and requests the group list; a successful
 * response replaces contentDTOS and feeds it to the adapter. Adapter callbacks pass a group
 * position and a member position that index into contentDTOS, build a GroupListBo and send it as
 * JSON. A successful removal or role change triggers addData again. When from is "receivable",
 * picking a member returns that member's id and name to the caller and closes the screen.
 */
package com.calretro.cloud.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.GroupDeparAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberListActivity extends BaseActivity {
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.tv_option)
    TextView tvOption;
    Unbinder unbinder;
    GroupDeparAdapter groupDeparAdapter;
    /**
     * businessId and businessType come from the launching intent and go into every request; a
     * missing businessType defaults to 0.
     */
    String businessId;
    int businessType;
    String from;
    /**
     * The same dialog instance is reused, and each delete replaces its confirm listener, so
     * confirming removes only the most recently tapped member.
     */
    WaringDialog waringDialog = new WaringDialog();
    /**
     * Starts empty so the adapter built in the first onResume has a list before any response
     * arrives; each successful load replaces this list rather than appending to it.
     */
    List<GroupListVo.ContentDTO> contentDTOS=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_member);
        // Binding must come after setContent, because the binding looks up views under the
        // window's decor view.
        unbinder = ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        businessId = getIntent().getStringExtra("businessId");
        businessType = getIntent().getIntExtra("businessType", 0);
        // from is checked for null first, since a launch without the "from" extra returns null;
        // the receivable case gets its own title for the member-choosing flow.
        if (from != null&&from.equals("receivable")) {
            setTitle("归属业务员");
        } else {
            setTitle("团队成员");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because both calls run on every resume, returning from NewMemberActivity shows a freshly
        // loaded list, and the adapter exists before addData's response tries to fill it.
        initView();
        addData();
    }

    /*****请求数据接口***/
    private void addData() {
        GroupListBo groupListBo = new GroupListBo();
        groupListBo.setBusinessId(businessId);
        groupListBo.setBusinessType(businessType);
        RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<GroupListVo>() {
            @Override
            public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                // The list is updated only when the body is non-null and the code is 200; any
                // other result leaves the displayed data as it was.
                if (response.body()!=null&&response.body().getCode()==200){
                    // The field is reassigned so that the click callbacks below index the same
                    // list the adapter is showing.
                    contentDTOS=response.body().getContent();
                    groupDeparAdapter.setData(contentDTOS);
                }
            }

            @Override
            public void onFailure(Call<GroupListVo> call, Throwable t) {

            }
        });
    }

    private void initView() {
        groupDeparAdapter = new GroupDeparAdapter(contentDTOS, MemberListActivity.this,from);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvMember, MemberListActivity.this).setAdapter(groupDeparAdapter);
        groupDeparAdapter.setMessageListener(new GroupDeparAdapter.OnclickMessageSystem() {
            @Override
            public void OnClickAdd(int position) {
                //点击添加成员
                Bundle bundle = new Bundle();
                bundle.putString("businessId",businessId);
                bundle.putInt("businessType",businessType);
                // The tapped group's deptType goes into the bundle for NewMemberActivity, along
                // with the business keys.
                bundle.putInt("deptType",contentDTOS.get(position).getDeptType());
                ActivityUtils.showActivity(MemberListActivity.this, NewMemberActivity.class,bundle);
            }

            @Override
            public void OnClickDelete(int position1,int position2) {
                //点击删除成员
                waringDialog.WaringShow(MemberListActivity.this, "提示", "是否删除当前团队成员？");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        GroupListBo groupListBo = new GroupListBo();
                        // The request carries a one-element users list; for example, group 0 and
                        // member 2 send that member's userId together with group 0's deptType.
                        List<GroupListBo.UsersBean> usersBeans = new ArrayList<>();
                        GroupListBo.UsersBean usersBean = new GroupListBo.UsersBean();
                        //群成员移除
                        usersBean.setUserId(contentDTOS.get(position1).getUsers().get(position2).getUserId());
                        usersBean.setDeptType(contentDTOS.get(position1).getDeptType());
                        usersBeans.add(usersBean);
                        groupListBo.setBusinessId(businessId);
                        groupListBo.setBusinessType(businessType);
                        groupListBo.setUsers(usersBeans);
                        RetrofitManager.getDefault().requestGroupUserDelete(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body()!=null&&response.body().getCode()==200){
                                    PromptUtils.showToast("删除成员成功", 1000);
                                }else if (response.body()!=null){
                                    PromptUtils.showToast(response.body().getMessage(),1000);
                                }
                                // Reloads after any response, whether it succeeded or not, so the
                                // list follows the server's state; a network failure only shows
                                // the error.
                                addData();
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }
                });
            }

            @Override
            public void OnClickChoose(int position1,int position2) {
                // Outside the receivable flow, a choose tap does nothing.
                if (from!=null&&from.equals("receivable")){
                    //点击选择业务员
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("salemanId",contentDTOS.get(position1).getUsers().get(position2).getUserId());
                    bundle.putString("salemanName",contentDTOS.get(position1).getUsers().get(position2).getRealName());
                    intent.putExtras(bundle);
                    // The caller receives result code 1 with the salemanId and salemanName extras
                    // once finish runs.
                    setResult(1, intent);

                    finish();
                }

            }

            @Override
            public void OnClickEdit(int position1,int position2, boolean isChange) {
                //原成员身份变更
                GroupListBo groupListBo = new GroupListBo();
                groupListBo.setBusinessId(businessId);
                groupListBo.setBusinessType(businessType);
                groupListBo.setDeptType(contentDTOS.get(position1).getDeptType());
                // isChange from the adapter is sent as the director flag for the member identified
                // by userId and the group's deptType.
                groupListBo.setDirector(isChange);
                groupListBo.setUserId(contentDTOS.get(position1).getUsers().get(position2).getUserId());
                RetrofitManager.getDefault().requestGroupUserUpdate(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        if (response.body()!=null){
                            // A non-200 code shows the server's message and keeps the list; only
                            // code 200 reloads it, and a null body does neither.
                            if (response.body().getCode()!=200){
                                PromptUtils.showToast(response.body().getMessage(),1000);
                            }else{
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
        });
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached bind; unbind is called only once here,
        // since a second call would throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

}
