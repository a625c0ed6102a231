/*
 * Plays the video whose path arrives in the "video_path" intent extra, starting playback as soon
 * as the activity is created.
 */
package com.dorrovio.employeemanager.Jchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.dorrovio.employeemanager.R;

public class WatchVideoActivity extends Activity {
    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        videoView = (VideoView) findViewById(R.id.vv_video);
        String video_path = getIntent().getStringExtra("video_path");
        videoView.setVideoPath(video_path);
        videoView.start();
    }
}
