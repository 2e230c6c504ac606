package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityDialBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout dialTab;
    public final ViewPager2 dialVp;
    private ActivityDialBinding(LinearLayout rootView, TabLayout dialTab, ViewPager2 dialVp) {
        this.rootView = rootView;
        this.dialTab = dialTab;
        this.dialVp = dialVp;
    }
    /**
     * Looks up the tab bar and the pager under a LinearLayout root of activity_dial. Both must
     * exist, or the call throws naming the first missing one.
     */
    public static ActivityDialBinding bind(View rootView) {
        int id;
        // id is written before each lookup so the message after the block can report which one
        // failed, with dial_tab checked first.
        missingId: {
            id = R.id.dial_tab;
            TabLayout dialTab = ViewBindings.findChildViewById(rootView,id);
            if (dialTab == null) break missingId;
            id = R.id.dial_vp;
            ViewPager2 dialVp = ViewBindings.findChildViewById(rootView,id);
            if (dialVp == null) break missingId;
            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityDialBinding((LinearLayout) rootView, dialTab, dialVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityDialBinding inflate(LayoutInflater layoutInflater) {
        return ActivityDialBinding.inflate(layoutInflater,null,false);
    }
    public static ActivityDialBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens on the next line so the
        // inflater returns the layout's own root.
        View rootView = layoutInflater.inflate(R.layout.activity_dial,parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(rootView);
        return ActivityDialBinding.bind(rootView);
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
