/*
 * A video view built on the platform VideoView, with an optional StandardVideoController laid over
 * the bottom edge. Callers set the url, optionally a resume position for that same url, then call
 * start. Prepared and completion events from the VideoView refresh the controller.
 * startFloatWindow moves playback into a second VideoView added to a system overlay window, and
 * release stops both and removes that window.
 */
package com.rennovia.plainclothesnet.ui.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.rennovia.plainclothesnet.ui.video.controller.StandardVideoController;

/**
 * 视频播放器：用系统的 VideoView（MediaPlayer）播放，控制条盖在画面底部。
 */
public class IjkVideoView extends FrameLayout {
    private VideoView mVideoView;
    /**
     * Non-null only while the floating window is shown; release is the only place that removes it
     * and sets it back to null.
     */
    private VideoView mFloatView;//悬浮窗里的播放器
    private StandardVideoController mController;
    private String mUrl;
    /**
     * Resume position in ms for mUrl; setUrl resets it to 0.
     */
    private int mSkipPosition;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        //准备好后 VideoView 才开始播放，下一轮再刷新控制条
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mController != null) {
                    // Posting the controller runs its run(), that is updateProgress, on a later
                    // loop pass, once isPlaying and the duration reflect the prepared media.
                    mController.post(mController);
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mController != null) {
                    // On completion the player is no longer playing, so this refresh shows "播放"
                    // and ends the one-second loop.
                    mController.updateProgress();
                }
            }
        });
    }

    //屏幕随重力感应旋转
    public IjkVideoView autoRotate() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        return this;
    }

    //本播放器只用系统的 MediaPlayer
    public IjkVideoView useAndroidMediaPlayer() {
        return this;
    }

    public IjkVideoView setUrl(String url) {
        mUrl = url;
        mSkipPosition = 0;
        return this;
    }

    public IjkVideoView setVideoController(StandardVideoController controller) {
        // Re-passing the current controller does not add it twice. The player is still rebound
        // every time.
        if (mController != controller) {
            if (mController != null) {
                removeView(mController);
            }
            mController = controller;
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        controller.setMediaPlayer(mVideoView);
        return this;
    }

    //播放 url 时从 position（毫秒）开始
    public IjkVideoView skipPositionWhenPlay(String url, int position) {
        // The position is kept only for the url already set, so setUrl has to be called first.
        // e.g. setUrl(a) then skipPositionWhenPlay(a, 30000) makes start() begin at 30 s, while
        // skipPositionWhenPlay(b, 30000) is ignored.
        if (url.equals(mUrl)) {
            mSkipPosition = position;
        }
        return this;
    }

    public void start() {
        mVideoView.setVideoPath(mUrl);
        if (mSkipPosition > 0) {
            // The platform VideoView holds a seek or start requested before the media is prepared
            // and applies it once preparation finishes.
            mVideoView.seekTo(mSkipPosition);
        }
        mVideoView.start();
        if (mController != null) {
            mController.updateProgress();
        }
    }

    public void stopPlayback() {
        mVideoView.stopPlayback();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void resume() {
        mVideoView.start();
        if (mController != null) {
            mController.updateProgress();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
        if (mFloatView != null) {
            mFloatView.stopPlayback();
            getWindowManager().removeView(mFloatView);
            mFloatView = null;
        }
    }

    //没有全屏状态，返回键不由播放器处理
    public boolean onBackPressed() {
        return false;
    }

    //在悬浮窗里从当前进度接着播放
    public void startFloatWindow() {
        if (mFloatView != null) {
            return;
        }
        // The floating player picks up from the main view's current position, and the main view is
        // paused rather than stopped.
        int position = mVideoView.getCurrentPosition();
        mVideoView.pause();
        float density = getResources().getDisplayMetrics().density;
        // The window is 240 by 135 dp; at density 3.0 that is 720 by 405 px. NOT_FOCUSABLE leaves
        // key input with the app.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams((int) (240 * density), (int) (135 * density),
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        // The application context and window manager are used, so the window is not tied to the
        // activity and stays until release removes it.
        mFloatView = new VideoView(getContext().getApplicationContext());
        getWindowManager().addView(mFloatView, lp);
        mFloatView.setVideoPath(mUrl);
        mFloatView.seekTo(position);
        mFloatView.start();
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
