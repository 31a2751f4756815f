/*
 * Shows the countdown days by putting a CountdownDayFragment into the shared host layout under the
 * 倒数日 top bar.
 */
package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.fragment.CountdownDayFragment;

import jinavb.com.rzolkwhudy.R;

/**
 * Hosts the countdown days.
 */
public class CalenderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        initTopBar("倒数日");
        // replace, so a recreated screen swaps its restored fragment for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CountdownDayFragment()).commit();
    }
}
