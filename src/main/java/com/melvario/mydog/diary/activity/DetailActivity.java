package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import butterknife.BindView;

import jinavb.com.rzolkwhudy.R;

/**
 * The screen its binding describes: a top bar with a back button over a web view. Nothing in
 * the app starts it yet.
 */
public class DetailActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
