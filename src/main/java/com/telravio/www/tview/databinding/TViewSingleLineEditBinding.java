/*
 * Binding for a single-line edit layout made of an edit text and a delete image. The layout is
 * inflated straight into a required parent, which becomes the binding root. bind then looks up
 * both views by id and throws naming the first one missing.
 */
package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.R;
import com.telravio.www.tview.common.TImageView;

public final class TViewSingleLineEditBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TImageView deleteView;

    @NonNull
    public final AppCompatEditText editText;

    private TViewSingleLineEditBinding(@NonNull View rootView, @NonNull TImageView deleteView,
                                       @NonNull AppCompatEditText editText) {
        this.rootView = rootView;
        this.deleteView = deleteView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TViewSingleLineEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly, since the annotation is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate adds the layout's views to parent directly.
        inflater.inflate(R.layout.t_view_single_line_edit, parent);
        // Binding the parent makes getRoot() return the caller's view group.
        return bind(parent);
    }

    @NonNull
    public static TViewSingleLineEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.deleteView;
            TImageView deleteView = rootView.findViewById(id);
            if (deleteView == null) {
                // Leaving here keeps id at R.id.deleteView, so the exception names that resource,
                // and editText is never looked up.
                break missingId;
            }

            id = R.id.editText;
            // A view with this id that is not an AppCompatEditText throws ClassCastException
            // rather than the missing-id exception.
            AppCompatEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            return new TViewSingleLineEditBinding(rootView, deleteView, editText);
        }
        // Turns the numeric id left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
