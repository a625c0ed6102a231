/*
 * A single-line, centred TextView that switches to the selected colour and optional size on
 * onSelected, and back on onDeselected. Leave and enter do nothing here, so changes happen only at
 * selection. Subclasses override them and read the protected colours.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title in the selected colour (and size, if set) when selected, else in the normal ones.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Both colours start at 0, a fully transparent ARGB value, until their setters are called.
     */
    protected int mNormalColor;
    protected int mSelectedColor;
    private float mNormalSize;
    private float mSelectedSize;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Ten dp of side padding, converted to pixels for this screen's density, spaces
        // neighbouring titles.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * Text sizes in sp; 0 keeps the size given to setTextSize.
     */
    public void setmNormalSize(float normalSize) {
        mNormalSize = normalSize;
    }

    public void setmSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // A size of 0 or less leaves the current text size, so colour alone marks the selection.
        // setTextSize with a plain float takes sp.
        if (mSelectedSize > 0) {
            setTextSize(mSelectedSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mNormalSize > 0) {
            setTextSize(mNormalSize);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
