/*
 * Shows a warehouse-location picker. On create it sets the layout and title bar, binds views with
 * ButterKnife and builds a vertical no-scroll list adapter over a shared list. It then adds four
 * entries to that list and hands the list back to the adapter, and the back button closes the
 * screen.
 */
package com.calretro.cloud.activity.pickinventory;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.pickinventory.PickWarehouseListAdapter;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseWareHouseActivtiy extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.et_lw_scan)
    EditText etLwScan;
    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;
    PickWarehouseListAdapter pickWarehouseListAdapter;
    /**
     * Shared with the adapter from construction; addData appends to this same list and then passes
     * it to setNewData.
     */
    List<String> contentDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_choose_warehouse);
        setTitleBar(R.layout.layout_top_main);
        // Binding must follow setContent, because the binding looks up each required view in the
        // window's decor view.
        unbinder = ButterKnife.bind(this);
        setTitle("更换/选择拣货货位");
        // initView must run before addData, because addData calls setNewData on the adapter that
        // initView creates; the reverse order would meet a null adapter.
        initView();
        addData();
    }

    private void addData() {
        contentDTOList.add("");
        contentDTOList.add("");
        contentDTOList.add("");
        contentDTOList.add("");
        pickWarehouseListAdapter.setNewData(contentDTOList);
    }

    private void initView() {
        pickWarehouseListAdapter = new PickWarehouseListAdapter(R.layout.item_pick_warehouse_recycle, contentDTOList, this);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvWarehouse, this).setAdapter(pickWarehouseListAdapter);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
