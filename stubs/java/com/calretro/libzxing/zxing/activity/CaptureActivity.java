package com.calretro.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calretro.cloud.R;

/**
 * Stand-in for the product's own scanner module (libzxing's CaptureActivity, not in the
 * checkout; there is no camera here): a screen where the text the camera would read off a QR
 * code is typed in. "确定" answers the caller as the scanner does: RESULT_OK with the text as
 * String extra "result", and closes; back gives RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    /** Extra of the result Intent: the scanned text. */
    private static final String RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_capture);
        final EditText result = findViewById(R.id.stub_capture_result);
        findViewById(R.id.stub_capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = result.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    result.setError("请输入二维码内容");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(RESULT, text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
