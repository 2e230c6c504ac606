/*
 * Binding for a date picker layout made of day, month and year number pickers, each with its own
 * label. The layout is inflated straight into a required parent, and that parent becomes the
 * binding root. bind then finds the six views by id in a fixed order and throws on the first one
 * missing.
 */
package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.R;
import com.telravio.www.tview.picker.TViewNumberPicker;

public final class TViewDatePickerBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final AppCompatTextView dayLabel;

	@NonNull
	public final TViewNumberPicker dayPicker;

	@NonNull
	public final AppCompatTextView monthLabel;

	@NonNull
	public final TViewNumberPicker monthPicker;

	@NonNull
	public final AppCompatTextView yearLabel;

	@NonNull
	public final TViewNumberPicker yearPicker;

	private TViewDatePickerBinding(@NonNull View rootView, @NonNull AppCompatTextView dayLabel,
								   @NonNull TViewNumberPicker dayPicker,
								   @NonNull AppCompatTextView monthLabel,
								   @NonNull TViewNumberPicker monthPicker,
								   @NonNull AppCompatTextView yearLabel,
								   @NonNull TViewNumberPicker yearPicker) {
		this.rootView = rootView;
		this.dayLabel = dayLabel;
		this.dayPicker = dayPicker;
		this.monthLabel = monthLabel;
		this.monthPicker = monthPicker;
		this.yearLabel = yearLabel;
		this.yearPicker = yearPicker;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static TViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
												 @NonNull ViewGroup parent) {
		// The annotation is not enforced at runtime, so a null parent is rejected explicitly
		// before inflation.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// With a non-null root and no attach flag, inflate adds the layout's views to parent, so
		// nothing else needs to add them.
		inflater.inflate(R.layout.t_view_date_picker, parent);
		// Binding the parent makes getRoot() return the caller's view group, not a view taken from
		// the layout.
		return bind(parent);
	}

	@NonNull
	public static TViewDatePickerBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		// This is done to optimize the compiled bytecode for size and performance.
		int id;
		// Before each lookup, id is set to the id being searched, so whenever the block is left it
		// holds the id that was not found.
		missingId:
		{
			id = R.id.dayLabel;
			AppCompatTextView dayLabel = rootView.findViewById(id);
			if (dayLabel == null) {
				break missingId;
			}

			id = R.id.dayPicker;
			TViewNumberPicker dayPicker = rootView.findViewById(id);
			if (dayPicker == null) {
				// For example, if dayLabel is found but dayPicker is not, leaving here keeps id at
				// R.id.dayPicker, and the exception names that resource.
				break missingId;
			}

			id = R.id.monthLabel;
			AppCompatTextView monthLabel = rootView.findViewById(id);
			if (monthLabel == null) {
				break missingId;
			}

			id = R.id.monthPicker;
			// findViewById is generic, so a view with this id that is not a TViewNumberPicker
			// throws ClassCastException here instead of taking the missing-id path.
			TViewNumberPicker monthPicker = rootView.findViewById(id);
			if (monthPicker == null) {
				break missingId;
			}

			id = R.id.yearLabel;
			AppCompatTextView yearLabel = rootView.findViewById(id);
			if (yearLabel == null) {
				break missingId;
			}

			id = R.id.yearPicker;
			TViewNumberPicker yearPicker = rootView.findViewById(id);
			if (yearPicker == null) {
				break missingId;
			}

			// Reached only when all six lookups succeed.
			return new TViewDatePickerBinding(rootView, dayLabel, dayPicker, monthLabel, monthPicker,
					yearLabel, yearPicker);
		}
		// Resolves the missing numeric id to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
