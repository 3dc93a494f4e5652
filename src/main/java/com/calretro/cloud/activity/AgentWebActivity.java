/*
 * Shows the page from the "url" extra in a WebView under the title bar, headed by the "title"
 * extra. The back key walks back through the pages visited in the WebView before it closes the
 * screen.
 */
package com.calretro.cloud.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;

/**
 * Shows a web page: extras "title" and "url".
 */
public class AgentWebActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_agent_web);
        setTitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient makes links load inside this WebView rather than in another
        // app, which is what gives goBack a history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
