/*
 * Binds a month header node to the item_sport_month row: month label, total time, session count,
 * calories and up to three per-type summary slots. The three slot container ids are kept in order,
 * so slot i shows entries.get(i), and slots without an entry are hidden. Registered as view type
 * 1, the type SportMultiAdapter gives month items.
 */
package sport.history;

import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.UnitView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class SportMonthItemProvider extends BaseNodeProvider {

    /**
     * Indexes 0 to 2 line up with the cases of the switch in convert, which picks the matching
     * name and distance views for each slot.
     */
    public final List<Integer> itemContainerIds = new ArrayList<>(3);

    public SportMonthItemProvider() {
        itemContainerIds.clear();
        itemContainerIds.add(R.id.item1_container);
        itemContainerIds.add(R.id.item2_container);
        itemContainerIds.add(R.id.item3_container);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sport_month;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode o) {
        BaseNode item = o;
        // Other node types are ignored, and the row keeps what it showed before.
        if (item instanceof SportMonthItem) {
            SportMonthItem monthItem = (SportMonthItem) item;

            holder.setText(R.id.sport_month, monthItem.month);

            long duration = monthItem.duration;
            // Duration is treated as seconds: 5400 gives 1 hour and 30 minutes, and the modulo
            // keeps minutes below 60.
            int hours = (int) (duration / 3600);
            int minutes = (int) (duration / 60 % 60);
            holder.setText(R.id.sport_hour, String.format("%s", String.format("%s%s%s%s", hours, App.app.getString(R.string.fmt_hour_), minutes, App.app.getString(R.string.fmt_mine_))));
            // The count comes from the child nodes, not from a stored total; a null list shows 0.
            holder.setText(R.id.sport_count, String.format("%s%s", monthItem.children == null ? 0 : monthItem.children.size(), context.getString(R.string.fmt_count_)));
            holder.setText(R.id.sport_cost, String.format("%s%s", String.valueOf((int) monthItem.calories), context.getString(R.string.fmt_kcal_)));
            // The background's selected state follows whether the header is expanded.
            holder.getView(R.id.bg).setSelected(monthItem.isExpanded());

            // A null entry list is treated as empty, which hides all three slots.
            List<SportMonthItem.SportEntry> entries = monthItem.entries == null ? new ArrayList<>(0) : monthItem.entries;
            for (int i = 0; i < itemContainerIds.size(); i++) {
                int containerId = itemContainerIds.get(i);
                // With two entries, slots 0 and 1 are filled and slot 2 gets null and is hidden.
                SportMonthItem.SportEntry entry = entries.size() > i ? entries.get(i) : null;
                if (entry == null) {
                    holder.setVisible(containerId, false);
                } else {
                    holder.setVisible(containerId, true);

                    // The cast to int drops the fraction before the division, so 2599.9 becomes
                    // 2599 and shows as 2.60.
                    String distance = String.format(Locale.getDefault(), "%.2f", (int) entry.distance / 1000F);
                    // Bike types show a placeholder instead of a distance.
                    if (entry.sportType == YFSportType.indoor_bike || entry.sportType == YFSportType.outdoor_bike) {
                        distance = "- -";
                    }

                    // An unmatched type leaves name at 0, and the name view is then left empty.
                    int name = 0;
                    // The first matching check wins, so the order of this chain decides the label
                    // if match accepts more than one type.
                    if (YFSportType.outdoor_walk.match(entry.sportType)) {
                        name = R.string.step_outdoor;
                    } else if (YFSportType.indoor_run.match(entry.sportType)) {
                        name = R.string.run_in_room;
                    } else if (YFSportType.outdoor_run.match(entry.sportType)) {
                        name = R.string.run_outdoor;
                    } else if (YFSportType.outdoor_bike.match(entry.sportType)) {
                        name = R.string.ride_outdoor;
                    } else if (YFSportType.outdoor_mountain.match(entry.sportType)) {
                        name = R.string.mountaineering;
                    } else if (YFSportType.indoor_swimming.match(entry.sportType)) {
                        name = R.string.swim;
                    } else if (YFSportType.indoor_walk.match(entry.sportType)) {
                        name = R.string.step_in_room;
                    } else if (YFSportType.indoor_bike.match(entry.sportType)) {
                        name = R.string.ride_in_room;
                    } else if (YFSportType.outdoor_on_feet.match(entry.sportType)) {
                        name = R.string.on_foot;
                    } else if (YFSportType.cross_country_run.match(entry.sportType)) {
                        name = R.string.trail_running;
                    }

                    // Left at 0 only when i is outside 0 to 2, which the loop bound excludes while
                    // the list holds three ids.
                    int distanceViewId = 0;
                    switch (i) {
                        case 0:
                            holder.setText(R.id.sport_item_name1, name == 0 ? "" : context.getString(name));
                            distanceViewId = R.id.sport_item_title_value1;
                            break;
                        case 1:
                            holder.setText(R.id.sport_item_name2, name == 0 ? "" : context.getString(name));
                            distanceViewId = R.id.sport_item_title_value2;
                            break;
                        case 2:
                            holder.setText(R.id.sport_item_name3, name == 0 ? "" : context.getString(name));
                            distanceViewId = R.id.sport_item_title_value3;
                            break;
                    }

                    if (distanceViewId != 0) {
                        // getViewOrNull gives null when the layout lacks the view, and the
                        // distance is then skipped instead of failing.
                        UnitView unitView = holder.getViewOrNull(distanceViewId);
                        if (unitView != null) {
                            unitView.setText(distance);
                        }
                    }
                }
            }
        }
    }
}
