/*
 * Ties the views of the swim sport-details layout to typed fields so callers reach them without
 * repeated lookups. Either inflate puts the layout's children straight into a caller's parent and
 * then runs bind on that parent, or a caller runs bind on a view that already holds those
 * children. bind looks up nine child ids in a fixed order and builds the instance only when all
 * nine are found; the first one that is absent ends the search with an exception that names it.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import cn.calvomex.www.aodwatch.test.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSportDetailsSwimBinding implements ViewBinding {
    /**
     * Holds the view bind was called with, which after inflate is the caller's parent rather than
     * a view of this layout.
     */
    private final View rootView;
    public final TextView sportDetailsSwimAllDistance;
    public final TextView sportDetailsSwimAllDistanceTitle;
    public final TextView sportDetailsSwimAllHeat;
    public final TextView sportDetailsSwimAllHeatTitle;
    public final TextView sportDetailsSwimAveSpeed;
    public final TextView sportDetailsSwimAveSpeedTitle;
    public final Space sportDetailsSwimBottom;
    public final Guideline sportDetailsSwimCenter;
    public final CardView sportDetailsSwimContainer;

    /**
     * Private, so the only way to get an instance is through bind, which passes in views that each
     * passed a null check.
     */
    private LayoutSportDetailsSwimBinding(View rootView, TextView sportDetailsSwimAllDistance, TextView sportDetailsSwimAllDistanceTitle, TextView sportDetailsSwimAllHeat, TextView sportDetailsSwimAllHeatTitle, TextView sportDetailsSwimAveSpeed, TextView sportDetailsSwimAveSpeedTitle, Space sportDetailsSwimBottom, Guideline sportDetailsSwimCenter, CardView sportDetailsSwimContainer) {
        this.rootView = rootView;
        this.sportDetailsSwimAllDistance = sportDetailsSwimAllDistance;
        this.sportDetailsSwimAllDistanceTitle = sportDetailsSwimAllDistanceTitle;
        this.sportDetailsSwimAllHeat = sportDetailsSwimAllHeat;
        this.sportDetailsSwimAllHeatTitle = sportDetailsSwimAllHeatTitle;
        this.sportDetailsSwimAveSpeed = sportDetailsSwimAveSpeed;
        this.sportDetailsSwimAveSpeedTitle = sportDetailsSwimAveSpeedTitle;
        this.sportDetailsSwimBottom = sportDetailsSwimBottom;
        this.sportDetailsSwimCenter = sportDetailsSwimCenter;
        this.sportDetailsSwimContainer = sportDetailsSwimContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous null check, so the order here decides which id is
     * reported when several are missing: with both the heat title and the container absent, the
     * message names sport_details_swim_all_heat_title, because the search stops there before the
     * container is tried. A view found under the right id but of another class fails at its cast
     * with a ClassCastException instead.
     */
    public static LayoutSportDetailsSwimBinding bind(View rootView) {
        // id tracks the last view looked up, for the error message
        int id = R.id.sport_details_swim_all_distance;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_all_distance);
        if (textView != null) {
            id = R.id.sport_details_swim_all_distance_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_all_distance_title);
            if (textView2 != null) {
                id = R.id.sport_details_swim_all_heat;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_all_heat);
                if (textView3 != null) {
                    id = R.id.sport_details_swim_all_heat_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_all_heat_title);
                    if (textView4 != null) {
                        id = R.id.sport_details_swim_ave_speed;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_ave_speed);
                        if (textView5 != null) {
                            id = R.id.sport_details_swim_ave_speed_title;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_ave_speed_title);
                            if (textView6 != null) {
                                id = R.id.sport_details_swim_bottom;
                                Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_bottom);
                                if (space != null) {
                                    id = R.id.sport_details_swim_center;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_center);
                                    if (guideline != null) {
                                        id = R.id.sport_details_swim_container;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.sport_details_swim_container);
                                        if (cardView != null) {
                                            // Reached only when all nine lookups succeeded, so no
                                            // field of the binding is null.
                                            return new LayoutSportDetailsSwimBinding(rootView, textView, textView2, textView3, textView4, textView5, textView6, space, guideline, cardView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; getResourceName turns that integer into its full
        // resource name, ending in id/ and the entry name, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutSportDetailsSwimBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout's views are put into an existing group; a null
        // parent fails here with a message naming it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this inflate overload attaches the inflated content to parent,
        // so the children end up inside it and bind finds them there.
        inflater.inflate(R.layout.layout_sport_details_swim, parent);
        // The binding's root is parent itself, so getRoot returns the caller's own ViewGroup.
        return bind(parent);
    }
}
