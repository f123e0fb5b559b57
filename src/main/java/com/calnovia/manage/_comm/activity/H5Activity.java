/*
 * Opens pages in the inherited WebViewActivity view. When the intent asks for it, the WebView
 * cache, including its disk files, is emptied before the inherited view setup runs.
 */
package com.calnovia.manage._comm.activity;

/**
 * Opens the tokenised H5 pages of the home menu (extras "urlData" and "title", as for
 * WebViewActivity). With "h5ClearCache" set, the WebView cache is cleared first, so a new H5
 * version is fetched instead of served from the cache.
 */
public class H5Activity extends WebViewActivity {

    @Override
    protected void initView() {
        if (getIntent().getBooleanExtra("h5ClearCache", false)) {
            webView.clearCache(true);
        }
        super.initView();
    }
}
