package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

/**
 * Binds activity_alarm_list: the loading indicator, the notice line and the alarm list.
 */
public final class ActivityAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView noticeView;

  @NonNull
  public final RecyclerView rv;

  private ActivityAlarmListBinding(@NonNull LinearLayoutCompat rootView, @NonNull LoadingView loadingView, @NonNull AppCompatTextView noticeView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noticeView = noticeView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation, so the parent only supplies layout params; it
    // is added afterwards only when asked. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the labelled block is left with id holding that view's ID; reaching
    // the return means all three were found.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      AppCompatTextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new ActivityAlarmListBinding((LinearLayoutCompat) rootView, loadingView, noticeView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
