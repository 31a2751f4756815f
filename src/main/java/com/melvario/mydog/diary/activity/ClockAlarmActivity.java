package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;

import jinavb.com.rzolkwhudy.R;

/**
 * Named by the tool grid in a case that no icon reaches: a top bar and back, no more.
 */
public class ClockAlarmActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        initTopBar("闹钟");
    }
}
