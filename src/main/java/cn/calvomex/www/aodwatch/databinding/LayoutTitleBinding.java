/*
 * Binds the title bar layout, whose root is a FrameLayout, to five typed views: two FrameLayouts,
 * an ImageView and two TextViews. The three-argument inflate builds the layout detached, adds it
 * to parent only on request and then binds the new root, while the one-argument form passes a null
 * parent and no attachment. bind requires all five child ids and throws, naming the first one
 * missing.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTitleBinding implements ViewBinding {
    public final FrameLayout titleBack;
    public final FrameLayout titleIcon;
    public final ImageView titleIconIv;
    public final TextView titleIconTv;
    public final TextView titleTitle;
    /**
     * Kept as FrameLayout because bind casts its root to that type, which also lets getRoot return
     * a FrameLayout.
     */
    private final FrameLayout rootView;

    private LayoutTitleBinding(FrameLayout rootView, FrameLayout titleBack, FrameLayout titleIcon, ImageView titleIconIv, TextView titleIconTv, TextView titleTitle) {
        this.rootView = rootView;
        this.titleBack = titleBack;
        this.titleIcon = titleIcon;
        this.titleIconIv = titleIconIv;
        this.titleIconTv = titleIconTv;
        this.titleTitle = titleTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in field order, and the first absent id ends them: with title_icon_iv missing,
     * id holds title_icon_iv when the checks fall through, and that name is reported even if
     * title_title is missing too. A root that is not a FrameLayout fails with ClassCastException,
     * but only after all five children were found.
     */
    public static LayoutTitleBinding bind(View rootView) {
        // id tracks the last view looked up, for the error message
        int id = R.id.title_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.title_back);
        if (frameLayout != null) {
            id = R.id.title_icon;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.title_icon);
            if (frameLayout2 != null) {
                id = R.id.title_icon_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.title_icon_iv);
                if (imageView != null) {
                    id = R.id.title_icon_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_icon_tv);
                    if (textView != null) {
                        id = R.id.title_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_title);
                        if (textView2 != null) {
                            return new LayoutTitleBinding((FrameLayout) rootView, frameLayout, frameLayout2, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, only supplies layout params here; the view is not attached
        // yet, so the returned root stays the FrameLayout.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
