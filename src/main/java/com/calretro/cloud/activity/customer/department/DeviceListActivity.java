/*
 * Shows a paged, searchable list of devices with pull-to-refresh and load-more. Every page request
 * goes through addData, which posts current, pageSize and keywords to the device-list endpoint.
 * Page 1 replaces dataDTOListAll and later pages append to it; the adapter is given that same
 * list. Search edits, refresh, load-more, resume and a confirmed delete each reset or advance
 * current before calling addData. The reply callback rolls current back when a page beyond the
 * first fails or comes back empty. Tapping a row opens DeviceDetailsActivity with that row's
 * equipmentId.
 */
package com.calretro.cloud.activity.customer.department;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.adapter.customer.DeviceListAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.RequestDepartmentBean;
import com.calretro.cloud.model.customer.ResultDeviceListBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = ARouteKey.WORK_EQUIPMENT)
public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;//刷新控件
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//recycler控件
    /**
     * The 1-based number of the page last requested; it is shared by every request path and by the
     * reply callbacks.
     */
    int current = 1;
    int pageSize = 20;
    /**
     * The trimmed search text. It is null until the box is first edited and is sent to the server
     * as it is.
     */
    String keywords;
    Unbinder unbinder;//viewById
    DeviceListAdapter deviceListAdapter;
    WaringDialog waringDialog = new WaringDialog();
    TextWatcher keywordsWatcher;

    /**
     * dataDTOList holds only the most recently returned page. dataDTOListAll collects every loaded
     * page and is the list that the adapter, row taps and deletes index into.
     */
    List<ResultDeviceListBean.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    List<ResultDeviceListBean.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_device_list);
        unbinder = ButterKnife.bind(this);
        setTitle("在用设备");
        tvOption.setText("新增");//标题栏上面的新增修改得窗口
        tvOption.setVisibility(View.VISIBLE);
        evCustomer.setHint("请输入设备名称/规格/品牌/客户/科室/经销商");
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // Runs on every return to the foreground, so the list reloads after coming back from
        // screens opened here. It restarts from page 1, which replaces the list.
        InitView();
        current = 1;
        addData(current);
    }

    /**
     * currentNow is fixed for this request, while current may be changed by other requests before
     * the reply arrives.
     */
    private void addData(int currentNow) {
        RequestDepartmentBean requestDepartmentBean = new RequestDepartmentBean();
        requestDepartmentBean.setCurrent(currentNow);
        requestDepartmentBean.setPageSize(pageSize);
        requestDepartmentBean.setKeywords(keywords);
        // Captures the search text this request was sent with. A reply whose text no longer
        // matches keywords is dropped, so a slow reply for older text cannot overwrite newer
        // results: if "a" and then "ab" are sent and the "a" reply arrives last, it is ignored.
        // TextUtils.equals treats two nulls as equal.
        final String requestKeywords = keywords;
        RetrofitManager.getDefault().requestDeviceList(BeanToJsonUtil.toJson(requestDepartmentBean)).enqueue(new Callback<ResultDeviceListBean>() {
            @Override
            public void onResponse(Call<ResultDeviceListBean> call, Response<ResultDeviceListBean> response) {
                if (!TextUtils.equals(requestKeywords, keywords)) {
                    return;
                }
                // The reply can arrive after onDestroy has unbound the views, which leaves this
                // field null.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() == null) {
                    // Rolls back only while current still equals this request's page, so a newer
                    // value is not disturbed. Example: load-more raises current to 3, and that
                    // request fails while current is still 3. Current drops back to 2, so the next
                    // load-more asks for page 3 again. If a refresh had meanwhile set current to
                    // 1, it would stay 1.
                    if (currentNow > 1 && current == currentNow) {
                        current--;
                    }
                    return;
                }
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    if (currentNow > 1 && current == currentNow) {
                        current--;
                    }
                    return;
                } else if (response.body().getContent() != null) {
                    // A first page clears the list and refills it; any later page is appended to
                    // what is already loaded.
                    dataDTOList = response.body().getContent().getData();
                    if (dataDTOList != null && !dataDTOList.isEmpty()) {
                        if (currentNow > 1) {
                            if (dataDTOList.size() > 0) {
                                dataDTOListAll.addAll(dataDTOList);
                            }
                        } else {
                            dataDTOListAll.clear();
                            dataDTOListAll.addAll(dataDTOList);
                        }
                        deviceListAdapter.setData(dataDTOListAll);
                    } else {
                        // An empty page after the first means the end was reached: current steps
                        // back so the next load-more asks for the same page again. An empty first
                        // page, such as a search with no match, clears the list.
                        if (currentNow > 1) {
                            PromptUtils.showToast("没有更多数据~", 1000);
                            current--;
                        } else {
                            dataDTOListAll.clear();
                            deviceListAdapter.setData(dataDTOListAll);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDeviceListBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
                // Applies the same rollback rule as a failed reply, and stops both spinners so the
                // layout does not stay in a loading state.
                if (currentNow > 1 && current == currentNow) {
                    current--;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Runs on every onResume. The previous watcher is removed before a new one is added, so
     * repeated resumes do not stack watchers that would each send a request per keystroke.
     */
    private void InitView() {
        evCustomer.removeTextChangedListener(keywordsWatcher);
        evCustomer.addTextChangedListener(keywordsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request at once, with no delay; the keyword check in addData
                // keeps only the reply that matches the latest text.
                keywords = s.toString().trim();
                current = 1;
                addData(current);
            }
        });
        // Each call installs a new adapter over the same dataDTOListAll, so rows already loaded
        // stay visible until the page 1 reply replaces them.
        deviceListAdapter = new DeviceListAdapter(dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(deviceListAdapter);
        deviceListAdapter.setMessageListener(new DeviceListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                //跳转设备详情
                Bundle bundle = new Bundle();
                // The position indexes dataDTOListAll, the list the adapter shows.
                bundle.putString("equipmentId", dataDTOListAll.get(position).getEquipmentId());
                ActivityUtils.showActivity(DeviceListActivity.this, DeviceDetailsActivity.class, bundle);
            }

            @Override
            public void OnClickDelete(int position) {
                //删除
                waringDialog.WaringShow(DeviceListActivity.this, "删除设备", "删除后该设备关联的信息将一并删除，请务必慎重操作，确定删除该设备？");
                // The confirm listener captures this row's position and is set each time the
                // dialog is shown.
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        RequestDepartmentBean requestDepartmentBean = new RequestDepartmentBean();
                        // The delete request carries only the equipmentId, read from
                        // dataDTOListAll at the moment of confirmation.
                        requestDepartmentBean.setEquipmentId(dataDTOListAll.get(position).getEquipmentId());
                        RetrofitManager.getDefault().requestDeviceDetele(BeanToJsonUtil.toJson(requestDepartmentBean)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                ToastMessageUtil.successMessage(response, false, DeviceListActivity.this);
                                // Reloads from page 1 after the delete reply, so the list
                                // is replaced and the deleted row goes.
                                current = 1;
                                addData(current);
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });

                    }
                });
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1, so its reply replaces the whole list.
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // current is raised before the request, and the response lowers it again if the
                // page comes back empty or fails.
                current++;
                addData(current);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_option})
    @Override
    public void onClick(View v) {
        // Only iv_back and tv_option are bound to this handler.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                //新增
                ActivityUtils.showActivity(this, NewDeviceActivity.class, new Bundle());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, which is why the network callbacks check
        // swipeToLoadLayout for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
