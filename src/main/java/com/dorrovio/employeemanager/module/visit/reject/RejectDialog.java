/*
 * Centered, full-width dialog in which a user types a rejection reason. On confirm, an empty
 * reason is refused with a toast. Otherwise the reason goes to the registered OnRejectListener, if
 * there is one, and the dialog closes. Opening it through showDialog clears any text left from an
 * earlier use.
 */
package com.dorrovio.employeemanager.module.visit.reject;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

public class RejectDialog extends Dialog {

    private Context mContext;
    private EditText rejectEdit;
    private TextView cancelButton;
    private TextView confirmBtn;

    public interface OnRejectListener {
        void onReject(String reason);
    }

    /**
     * Optional; when it is null, confirming just closes the dialog.
     */
    private OnRejectListener rejectListener;

    public void setRejectListener(OnRejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    public RejectDialog(@NonNull Context context) {
        // The smart_dialog style is applied at construction, before onCreate sets up the window.
        super(context, R.style.smart_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口的内容页面,dialog_visit_reject.xml文件中定义view内容
        setContentView(getLayoutInflater().inflate(R.layout.dialog_visit_reject, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得窗口对象
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);// 显示在中间
        // 设置动画
        window.setWindowAnimations(R.style.dialog_style_recordVoice);
        // Zero padding on the decor view lets the MATCH_PARENT width set below reach the window
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Must run after setContentView, since the views are looked up in the inflated layout;
        // setupListeners in turn needs the fields that initView fills.
        initView();
        setupListeners();

    }

    private void initView() {
        rejectEdit = findViewById(R.id.reject_edit);
        cancelButton = findViewById(R.id.cancle_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
    }

    private void setupListeners() {
       cancelButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               RejectDialog.this.dismiss();
           }
       });

       confirmBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String rejectReason = rejectEdit.getText().toString();
               // Only an empty field is refused and keeps the dialog open; a reason of only spaces
               // passes.
               if (TextUtils.isEmpty(rejectReason)) {
                   ToastUtils.showToast("请输入驳回原因！");
                   return;
               }
               if (rejectListener != null) {
                   rejectListener.onReject(rejectReason);
               }
               RejectDialog.this.dismiss();
           }
       });
    }

    public void showDialog() {
        show();

        // show() runs onCreate on first display, so rejectEdit is null until then; after that,
        // each call clears the previous reason.
        if (rejectEdit != null) {
            rejectEdit.setText("");
        }
    }
}
