/*
 * Entry screen that asks PrivacyDialog to show itself when needed and then moves on to the
 * launcher screen.
 */
package com.melvario.mydog.diary.activity;

import android.content.Intent;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.view.PrivacyDialog;

import jinavb.com.rzolkwhudy.R;

public class StartActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        // Without a dialog to show, go straight to the launcher
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            // Rejecting closes this screen without opening anything else. Accepting opens the
            // launcher and closes this screen, so back does not return here.
            @Override
            public void onReject() {
                finish();
            }

            @Override
            public void onAccept() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }
        })){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
