/*
 * Shows a web page, whose address comes from the icp_url string resource, in a ProgressWebView
 * under a titled top bar. initView wires the right top-bar button to handleBack, configures
 * WebSettings, then loads the page. handleBack steps back through the WebView's history and
 * finishes the activity only when there is nothing to go back to.
 */
package com.melvario.mydog.diary.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.melvario.mydog.diary.App;
import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(v -> {
            onBackClick(v);
        });
        // From API 21, WebViews draw the whole document rather than just the visible part, at a
        // memory cost.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        // The settings must be stored before configureWebSettings runs, because that method reads
        // this field.
        webSettings = webView.getSettings();
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getContext().getString(R.string.icp_url));
    }

    private void onBackClick(View v) {
        handleBack();
    }

    @Override
    protected void handleBack() {
        // The base handling runs first; then, e.g. after two in-page link taps, two back presses
        // step back to the first page and a third finishes.
        super.handleBack();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    //WebSettings的设置
    private void configureWebSettings() {
        //设置文本的编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置浏览器的代理字符串
        webSettings.setUserAgentString("User-Agent:Android");
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置网页本地缓存
        webSettings.setDomStorageEnabled(true);
        //设置数据库缓存
        webSettings.setDatabaseEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置保存密码
        webSettings.setSavePassword(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //根据屏幕大小进行自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
    }
}
