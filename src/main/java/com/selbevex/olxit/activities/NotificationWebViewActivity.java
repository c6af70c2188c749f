/*
 * Displays a web page: onCreate makes a WebView the whole content and loads the address from the
 * intent's "link" extra.
 */
package com.selbevex.olxit.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class NotificationWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
