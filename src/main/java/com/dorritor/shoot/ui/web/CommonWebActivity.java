/*
 * Shows a page in a WebView under the shared title bar, reading both the title and the address
 * from the extras that UISkipUtils.startCommonWebAct writes.
 */
package com.dorritor.shoot.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.frame.library.base.activity.BaseLoadActivity;
import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Describe: 网页展示，标题取 "title"，地址取 "url"
 */
public class CommonWebActivity extends BaseLoadActivity {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        // A missing "title" extra gives null, which the TextView shows as empty text.
        navigationView.setTvTitle(getIntent().getStringExtra("title"));
        // 页内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
