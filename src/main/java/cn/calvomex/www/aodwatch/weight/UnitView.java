/*
 * Shows a value followed by its unit as two TextViews in a horizontal LinearLayout, both aligned
 * to the bottom so texts of different sizes share a bottom edge. Colours, texts and sizes come
 * from XML attributes, and the unit takes the value's colour and size when its own are not set.
 * setText and setUnit replace either text afterwards.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listeners.StyleableIds;

/**
 * @description 单位组件
 */
public class UnitView extends LinearLayout {
    public final TextView valueView;
    public final TextView unitView;

    public UnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.compactAttrs);
        int textColor = a.getColor(1, Color.BLACK);
        String text = a.getString(2);
        // This is a pixel size applied with COMPLEX_UNIT_PX, so the default 24 is 24 px.
        float textSize = a.getDimension(0, 24);

        int unitColor = a.getColor(4, textColor);
        String unit = a.getString(3);
        float unitSize = a.getDimension(5, textSize);
        a.recycle();

        setGravity(Gravity.BOTTOM);
        valueView = new TextView(context);
        valueView.setText(text);
        valueView.setTextColor(textColor);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        addView(valueView, layoutParams);

        unitView = new TextView(context);
        unitView.setText(unit);
        unitView.setTextColor(unitColor);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);

        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        // The gap between value and unit is a fixed 8 px and is not scaled by display density.
        layoutParams.leftMargin = 8;
        addView(unitView, layoutParams);
    }

    public void setText(CharSequence text) {
        valueView.setText(text);
    }

    public void setUnit(CharSequence  unit) {
        unitView.setText(unit);
    }
}
