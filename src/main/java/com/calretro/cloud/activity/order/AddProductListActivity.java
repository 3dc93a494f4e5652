/*
 * Lets the user pick products for one customer organisation's order and hands the chosen rows back
 * to the screen that started it. onCreate reads the customer id, a position and any rows chosen
 * earlier from the Intent. addData then pages the catalogue in from the server through Retrofit
 * and copies the earlier choices onto matching rows. Tapping a row opens an edit dialog whose
 * quantity, price and giveaway flag are checked against a stored adjustment range before being
 * written into the shared row list. IntentValue gathers the rows with a quantity and finishes the
 * screen; the back key, the back icon and the dialog's cancel path all end there.
 */
package com.calretro.cloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.calretro.cloud.adapter.customer.OrderProductAdapter;
import com.calretro.cloud.dialog.OrderProductEditDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.order.OrderOperateBo;
import com.calretro.cloud.model.order.ResultOrderProductListBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductListActivity extends BaseActivity {

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    /**
     * Built over mProductListAll in initView, so the adapter and this screen share that list; each
     * change to the list is followed by setData to redraw.
     */
    OrderProductAdapter orderProductAdapter;

    /**
     * Every row loaded so far, in page order; page 1 resets it and later pages append to it. The
     * dialog and IntentValue both index into it, the dialog by adapter position.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO> mProductListAll = new ArrayList<>();
    /**
     * Only the page most recently returned. The passed-in choices are merged into these rows,
     * which are the same objects held in mProductListAll.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO> mProductList = new ArrayList<>();
    String customerOrgId;
    /**
     * One-based page number sent with each request; page 1 means replace and any higher page means
     * append.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Bounds of the last price check made in the dialog; they are recomputed before each
     * comparison, so the starting zeros are never compared.
     */
    BigDecimal minPrice = new BigDecimal(0);
    BigDecimal maxPrice = new BigDecimal(0);
    /**
     * Passed in by the caller and returned with the result unchanged; it is 0 when the extra is
     * absent.
     */
    int home_position;
    /**
     * Rows the caller had chosen before, or null when the Intent carries none; addData and
     * IntentValue both check for null.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO> intentBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_order_product_add);
        // Binding must come before initView, which uses the bound list and layout. initView must
        // come before addData, whose callback redraws through the adapter.
        unbinder = ButterKnife.bind(this);
        setTitle("添加产品");
        customerOrgId = getIntent().getStringExtra("customerOrgId");
        home_position = getIntent().getIntExtra("home_position", 0);
        // Unchecked cast of the serialized extra; a missing extra leaves this null.
        intentBeans = (List<ResultOrderProductListBean.ContentDTO.DataDTO>) getIntent().getSerializableExtra("productbean");
        initView();
        addData();
    }

    private void initView() {
        orderProductAdapter = new OrderProductAdapter(mProductListAll, this);
        RecyclerView mRecyclerView = RecyclerUtil.getRecyclerVertical(swipeTarget, this);
        mRecyclerView.setAdapter(orderProductAdapter);

        orderProductAdapter.setMessageListener(new OrderProductAdapter.OnclickMessageSystem() {

            @Override
            public void OnClick(final int position) {
                // Each tap builds a new dialog seeded with the row's current quantity, sale price
                // and giveaway flag; position indexes straight into mProductListAll.
                OrderProductEditDialog orderProductEditDialog = new OrderProductEditDialog(AddProductListActivity.this, "提示", 1);
                orderProductEditDialog.setCount(mProductListAll.get(position).getSellQty());
                orderProductEditDialog.setPrice(mProductListAll.get(position).getSalePrice());
                orderProductEditDialog.setPresent(mProductListAll.get(position).isGiveaway());
                orderProductEditDialog.setMessageListener(new OrderProductEditDialog.OnclickMessageSystem() {
                    // Saves the edit with the same checks as OnClickCommit, then also calls
                    // IntentValue, so a valid save here closes the screen with the result.
                    @Override
                    public void OnClickCancel() {
                        // Count is checked as text and price for null; if either is missing, the
                        // dialog stays open.
                        if (TextUtils.isEmpty(orderProductEditDialog.getCount()) || orderProductEditDialog.getPrice()==null ) {
                            PromptUtils.showToast("不可为空", 1000);
                        } else {
                            // A zero in either stored range turns the check off, so any entered
                            // price is accepted.
                            if (SharedUtils.getAdjustRangeUp() == 0 || SharedUtils.getAdjustRangeDown() == 0) {
                                mProductListAll.get(position).setSellQty(orderProductEditDialog.getCount());//数量
                                mProductListAll.get(position).setSalePrice(orderProductEditDialog.getPrice());//单价
                                mProductListAll.get(position).setGiveaway(orderProductEditDialog.getPresent());//是否赠品
                                orderProductAdapter.setData(mProductListAll);
                                orderProductEditDialog.dismiss();
                                IntentValue();
                            } else {
                                // Ranges are whole percents, and dividing by 100 always
                                // terminates, so divide needs no rounding mode. For example, up 20
                                // and down 80 give 0.2 and 0.8.
                                BigDecimal maxRang = new BigDecimal(SharedUtils.getAdjustRangeUp()).divide(new BigDecimal(100));
                                BigDecimal minRang = new BigDecimal(SharedUtils.getAdjustRangeDown()).divide(new BigDecimal(100));
                                // The lower bound is a fraction of the list price, not a discount
                                // from it, while the upper bound adds to it. A productPrice of 50
                                // with the figures above gives minPrice 40.0 and maxPrice 60.0, so
                                // 39.9 and 60.1 are refused while 40 and 60 pass.
                                minPrice = mProductListAll.get(position).getProductPrice().multiply(minRang);
                                maxPrice = mProductListAll.get(position).getProductPrice().add(mProductListAll.get(position).getProductPrice().multiply(maxRang));
                                // The entered price passes through a double; valueOf takes its
                                // shortest decimal form, so a decimal such as 0.1 compares as
                                // typed.
                                BigDecimal editPrice = BigDecimal.valueOf(orderProductEditDialog.getPrice().doubleValue());
                                // Both bounds are inclusive; on refusal only a toast is shown and
                                // the dialog keeps the entered values.
                                if ( editPrice.compareTo(minPrice)==-1 || editPrice.compareTo(maxPrice)==1) {
                                    PromptUtils.showToast("单价超修改范围", 1000);
                                } else {
                                    mProductListAll.get(position).setSellQty(orderProductEditDialog.getCount());//数量
                                    mProductListAll.get(position).setSalePrice(orderProductEditDialog.getPrice());//单价
                                    mProductListAll.get(position).setGiveaway(orderProductEditDialog.getPresent());//是否赠品
                                    orderProductAdapter.setData(mProductListAll);
                                    orderProductEditDialog.dismiss();
                                    IntentValue();
                                }
                            }
                        }
                    }

                    // Same checks and writes as OnClickCancel, with its own toast text on a range
                    // miss, but it only dismisses the dialog and leaves the screen open.
                    @Override
                    public void OnClickCommit() {
                        if (TextUtils.isEmpty(orderProductEditDialog.getCount()) || orderProductEditDialog.getPrice()==null ) {
                            PromptUtils.showToast("不可为空", 1000);
                        } else {
                            if (SharedUtils.getAdjustRangeUp() == 0 || SharedUtils.getAdjustRangeDown() == 0) {
                                mProductListAll.get(position).setSellQty(orderProductEditDialog.getCount());
                                mProductListAll.get(position).setSalePrice(orderProductEditDialog.getPrice());
                                mProductListAll.get(position).setGiveaway(orderProductEditDialog.getPresent());
                                orderProductAdapter.setData(mProductListAll);
                                orderProductEditDialog.dismiss();
                            } else {
                                BigDecimal maxRang = new BigDecimal(SharedUtils.getAdjustRangeUp()).divide(new BigDecimal(100));
                                BigDecimal minRang = new BigDecimal(SharedUtils.getAdjustRangeDown()).divide(new BigDecimal(100));
                                minPrice = mProductListAll.get(position).getProductPrice().multiply(minRang);
                                maxPrice = mProductListAll.get(position).getProductPrice().add(mProductListAll.get(position).getProductPrice().multiply(maxRang));
                                BigDecimal editPrice = BigDecimal.valueOf(orderProductEditDialog.getPrice().doubleValue());
                                if ( editPrice.compareTo(minPrice)==-1 || editPrice.compareTo(maxPrice)==1) {
                                    PromptUtils.showToast("超出价格范围", 1000);
                                } else {
                                    mProductListAll.get(position).setSellQty(orderProductEditDialog.getCount());
                                    mProductListAll.get(position).setSalePrice(orderProductEditDialog.getPrice());
                                    mProductListAll.get(position).setGiveaway(orderProductEditDialog.getPresent());
                                    orderProductAdapter.setData(mProductListAll);
                                    orderProductEditDialog.dismiss();
                                }
                            }
                        }
                    }
                });
                orderProductEditDialog.show();
            }

            // Edit and delete taps from the adapter are accepted and ignored.
            @Override
            public void OnEditClick(int position) {
            }

            @Override
            public void OnDeleteClick(int position) {

            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply replace the list. Rows come back as fresh
                // objects with only the passed-in values merged in, so edits made on this screen
                // are dropped.
                current = 1;
                addData();

            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request. An empty reply or a failed
                // request moves it back again.
                current++;
                addData();

            }
        });
    }

    /**
     * Requests page current, 20 rows at a time, for the stored organisation and the customer. The
     * callback reads current when the reply arrives, so both the page undo and the
     * append-or-replace choice follow its value at that moment.
     */
    private void addData() {
        OrderOperateBo orderOperateBo = new OrderOperateBo();
        orderOperateBo.setCurrent(current);
        orderOperateBo.setPageSize(pageSize);
        orderOperateBo.setOrgId(SharedUtils.getOrgId());
        orderOperateBo.setCustomerOrgId(customerOrgId);
        RetrofitManager.getDefault().requestOrderAllProductPageForSell(BeanToJsonUtil.toJson(orderOperateBo)).enqueue(new Callback<ResultOrderProductListBean>() {
            @Override
            public void onResponse(Call<ResultOrderProductListBean> call, Response<ResultOrderProductListBean> response) {
                // The layout field is null once ButterKnife has unbound the views in onDestroy, so
                // the spinners are stopped only while the views are bound.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() == null) {
                    // Page 1 is never moved below 1; only a load-more step is undone.
                    if (current > 1) {
                        current--;
                    }
                    return;
                }
                // A non-200 code shows the server's message and keeps the list as it is.
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    if (current > 1) {
                        current--;
                    }
                } else {
                    // A null data list returns without touching the list or the page number.
                    if (response.body().getContent().getData() == null) {
                        return;
                    }
                    mProductList = response.body().getContent().getData();
                    if (mProductList == null || mProductList.isEmpty()) {
                        // An empty page after the first means the end was reached; an empty first
                        // page clears the list.
                        if (current > 1) {
                            PromptUtils.showToast("没有更多数据~", 1000);
                            current--;
                        } else {
                            mProductListAll.clear();
                            orderProductAdapter.setData(mProductListAll);
                        }
                    } else {
                        if (current > 1) {
                            if (mProductList.size() > 0)
                                mProductListAll.addAll(mProductList);
                        } else {
                            mProductListAll.clear();
                            mProductListAll.addAll(mProductList);
                        }
                        // Copies the quantities, prices and giveaway flags the caller passed in
                        // onto rows with the same productCatalogId. It walks only the page just
                        // loaded, so rows already shown keep the user's edits.
                        if (intentBeans != null && !intentBeans.isEmpty()) {
                            for (ResultOrderProductListBean.ContentDTO.DataDTO saleDTO : mProductList) {
                                for (ResultOrderProductListBean.ContentDTO.DataDTO intentBean : intentBeans) {
                                    // Matching uses equals on productCatalogId; if the passed-in
                                    // list holds the same id twice, the later entry's values win.
                                    if (saleDTO.getProductCatalogId().equals(intentBean.getProductCatalogId())) {
                                        saleDTO.setSalePrice(intentBean.getSalePrice());
                                        saleDTO.setSellQty(intentBean.getSellQty());
                                        saleDTO.setGiveaway(intentBean.isGiveaway());
                                    }
                                }
                            }
                        }
                        orderProductAdapter.setData(mProductListAll);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultOrderProductListBean> call, Throwable t) {
                // A failed request shows the error, undoes a load-more step and stops both
                // spinners, leaving the list unchanged.
                ToastMessageUtil.failMessage(t);
                if (current > 1) {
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
     * The option button only shows a toast; the back icon returns the result the same way the back
     * key does.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_option:
                PromptUtils.showToast("添加", 1000);
                break;
            case R.id.iv_back:
                IntentValue();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields, and the null checks in the addData callbacks
        // rely on that.
        super.onDestroy();
        if (null != unbinder) unbinder.unbind();
    }

    /**
     * Only rows with a non-empty quantity count as chosen, with the passed-in ones on pages not
     * loaded. With none, the screen finishes without setResult, so the caller gets the default
     * canceled result. Otherwise it gets result code 1 with the chosen rows and the home_position
     * it sent.
     */
    void IntentValue() {
        List<ResultOrderProductListBean.ContentDTO.DataDTO> dateBean = new ArrayList<>();
        for (ResultOrderProductListBean.ContentDTO.DataDTO operateContent : mProductListAll) {
            // A row counts as chosen when its quantity text is non-empty, whatever its price or
            // giveaway flag.
            if (!TextUtils.isEmpty(operateContent.getSellQty()))
                dateBean.add(operateContent);
        }
        // Products chosen before that sit on catalogue pages not loaded here are kept as passed in.
        if (intentBeans != null) {
            for (ResultOrderProductListBean.ContentDTO.DataDTO intentBean : intentBeans) {
                boolean loaded = false;
                for (ResultOrderProductListBean.ContentDTO.DataDTO operateContent : mProductListAll) {
                    // The scan does not stop at the first match; loaded ends true if any loaded
                    // row shares the catalogue id.
                    loaded = loaded || operateContent.getProductCatalogId().equals(intentBean.getProductCatalogId());
                }
                if (!loaded && !TextUtils.isEmpty(intentBean.getSellQty()))
                    dateBean.add(intentBean);
            }
        }
        if (dateBean.isEmpty()) {
            finish();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // dateBean is an ArrayList, which is Serializable, so the cast holds.
            bundle.putSerializable("productbean", (Serializable) dateBean);
            bundle.putInt("home_position", home_position);
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back press, so the default handling, which would finish
            // without a result, does not run; IntentValue finishes instead.
            case KeyEvent.KEYCODE_BACK:
                IntentValue();
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
