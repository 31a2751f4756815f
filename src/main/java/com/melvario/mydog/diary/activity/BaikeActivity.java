/*
 * Shows a plain text entry passed in the intent under "Content", with a back button in the top bar
 * and ads loaded into a banner container and a native container. Companion.start builds that
 * intent. getCachedView stores findViewById results by id, so repeated lookups of the same view
 * skip the search.
 */
package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvario.mydog.diary.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import jinavb.com.rzolkwhudy.R;

/**
 * @Description: 百科页
 */
public final class BaikeActivity extends AdActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // The back button is wired before this check, but missing or empty text closes the screen
        // at once and skips the banner load.
        String content = getIntent().getStringExtra("Content");
        if (content == null || content.length() == 0) {
            finish();
            return;
        }
        TextView tv_content = (TextView) getCachedView(R.id.tv_content);
        tv_content.setText(content);

        loadBanner(
                (FrameLayout) getCachedView(R.id.banner_container),
                (FrameLayout) getCachedView(R.id.native_container)
        );
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context makes this call do nothing instead of failing.
         */
        public final void start(Context context, String content) {
            if (context != null) {
                context.startActivity(new Intent(context, BaikeActivity.class).putExtra("Content", content));
            }

        }
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View cached = (View) this.viewCache.get(id);
        View view;
        // A null result from findViewById is stored too, but a stored null reads the same as a
        // miss, so that id is searched again on the next call.
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }
}
