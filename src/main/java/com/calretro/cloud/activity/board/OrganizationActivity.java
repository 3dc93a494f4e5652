/*
 * Shows one level of a department-and-user tree as a drill-down picker, with a horizontal
 * breadcrumb above a vertical list. With no list extras it is the root: initView builds the list
 * and the whole tree is fetched from the server. Otherwise addData shows the sub-departments and
 * users handed in by the parent level. Drilling down starts a new instance of this same activity
 * for result with request code 1, passing it the child lists and the breadcrumb list. Commits and
 * breadcrumb jumps travel back up as results with code 1, and each level forwards them in
 * onActivityResult.
 */
package com.calretro.cloud.activity.board;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.board.CatalogueAdapter;
import com.calretro.cloud.adapter.board.OrganizationAdapter;
import com.calretro.cloud.adapter.board.OrganizationChildrenAdapter;
import com.calretro.cloud.adapter.board.OrganizationChildrenUsersAdapter;
import com.calretro.cloud.adapter.board.OrganizationUsersAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.board.OrgTreeVo;
import com.calretro.cloud.model.board.RequestBoardListBO;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizationActivity extends BaseActivity {
    @BindView(R.id.rv_catalogue)
    RecyclerView rvCatalogue;

    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;

    Unbinder unbinder;

    /**
     * Breadcrumb adapter over cataList; initView creates it at the root and addData creates it
     * below the root.
     */
    CatalogueAdapter catalogueAdapter;
    /**
     * Root-only adapter over orgList. initView creates it before the tree request is sent, so the
     * response callback can call setNewData on it.
     */
    OrganizationAdapter organizationAdapter;

    /**
     * Adapter for non-root levels that list sub-departments; it also receives both user lists plus
     * choose and deptId.
     */
    OrganizationChildrenAdapter organizationChildrenAdapter;
    /**
     * Top-level departments, used at the root. The list starts empty and is replaced by the
     * server's content when the tree request succeeds. Below the root it stays empty.
     */
    List<OrgTreeVo.ContentDTO> orgList = new ArrayList<>();
    /**
     * Sub-departments of the department shown at this level, read from the "orgList" extra. At the
     * root it is null or empty.
     */
    List<OrgTreeVo.ContentDTO.ChildrenDTO> childrenDTOList = new ArrayList<>();

    /**
     * Users of a top-level department. Only a drill-down from the root passes them (extra
     * "usersDTOXList"); levels opened from a sub-department get null here.
     */
    List<OrgTreeVo.ContentDTO.UsersDTO> usersDTOXList = new ArrayList<>();

    /**
     * Users of a deeper department. Only a drill-down from a non-root level passes them (extra
     * "usersDTOXList2").
     */
    List<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX> usersDTOXList2 = new ArrayList<>();
    /**
     * Breadcrumb names from the root down to this level. Each level appends its own name before
     * showing the list, and passes the list on to the next level.
     */
    List<String> cataList = new ArrayList<>();
    /**
     * Read from the "choose" extra, false when absent, and handed unchanged to each list adapter
     * and to deeper levels.
     */
    Boolean choose;
    /**
     * Optional extra, null when the caller sent none; forwarded unchanged to list adapters and
     * deeper levels.
     */
    String deptId;
    /**
     * Name of the department shown at this level, appended to the breadcrumb in addData. onCreate
     * overwrites the initializer.
     */
    String departName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_organization);
        // The layout is set before ButterKnife.bind, which looks up the annotated views in it.
        unbinder = ButterKnife.bind(this);
        setTitle("组织人员");
        choose = getIntent().getBooleanExtra("choose", false);
        deptId = getIntent().getStringExtra("deptId");
        // These are unchecked casts of whatever Serializable the parent put in. A missing extra
        // gives null, which addData treats as empty.
        childrenDTOList = (List<OrgTreeVo.ContentDTO.ChildrenDTO>) getIntent().getSerializableExtra("orgList");
        cataList = (List<String>) getIntent().getSerializableExtra("cataList");
        usersDTOXList = (List<OrgTreeVo.ContentDTO.UsersDTO>) getIntent().getSerializableExtra("usersDTOXList");
        usersDTOXList2 = (List<OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX>) getIntent().getSerializableExtra("usersDTOXList2");
        departName = getIntent().getStringExtra("departName");
        addData();
    }

    /**
     * Picks one of four displays from which lists were passed in: the root tree, the users of a
     * leaf department at a deeper level, the users of a leaf top-level department, or the
     * sub-department list. The checks run in that order and each display branch returns, so only
     * the last case reaches the sub-department adapter.
     */
    private void addData() {
        // Top level: nothing passed in, so load the whole tree from the server
        if (childrenDTOList == null || childrenDTOList.isEmpty()) {
            if (usersDTOXList == null || usersDTOXList.isEmpty()) {
                if (usersDTOXList2 == null || usersDTOXList2.isEmpty()) {
                    initView();
                    RequestBoardListBO boardListBO = new RequestBoardListBO();
                    // The request body is the JSON of an empty RequestBoardListBO. The callback
                    // runs after onCreate returns, so the list stays empty until the response
                    // arrives.
                    RetrofitManager.getDefault().requestDeptUserTree(BeanToJsonUtil.toJson(boardListBO)).enqueue(new Callback<OrgTreeVo>() {
                        @Override
                        public void onResponse(Call<OrgTreeVo> call, Response<OrgTreeVo> response) {
                            if (response.body() != null) {
                                // Only code 200 replaces orgList. A null body or any other code
                                // leaves the empty list on screen with no message.
                                if (response.body().getCode() == 200) {
                                    orgList = response.body().getContent();
                                    // The field is assigned before setNewData so that the click
                                    // listeners from initView, which read orgList, index the same
                                    // list the adapter shows.
                                    organizationAdapter.setNewData(orgList);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<OrgTreeVo> call, Throwable t) {
                            // On failure the throwable's message is shown and the list stays
                            // empty.
                            PromptUtils.showToast(t.getMessage(), 1000);
                        }
                    });
                    return;
                }
            }
        }
        // This level's name becomes the last breadcrumb entry.
        cataList.add(departName);
        catalogueAdapter = new CatalogueAdapter(R.layout.item_catalogue_recycle, cataList, this);
        LinearLayoutManager l = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCatalogue.setLayoutManager(l);
        rvCatalogue.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_catalogue) {
                    // Tapping the last entry, which is this level itself, does nothing.
                    if (position != cataList.size() - 1) {
                        // Number of levels to go back; the remainder is passed up to the previous pages
                        int page = cataList.size() - 1 - position;
                        if (page > 1) {
                            Intent intent = new Intent();
                            intent.putExtra("page", page - 1);
                            setResult(1, intent);
                            finish();
                        } else {
                            // Going back one level needs no result; the parent receives no data,
                            // so its onActivityResult ignores it.
                            finish();
                        }
                    }
                }
            }
        });

        // A deeper department with no sub-departments lists only its users from usersDTOXList2.
        if (childrenDTOList.isEmpty()) {
            if (usersDTOXList2 != null) {
                OrganizationChildrenUsersAdapter organizationChildrenUsersAdapter = new OrganizationChildrenUsersAdapter(R.layout.item_organization_recycle, usersDTOXList2, this, choose, deptId);
                LinearLayoutManager l2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvOrganization.setLayoutManager(l2);
                rvOrganization.setAdapter(organizationChildrenUsersAdapter);
                organizationChildrenUsersAdapter.setMessageListener(new OrganizationChildrenUsersAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        // Single selection: every user is cleared, then the tapped one is checked
                        // and the list refreshed.
                        for (OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX usersDTOX : usersDTOXList2) {
                            usersDTOX.setCheck(false);
                        }
                        usersDTOXList2.get(position).setCheck(true);
                        organizationChildrenUsersAdapter.setNewData(usersDTOXList2);
                    }
                });
                return;
            }
        }
        // Same for a top-level department reached from the root that has no sub-departments:
        // usersDTOXList is listed instead.
        if (childrenDTOList.isEmpty()) {
            if (usersDTOXList != null) {
                OrganizationUsersAdapter  organizationUsersAdapter = new OrganizationUsersAdapter(R.layout.item_organization_recycle, usersDTOXList, this, choose, deptId);
                LinearLayoutManager l2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvOrganization.setLayoutManager(l2);
                rvOrganization.setAdapter(organizationUsersAdapter);
                organizationUsersAdapter.setMessageListener(new OrganizationUsersAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        for (OrgTreeVo.ContentDTO.UsersDTO usersDTO : usersDTOXList) {
                            usersDTO.setCheck(false);
                        }
                        usersDTOXList.get(position).setCheck(true);
                        organizationUsersAdapter.setNewData(usersDTOXList);
                    }
                });
                return;
            }
        }

        // Otherwise the sub-departments are listed. For levels started by this class, at most one
        // of the two user lists is non-null.
        organizationChildrenAdapter = new OrganizationChildrenAdapter(R.layout.item_organization_recycle, childrenDTOList, this, usersDTOXList, usersDTOXList2, choose, deptId);
        LinearLayoutManager l1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrganization.setLayoutManager(l1);
        rvOrganization.setAdapter(organizationChildrenAdapter);

        organizationChildrenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A drill-down into a sub-department passes its children as "orgList" and its
                // users as "usersDTOXList2", so the next level reads users from the second list.
                if (view.getId() == R.id.lin_lower_level) {
                    Bundle bundle = new Bundle();
                    if (choose != null) {
                        bundle.putBoolean("choose", choose);
                    }
                    if (deptId != null) {
                        bundle.putString("deptId", deptId);
                    }
                    bundle.putSerializable("orgList", ((Serializable) childrenDTOList.get(position).getChildren()));
                    bundle.putString("departName", childrenDTOList.get(position).getDeptName());
                    bundle.putSerializable("usersDTOXList2", ((Serializable) childrenDTOList.get(position).getUsers()));
                    bundle.putSerializable("cataList", (Serializable) cataList);
                    // Request code 1 matches the check in onActivityResult.
                    ActivityUtils.showActivityForResult(OrganizationActivity.this, OrganizationActivity.class, bundle, 1);
                }
            }
        });

        organizationChildrenAdapter.setMessageListener(new OrganizationChildrenAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int positionChildren, int positionUsers) {
                for (OrgTreeVo.ContentDTO.ChildrenDTO childrenDTO : childrenDTOList) {
                    childrenDTO.setCheck(false);
                }
                if (usersDTOXList != null && !usersDTOXList.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.UsersDTO usersDTO : usersDTOXList) {
                        usersDTO.setCheck(false);
                    }
                    usersDTOXList.get(positionUsers).setCheck(true);
                }
                if (usersDTOXList2 != null && !usersDTOXList2.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX usersDTOX : usersDTOXList2) {
                        usersDTOX.setCheck(false);
                    }
                    usersDTOXList2.get(positionUsers).setCheck(true);
                }
                organizationChildrenAdapter.setNewData(childrenDTOList);
            }

            @Override
            public void OnClick(int position) {
                for (OrgTreeVo.ContentDTO.ChildrenDTO childrenDTO : childrenDTOList) {
                    childrenDTO.setCheck(false);
                }
                childrenDTOList.get(position).setCheck(true);
                if (usersDTOXList != null && !usersDTOXList.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.UsersDTO usersDTO : usersDTOXList) {
                        usersDTO.setCheck(false);
                    }
                }
                if (usersDTOXList2 != null && !usersDTOXList2.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX usersDTOX : usersDTOXList2) {
                        usersDTOX.setCheck(false);
                    }
                }
                organizationChildrenAdapter.setNewData(childrenDTOList);
            }
        });
    }

    /**
     * Sets up the root level: a one-entry breadcrumb with no click handling, and the top-level
     * department list. It must run before the tree request in addData so that organizationAdapter
     * exists when the response arrives.
     */
    private void initView() {
        // At the root no breadcrumb list is passed in, so the extra gives null and a new list is
        // made.
        if (cataList == null) {
            cataList = new ArrayList<>();
        }
        cataList.add("组织架构");
        catalogueAdapter = new CatalogueAdapter(R.layout.item_catalogue_recycle, cataList, this);
        LinearLayoutManager l = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCatalogue.setLayoutManager(l);
        rvCatalogue.setAdapter(catalogueAdapter);

        if (orgList == null) {
            orgList = new ArrayList<>();
        }
        organizationAdapter = new OrganizationAdapter(R.layout.item_organization_recycle, orgList, this, choose, deptId);
        LinearLayoutManager l1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrganization.setLayoutManager(l1);
        rvOrganization.setAdapter(organizationAdapter);
        organizationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_lower_level) {
                    Bundle bundle = new Bundle();
                    if (choose != null) {
                        bundle.putBoolean("choose", choose);
                    }
                    if (deptId != null) {
                        bundle.putString("deptId", deptId);
                    }
                    // From the root, the department's users go in "usersDTOXList", which the
                    // second level reads as top-level users.
                    bundle.putSerializable("orgList", ((Serializable) orgList.get(position).getChildren()));
                    bundle.putString("departName", orgList.get(position).getDeptName());
                    bundle.putSerializable("usersDTOXList", ((Serializable) orgList.get(position).getUsers()));
                    bundle.putSerializable("cataList", (Serializable) cataList);
                    ActivityUtils.showActivityForResult(OrganizationActivity.this, OrganizationActivity.class, bundle, 1);
                }
            }
        });

        organizationAdapter.setMessageListener(new OrganizationAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {

                // Toggle the tapped item; otherwise keep a single selection
                if (orgList.get(position).isCheck()) {
                    orgList.get(position).setCheck(false);
                } else {
                    // Clearing every entry first keeps at most one department checked, and the
                    // commit picks that one.
                    for (OrgTreeVo.ContentDTO contentDTO : orgList) {
                        contentDTO.setCheck(false);
                    }
                    orgList.get(position).setCheck(true);
                }
                organizationAdapter.setNewData(orgList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1 && resultCode == 1) {
            // page defaults to 0 when absent, as in a selection result.
            int page = data.getIntExtra("page", 0);
            String userId = data.getStringExtra("userId");
            String userName = data.getStringExtra("userName");
            String departId = data.getStringExtra("deptId");
            // These locals shadow the fields; the field departName is not changed here.
            String departName = data.getStringExtra("deptName");
            if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(departId)) {
                // A selection was made further down: pass it straight up
                Intent intent2 = new Intent();
                intent2.putExtra("userId", userId);
                intent2.putExtra("userName", userName);
                intent2.putExtra("deptId", departId);
                intent2.putExtra("deptName", departName);
                setResult(1, intent2);
                finish();
            } else {
                if (page > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("page", page - 1);
                    setResult(1, intent);
                    finish();
                }
            }

        }
    }

    @OnClick({R.id.ev_customer, R.id.iv_back, R.id.lin_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_commit:
                // Root level: the checked top-level department is returned. The loop keeps the
                // last checked entry, and the root listener allows at most one.
                if (childrenDTOList == null || childrenDTOList.isEmpty()) {
                    if (usersDTOXList == null || usersDTOXList.isEmpty()) {
                        if (usersDTOXList2 == null || usersDTOXList2.isEmpty()) {
                            String departId = "";
                            String departName = "";
                            for (OrgTreeVo.ContentDTO contentDTO : orgList) {
                                if (contentDTO.isCheck()) {
                                    departId = contentDTO.getDeptId();
                                    departName = contentDTO.getDeptName();
                                }
                            }
                            // With nothing checked the screen stays open and a toast asks for a
                            // selection.
                            if (TextUtils.isEmpty(departId)) {
                                PromptUtils.showToast("至少选择一个", 1000);
                            } else {
                                Intent intent3 = new Intent();
                                intent3.putExtra("deptId", departId);
                                intent3.putExtra("deptName", departName);
                                setResult(1, intent3);
                                finish();
                            }
                            return;
                        }
                    }
                }
                // This block runs only when there are no deeper-level users and the level lacks
                // either sub-departments or top-level users. A level with both, or with users in
                // usersDTOXList2, goes on to the combined pick below.
                if (childrenDTOList == null || childrenDTOList.isEmpty() || (usersDTOXList == null || usersDTOXList.isEmpty())) {
                    if (usersDTOXList2 == null || usersDTOXList2.isEmpty()) {
                        if (childrenDTOList.isEmpty()) {
                            if (usersDTOXList2 != null) {
                                String userId = "";
                                String userName = "";
                                for (OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX usersDTOX : usersDTOXList2) {
                                    if (usersDTOX.isCheck()) {
                                        userId = usersDTOX.getUserId();
                                        userName = usersDTOX.getUserRealName();
                                    }
                                }
                                if (TextUtils.isEmpty("") && TextUtils.isEmpty(userId)) {
                                    PromptUtils.showToast("至少选择一个", 1000);
                                } else {
                                    Intent intent3 = new Intent();
                                    intent3.putExtra("userId", userId);
                                    intent3.putExtra("userName", userName);
                                    setResult(1, intent3);
                                    finish();
                                }
                                return;
                            }
                        }
                        // A second level whose department has no sub-departments returns its
                        // checked user.
                        if (childrenDTOList.isEmpty()) {
                            if (usersDTOXList != null) {
                                String userId = "";
                                String userName = "";
                                for (OrgTreeVo.ContentDTO.UsersDTO usersDTO : usersDTOXList) {
                                    if (usersDTO.isCheck()) {
                                        userId = usersDTO.getUserId();
                                        userName = usersDTO.getUserRealName();
                                    }
                                }
                                if (TextUtils.isEmpty("") && TextUtils.isEmpty(userId)) {
                                    PromptUtils.showToast("至少选择一个", 1000);
                                } else {
                                    Intent intent3 = new Intent();
                                    intent3.putExtra("userId", userId);
                                    intent3.putExtra("userName", userName);
                                    setResult(1, intent3);
                                    finish();
                                }
                                return;
                            }
                        }
                        // Only sub-departments can be chosen here, and the user extras are sent as
                        // empty strings.
                        String departId = "";
                        String departName = "";
                        for (OrgTreeVo.ContentDTO.ChildrenDTO children : childrenDTOList) {
                            if (children.isCheck()) {
                                departId = children.getDeptId();
                                departName = children.getDeptName();
                            }
                        }
                        if (TextUtils.isEmpty(departId) && TextUtils.isEmpty("")) {
                            PromptUtils.showToast("至少选择一个", 1000);
                        } else {
                            Intent intent3 = new Intent();
                            intent3.putExtra("deptId", departId);
                            intent3.putExtra("deptName", departName);
                            intent3.putExtra("userId", "");
                            intent3.putExtra("userName", "");
                            setResult(1, intent3);
                            finish();
                        }
                        return;
                    }
                }
                // Combined pick: a checked sub-department, and a checked user from whichever user
                // list this level has. The selection listeners in addData clear the other kind
                // when one kind is checked.
                String departId = "";
                String departName = "";
                for (OrgTreeVo.ContentDTO.ChildrenDTO children : childrenDTOList) {
                    if (children.isCheck()) {
                        departId = children.getDeptId();
                        departName = children.getDeptName();
                    }
                }
                String userId = "";
                String userName = "";
                if (usersDTOXList != null && !usersDTOXList.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.UsersDTO usersDTO : usersDTOXList) {
                        if (usersDTO.isCheck()) {
                            userId = usersDTO.getUserId();
                            userName = usersDTO.getUserRealName();
                        }
                    }
                }
                // Users from usersDTOXList2 are read last, so they would replace a user found in
                // usersDTOXList.
                if (usersDTOXList2 != null && !usersDTOXList2.isEmpty()) {
                    for (OrgTreeVo.ContentDTO.ChildrenDTO.UsersDTOX usersDTOX : usersDTOXList2) {
                        if (usersDTOX.isCheck()) {
                            userId = usersDTOX.getUserId();
                            userName = usersDTOX.getUserRealName();
                        }
                    }
                }
                // Either id is enough to return. The result carries all four extras, empty where
                // nothing was chosen.
                if (TextUtils.isEmpty(departId) && TextUtils.isEmpty(userId)) {
                    PromptUtils.showToast("至少选择一个", 1000);
                } else {
                    Intent intent3 = new Intent();
                    intent3.putExtra("deptId", departId);
                    intent3.putExtra("deptName", departName);
                    intent3.putExtra("userId", userId);
                    intent3.putExtra("userName", userName);
                    setResult(1, intent3);
                    finish();
                }

                break;
            case R.id.ev_customer:
                // If the search screen answers with code 1 and a userId or deptId,
                // onActivityResult forwards it the same way as a deeper level's selection.
                ActivityUtils.showActivityForResult(this, OrganizationSearchActivity.class, 1);
                break;
            default:
                break;
        }
    }

}
