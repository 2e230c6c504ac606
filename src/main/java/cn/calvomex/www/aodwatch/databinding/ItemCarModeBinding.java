/*
 * Gives typed access to the views of one item_car_mode card: an image view, a brand container and
 * eight text views. inflate creates the card from its layout, and bind resolves the ten child IDs
 * in alphabetical field order, constructing the binding only if every one is found. The root is a
 * CardView, and getRoot returns it with that type so callers can use it as a card without casting.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCarModeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView antiTheftTypeView;

  @NonNull
  public final AppCompatTextView antiTheftVersionView;

  /**
   * A LinearLayoutCompat container rather than a text view; its children are not bound here, so
   * they must be reached through this field.
   */
  @NonNull
  public final LinearLayoutCompat brandView;

  @NonNull
  public final AppCompatTextView datetimeView;

  @NonNull
  public final AppCompatTextView frequencyView;

  /**
   * The one image view of the card, typed as AppCompatImageView to match the cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView specialInfoView;

  @NonNull
  public final AppCompatTextView subMachineTypeView;

  @NonNull
  public final AppCompatTextView subMachineVersionView;

  private ItemCarModeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView antiTheftTypeView,
      @NonNull AppCompatTextView antiTheftVersionView, @NonNull LinearLayoutCompat brandView,
      @NonNull AppCompatTextView datetimeView, @NonNull AppCompatTextView frequencyView,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatTextView nameView,
      @NonNull AppCompatTextView specialInfoView, @NonNull AppCompatTextView subMachineTypeView,
      @NonNull AppCompatTextView subMachineVersionView) {
    this.rootView = rootView;
    this.antiTheftTypeView = antiTheftTypeView;
    this.antiTheftVersionView = antiTheftVersionView;
    this.brandView = brandView;
    this.datetimeView = datetimeView;
    this.frequencyView = frequencyView;
    this.imgView = imgView;
    this.nameView = nameView;
    this.specialInfoView = specialInfoView;
    this.subMachineTypeView = subMachineTypeView;
    this.subMachineVersionView = subMachineVersionView;
  }

  /**
   * Returns CardView rather than plain View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself rather than the parent; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_car_mode, parent, false);
    // Callers must pass a non-null parent when asking to attach, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order and stop at the first failure; if imgView is missing, the five
    // earlier views were found and the four later ones are never searched.
    missingId: {
      id = R.id.antiTheftTypeView;
      AppCompatTextView antiTheftTypeView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (antiTheftTypeView == null) {
        break missingId;
      }

      id = R.id.antiTheftVersionView;
      AppCompatTextView antiTheftVersionView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (antiTheftVersionView == null) {
        break missingId;
      }

      id = R.id.brandView;
      // The cast assumes the view with this ID is a LinearLayoutCompat; another type throws
      // ClassCastException rather than reporting a missing view.
      LinearLayoutCompat brandView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.datetimeView;
      AppCompatTextView datetimeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (datetimeView == null) {
        break missingId;
      }

      id = R.id.frequencyView;
      AppCompatTextView frequencyView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.specialInfoView;
      AppCompatTextView specialInfoView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (specialInfoView == null) {
        break missingId;
      }

      id = R.id.subMachineTypeView;
      AppCompatTextView subMachineTypeView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subMachineTypeView == null) {
        break missingId;
      }

      id = R.id.subMachineVersionView;
      AppCompatTextView subMachineVersionView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subMachineVersionView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemCarModeBinding((CardView) rootView, antiTheftTypeView, antiTheftVersionView,
          brandView, datetimeView, frequencyView, imgView, nameView, specialInfoView,
          subMachineTypeView, subMachineVersionView);
    }
    // Converts the failed numeric ID into its resource name so the exception tells which card view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
