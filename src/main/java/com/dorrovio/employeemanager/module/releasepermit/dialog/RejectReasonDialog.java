/*
 * A dialog that collects a non-empty reject reason and hands it to a listener. Its view is built
 * in onCreate, centered and as wide as the screen. showDialog clears the input on each reopen.
 * Confirming with empty text shows a toast and keeps the dialog open; cancelling just dismisses
 * it.
 */
package com.dorrovio.employeemanager.module.releasepermit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

public class RejectReasonDialog extends Dialog {


    private Context mContext;

    private EditText reasonEdit;

    private TextView cancelBtn, confirmBtn;

    public void setRejectListener(RejectReasonListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    /**
     * Can be null; confirm then only dismisses the dialog without reporting the reason.
     */
    private RejectReasonListener rejectListener;

    public RejectReasonDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_decorate_reject, null);
        // Full width here, together with MATCH_PARENT in the window attributes and zero decor
        // padding, lets the dialog span the screen width.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        initView();
        bindClickListeners();
    }

    private void initView() {
        reasonEdit = findViewById(R.id.reject_edit);
        cancelBtn = findViewById(R.id.cancle_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
    }

    private void bindClickListeners() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a reason made only of spaces passes the emptiness
                // check below.
                String reason = reasonEdit.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请输入驳回原因！");
                    return;
                }
                if (rejectListener != null) {
                    rejectListener.onReject(reason);
                }
                // The dialog is dismissed only after the listener returns, so the caller's request
                // has already started by then.
                dismiss();
            }
        });
    }

    public interface RejectReasonListener {
        void onReject(String reason);
    }

    /**
     * show() comes first because onCreate, where reasonEdit is found, runs on the first show;
     * before that reasonEdit is null, which is why it is null-checked.
     */
    public void showDialog() {
        show();
        if (reasonEdit != null) {
            reasonEdit.setText("");
        }
    }
}
