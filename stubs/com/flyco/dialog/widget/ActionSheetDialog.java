package com.flyco.dialog.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Stand-in for FlycoDialog's ActionSheetDialog (the library is not served here): a dialog listing
 * the items that hands a tapped one to its OnOperItemClickL; the listener dismisses it.
 */
public class ActionSheetDialog extends AlertDialog {

    private OnOperItemClickL onOperItemClickL;

    /**
     * Only the items are listed here, with no title or cancel row, unlike FlycoDialog's action
     * sheet, which shows a cancel button under them.
     */
    public ActionSheetDialog(Context context, String[] items) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        setView(list);
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
