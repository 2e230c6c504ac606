/*
 * Decodes the watch's reply to a query-all-config request into a WatchQueryAllConfigResult. The
 * first four payload bytes are a bitmask that says which sections follow. The sections then come
 * in a fixed order at a running offset, so each present section must move the offset by its full
 * width, even when it is too short to decode, or every later section would be read from the wrong
 * place. A matched pack is always reported as success, with a result that may be null or only
 * partly filled; a timeout is reported as (false, null).
 */
package watch.data;

import command.BaseCommand;
import app.util3.CodecUtils;
import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import packet.OutgoingPacket;
import packet.PayloadUtil;
import watchconfig.QueryConditions;
import watchconfig.WatchQueryAllConfigResult;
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

public class RemindersHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public RemindersHandler(BaseCommand session, OutgoingPacket request, ResultCallback callback) {
        this.session = session;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onTimeout(int i, int j) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(false, null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        // The returned flag tells the caller whether this handler took the pack. When no callback
        // is set, a matching pack is still taken, but nothing is decoded.
        boolean matched = this.session.matchesResponse(this.request, pack, 4);
        if (matched && this.callback != null) {
            WatchQueryAllConfigResult watchQueryAllConfigResult = null;
            byte[] payload = pack.payload;
            // A missing payload or one shorter than the four mask bytes leaves the result null,
            // yet the callback below still reports success.
            if (payload != null && payload.length >= 4) {
                QueryConditions queryConditions = null;
                if (payload.length >= 4) {
                    queryConditions = new QueryConditions();
                    // the leading bytes hold one presence bit per section, low bit first
                    for (int bit = 0; bit < queryConditions.flags.length; bit++) {
                        int mask = 1 << (bit % 8);
                        queryConditions.flags[bit] = (payload[bit / 8] & 0xff & mask) == mask;
                    }
                    queryConditions.querySystem = queryConditions.flags[0];
                    queryConditions.queryUserInfo = queryConditions.flags[1];
                    queryConditions.queryTime = queryConditions.flags[2];
                    queryConditions.queryAlarm = queryConditions.flags[3];
                    queryConditions.querySportDistanceUnit = queryConditions.flags[4];
                    queryConditions.queryAntiLossDetection = queryConditions.flags[5];
                    queryConditions.querySedentary = queryConditions.flags[6];
                    queryConditions.queryDrinkReminder = queryConditions.flags[7];
                    queryConditions.querySleepTime = queryConditions.flags[8];
                    queryConditions.queryHandLight = queryConditions.flags[9];
                    queryConditions.queryHeartRate = queryConditions.flags[10];
                    queryConditions.queryMsgMode = queryConditions.flags[11];
                    queryConditions.queryMsgDisturb = queryConditions.flags[12];
                    // Flag 13 is not read, so setting it adds no section and does not move the
                    // offset. Push settings are taken from flag 14.
                    queryConditions.queryPushSet = queryConditions.flags[14];
                }
                if (queryConditions != null) {
                    watchQueryAllConfigResult = new WatchQueryAllConfigResult();
                    // Sections start right after the four mask bytes.
                    int offset = 4;
                    if (queryConditions.querySystem) {
                        HeartRateSettings heartRateSettings = null;
                        // The system section is four bytes: a mode, a byte where 2 means 24-hour
                        // time, and a little-endian 16-bit screen-on time. For example, bytes 0x2C
                        // and 0x01 give 0x012C = 300.
                        if (!PayloadUtil.isOutOfRange(payload, 4, 4)) {
                            heartRateSettings = new HeartRateSettings();
                            heartRateSettings.mode = payload[4];
                            heartRateSettings.use24Hour = payload[5] == 2;
                            heartRateSettings.screenOnTime = (payload[7] << 8) + (payload[6] & 255);
                        }
                        watchQueryAllConfigResult.systemInfo = heartRateSettings;
                        // The offset is set to 8 outright, because the system section can only
                        // ever start at byte 4.
                        offset = 8;
                    }
                    if (queryConditions.queryUserInfo) {
                        watchQueryAllConfigResult.userInfo = null;
                        // User info is four bytes in the order sex, age, height, weight. Height
                        // and weight are masked, so they range from 0 to 255.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 4)) {
                            watchQueryAllConfigResult.userInfo = new CalibrationRecord();
                            int axisYIndex = offset + 1;
                            watchQueryAllConfigResult.userInfo.sex = payload[offset];
                            int axisZIndex = axisYIndex + 1;
                            watchQueryAllConfigResult.userInfo.age = payload[axisYIndex];
                            watchQueryAllConfigResult.userInfo.height = payload[axisZIndex] & 255;
                            watchQueryAllConfigResult.userInfo.weight = payload[axisZIndex + 1] & 255;
                        }
                        // The offset moves past the four bytes even when they were not there to
                        // decode, so later sections keep their fixed positions.
                        offset += 4;
                    }
                    if (queryConditions.queryTime) {
                        watchQueryAllConfigResult.settingsDate = null;
                        if (!PayloadUtil.isOutOfRange(payload, offset, 6)) {
                            GregorianCalendar gregorianCalendar = new GregorianCalendar();
                            int monthIndex = offset + 1;
                            int dayIndex = monthIndex + 1;
                            int hourIndex = dayIndex + 1;
                            int minuteIndex = hourIndex + 1;
                            // The year byte is added to 2000, and the month byte is one-based, so
                            // a month byte of 3 becomes calendar month index 2. The calendar
                            // starts at the current time and set leaves its milliseconds
                            // unchanged, so the Date carries the current millisecond value.
                            gregorianCalendar.set(payload[offset] + 2000, payload[monthIndex] - 1, payload[dayIndex], payload[hourIndex], payload[minuteIndex], payload[minuteIndex + 1]);
                            watchQueryAllConfigResult.settingsDate = gregorianCalendar.getTime();
                        }
                        offset += 6;
                    }
                    if (queryConditions.queryAlarm) {
                        // The alarm count is read only when at least one more byte follows it.
                        // Otherwise alarmSize keeps its previous value and the offset stays on the
                        // count byte.
                        if (payload.length > offset + 1) {
                            watchQueryAllConfigResult.alarmSize = payload[offset];
                            offset++;
                        }
                        int alarmSize = watchQueryAllConfigResult.alarmSize;
                        watchQueryAllConfigResult.alarmList = null;
                        // The list is built only when the first six-byte alarm fits. Each later
                        // alarm that does not fit is added as null, so the list always holds
                        // exactly alarmSize items.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 6)) {
                            watchQueryAllConfigResult.alarmList = new ArrayList<>(alarmSize);
                            for (int index = 0; index < alarmSize; index++) {
                                int itemOffset = offset + (index * 6);
                                AlarmItem alarmItem = null;
                                if (!PayloadUtil.isOutOfRange(payload, itemOffset, 6)) {
                                    alarmItem = new AlarmItem();
                                    // Alarms are numbered by their position in the reply, starting
                                    // at 0.
                                    alarmItem.id = index;
                                    int minuteIndex = itemOffset + 1;
                                    alarmItem.hour = payload[itemOffset];
                                    int repeatIndex = minuteIndex + 1;
                                    alarmItem.minute = payload[minuteIndex];
                                    int daysIndex = repeatIndex + 1;
                                    alarmItem.repeat = payload[repeatIndex];
                                    int snoozeIndex = daysIndex + 1;
                                    // The fourth byte of each alarm is handed to
                                    // CodecUtils.decodeFlags, and the result is stored as-is.
                                    alarmItem.flags = CodecUtils.decodeFlags(payload[daysIndex]);
                                    alarmItem.snooze = payload[snoozeIndex];
                                    // Throughout this reply a byte value of 2 means on; any other
                                    // value means off.
                                    alarmItem.enabled = payload[snoozeIndex + 1] == 2;
                                }
                                watchQueryAllConfigResult.alarmList.add(alarmItem);
                            }
                        }
                        if (watchQueryAllConfigResult.alarmList != null) {
                            // The offset advances by the full declared count, including null
                            // entries. For example, with alarmSize 3 and only 14 bytes left, two
                            // alarms are decoded, the third is null, and the offset moves by 18.
                            offset += watchQueryAllConfigResult.alarmList.size() * 6;
                        }
                    }
                    // The one-byte unit is read only when another byte follows it. When it is
                    // skipped, the offset does not move.
                    if (queryConditions.querySportDistanceUnit && payload.length > offset + 1) {
                        watchQueryAllConfigResult.sportUnit = payload[offset];
                        offset++;
                    }
                    if (queryConditions.queryAntiLossDetection) {
                        watchQueryAllConfigResult.lose = null;
                        // Anti-loss is two bytes: a threshold and an on/off byte.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 2)) {
                            watchQueryAllConfigResult.lose = new LoseConfig();
                            watchQueryAllConfigResult.lose.threshold = payload[offset];
                            watchQueryAllConfigResult.lose.enabled = payload[offset + 1] == 2;
                        }
                        offset += 2;
                    }
                    if (queryConditions.querySedentary) {
                        watchQueryAllConfigResult.sedentary = null;
                        // The sedentary section is eight bytes: on/off, slot count, interval, a
                        // flags byte for decodeFlags, then two little-endian 16-bit times at +4
                        // and +6.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 8)) {
                            watchQueryAllConfigResult.sedentary = new SedentaryConfig();
                            int startHourIndex = offset + 1;
                            watchQueryAllConfigResult.sedentary.enabled = payload[offset] == 2;
                            int startMinuteIndex = startHourIndex + 1;
                            watchQueryAllConfigResult.sedentary.timeSlotCount = payload[startHourIndex];
                            int daysIndex = startMinuteIndex + 1;
                            watchQueryAllConfigResult.sedentary.interval = payload[startMinuteIndex];
                            int startTimeIndex = daysIndex + 1;
                            watchQueryAllConfigResult.sedentary.configFlags = CodecUtils.decodeFlags(payload[daysIndex]);
                            watchQueryAllConfigResult.sedentary.workStartTime = (payload[startTimeIndex + 1] << 8) + (payload[startTimeIndex] & 255);
                            int endTimeIndex = startTimeIndex + 2;
                            watchQueryAllConfigResult.sedentary.workEndTime = (payload[endTimeIndex + 1] << 8) + (payload[endTimeIndex] & 255);
                        }
                        offset += 8;
                    }
                    if (queryConditions.queryDrinkReminder) {
                        watchQueryAllConfigResult.drink = null;
                        // The drink section is also eight bytes, but only +0, +1, +3, +5 and the
                        // little-endian pair at +6/+7 are read. The bytes at +2 and +4 are
                        // skipped.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 8)) {
                            watchQueryAllConfigResult.drink = new AlarmRecord();
                            int hourIndex = offset + 1;
                            watchQueryAllConfigResult.drink.enabled = payload[offset] == 2;
                            int minuteIndex = hourIndex + 1;
                            watchQueryAllConfigResult.drink.timeSlotCount = payload[hourIndex];
                            int repeatIndex = minuteIndex + 1;
                            int ringTypeIndex = repeatIndex + 1;
                            watchQueryAllConfigResult.drink.interval = payload[repeatIndex];
                            int daysIndex = ringTypeIndex + 1;
                            int durationIndex = daysIndex + 1;
                            watchQueryAllConfigResult.drink.configFlags = CodecUtils.decodeFlags(payload[daysIndex]);
                            watchQueryAllConfigResult.drink.workEndTime = (payload[durationIndex + 1] << 8) + (payload[durationIndex] & 255);
                        }
                        offset += 8;
                    }
                    if (queryConditions.querySleepTime) {
                        watchQueryAllConfigResult.sleep = null;
                        // Sleep time is four bytes, read as start hour, start minute, end hour and
                        // end minute.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 4)) {
                            watchQueryAllConfigResult.sleep = new PointRecord();
                            int yIndex = offset + 1;
                            watchQueryAllConfigResult.sleep.startHour = payload[offset];
                            int widthIndex = yIndex + 1;
                            watchQueryAllConfigResult.sleep.startMinute = payload[yIndex];
                            watchQueryAllConfigResult.sleep.endHour = payload[widthIndex];
                            watchQueryAllConfigResult.sleep.endMinute = payload[widthIndex + 1];
                        }
                        offset += 4;
                    }
                    if (queryConditions.queryHandLight) {
                        watchQueryAllConfigResult.handLight = null;
                        // Hand light is three bytes: a brightness value, an on/off byte and an
                        // automatic-mode byte.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 3)) {
                            watchQueryAllConfigResult.handLight = new HandLightConfig();
                            int enabledIndex = offset + 1;
                            watchQueryAllConfigResult.handLight.brightness = payload[offset];
                            int autoModeIndex = enabledIndex + 1;
                            watchQueryAllConfigResult.handLight.enabled = payload[enabledIndex] == 2;
                            watchQueryAllConfigResult.handLight.autoMode = payload[autoModeIndex] == 2;
                        }
                        offset += 3;
                    }
                    if (queryConditions.queryHeartRate) {
                        watchQueryAllConfigResult.hearRate = null;
                        // Heart rate is six bytes: on/off, action, then the work, alarm and off
                        // rate bytes.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 6)) {
                            watchQueryAllConfigResult.hearRate = new HeartRateConfig();
                            int startHourIndex = offset + 1;
                            watchQueryAllConfigResult.hearRate.enabled = payload[offset] == 2;
                            int startMinuteIndex = startHourIndex + 1;
                            watchQueryAllConfigResult.hearRate.action = payload[startHourIndex];
                            int endHourIndex = startMinuteIndex + 1;
                            watchQueryAllConfigResult.hearRate.workRate = payload[startMinuteIndex];
                            watchQueryAllConfigResult.hearRate.alarmRate = payload[endHourIndex];
                            watchQueryAllConfigResult.hearRate.offRate = payload[endHourIndex + 1];
                        }
                        offset += 6;
                    }
                    // Unlike the sport unit above, this byte is read whenever at least one byte
                    // remains at the offset.
                    if (queryConditions.queryMsgMode && payload.length >= offset + 1) {
                        watchQueryAllConfigResult.msgNoticeMode = payload[offset];
                        offset++;
                    }
                    if (queryConditions.queryMsgDisturb) {
                        watchQueryAllConfigResult.msgNotice = null;
                        // The message do-not-disturb section is five bytes: on/off, start, end,
                        // interval and a raw bit-flags byte.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 5)) {
                            watchQueryAllConfigResult.msgNotice = new MsgNoticeConfig();
                            int startHourIndex = offset + 1;
                            watchQueryAllConfigResult.msgNotice.enabled = payload[offset] == 2;
                            int startMinuteIndex = startHourIndex + 1;
                            watchQueryAllConfigResult.msgNotice.start = payload[startHourIndex];
                            int endHourIndex = startMinuteIndex + 1;
                            watchQueryAllConfigResult.msgNotice.end = payload[startMinuteIndex];
                            watchQueryAllConfigResult.msgNotice.interval = payload[endHourIndex];
                            watchQueryAllConfigResult.msgNotice.bitFlags = payload[endHourIndex + 1];
                        }
                        offset += 5;
                    }
                    if (queryConditions.queryPushSet) {
                        watchQueryAllConfigResult.pushSet = null;
                        // Push settings take bits 0 to 4 and bit 6 of the first byte, plus bit 1
                        // of the second. For example, a first byte of 0x43 turns on telecom, sms
                        // and customPush. As the last section, it does not advance the offset.
                        if (!PayloadUtil.isOutOfRange(payload, offset, 2)) {
                            watchQueryAllConfigResult.pushSet = new FeatureFlags();
                            byte pushFlags = payload[offset];
                            watchQueryAllConfigResult.pushSet.telecom = (pushFlags & 1) == 1;
                            watchQueryAllConfigResult.pushSet.sms = ((pushFlags >>> 1) & 1) == 1;
                            watchQueryAllConfigResult.pushSet.weChat = ((pushFlags >>> 2) & 1) == 1;
                            watchQueryAllConfigResult.pushSet.otherAppPush = ((pushFlags >>> 3) & 1) == 1;
                            watchQueryAllConfigResult.pushSet.extraAppPush = ((pushFlags >>> 4) & 1) == 1;
                            watchQueryAllConfigResult.pushSet.customPush = ((pushFlags >>> 6) & 1) == 1;
                            watchQueryAllConfigResult.pushSet.moreAppPush = ((payload[offset + 1] >>> 1) & 1) == 1;
                        }
                    }
                }
            }
            // Success is reported even when the result is null because the payload was too short.
            this.callback.onResult(true, watchQueryAllConfigResult);
        }
        return matched;
    }
}
