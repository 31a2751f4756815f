// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager: remembers the one playing NiceVideoPlayer.
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Makes player the current one, releasing a different previous one. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        NiceVideoPlayer old = current;
        current = player;
        if (old != null && old != player && player != null) {
            old.release();
        }
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return current;
    }

    /** Releases the current player and clears it. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer p = current;
        current = null;
        if (p != null) {
            p.release();
        }
    }
}
