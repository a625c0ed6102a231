/*
 * Draws a rounded bar along this view's bottom edge, placed against the children of the title row
 * passed to onPageScrolled. Each scroll step stores the row, page and offset and then invalidates.
 * onDraw places the bar between the current title and the next from that stored state, so nothing
 * is drawn before the first scroll call.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line under the selected title: as wide as the title, or lineWidth centred under it in
 * MODE_EXACTLY. While the pager scrolls its start and end edges move to the next title, each
 * along its own interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_EXACTLY, including the default 0, makes the bar span the whole
     * title.
     */
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int[] mColors = {0xff000000};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private ViewGroup mTitles;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /**
     * One colour per title, taken in turn.
     */
    public void setColors(int... colors) {
        mColors = colors;
    }

    @Override
    public void onPageScrolled(ViewGroup titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing before the first onPageScrolled call, and whenever the stored page has no
        // title child.
        if (mTitles == null || mPosition >= mTitles.getChildCount()) {
            return;
        }
        View current = mTitles.getChildAt(mPosition);
        // On the last title the next index is clamped to itself, so the bar stays put instead of
        // reading past the row.
        View next = mTitles.getChildAt(Math.min(mPosition + 1, mTitles.getChildCount() - 1));
        // Start and end move separately: a current title from 0 to 100 and a next from 100 to 220,
        // at offset 0.5 with linear interpolators, give left 50 and right 160.
        float left = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(mPositionOffset);
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        // Colours cycle by page: with two colours, pages 0, 2 and 4 use the first.
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(View title) {
        // Centres lineWidth on the title: a title from 0 to 100 with lineWidth 40 gives 30 here
        // and 70 in right.
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - mLineWidth) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + mLineWidth) / 2 : title.getRight();
    }
}
