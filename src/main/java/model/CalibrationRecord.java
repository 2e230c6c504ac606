package model;

/** The user profile the watch keeps: sex, age, height (cm) and weight (kg). */
public class CalibrationRecord {
    /**
     * All fields default to 0 until the profile is filled in.
     */
    public int sex;
    public int age;
    public int height;
    public int weight;
}
