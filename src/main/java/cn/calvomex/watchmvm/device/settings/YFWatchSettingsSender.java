/*
 * Pushes individual watch settings to the connected device and reports each outcome through one
 * LiveData. Every update method reads the cached YFWatchSettings from watchVM.devSettings and
 * builds a byte payload or a settings object from it plus the new value. It then sends that
 * through the WatchCommands singleton to watchVM.getCurtDev(). The asynchronous callback writes
 * the new value into the cached settings only on success, then posts a map keyed by that setting's
 * constant. A missing cache or a timeout posts the same key mapped to false. Sleep time and
 * screen-on time are also kept in fields that callers read once through the two remove methods.
 */
package cn.calvomex.watchmvm.device.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.device.YFWatchViewModel;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import java.util.HashMap;

import app.watch.command.WatchCommands;

import af.MsgSendCallback;

import model.ConfigFlags;
import model.FeatureFlags;
import model.HeartRateSettings;
import model.PointRecord;

import device.DeviceInfo;

import app.common.AppUtils;

/**
 * <pre>
 *     Describe: 手表信息设置: 用于处理千差万别的设置
 * </pre>
 */
public class YFWatchSettingsSender extends ViewModel {

    /**
     * Keys of the single-entry maps posted to settingResult. Each update method uses exactly one
     * of them, so an observer can tell which setting a posted true or false belongs to.
     */
    public static final String HEART_RATE_SETTING = "HEART_RATE_SETTING";
    public static final String LONG_SIT_SETTING = "LONG_SIT_SETTING";
    public static final String NOT_DISTURB_SETTING = "NOT_DISTURB_SETTING";
    public static final String SCREEN_ON_TIME_SETTING = "SCREEN_ON_TIME_SETTING";
    public static final String SLEEP_TIME_SETTING = "SLEEP_TIME_SETTING";
    public static final String TELECOM_SETTING = "TELECOM_SETTING";
    public static final String SMS_SETTING = "SMS_SETTING";
    public static final String WECHAT_SETTING = "WECHAT_SETTING";
    public static final String BLOOD_OXYGEN_SETTING = "BLOOD_OXYGEN_SETTING";
    public static final String GESTURE_SETTING = "GESTURE_SETTING";
    public static final String TEMPERATURE_SETTING = "TEMPERATURE_SETTING";
    public static final String DRINK_WATER_SETTING = "DRINK_WATER_SETTING";

    // 收到结果后，抛出失败或成功结果
    public MutableLiveData<HashMap<String, Boolean>> settingResult = new MutableLiveData<>(null);

    /**
     * Source of both the cached settings and the target device. It must be assigned before any
     * update method runs, since each one reads watchVM.devSettings first.
     */
    public YFWatchViewModel watchVM;

    // 缓存上次睡眠保持时间，方便外放获取，需要手动调用removeCachedSleepTime
    private PointRecord sleepTime;

    /**
     * watchVM stays null here until it is set from outside.
     */
    public YFWatchSettingsSender() {
    }

    /**
     * Hands back the record passed to the last updateSleepMonitorTimeSetting, whether or not the
     * watch accepted it, and clears it. A second call therefore returns null until the next
     * update.
     */
    public PointRecord removeCachedSleepTime() {
        PointRecord record = sleepTime;
        sleepTime = null;
        return record;
    }

    // 缓存上次亮屏保持时间
    private int screenOnTimeSeconds;

    /**
     * Take-once read of the last requested screen-on time: it returns the value and resets the
     * field to -1. Before any update the field holds 0. For example, updateScreenOnTimeSetting(15)
     * followed by two calls here yields 15 and then -1.
     */
    public int removeScreenOnTimeSeconds() {
        int seconds = screenOnTimeSeconds;
        screenOnTimeSeconds = -1;
        return seconds;
    }

    /**
     * Sends command 74 with five bytes: 2 for on or 1 for off, then type, workRate, alarmRate and
     * offRate taken unchanged from the cached bloodOxygen record. Each int is cast to byte, which
     * keeps only its low 8 bits, so 300 would arrive as 44.
     */
    public void updateBloodOxygenMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(BLOOD_OXYGEN_SETTING, false);
        // The callback later mutates this same instance, even if devSettings has been replaced by
        // the time the reply arrives.
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.bloodOxygen == null) {
            // A missing cache still produces a result, so observers are not left waiting; the map
            // already holds false.
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置血氧
        int type = settings.bloodOxygen.type;
        int workRate = settings.bloodOxygen.workRate;
        int alarmRate = settings.bloodOxygen.alarmRate;
        int offRate = settings.bloodOxygen.offRate;
        WatchCommands.getInstance().sendPacket(watchVM.getCurtDev(), (byte) 74, new byte[]{(byte) (open ? 2 : 1), (byte) type, (byte) workRate, (byte) alarmRate, (byte) offRate},
                new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean success) {
                        // Only the enabled flag changes in the cache; type and the rates were sent
                        // as they already were.
                        if (success) {
                            settings.bloodOxygen.enabled = open;
                        }
                        // The same map is reused, so the false placed at creation is overwritten
                        // here with the real outcome.
                        resultWrapper.put(BLOOD_OXYGEN_SETTING, success);
                        // postValue may run on whatever thread calls back. LiveData delivers on
                        // the main thread, and if several posts land before delivery, only the
                        // latest map is seen.
                        settingResult.postValue(resultWrapper);
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        // On timeout the map is posted unchanged, still holding false, and the
                        // cache is left alone.
                        settingResult.postValue(resultWrapper);
                    }
                });
    }

    /**
     * Sends command 36 with the 8-byte layout through sendCommand instead of sendPacket. Bytes 2
     * and 4 are always zero.
     */
    public void updateDrinkWaterMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(DRINK_WATER_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.drinkWater == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置喝水提醒
        int timeSlotCount = settings.drinkWater.timeSlotCount;
        int interval = settings.drinkWater.interval;
        int workEndTime = settings.drinkWater.workEndTime;
        ConfigFlags configFlags = settings.drinkWater.configFlags;
        WatchCommands commands = WatchCommands.getInstance();
        DeviceInfo curtDev = watchVM.getCurtDev();
        // 8字节: 开关, 时段数, 0, 间隔, 0, 配置位, 结束时间(2字节)
        byte[] payload = new byte[8];
        payload[0] = open ? (byte) 2 : (byte) 1;
        payload[1] = (byte) (timeSlotCount & 0xff);
        payload[2] = (byte) 0;
        payload[3] = (byte) (interval & 0xff);
        payload[4] = (byte) 0;
        // packFlags turns the ConfigFlags object into the single byte at offset 5.
        payload[5] = AppUtils.packFlags(configFlags);
        // workEndTime is turned into the bytes shortToBytesLE returns and copied from offset 6.
        // More than two bytes would run past the 8-byte array and make arraycopy throw.
        byte[] endTimeBytes = BytesHelper.shortToBytesLE(workEndTime);
        System.arraycopy(endTimeBytes, 0, payload, 6, endTimeBytes.length);
        commands.sendCommand(curtDev, (byte) 36, payload, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    settings.drinkWater.enabled = open;
                }
                resultWrapper.put(DRINK_WATER_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Sends command 40 with two bytes: brightness first and the on/off code (2 or 1) second. This
     * is the reverse of the other toggles, which put the code first.
     */
    public void updateGestureMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(GESTURE_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.gesture == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        int brightness = settings.gesture.brightness;
        boolean enable = settings.gesture.enabled;
        // 给手表设置手势
        WatchCommands.getInstance().sendPacket(watchVM.getCurtDev(), (byte) 40, new byte[]{(byte) brightness, (byte) (open ? 2 : 1)},
                new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean success) {
                        if (success) {
                            settings.gesture.enabled = open;
                        }
                        resultWrapper.put(GESTURE_SETTING, success);
                        settingResult.postValue(resultWrapper);
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        settingResult.postValue(resultWrapper);
                    }
                });
    }

    /**
     * Follows the drink-water toggle but uses command 34 and a denser layout. It has no zero
     * padding, and both the start and end times are written.
     */
    public void updateLongSitMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(LONG_SIT_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.longSit == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置长坐
        int timeSlotCount = settings.longSit.timeSlotCount;
        int interval = settings.longSit.interval;
        int workStartTime = settings.longSit.workStartTime;
        int workEndTime = settings.longSit.workEndTime;
        ConfigFlags configFlags = settings.longSit.configFlags;
        WatchCommands commands = WatchCommands.getInstance();
        DeviceInfo curtDev = watchVM.getCurtDev();
        // 8字节: 开关, 时段数, 间隔, 配置位, 开始时间(2字节), 结束时间(2字节)
        byte[] payload = new byte[8];
        payload[0] = open ? (byte) 2 : (byte) 1;
        payload[1] = (byte) (timeSlotCount & 0xff);
        payload[2] = (byte) (interval & 0xff);
        payload[3] = AppUtils.packFlags(configFlags);
        // Offsets 4 and 6 leave exactly two bytes per time value, filling the array to its last
        // index, 7.
        byte[] startTimeBytes = BytesHelper.shortToBytesLE(workStartTime);
        System.arraycopy(startTimeBytes, 0, payload, 4, startTimeBytes.length);
        byte[] endTimeBytes = BytesHelper.shortToBytesLE(workEndTime);
        System.arraycopy(endTimeBytes, 0, payload, 6, endTimeBytes.length);
        commands.sendCommand(curtDev, (byte) 34, payload, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    settings.longSit.enabled = open;
                }
                resultWrapper.put(LONG_SIT_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Sends command 46 with the switch code, start, end, interval and bitFlags, one byte each.
     * start and end are cut to their low 8 bits, so they must fit 0..255 to arrive intact.
     */
    public void updateNotDisturbMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(NOT_DISTURB_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.notDisturbMode == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置勿扰
        int start = settings.notDisturbMode.start;
        int end = settings.notDisturbMode.end;
        int interval = settings.notDisturbMode.interval;
        int bitFlags = settings.notDisturbMode.bitFlags;
        WatchCommands.getInstance().sendPacket(watchVM.getCurtDev(), (byte) 46, new byte[]{(byte) (open ? 2 : 1), (byte) start, (byte) end, (byte) interval, (byte) bitFlags},
                new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean success) {
                        if (success) {
                            settings.notDisturbMode.enabled = open;
                        }
                        resultWrapper.put(NOT_DISTURB_SETTING, success);
                        settingResult.postValue(resultWrapper);
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        settingResult.postValue(resultWrapper);
                    }
                });
    }

    /**
     * Sends command 42 with the same five-byte shape as the blood-oxygen toggle, with action in
     * place of type.
     */
    public void updateRtHeartRateMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(HEART_RATE_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.rtHeartRate == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置心率
        int action = settings.rtHeartRate.action;
        int workRate = settings.rtHeartRate.workRate;
        int alarmRate = settings.rtHeartRate.alarmRate;
        int offRate = settings.rtHeartRate.offRate;

        WatchCommands.getInstance().sendPacket(watchVM.getCurtDev(), (byte) 42, new byte[]{(byte) (open ? 2 : 1), (byte) action, (byte) workRate, (byte) alarmRate, (byte) offRate},
                new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean success) {
                        if (success) {
                            settings.rtHeartRate.enabled = open;
                        }
                        resultWrapper.put(HEART_RATE_SETTING, success);
                        settingResult.postValue(resultWrapper);
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        settingResult.postValue(resultWrapper);
                    }
                });
    }

    /**
     * Records the requested seconds first, so removeScreenOnTimeSeconds returns the value even
     * when the cache is missing or the send fails.
     */
    public void updateScreenOnTimeSetting(final int screenOnTimeSeconds) {
        this.screenOnTimeSeconds = screenOnTimeSeconds;
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(SCREEN_ON_TIME_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.baseSystemSettings == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // Builds a fresh object instead of editing the cached one, so a failed or timed-out send
        // leaves the cache as it was. Only use24Hour and mode are copied; any other field keeps
        // its default.
        final HeartRateSettings sys = new HeartRateSettings();
        sys.use24Hour = settings.baseSystemSettings.use24Hour;
        sys.mode = settings.baseSystemSettings.mode;
        // 增加此配置
        sys.screenOnTime = screenOnTimeSeconds;
        // sendHeartRate takes the settings object itself rather than a byte array.
        WatchCommands.getInstance().sendHeartRate(watchVM.getCurtDev(), sys, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    // On success the new object replaces the cached one wholesale.
                    settings.baseSystemSettings = sys;
                }
                resultWrapper.put(SCREEN_ON_TIME_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Caches the record before checking anything, then sends command 38. The payload's first four
     * bytes are start hour, start minute, end hour and end minute; bytes 4 to 7 stay 0 because new
     * Java arrays are zero-filled. For example, 22:30 to 07:00 gives 22,30,7,0,0,0,0,0.
     */
    public void updateSleepMonitorTimeSetting(final PointRecord sleep) {
        this.sleepTime = sleep;
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(SLEEP_TIME_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        // The cached sleep record is only checked for presence; the payload comes entirely from
        // the argument.
        if (settings == null || settings.sleep == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        WatchCommands commands = WatchCommands.getInstance();
        DeviceInfo curtDev = watchVM.getCurtDev();
        byte[] payload = new byte[8];
        payload[0] = (byte) (sleep.startHour & 0xff);
        payload[1] = (byte) (sleep.startMinute & 0xff);
        payload[2] = (byte) (sleep.endHour & 0xff);
        payload[3] = (byte) (sleep.endMinute & 0xff);
        commands.sendCommand(curtDev, (byte) 38, payload, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    // The passed record itself becomes the cached sleep setting, so later changes
                    // the caller makes to it also show in the cache.
                    settings.sleep = sleep;
                }
                resultWrapper.put(SLEEP_TIME_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Copies all seven push flags from the cache into a new FeatureFlags, replacing only sms, and
     * sends the whole set with sendFlags. The copy goes into the cache only on success, so a
     * failure leaves the old flags in place.
     */
    public void updateSmsMonitorSetting(final boolean enable) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(SMS_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.pushSet == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        final FeatureFlags pushSet = new FeatureFlags();
        pushSet.telecom = settings.pushSet.telecom;
        pushSet.sms = enable;
        pushSet.weChat = settings.pushSet.weChat;
        pushSet.otherAppPush = settings.pushSet.otherAppPush;
        pushSet.extraAppPush = settings.pushSet.extraAppPush;
        pushSet.customPush = settings.pushSet.customPush;
        pushSet.moreAppPush = settings.pushSet.moreAppPush;
        WatchCommands.getInstance().sendFlags(watchVM.getCurtDev(), pushSet, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    settings.pushSet = pushSet;
                }
                resultWrapper.put(SMS_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Works like the SMS toggle, with telecom as the flag replaced by the argument.
     */
    public void updateTelecomMonitorSetting(final boolean enable) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(TELECOM_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.pushSet == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        final FeatureFlags pushSet = new FeatureFlags();
        pushSet.telecom = enable;
        pushSet.sms = settings.pushSet.sms;
        pushSet.weChat = settings.pushSet.weChat;
        pushSet.otherAppPush = settings.pushSet.otherAppPush;
        pushSet.extraAppPush = settings.pushSet.extraAppPush;
        pushSet.customPush = settings.pushSet.customPush;
        pushSet.moreAppPush = settings.pushSet.moreAppPush;
        WatchCommands.getInstance().sendFlags(watchVM.getCurtDev(), pushSet, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    settings.pushSet = pushSet;
                }
                resultWrapper.put(TELECOM_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

    /**
     * Sends command 76 with six bytes: the blood-oxygen layout plus tempAdjustment at the end. A
     * negative adjustment such as -2 becomes the byte 0xFE through the cast.
     */
    public void updateTemperatureMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(TEMPERATURE_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.temperature == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        // 给手表设置测温
        int type = settings.temperature.type;
        int workRate = settings.temperature.workRate;
        int alarmRate = settings.temperature.alarmRate;
        int offRate = settings.temperature.offRate;
        int tempAdjustment = settings.temperature.tempAdjustment;
        WatchCommands.getInstance().sendPacket(watchVM.getCurtDev(), (byte) 76, new byte[]{(byte) (open ? 2 : 1), (byte) type, (byte) workRate, (byte) alarmRate, (byte) offRate, (byte) tempAdjustment},
                new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean success) {
                        if (success) {
                            settings.temperature.enabled = open;
                        }
                        resultWrapper.put(TEMPERATURE_SETTING, success);
                        settingResult.postValue(resultWrapper);
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        settingResult.postValue(resultWrapper);
                    }
                });
    }

    /**
     * Works like the SMS toggle, with weChat as the flag replaced by the argument.
     */
    public void updateWeChatMonitorSetting(final boolean open) {
        final HashMap<String, Boolean> resultWrapper = new HashMap<>();
        resultWrapper.put(WECHAT_SETTING, false);
        YFWatchSettings settings = watchVM.devSettings.getValue();
        if (settings == null || settings.pushSet == null) {
            settingResult.postValue(resultWrapper);
            return;
        }
        final FeatureFlags pushSet = new FeatureFlags();
        pushSet.telecom = settings.pushSet.telecom;
        pushSet.sms = settings.pushSet.sms;
        pushSet.weChat = open;
        pushSet.otherAppPush = settings.pushSet.otherAppPush;
        pushSet.extraAppPush = settings.pushSet.extraAppPush;
        pushSet.customPush = settings.pushSet.customPush;
        pushSet.moreAppPush = settings.pushSet.moreAppPush;
        WatchCommands.getInstance().sendFlags(watchVM.getCurtDev(), pushSet, new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                if (success) {
                    settings.pushSet = pushSet;
                }
                resultWrapper.put(WECHAT_SETTING, success);
                settingResult.postValue(resultWrapper);
            }

            @Override
            public void onMsgSendTimeout() {
                settingResult.postValue(resultWrapper);
            }
        });
    }

}
