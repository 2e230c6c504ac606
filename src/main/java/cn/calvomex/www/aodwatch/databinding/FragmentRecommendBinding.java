package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Binds fragment_recommend: the list of recommended goods.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recommendRv;

  private FragmentRecommendBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recommendRv) {
    this.rootView = rootView;
    this.recommendRv = recommendRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the list itself.
   */
  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id = R.id.recommendRv;
    RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches only below the root, so a root that itself carries recommendRv is
    // taken as the list.
    if (recommendRv == null && rootView.getId() == id) {
      recommendRv = (RecyclerView) rootView;
    }
    if (recommendRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RecyclerView; when it carries the ID, both fields hold the same view.
    return new FragmentRecommendBinding((RecyclerView) rootView, recommendRv);
  }
}
