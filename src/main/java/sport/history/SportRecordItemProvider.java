/*
 * Binds a session node to the item_sport_days row, view type 2: icon, title, date, duration split
 * into hours and minutes, calories and distance. Every view except the background selection is set
 * only when otherInfo is a SportItemOtherInfoImpl; otherwise those views keep their previous
 * content.
 */
package sport.history;

import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import sport.info.SportItemOtherInfoImpl;

public class SportRecordItemProvider extends BaseNodeProvider {
    /**
     * The pattern puts literal 月 and 日 after month and day; when App.isChinese is set, convert
     * replaces them with the fmt_month_ and fmt_day_ strings, and otherwise shows the pattern
     * output as is.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sport_days;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode o) {
        BaseNode item = o;
        if (item instanceof SportRecordItem) {
            SportRecordItem recordItem = (SportRecordItem) item;
            if (recordItem.info.otherInfo instanceof SportItemOtherInfoImpl) {
                SportItemOtherInfoImpl otherInfo = (SportItemOtherInfoImpl) recordItem.info.otherInfo;
                holder.setImageResource(R.id.sport_ic, otherInfo.flagImgResId);

                holder.setText(R.id.sport_date, App.isChinese ? dateFormat.format(new Date(recordItem.time))
                        .replace("月", App.app.getString(R.string.fmt_month_))
                        .replace("日", App.app.getString(R.string.fmt_day_)) : dateFormat.format(new Date(recordItem.time)));
                // Duration is treated as seconds: 3725 shows 1 hour and 2 minutes.
                holder.setText(R.id.sportTimeHour, String.valueOf(recordItem.duration / 3600));
                holder.setText(R.id.sportTimeMinute, String.valueOf(recordItem.duration / 60 % 60));
                holder.setText(R.id.sportCalorie, String.valueOf((int) recordItem.calories));
                // Float division keeps the fraction: 2599.9 gives 2.5999 and shows as 2.60.
                holder.setText(R.id.sportDistance, String.format(Locale.getDefault(), "%.2f", recordItem.distance / 1000));
                holder.setText(R.id.sport_title, otherInfo.nameTextResId);
                // Bike sessions hide both the distance value and its unit.
                boolean visible = !(otherInfo.sportType == YFSportType.indoor_bike || otherInfo.sportType == YFSportType.outdoor_bike);
                holder.setVisible(R.id.sportDistance, visible);
                holder.setVisible(R.id.sportDistanceUnit, visible);
            }
            holder.getView(R.id.bg).setSelected(recordItem.selected);
        }
    }
}
