/*
 * Shows one web page whose address arrives in the launch extras under "url", inside a WebView with
 * scripting and storage on and file-URL access off. initView configures the view and its clients
 * before initData loads the address, and the page title replaces the screen title as it arrives.
 */
package com.up.sn.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        WebSettings webSettings = web.getSettings();
        // Without settings nothing is configured, including the two clients below.
        if (webSettings == null) {
            return;
        }
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        // 开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // 数据库存储API可用
        webSettings.setDatabaseEnabled(true);
        // 设置图片可用
        webSettings.setLoadsImagesAutomatically(true);
        // 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 bytes, i.e. 8 MB for the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setSavePassword(false);
        //设置不支持缩放
        webSettings.setSupportZoom(false);
        // User-Agent 设为空字符串
        webSettings.setUserAgentString("");
        // 禁用文件访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        web.requestDisallowInterceptTouchEvent(true);
        // Loading the link in this same view and returning true keeps every navigation inside the
        // screen instead of handing it to another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title containing "404" is skipped, so an error page leaves the previous title
                // showing.
                if(title != null && !title.contains("404")){
                    titleName.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    protected void initData() {
        String url=getIntent().getExtras().getString("url");
        // An empty or missing address leaves the view blank.
        if (!TextUtils.isEmpty(url)){
            web.loadUrl(url);
        }
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
