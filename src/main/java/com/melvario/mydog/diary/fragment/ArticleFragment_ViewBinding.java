package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jinavb.com.rzolkwhudy.R;

/**
 * Attaches the four views from source to the target's fields.
 */
public class ArticleFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {

        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.search = c.c(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = c.c(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);

    }

    /**
     * Does nothing; the fields on target stay set after unbind.
     */
    @Override
    public void unbind() {

    }
}
