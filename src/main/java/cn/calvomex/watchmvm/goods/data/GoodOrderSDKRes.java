/*
 * Gson-mapped reply to placing a goods order, laid out like GoodOrderRes except that the two
 * payment fields use the nested WechatSdkParam and AliSdkParam types. Those types hold the raw
 * strings a client payment call needs. The nested StockInfo and GoodsResInfo are separate classes
 * from the same-named ones in GoodOrderRes, so objects of one cannot be assigned to the other.
 * Success and token expiry are read from the single code field, as in GoodOrderRes.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class GoodOrderSDKRes implements BaseResponse {
    /**
     * Public and also reachable through accessors; if the key is absent it stays 0, which
     * isSuccess reports as success.
     */
    @SerializedName("code")
    public int code;

    /**
     * Holds only the result string of AliSdkParam; null if the reply lacks ali_param.
     */
    @SerializedName("ali_param")
    private AliSdkParam     mAliParam;
    /**
     * JSON key goods_info, exposed through getDialInfo.
     */
    @SerializedName("goods_info")
    private GoodsResInfo    mDialInfo;
    @SerializedName("order_id")
    private String          mOrderId;
    /**
     * WeChat fields, all strings; null if the reply lacks wechat_param.
     */
    @SerializedName("wechat_param")
    private WechatSdkParam  mWechatParam;

    /**
     * Null when the reply carries no stock_info.
     */
    @SerializedName("stock_info")
    private StockInfo       stockInfo;

    public AliSdkParam getAliParam() {
        return mAliParam;
    }

    public int getCode() {
        return code;
    }

    public GoodsResInfo getDialInfo() {
        return mDialInfo;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public WechatSdkParam getWechatParam() {
        return mWechatParam;
    }

    /**
     * Code 0 only; any other value, 301 included, returns false.
     */
    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * True just for code 301, so a token failure can be handled apart from other non-zero codes.
     */
    @Override
    public boolean judgeTokenInvalid() {
        return code == 301;
    }

    public void setAliParam(AliSdkParam aliParam) {
        mAliParam = aliParam;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDialInfo(GoodsResInfo dialInfo) {
        mDialInfo = dialInfo;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setWechatParam(WechatSdkParam wechatParam) {
        mWechatParam = wechatParam;
    }

    /**
     * Stock entry; "class" maps to clazz because class is reserved in Java.
     */
    public static class StockInfo {

        @SerializedName("class")
        private String clazz;
        @SerializedName("id")
        private int    id;
        @SerializedName("name")
        private String name;
        /**
         * Float price, which may not hold decimal amounts exactly.
         */
        @SerializedName("price")
        private float  price;
        /**
         * Units bought; 0 when purchase_amount is absent.
         */
        @SerializedName("purchase_amount")
        private int    purchaseAmount;

        public String getClazz() {
            return clazz;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPurchaseAmount(int purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }
    }

    /**
     * Goods details returned with the order; id is an int and price a float, and every other field
     * is a string.
     */
    public static class GoodsResInfo {

        @SerializedName("code")
        private String code;
        @SerializedName("create_at")
        private String create_at;
        @SerializedName("creator")
        private String creator;
        @SerializedName("currency")
        private String currency;
        @SerializedName("description")
        private String description;
        @SerializedName("detail_img")
        private String detail_img;
        @SerializedName("factory")
        private String factory;
        /**
         * The JSON key watch_type fills goodName.
         */
        @SerializedName("watch_type")
        private String goodName;
        @SerializedName("id")
        private int    id;
        @SerializedName("img")
        private String img;
        /**
         * Float price; round before display.
         */
        @SerializedName("price")
        private float  price;
        @SerializedName("specification")
        private String specification;

        public String getCode() {
            return code;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getCreator() {
            return creator;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public String getFactory() {
            return factory;
        }

        public String getGoodName() {
            return goodName;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public float getPrice() {
            return price;
        }

        public String getSpecification() {
            return specification;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetail_img(String detail_img) {
            this.detail_img = detail_img;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }
    }

    /**
     * Payment fields kept exactly as the server sends them, all as public strings with no
     * accessors. Timestamp stays a string too, so no numeric conversion happens here.
     */
    public static class WechatSdkParam {

        @SerializedName("appid")
        public String  appId;
        @SerializedName("noncestr")
        public String  noncestr;
        /**
         * The JSON key "package" maps to packageStr because package is a reserved word in Java.
         */
        @SerializedName("package")
        public String  packageStr;
        @SerializedName("partnerid")
        public String  partnerid;
        @SerializedName("prepayid")
        public String  prepayid;
        /**
         * Signature string, kept as received.
         */
        @SerializedName("sign")
        public String  sign;
        @SerializedName("timestamp")
        public String  timestamp;
    }

    /**
     * The reply's ali_param reduced to one result string; null when the key is absent.
     */
    public static class AliSdkParam {

        @SerializedName("result")
        public String   result;
    }
}
