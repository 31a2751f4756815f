/*
 * Shows the phone-clone screen by putting a CloneFragment into the shared host layout under the
 * 手机克隆 top bar.
 */
package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.fragment.CloneFragment;

import jinavb.com.rzolkwhudy.R;

/**
 * Hosts the phone clone.
 */
public class CloneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        initTopBar("手机克隆");
        // replace swaps any restored fragment for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CloneFragment()).commit();
    }
}
