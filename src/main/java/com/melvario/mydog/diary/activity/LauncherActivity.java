/*
 * Main screen: two tab fragments share fl_content, and checking a tab shows one and hides the
 * other. The fragments are added only on first creation and are looked up by tag every time, so
 * the fields always point at the instances the fragment manager holds. Buttons start the tool,
 * feedback and about screens.
 */
package com.melvario.mydog.diary.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.fragment.ArticleFragment;
import com.melvario.mydog.diary.fragment.HomeFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * Main screen: HomeFragment and ArticleFragment as two tabs, and the entries to the tools, the
 * feedback and the about screens.
 */
public class LauncherActivity extends BaseActivity {
    private Fragment home;
    private Fragment article;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(getString(R.string.app_name));
        findViewById(R.id.btn_tool).setOnClickListener(v -> startActivity(new Intent(this, ToolActivity.class)));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        findViewById(R.id.btn_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        FragmentManager manager = getSupportFragmentManager();
        // A recreated screen gets its tabs back from the fragment manager.
        if (manager.findFragmentByTag("home") == null) {
            // article is assigned inline so hide can name it; commitNow makes both findable by tag
            // on the next lines.
            manager.beginTransaction().add(R.id.fl_content, new HomeFragment(), "home")
                    .add(R.id.fl_content, article = new ArticleFragment(), "article").hide(article).commitNow();
        }
        // Read back on both paths, so after recreation the fields hold the restored fragments
        // rather than new ones.
        home = manager.findFragmentByTag("home");
        article = manager.findFragmentByTag("article");
        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than tab_home shows the article tab.
            boolean showHome = checkedId == R.id.tab_home;
            getSupportFragmentManager().beginTransaction()
                    .show(showHome ? home : article).hide(showHome ? article : home).commitNow();
        });
    }
}
