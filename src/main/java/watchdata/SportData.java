/*
 * Holds one workout session: a SportRecord header that gives its start time, and a list of
 * SportInfoDetails entries. Each entry wraps one SportInfo2 payload: the session head, a GPS
 * point, swim stroke counts, a km card, a heart-rate point or a one-minute summary. Unlike the
 * daily types, sessions are matched on the header's full start time down to the second, and
 * applyDate returns the record unchanged, with no duplicate removal and no filtering. isEmpty is
 * not overridden, so DailyRecord's version returning false means the parser keeps every session.
 * Packets for the same session are appended through merge until the count reaches allCount.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SportData extends DailyRecord {
    /**
     * Entries in the order the packets delivered them; getDetails creates the list on first use.
     */
    public List<SportInfoDetails> details;
    /**
     * The total number of detail entries the session expects; isIncomplete compares the list size
     * with it.
     */
    public int allCount;
    public int currentCount;
    /**
     * The session's start header; isSameDate treats a null header as never matching.
     */
    public SportRecord record;
    public int startIndex;

    @Override // watchdata.DailyRecord
    public boolean isSameDate(Object obj) {
        // Returns false when either header is null, so the parser starts a new session for a
        // packet with no header instead of merging it.
        SportData other = (SportData) obj;
        SportRecord r1 = this.record;
        if (r1 == null) {
            return false;
        }
        SportRecord r2 = other.record;
        if (r2 == null) {
            return false;
        }
        // All six time fields must be equal; sportMode and sportDataVersion are not compared, so
        // two headers with the same start second count as one session.
        return r1.year == r2.year && r1.month == r2.month && r1.day == r2.day && r1.hour == r2.hour && r1.minute == r2.minute && r1.second == r2.second;
    }

    @Override // watchdata.DailyRecord
    public void merge(Object newObj) {
        SportData newData = (SportData) newObj;
        // Appends the new packet's entries with no duplicate check and no sorting.
        getDetails().addAll(newData.getDetails());
    }

    @Override // watchdata.DailyRecord
    public boolean isIncomplete() {
        // True while fewer entries are held than allCount.
        return getDetails().size() < this.allCount;
    }

    public List<SportInfoDetails> getDetails() {
        // Creates and stores an empty list, so entries added through the returned list are kept.
        if (this.details == null) {
            this.details = new ArrayList(0);
        }
        return this.details;
    }

    public String toString() {
        return new StringBuilder("YFWatchSportData{record=").append(this.record).append(", sportAllCount=").append(this.allCount).append(", sportCurrentCount=").append(this.currentCount).append(", sportStartIndex=").append(this.startIndex).append(", detailsList=").append(this.details).append('}').toString();
    }

    @Override // watchdata.DailyRecord
    public Object applyDate(Date date) {
        return this;
    }

    /**
     * The session's summary values as parsed (time, distance, calories, heart rate, step
     * frequency, speed, altitude, training figures and the counts of each kind of detail), kept in
     * raw numeric form.
     */
    public static class SportInfoHead implements SportInfo2 {
        public int absoluteAltitude;
        public int allRaise;
        public int averageHeartRate;
        public int averageSpeed;
        public int averageStepFrequency;
        public int calorie;
        public int count;
        public int day;
        public int distance;
        public int duration;
        public int endTime;
        public int gpsCount;
        public int hour;
        /**
         * The only count held as a long; the other counts here are ints.
         */
        public long hrDataCount;
        public int kmCardCount;
        public int maxHeartRate;
        public int maxOxygenUptake;
        public int maxOxygenUptakeLevel;
        public int maxSpeed;
        public int maxStepFrequency;
        public int minHeartRate;
        public int minSpeed;
        public int minStepFrequency;
        public int minute;
        public int month;
        public int relativeAltitude;
        public int resumeTime;
        public int second;
        public int sportDataCount;
        public int sportMode;
        public int stride;
        public int swimmingCount;
        /**
         * trainEffect and trainLoad are the only floating-point fields in the head.
         */
        public float trainEffect;
        public float trainLoad;
        public int version;
        public int year;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchSportInfoHead{version=");
            d.append(this.version);
            d.append(", sportMode=");
            d.append(this.sportMode);
            d.append(", year=");
            d.append(this.year);
            d.append(", month=");
            d.append(this.month);
            d.append(", day=");
            d.append(this.day);
            d.append(", hour=");
            d.append(this.hour);
            d.append(", min=");
            d.append(this.minute);
            d.append(", sec=");
            d.append(this.second);
            d.append(", startTime=");
            d.append(this.duration);
            d.append(", endTime=");
            d.append(this.endTime);
            d.append(", distance=");
            d.append(this.distance);
            d.append(", calorie=");
            d.append(this.calorie);
            d.append(", count=");
            d.append(this.count);
            d.append(", maxHr=");
            d.append(this.maxHeartRate);
            d.append(", aveHr=");
            d.append(this.averageHeartRate);
            d.append(", minHr=");
            d.append(this.minHeartRate);
            d.append(", maxStepFrequency=");
            d.append(this.maxStepFrequency);
            d.append(", aveStepFrequency=");
            d.append(this.averageStepFrequency);
            d.append(", minStepFrequency=");
            d.append(this.minStepFrequency);
            d.append(", maxSpeed=");
            d.append(this.maxSpeed);
            d.append(", aveSpeed=");
            d.append(this.averageSpeed);
            d.append(", minSpeed=");
            d.append(this.minSpeed);
            d.append(", absAltitude=");
            d.append(this.absoluteAltitude);
            d.append(", relativeAltitude=");
            d.append(this.relativeAltitude);
            d.append(", gpsCount=");
            d.append(this.gpsCount);
            d.append(", kmCardCount=");
            d.append(this.kmCardCount);
            d.append(", sportDataCount=");
            d.append(this.sportDataCount);
            d.append(", hrDataCount=");
            d.append(this.hrDataCount);
            d.append(", swimmingCount=");
            d.append(this.swimmingCount);
            d.append(", stride=");
            d.append(this.stride);
            d.append(", trainEffect=");
            d.append(this.trainEffect);
            d.append(", resumeTime=");
            d.append(this.resumeTime);
            d.append(", trainLoad=");
            d.append(this.trainLoad);
            d.append(", maxOxygenUptake=");
            d.append(this.maxOxygenUptake);
            d.append(", maxOxygenUptakeLevel=");
            d.append(this.maxOxygenUptakeLevel);
            d.append(", allRaise=");
            d.append(this.allRaise);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * One GPS fix: latitude and longitude as floats, altitude as an int and a long timestamp.
     */
    public static class GpsInfo implements SportInfo2 {
        public int altitude;
        public float latitude;
        public float longitude;
        public long timestamp;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchGpsInfo{timestamp=");
            d.append(this.timestamp);
            d.append(", longitude=");
            d.append(this.longitude);
            d.append(", latitude=");
            d.append(this.latitude);
            d.append(", altitude=");
            d.append(this.altitude);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * Stroke counts per swimming style, with the timestamp they apply to.
     */
    public static class SwimInfo implements SportInfo2 {
        public int backstrokeCount;
        public int breaststrokeCount;
        public int butterflyCount;
        public int frontCrawlCount;
        public int medleyCount;
        public long timestamp;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchSwimInfo{timestamp=");
            d.append(this.timestamp);
            d.append(", backstrokeCount=");
            d.append(this.backstrokeCount);
            d.append(", breaststrokeCount=");
            d.append(this.breaststrokeCount);
            d.append(", butterflyCount=");
            d.append(this.butterflyCount);
            d.append(", frontCrawlCount=");
            d.append(this.frontCrawlCount);
            d.append(", medleyCount=");
            d.append(this.medleyCount);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * A km card entry: latitude and longitude held as longs, unlike GpsInfo's floats, plus a step
     * count and a timestamp.
     */
    public static class KMCardInfo implements SportInfo2 {
        public long latitude;
        public long longitude;
        public int stepCount;
        public long timestamp;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchKMCardInfo{timestamp=");
            d.append(this.timestamp);
            d.append(", longitude=");
            d.append(this.longitude);
            d.append(", latitude=");
            d.append(this.latitude);
            d.append(", stepCount=");
            d.append(this.stepCount);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * A marker interface with no methods; code that reads SportInfoDetails.info has to check the
     * concrete type before using its fields.
     */
    public interface SportInfo2 {
    }

    /**
     * One heart-rate reading taken during the session, with its timestamp.
     */
    public static class HeartRateInfo implements SportInfo2 {
        public int hrValue;
        public long timestamp;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchHeartRateInfo{timestamp=");
            d.append(this.timestamp);
            d.append(", hrValue=");
            d.append(this.hrValue);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * Step count, distance, step frequency, step range and speed distribution for one timestamped
     * minute.
     */
    public static class OneMinuteSportInfo implements SportInfo2 {
        public int distance;
        public int speedDistribution;
        public int stepCount;
        public int stepFrequency;
        public int stepRange;
        public long timestamp;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchOneMinuteSportInfo{timestamp=");
            d.append(this.timestamp);
            d.append(", stepCount=");
            d.append(this.stepCount);
            d.append(", distance=");
            d.append(this.distance);
            d.append(", stepFrequency=");
            d.append(this.stepFrequency);
            d.append(", stepRange=");
            d.append(this.stepRange);
            d.append(", speedDistribution=");
            d.append(this.speedDistribution);
            d.append('}');
            return d.toString();
        }
    }

    /**
     * Pairs a payload with its sportType and sportIndex; toString prints sportType and info but
     * leaves out sportIndex.
     */
    public static class SportInfoDetails {
        public SportInfo2 info;
        public int sportIndex;
        public int sportType;

        public String toString() {
            StringBuilder d = new StringBuilder("YFWatchSportInfoDetailsData{sportType=");
            d.append(this.sportType);
            d.append(", info=");
            d.append(this.info);
            d.append('}');
            return d.toString();
        }
    }
}
