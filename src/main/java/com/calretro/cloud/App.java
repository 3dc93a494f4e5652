package com.calretro.cloud;

import android.app.Application;

import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StorageUtils;

/**
 * What the screens need before the first one opens.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        StorageUtils.initSharePreferences(this);
        PromptUtils.init(this);
    }
}
