/*
 * A horizontal control bar with a play/pause button, a seek bar and a "position/duration" time
 * label, driving any MediaPlayerControl. updateProgress reads the player, refreshes all three
 * views and, while playing, posts this same Runnable to run it again one second later. Button
 * clicks and user seeks act on the player directly. Detaching from the window cancels the pending
 * refresh.
 */
package com.rennovia.plainclothesnet.ui.video.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放控制条：播放/暂停按钮、进度条、时间。
 */
public class StandardVideoController extends LinearLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Runnable {
    private Button btnPlay;
    private SeekBar seekBar;
    private TextView tvTime;
    /**
     * The player being controlled; while it is null, clicks do nothing and updateProgress returns
     * early.
     */
    private MediaController.MediaPlayerControl mPlayer;

    public StandardVideoController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        btnPlay = new Button(context);
        btnPlay.setText("播放");
        btnPlay.setOnClickListener(this);
        addView(btnPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // Width 0 with weight 1 lets the seek bar take all the space left between the button and
        // the time label.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.WHITE);
        tvTime.setText("00:00/00:00");
        addView(tvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mPlayer = player;
        updateProgress();
    }

    //刷新按钮和进度，播放中每秒刷新一次
    public void updateProgress() {
        // Removing any pending call first keeps a single refresh chain, even when play, completion
        // and the timer all call this method.
        removeCallbacks(this);
        if (mPlayer == null) {
            return;
        }
        // A negative duration from a player that is not yet prepared is clamped to 0, so the seek
        // bar max stays valid.
        int duration = Math.max(mPlayer.getDuration(), 0);
        int position = mPlayer.getCurrentPosition();
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        tvTime.setText(formatTime(position) + "/" + formatTime(duration));
        btnPlay.setText(mPlayer.isPlaying() ? "暂停" : "播放");
        if (mPlayer.isPlaying()) {
            // The loop stops once playback stops, so a paused player is not polled.
            postDelayed(this, 1000);
        }
    }

    @Override
    public void run() {
        updateProgress();
    }

    @Override
    public void onClick(View v) {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updateProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only touches from the user seek; the setProgress call in updateProgress also triggers
        // this callback, but with fromUser set to false.
        if (fromUser && mPlayer != null) {
            mPlayer.seekTo(progress);
            tvTime.setText(formatTime(progress) + "/" + formatTime(seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    private String formatTime(int ms) {
        // Integer division drops milliseconds, and minutes do not wrap into hours: 125000 ms gives
        // "02:05", and 3725000 ms gives "62:05".
        int s = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}
