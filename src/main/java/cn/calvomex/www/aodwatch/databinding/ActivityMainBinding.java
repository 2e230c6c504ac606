/*
 * Wraps the activity_main layout, whose root is a FrameLayout, in an object with typed fields for
 * a BottomNavigationView and a FrameLayout named fmc. The inflate overloads build the tree and
 * delegate to bind. bind finds both children by ID and throws, naming the missing ID, if either is
 * absent.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavi;

  @NonNull
  public final FrameLayout fmc;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavi, @NonNull FrameLayout fmc) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.fmc = fmc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent alone decides whether addView
    // runs, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationView bottomNavi = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.fmc;
      FrameLayout fmc = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fmc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root class throws ClassCastException here
      // after both lookups pass.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavi, fmc);
    }

    // bottomNavi is checked before fmc. If both are missing, only bottomNavi appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
