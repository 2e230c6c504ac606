/*
 * Decodes one day's sleep record from a payload with an eight-byte header followed by three-byte
 * detail entries. The constructor drops the session and passes the rest to WatchDataParser.
 */
package watch.data;

import command.BaseCommand;
import java.util.ArrayList;
import java.util.Date;
import packet.PayloadUtil;
import watchdata.DailyRecord;
import watchdata.SleepData;
import watchdata.WatchDataParser;

public class SportSummaryParser extends WatchDataParser {
    public SportSummaryParser(BaseCommand session, int i, Date date, ResultCallback resultCallback) {
        super(i, date, resultCallback);
    }

    @Override
    public DailyRecord parseRecord(byte[] payload) {
        SleepData sleepData = null;
        // eight header bytes, followed by three-byte detail entries
        if (payload != null && payload.length >= 8) {
            sleepData = new SleepData();
            sleepData.year = payload[0];
            sleepData.month = payload[1];
            sleepData.day = payload[2];
            // Both durations are little-endian 16-bit values; for example, bytes 0x68 and 0x01
            // give 360.
            sleepData.deepSleepDuration = (payload[4] << 8) + (payload[3] & 255);
            sleepData.lightSleepDuration = (payload[6] << 8) + (payload[5] & 255);
            sleepData.sleepDetailsCount = payload[7] & 255;
            // The detail list is sized from the payload length, not from sleepDetailsCount. A
            // 17-byte payload gives (17 - 8) / 3 = 3 entries, and one or two trailing bytes are
            // ignored.
            int count = (payload.length - 8) / 3;
            sleepData.detailList = new ArrayList<>(count + 1);
            for (int index = 0; index < count; index++) {
                int offset = index * 3 + 8;
                SleepData.SleepDetail sleepDetail = null;
                if (!PayloadUtil.isOutOfRange(payload, offset, 3)) {
                    sleepDetail = new SleepData.SleepDetail();
                    byte quality = payload[offset];
                    // Quality values above 4 are all stored as 5.
                    sleepDetail.sleepQuality = quality > 4 ? 5 : quality;
                    sleepDetail.sleepTime = (payload[offset + 2] << 8) + (payload[offset + 1] & 255);
                }
                sleepData.detailList.add(sleepDetail);
            }
        }
        return sleepData;
    }
}
