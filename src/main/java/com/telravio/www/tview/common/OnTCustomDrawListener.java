/*
 * Hook that lets callers draw on a view's canvas after the view has drawn its own content.
 */
package com.telravio.www.tview.common;

import android.graphics.Canvas;
import android.view.View;

public interface OnTCustomDrawListener {
	void onCustomDraw(View view, Canvas canvas);
}
