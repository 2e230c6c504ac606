/*
 * Gson-mapped description of one dial: its ids, name, thumbnail, creator, shape, style,
 * resolution, info text, file, version, target watch, creation time, price, download count, and
 * test and recommend flags. Fields the JSON omits keep Java defaults, null for strings and 0 for
 * numbers.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class DialInfo {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("thumbnail")
    private String mThumbnail;

    @SerializedName("creator")
    private String mCreator;

    @SerializedName("shape")
    private String mShape;

    @SerializedName("style")
    private String mStyle;

    @SerializedName("resolution")
    private String mResolution;

    @SerializedName("info")
    private String mInfo;

    /**
     * Stored as a primitive long; setDownloadCount takes a Long and unboxes it, so passing null
     * throws NullPointerException.
     */
    @SerializedName("download_count")
    private long mDownloadCount;

    /**
     * create_at is kept as the raw string received; nothing here parses it.
     */
    @SerializedName("create_at")
    private String mCreateAt;

    /**
     * setPrice takes a Long, which is unboxed and widened to float: 12 becomes 12.0f, and null
     * throws NullPointerException.
     */
    @SerializedName("price")
    private float mPrice;

    /**
     * This string identifier is separate from the numeric id; each comes from its own JSON key.
     */
    @SerializedName("dial_id")
    private String mDialId;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("file")
    private String mFile;

    /**
     * is_test and is_recommend are plain ints that read as 0 when absent, and their getters return
     * the raw number with no mapping to boolean.
     */
    @SerializedName("is_test")
    private int mIsTest;

    @SerializedName("for_watch")
    private String mForWatch;

    @SerializedName("is_recommend")
    private int mIsRecommend;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getCreator() {
        return mCreator;
    }

    public void setCreator(String creator) {
        mCreator = creator;
    }

    public String getShape() {
        return mShape;
    }

    public void setShape(String shape) {
        mShape = shape;
    }

    public String getStyle() {
        return mStyle;
    }

    public void setStyle(String style) {
        mStyle = style;
    }

    public String getResolution() {
        return mResolution;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public long getDownloadCount() {
        return mDownloadCount;
    }

    public void setDownloadCount(Long downloadCount) {
        mDownloadCount = downloadCount;
    }

    public String getCreateAt() {
        return mCreateAt;
    }

    public void setCreateAt(String createAt) {
        mCreateAt = createAt;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(Long price) {
        mPrice = price;
    }

    public String getDialId() {
        return mDialId;
    }

    public void setDialId(String dialId) {
        mDialId = dialId;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getFile() {
        return mFile;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public int getIsTest() {
        return mIsTest;
    }

    public void setIsTest(int isTest) {
        mIsTest = isTest;
    }

    public String getForWatch() {
        return mForWatch;
    }

    public void setForWatch(String forWatch) {
        mForWatch = forWatch;
    }

    public int getIsRecommend() {
        return mIsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        mIsRecommend = isRecommend;
    }
}
