/*
 * Plain holder for a total duration, calories and session count.
 */
package sport.history;

public
class SportSummary {
    public long duration;
    public int calories;
    public int count;
}
