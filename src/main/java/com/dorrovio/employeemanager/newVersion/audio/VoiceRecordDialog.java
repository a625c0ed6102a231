/*
 * Hands the record button the dialog's chronometer, icon and hint views once, in onCreate. A
 * finished recording is passed on and closes the dialog; a failed one only shows a toast.
 */
package com.dorrovio.employeemanager.newVersion.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.view.AddRepairRecordVoiceButton_wav;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.io.File;

/**
 * Bottom dialog around the press-and-hold record button: the recorded file goes to the
 * RecordListener and the dialog closes.
 */
public class VoiceRecordDialog extends Dialog {

    /**
     * May stay null; a recording then only closes the dialog.
     */
    private RecordListener recordListener;

    public VoiceRecordDialog(Context context) {
        super(context, R.style.dialog_style_recordVoice);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record_voice);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AddRepairRecordVoiceButton_wav button = findViewById(R.id.btn_record_voice);
        // The three views go to the button together with the callback. The dialog does nothing
        // more with them after this.
        button.bindViews((Chronometer) findViewById(R.id.chronometer_record), (ImageView) findViewById(R.id.iv_record_voice),
                (TextView) findViewById(R.id.tv_record_hint), new AddRepairRecordVoiceButton_wav.RecordCallback() {
                    @Override
                    public void onRecordSuccess(File file) {
                        if (recordListener != null) {
                            recordListener.onRecordComplete(file);
                        }
                        // Dismissed after the listener has run, whether or not a listener is set.
                        dismiss();
                    }

                    @Override
                    public void onRecordFailed() {
                        // The dialog stays open, so the button can be held again.
                        ToastUtils.showToast("录音失败");
                    }
                });
    }

    public interface RecordListener {
        void onRecordComplete(File file);
    }
}
