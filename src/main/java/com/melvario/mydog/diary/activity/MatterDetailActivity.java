package com.melvario.mydog.diary.activity;

import com.melvario.mydog.diary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * TODO
 */
public class MatterDetailActivity extends BaseActivity {
    public static void start(android.content.Context context, com.melvario.mydog.diary.entity.Matter matter, java.util.List<com.melvario.mydog.diary.entity.Matter> matters, int position) {
        context.startActivity(new android.content.Intent(context, MatterDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("MatterDetailActivity");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
