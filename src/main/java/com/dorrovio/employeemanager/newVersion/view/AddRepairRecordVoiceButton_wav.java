/*
 * Push-to-hold button that records a voice clip. Pressing starts the bound animation, a 60-second
 * CountDownTimer, the bound Chronometer and the VoiceRecorder singleton. Sliding up changes the
 * hint. Releasing either cancels the clip (too short or slid up) or finishes it, which hands the
 * file at VoiceFilePaths.getWavFilePath() to the RecordCallback. bindViews must run before the
 * first touch, because onTouchEvent uses the animation, chronometer and hint without null checks.
 * The static recording flag is shared by every instance.
 */
package com.dorrovio.employeemanager.newVersion.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrovio.employeemanager.Jchat.utils.JchatUtils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.Utils.VoiceFilePaths;
import com.dorrovio.employeemanager.newVersion.Utils.VoiceRecorder;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.io.File;

@SuppressLint("AppCompatCustomView")
public class AddRepairRecordVoiceButton_wav extends Button {

    /**
     * Distance in pixels measured on MotionEvent.getY(): pressing at 900 and moving to 550 gives
     * 350, which is more than 300, so the cancel hint shows.
     */
    private final float cancelDistance = 300;
    private long startTime;
    private AnimationDrawable voiceAnimation;
    private Chronometer timer;
    private TextView hintText;
    private VoiceRecorder recorder;
    private RecordCallback callback;
    float mTouchY;
    private Context mContext;
    float downY;
    float upY;
    /**
     * Static and public, so it is shared across instances. It is true from a successful press
     * until release, timeout or a missing SD card.
     */
    public static boolean recording = false;
    private long pressTime;
    private long releaseTime;
    private CountDownTimer recordTimer;

    public AddRepairRecordVoiceButton_wav(Context context) {
        super(context);
    }

    /**
     * Only the attribute constructors store mContext, which supplies every hint string and the
     * SD-card toast.
     */
    public AddRepairRecordVoiceButton_wav(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public AddRepairRecordVoiceButton_wav(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * The ImageView's drawable must be an AnimationDrawable, or this cast throws
     * ClassCastException.
     */
    public void bindViews(Chronometer rc, ImageView iv, TextView hintText, RecordCallback callback) {
        this.hintText = hintText;
        this.timer = rc;
        this.callback = callback;
        this.voiceAnimation = (AnimationDrawable) iv.getDrawable();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event marks the button pressed; only release, timeout or a failed start clear it.
        setPressed(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!voiceAnimation.isRunning()) {
                    voiceAnimation.start();
                }

                //用于录音的倒计时
                recordTimer = new CountDownTimer(60 * 1000L, 1000) {
                    //每隔一秒执行一次onTick()
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtils.e((millisUntilFinished / 1000) + "-----onTick");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after 60 seconds with the finger still down. It tears down like a
                        // release and finishes the clip. A later ACTION_UP then skips finishing,
                        // because more than 60000 ms have passed.
                        LogUtils.e("-----onFinish");
                        voiceAnimation.stop();
                        hintText.setText(mContext.getString(R.string.jmui_record_voice_hint));
                        recording = false;
                        setPressed(false);
                        finishRecording();
                    }
                };
                recordTimer.start();

                hintText.setText(mContext.getString(R.string.jmui_send_voice_hint));
                recording = true;
                pressTime = System.currentTimeMillis();
                downY = event.getY();
                // Without external storage the timer is cancelled and false is returned. Android
                // then stops sending the rest of this gesture to the view, so no move or up
                // handling runs.
                if (JchatUtils.isSdCardExist()) {
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.start();
                    startTime = System.currentTimeMillis();
                    recorder = VoiceRecorder.getInstance();
                    recorder.startRecord();
                } else {
                    recordTimer.cancel();
                    voiceAnimation.stop();
                    Toast.makeText(getContext(), mContext.getString(R.string.jmui_sdcard_not_exist_toast), Toast.LENGTH_SHORT).show();
                    setPressed(false);
                    hintText.setText(mContext.getString(R.string.jmui_record_voice_hint));
                    recording = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                hintText.setText(mContext.getString(R.string.jmui_record_voice_hint));
                cancelRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchY = event.getY();
                // A positive difference means the finger moved upward from where it pressed.
                if (downY - mTouchY > cancelDistance) {
                    hintText.setText(mContext.getString(R.string.jmui_cancel_record_voice_hint));
                } else {
                    hintText.setText(mContext.getString(R.string.jmui_send_voice_hint));
                }
                break;
            case MotionEvent.ACTION_UP:

                // The countdown is cancelled first so onFinish cannot also finish this clip.
                recordTimer.cancel();

                voiceAnimation.stop();
                hintText.setText(mContext.getString(R.string.jmui_record_voice_hint));
                recording = false;

                setPressed(false);
                upY = event.getY();
                releaseTime = System.currentTimeMillis();
                // A release under 300 ms returns true immediately. A release from 300 to 999 ms,
                // such as 650 ms, shows the same toast, cancels and falls to the final return
                // true.
                if (releaseTime - pressTime < 300) {
                    //录音时间太短
                    ToastUtils.showToast("时间太短啦");
                    cancelRecording();
                    return true;
                }

                if (releaseTime - pressTime < 1000) {
                    //录音时间太短
                    ToastUtils.showToast("时间太短啦");
                    cancelRecording();
                    break;
                } else if (downY - upY > cancelDistance) {
                    //取消录音
                    cancelRecording();
                    break;
                } else {
                    // Only presses of 60000 ms or less finish here; longer ones were already
                    // finished by onFinish.
                    if (releaseTime - pressTime <= 60 * 1000) {
                        //录音结束
                        finishRecording();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Stops the recorder before checking the file. A start less than 100 ms ago deletes the file
     * and resets the chronometer text. Otherwise the callback gets the file if it exists, or a
     * failure if it does not.
     */
    private void finishRecording() {

        recordTimer.cancel();
        timer.stop();
        recorder.stopRecord();

        File voiceFile = new File(VoiceFilePaths.getWavFilePath());
        if (System.currentTimeMillis() - startTime < 100) {
            voiceFile.delete();
            timer.setText("00:00");
            //录音时间太短
            ToastUtils.showToast("时间太短啦");
        } else if (voiceFile.exists()) {
            callback.onRecordSuccess(voiceFile);
        } else {
            callback.onRecordFailed();
        }
    }

    /**
     * Shared by ACTION_CANCEL, short presses and slide-up release. It resets the chronometer to
     * "00:00" and tells the recorder to discard the clip.
     */
    private void cancelRecording() {
        recordTimer.cancel();
        timer.stop();
        timer.setText("00:00");
        recorder.cancelRecord();
    }

    /**
     * Receives the outcome of finishRecording: the recorded file, or a failure when no file was
     * written.
     */
    public interface RecordCallback {
        void onRecordSuccess(File file);

        void onRecordFailed();
    }

}
