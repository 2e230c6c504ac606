/*
 * Binds the sport header layout's sixteen child views to public final fields: three
 * ProgressCircleView instances, eight TextViews, a Guideline, a CardView, an ImageView and two
 * views kept as plain View. inflate adds the layout's children directly into a caller-supplied
 * parent and then hands that parent to bind, so the binding's root is the caller's group, not a
 * view from the layout. bind checks the sixteen child ids one after another and builds the
 * instance only when every one is present. Otherwise it stops at the first gap and throws with
 * that id's resource name.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.ProgressCircleView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSportHeaderBinding implements ViewBinding {
    public final ProgressCircleView healthCostPc;
    public final TextView healthCostTarget;
    public final TextView healthCostUnit;
    public final TextView healthCostValue;
    public final ProgressCircleView healthDistancePc;
    public final TextView healthDistanceTarget;
    public final TextView healthDistanceUnit;
    public final TextView healthDistanceValue;
    public final Guideline healthSportCenter;
    public final CardView healthSportContainer;
    /**
     * Typed as plain View, so bind accepts whatever view class carries health_sport_cost, and
     * callers get only View methods on it; the same holds for healthSportDistance.
     */
    public final View healthSportCost;
    public final View healthSportDistance;
    public final ImageView healthSportIcon;
    public final ProgressCircleView healthSportPc;
    public final TextView healthSportStep;
    public final TextView healthSportTarget;
    /**
     * The view passed to bind; after inflate this is the parent group given by the caller.
     */
    private final View rootView;

    /**
     * Private, so instances come only from bind, which hands over sixteen views that each passed a
     * null check.
     */
    private LayoutSportHeaderBinding(View rootView, ProgressCircleView healthCostPc, TextView healthCostTarget, TextView healthCostUnit, TextView healthCostValue, ProgressCircleView healthDistancePc, TextView healthDistanceTarget, TextView healthDistanceUnit, TextView healthDistanceValue, Guideline healthSportCenter, CardView healthSportContainer, View healthSportCost, View healthSportDistance, ImageView healthSportIcon, ProgressCircleView healthSportPc, TextView healthSportStep, TextView healthSportTarget) {
        this.rootView = rootView;
        this.healthCostPc = healthCostPc;
        this.healthCostTarget = healthCostTarget;
        this.healthCostUnit = healthCostUnit;
        this.healthCostValue = healthCostValue;
        this.healthDistancePc = healthDistancePc;
        this.healthDistanceTarget = healthDistanceTarget;
        this.healthDistanceUnit = healthDistanceUnit;
        this.healthDistanceValue = healthDistanceValue;
        this.healthSportCenter = healthSportCenter;
        this.healthSportContainer = healthSportContainer;
        this.healthSportCost = healthSportCost;
        this.healthSportDistance = healthSportDistance;
        this.healthSportIcon = healthSportIcon;
        this.healthSportPc = healthSportPc;
        this.healthSportStep = healthSportStep;
        this.healthSportTarget = healthSportTarget;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Sixteen lookups run in field order, each nested in the previous success, so only the first
     * missing id is reported: if health_distance_pc and health_sport_icon are both absent, the
     * search stops at health_distance_pc, the fifth lookup, and the icon is never tried. A view
     * that exists under an id but has another class fails at its cast with a ClassCastException,
     * not with the missing-view message.
     */
    public static LayoutSportHeaderBinding bind(View rootView) {
        // id tracks the last view looked up, for the error message
        int id = R.id.health_cost_pc;
        ProgressCircleView progressCircleView = (ProgressCircleView) ViewBindings.findChildViewById(rootView, R.id.health_cost_pc);
        if (progressCircleView != null) {
            id = R.id.health_cost_target;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_cost_target);
            if (textView != null) {
                id = R.id.health_cost_unit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_cost_unit);
                if (textView2 != null) {
                    id = R.id.health_cost_value;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_cost_value);
                    if (textView3 != null) {
                        id = R.id.health_distance_pc;
                        ProgressCircleView progressCircleView2 = (ProgressCircleView) ViewBindings.findChildViewById(rootView, R.id.health_distance_pc);
                        if (progressCircleView2 != null) {
                            id = R.id.health_distance_target;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_distance_target);
                            if (textView4 != null) {
                                id = R.id.health_distance_unit;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_distance_unit);
                                if (textView5 != null) {
                                    id = R.id.health_distance_value;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_distance_value);
                                    if (textView6 != null) {
                                        id = R.id.health_sport_center;
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.health_sport_center);
                                        if (guideline != null) {
                                            id = R.id.health_sport_container;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.health_sport_container);
                                            if (cardView != null) {
                                                id = R.id.health_sport_cost;
                                                // No cast here, so any view type found under this id
                                                // is accepted; only its absence stops the bind.
                                                View sportCost = ViewBindings.findChildViewById(rootView, R.id.health_sport_cost);
                                                if (sportCost != null) {
                                                    id = R.id.health_sport_distance;
                                                    View sportDistance = ViewBindings.findChildViewById(rootView, R.id.health_sport_distance);
                                                    if (sportDistance != null) {
                                                        id = R.id.health_sport_icon;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.health_sport_icon);
                                                        if (imageView != null) {
                                                            id = R.id.health_sport_pc;
                                                            ProgressCircleView progressCircleView3 = (ProgressCircleView) ViewBindings.findChildViewById(rootView, R.id.health_sport_pc);
                                                            if (progressCircleView3 != null) {
                                                                id = R.id.health_sport_step;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_sport_step);
                                                                if (textView7 != null) {
                                                                    id = R.id.health_sport_target;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_sport_target);
                                                                    if (textView8 != null) {
                                                                        // Reached only after all sixteen checks passed, so
                                                                        // every public field of the result is non-null.
                                                                        return new LayoutSportHeaderBinding(rootView, progressCircleView, textView, textView2, textView3, progressCircleView2, textView4, textView5, textView6, guideline, cardView, sportCost, sportDistance, imageView, progressCircleView3, textView7, textView8);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was last set just before the lookup that returned null, so it names the absent view;
        // getResourceName expands the integer into the full resource name, ending in id/ followed
        // by the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException, so callers that handle missing views
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null: the layout's children are added straight into it, and no separate
     * root view is created for the binding.
     */
    public static LayoutSportHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, this two-argument inflate attaches the inflated content to
        // parent, so the lookups in bind find the children inside it.
        inflater.inflate(R.layout.layout_sport_header, parent);
        // The binding's root is parent itself, so getRoot hands back the caller's own group.
        return bind(parent);
    }
}
