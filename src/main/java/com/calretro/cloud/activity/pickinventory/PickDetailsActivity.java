/*
 * Shows one pick task: on create it sets the layout, binds views and puts a fixed text in the
 * title. The header menu icon opens a popup anchored below it. Each of its two entries dismisses
 * the popup and then opens either the order product list or the pick settings screen. The
 * warehouse label opens the location picker.
 */
package com.calretro.cloud.activity.pickinventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.ActivityUtils;

public class PickDetailsActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.iv_pick_pop)
    ImageView ivPickPop;
    /**
     * Rebuilt on every menu tap by popWindow; the entry listeners dismiss whichever instance is
     * stored here when they are clicked.
     */
    private PopupWindow mPopWindow;
    @BindView(R.id.tv_pick_count)
    TextView tvPickCount;
    @BindView(R.id.et_project_scan)
    EditText etProjectScan;
    @BindView(R.id.et_lw_scan)
    EditText etLwScan;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pink_details);
        // Binding must follow setContent so that tv_title and the other required views are already
        // present in the decor view.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("CK829182910021");
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.iv_back, R.id.iv_pick_pop, R.id.lin_temporary, R.id.lin_picking, R.id.tv_warehouse})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pick_pop:
                popWindow();
                break;
            case R.id.lin_temporary:
                break;
            case R.id.lin_picking:
                break;
            case R.id.tv_warehouse:
                ActivityUtils.showActivity(this, ChooseWareHouseActivtiy.class);
                break;
        }
    }

    /**
     * Inflates the menu layout with no parent, sizes the popup to wrap its content and makes it
     * focusable, then anchors it below ivPickPop. The entry views are looked up in contentView,
     * not the activity, because they exist only in the popup's layout.
     */
    private void popWindow() {
        //获取所需PopupWindow的View，inflate出来
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_pick_popwindow, null);

        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(ivPickPop);
        LinearLayout linOrder,linSetting;
        linOrder = (LinearLayout) contentView.findViewById(R.id.lin_pop_order);
        linSetting = (LinearLayout) contentView.findViewById(R.id.lin_pop_setting);
        // Each entry dismisses the popup before starting the next screen, so the popup is closed
        // when the user comes back here.
        linOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ActivityUtils.showActivity(PickDetailsActivity.this, OrderProductListActivity.class);
            }
        });
        linSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ActivityUtils.showActivity(PickDetailsActivity.this, PickSettingActivity.class);
            }
        });
    }
}
