package com.telravio.www.tview.edit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Single-line edit field of the tview kit (layout t_view_single_line_edit); customDraw draws the
 * delete button's cross over its view.
 */
public class TViewSingleLineEdit {

    public static void customDraw(View view, Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        // The stroke is a sixteenth of the width but at least 2 px: a 48 px view gives 3.
        paint.setStrokeWidth(Math.max(2f, view.getWidth() / 16f));
        // The cross spans the middle third: on 48x48 it runs from 16 to 32 on each axis.
        float left = view.getWidth() / 3f;
        float top = view.getHeight() / 3f;
        float right = view.getWidth() - left;
        float bottom = view.getHeight() - top;
        canvas.drawLine(left, top, right, bottom, paint);
        canvas.drawLine(left, bottom, right, top, paint);
    }
}
