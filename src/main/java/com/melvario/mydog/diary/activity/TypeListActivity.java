/*
 * Lists every stored TypeBean under a banner ad and opens QueryByTypeActivity for the tapped one.
 * The list is rebuilt from LitePal in each onResume, so types changed on other screens appear on
 * return. A click reads the table again and indexes it by position, which matches the row only
 * while the stored order is the same as when the list was built.
 */
package com.melvario.mydog.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.adapter.TypeListAdapter;
import com.melvario.mydog.diary.entity.TypeBean;

import java.util.List;

import jinavb.com.rzolkwhudy.R;

import org.litepal.LitePal;

public class TypeListActivity extends AdActivity implements View.OnClickListener {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ImageView backButton;
    private RecyclerView typeList;

    private void setupTypeList() {
        // Runs on every resume, so the back listener and a new adapter are set again each time.
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        typeList = findViewById(R.id.rv_type);
        typeList.setLayoutManager(new LinearLayoutManager(this));

        TypeListAdapter typeListAdapter = new TypeListAdapter();
        typeListAdapter.setData(loadTypes());
        typeList.setAdapter(typeListAdapter);

        typeListAdapter.setOnItemListener(new TypeListAdapter.OnItemListener() {

            @Override
            public void onItemClick(int pos) {
                TypeBean type = loadTypes().get(pos);
                Intent intent = new Intent(TypeListActivity.this, QueryByTypeActivity.class);
                // The chosen TypeBean goes to the query screen as the "type" extra.
                intent.putExtra("type", type);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(int pos) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void initData() {
        // The banner is loaded into both banner containers, and showBanner below returns true for
        // this screen.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected boolean showBanner() {
        return true;
    }

    public List<TypeBean> loadTypes() {
        return LitePal.findAll(TypeBean.class);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupTypeList();
    }
}
