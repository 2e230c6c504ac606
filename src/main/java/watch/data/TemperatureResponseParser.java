package watch.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import packet.PayloadUtil;
import watchdata.DailyRecord;
import watchdata.TemperatureData;
import watchdata.WatchDataParser;

/**
 * One day packet of the temperature history, in the heart-rate day layout; each 4-byte sample is
 * hour, minute, second and a value coded as TemperatureDataCallback reads it (0 none, else
 * 28.0 + v / 10 degrees).
 */
public class TemperatureResponseParser extends WatchDataParser {

    public TemperatureResponseParser(WatchDataHandler owner, int type,
                                     Date date, ResultCallback<List<DailyRecord>> callback) {
        super(type, date, callback);
    }

    @Override
    public DailyRecord parseRecord(byte[] raw) {
        TemperatureData data = null;
        // A record shorter than the 8-byte day header gives null, not an empty day.
        if (raw != null && raw.length >= 8) {
            data = new TemperatureData();
            data.year = raw[0];
            data.month = raw[1];
            data.day = raw[2];
            // Little-endian count: byte 3 is low and byte 4 high, so 0x2C, 0x01 gives 300.
            data.allCount = (raw[4] << 8) + (raw[3] & 0xff);
            data.currentCount = raw[5] & 0xff;
            data.startIndex = (raw[7] << 8) + (raw[6] & 0xff);
            // Trailing bytes that do not fill a 4-byte sample are dropped: 8 + 10 bytes gives 2
            // samples.
            int count = (raw.length - 8) / 4;
            data.details = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int offset = i * 4 + 8;
                if (!PayloadUtil.isOutOfRange(raw, offset, 4)) {
                    TemperatureData.TemperatureDetail item = new TemperatureData.TemperatureDetail();
                    item.hour = raw[offset];
                    item.minute = raw[offset + 1];
                    item.second = raw[offset + 2];
                    int v = raw[offset + 3] & 0xff;
                    // For example, v = 65 gives 28.0 + 6.5 = 34.5 degrees, while 0 stays 0.0 to
                    // mean no reading.
                    item.temperature = v == 0 ? 0.0f : 28.0f + v / 10f;
                    data.details.add(item);
                }
            }
        }
        return data;
    }
}
