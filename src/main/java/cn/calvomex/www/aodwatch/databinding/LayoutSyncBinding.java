/*
 * Holds the LoadingView and two TextViews of the sync layout in typed fields. inflate puts the
 * layout's children into a required parent and binds that parent, so the binding's root is the
 * caller's group; bind checks sync_load, sync_notice and sync_title in that order and throws,
 * naming the first that is missing.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSyncBinding implements ViewBinding {
    private final View rootView;
    public final LoadingView syncLoad;
    public final TextView syncNotice;
    public final TextView syncTitle;

    private LayoutSyncBinding(View rootView, LoadingView syncLoad, TextView syncNotice, TextView syncTitle) {
        this.rootView = rootView;
        this.syncLoad = syncLoad;
        this.syncNotice = syncNotice;
        this.syncTitle = syncTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With sync_load present but sync_notice absent, id holds sync_notice when the nested checks
     * fall through, so that name is reported; a view under an id but of the wrong class fails at
     * its cast instead.
     */
    public static LayoutSyncBinding bind(View rootView) {
        // id tracks the last view looked up, for the error message
        int id = R.id.sync_load;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, R.id.sync_load);
        if (loadingView != null) {
            id = R.id.sync_notice;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.sync_notice);
            if (textView != null) {
                id = R.id.sync_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sync_title);
                if (textView2 != null) {
                    return new LayoutSyncBinding(rootView, loadingView, textView, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutSyncBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected because the two-argument inflate below adds the children
        // directly into it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_sync, parent);
        return bind(parent);
    }
}
