package com.melvario.mydog.diary.ad;

import android.view.ViewGroup;

import com.melvario.mydog.diary.base.BaseActivity;

/**
 * The ad network is not rebuilt: no ad is shown and the banner containers stay empty.
 * showAd() reports the ad closed at once, so the pending action still runs.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected boolean showBanner() {
        return false;
    }

    // Banner containers stay empty.
    protected void loadBanner(ViewGroup banner, ViewGroup banner2) {
    }
}
