/*
 * Lets the user search a paged customer list from the server and pick one entry, handing its
 * fields back to the calling screen. onCreate binds the views, reads the org-type filter from the
 * intent, wires the listeners in initView and loads page 1. Every load goes through addData, which
 * sends the search text, the org type and the shared page counter. Its callback merges the page
 * into mlistCustomerAll, the one list the adapter shows and the click handler reads. Refresh and
 * Enter reset the counter to 1 and replace the list; load-more raises it and appends.
 */
package com.calretro.cloud.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.calretro.cloud.adapter.customer.ChooseCustomerAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.RequestCustomerListBean;
import com.calretro.cloud.model.customer.ResultCustomerListBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    ChooseCustomerAdapter chooseCustomerAdapter;
    /**
     * Holds only the page from the latest successful response; the assignment in the callback
     * replaces it each time.
     */
    List<ResultCustomerListBean.ContentDTO.DataDTO> mlistCustomer = new ArrayList<>();
    /**
     * Rows gathered across all pages loaded so far. The adapter is built on this list and the
     * click handler indexes into it, so a tapped position matches the row shown.
     */
    List<ResultCustomerListBean.ContentDTO.DataDTO> mlistCustomerAll = new ArrayList<>();
    Unbinder unbinder;
    String type;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 1-based number of the page last requested. Load-more raises it before the request, and an
     * empty or failed later page lowers it again.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Org-type filter taken from the caller's OrgType extra and sent unchanged with every request;
     * it is null if the extra is absent.
     */
    String OrgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_choose_product);
        unbinder = ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        OrgType = getIntent().getStringExtra("OrgType");
        setTitle("选择客户");
        evOrder.setHint("请输入客户名称/销售负责人");
        initView();
        addData(current);
    }

    /**
     * The parameter shadows the field: the request is built from the field, while the callback's
     * checks read the parameter, the page number at call time. Example: load-more raises the field
     * to 3 and calls addData(3). If page 3 comes back empty, 3 > 1 selects the no-more-data branch
     * and the field drops back to 2, so the next load-more asks for page 3 again.
     */
    private void addData(int current) {
        // Hides the keyboard before every request, including the first one from onCreate.
        InputUtil.hideInput(this);
        // An empty box is sent as an empty string in the name-or-director filter.
        String cust = evOrder.getText().toString();
        RequestCustomerListBean requestCustomerListBean = new RequestCustomerListBean();
        requestCustomerListBean.setPartnerOrgNameOrDirectorName(cust);
        requestCustomerListBean.setPartnerOrgType(OrgType);
        requestCustomerListBean.setCurrent(this.current);
        requestCustomerListBean.setPageSize(this.pageSize);
        RetrofitManager.getDefault().requestContactPartnersList(BeanToJsonUtil.toJson(requestCustomerListBean)).enqueue(new Callback<ResultCustomerListBean>() {
            @Override
            public void onResponse(Call<ResultCustomerListBean> call, Response<ResultCustomerListBean> response) {
                // ButterKnife clears bound fields on unbind, so a reply arriving after onDestroy
                // finds this null; both spinners are stopped only when the layout is still bound.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    // A non-200 code shows the server message and leaves the list unchanged. A
                    // null body or null content stops the spinners. On a later page, each of
                    // these undoes the load-more increment.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (current > 1) {
                            ChooseCustomerActivity.this.current--;
                        }
                    } else {
                        if (response.body().getContent() != null) {
                            mlistCustomer = response.body().getContent().getData();
                            if (mlistCustomer != null && !mlistCustomer.isEmpty()) {
                                // A later page is appended, while page 1 replaces everything; this
                                // is how refresh and a new search discard earlier results.
                                if (current > 1) {
                                    if (mlistCustomer.size() > 0) {
                                        mlistCustomerAll.addAll(mlistCustomer);
                                    }
                                } else {
                                    mlistCustomerAll.clear();
                                    mlistCustomerAll.addAll(mlistCustomer);
                                }
                                chooseCustomerAdapter.setData(mlistCustomerAll);
                            } else {
                                // An empty later page means the end was reached, so the user is
                                // told and the counter steps back. An empty first page clears the
                                // list, so a search with no match shows no rows.
                                if (current > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    ChooseCustomerActivity.this.current--;
                                } else {
                                    mlistCustomerAll.clear();
                                    chooseCustomerAdapter.setData(mlistCustomerAll);
                                }
                            }
                        } else if (current > 1) {
                            ChooseCustomerActivity.this.current--;
                        }
                    }

                } else if (current > 1) {
                    ChooseCustomerActivity.this.current--;
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerListBean> call, Throwable t) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Failure matches the error branches above: the spinners stop, the error is shown,
                // a later page is undone and the list is kept.
                ToastMessageUtil.failMessage(t);
                if (current > 1) {
                    ChooseCustomerActivity.this.current--;
                }
            }
        });
    }


    private void initView() {
        evOrder.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searching runs only on the Enter key's release, so one press sends one request.
                // Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search starts again at page 1, so its response replaces the old
                    // results instead of appending to them.
                    ChooseCustomerActivity.this.current = 1;
                    addData(current);
                }
                return false;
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
                // The counter is raised before the request; the callback lowers it again if the
                // page turns out empty or fails.
                current += 1;
                addData(current);
            }
        });
        // The adapter is given mlistCustomerAll itself, the list the callback fills and the click
        // handler reads.
        chooseCustomerAdapter = new ChooseCustomerAdapter(mlistCustomerAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(chooseCustomerAdapter);
        chooseCustomerAdapter.setMessageListener(new ChooseCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("customerName", mlistCustomerAll.get(position).getPartnerOrgName());
                intent.putExtra("contactId", mlistCustomerAll.get(position).getContactId());
                // orgId and partnerOrgId both carry the partner org id.
                intent.putExtra("orgId", mlistCustomerAll.get(position).getPartnerOrgId());
                intent.putExtra("OrgType", mlistCustomerAll.get(position).getPartnerOrgType());
                intent.putExtra("partnerOrgId", mlistCustomerAll.get(position).getPartnerOrgId());
                // Returns with result code 2 and the extras above; leaving through iv_back sets no
                // result.
                setResult(2, intent);
                ChooseCustomerActivity.this.finish();
            }
        });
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
