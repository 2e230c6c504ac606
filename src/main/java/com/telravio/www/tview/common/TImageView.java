/*
 * Image view that hands its canvas to an optional listener after normal drawing, so extra content
 * is painted over the image. The one- and two-argument constructors chain to the three-argument
 * one with a default style of 0.
 */
package com.telravio.www.tview.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TImageView extends AppCompatImageView {

	private OnTCustomDrawListener onTCustomDrawListener;

	public void setOnTCustomDrawListener(OnTCustomDrawListener listener) {
		this.onTCustomDrawListener = listener;
	}

	public TImageView(Context context) {
		this(context, null);
	}

	public TImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no listener set, drawing is unchanged.
		if (onTCustomDrawListener != null) {
			onTCustomDrawListener.onCustomDraw(this, canvas);
		}
	}
}
