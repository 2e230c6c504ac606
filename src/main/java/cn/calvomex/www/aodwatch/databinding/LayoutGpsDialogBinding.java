package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.watchmvm.R;

import com.amap.api.maps.TextureMapView;

import androidx.viewbinding.ViewBinding;

public final class LayoutGpsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout gpsClose;

  @NonNull
  public final FrameLayout gpsEmpty;

  @NonNull
  public final RecyclerView gpsList;

  @NonNull
  public final FrameLayout gpsLoading;

  @NonNull
  public final TextView gpsTitle;

  /**
   * The map view comes from the AMap SDK, so bind needs that class on the classpath, and the view
   * found by this id must be an instance of it.
   */
  @NonNull
  public final TextureMapView gpsView;

  private LayoutGpsDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull FrameLayout gpsClose, @NonNull FrameLayout gpsEmpty, @NonNull RecyclerView gpsList,
      @NonNull FrameLayout gpsLoading, @NonNull TextView gpsTitle,
      @NonNull TextureMapView gpsView) {
    this.rootView = rootView;
    this.content = content;
    this.gpsClose = gpsClose;
    this.gpsEmpty = gpsEmpty;
    this.gpsList = gpsList;
    this.gpsLoading = gpsLoading;
    this.gpsTitle = gpsTitle;
    this.gpsView = gpsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified test R because the simple name R in this
    // file refers to the other imported package.
    View root = inflater.inflate(cn.calvomex.www.aodwatch.test.R.layout.layout_gps_dialog, parent,
        false);
    // Attaching is done by hand after inflation so that bind always receives the layout's own
    // root; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    missingId: {
      // This id comes from cn.calvomex.watchmvm.R and not from the package used below; if that id
      // differs from the one in the inflated layout, bind always fails here.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // From here on every id is taken from the test R. A missing view breaks out with id still
      // holding its value, so the message names the first view that failed.
      id = cn.calvomex.www.aodwatch.test.R.id.gps_close;
      FrameLayout gpsClose = ViewBindings.findChildViewById(rootView, id);
      if (gpsClose == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_empty;
      FrameLayout gpsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gpsEmpty == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_list;
      RecyclerView gpsList = ViewBindings.findChildViewById(rootView, id);
      if (gpsList == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_loading;
      FrameLayout gpsLoading = ViewBindings.findChildViewById(rootView, id);
      if (gpsLoading == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_title;
      TextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_view;
      TextureMapView gpsView = ViewBindings.findChildViewById(rootView, id);
      if (gpsView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException even
      // when all seven lookups succeed.
      return new LayoutGpsDialogBinding((FrameLayout) rootView, content, gpsClose, gpsEmpty,
          gpsList, gpsLoading, gpsTitle, gpsView);
    }
    // Builds the message from the resource name of the id that failed, for example the entry name
    // gps_list when the RecyclerView lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
