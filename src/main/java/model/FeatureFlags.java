package model;

/** Which phone events the watch shows: calls, SMS, WeChat and other apps' notifications. */
public class FeatureFlags {
    /**
     * All start false, so a new instance shows no phone events.
     */
    public boolean telecom;
    public boolean sms;
    public boolean weChat;
    public boolean otherAppPush;
    public boolean extraAppPush;
    public boolean customPush;
    public boolean moreAppPush;
}
