/*
 * Binds the views of the activity_rom_check_update layout to typed public fields. Either inflate
 * overload creates the root and passes it to bind. bind searches for twelve children in a fixed
 * order: three LinearLayoutCompat containers, six AppCompatTextViews, an AppCompatImageView, a
 * CardView and a DialCellInnerBtnView. If all are found, they are wrapped with the root in an
 * instance whose fields never change; otherwise bind throws naming the first ID that was not
 * found.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.DialCellInnerBtnView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRomCheckUpdateBinding implements ViewBinding {
    /**
     * Root of the layout, typed LinearLayoutCompat so getRoot returns it without a cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat checkUpdateProgressView;

    @NonNull
    public final LinearLayoutCompat curtIsNewestVersionView;

    @NonNull
    public final AppCompatTextView curtVersionView;

    @NonNull
    public final AppCompatImageView devImgView;

    @NonNull
    public final AppCompatTextView downloadInstallBtn;

    @NonNull
    public final CardView downloadInstallBtnPanel;

    @NonNull
    public final LinearLayoutCompat newestVersionInfoView;

    @NonNull
    public final AppCompatTextView romNewestVersionView;

    /**
     * The only field of a project view type; the layout must declare exactly this class, or a
     * subclass of it, under romOptionProgressView, or bind throws ClassCastException.
     */
    @NonNull
    public final DialCellInnerBtnView romOptionProgressView;

    @NonNull
    public final AppCompatTextView romOptionStateView;

    @NonNull
    public final AppCompatTextView romSizeView;

    @NonNull
    public final AppCompatTextView jaltaLorLogView;

    /**
     * Private, so instances come only from bind, and all twelve children have been found before
     * construction.
     */
    private ActivityRomCheckUpdateBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat checkUpdateProgressView,
            @NonNull LinearLayoutCompat curtIsNewestVersionView,
            @NonNull AppCompatTextView curtVersionView,
            @NonNull AppCompatImageView devImgView,
            @NonNull AppCompatTextView downloadInstallBtn,
            @NonNull CardView downloadInstallBtnPanel,
            @NonNull LinearLayoutCompat newestVersionInfoView,
            @NonNull AppCompatTextView romNewestVersionView,
            @NonNull DialCellInnerBtnView romOptionProgressView,
            @NonNull AppCompatTextView romOptionStateView,
            @NonNull AppCompatTextView romSizeView,
            @NonNull AppCompatTextView jaltaLorLogView) {
        this.rootView = rootView;
        this.checkUpdateProgressView = checkUpdateProgressView;
        this.curtIsNewestVersionView = curtIsNewestVersionView;
        this.curtVersionView = curtVersionView;
        this.devImgView = devImgView;
        this.downloadInstallBtn = downloadInstallBtn;
        this.downloadInstallBtnPanel = downloadInstallBtnPanel;
        this.newestVersionInfoView = newestVersionInfoView;
        this.romNewestVersionView = romNewestVersionView;
        this.romOptionProgressView = romOptionProgressView;
        this.romOptionStateView = romOptionStateView;
        this.romSizeView = romSizeView;
        this.jaltaLorLogView = jaltaLorLogView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRomCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRomCheckUpdateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; a non-null parent still supplies layout params.
        // Attaching is done by hand below, and true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_rom_check_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRomCheckUpdateBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it holds the ID that failed. For
        // example, if only romSizeView is missing, the first ten lookups succeed, id becomes
        // R.id.romSizeView, the eleventh lookup returns null, and jaltaLorLogView is never
        // searched.
        missingId: {
            id = R.id.checkUpdateProgressView;
            // The generic return of findChildViewById is cast to the declared type here, so a
            // layout element of another class throws ClassCastException rather than breaking out.
            LinearLayoutCompat checkUpdateProgressView =  ViewBindings.findChildViewById(rootView,R.id.checkUpdateProgressView);
            if (checkUpdateProgressView == null) {
                break missingId;
            }
            id = R.id.curtIsNewestVersionView;
            LinearLayoutCompat curtIsNewestVersionView =  ViewBindings.findChildViewById(rootView,R.id.curtIsNewestVersionView);
            if (curtIsNewestVersionView == null) {
                break missingId;
            }
            id = R.id.curtVersionView;
            AppCompatTextView curtVersionView =  ViewBindings.findChildViewById(rootView,R.id.curtVersionView);
            if (curtVersionView == null) {
                break missingId;
            }
            id = R.id.devImgView;
            AppCompatImageView devImgView =  ViewBindings.findChildViewById(rootView,R.id.devImgView);
            if (devImgView == null) {
                break missingId;
            }
            id = R.id.downloadInstallBtn;
            AppCompatTextView downloadInstallBtn =  ViewBindings.findChildViewById(rootView,R.id.downloadInstallBtn);
            if (downloadInstallBtn == null) {
                break missingId;
            }
            id = R.id.downloadInstallBtnPanel;
            CardView downloadInstallBtnPanel =  ViewBindings.findChildViewById(rootView,R.id.downloadInstallBtnPanel);
            if (downloadInstallBtnPanel == null) {
                break missingId;
            }
            id = R.id.newestVersionInfoView;
            LinearLayoutCompat newestVersionInfoView =  ViewBindings.findChildViewById(rootView,R.id.newestVersionInfoView);
            if (newestVersionInfoView == null) {
                break missingId;
            }
            id = R.id.romNewestVersionView;
            AppCompatTextView romNewestVersionView =  ViewBindings.findChildViewById(rootView,R.id.romNewestVersionView);
            if (romNewestVersionView == null) {
                break missingId;
            }
            id = R.id.romOptionProgressView;
            DialCellInnerBtnView romOptionProgressView =  ViewBindings.findChildViewById(rootView,R.id.romOptionProgressView);
            if (romOptionProgressView == null) {
                break missingId;
            }
            id = R.id.romOptionStateView;
            AppCompatTextView romOptionStateView =  ViewBindings.findChildViewById(rootView,R.id.romOptionStateView);
            if (romOptionStateView == null) {
                break missingId;
            }
            id = R.id.romSizeView;
            AppCompatTextView romSizeView =  ViewBindings.findChildViewById(rootView,R.id.romSizeView);
            if (romSizeView == null) {
                break missingId;
            }
            id = R.id.jaltaLorLogView;
            AppCompatTextView jaltaLorLogView =  ViewBindings.findChildViewById(rootView,R.id.jaltaLorLogView);
            if (jaltaLorLogView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityRomCheckUpdateBinding((LinearLayoutCompat) rootView,
                    checkUpdateProgressView, curtIsNewestVersionView, curtVersionView, devImgView,
                    downloadInstallBtn, downloadInstallBtnPanel, newestVersionInfoView,
                    romNewestVersionView, romOptionProgressView, romOptionStateView, romSizeView,
                    jaltaLorLogView);
        }
        // Converts the failing numeric ID into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
