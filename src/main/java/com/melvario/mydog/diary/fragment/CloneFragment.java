/*
 * Offers two buttons whose choice is saved in pendingAction (1 or 2, or -1 for none) before an ad
 * is shown. When the ad closes, onAdClosed reads and clears that choice. It then either opens a
 * screen chosen from the shared TransferState or shows a busy toast instead.
 */
package com.melvario.mydog.diary.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvario.mydog.diary.activity.NewActivity;
import com.melvario.mydog.diary.activity.OldActivity;
import com.melvario.mydog.diary.activity.TransmissionActivity;
import com.melvario.mydog.diary.ad.AdFragment;
import com.melvario.mydog.diary.data.TransferState;

import jinavb.com.rzolkwhudy.R;

public class CloneFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clone;
    }

    @Override
    protected void initView() {
        bindAdView(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // No button was pressed, so an ad closing on its own opens nothing. The choice is used
        // once: a later ad close without a new press opens nothing either.
        int action = pendingAction;
        pendingAction = -1;
        if (action == -1) {
            return;
        }

        Intent intent;
        // For action 1, a toast shows and nothing opens when sendFiles and receiveFiles are both
        // non-empty. Otherwise NewActivity opens; one empty list is enough for that.
        if (action == 1) {
            if (!TransferState.sendFiles.isEmpty() && !TransferState.receiveFiles.isEmpty()) {
                Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(activity, NewActivity.class);
            }
        } else if (action == 2) {
            // Action 2 checks in order: both lists non-empty opens TransmissionActivity, otherwise
            // receiveStatus 1 shows a toast, otherwise OldActivity opens. So the lists take
            // precedence over receiveStatus.
            if (!TransferState.sendFiles.isEmpty() && !TransferState.receiveFiles.isEmpty()) {
                intent = new Intent(activity, TransmissionActivity.class);
            } else if (TransferState.receiveStatus == 1) {
                Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(activity, OldActivity.class);
            }
        } else {
            return;
        }

        startActivity(intent);
    }

    @OnClick({R.id.qib_new, R.id.qib_old})
    public void onClick(View view) {
        // Only the two bound ids set pendingAction, but showAd runs on every call.
        switch (view.getId()) {
            case R.id.qib_new:
                pendingAction = 1;
                break;

            case R.id.qib_old:
                pendingAction = 2;
                break;
        }

        showAd();
    }
}
