/*
 * Search results screen that loads every article from DataSource, keeps those whose title contains
 * the "keyword" extra, and opens the article detail for a tapped row.
 */
package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.adapter.ArticleAdapter;
import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.data.DataSource;
import com.melvario.mydog.diary.entity.DataModel;

import jinavb.com.rzolkwhudy.R;

/**
 * The articles whose title holds the keyword; a tap opens the article.
 */
public class SearchWayActivity extends BaseActivity {
    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchWayActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_image layout, which supplies the rv1 list.
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        initTopBar(keyword);
        ArticleAdapter adapter = new ArticleAdapter();
        // contains is case-sensitive, and an empty keyword matches every title.
        for (DataModel m : DataSource.loadAll()) {
            if (m.getTitle().contains(keyword)) adapter.addData(m);
        }
        // p is the tapped adapter position, mapped back to its DataModel through getItem.
        adapter.setOnItemClickListener((a, v, p) -> ArticleDetailActivity.start(this, adapter.getItem(p)));
        RecyclerView rv = findViewById(R.id.rv1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}
