/*
 * Shows a paged list of sign-in records from the server and lets the user scan a QR code to open a
 * matching web page. onCreate binds the views, then initView builds the adapter and the refresh
 * and load-more listeners, and only then does the first addData call load page 1, because the
 * callback writes into that adapter. A refresh resets current to 1 and a load-more raises it
 * before addData runs. The callback merges each page into dataDTOListAll and steps current back
 * when a later page fails or comes back empty. The scan button asks for camera permission, opens
 * the capture screen, and onActivityResult turns the scanned link into a web page request.
 */
package com.calretro.cloud.activity.customer.bid;

import android.Manifest;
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
import com.calretro.cloud.adapter.bid.SignEvaluationListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.SupplierSignListVo;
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
 * Registered under this route key, so the screen can be opened by path through the router.
 */
@Route(path = ARouteKey.WORK_SIGNEVALUATION)
public class SignEvaluationListActivity extends BaseActivity {

    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * 当前页
     */
    private int current = 1;
    /**
     * 默认一页展示20条
     */
    private int pageSize = 20;
    /**
     * Renders dataDTOListAll; it is created once in initView and handed the same list again
     * through setNewData whenever a page changes it.
     */
    SignEvaluationListAdapter signEvaluationListAdapter;
    /**
     * 新进入列表数据
     */
    List<SupplierSignListVo.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * 所有刷新的数据
     */
    List<SupplierSignListVo.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();
    /**
     * Created in initView; checkPermission depends on it, so initView must run before the scan
     * button can work.
     */
    private RxPermissions rxPermissions;
    /**
     * Passed to startActivityForResult in gotoScan and matched in onActivityResult, so only
     * results from the scanner are handled.
     */
    private static final int REQ_SCAN = 1112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sign_evaluation);
        // Binding has to follow setting the layout, because the @BindView fields are looked up in
        // it and every later use of tvTitle or the list views depends on them.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("评标签到");
        //初始化View
        initView();
        addData();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        // The adapter is given dataDTOListAll itself, so clearing or appending to that list is
        // what the rows show once setNewData is called.
        signEvaluationListAdapter = new SignEvaluationListAdapter(R.layout.item_sign_evaluation_recycler, dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(signEvaluationListAdapter);
        // Only taps on lin_evaluation inside a row react, and they just show a toast.
        signEvaluationListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.lin_evaluation) {
                PromptUtils.showToast("签到详情", 1000);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                current = 1;
                // Page 1 is treated as a replace in the callback: dataDTOListAll is cleared before
                // the new rows go in, so a refresh never duplicates rows.
                addData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                current++;
                // The page is raised before the request. For example, on page 3 a load-more asks
                // for page 4; if that comes back empty, the "no more" toast shows and current
                // returns to 3, so the next pull asks for page 4 again.
                addData();
            }
        });
    }

    /**
     * 请求签到列表数据
     */
    private void addData() {
        // Only the paging fields are set; the object is turned into JSON and passed to
        // requestSupplierSignList.
        BidBo bo = new BidBo();
        bo.setCurrent(current);
        bo.setPageSize(pageSize);
        RetrofitManager.getDefault().requestSupplierSignList(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<SupplierSignListVo>() {
            @Override
            public void onResponse(Call<SupplierSignListVo> call, Response<SupplierSignListVo> response) {
                // The refresh and load-more spinners stop on every reply; the null check guards
                // against the bound view field being null when the reply arrives.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // Any code other than 200 counts as failure: the server message is shown and a
                    // load-more page is rolled back, while a failed page 1 keeps the rows already
                    // shown.
                    if (response.body().getCode() != 200) {//失败
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                        return;
                    } else {
                        if (response.body().getContent() != null) {
                            dataDTOList = response.body().getContent().getData();
                            if (dataDTOList != null && !dataDTOList.isEmpty()) {
                                // Later pages are appended to what is already listed; page 1
                                // clears and refills the list.
                                if (current > 1) {
                                    if (dataDTOList.size() > 0) {
                                        dataDTOListAll.addAll(dataDTOList);
                                    }
                                } else {
                                    dataDTOListAll.clear();
                                    dataDTOListAll.addAll(dataDTOList);
                                }
                                //将所有的列表数据给适配器
                                signEvaluationListAdapter.setNewData(dataDTOListAll);
                            } else {
                                // An empty page past the first means the end of the list, so
                                // current is stepped back. An empty first page clears the list, so
                                // rows from an earlier load disappear.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    dataDTOListAll.clear();
                                    signEvaluationListAdapter.setNewData(dataDTOListAll);
                                }
                            }
                        }
                    }
                } else if (current > 1) {
                    current--;
                }
            }

            @Override
            public void onFailure(Call<SupplierSignListVo> call, Throwable t) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A network or conversion failure undoes the page increment in the same way as a
                // failed reply.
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
        // Only OK results from the scan request are handled; the scanned text arrives in the
        // "result" extra, and empty text is ignored.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == REQ_SCAN) {
            Bundle bundle = data.getExtras();
            String res = bundle.getString("result");
            if (TextUtils.isEmpty(res)) {
                return;
            }
            Bundle bundle1 = new Bundle();
            boolean isSign = false;
            // The link decides the target: a tenderId link opens the quotation page with isSign
            // false, a signInId link opens the sign-in page with isSign true, and any other text
            // is rejected with a toast.
            if (res.contains("apply?tenderId")) {
                isSign = false;
                bundle1.putString("title", "项目报价");
            } else if (res.contains("apply?signInId")) {
                isSign = true;
                bundle1.putString("title", "评标签到");
            } else {
                PromptUtils.showToast("链接异常", 1000);
                return;
            }
            String userInfo = ScanUtils.getScanParams(isSign);
            // The user parameters are joined with "&userInfo=", which relies on the link already
            // having a query string; both accepted forms contain "apply?", so they do.
            bundle1.putString("url", res + "&userInfo=" + userInfo);
            ActivityUtils.showActivity(this, AgentWebActivity.class, bundle1);
        }
    }

    /**
     * Both ids route here: back closes the screen, and scan goes through the camera permission
     * check first.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan})
    @Override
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

    private void checkPermission() {
        // The scanner opens only when camera permission is granted; a denial does nothing.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                gotoScan();
            }
        });
    }

    private void gotoScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQ_SCAN);
    }

}
