/*
 * Binds the activity_car_brand layout to six typed view references plus its LinearLayoutCompat
 * root. inflate builds the tree and hands it to bind, which looks up back, history,
 * history_container, loading, rv and search in that order. bind stops at the first view it cannot
 * find and throws with its resource name, so the private constructor runs only when all six are
 * present.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class ActivityCarBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final HorizontalScrollView historyContainer;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout search;

  /**
   * The arguments are positional, and history and search share the LinearLayout type, so their
   * order must match the call in bind or the two fields swap views.
   */
  private ActivityCarBrandBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout back,
      @NonNull LinearLayout history, @NonNull HorizontalScrollView historyContainer,
      @NonNull LoadingView loading, @NonNull RecyclerView rv, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.back = back;
    this.history = history;
    this.historyContainer = historyContainer;
    this.loading = loading;
    this.rv = rv;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back, then adds it to
    // parent by hand when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_container;
      HorizontalScrollView historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here
      // after all six children were found.
      return new ActivityCarBrandBinding((LinearLayoutCompat) rootView, back, history,
          historyContainer, loading, rv, search);
    }
    // Example: if back and history exist but history_container does not, id holds
    // R.id.history_container, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
