/*
 * Gson mapping of one dial as the server describes it. Every field except version starts with a
 * non-null default, so a field missing from the JSON keeps that default, while a missing version
 * stays null. YFWatchDialInfoForMine.needUpdate parses version as an integer.
 */
package cn.calvomex.watchmvm.device.dial;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class YFWatchDialInfoInServer {
    @SerializedName("create_at")
    public String createAt = "";

    @SerializedName("creator")
    public String creator = "";

    @SerializedName("dial_id")
    public String dialId = "";

    @SerializedName("download_count")
    public int downloadCount = 0;

    @SerializedName("download_url")
    public String downloadUrl = "";

    @SerializedName("file")
    public String dialFileName = "";

    @SerializedName("for_watch")
    public String[] forWatch = new String[0];

    @SerializedName("id")
    public long idInServer = 0L;

    @SerializedName("info")
    public String simpleIntroduction = "";

    @SerializedName("is_recommend")
    public int isRecommend = 0;

    @SerializedName("name")
    public String dialName = "";

    @SerializedName("price")
    public float price = 0.0f;

    @SerializedName("purchase_status")
    public int payStatus = 0; // 0 未购买

    @SerializedName("resolution")
    public String resolution = "";

    @SerializedName("shape")
    public String shape = "";

    @SerializedName("style")
    public String style = "";

    @SerializedName("thumbnail")
    public String thumbnail = "";

    /**
     * Has no default, unlike the other fields. It must hold a decimal integer before needUpdate is
     * called.
     */
    @SerializedName("version")
    public String version;

    /**
     * Payment is needed only for an unpurchased dial with a positive price. For example, price 0
     * with payStatus 0 gives false, and payStatus 1 with price 5.0 also gives false.
     */
    public boolean needPay() {
        return payStatus == 0 && price > 0f;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the forWatch elements rather than the array reference.
        return "YFWatchDialInfoInServer{" +
                "createAt='" + createAt + '\'' +
                ", creator='" + creator + '\'' +
                ", dialId='" + dialId + '\'' +
                ", downloadCount=" + downloadCount +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", dialFileName='" + dialFileName + '\'' +
                ", forWatch=" + Arrays.toString(forWatch) +
                ", idInServer=" + idInServer +
                ", simpleIntroduction='" + simpleIntroduction + '\'' +
                ", isRecommend=" + isRecommend +
                ", dialName='" + dialName + '\'' +
                ", price=" + price +
                ", payStatus=" + payStatus +
                ", resolution='" + resolution + '\'' +
                ", shape='" + shape + '\'' +
                ", style='" + style + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
