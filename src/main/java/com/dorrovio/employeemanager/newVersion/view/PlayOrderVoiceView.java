/*
 * Compound player row with a play/pause icon, a seek bar and elapsed and total time labels, all
 * driving the shared VoicePlayer singleton. The view's tag string works as a token: a click on a
 * view whose tag differs from the player's token starts playback there and claims the token, while
 * a click on the owning view toggles it. VoicePlayer reports through onProgress, and
 * updateProgress posts the UI refresh to the main looper. The URL must be set with setNowPlayUrl
 * first; clicks are ignored while it is empty.
 */
package com.dorrovio.employeemanager.newVersion.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.Utils.VoicePlayer;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;

public class PlayOrderVoiceView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VoicePlayer.ProgressListener {

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.sk_progress)
    SeekBar skProgress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private Context mContext;
    private String playUrl;
    /**
     * Last seek position recorded while this view owns playback; it is applied when the user lifts
     * the thumb.
     */
    private int progress;

    public PlayOrderVoiceView(Context context) {
        this(context, null);
    }

    public PlayOrderVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayOrderVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_play_order_voice, this);
        ButterKnife.bind(this, view);

        bindListeners();
    }

    @Override
    public void onProgress(int progress) {
        updateProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes on a view that doesn't own playback are ignored. setProgress in updateProgress
        // also lands here, with fromUser false, and is stored the same way.
        if (VoicePlayer.getInstance().getPlayToken().equals(getTag().toString())) {
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (VoicePlayer.getInstance().getPlayToken().equals(getTag().toString())) {
            VoicePlayer.getInstance().seekTo(progress);
            updateProgress(progress);
        }
    }

    @Override
    public Object getTag() {
        if (super.getTag() == null || TextUtils.isEmpty(super.getTag().toString())) {
            return "-1";
        }
        return super.getTag().toString();
    }

    private void bindListeners() {
        ivPlay.setOnClickListener(this);
    }

    public void updateProgress(int progress) {
        // A new Handler is created on each call; the Runnable reads the player's state when it
        // runs, not when it is posted.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VoicePlayer.getInstance().isPlaying()) {
                    ivPlay.setImageResource(R.drawable.image_order_voice_pause);
                } else {
                    ivPlay.setImageResource(R.drawable.image_order_voice_play);
                }
                skProgress.setMax(VoicePlayer.getInstance().getDuration());
                skProgress.setProgress(progress);
                tvPlayTime.setText(VoicePlayer.formatTime(progress));
                // The end label shows formatTime(0) while progress is 0 and the player's duration
                // once progress is non-zero.
                tvEndTime.setText(VoicePlayer.formatTime(progress == 0 ? 0 : VoicePlayer.getInstance().getDuration()));
            }
        });
    }

    public String getNowPlayUrl() {
        return playUrl;
    }

    public void setNowPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * 播放,暂停
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == ivPlay) {
            LogUtils.e(VoicePlayer.getInstance().getPlayToken() + "---------" + getTag().toString());
            if (TextUtils.isEmpty(getNowPlayUrl())) {
                return;
            }
            // Passes true to switchPlayback when this view does not hold the token, then records
            // this tag as the token; the owning view passes false.
            if (!VoicePlayer.getInstance().getPlayToken().equals(getTag().toString())) {
                VoicePlayer.getInstance().switchPlayback(this, getNowPlayUrl(), true);
                VoicePlayer.getInstance().setPlayToken(getTag().toString());
            } else {
                VoicePlayer.getInstance().switchPlayback(this, getNowPlayUrl(), false);
            }
            // The seek listener is attached only after a click, so dragging before the first click
            // never calls seekTo.
            skProgress.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Pauses the shared player whichever view currently owns it.
     */
    public void onPause() {
        VoicePlayer.getInstance().pause();
    }

    /**
     * Stops the shared player, not just playback started by this view.
     */
    public void stopPlayer() {
        VoicePlayer.getInstance().stop();
    }
}
