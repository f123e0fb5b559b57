/*
 * Shows one web page in a WebView. onCreate reads the page address and an optional title from the
 * launching intent, then initView hands the address to loadPage. loadPage shows the progress bar
 * and sets up JavaScript, DOM storage and a fit-to-screen layout without zoom. It then starts the
 * load and installs a client whose onPageFinished hides the bar again.
 */
package com.calnovia.manage._comm.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Read from the intent extra "urlData" in onCreate and passed to loadUrl as it is.
     */
    private String url;
    private String title;

    // 配置 WebView 并加载页面
    private void loadPage(WebView webView, String url) {
        // Shown here and hidden only in onPageFinished, while the error callbacks below leave it
        // as it is.
        progressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // scales it down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //关闭内置缩放
        webSettings.setBuiltInZoomControls(false);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        webView.loadUrl(url);

        // Installed on the field right after loadUrl was called on the parameter, and initView
        // passes that same field, so both refer to one view.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning super's result, which is false, lets this WebView load the link
                // itself.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    protected void initView() {
        loadPage(webView, url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_webview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);

        url = getIntent().getStringExtra("urlData");
        title = getIntent().getStringExtra("title");
        // The title is optional: the inherited titleText keeps the empty toolbar title unless a
        // non-empty extra is given.
        if (!StringUtils.isEmpty(title))
            titleText.setText(title);

        initView();
    }
}
