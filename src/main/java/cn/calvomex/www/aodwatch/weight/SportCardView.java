/*
 * Shows a card with an icon, a title, and time and heat values by inflating a layout into itself,
 * then filling the icon and title from XML attributes. The time and heat views are public fields
 * that callers fill in later.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.listeners.StyleableIds;

import cn.calvomex.www.aodwatch.test.R;

/**
 * @description 运动详情统计条目
 */
public class SportCardView extends CardView {
    public final TextView titleView;
    public final TextView timeView;
    public final TextView heatView;

    public SportCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation must come before the findViewById calls below, because the child views exist
        // only after they are attached to this card.
        LayoutInflater.from(context).inflate(R.layout.layout_sport_card, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.checkableAttrs);
        String title = a.getString(1);
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        ImageView icon = findViewById(R.id.sport_card_ic);
        icon.setImageDrawable(drawable);
        titleView = findViewById(R.id.sport_card_title);
        timeView = findViewById(R.id.sport_card_value_time);
        heatView = findViewById(R.id.sport_card_value_heat);
        titleView.setText(title);
    }

    /**
     * Returns what the title view shows now, so it reflects later setText calls on titleView and
     * not only the XML value.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }
}
