/*
 * Extends the base query conditions with four more watch setting flags, for dial, weather, update
 * error code and clearing pairing info, carried in entries 16 to 19 of the shared 32-entry flags
 * array. Overriding copyToFlags makes the inherited toBytes include these bits, and copyFromFlags
 * reads the array back into the fields.
 */
package watchconfig;

/**
 * 手表配置更新条件
 *
 */
public class ConfigUpdate extends QueryConditions {

    public boolean queryDial = false;           //表盘更新
    public boolean queryWeather = false;        //天气更新
    public boolean queryUpdateError = false;    //更新失败错误码
    public boolean pairInfoClear = false;       //配对信息清除

    /**
     * Writes entries 0 to 15 exactly as the base version does, then the four extra fields; entries
     * 20 to 31 are left untouched and keep whatever the array already held.
     */
    @Override
    public boolean[] copyToFlags() {
        flags[0] = querySystem;
        flags[1] = queryUserInfo;
        flags[2] = queryTime;
        flags[3] = queryAlarm;
        flags[4] = querySportDistanceUnit;
        flags[5] = queryAntiLossDetection;
        flags[6] = querySedentary;
        flags[7] = queryDrinkReminder;

        flags[8] = querySleepTime;
        flags[9] = queryHandLight;
        flags[10] = queryHeartRate;
        flags[11] = queryMsgMode;
        flags[12] = queryMsgDisturb;
        flags[13] = false;
        flags[14] = queryPushSet;
        flags[15] = false;

        // Example: with only queryDial and queryWeather set, toBytes gives byte 2 the value 0x03,
        // since entries 16 and 17 are bits 0 and 1 of byte 2.
        flags[16] = queryDial;
        flags[17] = queryWeather;
        flags[18] = queryUpdateError;
        flags[19] = pairInfoClear;
        return flags;
    }

    /**
     * Reads flags as they stand, so the caller must fill the array first; entries 13, 15 and 20 to
     * 31 are ignored.
     */
    public void copyFromFlags() {
        this.querySystem = flags[0];
        this.queryUserInfo = flags[1];
        this.queryTime = flags[2];
        this.queryAlarm = flags[3];
        this.querySportDistanceUnit = flags[4];
        this.queryAntiLossDetection = flags[5];
        this.querySedentary = flags[6];
        this.queryDrinkReminder = flags[7];

        this.querySleepTime = flags[8];
        this.queryHandLight = flags[9];
        this.queryHeartRate = flags[10];
        this.queryMsgMode = flags[11];
        this.queryMsgDisturb = flags[12];
        this.queryPushSet = flags[14];

        this.queryDial = flags[16];
        this.queryWeather = flags[17];
        this.queryUpdateError = flags[18];
        this.pairInfoClear = flags[19];
    }

    @Override
    public String toString() {
        return "YFConfigUpdate{" +
                "querySystem=" + querySystem +
                ", queryUserInfo=" + queryUserInfo +
                ", queryTime=" + queryTime +
                ", queryAlarm=" + queryAlarm +
                ", querySportDistanceUnit=" + querySportDistanceUnit +
                ", queryAntiLossDetection=" + queryAntiLossDetection +
                ", querySedentary=" + querySedentary +
                ", queryDrinkReminder=" + queryDrinkReminder +
                ", querySleepTime=" + querySleepTime +
                ", queryHandLight=" + queryHandLight +
                ", queryHeartRate=" + queryHeartRate +
                ", queryMsgMode=" + queryMsgMode +
                ", queryMsgDisturb=" + queryMsgDisturb +
                ", queryPushSet=" + queryPushSet +
                ", queryDial=" + queryDial +
                ", queryWeather=" + queryWeather +
                ", queryUpdateError=" + queryUpdateError +
                ", pairInfoClear=" + pairInfoClear +
                '}';
    }
}
