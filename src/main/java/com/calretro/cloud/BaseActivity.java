package com.calretro.cloud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.calretro.cloud.utils.ActivityManager;

/**
 * The screens' base: an optional title bar over the screen's own content, both in the window
 * before ButterKnife binds; the back arrow closes the screen unless the screen binds it itself.
 * Every open screen is known to ActivityManager, so a logout closes them all.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.bg_color, null));
        setContentView(root);
        ActivityManager.instance().addActivity(this);
    }

    public void setTitleBar(@LayoutRes int layoutResId) {
        View bar = LayoutInflater.from(this).inflate(layoutResId, root, false);
        root.addView(bar, 0);
        View back = bar.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setContent(@LayoutRes int layoutResId) {
        View content = LayoutInflater.from(this).inflate(layoutResId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setTitle(String title) {
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        ActivityManager.instance().removeActivity(this);
        super.onDestroy();
    }
}
