/*
 * Static helper that shows toasts built on one shared custom layout. init must be called first: it
 * stores the context and inflates the shared binding, and every other method uses both. Each show
 * method sets the text on that same view, wraps it in a new Toast and shows it. Style changes made
 * through the setters stay on the shared view and apply to all later toasts.
 */
package com.telravio.www.tview.app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.telravio.www.tview.databinding.TToastBinding;

/**
 * 类 名 称：TToast
 * 类 描 述：T自定义提示工具类初始化调用init，在需要地方调用show()方法
 */
public class TToast {

	@SuppressLint("StaticFieldLeak")
	private static Context mContext;
	/**
	 * A single instance is reused by every toast, so text, background and appearance set on it
	 * carry over to the next toast.
	 */
	public static TToastBinding views;

	public static void init(Context context) {
		mContext = context;
		views = TToastBinding.inflate(LayoutInflater.from(context));
	}

	/**
	 * The toast carries the message but is not shown, and no gravity or duration is set on it.
	 */
	public static Toast make(String msg) {
		views.toastView.setText(msg);
		Toast toast = new Toast(mContext);
		toast.setView(views.getRoot());
		return toast;
	}

	/**
	 * Changes the shared view, so the new background applies to every later toast.
	 */
	public static void setToastBackgroundResource(int resourceId) {
		views.toastView.setBackgroundResource(resourceId);
	}

	public static void setToastTextAppearance(@StyleRes int appearanceId) {
		views.toastView.setTextAppearance(mContext, appearanceId);
	}

	public static void show(String msg) {
		showWithGravityAndDuration(msg, Gravity.BOTTOM, Toast.LENGTH_SHORT);
	}

	public static void showCenter(String msg) {
		showWithGravityAndDuration(msg, Gravity.CENTER, Toast.LENGTH_SHORT);
	}

	public static void showTop(String msg) {
		showWithGravityAndDuration(msg, Gravity.TOP, Toast.LENGTH_SHORT);
	}

	public static void showWithGravityAndDuration(String msg, int gravity, int duration) {
		views.toastView.setText(msg);
		Toast toast = new Toast(mContext);
		// Bottom is left at the system's default position; any other gravity is applied with zero
		// offsets, e.g. showTop passes Gravity.TOP and LENGTH_SHORT and the toast sits at the top
		// at 0,0.
		if (gravity != Gravity.BOTTOM) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.setDuration(duration);
		toast.setView(views.getRoot());
		toast.show();
	}

	public static void show(@StringRes int msgId) {
		showWithGravityAndDuration(msgId, Gravity.BOTTOM, Toast.LENGTH_SHORT);
	}

	public static void showCenter(@StringRes int msgId) {
		showWithGravityAndDuration(msgId, Gravity.CENTER, Toast.LENGTH_SHORT);
	}

	public static void showTop(@StringRes int msgId) {
		showWithGravityAndDuration(msgId, Gravity.TOP, Toast.LENGTH_SHORT);
	}

	public static void showWithGravityAndDuration(@StringRes int msgId, int gravity, int duration) {
		// The text view resolves the string resource itself, through the view's context.
		views.toastView.setText(msgId);
		Toast toast = new Toast(mContext);
		if (gravity != Gravity.BOTTOM) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.setDuration(duration);
		toast.setView(views.getRoot());
		toast.show();
	}


}
