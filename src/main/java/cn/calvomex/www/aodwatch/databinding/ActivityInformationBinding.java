/*
 * Wraps the activity_information layout, whose root is a LinearLayout, in an object with typed
 * fields for its LoadingView and RecyclerView. Both inflate overloads pass the inflated tree to
 * bind. bind looks up each required child by ID, then either builds the binding or throws an
 * exception that names the view it could not find.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

public final class ActivityInformationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView infoLoad;

  @NonNull
  public final RecyclerView infoRv;

  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView infoLoad, @NonNull RecyclerView infoRv) {
    this.rootView = rootView;
    this.infoLoad = infoLoad;
    this.infoRv = infoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but a non-null parent still
    // supplies layout params. Attachment, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the return fails with ClassCastException. A
   * child found under an expected ID but of another type fails its own cast in the same way.
   */
  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.info_load;
      LoadingView infoLoad = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (infoLoad == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      return new ActivityInformationBinding((LinearLayout) rootView, infoLoad, infoRv);
    }

    // id still holds the last ID tried, so the message names the first missing view in check
    // order. For example, if both info_load and info_rv are absent, only info_load is reported.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
