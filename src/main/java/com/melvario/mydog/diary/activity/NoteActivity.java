/*
 * Shows the notes by putting a NoteFragment into the shared host layout under the 记事本 top bar.
 */
package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.fragment.NoteFragment;

import jinavb.com.rzolkwhudy.R;

/**
 * Hosts the notes.
 */
public class NoteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        initTopBar("记事本");
        // replace swaps any restored fragment for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new NoteFragment()).commit();
    }
}
