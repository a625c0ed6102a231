package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for the HappyBubble library's BubbleDialog (not served): a dialog holding the given
 * view, placed above or below the view that was clicked.
 */
public class BubbleDialog extends Dialog {

    public enum Position {LEFT, TOP, RIGHT, BOTTOM}

    private View content;
    private View clickedView;
    private Position position = Position.TOP;
    private int offsetY;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
    }

    public BubbleDialog addContentView(View view) {
        content = view;
        setContentView(view);
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** Whether the status bar's height counts in the clicked view's place on screen. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    @Override
    public void show() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (clickedView != null) {
            int[] place = new int[2];
            clickedView.getLocationOnScreen(place);
            if (calBar) {
                int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                place[1] -= id == 0 ? 0 : getContext().getResources().getDimensionPixelSize(id);
            }
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = place[0];
            // LEFT and RIGHT put the dialog below the clicked view here, as BOTTOM does, unlike
            // HappyBubble, which places it at that side.
            params.y = position == Position.TOP ? place[1] - content.getMeasuredHeight() - offsetY
                    : place[1] + clickedView.getHeight() + offsetY;
            getWindow().setAttributes(params);
        }
        super.show();
    }
}
