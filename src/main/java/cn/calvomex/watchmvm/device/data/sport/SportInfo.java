/*
 * Models one workout record exchanged with the server, with Gson mapping each field to a
 * snake_case JSON key. buildFromDeviceData fills it from a watch SportData packet. It picks the
 * summary head for the requested sport type and copies its figures. It derives the date string,
 * the second-of-day start time and a speed, and converts the mode to the network code. The display
 * getters read recordDate, recordTime, sportTime and avgPace, and the nested comparators order
 * records by recordDate, then recordTime.
 */
package cn.calvomex.watchmvm.device.data.sport;

import com.google.gson.annotations.SerializedName;

import app.util.StringConcat;

import watchdata.SportData;
import watchdata.SportRecord;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SportInfo {
    @SerializedName("avg_cadence")
    public int avgCadence;//平均步频
    @SerializedName("avg_pace")
    public int avgPace;//平均配速
    @SerializedName("cadence")
    public int cadence;//最大步频
    @SerializedName("calories")
    public int calories;//卡路里
    @SerializedName("create_at")
    public String createAt;
    @SerializedName("cumulative_rise")
    public int cumulativeRise;//累计上升
    @SerializedName("distance")
    public float distance;
    @SerializedName("heart_rate")
    public int heartRate;//平均心律
    @SerializedName("height")
    public int height;//海拔
    @SerializedName("pace")
    public float pace;//最大配速
    @SerializedName("record_date")
    public String recordDate;
    @SerializedName("record_time")
    public int recordTime;   //距离当天00:00:00的秒数
    @SerializedName("recover_time")
    public int recoverTime;//恢复时间
    @SerializedName("speed")
    public float speed;//速度
    /**
     * Holds the network-side code produced by SportDataHelper.type2Net, not the raw device mode.
     */
    @SerializedName("sport_mode")
    public int sportMode;//运动模式
    @SerializedName("sport_time")
    public int sportTime;//时长,单位秒
    @SerializedName("steps")
    public int steps;
    /**
     * Filled from the same head.distance as distance; both KM getters divide by 1000.
     */
    @SerializedName("total_distance")
    public float totalDistance;//总距离
    @SerializedName("user_id")
    public String userId;

    /**
     * Returns null when deviceData is null or when no details entry has the requested sportType;
     * otherwise the figures come from that entry's head and the date and time from
     * deviceData.record.
     */
    public static SportInfo buildFromDeviceData(String userId, SportData deviceData, int sportType) {
        if (deviceData == null ) {
            return null;
        }

        SportInfo sportInfo = new SportInfo();
        SportData.SportInfoHead head = null;

        List<SportData.SportInfoDetails> detailsList = deviceData.getDetails();
        // Only the first details entry whose sportType matches is used, and its info is cast to
        // SportInfoHead.
        for (SportData.SportInfoDetails details : detailsList) {
            if (details.sportType == sportType) {
                head = (SportData.SportInfoHead) details.info;
                break;
            }
        }

        if (head == null) {
            return null;
        }

        SportRecord sportRecord = deviceData.record;

        sportInfo.avgCadence = head.averageStepFrequency;
        sportInfo.avgPace = head.averageSpeed;
        sportInfo.cadence = head.maxStepFrequency;
        sportInfo.calories = head.calorie;
        sportInfo.cumulativeRise = head.allRaise;
        sportInfo.distance = head.distance;
        sportInfo.heartRate = head.averageHeartRate;
        sportInfo.height = head.relativeAltitude;   //相对海拔高度
        sportInfo.pace = head.maxSpeed;
        // The device year gets a "20" prefix and month and day are zero-padded, so string order
        // follows date order for the comparators and for the split in getFmtTime.
        sportInfo.recordDate = String.format(Locale.ROOT, "20%d-%02d-%02d", sportRecord.year, sportRecord.month, sportRecord.day);
        // Seconds since midnight, e.g. 07:30:15 gives (7*60+30)*60+15 = 27015.
        sportInfo.recordTime = ((sportRecord.hour * 60 + sportRecord.minute) * 60 + sportRecord.second);
        sportInfo.recoverTime = 0;
        // Reading averageSpeed as seconds per kilometre, as getPaceStr does for avgPace, 1000/pace
        // is metres per second and ×3.6 gives km/h, truncated to a whole number; e.g. 500 gives
        // 7.2, stored as 7. A zero pace yields 0 rather than a division by zero.
        sportInfo.speed = head.averageSpeed == 0 ? 0 : (int) (1000f / head.averageSpeed * 3.6f);
        sportInfo.sportMode = SportDataHelper.type2Net(head.sportMode);
        sportInfo.sportTime = head.duration;
        sportInfo.steps = head.count;
        sportInfo.totalDistance = head.distance;
        sportInfo.userId = userId;

        return sportInfo;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public int getCadence() {
        return cadence;
    }

    public int getCalories() {
        return calories;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getCumulativeRise() {
        return cumulativeRise;
    }

    public float getDistance() {
        return distance;
    }

    //单位公里
    public float getDistanceKM() {
        return distance / 1000f;
    }

    public String getFmtTime() {
        // Splits recordDate on '-' and rebuilds it as year, month and day with Chinese unit
        // characters, then appends the range from getFmtTime2; recordDate must be non-null with at
        // least three parts.
        String[] items = recordDate.split("-");
        StringBuilder sb = new StringBuilder(StringConcat.concat(new StringBuilder(items[0] + "年" + items[1] + "月"), items[2], "日"));
        sb.append(getFmtTime2());
        return sb.toString();
    }

    //含义 是运动记录在一天中的存在时间
    public String getFmtTime2() {
        // Start and end hour:minute come from recordTime and recordTime+sportTime; e.g. recordTime
        // 27015 and sportTime 1800 give 07:30~08:00.
        int h1 = recordTime / 3600;
        int m1 = recordTime / 60 % 60;
        int h2 = (recordTime+sportTime) / 3600;
        int m2 = (recordTime+sportTime) / 60 % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(fmtInt(h1)).append(":")
                .append(fmtInt(m1)).append("~")
                .append(fmtInt(h2)).append(":")
                .append(fmtInt(m2));
        return sb.toString();
    }

    private String fmtInt(int t) {
        // Pads single digits to two characters: 5 becomes "05", while 12 stays "12".
        return t < 10 ? StringConcat.concat("0", t) : String.valueOf(t);
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHeight() {
        return height;
    }

    public float getPace() {
        return pace;
    }

    //把平均配速转换为 x'x"的格式
    public String getPaceStr() {
        // Splits avgPace into whole minutes and leftover seconds; e.g. 330 gives 05'30".
        int min = avgPace / 60;
        int sec = avgPace % 60;
        return StringConcat.concat(new StringBuilder(fmtInt(min) + "'"), fmtInt(sec), "\"");
    }

    public String getRecordDate() {
        return recordDate;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public int getRecoverTime() {
        return recoverTime;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSportMode() {
        return sportMode;
    }

    public int getSportTime() {
        return sportTime;
    }

    public int getSteps() {
        return steps;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    //单位公里
    public float getTotalDistanceKM() {
        return totalDistance / 1000f;
    }

    @Override
    public String toString() {
        return "SportInfo{" +
                "avgCadence=" + avgCadence +
                ", avgPace=" + avgPace +
                ", cadence=" + cadence +
                ", calories=" + calories +
                ", createAt='" + createAt + '\'' +
                ", cumulativeRise=" + cumulativeRise +
                ", distance=" + distance +
                ", heartRate=" + heartRate +
                ", height=" + height +
                ", pace=" + pace +
                ", recordDate='" + recordDate + '\'' +
                ", recordTime=" + recordTime +
                ", recoverTime=" + recoverTime +
                ", speed=" + speed +
                ", sportMode=" + sportMode +
                ", sportTime=" + sportTime +
                ", steps=" + steps +
                ", totalDistance=" + totalDistance +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * Newest first: later recordDate strings sort ahead, and on the same date the larger
     * recordTime does. Only the sign of the recordTime difference is passed on.
     */
    public static class ComparatorImpDesc implements Comparator<SportInfo> {
        @Override
        public int compare(SportInfo o1, SportInfo o2) {
            int ret = o2.recordDate.compareTo(o1.recordDate);
            if (ret == 0) {
                ret = Integer.compare(o2.recordTime - o1.recordTime, 0);
            }
            return ret;
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }

    /**
     * Oldest first, the reverse of ComparatorImpDesc's ordering.
     */
    public static class ComparatorImpAsc implements Comparator<SportInfo> {
        @Override
        public int compare(SportInfo o1, SportInfo o2) {
            int ret = o1.recordDate.compareTo(o2.recordDate);
            if (ret == 0) {
                ret = Integer.compare(o1.recordTime - o2.recordTime, 0);
            }
            return ret;
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }
}
