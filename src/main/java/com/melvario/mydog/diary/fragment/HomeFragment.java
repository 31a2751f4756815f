/*
 * Three buttons each store their view id in pendingId and then show an ad. When the ad closes,
 * dispatchPending runs, posted to the feed container. It opens the screen tied to that id and then
 * resets pendingId to -1.
 */
package com.melvario.mydog.diary.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvario.mydog.diary.activity.CalenderActivity;
import com.melvario.mydog.diary.activity.CloneActivity;
import com.melvario.mydog.diary.activity.NoteActivity;
import com.melvario.mydog.diary.ad.AdFragment;

import jinavb.com.rzolkwhudy.R;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private int pendingId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        bindAdView(flFeed);
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> dispatchPending());
    }

    private void dispatchPending() {
        Intent intent;
        // The cases compare against resource ids, so -1 or any other id matches none and nothing
        // opens, as when an ad closes with no press pending.
        switch (pendingId) {
            case R.id.qib1:
                intent = new Intent(context, CalenderActivity.class);
                startActivity(intent);
                break;
            case R.id.qib2:
                intent = new Intent(context, NoteActivity.class);
                startActivity(intent);
                break;
            case R.id.qib3:
                intent = new Intent(context, CloneActivity.class);
                startActivity(intent);
                break;
        }
        pendingId = -1;
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        pendingId = view.getId();
        showAd();
    }
}
