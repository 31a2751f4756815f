package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * TODO
 */
public class NoteEditActivity extends BaseActivity {
    public static void start(android.content.Context context, com.melvario.mydog.diary.entity.LogModel log) {
        context.startActivity(new android.content.Intent(context, NoteEditActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("NoteEditActivity");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
