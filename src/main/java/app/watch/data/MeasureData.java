/*
 * Plain holder for step, calorie and distance ints; toString labels them as
 * YFWatchSportInTimeData.
 */
package app.watch.data;

public class MeasureData {
    public int sportStep;

    public int sportCalorie;

    public int sportDistance;

    @Override
    public String toString() {
        return "YFWatchSportInTimeData{" +
                "sportStep=" + sportStep +
                ", sportCalorie=" + sportCalorie +
                ", sportDistance=" + sportDistance +
                '}';
    }
}
