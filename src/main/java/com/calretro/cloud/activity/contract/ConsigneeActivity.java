/*
 * Shows a list of salespeople searched by name and returns either one pick or a multiple
 * selection, depending on the "from" extra. With "consignee" the screen is titled as the signer,
 * the bottom bar is hidden, and a tap returns that person's user id and name with result code 4.
 * Otherwise a tap toggles a check mark, and the add button returns the checked people as a
 * UsersDTO list with result code 6. Every text change re-queries page 1 with up to 100 rows. A
 * response is used only if the text it was requested for still equals the current text.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.calretro.cloud.adapter.customer.ConsignListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.SalemanListVo;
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

public class ConsigneeActivity extends BaseActivity {
    @BindView(R.id.et_member)
    EditText etMember;
    @BindView(R.id.rv_addmember)
    RecyclerView rvAddmember;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    Unbinder unbinder;

    /**
     * Callers must supply this extra, because onCreate and the item listener call equals on it
     * directly.
     */
    String from;


    ConsignListAdapter addConsignListAdapter;
    List<SalemanListVo.ContentDTO.DataDTO> contentDTOList = new ArrayList<>();
    /**
     * The latest search text. It stays null until the first change, so the first request sends a
     * null name.
     */
    String realNamePattern;

    String businessId;
    int businessType;
    int deptType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_add_member);
        //绑定黄油刀
        unbinder = ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        if (from.equals("consignee")) {
            setTitle("签订人");
            linBottom.setVisibility(View.GONE);
        } else {
            setTitle("销售人员");
        }
        businessId = getIntent().getStringExtra("businessId");
        businessType = getIntent().getIntExtra("businessType", 0);
        deptType = getIntent().getIntExtra("deptType", 0);
        initView();

        // The initial request carries null. TextUtils.equals treats two nulls as equal, so its
        // response is applied unless the user has typed in the meantime.
        addData(realNamePattern);

    }

    private void addData(String realNamePattern) {
        GroupListBo groupListBo = new GroupListBo();
        groupListBo.setSalemanName(realNamePattern);
        // Always asks for page 1 with 100 rows; there is no paging, so matches beyond the first
        // 100 are never listed.
        groupListBo.setCurrent(1);
        groupListBo.setPageSize(100);
        RetrofitManager.getDefault().requestSalemanList(BeanToJsonUtil.toJson(groupListBo)).enqueue(new Callback<SalemanListVo>() {
            @Override
            public void onResponse(Call<SalemanListVo> call, Response<SalemanListVo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else if (TextUtils.equals(realNamePattern, ConsigneeActivity.this.realNamePattern)) {
                        // The list is replaced with each new search, so check marks set on earlier
                        // results are lost.
                        contentDTOList = response.body().getContent().getData();
                        addConsignListAdapter.setData(contentDTOList, from);
                    }
                }
            }

            @Override
            public void onFailure(Call<SalemanListVo> call, Throwable t) {

                // A failure only shows a message; the previous list stays on screen.
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    private void initView() {
        //输入变化时按姓名重新查询
        etMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                realNamePattern = s.toString();
                addData(realNamePattern);
            }
        });


        addConsignListAdapter = new ConsignListAdapter(contentDTOList, this);
        //适配器
        RecyclerUtil.getRecyclerVertical(rvAddmember, this).setAdapter(addConsignListAdapter);
        //回调
        addConsignListAdapter.setMessageListener(new ConsignListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // In single-pick mode a tap ends the screen at once and carries no check state.
                if (from.equals("consignee")) {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("signerUserId", contentDTOList.get(position).getUserId());
                    bundle.putString("signerUserName", contentDTOList.get(position).getSalemanName());
                    intent.putExtras(bundle);
                    setResult(4, intent);
                    finish();

                } else {
                    // In multi-pick mode a tap flips the row's check mark and redraws the whole
                    // list.
                    if (contentDTOList.get(position).isCheck()) {
                        contentDTOList.get(position).setCheck(false);
                    } else {
                        contentDTOList.get(position).setCheck(true);
                    }
                    addConsignListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_add_member})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_add_member:
                // Only the checked rows of the current search result are collected.
                List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> list = new ArrayList<>();
                for (SalemanListVo.ContentDTO.DataDTO contentBean : contentDTOList) {
                    if (contentBean.isCheck()) {
                        ContractSaveOrUpdateBo.UsersDTOX.UsersDTO usersDTO = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
                        usersDTO.setUserId(contentBean.getUserId());
                        usersDTO.setUserName(contentBean.getSalemanName());
                        list.add(usersDTO);
                    }
                }
                // At least one person must be checked; otherwise a toast is shown and the screen
                // stays open.
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("users", (Serializable) list);
                    intent.putExtras(bundle);
                    setResult(6, intent);
                    finish();
                } else {
                    PromptUtils.showToast("最少勾选一人添加", 1000);
                }
                break;
        }
    }

    //带有butterknife时，需要解绑
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
