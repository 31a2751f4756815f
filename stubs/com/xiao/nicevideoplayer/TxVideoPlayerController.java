// Stand-in for NiceVideoPlayer's TxVideoPlayerController: a title bar and a full-screen toggle button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

/**
 * Only a title and a full-screen button are drawn here; the library's controller also has play,
 * pause and progress controls.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView titleView;
    private final Button fullScreenButton;

    public TxVideoPlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView);
        fullScreenButton = new Button(context);
        fullScreenButton.setOnClickListener(v -> {
            if (niceVideoPlayer.isFullScreen()) {
                niceVideoPlayer.exitFullScreen();
            } else {
                niceVideoPlayer.enterFullScreen();
            }
        });
        addView(fullScreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        onFullScreenChanged(false);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
