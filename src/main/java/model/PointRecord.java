package model;

/** The sleep window: from start to end hour and minute. */
public class PointRecord {
    /**
     * Hours and minutes stored apart: 22:30 is startHour 22, startMinute 30.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
}
