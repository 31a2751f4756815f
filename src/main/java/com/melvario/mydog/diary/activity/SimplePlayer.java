/*
 * Plays one video inside an ad-enabled screen, taking its title and source string from the
 * launching intent. initData runs initPlayer, which titles the top bar, makes its right button
 * close the screen, gives the player a controller and starts playback at once. The player is
 * released through the library's shared manager when the screen is destroyed, and back presses
 * first leave full screen before closing.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvario.mydog.diary.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import jinavb.com.rzolkwhudy.R;

public class SimplePlayer extends AdActivity {


    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra goes unchanged to setUp as the video source, and no headers are passed
        // with it.
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addRightImageButton(R.mipmap.back_white, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        //设置播放器类型和视频地址
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Release goes through the manager's current player, before the base teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen and the screen stays open. Otherwise the base
        // back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
