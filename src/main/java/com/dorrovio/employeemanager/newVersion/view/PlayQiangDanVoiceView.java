/*
 * Compact voice-clip view that shows the remaining seconds as a countdown. It uses the same
 * tag-token scheme on the shared VoicePlayer as the order view. setPlayInfo supplies the URL and
 * the length in whole seconds. A click starts or toggles playback and shows a spinner, which the
 * first progress callback hides. updateProgress posts the label refresh to the main looper.
 */
package com.dorrovio.employeemanager.newVersion.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.Utils.VoicePlayer;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;

public class PlayQiangDanVoiceView extends LinearLayout implements View.OnClickListener, VoicePlayer.ProgressListener {


    @BindView(R.id.voice_time_text)
    TextView voiceTimeText;
    @BindView(R.id.voice_layout)
    LinearLayout voiceLayout;
    @BindView(R.id.progress)
    ProgressBar progressView;
    private Context mContext;
    private String playUrl;

    /**
     * Clip length in whole seconds from setPlayInfo; it is both the idle label and the base of the
     * countdown.
     */
    private int durationSeconds;

    public PlayQiangDanVoiceView(Context context) {
        this(context, null);
    }

    public PlayQiangDanVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayQiangDanVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_play_qiangdan_voice, this);
        ButterKnife.bind(this, view);
        bindListeners();

        // The spinner stays hidden until a click starts playback.
        progressView.setVisibility(GONE);
    }

    @Override
    public void onProgress(int progress) {
        updateProgress(progress);

        // Any progress report means playback has begun, so the loading spinner is hidden.
        progressView.setVisibility(GONE);
    }


    @Override
    public Object getTag() {
        if (super.getTag() == null || TextUtils.isEmpty(super.getTag().toString())) {
            return "-1";
        }
        return super.getTag().toString();
    }

    private void bindListeners() {
        voiceLayout.setOnClickListener(this);
    }

    public void updateProgress(int progress) {
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // When the player is not playing, the full duration is shown, so the label resets
                // after a pause or stop.
                if (!VoicePlayer.getInstance().isPlaying()) {
                    voiceTimeText.setText(durationSeconds + "s");
                    return;
                }
                if (progress > 0) {
                    // Progress is in milliseconds and truncated to seconds: durationSeconds 15 and
                    // progress 4200 give 15 - 4 = "11s".
                    String s = String.valueOf(durationSeconds - progress / 1000);
                    voiceTimeText.setText(s + "s");
                } else {
                    voiceTimeText.setText(durationSeconds + "s");
                }
            }
        });
    }

    public String getNowPlayUrl() {
        return playUrl;
    }

    public void setPlayInfo(String url, String duration) {
        this.playUrl = url;

        // An empty duration becomes "0". Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(duration)) {
            duration = "0";
        }
        durationSeconds = Integer.parseInt(duration);
        voiceTimeText.setText(duration + "s");
    }

    /**
     * 播放,暂停
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == voiceLayout) {
            LogUtils.e(VoicePlayer.getInstance().getPlayToken() + "---------" + getTag().toString());
            if (TextUtils.isEmpty(getNowPlayUrl())) {
                return;
            }
            // Passes false only when the player is playing and this view holds the token. A paused
            // clip of its own or another view's clip passes true, claims the token and shows the
            // spinner.
            if (VoicePlayer.getInstance().isPlaying() && VoicePlayer.getInstance().getPlayToken().equals(getTag().toString())) {
                VoicePlayer.getInstance().switchPlayback(this, getNowPlayUrl(), false);
            } else {
                VoicePlayer.getInstance().switchPlayback(this, getNowPlayUrl(), true);
                VoicePlayer.getInstance().setPlayToken(getTag().toString());
                progressView.setVisibility(VISIBLE);
            }
        }
    }

    public void onPause() {
        VoicePlayer.getInstance().pause();
    }

    public void stopPlayer() {
        VoicePlayer.getInstance().stop();
    }

}
