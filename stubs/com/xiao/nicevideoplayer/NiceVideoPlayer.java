// Stand-in for NiceVideoPlayer's NiceVideoPlayer: a FrameLayout over android.widget.VideoView with a controller on
// top; full screen hides the status bar and turns the screen to landscape.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private VideoView videoView;
    private NiceVideoPlayerController controller;
    private Uri uri;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /** The player type only chooses the engine; this stand-in always plays with VideoView. */
    public void setPlayerType(int playerType) {
    }

    /** A number (a raw resource id) becomes android.resource://package/id; anything else is parsed as a URI. */
    public void setUp(String url, Map<String, String> headers) {
        uri = url == null ? null : Uri.parse(url.matches("\\d+")
                ? "android.resource://" + getContext().getPackageName() + "/" + url : url);
        this.headers = headers;
    }

    public Uri getUri() {
        return uri;
    }

    public void setController(NiceVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller);
    }

    /** Starts playback and becomes the manager's current player. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, 0);
        }
        if (uri != null) {
            videoView.setVideoURI(uri, headers);
            videoView.start();
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        setFullScreen(true);
    }

    /** Returns true when it was full screen and has left it. */
    public boolean exitFullScreen() {
        boolean was = fullScreen;
        setFullScreen(false);
        return was;
    }

    private void setFullScreen(boolean on) {
        Activity activity = activity();
        if (fullScreen == on || activity == null) {
            return;
        }
        fullScreen = on;
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.setRequestedOrientation(on ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (controller != null) {
            controller.onFullScreenChanged(on);
        }
    }

    /** Stops playback and frees the VideoView; a later start() makes a new one. */
    public void release() {
        exitFullScreen();
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
