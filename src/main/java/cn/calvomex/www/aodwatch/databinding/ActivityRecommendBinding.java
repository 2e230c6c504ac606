/*
 * Binds the views of the activity_recommend layout to typed fields so callers do not repeat
 * lookups. Either inflate overload creates the root and passes it to bind. bind finds four
 * required children, a FrameLayout, a RecyclerView, a SwipeRefreshLayout and a TextView, or throws
 * naming the first one that is absent. On success the children and the root are wrapped in an
 * instance whose fields never change.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout recommendLoading;

    @NonNull
    public final RecyclerView recommendRv;

    @NonNull
    public final SwipeRefreshLayout recommendSrl;

    @NonNull
    public final TextView recommendTitle;

    /**
     * Private so that bind is the only way to build an instance, which is why every field can be
     * marked non-null.
     */
    private ActivityRecommendBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout recommendLoading,
            @NonNull RecyclerView recommendRv,
            @NonNull SwipeRefreshLayout recommendSrl,
            @NonNull TextView recommendTitle) {
        this.rootView = rootView;
        this.recommendLoading = recommendLoading;
        this.recommendRv = recommendRv;
        this.recommendSrl = recommendSrl;
        this.recommendTitle = recommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, but a non-null parent still
        // supplies layout params; attaching is done below, and attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup so that a break leaves id naming the absent view, and
        // only the first absent one is reported. If recommend_rv is missing, the message ends with
        // a name of the form package:id/recommend_rv.
        missingId: {
            id = R.id.recommend_loading;
            FrameLayout recommendLoading =  ViewBindings.findChildViewById(rootView,R.id.recommend_loading);
            if (recommendLoading == null) {
                break missingId;
            }
            id = R.id.recommend_rv;
            RecyclerView recommendRv =  ViewBindings.findChildViewById(rootView,R.id.recommend_rv);
            if (recommendRv == null) {
                break missingId;
            }
            id = R.id.recommend_srl;
            SwipeRefreshLayout recommendSrl =  ViewBindings.findChildViewById(rootView,R.id.recommend_srl);
            if (recommendSrl == null) {
                break missingId;
            }
            id = R.id.recommend_title;
            TextView recommendTitle =  ViewBindings.findChildViewById(rootView,R.id.recommend_title);
            if (recommendTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityRecommendBinding((LinearLayout) rootView, recommendLoading, recommendRv,
                    recommendSrl, recommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
