/*
 * Shows and edits the product lines of one order, held in mProductListAll, which arrives as the
 * serialized "productbean" extra and goes back to the caller as a result. initView attaches the
 * adapter and wires the edit and delete callbacks, and every change ends in notificationList,
 * which pushes the list into the adapter and recomputes the kind, quantity and price totals. The
 * add option opens AddProductListActivity with request code 1, and onActivityResult replaces the
 * list with what comes back. Both back paths go through IntentValue, which returns the lines with
 * a quantity under result code 1.
 */
package com.calretro.cloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.OrderProductAdapter;
import com.calretro.cloud.dialog.OrderProductEditDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.model.order.ResultOrderProductListBean;
import com.calretro.cloud.ui.SlideRecyclerView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderProductListActivity extends BaseActivity {
    @BindView(R.id.rv_order_product)
    SlideRecyclerView rvOrderProduct;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Replaced in onCreate by the incoming extra, which is null when the extra is missing. The
     * adapter and notificationList then work on that instance.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO> mProductListAll = new ArrayList<>();
    Unbinder unbinder;
    OrderProductAdapter orderProductAdapter;
    WaringDialog waringDialog = new WaringDialog();
    String customerOrgId;//机构id
    /**
     * Read with a default of 0 and passed on unchanged to AddProductListActivity and in the result
     * bundle.
     */
    int home_position;//订单位置id

    /**
     * Set only in the edit commit handler, and only when both adjust ranges are non-zero. The
     * fields keep the bounds from the last check.
     */
    BigDecimal minPrice = new BigDecimal(0);//允许的最低单价
    BigDecimal maxPrice = new BigDecimal(0);//允许的最高单价


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitleBar(R.layout.layout_top_main);
        super.setContent(R.layout.activity_order_product);
        // Binding must come after setContent so that the annotated views exist in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        setTitle("订单产品");
        tvOption.setText("添加");
        tvOption.setVisibility(View.VISIBLE);
        customerOrgId = getIntent().getStringExtra("customerOrgId");
        home_position = getIntent().getIntExtra("home_position", 0);
        mProductListAll = (List<ResultOrderProductListBean.ContentDTO.DataDTO>) getIntent().getSerializableExtra("productbean");
        initView();
        addData();
    }

    private void addData() {

    }

    private void initView() {

        orderProductAdapter = new OrderProductAdapter(mProductListAll, OrderProductListActivity.this);
        RecyclerUtil.getRecyclerVertical(rvOrderProduct, OrderProductListActivity.this).setAdapter(orderProductAdapter);
        // The initial call fills the three totals before any callback can change the list.
        notificationList(mProductListAll);
        orderProductAdapter.setMessageListener(new OrderProductAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
            }

            @Override
            public void OnEditClick(int position) {
                OrderProductEditDialog orderProductEditDialog = new OrderProductEditDialog(OrderProductListActivity.this, "提示", 2);
                // These are static calls, so the edit values go through the dialog class rather
                // than the instance just built. OnClickCommit reads them back with the static
                // getters.
                OrderProductEditDialog.setCount(mProductListAll.get(position).getSellQty());
                OrderProductEditDialog.setPrice(mProductListAll.get(position).getSalePrice());
                OrderProductEditDialog.setPresent(mProductListAll.get(position).isGiveaway());
                orderProductEditDialog.setMessageListener(new OrderProductEditDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClickCancel() {
                        orderProductEditDialog.dismiss();
                    }

                    @Override
                    public void OnClickCommit() {
                        // Saving needs a non-empty count and a non-null price. Otherwise a toast
                        // is shown and the dialog stays open.
                        if (!TextUtils.isEmpty(OrderProductEditDialog.getCount()) && null != OrderProductEditDialog.getPrice()) {
                            // If either adjust range is 0, no price range check is made and the
                            // edited values are saved as entered.
                            if (SharedUtils.getAdjustRangeUp() == 0 || SharedUtils.getAdjustRangeDown() == 0) {
                                mProductListAll.get(position).setSellQty(OrderProductEditDialog.getCount());
                                mProductListAll.get(position).setSalePrice(OrderProductEditDialog.getPrice());
                                mProductListAll.get(position).setGiveaway(OrderProductEditDialog.getPresent());
                                orderProductAdapter.setData(mProductListAll);
                                notificationList(mProductListAll);
                                rvOrderProduct.closeMenu();
                                orderProductEditDialog.dismiss();
                            } else {
                                // Dividing by 100 always gives a terminating decimal, so the exact
                                // divide cannot throw. For example, up = 20 and down = 80 with a
                                // product price of 50 give a floor of 50 × 0.8 = 40 and a ceiling
                                // of 50 + 50 × 0.2 = 60. Here "down" is a share of the price,
                                // while "up" is added on top of it.
                                BigDecimal maxPriceRange = new BigDecimal(SharedUtils.getAdjustRangeUp()).divide(new BigDecimal(100));//调整范围最大值
                                BigDecimal minPriceRange = new BigDecimal(SharedUtils.getAdjustRangeDown()).divide(new BigDecimal(100));//调整范围最小值
                                minPrice = mProductListAll.get(position).getProductPrice().multiply(minPriceRange);
                                maxPrice = mProductListAll.get(position).getProductPrice().add(mProductListAll.get(position).getProductPrice().multiply(maxPriceRange));
                                // Going through Double.toString compares the short decimal form,
                                // such as 45.5, not the binary expansion of the double. A result
                                // of -1 means below the floor and 1 means above the ceiling, so
                                // both bounds are themselves allowed.
                                if (new BigDecimal(Double.toString(OrderProductEditDialog.getPrice().doubleValue())).compareTo(minPrice) == -1 ||
                                        new BigDecimal(Double.toString(OrderProductEditDialog.getPrice().doubleValue())).compareTo(maxPrice) == 1) {
                                    // The line is left unchanged and the dialog stays open so the
                                    // price can be corrected.
                                    PromptUtils.showToast("单价超修改范围", 1000);
                                } else {
                                    mProductListAll.get(position).setSellQty(OrderProductEditDialog.getCount());
                                    mProductListAll.get(position).setSalePrice(OrderProductEditDialog.getPrice());
                                    mProductListAll.get(position).setGiveaway(OrderProductEditDialog.getPresent());
                                    orderProductAdapter.setData(mProductListAll);
                                    notificationList(mProductListAll);
                                    rvOrderProduct.closeMenu();
                                    orderProductEditDialog.dismiss();
                                }
                            }

                        } else {
                            PromptUtils.showToast("不可为空", 1000);
                        }
                    }
                });
                orderProductEditDialog.show();
            }

            @Override
            public void OnDeleteClick(int position) {
                // Builds the label for the confirmation. For example, product "A", material "B"
                // and model "C" give A  B(C), and each empty part is left out.
                String MaterialsName = "", MaterialsModel = "";
                if (!TextUtils.isEmpty(mProductListAll.get(position).getMaterialsName())) {
                    MaterialsName = "  " + mProductListAll.get(position).getMaterialsName();
                }
                if (!TextUtils.isEmpty(mProductListAll.get(position).getMaterialsModel())) {
                    MaterialsModel = "(" + mProductListAll.get(position).getMaterialsModel() + ")";
                }
                waringDialog.WaringShow(OrderProductListActivity.this, "提示", "是否确认删除产品\"" + mProductListAll.get(position).getProductName() + MaterialsName + MaterialsModel + "\"?");
                // The shared waringDialog gets a new listener on every delete, which replaces the
                // previous one. The row at the captured position is removed only when the user
                // confirms.
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        mProductListAll.remove(position);
                        orderProductAdapter.setData(mProductListAll);
                        notificationList(mProductListAll);
                        rvOrderProduct.closeMenu();
                    }
                });

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_option})
    public void onClick(View v) {
        // tv_option hands over the current list, the organization id and the home position. Only
        // request code 1 is handled in onActivityResult.
        switch (v.getId()) {
            case R.id.iv_back:
                IntentValue();
                break;
            case R.id.tv_option:
                Bundle bundle = new Bundle();
                bundle.putString("customerOrgId", customerOrgId);
                bundle.putSerializable("productbean", (Serializable) mProductListAll);
                bundle.putInt("home_position", home_position);
                ActivityUtils.showActivityForResult(this, AddProductListActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data is accepted. The list is cleared and refilled, but
        // notificationList then points mProductListAll at the returned list object itself.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            List<ResultOrderProductListBean.ContentDTO.DataDTO> intentBeans = (List<ResultOrderProductListBean.ContentDTO.DataDTO>) data.getSerializableExtra("productbean");
            if (mProductListAll != null) {
                mProductListAll.clear();
            } else {
                mProductListAll = new ArrayList<>();
            }
            mProductListAll.addAll(intentBeans);
            notificationList(intentBeans);
        }
    }

    /**
     * For a null or empty list it shows zeros and leaves both the adapter and the field alone. The
     * delete and edit paths call setData themselves beforehand. Otherwise it adopts the given
     * list. For example, lines of qty "2" at 3.5 and qty "1" at 10 give 2 kinds, a count of 3 and
     * a price of 17.0.
     */
    void notificationList(List<ResultOrderProductListBean.ContentDTO.DataDTO> intentBeans) {
        if (intentBeans == null || intentBeans.isEmpty()) {
            tvKind.setText("" + 0);
            tvCount.setText("" + 0);
            tvPrice.setText("" + 0);
        } else {
            mProductListAll = intentBeans;
            orderProductAdapter.setData(intentBeans);
            tvKind.setText("" + mProductListAll.size());
            int tvCountTemp = 0;
            BigDecimal tvPriceTemp = new BigDecimal(0);
            for (ResultOrderProductListBean.ContentDTO.DataDTO dataDTO : mProductListAll) {
                // Each sellQty must parse as an integer here. The commit handler only checks that
                // it is not empty.
                tvCountTemp = tvCountTemp + Integer.parseInt(dataDTO.getSellQty());
                tvPriceTemp = tvPriceTemp.add((new BigDecimal(Double.toString(dataDTO.getSalePrice().doubleValue()))).multiply(new BigDecimal(Integer.parseInt(dataDTO.getSellQty()))));
            }
            tvCount.setText("" + tvCountTemp);
            // BigDecimal keeps its scale, so the total is shown as, for example, 17.0 rather than
            // 17.
            tvPrice.setText("" + tvPriceTemp);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the same result path as the toolbar back button.
        // Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IntentValue();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lines with an empty quantity are dropped. If none remain, the activity finishes without
     * setResult, so the caller gets the default canceled result rather than 1.
     */
    void IntentValue() {
        List<ResultOrderProductListBean.ContentDTO.DataDTO> resultOrderListBean = new ArrayList<>();
        if (null != mProductListAll) {
            for (ResultOrderProductListBean.ContentDTO.DataDTO dataDTO : mProductListAll) {
                if (!TextUtils.isEmpty(dataDTO.getSellQty())) {
                    resultOrderListBean.add(dataDTO);
                }
            }
        }
        if (resultOrderListBean.isEmpty()) {
            finish();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("productbean", (Serializable) resultOrderListBean);
            bundle.putInt("home_position", home_position);
            intent.putExtras(bundle);
            // Result code 1 and the "productbean" key are the same pair that onActivityResult here
            // expects from AddProductListActivity.
            setResult(1, intent);
            finish();
        }
    }
}
