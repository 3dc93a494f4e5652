/*
 * Lists the products of an order. On create it sets the layout and title bar, binds views, fills a
 * list with four entries and shows them through a vertical adapter. That adapter sits in the swipe
 * target of a swipe-to-load layout. Row child clicks are handed to a listener set on the adapter,
 * and the back button closes the screen.
 */
package com.calretro.cloud.activity.pickinventory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.pickinventory.PickOrderListAdapter;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    PickOrderListAdapter pickOrderListAdapter;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.progress_bg)
    View progressBg;
    /**
     * Filled before the adapter is built, so the adapter starts with four rows and no setNewData
     * call is needed.
     */
    List<String> dataDTOListAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order_produce);
        setTitleBar(R.layout.layout_top_main);
        unbinder = ButterKnife.bind(this);
        setTitle("订单产品");
        initView();
    }

    private void initView() {
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        pickOrderListAdapter = new PickOrderListAdapter(R.layout.item_pick_order_recycler, dataDTOListAll, this);
        // The list is the view with id swipe_target inside swipeToLoadLayout, the id that library
        // uses to find its scrolling content.
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(pickOrderListAdapter);
        pickOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Only the back button is bound by the @OnClick annotation above, so it is the only id
        // this switch handles.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
