/*
 * Lets the user pick orders for one customer organisation from a paged, searchable server list,
 * then hands the picks back to the caller. onCreate reads customerOrgId and orderIds from the
 * intent, wires up the list, pull-to-refresh, load-more and the search box, then loads page 1.
 * Every load goes through addData, which cancels any pending page request and sends current,
 * pageSize, keywords and orderIds. A page-1 response replaces mlistOrderAll and a later page
 * appends to it; the adapter shows that list and the commit button scans it for checked rows. The
 * result is returned with code 1.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.order.NewOrderActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.adapter.ErpOrderListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.contract.ContractOrderBo;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseOrderActivity extends BaseActivity {
    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;

    /**
     * Found by hand in initView rather than bound; onResponse checks swipeToLoadLayout for null
     * before using it.
     */
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;

    /**
     * current is the 1-based page number. Refresh and a new search reset it to 1, load-more
     * increments it, and an empty or failed later page steps it back.
     */
    int current = 1;
    /**
     * Every request asks for 50 rows, and nothing here changes that.
     */
    int pageSize = 50;
    String customerOrgId;
    /**
     * Replaced in onCreate by the caller's list. It is sent with every request and extended with
     * the newly checked ids on commit, so the returned list holds the caller's ids followed by the
     * new ones.
     */
    private List<String> orderIds = new ArrayList<>();
    /**
     * Filled on commit with the checked rows themselves and returned alongside their ids.
     */
    private List<OrderPageVo.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();

    /**
     * Starts empty, so the first load requests page 1 with an empty keyword.
     */
    String keywords = "";

    ErpOrderListAdapter erpOrderListAdapter;
    /**
     * mlistOrder holds only the latest page. mlistOrderAll collects every loaded page and is the
     * list that is shown, indexed by item clicks and scanned on commit.
     */
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();

    Drawable DeawableDelete;

    /**
     * The latest request, kept so that a newer load or onDestroy can cancel it and a stale
     * response is dropped.
     */
    private Call<OrderPageVo> pageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_contract_order);
        //绑定黄油刀
        unbinder = ButterKnife.bind(this);
        customerOrgId = getIntent().getStringExtra("customerOrgId");
        orderIds = (List<String>) getIntent().getSerializableExtra("orderIds");
        initView();

        // The first load runs with current 1 and empty keywords.
        addData();
    }

    private void initView() {

        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);

        erpOrderListAdapter = new ErpOrderListAdapter(mlistOrderAll, this,true);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(erpOrderListAdapter);
        //回调接口 选择跳转相应的详情界面
        erpOrderListAdapter.setMessageListener(new ErpOrderListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes mlistOrderAll, the same list the adapter renders.
                bundle.putString("OrderId", mlistOrderAll.get(position).getOrderId());
                //跳转详情界面
                ActivityUtils.showActivity(ChooseOrderActivity.this, OrderDetailActivity.class,
                        bundle);
            }
        });

        //下拉刷新回调
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onResponse clear the list and replace it.
                current = 1;
                addData();
            }
        });

        //上拉加载回调
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; an empty or failed page steps it back in the
                // callbacks.
                current++;
                addData();
            }
        });

        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete, null);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // here. The touch test below also reads bounds.right, which is 32.
        DeawableDelete.setBounds(0, 0, 32, 32);
        //搜索框点击删除
        //设置触摸删除按钮处理事件
        evOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, which is present only
                // while the box has text.
                Drawable drawable = evOrder.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Only the finger lift is tested, so a press that slides onto the icon and lifts
                // there also clears the box.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //比较抬起手指位置是否是删除按钮位置
                if (event.getX() > evOrder.getWidth()
                        - evOrder.getPaddingRight()
                        - drawable.getBounds().right) {
                    // Clearing the text fires afterTextChanged, which removes the icon and reloads
                    // page 1 with empty keywords. The keyboard is hidden too.
                    evOrder.setText("");    //设置输入框文本置空
                    InputUtil.hideInput(ChooseOrderActivity.this);
                }
                // Returns false even after clearing, so the EditText still handles the touch
                // itself.
                return false;
            }
        });

        //监听输入框改变监听事件
        evOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon is shown only while the box holds text, which is what makes the null
                // check in onTouch work.
                if (!TextUtils.isEmpty(editable.toString())) {
                    evOrder.setCompoundDrawables(null,
                            null,
                            DeawableDelete,
                            null);
                } else {
                    evOrder.setCompoundDrawables(null,
                            null,
                            null,
                            null);
                }
                // Every text change immediately requests page 1 with the new keywords.
                keywords = evOrder.getText().toString();
                current = 1;
                // Fast typing stays consistent because each call cancels the request made for the
                // previous keystroke.
                addData();
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_new_order, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_order:
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "1");
                //跳转到新增订单
                ActivityUtils.showActivity(this, NewOrderActivity.class,
                        bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Only rows on pages already loaded can be checked, so only those can be
                // committed.
                for (OrderPageVo.ContentDTO.DataDTO contentBean : mlistOrderAll) {
                    if (contentBean.isCheck()) {
                        orderIds.add(contentBean.getOrderId());
                        dataDTOList.add(contentBean);
                    }
                }
                Intent intent = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("orderIds", (Serializable) orderIds);
                bundle1.putSerializable("dataDTOList", (Serializable) dataDTOList);
                intent.putExtras(bundle1);
                // Finishes with code 1 even when nothing was checked; the caller then gets its own
                // orderIds back.
                setResult(1, intent);
                finish();
                break;
        }
    }


    //数据请求
    private void addData() {
        ContractOrderBo contractOrderBo = new ContractOrderBo();
        contractOrderBo.setCurrent(current);
        contractOrderBo.setPageSize(pageSize);
        contractOrderBo.setCustomerOrgId(customerOrgId);
        contractOrderBo.setKeywords(keywords);
        contractOrderBo.setOrderIds(orderIds);
        // The cancelled call ends in onFailure and returns early, so it cannot overwrite this
        // request's result.
        if (pageCall != null) {
            pageCall.cancel();
        }
        //发起请求
        pageCall = RetrofitManager.getDefault().requestCustomerOrderPage(BeanToJsonUtil.toJson(contractOrderBo));
        pageCall.enqueue(new Callback<OrderPageVo>() {
            //请求成功回调
            @Override
            public void onResponse(Call<OrderPageVo> call, Response<OrderPageVo> response) {
                // Stops both spinners, whichever gesture started the request.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A null body, which Retrofit returns for a non-2xx status, counts as a failure:
                // the page number steps back so that the next load-more retries it.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    if (current > 1) {
                        current--;
                    }
                } else {
                    UnauthorizedManager.unauthorizedoverdue(ChooseOrderActivity.this,response.body().getCode());
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            current--;
                        }
                    } else {
                        mlistOrder = response.body().getContent().getData();
                        if (mlistOrder != null && !mlistOrder.isEmpty()) {

                            flNothings.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            // A later page is appended and page 1 replaces the list. For example,
                            // with current at 3 and 50 rows returned, mlistOrderAll grows from 100
                            // to 150.
                            if (current > 1) {
                                if (mlistOrder.size() > 0) {
                                    mlistOrderAll.addAll(mlistOrder);
                                }
                            } else {
                                mlistOrderAll.clear();
                                mlistOrderAll.addAll(mlistOrder);
                            }
                            erpOrderListAdapter.setData(mlistOrderAll);

                        } else {
                            // An empty later page means there is no more data. Stepping back means
                            // the next load-more asks for the same page again: with pages 1 and 2
                            // full and page 3 empty, current returns to 2.
                            if (current > 1) {
                                PromptUtils.showToast("没有更多数据~", 1000);
                                current--;
                            } else {
                                // An empty first page shows the placeholder and clears rows from
                                // an earlier search.
                                flNothings.setVisibility(View.VISIBLE);
                                mlistOrderAll.clear();
                                erpOrderListAdapter.setData(mlistOrderAll);
                            }
                        }
                    }
                }
            }

            //请求失败回调
            @Override
            public void onFailure(Call<OrderPageVo> call, Throwable t) {
                // Calls cancelled by addData or onDestroy end here; returning at once leaves the
                // views and the page counter to the newer request.
                if (call.isCanceled()) {
                    return;
                }

                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed later page steps back, just as in onResponse.
                if (current > 1) {
                    current--;
                }



                //全局判断接口错误信息
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    //带有butterknife时，需要解绑
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callback returns early instead of touching the views
        // of a destroyed activity.
        if (pageCall != null) {
            pageCall.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
