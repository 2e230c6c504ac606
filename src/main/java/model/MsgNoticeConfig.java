package model;

/** Do-not-disturb for message notices. */
public class MsgNoticeConfig {
    public boolean enabled;
    /**
     * The quiet period runs from start to end; both default to 0.
     */
    public int start;
    public int end;
    public int interval;
    public int bitFlags;
}
