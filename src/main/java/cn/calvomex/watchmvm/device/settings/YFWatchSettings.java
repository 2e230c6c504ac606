package cn.calvomex.watchmvm.device.settings;

import model.AlarmRecord;
import model.FeatureFlags;
import model.HandLightConfig;
import model.HeartRateConfig;
import model.HeartRateSettings;
import model.MsgNoticeConfig;
import model.PointRecord;
import model.ProfileRecord;
import model.SedentaryConfig;
import model.TargetRecord;
import model.CalibrationRecord;

import app.watch.update2.VersionInfo;

/**
 * <pre>
 *     Describe: 手表配置结构体
 * </pre>
 */
public class YFWatchSettings {

    // 固件版本
    public VersionInfo fwVersion;
    // 用户信息
    public CalibrationRecord userInfo;

    // 血氧设置
    public ProfileRecord bloodOxygen;
    // 喝水提醒配置
    public AlarmRecord drinkWater;
    // 手势
    public HandLightConfig gesture;
    // 长坐提醒
    public SedentaryConfig longSit;
    // 勿扰模式
    public MsgNoticeConfig notDisturbMode;
    // 实时心率
    public HeartRateConfig rtHeartRate;
    // 睡眠设置
    public PointRecord sleep;
    // 温度测量设置
    public TargetRecord temperature;


    // 消息推送设置
    public FeatureFlags pushSet;

    // 基础系统设置
    public HeartRateSettings baseSystemSettings = new HeartRateSettings();

}
