/*
 * Binds the activity_scan_qr_code layout, whose FrameLayout root must contain a ZXingView from the
 * QR-code library. The inflate overloads create the root and pass it to bind. bind finds that
 * single child, or throws with the resource name of its ID.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityScanQrCodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZXingView zXingView;

    /**
     * Private, so only bind creates instances, and zXingView has been found before construction.
     */
    private ActivityScanQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ZXingView zXingView) {
        this.rootView = rootView;
        this.zXingView = zXingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; a parent only supplies layout params here. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only mean zXingView was missing, so id needs no other
        // value.
        missingId: {
            id = R.id.zXingView;
            ZXingView zXingView = (ZXingView)  ViewBindings.findChildViewById(rootView,R.id.zXingView);
            if (zXingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityScanQrCodeBinding((FrameLayout) rootView, zXingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
