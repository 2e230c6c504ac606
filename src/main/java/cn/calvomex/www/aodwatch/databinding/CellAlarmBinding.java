/*
 * Binds one alarm cell from the cell_alarm layout, a CardView holding name, repeat and time text
 * views plus a SwitchView and a LoadingView from the app's weight package. The inflate overloads
 * inflate the layout and hand it to bind. bind finds all five children by ID and throws on the
 * first one missing. getRoot returns the CardView.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.SwitchView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CellAlarmBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView alarmName;

  public final AppCompatTextView alarmRepeat;

  /**
   * SwitchView and LoadingView are app classes; the XML must use these exact classes under their
   * IDs, or the assignment in bind throws ClassCastException.
   */
  public final SwitchView alarmSv;

  public final AppCompatTextView alarmTime;

  public final LoadingView progressingView;

  private CellAlarmBinding(CardView rootView, AppCompatTextView alarmName,
      AppCompatTextView alarmRepeat, SwitchView alarmSv, AppCompatTextView alarmTime,
      LoadingView progressingView) {
    this.rootView = rootView;
    this.alarmName = alarmName;
    this.alarmRepeat = alarmRepeat;
    this.alarmSv = alarmSv;
    this.alarmTime = alarmTime;
    this.progressingView = progressingView;
  }

  public static CellAlarmBinding bind(View rootView) {
    AppCompatTextView alarmName;
    AppCompatTextView alarmRepeat;
    SwitchView alarmSv;
    AppCompatTextView alarmTime;
    LoadingView progressingView;
    // id holds the current lookup, so the exception names the view that was missing. If only
    // alarm_sv is absent, alarmName and alarmRepeat succeed, and the message names alarm_sv.
    int id = R.id.alarmName;
    missingId: {
    alarmName = ViewBindings.findChildViewById(rootView, id);
    if (alarmName == null) {
      break missingId;
    }
    id = R.id.alarmRepeat;
    alarmRepeat = ViewBindings.findChildViewById(rootView, id);
    if (alarmRepeat == null) {
      break missingId;
    }
    // This ID uses snake case while the field is alarmSv, so the field name cannot be used to find
    // the layout ID.
    id = R.id.alarm_sv;
    alarmSv = ViewBindings.findChildViewById(rootView, id);
    if (alarmSv == null) {
      break missingId;
    }
    id = R.id.alarmTime;
    alarmTime = ViewBindings.findChildViewById(rootView, id);
    if (alarmTime == null) {
      break missingId;
    }
    id = R.id.progressingView;
    progressingView = ViewBindings.findChildViewById(rootView, id);
    if (progressingView == null) {
      break missingId;
    }
    // The root is cast to CardView only after all five children are found.
    return new CellAlarmBinding((CardView) rootView, alarmName, alarmRepeat, alarmSv, alarmTime, progressingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellAlarmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the cell root is returned; when attachToParent is true it is added
    // to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.cell_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
