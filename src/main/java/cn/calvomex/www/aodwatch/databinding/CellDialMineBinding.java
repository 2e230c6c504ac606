/*
 * Gives typed access to the card layout of one dial cell: its image, its name text and an inner
 * button. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child id in a fixed order and builds the object only when all three are present. Otherwise it
 * throws, naming the first id that was missing.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.DialCellInnerBtnView;

import androidx.viewbinding.ViewBinding;

public final class CellDialMineBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root view for both
   * parameters.
   */
  public final CardView cardView;

  public final AppCompatImageView dialImgView;

  public final AppCompatTextView dialNameView;

  public final DialCellInnerBtnView dialUpdateBtn;

  private CellDialMineBinding(CardView rootView, CardView cardView,
      AppCompatImageView dialImgView, AppCompatTextView dialNameView,
      DialCellInnerBtnView dialUpdateBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialImgView = dialImgView;
    this.dialNameView = dialNameView;
    this.dialUpdateBtn = dialUpdateBtn;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellDialMineBinding bind(View view) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so the throw below
    // runs with id still holding the id that failed. For example, if the image is found but the
    // name text is not, id is R.id.dialNameView and the message names that resource. Lookups after
    // the failed one never run.
    missingId: {
      CardView cardView = (CardView) view;
      id = R.id.dialImgView;
      AppCompatImageView dialImgView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (dialImgView == null) {
        break missingId;
      }
      id = R.id.dialNameView;
      AppCompatTextView dialNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (dialNameView == null) {
        break missingId;
      }
      id = R.id.dialUpdateBtn;
      DialCellInnerBtnView dialUpdateBtn = (DialCellInnerBtnView) ViewBindings.findChildViewById(view, id);
      if (dialUpdateBtn == null) {
        break missingId;
      }
      return new CellDialMineBinding((CardView) view, cardView, dialImgView, dialNameView,
          dialUpdateBtn);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellDialMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static CellDialMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. With true, inflate would return parent instead of the cell root, and bind would
    // search the wrong view.
    View rootView = inflater.inflate(R.layout.cell_dial_mine, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
