/*
 * Gives typed access to the recommended-dial card: its buy text, image, inner button and name
 * text. An inflate overload inflates the layout, then bind resolves the four child ids in order.
 * bind returns the object only when every lookup succeeds; otherwise it throws with the resource
 * name of the first absent id. getRoot returns the card so callers can place it in a list or
 * parent.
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

public final class CellDialRecommendBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView dialBuyBtn;

  public final AppCompatImageView dialImgView;

  public final DialCellInnerBtnView taltaNexBtn;

  public final AppCompatTextView dialNameView;

  private CellDialRecommendBinding(CardView rootView,
      AppCompatTextView dialBuyBtn, AppCompatImageView dialImgView,
      DialCellInnerBtnView taltaNexBtn, AppCompatTextView dialNameView) {
    this.rootView = rootView;
    this.dialBuyBtn = dialBuyBtn;
    this.dialImgView = dialImgView;
    this.taltaNexBtn = taltaNexBtn;
    this.dialNameView = dialNameView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellDialRecommendBinding bind(View view) {
    int id;
    // The ids are checked in the order dialBuyBtn, dialImgView, taltaNexBtn, dialNameView. If both
    // the button and the name are absent, only taltaNexBtn is reported, because the block is left
    // at the first miss.
    missingId: {
      id = R.id.dialBuyBtn;
      // The cast assumes the view found under this id is an AppCompatTextView or a subclass. A
      // view of another class throws ClassCastException rather than the NullPointerException
      // below.
      AppCompatTextView dialBuyBtn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (dialBuyBtn == null) {
        break missingId;
      }
      id = R.id.dialImgView;
      AppCompatImageView dialImgView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (dialImgView == null) {
        break missingId;
      }
      id = R.id.taltaNexBtn;
      DialCellInnerBtnView taltaNexBtn = (DialCellInnerBtnView) ViewBindings.findChildViewById(view, id);
      if (taltaNexBtn == null) {
        break missingId;
      }
      id = R.id.dialNameView;
      AppCompatTextView dialNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (dialNameView == null) {
        break missingId;
      }
      return new CellDialRecommendBinding((CardView) view, dialBuyBtn, dialImgView, taltaNexBtn,
          dialNameView);
    }
    // getResourceName gives the full "package:id/name" form, so the message shows which layout id
    // is absent instead of a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellDialRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellDialRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so that inflate returns the card
    // itself, which bind and the root cast need.
    View rootView = inflater.inflate(R.layout.cell_dial_recommend, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
