/*
 * Binds the tab_view layout, whose only view is a TextView root, with no child lookups at all. The
 * inflate forms create the view unattached, add it to parent when asked, and pass the new root to
 * bind.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TabViewBinding implements ViewBinding {
    private final TextView rootView;

    private TabViewBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static TabViewBinding bind(View rootView) {
        // requireNonNull stops a null root with a message naming rootView, and the cast rejects
        // any root that is not a TextView.
        Objects.requireNonNull(rootView, "rootView");
        return new TabViewBinding((TextView) rootView);
    }

    public static TabViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater uses parent only for layout params, so the
        // returned root is the TextView even when it is added afterwards.
        View root = inflater.inflate(R.layout.tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
