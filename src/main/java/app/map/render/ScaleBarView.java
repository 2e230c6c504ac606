/*
 * Draws a map scale bar at the map controller's anchor point: a label centred above a horizontal
 * line barWidth pixels long, with short ticks at each end. Nothing is drawn until text is
 * non-empty and barWidth is non-zero, and nothing in this class sets either field.
 */
package app.map.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import app.map.control.MapController;
import app.map.model.GeoHelper;

public final class ScaleBarView extends View {
    public final int[] scaleDistances = {10000000, 5000000, 2000000, 1000000, 500000, 200000, 100000, 50000, 30000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 25, 10, 5};
    public String text = "";
    public int barWidth = 0;
    public MapController mapController;
    public Paint linePaint;
    public Paint textPaint;
    public float pW;
    public Rect textBounds;
    public GeoHelper geoHelper;

    public ScaleBarView(Context context, MapController mapController) {
        super(context);
        this.mapController = mapController;
        linePaint = new Paint();
        textBounds = new Rect();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2.0f * UiScale.factor);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20.0f * UiScale.factor);
        boolean scaleFlag = ScaleFlags.enabled;
        // Display density rounded to the nearest whole number, for example 2.625 gives 3; it sets
        // the tick height.
        this.pW = (int) ((context.getResources().getDisplayMetrics().density * 1.0f) + 0.5f);
        geoHelper = new GeoHelper();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (text!= null && !"".equals(text) && barWidth != 0) {
            Point anchorPoint = mapController.getAnchorPoint();
            if (anchorPoint == null) {
                return;
            }
            int p = 5;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // With anchor y 500 and text height 20, topY is 500 - 20 + 5 = 485.
            int topY = anchorPoint.y - textBounds.height() + p;
            // Centres the label over the bar: with barWidth 100 and text width 40, leftX is
            // anchor.x + 30.
            int leftX = anchorPoint.x + (barWidth - textBounds.width()) / 2;
            canvas.drawText(text, leftX, topY, textPaint);


            // Brings the line back to the anchor: 485 + 20 - 5 = 500 in the example above.
            int bottomY = topY + textBounds.height() - p;
            // Each end tick rises 2 * pW above the line and drops UiScale.factor below it.
            canvas.drawLine(anchorPoint.x, bottomY - 2 * this.pW, anchorPoint.x, bottomY + UiScale.factor , linePaint);
            canvas.drawLine(anchorPoint.x, bottomY, anchorPoint.x + barWidth, bottomY, linePaint);
            canvas.drawLine(anchorPoint.x + barWidth, bottomY - 2 * this.pW, anchorPoint.x + barWidth, bottomY + UiScale.factor , linePaint);
        }

    }
}
