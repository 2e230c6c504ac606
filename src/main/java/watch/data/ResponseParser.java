package watch.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import protocol.PayloadUtil;
import watchdata.DailyRecord;
import watchdata.HeartRateData;
import watchdata.WatchDataParser;

public class ResponseParser extends WatchDataParser {

    public ResponseParser(WatchDataHandler owner, int type,
                          Date date, ResultCallback<List<DailyRecord>> callback) {
        super(type,date,callback);
    }

    @Override
    public DailyRecord parseRecord(byte[] raw) {
        HeartRateData data = null;
        if(raw != null && raw.length >= 8){
            data = new HeartRateData();
            data.value0 = raw[0];
            data.value1 = raw[1];
            data.value2 = raw[2];
            // 16-bit little-endian values
            data.value3 = (raw[4] << 8) + (raw[3] & 0xff);
            data.value4 = raw[5] & 0xff;
            data.value5 = (raw[7] << 8) + (raw[6] & 0xff);
            int count = (raw.length - 7) / 4;
            data.items = new ArrayList<>(count + 1);
            for (int i = 0; i < count; i++) {
                int offset = i * 4 + 8;
                HeartRateData.Item item;
                if (PayloadUtil.isOutOfRange(raw, offset, 4)) {
                    item = null;
                } else {
                    item = new HeartRateData.Item();
                    item.value0 = raw[offset];
                    item.value1 = raw[offset + 1];
                    item.value2 = raw[offset + 2];
                    item.value3 = raw[offset + 3] & 0xff;
                }
                data.items.add(item);
            }
        }
        return data;
    }
}
