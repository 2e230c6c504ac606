/*
 * Binds the activity_set layout: a FrameLayout root holding one FragmentContainerView stored in
 * fl. The inflate overloads produce the root and pass it to bind. bind returns an instance when
 * the container is found and throws naming its ID when it is not.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fl;

    /**
     * Private, so instances only come from bind after fl has been found.
     */
    private ActivitySetBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fl) {
        this.rootView = rootView;
        this.fl = fl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching happens below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only mean the view under R.id.fl was not found.
        missingId: {
            id = R.id.fl;
            FragmentContainerView fl =  ViewBindings.findChildViewById(rootView,R.id.fl);
            if (fl == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivitySetBinding((FrameLayout) rootView, fl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
