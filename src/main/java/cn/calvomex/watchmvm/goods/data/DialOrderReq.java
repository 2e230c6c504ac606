/*
 * Gson-mapped request that names a dial by dial_id and version, along with the watch type, the
 * user's id and IP, and a pay_type code.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class DialOrderReq {

    /**
     * user_id is a primitive long and is written as 0 if never set.
     */
    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("dial_id")
    private String dialId;

    /**
     * The field name differs from its JSON key: watchType is written as for_watch.
     */
    @SerializedName("for_watch")
    private String watchType;

    @SerializedName("user_ip")
    private String userIp;

    /**
     * A primitive int, so a pay type that is never set is written as 0.
     */
    @SerializedName("pay_type")
    private int payType;

    @SerializedName("version")
    private String version;

    public String getDialId() {
        return dialId;
    }

    public void setDialId(String dialId) {
        this.dialId = dialId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWatchType() {
        return watchType;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }
}
