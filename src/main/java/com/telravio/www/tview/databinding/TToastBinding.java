/*
 * Binding for the toast layout, which is a CardView root holding a TTextView found by id. inflate
 * builds the view tree without attaching it, then bind looks up the text view and throws if it is
 * absent.
 */
package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.R;
import com.telravio.www.tview.common.TTextView;

public final class TToastBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final TTextView toastView;

	private TToastBinding(@NonNull CardView rootView, @NonNull CardView cardView,
						  @NonNull TTextView toastView) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.toastView = toastView;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static TToastBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated unattached; when attachToParent is true, the root is added
		// separately and parent must then be non-null.
		View root = inflater.inflate(R.layout.t_toast, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TToastBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		// This is done to optimize the compiled bytecode for size and performance.
		int id;
		missingId:
		{
			// cardView is the root itself, so the cardView field and getRoot() return the same
			// object.
			CardView cardView = (CardView) rootView;

			id = R.id.toastView;
			TTextView toastView = rootView.findViewById(id);
			if (toastView == null) {
				// Leaving the labeled block keeps id at R.id.toastView, so the message below names
				// that resource.
				break missingId;
			}

			return new TToastBinding((CardView) rootView, cardView, toastView);
		}
		// getResourceName turns the numeric id into a readable resource name for the error
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
