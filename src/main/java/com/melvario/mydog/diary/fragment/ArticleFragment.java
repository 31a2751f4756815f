/*
 * Shows a list of articles and sends both searching and opening an article through an ad. Each
 * user action first stores what was asked for, either a keyword or the selected item, and then
 * calls showAd. When the ad closes, onAdClosed posts openPending, which acts on that stored state
 * and then clears it. Data comes from scheduleLoad, which queues loadData on the feed container;
 * loadData then fills the adapter with the first page.
 */
package com.melvario.mydog.diary.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvario.mydog.diary.activity.ArticleDetailActivity;
import com.melvario.mydog.diary.activity.SearchWayActivity;
import com.melvario.mydog.diary.ad.AdFragment;
import com.melvario.mydog.diary.adapter.ArticleAdapter;
import com.melvario.mydog.diary.data.DataSource;
import com.melvario.mydog.diary.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class ArticleFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;


    private List<DataModel> dataList = new ArrayList<>();
    private ArticleAdapter adapter;
    private String keyword;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {

        bindAdView(flFeed);

        qibSearch.setOnClickListener(view-> onSearchClick(view));
        // Enter is handled only on ACTION_DOWN, so one key press does not fire again on key up.
        // Returning false lets the EditText still receive the key.
        search.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                keyword = search.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("未输入关键词");
                } else {
                    showAd();
                }
                QMUIKeyboardHelper.hideKeyboard(search);
            }
            return false;
        });

        adapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);


        adapter.setOnItemClickListener((adapter, view, position) ->onItemClick(adapter, view, position));

        scheduleLoad();
    }

    /**
     * 展示第一页数据
     */
    private void showFirstPage() {
        // Uses indices 0 through 19 of the loaded list as the first page.
        int toIndex = 20;
        List<DataModel> models = dataList.subList(0, toIndex);
        adapter.setList(models);
    }

    private void loadData(){
        // loadData runs on the main thread because flFeed.post queues it there. runOnUiThread then
        // runs showFirstPage at once, since the call is already on that thread.
        dataList = DataSource.loadAll();
        activity.runOnUiThread(()-> showFirstPage());
    }

    private void scheduleLoad() {
        flFeed.post(()->loadData());
    }

    /**
     * If both an item and a keyword are pending, the item opens and the search is dropped, because
     * both fields are cleared afterwards.
     */
    private void openPending() {
        if (selectedModel != null) {
            ArticleDetailActivity.start(context, selectedModel);
        } else if (keyword != null) {
            SearchWayActivity.start(context, keyword);
        }
        selectedModel = null;
        keyword = null;
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(()-> openPending());
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            showAd();
        }
        QMUIKeyboardHelper.hideKeyboard(search);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item through the field, not through the lambda parameter, which has the raw
        // BaseQuickAdapter type.
        selectedModel = this.adapter.getItem(position);
        showAd();
    }
}
