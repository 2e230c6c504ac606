/*
 * Binds a layout whose root is itself an HrChartView, so the binding holds only that root and has
 * no child fields. Both inflate overloads end in bind, which null-checks the view and casts it to
 * HrChartView.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.HrChartView;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartHrBinding implements ViewBinding {
  @NonNull
  private final HrChartView rootView;

  private LayoutChartHrBinding(@NonNull HrChartView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HrChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chart_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartHrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an HrChartView or a subclass of it.
    return new LayoutChartHrBinding((HrChartView) rootView);
  }
}
