/*
 * Binds the activity_splash layout: a FrameLayout root with one ImageView stored in bg. Both
 * inflate overloads produce the root and hand it to bind. bind returns an instance when that
 * ImageView is present and throws naming its ID when it is not.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    /**
     * Private, so bind is the only creator, and bg is non-null in every instance.
     */
    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg) {
        this.rootView = rootView;
        this.bg = bg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only mean the view under R.id.bg was not found.
        missingId: {
            id = R.id.bg;
            ImageView bg =  ViewBindings.findChildViewById(rootView,R.id.bg);
            if (bg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivitySplashBinding((FrameLayout) rootView, bg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
