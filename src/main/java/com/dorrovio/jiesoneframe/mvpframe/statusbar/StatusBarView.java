/*
 * A plain View that adds nothing to View's behaviour and offers only the two constructors used for
 * XML inflation and for creation in code.
 */
package com.dorrovio.jiesoneframe.mvpframe.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
