/*
 * Lets the user search a paged product list and pick one, handing its name back to the caller. The
 * search box sends a new page-1 request on every text change, pull-to-refresh reloads page 1 and
 * load-more asks for the next page; all three go through addData. Because typing can leave several
 * requests in flight, addData records the newest call, and its callbacks drop any reply from an
 * older one. Accepted pages are merged into mProductListAll, the list shared by the adapter and
 * the click handler.
 */
package com.calretro.cloud.activity.customer;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.ChooseProductAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultProductListBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseProductActivity extends BaseActivity {

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    ChooseProductAdapter chooseProductAdapter;
    /**
     * Holds only the page from the latest accepted response.
     */
    List<ResultProductListBean.ContentDTO.DataDTO> mProductList = new ArrayList<>();
    /**
     * Rows gathered across loaded pages; the adapter shows this list and the click handler indexes
     * into it.
     */
    List<ResultProductListBean.ContentDTO.DataDTO> mProductListAll = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    String type;
    /**
     * Search text from the last edit. It is null until the user first types and is sent as is with
     * each request.
     */
    String keywords;
    /**
     * 1-based number of the page last requested. Load-more raises it, and an empty or failed later
     * page lowers it again.
     */
    int current = 1;
    int pageSize = 20;
    /**
     * The request sent last; responses to any earlier request are ignored.
     */
    private Call<ResultProductListBean> mLatestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_choose_product);
        unbinder = ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        setTitle("添加产品");
        evOrder.setHint("请输入产品名称/规格型号/注册证/生产厂家");
        initView();
        addData(current);
    }

    @OnClick({R.id.iv_back, R.id.tv_option})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                break;
        }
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
                // Every edit, deleting text included, restarts at page 1 with the new keywords, so
                // each keystroke sends its own request.
                keywords = s.toString();
                current = 1;
                addData(current);
            }
        });
        chooseProductAdapter = new ChooseProductAdapter(mProductListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(chooseProductAdapter);
        chooseProductAdapter.setMessageListener(new ChooseProductAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent();
                // Only the product name is returned, under proName, with result code 1.
                intent.putExtra("proName", mProductListAll.get(position).getProductName());
                setResult(1, intent);
                ChooseProductActivity.this.finish();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; the callback lowers it again if the page is empty,
                // fails or returns an error code.
                current += 1;
                addData(current);
            }
        });
    }

    /**
     * Here the parameter, not the field, sets the page in the request. Every caller passes the
     * field, so both hold the same value; the callback's page checks also read the parameter.
     */
    private void addData(int current) {
        RequestBusinessBean bean = new RequestBusinessBean();
        bean.setCurrent(current);
        bean.setPageSize(pageSize);
        bean.setKeywords(keywords);
        Call<ResultProductListBean> request = RetrofitManager.getDefault().requestProductList(BeanToJsonUtil.toJson(bean));
        // Replaces the previous call as the newest, so a reply to the earlier call is ignored even
        // though that request is still sent.
        mLatestCall = request;
        request.enqueue(new Callback<ResultProductListBean>() {
            @Override
            public void onResponse(Call<ResultProductListBean> call, Response<ResultProductListBean> response) {
                // Example: typing "ab" sends one call for "a" and one for "ab". If the "a" reply
                // arrives last, it no longer matches mLatestCall and is dropped, so the list keeps
                // the results for "ab". A dropped reply leaves the spinners, the list and the page
                // counter untouched.
                if (call != mLatestCall) {
                    return;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // A non-200 code shows the server message and keeps the current list. A null
                    // content only stops the spinners; a null body also steps a later page back.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            ChooseProductActivity.this.current--;
                        }
                    } else {
                        if (response.body().getContent() != null) {
                            mProductList = response.body().getContent().getData();
                            if (mProductList != null && !mProductList.isEmpty()) {
                                // A later page is appended, while page 1 replaces everything, so a
                                // new search or refresh discards earlier rows.
                                if (current > 1) {
                                    if (mProductList.size() > 0) {
                                        mProductListAll.addAll(mProductList);
                                    }
                                } else {
                                    mProductListAll.clear();
                                    mProductListAll.addAll(mProductList);
                                }
                                chooseProductAdapter.setData(mProductListAll);
                            } else {
                                // An empty later page means the end was reached: the user is told
                                // and the counter steps back. An empty first page clears the list
                                // so an unmatched search shows no rows.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    ChooseProductActivity.this.current--;
                                } else {
                                    mProductListAll.clear();
                                    chooseProductAdapter.setData(mProductListAll);
                                }
                            }
                        }
                    }
                } else if (current > 1) {
                    ChooseProductActivity.this.current--;
                }
            }

            @Override
            public void onFailure(Call<ResultProductListBean> call, Throwable t) {
                if (call != mLatestCall) {
                    return;
                }
                // Only a failure of the newest call is shown, so errors from superseded searches
                // stay silent.
                ToastMessageUtil.failMessage(t);
                if (current > 1) {
                    ChooseProductActivity.this.current--;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; the view fields become null afterwards, which is why
        // the callbacks check swipeToLoadLayout before using it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
