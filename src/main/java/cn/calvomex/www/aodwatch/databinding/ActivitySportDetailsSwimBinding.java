/*
 * Holds direct references to the 22 child views of the swim sport-details layout and to its
 * ConstraintLayout root, so callers can use them without repeated id lookups. A binding is built
 * by bind on an existing root, or by either inflate overload, which creates the layout and then
 * passes the new root to bind. bind resolves each child id in a fixed order and builds an instance
 * only when every lookup succeeds. On the first missing view it throws a NullPointerException that
 * names that resource. Every field is final and set once in the private constructor, so an
 * instance never changes which views it points to.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

/**
 * View binding class for {@link R.layout#activity_sport_details_swim}.
 */
public final class ActivitySportDetailsSwimBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy. It is the same object that was passed to bind, narrowed to
     * ConstraintLayout, and getRoot hands it back to callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored reference rather than searching again, so repeated calls yield the
        // identical view.
        return this.rootView;
    }

    /**
     * Each public field below points at one descendant of the root, found once by bind. Because it
     * is final and non-null, the reference stays fixed for the life of this binding.
     */
    @NonNull
    public final CardView healthChartContainer;

    @NonNull
    public final FrameLayout healthChartDateBg;

    @NonNull
    public final FrameLayout healthDateLast;

    @NonNull
    public final FrameLayout healthDateNext;

    @NonNull
    public final TextView healthDateTv;

    @NonNull
    public final ImageView healthDown;

    @NonNull
    public final TextView healthTypeDay;

    @NonNull
    public final TextView healthTypeMonth;

    @NonNull
    public final TextView healthTypeWeek;

    /**
     * Custom chart view from the app's weight.chart package. The binding only stores it and makes
     * no calls on it.
     */
    @NonNull
    public final SportChartView sportChart;

    /**
     * Declared as a plain View, so bind accepts any view class carrying this id, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View sportDayHeight;

    @NonNull
    public final TextView sportHeatTitle;

    @NonNull
    public final TextView sportHeatValue;

    @NonNull
    public final TextView sportHrTitle;

    @NonNull
    public final TextView sportHrValue;

    @NonNull
    public final TextView sportMileageTitle;

    @NonNull
    public final TextView sportMileageValue;

    @NonNull
    public final CardView sportSelect;

    @NonNull
    public final TextView sportSelectTv;

    @NonNull
    public final TextView sportSwimCount;

    @NonNull
    public final TextView sportSwimCountValue;

    /**
     * A ConstraintLayout Group, a helper rather than a drawn view. The library applies its
     * visibility and elevation to the views it references, so changing it affects all of them
     * together.
     */
    @NonNull
    public final Group sportSwimHrGroup;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found. The constructor just copies references and does no checking of its own.
     */
    private ActivitySportDetailsSwimBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView healthChartContainer, @NonNull FrameLayout healthChartDateBg,
            @NonNull FrameLayout healthDateLast, @NonNull FrameLayout healthDateNext,
            @NonNull TextView healthDateTv, @NonNull ImageView healthDown,
            @NonNull TextView healthTypeDay, @NonNull TextView healthTypeMonth,
            @NonNull TextView healthTypeWeek, @NonNull SportChartView sportChart,
            @NonNull View sportDayHeight, @NonNull TextView sportHeatTitle,
            @NonNull TextView sportHeatValue, @NonNull TextView sportHrTitle,
            @NonNull TextView sportHrValue, @NonNull TextView sportMileageTitle,
            @NonNull TextView sportMileageValue, @NonNull CardView sportSelect,
            @NonNull TextView sportSelectTv, @NonNull TextView sportSwimCount,
            @NonNull TextView sportSwimCountValue, @NonNull Group sportSwimHrGroup) {
        // Each field is written exactly once here and never reassigned, so the order of these
        // assignments has no effect.
        this.rootView = rootView;
        this.healthChartContainer = healthChartContainer;
        this.healthChartDateBg = healthChartDateBg;
        this.healthDateLast = healthDateLast;
        this.healthDateNext = healthDateNext;
        this.healthDateTv = healthDateTv;
        this.healthDown = healthDown;
        this.healthTypeDay = healthTypeDay;
        this.healthTypeMonth = healthTypeMonth;
        this.healthTypeWeek = healthTypeWeek;
        this.sportChart = sportChart;
        this.sportDayHeight = sportDayHeight;
        this.sportHeatTitle = sportHeatTitle;
        this.sportHeatValue = sportHeatValue;
        this.sportHrTitle = sportHrTitle;
        this.sportHrValue = sportHrValue;
        this.sportMileageTitle = sportMileageTitle;
        this.sportMileageValue = sportMileageValue;
        this.sportSelect = sportSelect;
        this.sportSelectTv = sportSelectTv;
        this.sportSwimCount = sportSwimCount;
        this.sportSwimCountValue = sportSwimCountValue;
        this.sportSwimHrGroup = sportSwimHrGroup;
    }

    @NonNull
    public static ActivitySportDetailsSwimBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, it still holds that id,
        // which lets the code after the block name the missing view.
        int id;
        // Labeled block used as a forward jump. Any break leaves it and skips the return, landing
        // on the throw. Normal completion cannot happen because the block ends in a return.
        missingId: {
            id = R.id.health_chart_container;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself. It returns null when nothing matches or when rootView is not a ViewGroup.
            // The result is inferred as CardView, so a view of another type with this id throws
            // ClassCastException rather than reaching the missing-id path.
            CardView healthChartContainer = ViewBindings.findChildViewById(rootView, R.id.health_chart_container);
            // Lookups stop at the first null, so only the earliest missing view in this order is
            // reported. For example, if both health_date_tv and sport_chart are absent, id is left
            // at health_date_tv and the message names it.
            if (healthChartContainer == null) {
                break missingId;
            }

            id = R.id.health_chart_date_bg;
            FrameLayout healthChartDateBg = ViewBindings.findChildViewById(rootView, R.id.health_chart_date_bg);
            if (healthChartDateBg == null) {
                break missingId;
            }

            id = R.id.health_date_last;
            FrameLayout healthDateLast = ViewBindings.findChildViewById(rootView, R.id.health_date_last);
            if (healthDateLast == null) {
                break missingId;
            }

            id = R.id.health_date_next;
            FrameLayout healthDateNext = ViewBindings.findChildViewById(rootView, R.id.health_date_next);
            if (healthDateNext == null) {
                break missingId;
            }

            id = R.id.health_date_tv;
            TextView healthDateTv = ViewBindings.findChildViewById(rootView, R.id.health_date_tv);
            if (healthDateTv == null) {
                break missingId;
            }

            id = R.id.health_down;
            ImageView healthDown = ViewBindings.findChildViewById(rootView, R.id.health_down);
            if (healthDown == null) {
                break missingId;
            }

            id = R.id.health_type_day;
            TextView healthTypeDay = ViewBindings.findChildViewById(rootView, R.id.health_type_day);
            if (healthTypeDay == null) {
                break missingId;
            }

            id = R.id.health_type_month;
            TextView healthTypeMonth = ViewBindings.findChildViewById(rootView, R.id.health_type_month);
            if (healthTypeMonth == null) {
                break missingId;
            }

            id = R.id.health_type_week;
            TextView healthTypeWeek = ViewBindings.findChildViewById(rootView, R.id.health_type_week);
            if (healthTypeWeek == null) {
                break missingId;
            }

            id = R.id.sport_chart;
            SportChartView sportChart = ViewBindings.findChildViewById(rootView, R.id.sport_chart);
            if (sportChart == null) {
                break missingId;
            }

            id = R.id.sport_day_height;
            View sportDayHeight = ViewBindings.findChildViewById(rootView, R.id.sport_day_height);
            if (sportDayHeight == null) {
                break missingId;
            }

            id = R.id.sport_heat_title;
            TextView sportHeatTitle = ViewBindings.findChildViewById(rootView, R.id.sport_heat_title);
            if (sportHeatTitle == null) {
                break missingId;
            }

            id = R.id.sport_heat_value;
            TextView sportHeatValue = ViewBindings.findChildViewById(rootView, R.id.sport_heat_value);
            if (sportHeatValue == null) {
                break missingId;
            }

            id = R.id.sport_hr_title;
            TextView sportHrTitle = ViewBindings.findChildViewById(rootView, R.id.sport_hr_title);
            if (sportHrTitle == null) {
                break missingId;
            }

            id = R.id.sport_hr_value;
            TextView sportHrValue = ViewBindings.findChildViewById(rootView, R.id.sport_hr_value);
            if (sportHrValue == null) {
                break missingId;
            }

            id = R.id.sport_mileage_title;
            TextView sportMileageTitle = ViewBindings.findChildViewById(rootView, R.id.sport_mileage_title);
            if (sportMileageTitle == null) {
                break missingId;
            }

            id = R.id.sport_mileage_value;
            TextView sportMileageValue = ViewBindings.findChildViewById(rootView, R.id.sport_mileage_value);
            if (sportMileageValue == null) {
                break missingId;
            }

            id = R.id.sport_select;
            CardView sportSelect = ViewBindings.findChildViewById(rootView, R.id.sport_select);
            if (sportSelect == null) {
                break missingId;
            }

            id = R.id.sport_select_tv;
            TextView sportSelectTv = ViewBindings.findChildViewById(rootView, R.id.sport_select_tv);
            if (sportSelectTv == null) {
                break missingId;
            }

            id = R.id.sport_swim_count;
            TextView sportSwimCount = ViewBindings.findChildViewById(rootView, R.id.sport_swim_count);
            if (sportSwimCount == null) {
                break missingId;
            }

            id = R.id.sport_swim_count_value;
            TextView sportSwimCountValue = ViewBindings.findChildViewById(rootView, R.id.sport_swim_count_value);
            if (sportSwimCountValue == null) {
                break missingId;
            }

            id = R.id.sport_swim_hr_group;
            // The Group is found by the same child search, so it must sit under the root like the
            // other views.
            Group sportSwimHrGroup = ViewBindings.findChildViewById(rootView, R.id.sport_swim_hr_group);
            if (sportSwimHrGroup == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is narrowed to ConstraintLayout to
            // match getRoot's declared type; a root of another type throws ClassCastException
            // here.
            return new ActivitySportDetailsSwimBinding((ConstraintLayout) rootView,
                    healthChartContainer, healthChartDateBg, healthDateLast, healthDateNext,
                    healthDateTv, healthDown, healthTypeDay, healthTypeMonth, healthTypeWeek,
                    sportChart, sportDayHeight, sportHeatTitle, sportHeatValue, sportHrTitle,
                    sportHrValue, sportMileageTitle, sportMileageValue, sportSelect, sportSelectTv,
                    sportSwimCount, sportSwimCountValue, sportSwimHrGroup);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException instead
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException with the message "Missing required view
        // with ID: " followed by the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySportDetailsSwimBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportDetailsSwimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater.inflate with attachment returns
        // the parent instead of the new root, and bind needs the new root.
        View root = inflater.inflate(R.layout.activity_sport_details_swim, parent, false);
        // Attachment is done by hand after inflation. If attachToParent is true and parent is
        // null, this addView call throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing, the exception is thrown while
        // the root is already added to parent.
        return bind(root);
    }
}
