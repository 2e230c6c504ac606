/*
 * Session node for one sport record. It keeps the source statistics and copies calories, duration,
 * distance and sport type out of them at construction, so the provider and comparators read plain
 * fields. It is a leaf without children.
 */
package sport.history;

import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsOtherInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import sport.info.SportItemOtherInfoImpl;

public class SportRecordItem extends BaseExpandNode {
    public final SportItemStatisticsInfo info;
    public long time;
    /**
     * Drives the selected state of the row background in the provider.
     */
    public boolean selected = false;

    // from info
    public float calories;
    public long duration;
    public float distance;
    public YFSportType sportType;

    public SportRecordItem(SportItemStatisticsInfo info, long time) {
        this.info = info;
        this.time = time;
        SportInfo sportInfo = info.sportInfo;
        // A missing sportInfo leaves the three totals at zero.
        if (sportInfo != null) {
            calories = sportInfo.calories;
            duration = sportInfo.sportTime;
            distance = sportInfo.distance;
        }
        SportItemStatisticsOtherInfo otherInfo = info.otherInfo;
        // sportType stays null unless otherInfo is the implementation that carries it.
        if (otherInfo instanceof SportItemOtherInfoImpl) {
            sportType = ((SportItemOtherInfoImpl) otherInfo).sportType;
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null marks the node as a leaf, so expanding it shows nothing.
        return null;
    }
}
