/*
 * Holds which watch settings a query should ask for as public boolean fields and packs them into a
 * four-byte bit mask. toBytes first calls copyToFlags, which subclasses override to add bits, then
 * packs every entry of flags, so the mask matches the fields as copied at the moment of the call.
 */
package watchconfig;

/**
 * 手表查询条件
 *
 */
public class QueryConditions {
    public boolean querySystem = false;         //系统信息
    public boolean queryUserInfo = false;       //用户信息
    public boolean queryTime = false;           //时间
    public boolean queryAlarm = false;          //闹钟
    public boolean querySportDistanceUnit = false;  //公里/英里
    public boolean queryAntiLossDetection = false;   //防丢设置
    public boolean querySedentary = false;          //久坐设置
    public boolean queryDrinkReminder = false;      //喝水设置
    public boolean querySleepTime = false;          //睡眠时间设置
    public boolean queryHandLight = false;          //抬手亮屏设置
    public boolean queryHeartRate = false;          //心率检测设置
    public boolean queryMsgMode = false;            //消息通知模式
    public boolean queryMsgDisturb = false;         //勿扰模式
    public boolean queryPushSet = false;            //消息推送

    /**
     * Bit buffer shared by toBytes and copyToFlags; it is public and reused between calls, and
     * this class writes only entries 0 to 15, so higher entries keep any earlier value.
     */
    public boolean[] flags = new boolean[32];


    public byte[] toBytes() {
        copyToFlags();
        byte[] tmp = new byte[] {0, 0, 0, 0};
        for (int i = 0; i < flags.length; i++) {
            boolean flag = flags[i];
            if (flag) {
                // Flag i goes to byte i / 8, bit i % 8, least significant first: queryAlarm (3)
                // and querySleepTime (8) together give {0x08, 0x01, 0, 0}.
                int index = i / 8;
                int bitIndex = i - index*8;
                int offset = 1 << bitIndex;
                // For bit 7 the int 128 is stored as the byte -128 (0x80) through the compound
                // assignment's implicit narrowing cast.
                tmp[index] |= offset;
            }
        }
        return tmp;
    }

    /**
     * Asks for the alarms in a query whose caller then reads each alarm's name (35/71, one request
     * per alarm, see WatchDataHandler.requestItems): the all-settings reply itself carries no names.
     */
    public QueryConditions includeAlarmNames() {
        // Returning this lets the call be chained onto a constructor.
        queryAlarm = true;
        return this;
    }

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
        // No field maps to entries 13 and 15, and they are always cleared.
        flags[13] = false;
        flags[14] = queryPushSet;
        flags[15] = false;
        return flags;
    }

    @Override
    public String toString() {
        return "QueryConditions{" +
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
                '}';
    }
}
