/*
 * Plays one audio clip at a time through a single MediaPlayer shared by the whole app, and reports
 * its position to one listener. switchPlayback either starts a new clip or toggles pause and
 * resume. Preparation is asynchronous, so playback and the progress ticks begin only in
 * onPrepared. A main-thread Handler drives the ticks, which reschedule themselves every 500 ms
 * while playing. stop releases the player and tells the current listener 0, and the play token
 * lets callers tell which row the clip belongs to.
 */
package com.dorrovio.employeemanager.newVersion.Utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * The one voice player the voice rows share. The play token names the row that owns the current
 * clip. The owning row's ProgressListener hears the position in milliseconds about twice a second
 * while playing, the position on pause, and 0 when the clip ends, fails or is stopped.
 */
public class VoicePlayer {

    /**
     * Created lazily in getInstance, which is synchronized so that two threads cannot each create
     * one.
     */
    private static VoicePlayer instance;

    /**
     * Bound to the main looper, so the progress ticks, and the listener calls they make, run on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * True only between onPrepared and stop. Until then the duration is 0, and seek, start and the
     * tick do nothing.
     */
    private boolean prepared;
    private ProgressListener listener;
    private String playToken = "";

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The tick stops itself once playback stops, and pause and stop also remove it, so at
            // most one chain of ticks runs.
            if (isPlaying()) {
                listener.onProgress(player.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    public static synchronized VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    public String getPlayToken() {
        return playToken;
    }

    public void setPlayToken(String playToken) {
        this.playToken = playToken;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public void seekTo(int progress) {
        if (player != null && prepared) {
            player.seekTo(progress);
        }
    }

    /**
     * With newSource (or nothing loaded) stops the current clip and plays url for listener;
     * otherwise pauses or resumes the current clip.
     */
    public void switchPlayback(ProgressListener listener, String url, boolean newSource) {
        if (newSource || player == null) {
            // Stopping before the listener is replaced means the previous owner hears 0 and
            // resets, not the new one.
            stop();
            this.listener = listener;
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                    // Sends the first position at once; later ones follow every 500 ms.
                    handler.post(progressTick);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(progressTick);
                    // The player stays prepared after completion, so the next call without
                    // newSource takes the start branch and plays the clip again from its
                    // beginning.
                    VoicePlayer.this.listener.onProgress(0);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUtils.showToast("语音播放失败");
                    stop();
                    // Returning true tells MediaPlayer the error is handled, so the completion
                    // listener is not called as well; stop has already reported 0.
                    return true;
                }
            });
            try {
                player.setDataSource(url);
                // Returns at once, and a bad url may surface later through the error listener
                // instead of the catch.
                player.prepareAsync();
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.e("语音播放失败：" + e.getMessage());
                stop();
            }
        } else if (isPlaying()) {
            pause();
        } else if (prepared) {
            player.start();
            handler.post(progressTick);
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTick);
            listener.onProgress(player.getCurrentPosition());
        }
    }

    public void stop() {
        handler.removeCallbacks(progressTick);
        // The listener is told 0 only when a player was open, so calling stop twice notifies only
        // once.
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            listener.onProgress(0);
        }
    }

    /**
     * Milliseconds as minutes and seconds: 75000 gives "01:15".
     */
    public static String formatTime(int progress) {
        // Integer division drops the part below a second, and minutes are not folded into hours:
        // 3725999 gives 3725 seconds, shown as "62:05".
        int seconds = progress / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
