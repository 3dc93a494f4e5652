package com.calretro.cloud.activity;

import android.os.Bundle;
import android.view.View;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.infomation.UpdatePwdActivity;
import com.calretro.cloud.utils.ActivityManager;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.StorageUtils;

/**
 * Settings, opened from the My tab: change the password, or log out.
 * Logging out clears the login as a password change does (the token and the remembered
 * password) and goes back to the login screen; the server address and the consent stay.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_setting);
        setTitle("设置");
        findViewById(R.id.lin_update_pwd).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_update_pwd:
                ActivityUtils.showActivity(this, UpdatePwdActivity.class);
                break;
            case R.id.tv_logout:
                ActivityManager.instance().finishActivities();
                StorageUtils.getSharedPreferences().edit().putString("access_token_key", "").commit();
                StorageUtils.getSharedPreferences().edit().putString("user_password", "").commit();
                ActivityUtils.showActivity(this, LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
