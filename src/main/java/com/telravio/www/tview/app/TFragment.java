/*
 * Base fragment that inflates the view binding named by the subclass's type argument and returns
 * its root from onCreateView. vb is assigned before onAfterViewBinding runs, so subclass setup in
 * that hook can use it, but the view is not yet attached to the fragment at that point.
 * Transactions go through the child fragment manager, so their containers must lie inside this
 * fragment's own view.
 */
package com.telravio.www.tview.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TFragment<VB extends ViewBinding> extends Fragment {

	public VB vb;
	public final Handler tUIHandler = new Handler(Looper.getMainLooper());

	/**
	 * The transaction is returned uncommitted; the caller must commit it.
	 */
	public FragmentTransaction addFragment(int container, Fragment fragment) {
		FragmentTransaction tran = beginTransaction();
		tran.add(container, fragment);
		return tran;
	}

	public FragmentTransaction beginTransaction() {
		FragmentManager fm = getChildFragmentManager();
		return fm.beginTransaction();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		vb = onViewBinding(inflater, container);
		onAfterViewBinding(savedInstanceState);
		return vb.getRoot();
	}

	public void onAfterViewBinding(Bundle savedInstanceState) {
	}

	public VB onViewBinding(LayoutInflater inflater, ViewGroup container) {
		VB vb = null;
		try {
			Type superclass = getClass().getGenericSuperclass();
			// As in the activity, only the direct superclass is read, so the subclass must extend
			// TFragment itself with a concrete binding class.
			Class clazz = (Class<VB>) ((ParameterizedType) superclass).
					getActualTypeArguments()[0];
			Method method = clazz.getMethod("inflate", LayoutInflater.class,
					ViewGroup.class, boolean.class);
			// Because attachToParent is false, the container only supplies layout parameters, and
			// the fragment framework attaches the returned root.
			vb = (VB) method.invoke(null, getLayoutInflater(), container, false);
		} catch (Exception e) {
			// On any reflection failure the method returns null.
			e.printStackTrace();
		}
		return vb;
	}

	public FragmentTransaction replaceFragment(int container, Fragment fragment) {
		FragmentTransaction tran = beginTransaction();
		tran.replace(container, fragment);
		return tran;
	}

	public void simpleStartActivity(Class<? extends AppCompatActivity> targetClass) {
		Intent intent = new Intent(getContext(), targetClass);
		startActivity(intent);
	}

}
