/*
 * View binding for a layout whose root is a single TextView, so there are no child views to look
 * up. inflate builds the view without attaching it and adds it to the parent itself when asked,
 * and bind wraps the given view.
 */
package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.R;

public final class CellNumberPickerBinding implements ViewBinding {
	@NonNull
	private final TextView rootView;

	private CellNumberPickerBinding(@NonNull TextView rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static CellNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CellNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// If attachToParent is true, parent must be non-null, or addView throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.cell_number_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CellNumberPickerBinding bind(@NonNull View rootView) {
		// The annotation is not enforced at runtime, so a null view is rejected explicitly here.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Throws ClassCastException if the given root is not a TextView.
		return new CellNumberPickerBinding((TextView) rootView);
	}
}
