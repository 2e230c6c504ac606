/*
 * Binds the sync screen layout, rooted in a ConstraintLayout, to 27 child views held as final
 * fields. These are nine LoadingView and AppCompatImageView pairs sharing a prefix, one more
 * LoadingView, three CardViews, three plain Views, a LinearLayout and a TextView. inflate builds
 * the tree from R.layout.activity_sync and hands its root to bind, which resolves each child by id
 * in a fixed order and builds the binding only when all 27 are found. A missing id ends the lookup
 * with a NullPointerException naming it, and a child of the wrong class fails its cast. Besides
 * these references the class keeps no state and has no logic beyond lookup and inflation.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySyncBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout after all children are resolved.
   */
  private final ConstraintLayout rootView;

  /**
   * First of the nine LoadingView and AppCompatImageView pairs whose names share a prefix, such as
   * agpsSyncProgress and agpsSyncResult; each field is bound to its own id, and this class has no
   * logic tying the two members of a pair together.
   */
  public final LoadingView agpsSyncProgress;

  public final AppCompatImageView agpsSyncResult;

  /**
   * boContainer, syncAgpsContainer and syncTempContainer are the three CardView fields; each must
   * be a CardView in the layout or the cast in bind fails.
   */
  public final CardView boContainer;

  /**
   * Kept as plain View: bind assigns the lookup result without a cast, so any view class under
   * boLine is accepted; the same holds for syncAgpsLine and syncTempLine.
   */
  public final View boLine;

  public final LoadingView boSyncProgress;

  public final AppCompatImageView boSyncResult;

  public final LoadingView hrSyncProgress;

  public final AppCompatImageView hrSyncResult;

  public final LoadingView sleepSyncProgress;

  public final AppCompatImageView sleepSyncResult;

  public final LoadingView sportSyncProgress;

  public final AppCompatImageView sportSyncResult;

  public final CardView syncAgpsContainer;

  public final View syncAgpsLine;

  /**
   * Typed as LinearLayout, so the layout must use a LinearLayout under syncDataBtn; this class
   * attaches no click listener to it.
   */
  public final LinearLayout syncDataBtn;

  /**
   * The only TextView in this binding; bind throws ClassCastException if the view under
   * syncStateView is not a TextView.
   */
  public final TextView syncStateView;

  public final CardView syncTempContainer;

  public final View syncTempLine;

  /**
   * A LoadingView with no paired result image, unlike the nine other LoadingView fields.
   */
  public final LoadingView syncingView;

  public final LoadingView systemSettingsProgress;

  public final AppCompatImageView systemSettingsResult;

  public final LoadingView temperatureSyncProgress;

  public final AppCompatImageView temperatureSyncResult;

  public final LoadingView timeSettingsProgress;

  public final AppCompatImageView timeSettingsResult;

  public final LoadingView weatherSyncProgress;

  public final AppCompatImageView weatherSyncResult;

  /**
   * Private, so instances come only from bind, which passes every reference non-null and in the
   * same order as the fields are declared.
   */
  private ActivitySyncBinding(ConstraintLayout rootView, LoadingView agpsSyncProgress,
      AppCompatImageView agpsSyncResult, CardView boContainer, View boLine,
      LoadingView boSyncProgress, AppCompatImageView boSyncResult, LoadingView hrSyncProgress,
      AppCompatImageView hrSyncResult, LoadingView sleepSyncProgress,
      AppCompatImageView sleepSyncResult, LoadingView sportSyncProgress,
      AppCompatImageView sportSyncResult, CardView syncAgpsContainer, View syncAgpsLine,
      LinearLayout syncDataBtn, TextView syncStateView, CardView syncTempContainer,
      View syncTempLine, LoadingView syncingView, LoadingView systemSettingsProgress,
      AppCompatImageView systemSettingsResult, LoadingView temperatureSyncProgress,
      AppCompatImageView temperatureSyncResult, LoadingView timeSettingsProgress,
      AppCompatImageView timeSettingsResult, LoadingView weatherSyncProgress,
      AppCompatImageView weatherSyncResult) {
    this.rootView = rootView;
    this.agpsSyncProgress = agpsSyncProgress;
    this.agpsSyncResult = agpsSyncResult;
    this.boContainer = boContainer;
    this.boLine = boLine;
    this.boSyncProgress = boSyncProgress;
    this.boSyncResult = boSyncResult;
    this.hrSyncProgress = hrSyncProgress;
    this.hrSyncResult = hrSyncResult;
    this.sleepSyncProgress = sleepSyncProgress;
    this.sleepSyncResult = sleepSyncResult;
    this.sportSyncProgress = sportSyncProgress;
    this.sportSyncResult = sportSyncResult;
    this.syncAgpsContainer = syncAgpsContainer;
    this.syncAgpsLine = syncAgpsLine;
    this.syncDataBtn = syncDataBtn;
    this.syncStateView = syncStateView;
    this.syncTempContainer = syncTempContainer;
    this.syncTempLine = syncTempLine;
    this.syncingView = syncingView;
    this.systemSettingsProgress = systemSettingsProgress;
    this.systemSettingsResult = systemSettingsResult;
    this.temperatureSyncProgress = temperatureSyncProgress;
    this.temperatureSyncResult = temperatureSyncResult;
    this.timeSettingsProgress = timeSettingsProgress;
    this.timeSettingsResult = timeSettingsResult;
    this.weatherSyncProgress = weatherSyncProgress;
    this.weatherSyncResult = weatherSyncResult;
  }

  /**
   * Expects view to be the ConstraintLayout root of this layout, or any tree holding all 27 ids
   * with matching classes. Lookups run in field declaration order from agpsSyncProgress to
   * weatherSyncResult, and each nesting level runs only if the previous lookup succeeded.
   */
  public static ActivitySyncBinding bind(View view) {
    // id holds the view being looked up, so the error names the first missing one
    int id;
    // No break targets this label: when a lookup returns null, control leaves the nested ifs and
    // reaches the throw, with id still naming that lookup.
    missingId: {
      id = R.id.agpsSyncProgress;
      LoadingView agpsSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
      if (agpsSyncProgress != null) {
        id = R.id.agpsSyncResult;
        AppCompatImageView agpsSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (agpsSyncResult != null) {
          id = R.id.boContainer;
          CardView boContainer = (CardView) ViewBindings.findChildViewById(view, id);
          if (boContainer != null) {
            id = R.id.boLine;
            // findChildViewById already returns View, so no cast is needed here; only the null
            // check applies.
            View boLine = ViewBindings.findChildViewById(view, id);
            if (boLine != null) {
              id = R.id.boSyncProgress;
              LoadingView boSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
              if (boSyncProgress != null) {
                id = R.id.boSyncResult;
                AppCompatImageView boSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (boSyncResult != null) {
                  id = R.id.hrSyncProgress;
                  LoadingView hrSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                  if (hrSyncProgress != null) {
                    id = R.id.hrSyncResult;
                    AppCompatImageView hrSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (hrSyncResult != null) {
                      id = R.id.sleepSyncProgress;
                      LoadingView sleepSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                      if (sleepSyncProgress != null) {
                        id = R.id.sleepSyncResult;
                        AppCompatImageView sleepSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (sleepSyncResult != null) {
                          id = R.id.sportSyncProgress;
                          LoadingView sportSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                          if (sportSyncProgress != null) {
                            id = R.id.sportSyncResult;
                            AppCompatImageView sportSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (sportSyncResult != null) {
                              // R.id names follow the layout ids as written, so
                              // sync_agps_container maps to the field syncAgpsContainer, while
                              // agpsSyncProgress keeps the same spelling in both.
                              id = R.id.sync_agps_container;
                              CardView syncAgpsContainer = (CardView) ViewBindings.findChildViewById(view, id);
                              if (syncAgpsContainer != null) {
                                id = R.id.sync_agps_line;
                                View syncAgpsLine = ViewBindings.findChildViewById(view, id);
                                if (syncAgpsLine != null) {
                                  id = R.id.syncDataBtn;
                                  LinearLayout syncDataBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                  if (syncDataBtn != null) {
                                    id = R.id.syncStateView;
                                    TextView syncStateView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (syncStateView != null) {
                                      id = R.id.sync_temp_container;
                                      CardView syncTempContainer = (CardView) ViewBindings.findChildViewById(view, id);
                                      if (syncTempContainer != null) {
                                        id = R.id.sync_temp_line;
                                        View syncTempLine = ViewBindings.findChildViewById(view, id);
                                        if (syncTempLine != null) {
                                          id = R.id.syncingView;
                                          LoadingView syncingView = (LoadingView) ViewBindings.findChildViewById(view, id);
                                          if (syncingView != null) {
                                            id = R.id.systemSettingsProgress;
                                            LoadingView systemSettingsProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                                            if (systemSettingsProgress != null) {
                                              id = R.id.systemSettingsResult;
                                              AppCompatImageView systemSettingsResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                              if (systemSettingsResult != null) {
                                                id = R.id.temperatureSyncProgress;
                                                LoadingView temperatureSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                                                if (temperatureSyncProgress != null) {
                                                  id = R.id.temperatureSyncResult;
                                                  AppCompatImageView temperatureSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                  if (temperatureSyncResult != null) {
                                                    id = R.id.timeSettingsProgress;
                                                    LoadingView timeSettingsProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                                                    if (timeSettingsProgress != null) {
                                                      id = R.id.timeSettingsResult;
                                                      AppCompatImageView timeSettingsResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                      if (timeSettingsResult != null) {
                                                        id = R.id.weatherSyncProgress;
                                                        LoadingView weatherSyncProgress = (LoadingView) ViewBindings.findChildViewById(view, id);
                                                        if (weatherSyncProgress != null) {
                                                          id = R.id.weatherSyncResult;
                                                          AppCompatImageView weatherSyncResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                          if (weatherSyncResult != null) {
                                                            // Reached only when all 27 lookups returned
                                                            // non-null; the ConstraintLayout cast on view runs
                                                            // last, so a wrong root class surfaces as
                                                            // ClassCastException only after every child is
                                                            // found.
                                                            return new ActivitySyncBinding((ConstraintLayout) view, agpsSyncProgress, agpsSyncResult, boContainer, boLine, boSyncProgress, boSyncResult, hrSyncProgress, hrSyncResult, sleepSyncProgress, sleepSyncResult, sportSyncProgress, sportSyncResult, syncAgpsContainer, syncAgpsLine, syncDataBtn, syncStateView, syncTempContainer, syncTempLine, syncingView, systemSettingsProgress, systemSettingsResult, temperatureSyncProgress, temperatureSyncResult, timeSettingsProgress, timeSettingsResult, weatherSyncProgress, weatherSyncResult);
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if the layout lacked both boLine and weatherSyncResult, the walk stops at
    // boLine, the fourth lookup, and the message carries a name of the form package:id/boLine;
    // weatherSyncResult is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates activity_sync and binds it; parent may be null only when attachToParent is false,
   * because addView is called on it otherwise.
   */
  public static ActivitySyncBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // inflate returns the layout root, which bind casts to ConstraintLayout; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so the binding holds the same views
      // whether or not the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without a parent, the root carries no layout params from a container until the caller adds it
   * somewhere.
   */
  public static ActivitySyncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
