/*
 * Lists the records whose typeName equals the name of the TypeBean passed as the "type" extra.
 * They are loaded once, on the UI thread, when the screen is built.
 */
package com.melvario.mydog.diary.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.adapter.LogAdapter;
import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.entity.RecordModel;
import com.melvario.mydog.diary.entity.TypeBean;

import org.litepal.LitePal;

import jinavb.com.rzolkwhudy.R;

/**
 * The records of one type (extra "type", a TypeBean), shown with LogAdapter.
 */
public class QueryByTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_by_type;
    }

    @Override
    protected void initView() {
        // The screen needs this extra; its name is both the title and the query value.
        TypeBean type = (TypeBean) getIntent().getSerializableExtra("type");
        initTopBar(type.getName());
        RecyclerView list = findViewById(R.id.rv_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        LogAdapter adapter = new LogAdapter();
        // A bound parameter compared for equality, so the list holds only that exact type, and it
        // is not refreshed while the screen stays open.
        adapter.setList(LitePal.where("typeName = ?", type.getName()).find(RecordModel.class));
        list.setAdapter(adapter);
    }
}
