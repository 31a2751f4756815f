package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import jinavb.com.rzolkwhudy.R;

/**
 * Attaches flFeed and sends clicks on both buttons to target.onClick.
 */
public class CloneFragment_ViewBinding implements Unbinder {

    @UiThread
    public CloneFragment_ViewBinding(CloneFragment target, View source) {



        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        View view;
        view = c.b(source, R.id.qib_new, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // target.onClick tells the two buttons apart by view id.
                target.onClick(clickedView);
            }
        });
        view = c.b(source, R.id.qib_old, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    /**
     * Does nothing; the click listeners and field stay attached after unbind.
     */
    @Override
    public void unbind() {

    }
}
