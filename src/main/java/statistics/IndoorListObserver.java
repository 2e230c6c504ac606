/*
 * Passes each change of an observed list to the indoor statistics fragment's showList; every kind
 * value, including the 1 used on removal, takes that same path.
 */
package statistics;

import androidx.lifecycle.Observer;

import java.util.List;

public final class IndoorListObserver implements Observer {
   public final int kind;
   public final IndoorSportStatisticsFragment fragment;

   public IndoorListObserver(IndoorSportStatisticsFragment newFragment, int newKind) {
      this.kind = newKind;
      this.fragment = newFragment;
   }

   @Override
   public final void onChanged(Object result) {
      switch(this.kind) {
      case 0:
      default:
         // The value must be a list of statistics entries or null.
         IndoorSportStatisticsFragment.showList(this.fragment, (List)result);
      }
   }
}
