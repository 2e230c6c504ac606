/*
 * Base activity that inflates the view binding named by the subclass's type argument and makes its
 * root the content view. onCreate builds vb through onViewBinding, sets its root as content and
 * only then calls onAfterViewBinding, so subclass setup placed in that hook can use vb. The
 * fragment helpers return transactions without committing them. The remaining methods style the
 * status bar or start activities.
 */
package com.telravio.www.tview.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类 名 称：TActivity
 * 类 描 述：Activity基类
 */
public abstract class TActivity<VB extends ViewBinding> extends AppCompatActivity {

	/**
	 * Assigned in onCreate just before onAfterViewBinding runs, and null until then.
	 */
	public VB vb;
	/**
	 * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
	 * posts it.
	 */
	public final Handler tUIHandler = new Handler(Looper.getMainLooper());

	/**
	 * The transaction comes back uncommitted, so the fragment is only added once the caller
	 * commits it.
	 */
	public FragmentTransaction addFragment(int container, Fragment fragment) {
		FragmentTransaction tran = beginTransaction();
		tran.add(container, fragment);
		return tran;
	}

	public FragmentTransaction beginTransaction() {
		FragmentManager fm = getSupportFragmentManager();
		return fm.beginTransaction();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vb = onViewBinding();
		//设置内容视图
		setContentView(vb.getRoot());
		onAfterViewBinding(savedInstanceState);
	}

	// 自定义初始化
	public void onAfterViewBinding(Bundle savedInstanceState) {
	}

	public VB onViewBinding() {
		VB vb = null;
		try {
			//得到泛型数组
			Type superclass = getClass().getGenericSuperclass();
			// Only the direct superclass is read, so the subclass must extend TActivity itself
			// with a concrete binding class. For a deeper subclass, the generic superclass is a
			// plain Class and this cast fails.
			Class clazz = (Class<VB>) ((ParameterizedType) superclass).
					getActualTypeArguments()[0];
			//反射的方式得到类中的inflate方法
			Method method = clazz.getMethod("inflate", LayoutInflater.class);
			//调用inflate方法，得到VB的实例
			vb = (VB) method.invoke(null, getLayoutInflater());
		} catch (Exception e) {
			// Any reflection failure ends here, for example a binding class without a static
			// inflate(LayoutInflater), and the method then returns null.
			e.printStackTrace();
		}
		return vb;
	}

	public FragmentTransaction replaceFragment(int container, Fragment fragment) {
		FragmentTransaction tran = beginTransaction();
		tran.replace(container, fragment);
		return tran;
	}

	public void setStatusBar(Boolean isBlack, int color) {
		// True lays the content out behind the status bar. False keeps the content below it and
		// asks for dark status bar icons.
		if (isBlack) {
			// 内容延伸到状态栏下，白色字体
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(color);
		} else {
			// 黑色字体
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// The window has to draw system bar backgrounds and must not be translucent, or
			// setStatusBarColor does not take effect.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().setStatusBarColor(color);
			// setSystemUiVisibility replaces the whole flag set, so this call also drops the
			// fullscreen layout flags set by the other branch.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	public void simpleStartActivity(Class<? extends AppCompatActivity> targetClass) {
		Intent intent = new Intent(getApplication(), targetClass);
		startActivity(intent);
	}

	/**
	 * Brings up the home screen; this activity is not finished and stays in its task.
	 */
	public final void switchToDesktop() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}


}
