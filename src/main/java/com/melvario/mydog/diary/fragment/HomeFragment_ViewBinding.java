package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import jinavb.com.rzolkwhudy.R;

/**
 * Attaches flFeed and sends clicks on all three buttons to target.onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {



        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        View view;
        view = c.b(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // target.onClick stores the view id for use after the ad.
                target.onClick(clickedView);
            }
        });
        view = c.b(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = c.b(source, R.id.qib3, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    /**
     * Does nothing; the listeners and field stay attached after unbind.
     */
    @Override
    public void unbind() {

    }
}
