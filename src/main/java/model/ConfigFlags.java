package model;

/** Days of the week a reminder or alarm repeats on. */
public class ConfigFlags {
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
}
