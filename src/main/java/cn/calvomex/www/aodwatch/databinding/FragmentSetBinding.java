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

import app.util.ViewFinder;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.SwitchView;

import binding.DialogViewBinding;

/**
 * Binds the views of the fragment_set layout. Every view listed here is required: bind fails if
 * any of them is missing. The root must be a NestedScrollView.
 */
public final class FragmentSetBinding implements DialogViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root as the declared
   * NestedScrollView type.
   */
  private final NestedScrollView rootView;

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

  public final CardView romVersionCheckUpdateBtn;

  public final FrameLayout romVersionProgress;

  public final AppCompatTextView romVersionValue;

  public final LinearLayoutCompat screenOnTimeContainer;

  public final View screenOnTimeLine;

  public final AppCompatTextView screenOnTimeSetting;

  public final CardView screenOnTimeSettingBtn;

  public final FrameLayout screenOnTimeSettingProgress;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The argument order must match the call at the end of bind.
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
   * Returns the same root view that bind received. It is not re-inflated.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   * The result is not attached to anything.
   */
  public static FragmentSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  public static FragmentSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then returns the layout
    // root itself rather than parent. bind needs that root, and the root is added by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. If one is missing, throws
   * NullPointerException naming the first absent ID. The views are checked only for presence, not
   * for type.
   */
  public static FragmentSetBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the error path below. Only a complete lookup
    // reaches the return.
    missingId: {
      id = R.ViewIds.bloodOxygenProgress;
      LoadingView bloodOxygenProgress = ViewFinder.findOptional(rootView, id);
      if (bloodOxygenProgress == null) {
        break missingId;
      }

      id = R.ViewIds.bloodOxygenToggle;
      SwitchView bloodOxygenToggle = ViewFinder.findOptional(rootView, id);
      if (bloodOxygenToggle == null) {
        break missingId;
      }

      id = R.ViewIds.cardGenerateBtn;
      CardView cardGenerateBtn = ViewFinder.findOptional(rootView, id);
      if (cardGenerateBtn == null) {
        break missingId;
      }

      id = R.ViewIds.drinkContainer;
      FrameLayout drinkContainer = ViewFinder.findOptional(rootView, id);
      if (drinkContainer == null) {
        break missingId;
      }

      id = R.ViewIds.drinkLine;
      View drinkLine = ViewFinder.findOptional(rootView, id);
      if (drinkLine == null) {
        break missingId;
      }

      id = R.ViewIds.drinkProgress;
      LoadingView drinkProgress = ViewFinder.findOptional(rootView, id);
      if (drinkProgress == null) {
        break missingId;
      }

      id = R.ViewIds.drinkToggle;
      SwitchView drinkToggle = ViewFinder.findOptional(rootView, id);
      if (drinkToggle == null) {
        break missingId;
      }

      id = R.ViewIds.heartRateProgress;
      LoadingView heartRateProgress = ViewFinder.findOptional(rootView, id);
      if (heartRateProgress == null) {
        break missingId;
      }

      id = R.ViewIds.heartRateToggle;
      SwitchView heartRateToggle = ViewFinder.findOptional(rootView, id);
      if (heartRateToggle == null) {
        break missingId;
      }

      id = R.ViewIds.longSitProgress;
      LoadingView longSitProgress = ViewFinder.findOptional(rootView, id);
      if (longSitProgress == null) {
        break missingId;
      }

      id = R.ViewIds.longSitToggle;
      SwitchView longSitToggle = ViewFinder.findOptional(rootView, id);
      if (longSitToggle == null) {
        break missingId;
      }

      id = R.ViewIds.notDisturbProgress;
      LoadingView notDisturbProgress = ViewFinder.findOptional(rootView, id);
      if (notDisturbProgress == null) {
        break missingId;
      }

      id = R.ViewIds.notDisturbToggle;
      SwitchView notDisturbToggle = ViewFinder.findOptional(rootView, id);
      if (notDisturbToggle == null) {
        break missingId;
      }

      id = R.ViewIds.raiseHandLightProgress;
      LoadingView raiseHandLightProgress = ViewFinder.findOptional(rootView, id);
      if (raiseHandLightProgress == null) {
        break missingId;
      }

      id = R.ViewIds.raiseHandLightToggle;
      SwitchView raiseHandLightToggle = ViewFinder.findOptional(rootView, id);
      if (raiseHandLightToggle == null) {
        break missingId;
      }

      id = R.ViewIds.romVersionCheckUpdateBtn;
      CardView romVersionCheckUpdateBtn = ViewFinder.findOptional(rootView, id);
      if (romVersionCheckUpdateBtn == null) {
        break missingId;
      }

      id = R.ViewIds.romVersionProgress;
      FrameLayout romVersionProgress = ViewFinder.findOptional(rootView, id);
      if (romVersionProgress == null) {
        break missingId;
      }

      id = R.ViewIds.romVersionValue;
      AppCompatTextView romVersionValue = ViewFinder.findOptional(rootView, id);
      if (romVersionValue == null) {
        break missingId;
      }

      id = R.ViewIds.screenOnTimeContainer;
      LinearLayoutCompat screenOnTimeContainer = ViewFinder.findOptional(rootView, id);
      if (screenOnTimeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.screenOnTimeLine;
      View screenOnTimeLine = ViewFinder.findOptional(rootView, id);
      if (screenOnTimeLine == null) {
        break missingId;
      }

      id = R.ViewIds.screenOnTimeSetting;
      AppCompatTextView screenOnTimeSetting = ViewFinder.findOptional(rootView, id);
      if (screenOnTimeSetting == null) {
        break missingId;
      }

      id = R.ViewIds.screenOnTimeSettingBtn;
      CardView screenOnTimeSettingBtn = ViewFinder.findOptional(rootView, id);
      if (screenOnTimeSettingBtn == null) {
        break missingId;
      }

      id = R.ViewIds.screenOnTimeSettingProgress;
      FrameLayout screenOnTimeSettingProgress = ViewFinder.findOptional(rootView, id);
      if (screenOnTimeSettingProgress == null) {
        break missingId;
      }

      // This layout ID uses an underscore name while the field is camel case. Renaming the ID in
      // XML must be matched here.
      id = R.ViewIds.set_container;
      LinearLayout setContainer = ViewFinder.findOptional(rootView, id);
      if (setContainer == null) {
        break missingId;
      }

      id = R.ViewIds.sleepSettingBtn;
      CardView sleepSettingBtn = ViewFinder.findOptional(rootView, id);
      if (sleepSettingBtn == null) {
        break missingId;
      }

      id = R.ViewIds.sleepSettingProgress;
      FrameLayout sleepSettingProgress = ViewFinder.findOptional(rootView, id);
      if (sleepSettingProgress == null) {
        break missingId;
      }

      id = R.ViewIds.sleepSettingValue;
      AppCompatTextView sleepSettingValue = ViewFinder.findOptional(rootView, id);
      if (sleepSettingValue == null) {
        break missingId;
      }

      id = R.ViewIds.smsProgress;
      LoadingView smsProgress = ViewFinder.findOptional(rootView, id);
      if (smsProgress == null) {
        break missingId;
      }

      id = R.ViewIds.smsToggle;
      SwitchView smsToggle = ViewFinder.findOptional(rootView, id);
      if (smsToggle == null) {
        break missingId;
      }

      id = R.ViewIds.telephoneProgress;
      LoadingView telephoneProgress = ViewFinder.findOptional(rootView, id);
      if (telephoneProgress == null) {
        break missingId;
      }

      id = R.ViewIds.telephoneToggle;
      SwitchView telephoneToggle = ViewFinder.findOptional(rootView, id);
      if (telephoneToggle == null) {
        break missingId;
      }

      id = R.ViewIds.temperatureContainer;
      FrameLayout temperatureContainer = ViewFinder.findOptional(rootView, id);
      if (temperatureContainer == null) {
        break missingId;
      }

      id = R.ViewIds.temperatureLine;
      View temperatureLine = ViewFinder.findOptional(rootView, id);
      if (temperatureLine == null) {
        break missingId;
      }

      id = R.ViewIds.temperatureProgress;
      LoadingView temperatureProgress = ViewFinder.findOptional(rootView, id);
      if (temperatureProgress == null) {
        break missingId;
      }

      id = R.ViewIds.temperatureToggle;
      SwitchView temperatureToggle = ViewFinder.findOptional(rootView, id);
      if (temperatureToggle == null) {
        break missingId;
      }

      id = R.ViewIds.wechatProgress;
      LoadingView wechatProgress = ViewFinder.findOptional(rootView, id);
      if (wechatProgress == null) {
        break missingId;
      }

      id = R.ViewIds.wechatToggle;
      SwitchView wechatToggle = ViewFinder.findOptional(rootView, id);
      if (wechatToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView. That
      // would also happen for a rootView not inflated from fragment_set.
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
    // Reached only after a break, with id set to the missing view. getResourceName throws if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a custom exception. Callers that catch it will see the
    // full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
