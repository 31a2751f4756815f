/*
 * Shows a fixed about screen: the layout from getLayoutId is bound, then initView sets the top bar
 * title, shows a fixed version label and wires two click handlers, one that closes the screen and
 * one that opens IcpActivity.
 */
package com.melvario.mydog.diary.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvario.mydog.diary.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们")
                .setTextSize(QMUIDisplayHelper.dp2px(context, 20));

        // The right-hand image button works as back here, and clicking it only finishes this
        // activity.
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image)
                .setOnClickListener(this::onBackClicked);

        version.setText("V2.0.0");

        id.setOnClickListener(this::onIcpClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onIcpClicked(View view) {
        startActivity(new Intent(activity, IcpActivity.class));
    }
}
