package com.telravio.www.tview.edit;

import android.graphics.Canvas;
import android.view.View;

/**
 * Multi-line edit field of the tview kit (layout t_view_multiline_edit); its delete button is
 * drawn like the single-line field's.
 */
public class TViewMultilineEdit {

    /**
     * Draws the same cross, sized by this field's own view.
     */
    public static void customDraw(View view, Canvas canvas) {
        TViewSingleLineEdit.customDraw(view, canvas);
    }
}
