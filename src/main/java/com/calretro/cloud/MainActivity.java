package com.calretro.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calretro.cloud.fragment.FormsFragment;
import com.calretro.cloud.fragment.HomeFragment;
import com.calretro.cloud.fragment.ManageFragment;
import com.calretro.cloud.fragment.MyFragment;
import com.calretro.cloud.fragment.WorkFragment;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.model.HomeRefresh;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen login opens: its tabs hold home, forms, work, manage and my.
 * The tab positions are the ones the fragments' HomeRefresh handlers answer to: home 1, forms 2,
 * work 3, manage 4, my 5. Going back to a tab posts HomeRefresh with its position, so that tab
 * reloads (a tab shown for the first time loads in its own onResume).
 * The fragments are kept (shown and hidden), so their onResume reloads still run.
 */
@Route(path = ARouteKey.AROUTEMAIN)
public class MainActivity extends BaseActivity {
    /** HomeFragment starts the scanner through this activity with this request code. */
    public static final int REQUEST_SCAN = 1003;

    private RadioGroup rgMain;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_main);
        rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(position(checkedId));
            }
        });
        rgMain.check(R.id.rb_home);
    }

    private static int position(int checkedId) {
        switch (checkedId) {
            case R.id.rb_forms:
                return 2;
            case R.id.rb_work:
                return 3;
            case R.id.rb_manage:
                return 4;
            case R.id.rb_my:
                return 5;
            default:
                return 1;
        }
    }

    /** The fragment of a tab position. */
    private static Fragment newTab(int pos) {
        switch (pos) {
            case 1:
                return new HomeFragment();
            case 2:
                return new FormsFragment();
            case 3:
                return new WorkFragment();
            case 4:
                return new ManageFragment();
            default:
                return new MyFragment();
        }
    }

    private void showTab(int pos) {
        if (pos == current) {
            return;
        }
        current = pos;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            ft.hide(f);
        }
        Fragment tab = fm.findFragmentByTag(tag(pos));
        if (tab == null) {
            // a tab shown for the first time loads in its own onResume
            tab = newTab(pos);
            ft.add(R.id.framelayout, tab, tag(pos));
            ft.commitNow();
        } else {
            ft.show(tab);
            ft.commitNow();
            EventBus.getDefault().post(new HomeRefresh(pos, null));
        }
    }

    private static String tag(int pos) {
        return "tab" + pos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // the scanner answers RESULT_OK with the code's text in "result"; the home page opens it
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                EventBus.getDefault().post(new HomeRefresh(1, data.getExtras().getString("result")));
            }
            return;
        }
        // The forms tab starts its pickers through this activity (ActivityUtils.showActivityForResult
        // with getActivity()), so their results reach the fragment only from here.
        Fragment forms = getSupportFragmentManager().findFragmentByTag(tag(2));
        if (forms != null) {
            forms.onActivityResult(requestCode, resultCode, data);
        }
    }
}
