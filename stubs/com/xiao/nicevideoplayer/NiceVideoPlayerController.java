// Stand-in for NiceVideoPlayer's NiceVideoPlayerController: base of the views drawn over a NiceVideoPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.niceVideoPlayer = player;
    }

    /** Called by the player after it enters or leaves full screen. */
    protected abstract void onFullScreenChanged(boolean fullScreen);
}
