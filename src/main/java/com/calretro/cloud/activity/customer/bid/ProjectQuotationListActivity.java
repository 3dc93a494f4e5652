/*
 * Shows the user's tender quotations as a paged list with pull-to-refresh and load-more, and opens
 * the details screen for a tapped row. The page number current is shared by both gestures: refresh
 * sets it to 1, load-more raises it before the request, and an empty or failed later page lowers
 * it again. Pages are gathered in dataDTOListAll, which the adapter displays. The scan button asks
 * for camera permission, opens CaptureActivity, and onActivityResult checks the scanned URL, adds
 * user info and opens it in AgentWebActivity.
 */
package com.calretro.cloud.activity.customer.bid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.AgentWebActivity;
import com.calretro.cloud.adapter.bid.ProjectQuotationListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.SupplierTenderListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ScanUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.libzxing.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ARouter under the WORK_BID path, so other screens can open it by route.
 */
@Route(path = ARouteKey.WORK_BID)
public class ProjectQuotationListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    Unbinder unbinder;

    ProjectQuotationListAdapter projectQuotationListAdapter;
    /**
     * dataDTOList holds only the latest page from the server; dataDTOListAll holds every page
     * loaded so far and backs the adapter.
     */
    List<SupplierTenderListVo.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    List<SupplierTenderListVo.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();


    /**
     * One-based page number sent with each request, together with pageSize, which fixes 20 rows
     * per page.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Request code used to recognise the scanner's result in onActivityResult.
     */
    private static final int REQ_SCAN = 1111;

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_project_quotation);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("项目报价");
        initView();
        addData();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        projectQuotationListAdapter = new ProjectQuotationListAdapter(R.layout.item_sproject_quotation_recycler, dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(projectQuotationListAdapter);
        projectQuotationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_project_quotation:
                        Bundle bundle2 = new Bundle();
                        // Passed under the "tenderId" key, which the details activity reads to
                        // build its request.
                        bundle2.putString("tenderId", dataDTOListAll.get(position).getTenderId());
                        ActivityUtils.showActivity(ProjectQuotationListActivity.this, ProjeceQuotationDetailsActivity.class, bundle2);
                        break;
                }

            }
        });

        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page; a reply for page 1 replaces the
                // whole list.
                current = 1;
                addData();
            }
        });
        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; for example, if page 3 comes back empty, current goes
                // from 3 back to 2, so the next load-more asks for page 3 again.
                current++;
                addData();
            }
        });
    }

    private void addData() {
        BidBo bidBo = new BidBo();
        bidBo.setCurrent(current);
        bidBo.setPageSize(pageSize);
        RetrofitManager.getDefault().requestSupplierTenderList(BeanToJsonUtil.toJson(bidBo)).enqueue(new Callback<SupplierTenderListVo>() {
            @Override
            public void onResponse(Call<SupplierTenderListVo> call, Response<SupplierTenderListVo> response) {
                // Both indicators are stopped whatever started the request; the null check covers
                // the field having been cleared.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (response.body().getContent() != null) {
                            dataDTOList = response.body().getContent().getData();
                            if (dataDTOList != null && !dataDTOList.isEmpty()) {
                                // Later pages are appended, while page 1 clears and refills, so a
                                // refresh drops rows loaded before.
                                if (current > 1) {
                                    if (dataDTOList.size() > 0) {
                                        dataDTOListAll.addAll(dataDTOList);
                                    }
                                } else {
                                    dataDTOListAll.clear();
                                    dataDTOListAll.addAll(dataDTOList);
                                }
                                projectQuotationListAdapter.setNewData(dataDTOListAll);
                            } else {
                                // An empty later page means the end was reached and the page
                                // number is rolled back; an empty first page empties the list.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    dataDTOListAll.clear();
                                    projectQuotationListAdapter.setNewData(dataDTOListAll);
                                }
                            }
                        }
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        // A non-200 body code shows the server message and undoes a load-more
                        // step; page 1 stays as it is.
                        if (current > 1) {
                            current--;
                        }
                    }
                } else if (current > 1) {
                    current--;
                }
            }

            @Override
            public void onFailure(Call<SupplierTenderListVo> call, Throwable t) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Failure also rolls back, so retrying load-more asks for the same page again.
                if (current > 1) {
                    current--;
                }
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the scanner, or any non-OK result, ends here before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_SCAN) {
            Bundle bundle = data.getExtras();
            // The scanner returns the decoded text under the "result" extra; an empty result is
            // ignored.
            String url = bundle.getString("result");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Bundle param = new Bundle();

            boolean isSign = false;
            // Only two kinds of link are accepted: one with "apply?tenderId" opens as a quotation
            // page, and one with "apply?signInId" opens as a sign-in page with isSign set. Any
            // other link shows a toast and stops.
            if (url.contains("apply?tenderId")) {
                param.putString("title", "项目报价");
            } else if (url.contains("apply?signInId")) {
                param.putString("title", "评标签到");
                isSign = true;
            } else {
                PromptUtils.showToast("链接异常", 1000);
                return;
            }
            // Both accepted links already contain "?", so the user info is appended as an extra
            // query parameter; a link ending in "apply?tenderId=5" becomes
            // "apply?tenderId=5&userInfo=" followed by the ScanUtils parameters.
            param.putString("url", url + "&userInfo=" + ScanUtils.getScanParams(isSign));
            ActivityUtils.showActivity(this, AgentWebActivity.class, param);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_scan:
                checkPermission();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        gotoScan();
                    }
                });
    }


    /**
     * 进入扫码
     */
    private void gotoScan() {
        // The scan result comes back to onActivityResult under REQ_SCAN.
        startActivityForResult(new Intent(this, CaptureActivity.class), REQ_SCAN);
    }
}
