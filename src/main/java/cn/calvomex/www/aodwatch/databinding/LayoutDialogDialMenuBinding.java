/*
 * Binds a layout rooted at a LinearLayout with four required TextView children. inflate creates
 * the tree and passes it to bind. bind resolves dial_cancel, dial_del, dial_sure and dial_title in
 * that order and builds the binding only when all four are present.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogDialMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialCancel;

  @NonNull
  public final TextView dialDel;

  @NonNull
  public final TextView dialSure;

  @NonNull
  public final TextView dialTitle;

  private LayoutDialogDialMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView dialCancel,
      @NonNull TextView dialDel, @NonNull TextView dialSure, @NonNull TextView dialTitle) {
    this.rootView = rootView;
    this.dialCancel = dialCancel;
    this.dialDel = dialDel;
    this.dialSure = dialSure;
    this.dialTitle = dialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDialMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the addView below attaches the root. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_dialog_dial_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDialMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the throw with id still set. For example, if dial_sure is missing,
    // dial_cancel and dial_del were found and the message names dial_sure.
    missingId: {
      id = R.id.dial_cancel;
      // The TextView cast also accepts subclasses such as AppCompatTextView. A child of an
      // unrelated class throws ClassCastException.
      TextView dialCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialCancel == null) {
        break missingId;
      }

      id = R.id.dial_del;
      TextView dialDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialDel == null) {
        break missingId;
      }

      id = R.id.dial_sure;
      TextView dialSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialSure == null) {
        break missingId;
      }

      id = R.id.dial_title;
      TextView dialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDialogDialMenuBinding((LinearLayout) rootView, dialCancel, dialDel, dialSure,
          dialTitle);
    }
    // Resolves the failing int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
