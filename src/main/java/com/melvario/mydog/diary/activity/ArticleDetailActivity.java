/*
 * Shows one article in a web view. start passes a DataModel in the intent, and initView reads it
 * back to set the title. loadContent then cleans the article's HTML on a background thread and
 * posts it to the UI thread for display. A loading tip is shown while parsing runs, and it is
 * hidden on both the success and the failure path.
 */
package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.entity.DataModel;
import com.melvario.mydog.diary.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    /**
     * The extra key "model" must match the key initView reads with getSerializableExtra.
     */
    public static void start(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClicked(v);
        });

        // The cast expects the intent to have been built by start, so any other caller must put a
        // DataModel under the same key.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());

        loadContent(model.getContent());
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Jsoup parses on a new thread so the UI thread stays free. Images lose their inline style and
     * are stretched to full width, and anchors lose their href so taps on them go nowhere.
     */
    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element element : imgs) {
                        element.removeAttr("style");
                        //Set width to 100% and height to auto
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    //Remove the link
                    Elements links = doc.getElementsByTag("a");
                    for (Element element : links) {
                        element.removeAttr("href");
                    }

                    final String html = doc.toString();
                    // Views may only be touched on the UI thread, so the result is posted through
                    // topBar before hideLoading and the web view load run.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    // On any exception the stack trace is printed and the loading tip is hidden.
                    e.printStackTrace();
                    topBar.post(() -> hideLoading());
                }
            }
        }.start();
    }
}
