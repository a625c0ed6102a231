package com.shuyu.gsyvideoplayer.GSYVideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Stand-in for the GSYVideoPlayer video screen, which is not served here: hands the video to the
 * phone's own player, titled by title. The clicked view is not used.
 */
public class VideoPlayer {

    public static void play(Activity activity, View view, String url, String title) {
        // If no installed app handles video, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
