/*
 * Binding for an action bar layout with a back image, a title text and a text menu. The layout is
 * inflated straight into a required parent, which becomes the binding root. bind then looks up the
 * three views by id in order and throws naming the first one missing.
 */
package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.R;
import com.telravio.www.tview.common.TImageView;
import com.telravio.www.tview.common.TTextView;

public final class TViewSimpleActionBar2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TImageView backView;

    @NonNull
    public final TTextView menuView;

    @NonNull
    public final TTextView titleView;

    private TViewSimpleActionBar2Binding(@NonNull View rootView, @NonNull TImageView backView,
                                         @NonNull TTextView menuView, @NonNull TTextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.menuView = menuView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TViewSimpleActionBar2Binding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly, since the annotation is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate adds the layout's views to parent directly.
        inflater.inflate(R.layout.t_view_simple_action_bar2, parent);
        // Binding the parent makes getRoot() return the caller's view group, not a view from the
        // layout.
        return bind(parent);
    }

    @NonNull
    public static TViewSimpleActionBar2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.backView;
            TImageView backView = rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.menuView;
            // Here the menu is a TTextView; a view with this id of another type throws
            // ClassCastException instead of taking the missing-id path.
            TTextView menuView = rootView.findViewById(id);
            if (menuView == null) {
                // For example, if backView is found but menuView is not, id stays R.id.menuView,
                // the title lookup is skipped and the exception names menuView.
                break missingId;
            }

            id = R.id.titleView;
            TTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new TViewSimpleActionBar2Binding(rootView, backView, menuView, titleView);
        }
        // Turns the numeric id left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
