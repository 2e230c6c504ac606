/*
 * Turns one raw day record into a HeartRateData. The record has an 8-byte header holding the date,
 * the counts and a start index, followed by 4-byte entries of hour, minute, second and rate.
 */
package watch.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import packet.PayloadUtil;
import watchdata.DailyRecord;
import watchdata.HeartRateData;
import watchdata.WatchDataParser;

public class ResponseParser extends WatchDataParser {

    public ResponseParser(WatchDataHandler owner, int type,
                          Date date, ResultCallback<List<HeartRateData>> callback) {
        super(type,date,callback);
    }

    @Override
    public DailyRecord parseRecord(byte[] raw) {
        HeartRateData data = null;
        // Records shorter than 8 bytes produce null.
        if(raw != null && raw.length >= 8){
            data = new HeartRateData();
            data.year = raw[0];
            data.month = raw[1];
            data.day = raw[2];
            // 16-bit little-endian values
            data.allCount = (raw[4] << 8) + (raw[3] & 0xff);
            data.currentCount = raw[5] & 0xff;
            data.startIndex = (raw[7] << 8) + (raw[6] & 0xff);
            // Trailing bytes that do not fill a whole entry are dropped. For example, a 15-byte
            // record gives (15 - 8) / 4 = 1 entry.
            int count = (raw.length - 8) / 4;
            data.details = new ArrayList<>(count + 1);
            for (int i = 0; i < count; i++) {
                int offset = i * 4 + 8;
                HeartRateData.HeartRateDetail item;
                // A slot that PayloadUtil.isOutOfRange rejects is added as null, so each later
                // entry keeps its list position.
                if (PayloadUtil.isOutOfRange(raw, offset, 4)) {
                    item = null;
                } else {
                    item = new HeartRateData.HeartRateDetail();
                    item.hour = raw[offset];
                    item.minute = raw[offset + 1];
                    item.second = raw[offset + 2];
                    item.heartRate = raw[offset + 3] & 0xff;
                }
                data.details.add(item);
            }
        }
        return data;
    }
}
