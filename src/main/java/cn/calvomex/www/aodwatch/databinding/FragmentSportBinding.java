/*
 * Binds the views that the fragment_sport layout must contain into one holder, including three
 * included sub-layouts that are wrapped in their own binding classes. inflate builds the view tree
 * and delegates to bind. bind looks up each ID under the root in order and throws with the
 * resource name of the first absent one; otherwise it calls the private constructor. Here the root
 * is a LinearLayoutCompat, and the scrolling container nsv and the SmartRefreshLayout srl are
 * found among its descendants.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSportBinding implements ViewBinding {
  /**
   * This is cast from the view passed to bind. A different root type fails with
   * ClassCastException, but only after every lookup has succeeded.
   */
  private final LinearLayoutCompat rootView;

  public final TextView devDisconnect;

  public final TextView devTitle2;

  public final LoadingView healthLoading;

  public final TextView healthMore;

  public final TextView healthMore4;

  public final RecyclerView healthRv;

  public final AppCompatTextView healthTitle;

  public final TextView healthTitle3;

  public final FrameLayout healthTitle3Panel;

  public final TextView healthTitle4;

  /**
   * This field is a nested binding, not a view. It is built from the view with ID layout_title,
   * and that sub-layout's views are reached through it.
   */
  public final LayoutTitleBinding layoutTitle;

  public final FrameLayout loadingContainer;

  public final NestedScrollView nsv;

  /**
   * These two fields share one binding type but are bound to separate included views, so each
   * holds its own independent set of references.
   */
  public final CellSportItemStatisticsCardNewBinding sportStatisticsCard0;

  public final CellSportItemStatisticsCardNewBinding sportStatisticsCard1;

  public final SmartRefreshLayout srl;

  private FragmentSportBinding(LinearLayoutCompat rootView, TextView devDisconnect,
      TextView devTitle2, LoadingView healthLoading, TextView healthMore, TextView healthMore4,
      RecyclerView healthRv, AppCompatTextView healthTitle, TextView healthTitle3,
      FrameLayout healthTitle3Panel, TextView healthTitle4, LayoutTitleBinding layoutTitle,
      FrameLayout loadingContainer, NestedScrollView nsv,
      CellSportItemStatisticsCardNewBinding sportStatisticsCard0,
      CellSportItemStatisticsCardNewBinding sportStatisticsCard1, SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.devDisconnect = devDisconnect;
    this.devTitle2 = devTitle2;
    this.healthLoading = healthLoading;
    this.healthMore = healthMore;
    this.healthMore4 = healthMore4;
    this.healthRv = healthRv;
    this.healthTitle = healthTitle;
    this.healthTitle3 = healthTitle3;
    this.healthTitle3Panel = healthTitle3Panel;
    this.healthTitle4 = healthTitle4;
    this.layoutTitle = layoutTitle;
    this.loadingContainer = loadingContainer;
    this.nsv = nsv;
    this.sportStatisticsCard0 = sportStatisticsCard0;
    this.sportStatisticsCard1 = sportStatisticsCard1;
    this.srl = srl;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentSportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the set-screen inflate: parent only supplies layout params, attaching happens
   * through addView, and a true attachToParent with a null parent throws NullPointerException.
   */
  public static FragmentSportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind must be able
    // to cast to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSportBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips to the throw below, with id naming the lookup that failed.
    missingId: {
      // Snake_case IDs such as dev_disconnect map to camelCase fields, and a missing view is
      // reported by the ID name, not the field name.
      id = R.id.dev_disconnect;
      TextView devDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (devDisconnect == null) {
        break missingId;
      }

      id = R.id.dev_title2;
      TextView devTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (devTitle2 == null) {
        break missingId;
      }

      id = R.id.health_loading;
      LoadingView healthLoading = ViewBindings.findChildViewById(rootView, id);
      if (healthLoading == null) {
        break missingId;
      }

      id = R.id.health_more;
      TextView healthMore = ViewBindings.findChildViewById(rootView, id);
      if (healthMore == null) {
        break missingId;
      }

      id = R.id.health_more4;
      TextView healthMore4 = ViewBindings.findChildViewById(rootView, id);
      if (healthMore4 == null) {
        break missingId;
      }

      id = R.id.health_rv;
      RecyclerView healthRv = ViewBindings.findChildViewById(rootView, id);
      if (healthRv == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.health_title3;
      TextView healthTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle3 == null) {
        break missingId;
      }

      id = R.id.healthTitle3Panel;
      FrameLayout healthTitle3Panel = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle3Panel == null) {
        break missingId;
      }

      id = R.id.health_title4;
      TextView healthTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle4 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before later lookups. Nothing here
      // catches an exception it raises, so that exception propagates directly and the remaining
      // IDs are never checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sportStatisticsCard0;
      View sportStatisticsCard0 = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsCard0 == null) {
        break missingId;
      }
      // The raw included view is not stored. Only the binding built from it reaches the
      // constructor.
      CellSportItemStatisticsCardNewBinding binding_sportStatisticsCard0 = CellSportItemStatisticsCardNewBinding.bind(sportStatisticsCard0);

      id = R.id.sportStatisticsCard1;
      View sportStatisticsCard1 = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsCard1 == null) {
        break missingId;
      }
      CellSportItemStatisticsCardNewBinding binding_sportStatisticsCard1 = CellSportItemStatisticsCardNewBinding.bind(sportStatisticsCard1);

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // This passes the nested bindings, not the raw included views, in the constructor's
      // parameter order.
      return new FragmentSportBinding((LinearLayoutCompat) rootView, devDisconnect, devTitle2, healthLoading, healthMore, healthMore4, healthRv, healthTitle, healthTitle3, healthTitle3Panel, healthTitle4, binding_layoutTitle, loadingContainer, nsv, binding_sportStatisticsCard0, binding_sportStatisticsCard1, srl);
    }
    // For example, if health_rv is absent, id still equals R.id.health_rv here and the message
    // ends in id/health_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
