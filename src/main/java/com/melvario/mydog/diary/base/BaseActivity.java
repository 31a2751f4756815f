package com.melvario.mydog.diary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import jinavb.com.rzolkwhudy.R;

/**
 * Sets the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = this;
        mContext = mActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Titles the screen's top bar (id topBar) and gives it a back button that closes the screen. */
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    // 加载提示框
    public void showLoading(String tip) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hook for a screen's own back steps; it must not close the screen.
     */
    protected void handleBack() {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
