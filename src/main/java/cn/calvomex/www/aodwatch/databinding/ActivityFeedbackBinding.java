/*
 * Wraps the activity_feedback layout, a LinearLayoutCompat root holding a submit button, a text
 * field, three image slots each with an image, a delete image and a FrameLayout, and two count
 * labels. Both inflate overloads build the view tree and pass its root to bind. bind checks all
 * thirteen child views by id in a fixed order. Only when every one is present does it call the
 * private constructor, so the final public fields are never null. A missing view makes bind throw
 * a NullPointerException that carries the resource name of the first id not found.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. Its type matches the cast in bind, so a layout
     * whose root is another class cannot produce a binding.
     */
    private final LinearLayoutCompat rootView;
    public final Button feedbackBtn;
    public final EditText feedbackEt;
    public final ImageView feedbackImg1;
    public final ImageView feedbackImg2;
    public final ImageView feedbackImg3;
    public final ImageView feedbackImgDel1;
    public final ImageView feedbackImgDel2;
    public final ImageView feedbackImgDel3;
    public final TextView feedbackImgSize;
    public final TextView feedbackStrLength;
    public final FrameLayout img1;
    public final FrameLayout img2;
    public final FrameLayout img3;
    /**
     * The argument order must match the order bind passes its locals in. Several neighbouring
     * parameters share a type, so swapping two of them would still compile but bind the wrong
     * view.
     */
    private ActivityFeedbackBinding(LinearLayoutCompat rootView, Button feedbackBtn, EditText feedbackEt, ImageView feedbackImg1, ImageView feedbackImg2, ImageView feedbackImg3, ImageView feedbackImgDel1, ImageView feedbackImgDel2, ImageView feedbackImgDel3, TextView feedbackImgSize, TextView feedbackStrLength, FrameLayout img1, FrameLayout img2, FrameLayout img3) {
        this.rootView = rootView;
        this.feedbackBtn = feedbackBtn;
        this.feedbackEt = feedbackEt;
        this.feedbackImg1 = feedbackImg1;
        this.feedbackImg2 = feedbackImg2;
        this.feedbackImg3 = feedbackImg3;
        this.feedbackImgDel1 = feedbackImgDel1;
        this.feedbackImgDel2 = feedbackImgDel2;
        this.feedbackImgDel3 = feedbackImgDel3;
        this.feedbackImgSize = feedbackImgSize;
        this.feedbackStrLength = feedbackStrLength;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
    }
    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // Inside this labelled block each lookup first records its id. A null result breaks
        // straight to the code after the block, where id still names the failing view; any lookups
        // after it are skipped.
        missingId: {
            id = R.id.feedback_btn;
            Button feedbackBtn = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBtn == null) break missingId;
            id = R.id.feedback_et;
            EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEt == null) break missingId;
            // The image ids are written feedback_img_1 to feedback_img_3 and the delete ids
            // feedback_img_del1 to feedback_img_del3, and each lookup must use the spelling the
            // layout declares.
            id = R.id.feedback_img_1;
            ImageView feedbackImg1 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImg1 == null) break missingId;
            id = R.id.feedback_img_2;
            ImageView feedbackImg2 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImg2 == null) break missingId;
            id = R.id.feedback_img_3;
            ImageView feedbackImg3 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImg3 == null) break missingId;
            id = R.id.feedback_img_del1;
            ImageView feedbackImgDel1 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImgDel1 == null) break missingId;
            id = R.id.feedback_img_del2;
            ImageView feedbackImgDel2 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImgDel2 == null) break missingId;
            id = R.id.feedback_img_del3;
            ImageView feedbackImgDel3 = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImgDel3 == null) break missingId;
            id = R.id.feedback_img_size;
            TextView feedbackImgSize = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImgSize == null) break missingId;
            id = R.id.feedback_str_length;
            TextView feedbackStrLength = ViewBindings.findChildViewById(rootView, id);
            if (feedbackStrLength == null) break missingId;
            // img1 to img3 are looked up separately from feedback_img_1 to feedback_img_3, so each
            // slot needs both its FrameLayout and its ImageView present.
            id = R.id.img1;
            FrameLayout img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) break missingId;
            id = R.id.img2;
            FrameLayout img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) break missingId;
            id = R.id.img3;
            FrameLayout img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) break missingId;
            // Reached only when all thirteen lookups returned non-null views.
            return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, feedbackBtn, feedbackEt, feedbackImg1, feedbackImg2, feedbackImg3, feedbackImgDel1, feedbackImgDel2, feedbackImgDel3, feedbackImgSize, feedbackStrLength, img1, img2, img3);
        }
        // getResourceName maps the failing integer id back to its package:type/entry form so the
        // exception message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // The unqualified call resolves to the three-argument overload below. With a null parent
        // and false, the root is returned detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attach is passed as false even when attachToParent is true. The inflater then returns
        // this layout's root, which bind needs, instead of the parent.
        View rootView = layoutInflater.inflate(R.layout.activity_feedback, parent, false);
        // A true attachToParent with a null parent fails here, so callers passing true must supply
        // a parent.
        if (attachToParent) parent.addView(rootView);
        return ActivityFeedbackBinding.bind(rootView);
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
