/*
 * Text view that hands its canvas to an optional listener after normal drawing, so extra content
 * is painted over the text. Each constructor passes straight to the matching superclass
 * constructor.
 */
package com.telravio.www.tview.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TTextView extends AppCompatTextView {

	private OnTCustomDrawListener onTCustomDrawListener;

	public void setOnTCustomDrawListener(OnTCustomDrawListener listener) {
		this.onTCustomDrawListener = listener;
	}

	public TTextView(Context context) {
		super(context);
	}

	public TTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no listener set, only the text is drawn.
		if (onTCustomDrawListener != null) {
			onTCustomDrawListener.onCustomDraw(this, canvas);
		}
	}
}
