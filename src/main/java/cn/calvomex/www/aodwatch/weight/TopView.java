/*
 * Lays out a two-line vertical header: a title TextView above a value TextView, both created in
 * code and styled from XML attributes. The value line takes the title's colour and size when its
 * own attributes are absent. The overridden setGravity keeps the layout and both lines aligned
 * together, and setText and setValue update the title and the value line.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listeners.StyleableIds;

/**
 * @description 头部视图控件
 */
public class TopView extends LinearLayout {
    public final TextView titleView;
    public final TextView valueView;

    public TopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.extendedAttrs);
        int titleColor = a.getColor(1, Color.BLACK);
        String title = a.getString(3);
        // getDimension returns pixels and the sizes are applied with COMPLEX_UNIT_PX, so the
        // default 24 means 24 px, not sp.
        float titleSize = a.getDimension(0, 24);
        int valueColor = a.getColor(6, titleColor);
        String value = a.getString(5);
        float valueSize = a.getDimension(7, titleSize);
        int padding = a.getDimensionPixelOffset(4, 0);
        int gravity = a.getInt(2, Gravity.CENTER);
        a.recycle();
        setOrientation(VERTICAL);
        // This call reaches the overridden setGravity before either TextView exists, which is why
        // that override checks for null.
        setGravity(gravity);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // Caps the title at 80 dp converted to pixels with rounding; at density 2.75 that is
        // 220.5, truncated to 220 px.
        titleView.setMaxWidth((int) (80 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = gravity;
        titleView.setGravity(gravity);
        addView(titleView, layoutParams);

        valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(valueColor);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);

        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = gravity;
        // The padding attribute becomes the gap between title and value, not padding around the
        // view.
        layoutParams.topMargin = padding;
        valueView.setGravity(gravity);
        addView(valueView, layoutParams);
    }

    /**
     * Applies the same gravity to both lines and to the layout, so they stay aligned when gravity
     * changes after construction.
     */
    @Override
    public void setGravity(int gravity) {
        if (titleView != null)
            titleView.setGravity(gravity);
        if (valueView != null)
            valueView.setGravity(gravity);
        super.setGravity(gravity);
    }

    /**
     * Takes a string resource id and changes only the title line.
     */
    public void setText(int id) {
        if (titleView != null) {
            titleView.setText(id);
        }
    }

    public void setValue(CharSequence text) {
        if (valueView != null) {
            valueView.setText(text);
        }
    }
}
