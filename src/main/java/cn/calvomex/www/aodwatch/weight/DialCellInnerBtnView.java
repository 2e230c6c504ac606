/*
 * A card holding a label and a progress strip whose filled part is painted by FillDrawListener.
 * The constructor inflates the layout, styles the label from attributes, and sets the fill color,
 * corner radius and starting percent. setPercent later clamps the value and asks for a redraw.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.common.OnTCustomDrawListener;
import com.telravio.www.tview.common.TTextView;

import app.listeners.StyleableIds;

public class DialCellInnerBtnView extends CardView {
    public final TTextView progressView;
    public final AppCompatTextView textView;
    public FillDrawListener fillDrawer;

    public DialCellInnerBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_dial_cell_inner_btn, this);
        progressView = findViewById(R.id.progressView);
        textView = findViewById(R.id.textView);

        // Attributes are read by index in primaryAttrs: 0 is text appearance, 1 text color, 2
        // background, 3 text, 4 fill color, 5 fill radius and 6 percent.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.primaryAttrs, 0, 0);

        int bgRes = ta.getResourceId(2, 0);
        if (bgRes != 0) textView.setBackgroundResource(bgRes);

        int textRes = ta.getResourceId(0, 0);
        // This is applied before the explicit color below, so attribute 1 overrides the color that
        // comes from the appearance.
        if (textRes != 0) textView.setTextAppearance(context, textRes);

        String text = ta.getString(3);
        textView.setText(text == null ? "" : text);

        // Falls back to the label's current color. A color of 0 (fully transparent) is skipped and
        // leaves the color unchanged.
        int textColor = ta.getColor(1, textView.getCurrentTextColor());
        if (textColor != 0) textView.setTextColor(textColor);

        fillDrawer = new FillDrawListener();
        fillDrawer.color = ta.getColor(4, Color.LTGRAY);
        fillDrawer.radius = ta.getDimensionPixelSize(5, 0);

        progressView.setOnTCustomDrawListener(fillDrawer);

        // fillDrawer is already set at this point, so this call clamps and stores the starting
        // percent.
        setPercent(ta.getInt(6, 0));

        ta.recycle();
    }

    public void setPercent(int percent) {
        if (fillDrawer != null) {
            // Example: -5 stores 0, 150 stores 100 and 40 stores 40.
            if (percent < 0) {
                fillDrawer.percent = 0;
            } else {
                fillDrawer.percent = Math.min(percent, 100);
            }
            progressView.postInvalidate();
        }
    }

    public static class FillDrawListener implements OnTCustomDrawListener {
        public final Paint paint;
        public int percent = 0;
        public int color = Color.LTGRAY;
        public int radius = 0;

        public FillDrawListener() {
            this.paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        @Override
        public void onCustomDraw(View v, Canvas canvas) {
            // The fill width is a share of the view's width. A view 200 px wide at percent 40
            // gives 80 px, drawn from the left edge.
            float percentWidth = ((float) v.getWidth()) / 100f * percent;
            // Reapplied on each draw because color can be changed after the paint was created.
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(0, 0, percentWidth, v.getHeight()), radius, radius, paint);
        }
    }
}
