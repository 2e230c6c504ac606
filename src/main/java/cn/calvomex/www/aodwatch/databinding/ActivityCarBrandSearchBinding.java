/*
 * Gives typed access to the views of the activity_car_brand_search layout. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up seven required children by id
 * and throws on the first one that is absent. When all are found, the root and every child are
 * stored in final fields, which never change after that.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.FlowLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCarBrandSearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat because bind casts the inflated root to that class, so getRoot
     * can return it without a cast.
     */
    private final LinearLayoutCompat rootView;
    public final FrameLayout back;
    public final CardView card;
    public final TextView clearHistory;
    public final FlowLayout historyContainer;
    public final EditText input;
    public final TextView notSearch;
    public final RecyclerView rv;
    private ActivityCarBrandSearchBinding(LinearLayoutCompat rootView, FrameLayout back, CardView card, TextView clearHistory, FlowLayout historyContainer, EditText input, TextView notSearch, RecyclerView rv) {
        this.rootView = rootView;
        this.back = back;
        this.card = card;
        this.clearHistory = clearHistory;
        this.historyContainer = historyContainer;
        this.input = input;
        this.notSearch = notSearch;
        this.rv = rv;
    }
    public static ActivityCarBrandSearchBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup. Breaking out of this labelled block therefore
        // leaves id set to the first missing view, in the order back, card, clear_history and
        // onward, and the later lookups never run.
        missingId: {
            id = R.id.back;
            FrameLayout back = ViewBindings.findChildViewById(rootView,id);
            if (back == null) break missingId;
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView,id);
            if (card == null) break missingId;
            id = R.id.clear_history;
            TextView clearHistory = ViewBindings.findChildViewById(rootView,id);
            if (clearHistory == null) break missingId;
            id = R.id.history_container;
            FlowLayout historyContainer = ViewBindings.findChildViewById(rootView,id);
            if (historyContainer == null) break missingId;
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView,id);
            if (input == null) break missingId;
            id = R.id.not_search;
            TextView notSearch = ViewBindings.findChildViewById(rootView,id);
            if (notSearch == null) break missingId;
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView,id);
            if (rv == null) break missingId;
            return new ActivityCarBrandSearchBinding((LinearLayoutCompat) rootView, back, card, clearHistory, historyContainer, input, notSearch, rv);
        }
        // getResourceName turns the failing id into its full package:type/entry name, so the
        // message points at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityCarBrandSearchBinding inflate(LayoutInflater layoutInflater) {
        return ActivityCarBrandSearchBinding.inflate(layoutInflater,null,false);
    }
    public static ActivityCarBrandSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. The inflater can then build layout params
        // for the parent's type, and the call still returns the layout's own root rather than the
        // parent.
        View rootView = layoutInflater.inflate(R.layout.activity_car_brand_search,parent, false);
        // Attaching here needs a non-null parent, since addView is called on it directly.
        if (attachToParent) parent.addView(rootView);
        return ActivityCarBrandSearchBinding.bind(rootView);
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
