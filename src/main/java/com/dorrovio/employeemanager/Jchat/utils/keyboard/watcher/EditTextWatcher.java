/*
 * Abstract text-change callback for input boxes, plus a helper that finds a drawable resource by
 * name in the app's own package.
 */
package com.dorrovio.employeemanager.Jchat.utils.keyboard.watcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

/**
 * Watches the text of a chat's input box; a subclass marks up what was typed.
 */
public abstract class EditTextWatcher {

    public abstract void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);

    /** The picture of a face code: the app's drawable of that name, or null when there is none. */
    protected static Drawable getDrawable(Context context, String code) {
        int id = context.getResources().getIdentifier(code, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and that becomes null here
        // instead of an exception; the two-argument getDrawable passes no theme.
        return id == 0 ? null : context.getResources().getDrawable(id, null);
    }
}
