/*
 * Gson-mapped goods record as it appears inside an order, with one image string and one
 * specification string instead of the lists GoodsInfo carries.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class GoodsInfoForOrder {
    @SerializedName("create_at")
    private String mCreateAt;
    @SerializedName("creator")
    private String mCreator;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("factory")
    private String mFactory;
    /**
     * The JSON key code fills mGoodsId, read back through getGoodsId.
     */
    @SerializedName("code")
    private String mGoodsId;
    /**
     * Numeric id, kept apart from the string code in mGoodsId.
     */
    @SerializedName("id")
    private long   mId;
    /**
     * A single string here, whereas GoodsInfo maps img to a list of images.
     */
    @SerializedName("img")
    private String mImg;
    @SerializedName("price")
    private float      price;
    /**
     * Plain string, not the list of Specification used by GoodsInfo.
     */
    @SerializedName("specification")
    private String specification;
    /**
     * Kept under its JSON name, with matching getWatch_type and setWatch_type accessors.
     */
    @SerializedName("watch_type")
    private String     watch_type;

    public String getCreateAt() {
        return mCreateAt;
    }

    public String getCreator() {
        return mCreator;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFactory() {
        return mFactory;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public long getId() {
        return mId;
    }

    public String getImg() {
        return mImg;
    }

    public float getPrice() {
        return price;
    }

    public String getSpecification() {
        return specification;
    }

    public String getWatch_type() {
        return watch_type;
    }

    public void setCreateAt(String createAt) {
        mCreateAt = createAt;
    }

    public void setCreator(String creator) {
        mCreator = creator;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFactory(String factory) {
        mFactory = factory;
    }

    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setWatch_type(String watchType) {
        watch_type = watchType;
    }

    /**
     * Name and url pair with getters only; values can only come from Gson reflection or from
     * within this class.
     */
    public static class Image {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
