/*
 * Binds the sport statistics card layout, whose root view is a CardView, to ten typed fields: a
 * Guideline, an ImageView and eight TextViews. inflate builds the layout detached, optionally adds
 * it to a parent, and then calls bind on the new root; bind can also be used on a root inflated
 * elsewhere. bind looks up the ten child ids in order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSportStatisticsBinding implements ViewBinding {
    public final Guideline healthCenter;
    public final ImageView healthStatisticsBg;
    public final TextView healthStatisticsCost;
    public final TextView healthStatisticsCostUnit;
    public final TextView healthStatisticsDate;
    public final TextView healthStatisticsDistance;
    public final TextView healthStatisticsDistanceUnit;
    public final TextView healthStatisticsTitle;
    public final TextView healthStatisticsUnit;
    public final TextView healthStatisticsValue;
    /**
     * Typed as CardView because bind casts the root it receives, so getRoot can return a CardView
     * that callers need not cast.
     */
    private final CardView rootView;

    private LayoutSportStatisticsBinding(CardView rootView, Guideline healthCenter, ImageView healthStatisticsBg, TextView healthStatisticsCost, TextView healthStatisticsCostUnit, TextView healthStatisticsDate, TextView healthStatisticsDistance, TextView healthStatisticsDistanceUnit, TextView healthStatisticsTitle, TextView healthStatisticsUnit, TextView healthStatisticsValue) {
        this.rootView = rootView;
        this.healthCenter = healthCenter;
        this.healthStatisticsBg = healthStatisticsBg;
        this.healthStatisticsCost = healthStatisticsCost;
        this.healthStatisticsCostUnit = healthStatisticsCostUnit;
        this.healthStatisticsDate = healthStatisticsDate;
        this.healthStatisticsDistance = healthStatisticsDistance;
        this.healthStatisticsDistanceUnit = healthStatisticsDistanceUnit;
        this.healthStatisticsTitle = healthStatisticsTitle;
        this.healthStatisticsUnit = healthStatisticsUnit;
        this.healthStatisticsValue = healthStatisticsValue;
    }

    /**
     * Narrows the return type to CardView, which the ViewBinding interface allows because CardView
     * is a View.
     */
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the CardView at the top of this layout: the final cast throws
     * ClassCastException for any other root, but only after all ten child lookups succeed. The
     * checks run in field order and stop at the first null, so with health_statistics_date and
     * health_statistics_value both missing, the message names health_statistics_date, the fifth id
     * tried.
     */
    public static LayoutSportStatisticsBinding bind(View rootView) {
        // id tracks the last view looked up, for the error message
        int id = R.id.health_center;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.health_center);
        if (guideline != null) {
            id = R.id.health_statistics_bg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_bg);
            if (imageView != null) {
                id = R.id.health_statistics_cost;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_cost);
                if (textView != null) {
                    id = R.id.health_statistics_cost_unit;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_cost_unit);
                    if (textView2 != null) {
                        id = R.id.health_statistics_date;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_date);
                        if (textView3 != null) {
                            id = R.id.health_statistics_distance;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_distance);
                            if (textView4 != null) {
                                id = R.id.health_statistics_distance_unit;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_distance_unit);
                                if (textView5 != null) {
                                    id = R.id.health_statistics_title;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_title);
                                    if (textView6 != null) {
                                        id = R.id.health_statistics_unit;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_unit);
                                        if (textView7 != null) {
                                            id = R.id.health_statistics_value;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.health_statistics_value);
                                            if (textView8 != null) {
                                                // The root is cast only here, once every child has
                                                // been found.
                                                return new LayoutSportStatisticsBinding((CardView) rootView, guideline, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // getResourceName turns the integer id of the failed lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutSportStatisticsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller gets a detached root to place
        // itself.
        return inflate(inflater, null, false);
    }

    public static LayoutSportStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater uses parent, when present, only to build the
        // root's layout params and does not add the root; parent may be null.
        View root = inflater.inflate(R.layout.layout_sport_statistics, parent, false);
        // Adding here rather than inside inflate keeps the returned root equal to the layout's
        // CardView; parent must be non-null whenever attachToParent is true, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new CardView, not on parent, so the lookups search this layout's views.
        return bind(root);
    }
}
