/*
 * Three helpers, each building a dialog, showing it at once and returning it so the caller can
 * dismiss it later.
 */
package com.dorrovio.jiesoneframe.imagesource;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dorrovio.jiesoneframee.R;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * Dialogs shared by the app's screens.
 */
public class DialogUtils {

    /**
     * Shows a wait dialog with the message and returns it.
     */
    public static Dialog showWaitDialog(Activity activity, String msg, DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        // The layout must hold dialog_content_tv, which receives the message.
        Dialog dialog = new Dialog(activity, R.style.DialogNoTitleRoundCornerStyle);
        dialog.setContentView(R.layout.dialog_wait_common_layout);
        ((TextView) dialog.findViewById(R.id.dialog_content_tv)).setText(msg);
        // With cancelable false, back cannot close the dialog and the cancel listener never fires;
        // the listener may be null.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Offers taking a photo or picking from the album, and tells the listener which was chosen.
     */
    public static Dialog showPhotoChooser(Activity activity, PhotoChooseListener listener) {
        // The cancel button has no listener, so it only closes the dialog and neither callback
        // runs.
        return new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is the camera; any other index is the album.
                    if (which == 0) {
                        listener.onCameraClick();
                    } else {
                        listener.onPhotoClick();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Lists the items under the title (none when null) and hands the tapped one to the listener,
     * which dismisses the returned dialog.
     */
    public static ActionSheetDialog showListDialog(Activity activity, String[] items, String title, OnOperItemClickL listener) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, items);
        dialog.setTitle(title);
        dialog.setOnOperItemClickL(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Exactly one of these runs per chosen item.
     */
    public interface PhotoChooseListener {
        void onCameraClick();

        void onPhotoClick();
    }
}
