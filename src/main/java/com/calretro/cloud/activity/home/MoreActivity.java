package com.calretro.cloud.activity.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.fragment.WorkFragment;
import com.calretro.cloud.key.ARouteKey;

/**
 * What the home page's "更多" menu opens (route /main/more): every work entry, as the Work tab
 * shows them.
 */
@Route(path = ARouteKey.MAINMORE)
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_more);
        setTitle("更多");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, new WorkFragment()).commit();
        }
    }
}
