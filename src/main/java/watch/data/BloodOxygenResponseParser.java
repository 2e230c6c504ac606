package watch.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import packet.PayloadUtil;
import watchdata.BloodOxygenData;
import watchdata.DailyRecord;
import watchdata.WatchDataParser;

/**
 * One day packet of the blood-oxygen history, in the heart-rate day layout: yy, month, day,
 * allCount LE16, currentCount, startIndex LE16, then 4-byte samples hour, minute, second, value.
 */
public class BloodOxygenResponseParser extends WatchDataParser {

    public BloodOxygenResponseParser(WatchDataHandler owner, int type,
                                     Date date, ResultCallback<List<DailyRecord>> callback) {
        super(type, date, callback);
    }

    @Override
    public DailyRecord parseRecord(byte[] raw) {
        BloodOxygenData data = null;
        if (raw != null && raw.length >= 8) {
            data = new BloodOxygenData();
            data.year = raw[0];
            data.month = raw[1];
            data.day = raw[2];
            data.allCount = (raw[4] << 8) + (raw[3] & 0xff);
            data.currentCount = raw[5] & 0xff;
            data.startIndex = (raw[7] << 8) + (raw[6] & 0xff);
            int count = (raw.length - 8) / 4;
            data.details = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int offset = i * 4 + 8;
                if (!PayloadUtil.isOutOfRange(raw, offset, 4)) {
                    BloodOxygenData.BloodOxygenDetail item = new BloodOxygenData.BloodOxygenDetail();
                    item.hour = raw[offset];
                    item.minute = raw[offset + 1];
                    item.second = raw[offset + 2];
                    item.value = raw[offset + 3] & 0xff;
                    data.details.add(item);
                }
            }
        }
        return data;
    }
}
