/*
 * Dialog that inflates a view binding and sets its root as content when the dialog is created.
 * onCreate runs onBeforeViewBinding, inflation, setContentView, onAfterViewBinding and then the
 * callback, in that order. This order lets window features requested in the first hook take effect
 * before content exists. The binding class comes from setVbClass, or from the subclass's type
 * argument when it was not set.
 */
package com.telravio.www.tview.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TDialog<VB extends ViewBinding> extends Dialog {

	/**
	 * Must be set through setVbClass when the dialog is not a subclass that names a concrete
	 * binding type directly, because the reflective lookup then finds no class.
	 */
	private Class<VB> vbClass;
	private OnTDialogCreateCallback<VB> callback;

	public VB vb;

	public TDialog(@NonNull Context context) {
		super(context);
	}

	public VB onViewBinding() {
		VB vb = null;
		try {
			if (vbClass == null) {
				Type superclass = getClass().getGenericSuperclass();
				vbClass = (Class<VB>) ((ParameterizedType) superclass).
						getActualTypeArguments()[0];
			}
			Method method = vbClass.getMethod("inflate",
					LayoutInflater.class, ViewGroup.class, boolean.class);
			vb = (VB) method.invoke(null,
					getLayoutInflater(), null, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vb;
	}

	public void onBeforeViewBinding() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//视图绑定前的初始化工作
		onBeforeViewBinding();
		//得到视图绑定对象
		vb = onViewBinding();
		//设置Dialog的内容视图(contentView)
		setContentView(vb.getRoot());
		onAfterViewBinding();
		if (callback != null) {
			// Runs after both hooks, so callers get a binding whose root is already the content
			// view.
			callback.onTDialogCreate(this, vb);
		}
	}

	public void onAfterViewBinding() {}

	// 设置回调接口
	public void setCallback(OnTDialogCreateCallback<VB> callback) {
		this.callback = callback;
	}

	public void setVbClass(Class<VB> _class) {
		vbClass = _class;
	}
}
