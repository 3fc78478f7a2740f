/*
 * Shows the page named by the intent's "url" extra in a full-screen WebView with JavaScript
 * enabled.
 */
package com.brasavo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brasavo.utils.VWebView;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        String orientation = extras.getString("orientation");

        // "landscape" in any letter case selects VWebView; any other or missing orientation gives
        // a plain WebView.
        WebView webview = "landscape".equalsIgnoreCase(orientation)
                ? new VWebView(this, null) : new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Keeps link clicks inside this view.
        webview.setWebViewClient(new WebViewClient());
        setContentView(webview);
        webview.loadUrl(url);
    }
}
