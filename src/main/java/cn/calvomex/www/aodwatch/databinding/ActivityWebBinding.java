/*
 * Wraps the activity_web layout, whose FrameLayout root holds one WebView. The inflate overloads
 * inflate the layout and hand it to bind, which finds the WebView once. getRoot returns the
 * FrameLayout.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private ActivityWebBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public static ActivityWebBinding bind(View rootView) {
    WebView webView;
    // With a single required view, no labeled block is needed; the ID is written out directly in
    // both the lookup and the error path.
    webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      // Throws rather than building a binding with a null webView, so callers can use the field
      // without a check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityWebBinding((FrameLayout) rootView, webView);
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
