/*
 * Bottom-sheet style dialog. It drops the title, docks the window at the bottom at full width and
 * makes the window background transparent, so only the binding root, painted with bkColor, shows.
 */
package com.telravio.www.tview.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class TSheetDialog<VB extends ViewBinding> extends TDialog<VB> {

	private int bkColor = Color.WHITE;

	/**
	 * Applied only in onAfterViewBinding, so it must be set before the dialog is first created.
	 * White is the default.
	 */
	public void setBkColor(int bkColor) {
		this.bkColor = bkColor;
	}

	public TSheetDialog(@NonNull Context context) {
		super(context);
	}

	/**
	 * requestWindowFeature must run before content is set, which is why it is placed in the
	 * pre-binding hook.
	 */
	@Override
	public void onBeforeViewBinding() {
		//无标题，在创建之前调用
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onAfterViewBinding() {
		//背景颜色
		vb.getRoot().setBackgroundColor(bkColor);
		//底部显示
		getWindow().setGravity(Gravity.BOTTOM);
		//宽度铺满，高度自适应
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//透明窗口背景
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

}
