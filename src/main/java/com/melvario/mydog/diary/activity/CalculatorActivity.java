package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * TODO
 */
public class CalculatorActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("CalculatorActivity");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
