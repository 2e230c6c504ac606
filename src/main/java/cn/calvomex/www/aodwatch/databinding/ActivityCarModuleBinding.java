/*
 * Binds the activity_car_module layout, whose FrameLayout root holds a LoadingView and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCarModuleBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LoadingView loading;
    public final RecyclerView rv;
    private ActivityCarModuleBinding(FrameLayout rootView, LoadingView loading, RecyclerView rv) {
        this.rootView = rootView;
        this.loading = loading;
        this.rv = rv;
    }
    public static ActivityCarModuleBinding bind(View rootView) {
        int id;
        // id is set before each lookup so the code after the block can name whichever lookup
        // failed. loading is checked before rv, so when both are absent only loading is reported.
        missingId: {
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView,id);
            if (loading == null) break missingId;
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView,id);
            if (rv == null) break missingId;
            // The root must really be a FrameLayout, or this cast throws ClassCastException even
            // when both children are found.
            return new ActivityCarModuleBinding((FrameLayout) rootView, loading, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityCarModuleBinding inflate(LayoutInflater layoutInflater) {
        return ActivityCarModuleBinding.inflate(layoutInflater,null,false);
    }
    public static ActivityCarModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below. The returned root is then this layout's own
        // FrameLayout, while parent still supplies its layout params.
        View rootView = layoutInflater.inflate(R.layout.activity_car_module,parent, false);
        if (attachToParent) parent.addView(rootView);
        return ActivityCarModuleBinding.bind(rootView);
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
