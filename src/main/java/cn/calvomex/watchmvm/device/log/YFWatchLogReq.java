/*
 * Builds the JSON body for uploading one exception record read from the watch. It copies fields
 * from a HistoryRecord and formats its two timestamps as date-time text.
 */
package cn.calvomex.watchmvm.device.log;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

import watch.data.HistoryRecord;

public class YFWatchLogReq {
    @SerializedName("app_version")
    public String app_version;      //app版本

    @SerializedName("exception_data")
    public String exception_data;   //异常内容

    @SerializedName("exception_time")
    public String exception_time;   //异常日志日期

    @SerializedName("exception_type")
    public int exception_type;

    @SerializedName("fota_compile_time")
    public String fota_compile_time;  //fota编译日期

    @SerializedName("mac_watch")
    public String mac_watch;   //MAC

    @SerializedName("user_id")
    public Long user_id;     //用户id

    /**
     * Returns null for a null record. userID must be a decimal number, or Long.parseLong throws
     * out of this method.
     */
    public static YFWatchLogReq from(HistoryRecord historyRecord, String watchMac, String userID) {
        if (historyRecord == null) {
            return null;
        }
        YFWatchLogReq yfWatchLogReq = new YFWatchLogReq();
        yfWatchLogReq.app_version = historyRecord.appVersion();
        // Type 1 joins three fields with commas; for example, number 5, reversedValue 7 and text
        // "err" give "5, 7, err". Every other type sends hexValues.
        if (historyRecord.type == 1) {
            yfWatchLogReq.exception_data = historyRecord.number + ", " + historyRecord.reversedValue + ", "
                    + historyRecord.text;
        } else {
            yfWatchLogReq.exception_data = historyRecord.hexValues;
        }
        try {
            // Multiplying by 1000L keeps the arithmetic in long before the constant is added; for
            // example, 10 seconds gives 946656010000 ms. A formatting failure leaves
            // exception_time null.
            yfWatchLogReq.exception_time = getTime(historyRecord.secondsSince2000 * 1000L + 946656000000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        yfWatchLogReq.exception_type = historyRecord.type;
        // time (the compile date) is formatted as Unix milliseconds directly, with no offset and
        // no catch, unlike secondsSince2000.
        yfWatchLogReq.fota_compile_time = getTime(historyRecord.time);
        yfWatchLogReq.mac_watch = watchMac;
        yfWatchLogReq.user_id = Long.parseLong(userID);
        return yfWatchLogReq;
    }

    private static String getTime(long timeStamp) {
        // Creates a new formatter on each call, because SimpleDateFormat instances are not
        // thread-safe. The output uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(timeStamp);
    }
}
