/*
 * Lets the user search people and departments by keyword, check one result and return it to the
 * calling screen. Each edit of the search box stores the text in keywords and calls addData, which
 * posts the keyword as JSON to the department-user search. When the reply still matches the
 * current keyword, addData replaces orgList and the adapter's data. Tapping a row toggles its
 * check flag, and the commit button scans orgList for checked rows and returns their ids and names
 * with result code 1.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.board.SerachOrganizationAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.board.OrgSearchVo;
import com.calretro.cloud.model.board.RequestBoardListBO;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizationSearchActivity extends BaseActivity {

    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;
    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    /**
     * Created in initView over the initial empty orgList; later replies hand it new lists through
     * setNewData.
     */
    SerachOrganizationAdapter serachOrganizationAdapter;
    /**
     * Replaced by each accepted search reply, so the row toggling and the commit scan act on the
     * latest reply's list.
     */
    List<OrgSearchVo.ContentDTO> orgList = new ArrayList<>();
    /**
     * Still null for the first request, which is sent from onCreate before any typing.
     */
    String keywords;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_organization_search);
        // Must come after setContent so the bound views exist for the lines that follow.
        unbinder = ButterKnife.bind(this);
        setTitle("组织人员");
        tvCatalogue.setText(SharedUtils.getOrgName());
        // initView runs first so the adapter exists before any reply calls setNewData on it.
        initView();
        addData();
    }

    private void addData() {
        RequestBoardListBO boardListBO = new RequestBoardListBO();
        boardListBO.setKeywords(keywords);
        // Captures the keyword this request was sent with. For example, typing "a" then "ab" sends
        // two requests, and if the "a" reply arrives last, "a" no longer equals "ab", so that
        // reply is dropped. TextUtils.equals also treats two nulls as equal.
        final String requestKeywords = keywords;
        RetrofitManager.getDefault().requestDeptUserSearch(BeanToJsonUtil.toJson(boardListBO)).enqueue(new Callback<OrgSearchVo>() {
            @Override
            public void onResponse(Call<OrgSearchVo> call, Response<OrgSearchVo> response) {
                if (!TextUtils.equals(requestKeywords, keywords)) {
                    return;
                }
                // Retrofit gives a null body for unsuccessful HTTP responses, and those are
                // ignored here without a message.
                if (response.body() != null) {
                    // Any code other than 200 shows the server's message and leaves the current
                    // list in place.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        return;
                    }
                    orgList = response.body().getContent();
                    serachOrganizationAdapter.setNewData(orgList);
                }
            }

            @Override
            public void onFailure(Call<OrgSearchVo> call, Throwable t) {
                // The stale-keyword check does not apply here, so an outdated request's failure
                // still shows a toast.
                PromptUtils.showToast(t.getMessage(), 1000);
            }
        });
    }

    private void initView() {
        evCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change, including clearing the box, which sends an empty keyword.
                keywords = editable.toString();
                addData();
            }
        });
        serachOrganizationAdapter = new SerachOrganizationAdapter(R.layout.item_serach_organization_recycle, orgList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrganization.setLayoutManager(layoutManager);
        rvOrganization.setAdapter(serachOrganizationAdapter);
        serachOrganizationAdapter.setMessageListener(new SerachOrganizationAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int postion) {
                // With row A checked and row B unchecked, tapping A unchecks it; tapping B clears
                // every row and then checks only B.
                if (orgList.get(postion).isCheck()) {
                    orgList.get(postion).setCheck(false);
                } else {
                    for (OrgSearchVo.ContentDTO bo : orgList) {
                        bo.setCheck(false);
                    }
                    orgList.get(postion).setCheck(true);
                }
                // Passes the same list back to make the adapter redraw the changed flags.
                serachOrganizationAdapter.setNewData(orgList);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_commit:

                // Empty defaults let the check below detect that nothing usable was selected.
                String userName = "";
                String userId = "";
                String deptId = "";
                String deptName = "";
                for (OrgSearchVo.ContentDTO bo : orgList) {
                    if (bo.isCheck()) {
                        // Type 0 is taken as a department and any other value as a user; if
                        // several rows are checked, the last one of each kind wins.
                        if (bo.getType() == 0) {
                            deptId = bo.getUserOrDepartId();
                            deptName = bo.getUserOrDepartName();
                        } else {
                            userId = bo.getUserOrDepartId();
                            userName = bo.getUserOrDepartName();
                        }
                    }
                }
                // Also rejects a checked row whose id is empty.
                if (TextUtils.isEmpty(deptId) && TextUtils.isEmpty(userId)) {
                    PromptUtils.showToast("至少选择一个", 1000);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("deptId", deptId);
                intent.putExtra("deptName", deptName);
                // Uses result code 1, not Activity.RESULT_OK (-1), so the caller must compare
                // against 1.
                setResult(1, intent);
                finish();
                break;
            case R.id.iv_back:
                // No result is set, so the caller receives the default RESULT_CANCELED.
                finish();
                break;
        }
    }
}
