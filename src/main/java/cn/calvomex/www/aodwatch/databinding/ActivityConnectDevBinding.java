/*
 * Holds typed references to the nine required views of the activity_connect_dev layout under a
 * LinearLayoutCompat root. The two inflate overloads build the view tree and both end in bind.
 * bind resolves every child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent view. After construction the fields are final and
 * non-null, and getRoot hands back the same root each time.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityConnectDevBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final CardView curtConnectedDevPanel;
    public final AppCompatImageView devConnectStateImgView;
    public final ProgressBar devConnectingProgressBar;
    public final AppCompatTextView devMacView;
    public final AppCompatTextView devNameView;
    public final AppCompatTextView disconnectDev;
    public final RecyclerView rv;
    public final AppCompatTextView scanControlBtn;
    public final LoadingView scanningView;
    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null. The public fields therefore never hold null.
     */
    private ActivityConnectDevBinding(LinearLayoutCompat rootView, CardView curtConnectedDevPanel, AppCompatImageView devConnectStateImgView, ProgressBar devConnectingProgressBar, AppCompatTextView devMacView, AppCompatTextView devNameView, AppCompatTextView disconnectDev, RecyclerView rv, AppCompatTextView scanControlBtn, LoadingView scanningView) {
        this.rootView = rootView;
        this.curtConnectedDevPanel = curtConnectedDevPanel;
        this.devConnectStateImgView = devConnectStateImgView;
        this.devConnectingProgressBar = devConnectingProgressBar;
        this.devMacView = devMacView;
        this.devNameView = devNameView;
        this.disconnectDev = disconnectDev;
        this.rv = rv;
        this.scanControlBtn = scanControlBtn;
        this.scanningView = scanningView;
    }
    public static ActivityConnectDevBinding bind(View rootView) {
        int id;
        // The lookups run in this order, and the first null breaks out with id still holding that
        // view's id. The error therefore always names the earliest missing view, even if several
        // are missing.
        missingId: {
            id = R.id.curtConnectedDevPanel;
            CardView curtConnectedDevPanel = ViewBindings.findChildViewById(rootView,id);
            if (curtConnectedDevPanel == null) break missingId;
            id = R.id.devConnectStateImgView;
            AppCompatImageView devConnectStateImgView = ViewBindings.findChildViewById(rootView,id);
            if (devConnectStateImgView == null) break missingId;
            id = R.id.devConnectingProgressBar;
            ProgressBar devConnectingProgressBar = ViewBindings.findChildViewById(rootView,id);
            if (devConnectingProgressBar == null) break missingId;
            id = R.id.devMacView;
            AppCompatTextView devMacView = ViewBindings.findChildViewById(rootView,id);
            if (devMacView == null) break missingId;
            id = R.id.devNameView;
            AppCompatTextView devNameView = ViewBindings.findChildViewById(rootView,id);
            if (devNameView == null) break missingId;
            id = R.id.disconnectDev;
            AppCompatTextView disconnectDev = ViewBindings.findChildViewById(rootView,id);
            if (disconnectDev == null) break missingId;
            // The same rv id also appears in other layouts. The lookup searches only under this
            // binding's root, so views of other layouts are not picked up.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView,id);
            if (rv == null) break missingId;
            id = R.id.scanControlBtn;
            AppCompatTextView scanControlBtn = ViewBindings.findChildViewById(rootView,id);
            if (scanControlBtn == null) break missingId;
            id = R.id.scanningView;
            LoadingView scanningView = ViewBindings.findChildViewById(rootView,id);
            if (scanningView == null) break missingId;
            // bind requires a LinearLayoutCompat root; any other root class makes this cast throw
            // after all nine lookups have succeeded.
            return new ActivityConnectDevBinding((LinearLayoutCompat) rootView, curtConnectedDevPanel, devConnectStateImgView, devConnectingProgressBar, devMacView, devNameView, disconnectDev, rv, scanControlBtn, scanningView);
        }
        // Resolves the integer id left by the failed step into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityConnectDevBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to passing a null parent and false. The root gets no layout params from a
        // parent and stays detached until the caller adds it somewhere.
        return ActivityConnectDevBinding.inflate(layoutInflater,null,false);
    }
    public static ActivityConnectDevBinding inflate(LayoutInflater layoutInflater,ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as this layout's root, which
        // bind needs, rather than the parent.
        View rootView = layoutInflater.inflate(R.layout.activity_connect_dev,parent, false);
        // When true, parent must be non-null. The root is added at the end of the parent's
        // children.
        if (attachToParent) parent.addView(rootView);
        return ActivityConnectDevBinding.bind(rootView);
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
