/*
 * Holds typed references to the views that the fragment_set layout must contain: LoadingView and
 * SwitchView pairs, CardView buttons, FrameLayout holders and AppCompatTextView labels. Both
 * inflate methods build the view tree and end in bind, and a caller that already has an inflated
 * root can call bind directly. bind resolves each ID under the root in a fixed order and stops at
 * the first absent one, throwing with that ID's resource name. Only when every lookup succeeds
 * does bind call the private constructor, so every public field of an instance is non-null.
 * getRoot hands back the same NestedScrollView that the lookups started from.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.SwitchView;

import androidx.viewbinding.ViewBinding;

/**
 * An immutable holder: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class FragmentSetBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts it to NestedScrollView, so a root of any other
   * type fails with ClassCastException, but only after all child lookups have succeeded.
   */
  private final NestedScrollView rootView;

  /**
   * Each ...Progress LoadingView has a ...Toggle SwitchView with the same prefix, such as
   * bloodOxygen, drink or heartRate. This class only holds both references and links them in no
   * other way.
   */
  public final LoadingView bloodOxygenProgress;

  public final SwitchView bloodOxygenToggle;

  public final CardView cardGenerateBtn;

  public final FrameLayout drinkContainer;

  public final View drinkLine;

  public final LoadingView drinkProgress;

  public final SwitchView drinkToggle;

  public final LoadingView heartRateProgress;

  public final SwitchView heartRateToggle;

  public final LoadingView longSitProgress;

  public final SwitchView longSitToggle;

  public final LoadingView notDisturbProgress;

  public final SwitchView notDisturbToggle;

  public final LoadingView raiseHandLightProgress;

  public final SwitchView raiseHandLightToggle;

  /**
   * The romVersion, screenOnTime and sleepSetting groups use a CardView button with a FrameLayout
   * progress holder, instead of the LoadingView that the toggle rows use.
   */
  public final CardView romVersionCheckUpdateBtn;

  public final FrameLayout romVersionProgress;

  public final AppCompatTextView romVersionValue;

  public final LinearLayoutCompat screenOnTimeContainer;

  public final View screenOnTimeLine;

  public final AppCompatTextView screenOnTimeSetting;

  public final CardView screenOnTimeSettingBtn;

  public final FrameLayout screenOnTimeSettingProgress;

  /**
   * This field is looked up by R.id.set_container, so when the view is missing the error names
   * set_container, not setContainer.
   */
  public final LinearLayout setContainer;

  public final CardView sleepSettingBtn;

  public final FrameLayout sleepSettingProgress;

  public final AppCompatTextView sleepSettingValue;

  public final LoadingView smsProgress;

  public final SwitchView smsToggle;

  public final LoadingView telephoneProgress;

  public final SwitchView telephoneToggle;

  public final FrameLayout temperatureContainer;

  public final View temperatureLine;

  public final LoadingView temperatureProgress;

  public final SwitchView temperatureToggle;

  public final LoadingView wechatProgress;

  public final SwitchView wechatToggle;

  /**
   * The constructor is private, so the null checks in bind are the only way to get an instance.
   * Many neighbouring parameters share a type, so two swapped LoadingView or SwitchView arguments
   * would still compile and silently cross the references.
   */
  private FragmentSetBinding(NestedScrollView rootView, LoadingView bloodOxygenProgress,
      SwitchView bloodOxygenToggle, CardView cardGenerateBtn, FrameLayout drinkContainer,
      View drinkLine, LoadingView drinkProgress, SwitchView drinkToggle,
      LoadingView heartRateProgress, SwitchView heartRateToggle, LoadingView longSitProgress,
      SwitchView longSitToggle, LoadingView notDisturbProgress, SwitchView notDisturbToggle,
      LoadingView raiseHandLightProgress, SwitchView raiseHandLightToggle,
      CardView romVersionCheckUpdateBtn, FrameLayout romVersionProgress,
      AppCompatTextView romVersionValue, LinearLayoutCompat screenOnTimeContainer,
      View screenOnTimeLine, AppCompatTextView screenOnTimeSetting, CardView screenOnTimeSettingBtn,
      FrameLayout screenOnTimeSettingProgress, LinearLayout setContainer, CardView sleepSettingBtn,
      FrameLayout sleepSettingProgress, AppCompatTextView sleepSettingValue,
      LoadingView smsProgress, SwitchView smsToggle, LoadingView telephoneProgress,
      SwitchView telephoneToggle, FrameLayout temperatureContainer, View temperatureLine,
      LoadingView temperatureProgress, SwitchView temperatureToggle, LoadingView wechatProgress,
      SwitchView wechatToggle) {
    this.rootView = rootView;
    this.bloodOxygenProgress = bloodOxygenProgress;
    this.bloodOxygenToggle = bloodOxygenToggle;
    this.cardGenerateBtn = cardGenerateBtn;
    this.drinkContainer = drinkContainer;
    this.drinkLine = drinkLine;
    this.drinkProgress = drinkProgress;
    this.drinkToggle = drinkToggle;
    this.heartRateProgress = heartRateProgress;
    this.heartRateToggle = heartRateToggle;
    this.longSitProgress = longSitProgress;
    this.longSitToggle = longSitToggle;
    this.notDisturbProgress = notDisturbProgress;
    this.notDisturbToggle = notDisturbToggle;
    this.raiseHandLightProgress = raiseHandLightProgress;
    this.raiseHandLightToggle = raiseHandLightToggle;
    this.romVersionCheckUpdateBtn = romVersionCheckUpdateBtn;
    this.romVersionProgress = romVersionProgress;
    this.romVersionValue = romVersionValue;
    this.screenOnTimeContainer = screenOnTimeContainer;
    this.screenOnTimeLine = screenOnTimeLine;
    this.screenOnTimeSetting = screenOnTimeSetting;
    this.screenOnTimeSettingBtn = screenOnTimeSettingBtn;
    this.screenOnTimeSettingProgress = screenOnTimeSettingProgress;
    this.setContainer = setContainer;
    this.sleepSettingBtn = sleepSettingBtn;
    this.sleepSettingProgress = sleepSettingProgress;
    this.sleepSettingValue = sleepSettingValue;
    this.smsProgress = smsProgress;
    this.smsToggle = smsToggle;
    this.telephoneProgress = telephoneProgress;
    this.telephoneToggle = telephoneToggle;
    this.temperatureContainer = temperatureContainer;
    this.temperatureLine = temperatureLine;
    this.temperatureProgress = temperatureProgress;
    this.temperatureToggle = temperatureToggle;
    this.wechatProgress = wechatProgress;
    this.wechatToggle = wechatToggle;
  }

  /**
   * This satisfies ViewBinding. The return type is narrowed to NestedScrollView so callers can use
   * scroll-view methods without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_* attributes, so the returned
   * root carries no parent-derived layout params.
   */
  public static FragmentSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and attaching is done by hand afterwards.
   * If attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException.
   */
  public static FragmentSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching. With true, LayoutInflater.inflate would return parent
    // instead of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root stays
      // attached to parent anyway.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any view whose hierarchy came from fragment_set, including one inflated
   * elsewhere. rootView must be a NestedScrollView and must contain every ID checked below.
   */
  public static FragmentSetBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // This is a labeled block. Any break jumps past the return to the throw at the end, and id
    // still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.bloodOxygenProgress;
      // findChildViewById returns null for an absent ID. Its generic result is cast to the
      // variable's type, so a view of the wrong class under this ID throws ClassCastException here
      // instead of taking the missing-ID path.
      LoadingView bloodOxygenProgress = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenProgress == null) {
        break missingId;
      }

      id = R.id.bloodOxygenToggle;
      SwitchView bloodOxygenToggle = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenToggle == null) {
        break missingId;
      }

      id = R.id.cardGenerateBtn;
      CardView cardGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardGenerateBtn == null) {
        break missingId;
      }

      id = R.id.drinkContainer;
      FrameLayout drinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (drinkContainer == null) {
        break missingId;
      }

      id = R.id.drinkLine;
      View drinkLine = ViewBindings.findChildViewById(rootView, id);
      if (drinkLine == null) {
        break missingId;
      }

      id = R.id.drinkProgress;
      LoadingView drinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (drinkProgress == null) {
        break missingId;
      }

      id = R.id.drinkToggle;
      SwitchView drinkToggle = ViewBindings.findChildViewById(rootView, id);
      if (drinkToggle == null) {
        break missingId;
      }

      id = R.id.heartRateProgress;
      LoadingView heartRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (heartRateProgress == null) {
        break missingId;
      }

      id = R.id.heartRateToggle;
      SwitchView heartRateToggle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateToggle == null) {
        break missingId;
      }

      id = R.id.longSitProgress;
      LoadingView longSitProgress = ViewBindings.findChildViewById(rootView, id);
      if (longSitProgress == null) {
        break missingId;
      }

      id = R.id.longSitToggle;
      SwitchView longSitToggle = ViewBindings.findChildViewById(rootView, id);
      if (longSitToggle == null) {
        break missingId;
      }

      id = R.id.notDisturbProgress;
      LoadingView notDisturbProgress = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbProgress == null) {
        break missingId;
      }

      id = R.id.notDisturbToggle;
      SwitchView notDisturbToggle = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbToggle == null) {
        break missingId;
      }

      id = R.id.raiseHandLightProgress;
      LoadingView raiseHandLightProgress = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandLightProgress == null) {
        break missingId;
      }

      id = R.id.raiseHandLightToggle;
      SwitchView raiseHandLightToggle = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandLightToggle == null) {
        break missingId;
      }

      id = R.id.romVersionCheckUpdateBtn;
      CardView romVersionCheckUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (romVersionCheckUpdateBtn == null) {
        break missingId;
      }

      id = R.id.romVersionProgress;
      FrameLayout romVersionProgress = ViewBindings.findChildViewById(rootView, id);
      if (romVersionProgress == null) {
        break missingId;
      }

      id = R.id.romVersionValue;
      AppCompatTextView romVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (romVersionValue == null) {
        break missingId;
      }

      id = R.id.screenOnTimeContainer;
      LinearLayoutCompat screenOnTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenOnTimeContainer == null) {
        break missingId;
      }

      id = R.id.screenOnTimeLine;
      View screenOnTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (screenOnTimeLine == null) {
        break missingId;
      }

      id = R.id.screenOnTimeSetting;
      AppCompatTextView screenOnTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (screenOnTimeSetting == null) {
        break missingId;
      }

      id = R.id.screenOnTimeSettingBtn;
      CardView screenOnTimeSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenOnTimeSettingBtn == null) {
        break missingId;
      }

      id = R.id.screenOnTimeSettingProgress;
      FrameLayout screenOnTimeSettingProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenOnTimeSettingProgress == null) {
        break missingId;
      }

      // Unlike the IDs around it, this one is snake_case and differs from its field name, which
      // matters when searching the layout for it.
      id = R.id.set_container;
      LinearLayout setContainer = ViewBindings.findChildViewById(rootView, id);
      if (setContainer == null) {
        break missingId;
      }

      id = R.id.sleepSettingBtn;
      CardView sleepSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sleepSettingBtn == null) {
        break missingId;
      }

      id = R.id.sleepSettingProgress;
      FrameLayout sleepSettingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sleepSettingProgress == null) {
        break missingId;
      }

      id = R.id.sleepSettingValue;
      AppCompatTextView sleepSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (sleepSettingValue == null) {
        break missingId;
      }

      id = R.id.smsProgress;
      LoadingView smsProgress = ViewBindings.findChildViewById(rootView, id);
      if (smsProgress == null) {
        break missingId;
      }

      id = R.id.smsToggle;
      SwitchView smsToggle = ViewBindings.findChildViewById(rootView, id);
      if (smsToggle == null) {
        break missingId;
      }

      id = R.id.telephoneProgress;
      LoadingView telephoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (telephoneProgress == null) {
        break missingId;
      }

      id = R.id.telephoneToggle;
      SwitchView telephoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (telephoneToggle == null) {
        break missingId;
      }

      id = R.id.temperatureContainer;
      FrameLayout temperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureContainer == null) {
        break missingId;
      }

      id = R.id.temperatureLine;
      View temperatureLine = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLine == null) {
        break missingId;
      }

      id = R.id.temperatureProgress;
      LoadingView temperatureProgress = ViewBindings.findChildViewById(rootView, id);
      if (temperatureProgress == null) {
        break missingId;
      }

      id = R.id.temperatureToggle;
      SwitchView temperatureToggle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureToggle == null) {
        break missingId;
      }

      id = R.id.wechatProgress;
      LoadingView wechatProgress = ViewBindings.findChildViewById(rootView, id);
      if (wechatProgress == null) {
        break missingId;
      }

      id = R.id.wechatToggle;
      SwitchView wechatToggle = ViewBindings.findChildViewById(rootView, id);
      if (wechatToggle == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. The arguments must stay in
      // the constructor's parameter order.
      return new FragmentSetBinding((NestedScrollView) rootView, bloodOxygenProgress,
          bloodOxygenToggle, cardGenerateBtn, drinkContainer, drinkLine, drinkProgress, drinkToggle,
          heartRateProgress, heartRateToggle, longSitProgress, longSitToggle, notDisturbProgress,
          notDisturbToggle, raiseHandLightProgress, raiseHandLightToggle, romVersionCheckUpdateBtn,
          romVersionProgress, romVersionValue, screenOnTimeContainer, screenOnTimeLine,
          screenOnTimeSetting, screenOnTimeSettingBtn, screenOnTimeSettingProgress, setContainer,
          sleepSettingBtn, sleepSettingProgress, sleepSettingValue, smsProgress, smsToggle,
          telephoneProgress, telephoneToggle, temperatureContainer, temperatureLine,
          temperatureProgress, temperatureToggle, wechatProgress, wechatToggle);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if both
    // bloodOxygenProgress and wechatToggle are absent, only bloodOxygenProgress is reported,
    // because the checks stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no throws clause at call sites. The message carries only the
    // one ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
