/*
 * Screen that shows the app version and opens three web pages (about us, terms of use and privacy
 * policy) in WebViewActivity. Each handler passes a page title under "title" and a string-resource
 * URL under "urlData". onCreate sets the layout and binds views before the title and version are
 * filled in.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_about_us)
    TextView tvAboutUs;

    private void initTitleAndVersion() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_about_us), null);

        String version = "版本号\u3000" + AppConfig.versionName;
        tvVersion.setText(version);
    }

    public void aboutUsClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "关于我们");
        // The URL comes from a string resource, so the link is changed in resources, not here.
        intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_about));
        startActivity(intent);
    }

    /**
     * Opens the terms-of-use page; the extras are the same as aboutUsClick's, only in a different
     * order.
     */
    public void lowClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_service));
        intent.putExtra("title", "使用条款");
        startActivity(intent);
    }

    public void privacyClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_privacy));
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must run before initTitleAndVersion, which writes to the bound tvVersion.
        ButterKnife.bind(this);

        initTitleAndVersion();
    }
}
