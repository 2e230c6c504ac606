/*
 * Plain holder for the reply to a query of all watch settings, one public field per setting group,
 * with no logic beyond toString. Fields start as null or 0 and stay so until a user of the class
 * assigns them.
 */
package watchconfig;

import java.util.Date;
import java.util.List;

import model.AlarmItem;
import model.AlarmRecord;
import model.CalibrationRecord;
import model.FeatureFlags;
import model.HandLightConfig;
import model.HeartRateConfig;
import model.HeartRateSettings;
import model.LoseConfig;
import model.MsgNoticeConfig;
import model.PointRecord;
import model.SedentaryConfig;

public class WatchQueryAllConfigResult {

    public HeartRateSettings systemInfo;        //系统信息
    public CalibrationRecord userInfo;          //用户信息
    public Date settingsDate;                   //时间

    /**
     * alarmSize is a separate field; nothing here keeps it equal to alarmList's size, and
     * alarmList may be null.
     */
    public int alarmSize;                       //闹钟长度
    public List<AlarmItem> alarmList;           //闹钟配置信息

    public int sportUnit;                       //公里/英里

    public LoseConfig lose;
    public SedentaryConfig sedentary;               //久坐配置

    public AlarmRecord drink;               //喝水配置
    public PointRecord sleep;               //睡眠配置
    public HandLightConfig handLight;                       //抬手亮屏
    public HeartRateConfig hearRate;                        //心率配置

    /**
     * msgNoticeMode and msgNotice are independent fields; no code here links the mode to the
     * config object.
     */
    public int msgNoticeMode;
    public MsgNoticeConfig msgNotice;

    public FeatureFlags pushSet; //消息推送

    /**
     * The output always shows sport=null and swim=null, because those are literal nulls rather
     * than fields.
     */
    @Override
    public String toString() {
        return "YFWatchQueryAllConfigResult{" +
                "systemInfo=" + systemInfo +
                ", userInfo=" + userInfo +
                ", settingsDate=" + settingsDate +
                ", alarmSize=" + alarmSize +
                ", alarmList=" + alarmList +
                ", sportUnit=" + sportUnit +
                ", sport=" + null +
                ", swim=" + null +
                ", lose=" + lose +
                ", sedentary=" + sedentary +
                ", drink=" + drink +
                ", sleep=" + sleep +
                ", handLight=" + handLight +
                ", hearRate=" + hearRate +
                ", msgNoticeMode=" + msgNoticeMode +
                ", msgNotice=" + msgNotice +
                ", pushSet=" + pushSet +
                '}';
    }
}
