/*
 * A ViewGroup that lines children up left to right and wraps to a new row when the next child
 * would pass the right edge, unless singleLine is set. onMeasure runs this wrap to find the
 * content width and height. onLayout repeats the same wrap to place each child and mirrors the
 * positions for right-to-left layouts. GONE children take no space. Spacing comes from the
 * attributes or from the setters.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import cn.calvomex.www.aodwatch.test.R;

public class FlowLayout extends ViewGroup {

    public boolean singleLine = false;
    public int lineSpacing;
    public int itemSpacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        // Index 1 of the FlowLayout styleable is line spacing and index 0 is item spacing; both
        // default to 0.
        lineSpacing = ta.getDimensionPixelSize(1, 0);
        itemSpacing = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        boolean isRtl = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL;
        int padLeft = isRtl ? getPaddingRight() : getPaddingLeft();
        int padRight = isRtl ? getPaddingLeft() : getPaddingRight();
        int left = padLeft;
        int top = getPaddingTop();
        int bottom = top;
        // The right limit in local coordinates: the view width minus the end padding.
        int right = r - l - padRight;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) continue;
            int marginStart = 0;
            int marginEnd = 0;
            LayoutParams lps = view.getLayoutParams();
            if (lps instanceof MarginLayoutParams) {
                MarginLayoutParams mlps = (MarginLayoutParams) lps;
                marginStart = mlps.getMarginStart();
                marginEnd = mlps.getMarginEnd();
            }
            int realX = left + marginStart + view.getMeasuredWidth();
            // A child wraps when its right edge would pass the limit. Example: with limit 300,
            // left at 250 and a child 80 wide, the edge is 330, so the child starts a new row at
            // the start padding.
            if (!singleLine && realX > right) {
                left = padLeft;
                // bottom is the lowest edge so far, so the new row starts below the tallest child
                // of the rows above.
                top = bottom + lineSpacing;
            }
            int itemLeft = left + marginStart;
            int itemRight = itemLeft + view.getMeasuredWidth();
            int itemBottom = top + view.getMeasuredHeight();
            bottom = Math.max(bottom, itemBottom);
            if (isRtl) {
                // Mirrors the LTR slot across the full width. Example: width 300, slot 10..60, so
                // the child spans 240..290.
                view.layout(r - l - itemRight, top, r - l - itemLeft, itemBottom);
            } else {
                view.layout(itemLeft, top, itemRight, itemBottom);
            }
            // Advances past this child's end margin plus itemSpacing, which puts the spacing
            // between neighbours on a row.
            left += marginStart + marginEnd + view.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width there is in effect no right edge, so nothing wraps.
        int maxWidth = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY ?
                layoutWidth : Integer.MAX_VALUE;

        int lineWidth = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        int right = maxWidth - getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) continue;
            // Each child is measured against this view's own specs before its size is read.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            int marginStart = 0;
            int marginEnd = 0;
            LayoutParams lps = view.getLayoutParams();
            if (lps instanceof MarginLayoutParams) {
                MarginLayoutParams mlps = (MarginLayoutParams) lps;
                // Unlike onLayout, measuring uses the left and right margins rather than the start
                // and end margins.
                marginStart = mlps.leftMargin;
                marginEnd = mlps.rightMargin;
            }
            if (left + marginStart + view.getMeasuredWidth() > right && !singleLine) {
                left = getPaddingLeft();
                top = bottom + lineSpacing;
            }
            int itemLeft = left + marginStart;
            int itemRight = itemLeft + view.getMeasuredWidth();
            bottom = Math.max(bottom, top + view.getMeasuredHeight());
            // lineWidth keeps the widest right edge on any row. Example: start padding 10,
            // children 50 and 60 wide, item spacing 8 and no margins give edges 60 and 128; adding
            // the end padding later gives 138.
            if (itemRight > lineWidth) lineWidth = itemRight;
            left += marginStart + marginEnd + view.getMeasuredWidth() + itemSpacing;
            // The end margin of the child at the final index widens the content width.
            if (i == getChildCount() - 1) {
                lineWidth += marginEnd;
            }
        }

        lineWidth += getPaddingRight();
        int layoutRealHeight = bottom + getPaddingBottom();

        // EXACTLY keeps the given size, AT_MOST takes the content size capped by the limit, and
        // UNSPECIFIED takes the content size. Height follows the same rule.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                layoutWidth = layoutWidth;
                break;
            case MeasureSpec.AT_MOST:
                layoutWidth = Math.min(lineWidth, layoutWidth);
                break;
            default:
                layoutWidth = lineWidth;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                layoutHeight = layoutHeight;
                break;
            case MeasureSpec.AT_MOST:
                layoutHeight = Math.min(layoutRealHeight, layoutHeight);
                break;
            default:
                layoutHeight = layoutRealHeight;
                break;
        }

        setMeasuredDimension(layoutWidth, layoutHeight);

    }

    /**
     * The setters only store the value; it takes effect on the next measure and layout pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
