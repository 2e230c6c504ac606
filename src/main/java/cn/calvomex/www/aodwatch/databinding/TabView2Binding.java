/*
 * Wraps a layout whose root is a single TextView; bind checks and casts that view and has no child
 * views to look up. inflate builds the view detached, optionally adds it to parent, then binds it.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TabView2Binding implements ViewBinding {
    private final TextView rootView;

    private TabView2Binding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static TabView2Binding bind(View rootView) {
        // A null root fails here with a message naming rootView; a root that is not a TextView
        // fails at the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new TabView2Binding((TextView) rootView);
    }

    public static TabView2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabView2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, serves only for layout params; it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tab_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
