/*
 * Gives typed access to the fifteen required children of the fragment_health layout. These include
 * custom BloodOxygenView, HeartRateView, SleepView and TemperatureView children, a RecyclerView, a
 * SmartRefreshLayout, a NestedScrollView and an included title bar. inflate always finishes in
 * bind, and bind can also be used on an existing tree. bind finds each child by id in one fixed
 * order and wraps the title bar in LayoutTitleBinding. Only then does it cast the root and call
 * the private constructor; the first id not found stops the lookups and is named in a
 * NullPointerException.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.health.BloodOxygenView;
import cn.calvomex.www.aodwatch.weight.health.HeartRateView;
import cn.calvomex.www.aodwatch.weight.health.SleepView;
import cn.calvomex.www.aodwatch.weight.health.TemperatureView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHealthBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devTitle2;

  @NonNull
  public final BloodOxygenView healthBloodOxygen;

  @NonNull
  public final HeartRateView healthHeartRate;

  @NonNull
  public final LoadingView healthLoading;

  @NonNull
  public final TextView healthMore;

  @NonNull
  public final RecyclerView healthRv;

  @NonNull
  public final SleepView healthSleep;

  @NonNull
  public final TemperatureView healthTemperature;

  @NonNull
  public final AppCompatTextView healthTitle;

  @NonNull
  public final TextView healthTitle3;

  @NonNull
  public final FrameLayout healthTitle3Panel;

  /**
   * Holds a LayoutTitleBinding over the included title bar, so its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentHealthBinding(@NonNull LinearLayout rootView, @NonNull TextView devTitle2,
      @NonNull BloodOxygenView healthBloodOxygen, @NonNull HeartRateView healthHeartRate,
      @NonNull LoadingView healthLoading, @NonNull TextView healthMore,
      @NonNull RecyclerView healthRv, @NonNull SleepView healthSleep,
      @NonNull TemperatureView healthTemperature, @NonNull AppCompatTextView healthTitle,
      @NonNull TextView healthTitle3, @NonNull FrameLayout healthTitle3Panel,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull FrameLayout loadingContainer,
      @NonNull NestedScrollView nsv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.devTitle2 = devTitle2;
    this.healthBloodOxygen = healthBloodOxygen;
    this.healthHeartRate = healthHeartRate;
    this.healthLoading = healthLoading;
    this.healthMore = healthMore;
    this.healthRv = healthRv;
    this.healthSleep = healthSleep;
    this.healthTemperature = healthTemperature;
    this.healthTitle = healthTitle;
    this.healthTitle3 = healthTitle3;
    this.healthTitle3Panel = healthTitle3Panel;
    this.layoutTitle = layoutTitle;
    this.loadingContainer = loadingContainer;
    this.nsv = nsv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, the view bind expects,
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null check that fails breaks out of this block past the return, leaving id at the lookup
    // that failed for the message below.
    missingId: {
      id = R.id.dev_title2;
      TextView devTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devTitle2 == null) {
        break missingId;
      }

      id = R.id.health_blood_oxygen;
      // The custom health views are cast to their exact classes; a view with this id of another
      // class throws ClassCastException, not the missing-view exception.
      BloodOxygenView healthBloodOxygen = (BloodOxygenView) ViewBindings.findChildViewById(rootView, id);
      if (healthBloodOxygen == null) {
        break missingId;
      }

      id = R.id.health_heart_rate;
      HeartRateView healthHeartRate = (HeartRateView) ViewBindings.findChildViewById(rootView, id);
      if (healthHeartRate == null) {
        break missingId;
      }

      id = R.id.health_loading;
      LoadingView healthLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (healthLoading == null) {
        break missingId;
      }

      id = R.id.health_more;
      TextView healthMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthMore == null) {
        break missingId;
      }

      id = R.id.health_rv;
      RecyclerView healthRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (healthRv == null) {
        break missingId;
      }

      id = R.id.health_sleep;
      SleepView healthSleep = (SleepView) ViewBindings.findChildViewById(rootView, id);
      if (healthSleep == null) {
        break missingId;
      }

      id = R.id.health_temperature;
      TemperatureView healthTemperature = (TemperatureView) ViewBindings.findChildViewById(rootView, id);
      if (healthTemperature == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      // health_title3 and healthTitle3Panel are separate ids, for a TextView and a FrameLayout,
      // and both are required.
      id = R.id.health_title3;
      TextView healthTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle3 == null) {
        break missingId;
      }

      id = R.id.healthTitle3Panel;
      FrameLayout healthTitle3Panel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle3Panel == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is null-checked as a plain View before LayoutTitleBinding.bind
      // wraps it, so a missing include is reported by the layout_title id.
      LayoutTitleBinding layoutTitleBinding = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.loading_container;
      FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.srl;
      // srl is the last lookup, so it is checked only once all fourteen earlier ids are found.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new FragmentHealthBinding((LinearLayout) rootView, devTitle2, healthBloodOxygen,
          healthHeartRate, healthLoading, healthMore, healthRv, healthSleep, healthTemperature,
          healthTitle, healthTitle3, healthTitle3Panel, layoutTitleBinding, loadingContainer, nsv,
          srl);
    }
    // Example: if health_sleep and nsv are both absent, the lookups stop at health_sleep, seventh
    // in order, and the message names that id; nsv is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
