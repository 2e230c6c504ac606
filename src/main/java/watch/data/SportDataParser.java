package watch.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import packet.PayloadUtil;
import watchdata.DailyRecord;
import watchdata.SportData;
import watchdata.SportRecord;

/**
 * One packet of a sport session's data (35/47), laid out as:
 * <pre>
 * [0..7] the session's SportRecord  [8..9] allCount LE16  [10] currentCount  [11..12] startIndex LE16
 * then currentCount entries: sportType, sportIndex, body length n, n body bytes
 * </pre>
 * Body by sportType (LE numbers; coordinates in millionths of a degree):
 * 170 head: 36 int32 in SportInfoHead's toString order (trainEffect and trainLoad as float32);
 * 1 GPS: time u32, longitude, latitude int32, altitude int16; 2 km card: time u32, longitude,
 * latitude int32, steps u32; 3 swim: time u32, front crawl, breaststroke, backstroke, butterfly,
 * medley u16; 4 heart rate: time u32, value u8; 5 one minute: time u32, steps, distance,
 * step frequency, step range, speed distribution u16. Other types are skipped.
 */
public class SportDataParser extends watchdata.WatchDataParser {
    public static final int HEAD = 170;

    public SportDataParser(WatchDataHandler owner, int type, Date date, ResultCallback<List<SportData>> callback) {
        // The raw cast hands the typed callback to the base constructor unchecked.
        super(type, date, (ResultCallback) callback);
    }

    @Override
    public DailyRecord parseRecord(byte[] p) {
        // The SportRecord fills bytes 0..7. A null record, or fewer than 13 header bytes, gives no
        // record.
        SportRecord record = SportRecord.parse(p, 0);
        if (record == null || PayloadUtil.isTooShort(p, 13)) {
            return null;
        }
        SportData data = new SportData();
        data.record = record;
        data.year = record.year;
        data.month = record.month;
        data.day = record.day;
        // Read unsigned: 0xE8, 0x03 give 1000.
        data.allCount = BytesHelper.readShortLE(p, 8) & 0xFFFF;
        data.currentCount = p[10] & 0xFF;
        data.startIndex = BytesHelper.readShortLE(p, 11) & 0xFFFF;
        // currentCount only sizes the list; entries are read until the bytes run out, not
        // currentCount times.
        data.details = new ArrayList<>(data.currentCount);
        int off = 13;
        // Each entry needs 3 header bytes (type, index, length); with fewer left the walk ends.
        while (off + 3 <= p.length) {
            int type = p[off] & 0xFF;
            int len = p[off + 2] & 0xFF;
            // A body running past the end stops the walk; entries already read are kept.
            if (PayloadUtil.isOutOfRange(p, off + 3, len)) {
                break;
            }
            SportData.SportInfo2 info = parseInfo(type, p, off + 3, len);
            // Unknown types and bodies too short for their type are skipped, but off still moves
            // past them.
            if (info != null) {
                SportData.SportInfoDetails d = new SportData.SportInfoDetails();
                d.sportType = type;
                d.sportIndex = p[off + 1] & 0xFF;
                d.info = info;
                data.details.add(d);
            }
            // A heart-rate entry of length 5 at offset 13 moves off to 13 + 3 + 5 = 21.
            off += 3 + len;
        }
        return data;
    }

    private static SportData.SportInfo2 parseInfo(int type, byte[] p, int o, int len) {
        switch (type) {
            case HEAD:
                // 36 int32 fields of 4 bytes each make 144.
                return len < 144 ? null : parseHead(p, o);
            case 1:
                // 14 = time 4 + longitude 4 + latitude 4 + altitude 2.
                if (len < 14) return null;
                SportData.GpsInfo gps = new SportData.GpsInfo();
                gps.timestamp = BytesHelper.readUint32LE(p, o);
                // Millionths to degrees: 116397128 / 1e6 is 116.397128, held as a float.
                gps.longitude = BytesHelper.readIntLE(p, o + 4) / 1e6f;
                gps.latitude = BytesHelper.readIntLE(p, o + 8) / 1e6f;
                // Altitude stays signed, so there is no & 0xFFFF.
                gps.altitude = BytesHelper.readShortLE(p, o + 12);
                return gps;
            case 2:
                // 16 = time, longitude, latitude and steps, 4 bytes each.
                if (len < 16) return null;
                SportData.KMCardInfo km = new SportData.KMCardInfo();
                km.timestamp = BytesHelper.readUint32LE(p, o);
                km.longitude = BytesHelper.readIntLE(p, o + 4);
                km.latitude = BytesHelper.readIntLE(p, o + 8);
                km.stepCount = BytesHelper.readIntLE(p, o + 12);
                return km;
            case 3:
                // 14 = time 4 + five u16 counts.
                if (len < 14) return null;
                SportData.SwimInfo swim = new SportData.SwimInfo();
                swim.timestamp = BytesHelper.readUint32LE(p, o);
                swim.frontCrawlCount = BytesHelper.readShortLE(p, o + 4) & 0xFFFF;
                swim.breaststrokeCount = BytesHelper.readShortLE(p, o + 6) & 0xFFFF;
                swim.backstrokeCount = BytesHelper.readShortLE(p, o + 8) & 0xFFFF;
                swim.butterflyCount = BytesHelper.readShortLE(p, o + 10) & 0xFFFF;
                swim.medleyCount = BytesHelper.readShortLE(p, o + 12) & 0xFFFF;
                return swim;
            case 4:
                // 5 = time 4 + one value byte.
                if (len < 5) return null;
                SportData.HeartRateInfo hr = new SportData.HeartRateInfo();
                hr.timestamp = BytesHelper.readUint32LE(p, o);
                hr.hrValue = p[o + 4] & 0xFF;
                return hr;
            case 5:
                // 14 = time 4 + five u16 fields.
                if (len < 14) return null;
                SportData.OneMinuteSportInfo m = new SportData.OneMinuteSportInfo();
                m.timestamp = BytesHelper.readUint32LE(p, o);
                m.stepCount = BytesHelper.readShortLE(p, o + 4) & 0xFFFF;
                m.distance = BytesHelper.readShortLE(p, o + 6) & 0xFFFF;
                m.stepFrequency = BytesHelper.readShortLE(p, o + 8) & 0xFFFF;
                m.stepRange = BytesHelper.readShortLE(p, o + 10) & 0xFFFF;
                m.speedDistribution = BytesHelper.readShortLE(p, o + 12) & 0xFFFF;
                return m;
            default:
                return null;
        }
    }

    private static SportData.SportInfoHead parseHead(byte[] p, int o) {
        // Slot i sits at o + 4i, so v[35] starts at o + 140 and ends at o + 143.
        int[] v = new int[36];
        for (int i = 0; i < v.length; i++) {
            v[i] = BytesHelper.readIntLE(p, o + i * 4);
        }
        SportData.SportInfoHead h = new SportData.SportInfoHead();
        h.version = v[0];
        h.sportMode = v[1];
        h.year = v[2];
        h.month = v[3];
        h.day = v[4];
        h.hour = v[5];
        h.minute = v[6];
        h.second = v[7];
        h.duration = v[8];
        h.endTime = v[9];
        h.distance = v[10];
        h.calorie = v[11];
        h.count = v[12];
        h.maxHeartRate = v[13];
        h.averageHeartRate = v[14];
        h.minHeartRate = v[15];
        h.maxStepFrequency = v[16];
        h.averageStepFrequency = v[17];
        h.minStepFrequency = v[18];
        h.maxSpeed = v[19];
        h.averageSpeed = v[20];
        h.minSpeed = v[21];
        h.absoluteAltitude = v[22];
        h.relativeAltitude = v[23];
        h.gpsCount = v[24];
        h.kmCardCount = v[25];
        h.sportDataCount = v[26];
        // Read unsigned: 0xFFFFFFFF gives 4294967295, not -1.
        h.hrDataCount = v[27] & 0xFFFFFFFFL;
        h.swimmingCount = v[28];
        h.stride = v[29];
        // This slot carries float32 bits, reinterpreted rather than converted; the same holds for
        // trainLoad.
        h.trainEffect = Float.intBitsToFloat(v[30]);
        h.resumeTime = v[31];
        h.trainLoad = Float.intBitsToFloat(v[32]);
        h.maxOxygenUptake = v[33];
        h.maxOxygenUptakeLevel = v[34];
        h.allRaise = v[35];
        return h;
    }
}
