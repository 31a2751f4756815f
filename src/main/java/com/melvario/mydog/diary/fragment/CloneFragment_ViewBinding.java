/*
 * Binds flFeed and connects the qib_new and qib_old buttons to CloneFragment.onClick, which tells
 * them apart by view id. Both buttons use ButterKnife's DebouncingOnClickListener, which ignores a
 * further click until the main thread has handled the first. A fast double tap therefore calls
 * onClick only once.
 */
package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jinavb.com.rzolkwhudy.R;

public class CloneFragment_ViewBinding implements Unbinder {

    @UiThread
    public CloneFragment_ViewBinding(CloneFragment target, View source) {



        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        // One local view variable is reused for both lookups, and each listener passes the clicked
        // view straight on.
        View view;
        view = Utils.findRequiredView(source, R.id.qib_new, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_old, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {

    }
}
