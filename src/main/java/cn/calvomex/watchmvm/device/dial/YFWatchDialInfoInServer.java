package cn.calvomex.watchmvm.device.dial;

import jsonannotation.JsonName;

import java.util.Arrays;

public class YFWatchDialInfoInServer {
    @JsonName("create_at")
    public String createAt = "";

    @JsonName("creator")
    public String creator = "";

    @JsonName("dial_id")
    public String dialId = "";

    @JsonName("download_count")
    public int downloadCount = 0;

    @JsonName("download_url")
    public String downloadUrl = "";

    @JsonName("file")
    public String dialFileName = "";

    @JsonName("for_watch")
    public String[] forWatch = new String[0];

    @JsonName("id")
    public long idInServer = 0L;

    @JsonName("info")
    public String simpleIntroduction = "";

    @JsonName("is_recommend")
    public int isRecommend = 0;

    @JsonName("name")
    public String dialName = "";

    @JsonName("price")
    public float price = 0.0f;

    @JsonName("purchase_status")
    public int payStatus = 0; // 0 未购买

    @JsonName("resolution")
    public String resolution = "";

    @JsonName("shape")
    public String shape = "";

    @JsonName("style")
    public String style = "";

    @JsonName("thumbnail")
    public String thumbnail = "";

    /**
     * No default, unlike the other fields; needUpdate parses it and fails if it stays null.
     */
    @JsonName("version")
    public String version;

    /**
     * Pay is needed only when unbought and priced above zero; for example payStatus 0 with price
     * 1.5 gives true.
     */
    public boolean needPay() {
        return payStatus == 0 && price > 0f;
    }

    @Override
    public String toString() {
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
