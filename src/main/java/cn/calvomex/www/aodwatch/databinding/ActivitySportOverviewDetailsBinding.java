/*
 * Gives typed, final references to the 29 child views of the sport overview-details layout and to
 * its ScrollView root. A binding is built by bind on an existing root, or by either inflate
 * overload, which creates the layout from R.layout.activity_sport_overview_details and then calls
 * bind. bind checks each child in declaration order and fails fast with a NullPointerException
 * naming the first absent id, so a returned instance always has every field set. Two ids, center
 * and time, come from the com.youth.banner R class instead of the app's own R.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.UnitView;
import cn.calvomex.www.aodwatch.weight.chart.SportHeartChartView;

/**
 * View binding class for {@link R.layout#activity_sport_overview_details}.
 */
public final class ActivitySportOverviewDetailsBinding implements ViewBinding {

    /**
     * Root of the hierarchy, typed as ScrollView. bind casts its argument to this type only after
     * all child lookups succeed.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The root view.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows the ViewBinding return type to ScrollView, so callers get ScrollView methods
        // without a cast.
        return this.rootView;
    }

    /**
     * These fields mirror the lookups in bind: each one is non-null, final and fixed at
     * construction.
     */
    @NonNull
    public final ImageView avePaceIc;

    @NonNull
    public final TextView avePaceTitle;

    /**
     * UnitView is from the app's weight package. This class only stores the reference and never
     * sets its contents.
     */
    @NonNull
    public final UnitView avePaceValue;

    /**
     * Guideline is a ConstraintLayout helper used to position other views. It is bound like any
     * other view, but its id constant comes from com.youth.banner.R.
     */
    @NonNull
    public final Guideline center;

    @NonNull
    public final ImageView costIc;

    @NonNull
    public final TextView costTitle;

    @NonNull
    public final UnitView costValue;

    @NonNull
    public final UnitView distance;

    @NonNull
    public final ImageView heightIc;

    @NonNull
    public final TextView heightTitle;

    @NonNull
    public final UnitView heightValue;

    @NonNull
    public final UnitView hrAve;

    @NonNull
    public final UnitView hrMax;

    @NonNull
    public final UnitView hrMin;

    @NonNull
    public final TextView hrTitle;

    @NonNull
    public final TextView hrValue;

    /**
     * Custom heart-chart view, stored as is. The binding makes no calls on it.
     */
    @NonNull
    public final SportHeartChartView hrView;

    @NonNull
    public final LoadingView hrViewLoad;

    @NonNull
    public final ImageView speedIc;

    @NonNull
    public final TextView speedTitle;

    @NonNull
    public final UnitView speedValue;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View split;

    @NonNull
    public final ImageView stepFreIc;

    @NonNull
    public final TextView stepFreTitle;

    @NonNull
    public final UnitView stepFreValue;

    @NonNull
    public final ImageView stepIc;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final UnitView stepValue;

    /**
     * Bound through an id constant from com.youth.banner.R, so a descendant must carry that
     * constant's int value for bind to succeed.
     */
    @NonNull
    public final TextView time;

    /**
     * Takes 30 parameters, the root plus the 29 views, in field order. It is reachable only
     * through bind, so no argument is ever null.
     */
    private ActivitySportOverviewDetailsBinding(@NonNull ScrollView rootView,
            @NonNull ImageView avePaceIc, @NonNull TextView avePaceTitle,
            @NonNull UnitView avePaceValue, @NonNull Guideline center, @NonNull ImageView costIc,
            @NonNull TextView costTitle, @NonNull UnitView costValue, @NonNull UnitView distance,
            @NonNull ImageView heightIc, @NonNull TextView heightTitle,
            @NonNull UnitView heightValue, @NonNull UnitView hrAve, @NonNull UnitView hrMax,
            @NonNull UnitView hrMin, @NonNull TextView hrTitle, @NonNull TextView hrValue,
            @NonNull SportHeartChartView hrView, @NonNull LoadingView hrViewLoad,
            @NonNull ImageView speedIc, @NonNull TextView speedTitle,
            @NonNull UnitView speedValue, @NonNull View split, @NonNull ImageView stepFreIc,
            @NonNull TextView stepFreTitle, @NonNull UnitView stepFreValue,
            @NonNull ImageView stepIc, @NonNull TextView stepTitle, @NonNull UnitView stepValue,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.avePaceIc = avePaceIc;
        this.avePaceTitle = avePaceTitle;
        this.avePaceValue = avePaceValue;
        this.center = center;
        this.costIc = costIc;
        this.costTitle = costTitle;
        this.costValue = costValue;
        this.distance = distance;
        this.heightIc = heightIc;
        this.heightTitle = heightTitle;
        this.heightValue = heightValue;
        this.hrAve = hrAve;
        this.hrMax = hrMax;
        this.hrMin = hrMin;
        this.hrTitle = hrTitle;
        this.hrValue = hrValue;
        this.hrView = hrView;
        this.hrViewLoad = hrViewLoad;
        this.speedIc = speedIc;
        this.speedTitle = speedTitle;
        this.speedValue = speedValue;
        this.split = split;
        this.stepFreIc = stepFreIc;
        this.stepFreTitle = stepFreTitle;
        this.stepFreValue = stepFreValue;
        this.stepIc = stepIc;
        this.stepTitle = stepTitle;
        this.stepValue = stepValue;
        this.time = time;
    }

    @NonNull
    public static ActivitySportOverviewDetailsBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so it always holds a value when a break occurs. That is
        // why the code after the block can read it.
        int id;
        // Breaking out of this labeled block is the only way to reach the error path. A clean pass
        // always ends in the return inside it.
        missingId: {
            id = R.id.avePaceIc;
            // The lookup searches rootView's children and their subtrees, not rootView itself. A
            // null result means no view with this id was found there.
            ImageView avePaceIc = ViewBindings.findChildViewById(rootView, R.id.avePaceIc);
            if (avePaceIc == null) {
                break missingId;
            }

            id = R.id.avePaceTitle;
            TextView avePaceTitle = ViewBindings.findChildViewById(rootView, R.id.avePaceTitle);
            if (avePaceTitle == null) {
                break missingId;
            }

            id = R.id.avePaceValue;
            UnitView avePaceValue = ViewBindings.findChildViewById(rootView, R.id.avePaceValue);
            if (avePaceValue == null) {
                break missingId;
            }

            // The id comes from com.youth.banner.R rather than the app's R. The lookup matches on
            // the int value alone, so it succeeds only if some descendant has that value.
            id = com.youth.banner.R.id.center;
            Guideline center = ViewBindings.findChildViewById(rootView, com.youth.banner.R.id.center);
            if (center == null) {
                break missingId;
            }

            id = R.id.costIc;
            ImageView costIc = ViewBindings.findChildViewById(rootView, R.id.costIc);
            if (costIc == null) {
                break missingId;
            }

            id = R.id.costTitle;
            TextView costTitle = ViewBindings.findChildViewById(rootView, R.id.costTitle);
            if (costTitle == null) {
                break missingId;
            }

            id = R.id.costValue;
            UnitView costValue = ViewBindings.findChildViewById(rootView, R.id.costValue);
            if (costValue == null) {
                break missingId;
            }

            id = R.id.distance;
            UnitView distance = ViewBindings.findChildViewById(rootView, R.id.distance);
            if (distance == null) {
                break missingId;
            }

            id = R.id.heightIc;
            ImageView heightIc = ViewBindings.findChildViewById(rootView, R.id.heightIc);
            if (heightIc == null) {
                break missingId;
            }

            id = R.id.heightTitle;
            TextView heightTitle = ViewBindings.findChildViewById(rootView, R.id.heightTitle);
            if (heightTitle == null) {
                break missingId;
            }

            id = R.id.heightValue;
            UnitView heightValue = ViewBindings.findChildViewById(rootView, R.id.heightValue);
            if (heightValue == null) {
                break missingId;
            }

            id = R.id.hrAve;
            UnitView hrAve = ViewBindings.findChildViewById(rootView, R.id.hrAve);
            if (hrAve == null) {
                break missingId;
            }

            id = R.id.hrMax;
            UnitView hrMax = ViewBindings.findChildViewById(rootView, R.id.hrMax);
            if (hrMax == null) {
                break missingId;
            }

            id = R.id.hrMin;
            UnitView hrMin = ViewBindings.findChildViewById(rootView, R.id.hrMin);
            if (hrMin == null) {
                break missingId;
            }

            id = R.id.hrTitle;
            TextView hrTitle = ViewBindings.findChildViewById(rootView, R.id.hrTitle);
            if (hrTitle == null) {
                break missingId;
            }

            id = R.id.hrValue;
            TextView hrValue = ViewBindings.findChildViewById(rootView, R.id.hrValue);
            if (hrValue == null) {
                break missingId;
            }

            id = R.id.hrView;
            // If a view with this id exists but is not a SportHeartChartView, the implicit cast on
            // assignment throws ClassCastException instead of reaching the missing-id path.
            SportHeartChartView hrView = ViewBindings.findChildViewById(rootView, R.id.hrView);
            if (hrView == null) {
                break missingId;
            }

            id = R.id.hrViewLoad;
            LoadingView hrViewLoad = ViewBindings.findChildViewById(rootView, R.id.hrViewLoad);
            if (hrViewLoad == null) {
                break missingId;
            }

            id = R.id.speedIc;
            ImageView speedIc = ViewBindings.findChildViewById(rootView, R.id.speedIc);
            if (speedIc == null) {
                break missingId;
            }

            id = R.id.speedTitle;
            TextView speedTitle = ViewBindings.findChildViewById(rootView, R.id.speedTitle);
            if (speedTitle == null) {
                break missingId;
            }

            id = R.id.speedValue;
            UnitView speedValue = ViewBindings.findChildViewById(rootView, R.id.speedValue);
            if (speedValue == null) {
                break missingId;
            }

            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, R.id.split);
            if (split == null) {
                break missingId;
            }

            id = R.id.stepFreIc;
            ImageView stepFreIc = ViewBindings.findChildViewById(rootView, R.id.stepFreIc);
            if (stepFreIc == null) {
                break missingId;
            }

            id = R.id.stepFreTitle;
            TextView stepFreTitle = ViewBindings.findChildViewById(rootView, R.id.stepFreTitle);
            if (stepFreTitle == null) {
                break missingId;
            }

            id = R.id.stepFreValue;
            UnitView stepFreValue = ViewBindings.findChildViewById(rootView, R.id.stepFreValue);
            if (stepFreValue == null) {
                break missingId;
            }

            id = R.id.stepIc;
            ImageView stepIc = ViewBindings.findChildViewById(rootView, R.id.stepIc);
            if (stepIc == null) {
                break missingId;
            }

            id = R.id.stepTitle;
            TextView stepTitle = ViewBindings.findChildViewById(rootView, R.id.stepTitle);
            if (stepTitle == null) {
                break missingId;
            }

            id = R.id.stepValue;
            UnitView stepValue = ViewBindings.findChildViewById(rootView, R.id.stepValue);
            if (stepValue == null) {
                break missingId;
            }

            // Second id taken from com.youth.banner.R. Because this lookup is last, a missing time
            // view is reported only when all 28 earlier views are present.
            id = com.youth.banner.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, com.youth.banner.R.id.time);
            if (time == null) {
                break missingId;
            }

            // The cast to ScrollView happens here, after every lookup. A root of another type
            // throws ClassCastException even though all children were found.
            return new ActivitySportOverviewDetailsBinding((ScrollView) rootView, avePaceIc,
                    avePaceTitle, avePaceValue, center, costIc, costTitle, costValue, distance,
                    heightIc, heightTitle, heightValue, hrAve, hrMax, hrMin, hrTitle, hrValue,
                    hrView, hrViewLoad, speedIc, speedTitle, speedValue, split, stepFreIc,
                    stepFreTitle, stepFreValue, stepIc, stepTitle, stepValue, time);
        }
        // id still holds the failed lookup's id, for example R.id.hrView if the chart view was
        // absent. getResourceName expands it to the full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException. Nothing here catches it, so callers
        // of bind and inflate receive it directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySportOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the root has no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams suited to that parent. Passing false
        // keeps the returned object the new root rather than the parent.
        View root = inflater.inflate(R.layout.activity_sport_overview_details, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The @Nullable annotation does not guard against this.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, but the search still starts from root and ignores
        // parent's other children.
        return bind(root);
    }
}
