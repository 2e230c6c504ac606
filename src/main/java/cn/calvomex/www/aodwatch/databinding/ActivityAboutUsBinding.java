package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Binds activity_about_us: the about text, filled in by AboutUsActivity.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aboutUsFmt;

  private ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView aboutUsFmt) {
    this.rootView = rootView;
    this.aboutUsFmt = aboutUsFmt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; it is added below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_us_fmt;
      AppCompatTextView aboutUsFmt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsFmt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, aboutUsFmt);
    }
    // id still holds the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
