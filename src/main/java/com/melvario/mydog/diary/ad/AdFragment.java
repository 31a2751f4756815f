package com.melvario.mydog.diary.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * The ad network is not rebuilt: no ad is shown and the feed containers stay empty.
 * showAd() reports the ad closed at once, so the pending action still runs.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    // Feed container stays empty.
    protected void bindAdView(ViewGroup feed) {
    }
}
