package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * TODO
 */
public class SearchWayActivity extends BaseActivity {
    public static void start(android.content.Context context, String keyword) {
        context.startActivity(new android.content.Intent(context, SearchWayActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("SearchWayActivity");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
