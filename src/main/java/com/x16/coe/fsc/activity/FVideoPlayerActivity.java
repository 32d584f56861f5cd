/*
 * Plays the video given by the "url" extra with standard media controls, starting at once. It
 * pauses when the screen loses focus and releases playback when the screen is destroyed.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.x16.coe.fsc.R;

/**
 * 视频播放: the "url" extra is a local path or an http address.
 */
public class FVideoPlayerActivity extends BaseCloseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_video_player);

        videoView = (VideoView) findViewById(R.id.f_video_player_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses on leaving; nothing here resumes it when the screen comes back.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown runs.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
