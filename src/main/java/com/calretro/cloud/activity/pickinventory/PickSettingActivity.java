/*
 * Shows a page-settings list: the activity fills a vertical RecyclerView with rows from
 * PickSettingListAdapter, using a list of four string entries. onCreate sets the content and
 * title-bar layouts, binds the views and then builds the list. The order matters because initView
 * reads swipeTarget, which exists only after binding.
 */
package com.calretro.cloud.activity.pickinventory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.pickinventory.PickSettingListAdapter;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class PickSettingActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Handle returned by ButterKnife.bind; it is kept so the bindings can be released later.
     */
    Unbinder unbinder;
    /**
     * The adapter receives this same list, so the number of rows shown equals this list's size.
     */
    List<String> dataDTOListAll = new ArrayList<>();
    PickSettingListAdapter pickSettingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContent must come before ButterKnife.bind, or the @BindView ids would not be found in
        // the view tree.
        setContent(R.layout.activity_pick_setting);
        setTitleBar(R.layout.layout_top_main);
        unbinder = ButterKnife.bind(this);
        setTitle("页面配置");
        initView();
    }

    private void initView() {
        // Adds four entries, so the list shows four rows. The row content depends on the adapter
        // and its item layout, not on these strings.
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        dataDTOListAll.add("");
        pickSettingListAdapter = new PickSettingListAdapter(R.layout.item_pick_setting_recycler, dataDTOListAll, this);
        // Applies the project's vertical setup to the bound RecyclerView and uses the view it
        // returns for setAdapter.
        RecyclerView swipeTarget = RecyclerUtil.getRecyclerVertical(this.swipeTarget, this);
        swipeTarget.setAdapter(pickSettingListAdapter);
        // Child views registered in the adapter report their taps here, with the adapter position,
        // and the switch on the tapped view's id chooses what to do.
        pickSettingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

}
