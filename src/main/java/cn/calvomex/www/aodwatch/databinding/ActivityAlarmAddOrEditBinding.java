package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SwitchView;
import com.telravio.www.tview.picker.TViewNumberPicker;

/**
 * Binds activity_alarm_add_or_edit: hour and minute pickers, the name, the repeat row, the on/off
 * switch and the delete button.
 */
public final class ActivityAlarmAddOrEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TViewNumberPicker hourPicker;

  @NonNull
  public final TViewNumberPicker minutePicker;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final LinearLayoutCompat repeatBtn;

  @NonNull
  public final AppCompatTextView repeatValue;

  @NonNull
  public final SwitchView enableSwitch;

  @NonNull
  public final AppCompatTextView deleteBtn;

  private ActivityAlarmAddOrEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TViewNumberPicker hourPicker, @NonNull TViewNumberPicker minutePicker,
      @NonNull AppCompatEditText nameEdit, @NonNull LinearLayoutCompat repeatBtn,
      @NonNull AppCompatTextView repeatValue, @NonNull SwitchView enableSwitch,
      @NonNull AppCompatTextView deleteBtn) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.nameEdit = nameEdit;
    this.repeatBtn = repeatBtn;
    this.repeatValue = repeatValue;
    this.enableSwitch = enableSwitch;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; added below only on request.
    View root = inflater.inflate(R.layout.activity_alarm_add_or_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAlarmAddOrEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in constructor order; with several views missing only the first is reported.
      id = R.id.hourPicker;
      // Both pickers must be TViewNumberPicker under these ids; another class throws
      // ClassCastException on assignment, not the NullPointerException below.
      TViewNumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      TViewNumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.repeatBtn;
      // The repeat row is bound as a LinearLayoutCompat, so the layout must use that class for it.
      LinearLayoutCompat repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.repeatValue;
      AppCompatTextView repeatValue = ViewBindings.findChildViewById(rootView, id);
      if (repeatValue == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      SwitchView enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws.
      return new ActivityAlarmAddOrEditBinding((LinearLayoutCompat) rootView, hourPicker,
          minutePicker, nameEdit, repeatBtn, repeatValue, enableSwitch, deleteBtn);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
