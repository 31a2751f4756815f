// Stand-in for NiceVideoPlayer's NiceVideoPlayer: a FrameLayout over android.widget.VideoView with a controller on top
// and a full-screen mode (its content moves into the activity's android.R.id.content, landscape, no action bar).
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private final FrameLayout container; // holds the VideoView and the controller; moved when full screen
    private VideoView videoView;
    private NiceVideoPlayerController controller;
    private int playerType = TYPE_NATIVE;
    private Uri uri;
    private Map<String, String> headers;
    private boolean fullScreen;
    private int savedOrientation;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stored only; playback always uses VideoView. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getPlayerType() {
        return playerType;
    }

    /** A number (raw resource id) becomes android.resource://<package>/<id>; anything else is parsed as a URI. */
    public void setUp(String url, Map<String, String> headers) {
        if (url == null || url.isEmpty()) {
            uri = null;
        } else if (url.matches("\\d+")) {
            uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + url);
        } else {
            uri = Uri.parse(url);
        }
        this.headers = headers;
    }

    public Uri getUri() {
        return uri;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public NiceVideoPlayerController getController() {
        return controller;
    }

    /** Starts playback (creating the VideoView if needed) and becomes the manager's current player. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            container.addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
        if (uri != null) {
            videoView.setVideoURI(uri, headers);
            videoView.start();
        }
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null) {
            return;
        }
        fullScreen = true;
        setActionBarVisible(activity, false);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        savedOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (controller != null) {
            controller.onFullScreenChanged(true);
        }
    }

    /** Returns true when it was full screen and has left it. */
    public boolean exitFullScreen() {
        Activity activity = activity();
        if (!fullScreen || activity == null) {
            return false;
        }
        fullScreen = false;
        setActionBarVisible(activity, true);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(savedOrientation);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (controller != null) {
            controller.onFullScreenChanged(false);
        }
        return true;
    }

    /** Stops playback and frees the VideoView; a later start() makes a new one. */
    public void release() {
        exitFullScreen();
        if (videoView != null) {
            videoView.stopPlayback();
            container.removeView(videoView);
            videoView = null;
        }
        NiceVideoPlayerManager m = NiceVideoPlayerManager.instance();
        if (m.getCurrentNiceVideoPlayer() == this) {
            m.setCurrentNiceVideoPlayer(null);
        }
    }

    private static void setActionBarVisible(Activity activity, boolean visible) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (visible) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        } else if (activity.getActionBar() != null) {
            if (visible) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }
    }

    private Activity activity() {
        for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return null;
    }
}
