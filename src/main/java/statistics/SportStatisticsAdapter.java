/*
 * Binds a list of sport statistics entries to rows showing the sport's icon, name, latest date,
 * duration, calories and distance. A null list counts as zero rows. Row views are inflated with an
 * inflater cached from the first parent, and each row's label panel gets click and long-click
 * handling.
 */
package statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.ActionClickListener;

import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.www.aodwatch.databinding.CellSportStatisticsListBinding;

import java.util.List;
import java.util.Locale;

import sport.info.SportItemOtherInfoImpl;

public class SportStatisticsAdapter extends RecyclerView.Adapter {
   public LayoutInflater inflater;
   public OnItemClickListener listener;
   /**
    * This stays null until an owner assigns a list; getItemCount then reports 0, so no row is
    * bound.
    */
   public List<SportItemStatisticsInfo> items = null;

   public int getItemCount() {
      int size;
      if (this.items == null) {
         size = 0;
      } else {
         size = this.items.size();
      }

      return size;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      SportViewHolder sportHolder = (SportViewHolder)viewHolder;
      // The row's current absolute position is used instead of the passed index.
      SportItemStatisticsInfo info = this.items.get(sportHolder.getAbsoluteAdapterPosition());
      // otherInfo must be a SportItemOtherInfoImpl, or the cast throws.
      SportItemOtherInfoImpl otherInfo = (SportItemOtherInfoImpl)info.otherInfo;
      Locale locale = Locale.getDefault();
      sportHolder.binding.sportFlag.setImageResource(otherInfo.flagImgResId);
      sportHolder.binding.newestDate.setText(info.sportInfo.recordDate);
      sportHolder.binding.sportLabel.setText(otherInfo.nameTextResId.intValue());
      // sportTime is treated as seconds: 5000 gives 1 hour here and 5000 % 3600 / 60 = 23 minutes
      // on the next line.
      sportHolder.binding.sportTimeHour.setText(String.format(locale, "%d", new Object[]{info.sportInfo.sportTime / 3600}));
      sportHolder.binding.sportTimeMinute.setText(String.format(locale, "%d", new Object[]{info.sportInfo.sportTime % 3600 / 60}));
      sportHolder.binding.sportCalorie.setText(String.format(locale, "%d", new Object[]{info.sportInfo.calories}));
      // The distance is divided by 1000 and shown with two decimals, so 1500 is shown as "1.50".
      sportHolder.binding.sportDistance.setText(String.format(locale, "%.2f", info.sportInfo.distance / 1000.0F));
      sportHolder.binding.sportLabelPanel.setOnClickListener(new ActionClickListener(sportHolder, info));
      // Returning true consumes long clicks, so they trigger nothing further.
      sportHolder.binding.sportLabelPanel.setOnLongClickListener(v -> true);
      // bike sports hide the distance but keep its space
      boolean distanceEnable;
      // Only the indoor and outdoor bike types turn the distance off; every other sport type shows
      // it.
      if (otherInfo.sportType != YFSportType.indoor_bike && otherInfo.sportType != YFSportType.outdoor_bike) {
         distanceEnable = true;
      } else {
         distanceEnable = false;
      }

      int distanceVisibility = distanceEnable ? View.VISIBLE : View.INVISIBLE;
      sportHolder.binding.sportDistanceContainer.setVisibility(distanceVisibility);
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      if (this.inflater == null) {
         // The inflater is created once from the first parent's context and reused for every later
         // row.
         this.inflater = LayoutInflater.from(viewGroup.getContext());
      }

      return new SportViewHolder(CellSportStatisticsListBinding.inflate(this.inflater, viewGroup, false));
   }

   /**
    * Implemented by the statistics fragments, which open the detail screen for the tapped entry.
    */
   public interface OnItemClickListener {
      void onItemClick(SportItemStatisticsInfo info);
   }

   public class SportViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE_ITEM = 0;
      public CellSportStatisticsListBinding binding;
      /**
       * This is a reference to the adapter that created the holder.
       */
      public final SportStatisticsAdapter adapter = SportStatisticsAdapter.this;

      public SportViewHolder(CellSportStatisticsListBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
