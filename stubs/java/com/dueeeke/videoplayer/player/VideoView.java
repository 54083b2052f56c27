/*
 * Stand-in for DKPlayer 3's VideoView (com.dueeeke.videoplayer.player), a library no registry
 * serves: a player view that keeps its URL, its controller and its play state (idle, playing,
 * paused) and renders no video. start() with no URL does nothing; it never goes full screen.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private String mUrl;
    private StandardVideoController mVideoController;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Puts the controller's views over the player, in place of the previous controller. */
    public void setVideoController(StandardVideoController mediaController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = mediaController;
        addView(mediaController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        mCurrentPlayState = STATE_PLAYING;
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            mCurrentPlayState = STATE_PAUSED;
        }
    }

    /** Stops playing; the URL and controller stay, a later start() plays from the beginning. */
    public void release() {
        mCurrentPlayState = STATE_IDLE;
    }

    public boolean isFullScreen() {
        return false;
    }
}
