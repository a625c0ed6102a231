/*
 * A plain dialog that shows the privacy layout and adds no handlers of its own.
 */
package com.dorrovio.employeemanager.module.welcome.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorrovio.employeemanager.R;

/**
 * The privacy notice the splash screen shows before the first start: its text, a box to tick,
 * and the exit and enter buttons, which the splash screen wires.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        // The back key and taps outside cannot close it, so it goes away only through a button's
        // handler or a call to dismiss.
        setCancelable(false);
    }
}
