/*
 * Plain holder for a start time and an end time, each split into year, month, day, hour and minute
 * ints, plus a quality int; toString prints all of them under the YFWatchSleepInTimeData label.
 */
package app.watch.data;

public class StatusData {
    /**
     * 开始时间
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int startHour;
    public int startMin;

    /**
     * 结束时间
     */
    public int endYear;
    public int endMonth;
    public int endDay;
    public int endHour;
    public int endMin;

    /**
     * No field here is range-checked, and nothing ensures that the end time comes after the start
     * time.
     */
    public int quality;

    @Override public String toString() {
        return "YFWatchSleepInTimeData{" +
                "startYear=" + startYear +
                ", startMonth=" + startMonth +
                ", startDay=" + startDay +
                ", startHour=" + startHour +
                ", startMin=" + startMin +
                ", endYear=" + endYear +
                ", endMonth=" + endMonth +
                ", endDay=" + endDay +
                ", endHour=" + endHour +
                ", endMin=" + endMin +
                ", quality=" + quality +
                '}';
    }
}
