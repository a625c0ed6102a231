package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the refresh library's header (not served here): a line of text shown while refreshing. */
public class SinaRefreshView extends TextView {

    /**
     * The text here never changes. The library's Sina header changes its text and arrow as the
     * pull goes on.
     */
    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在刷新...");
    }
}
