package com.calretro.cloud;

import android.os.Bundle;

/**
 * The screen login opens: its tabs hold home, forms, work, manage and my.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_main);
    }
}
