/*
 * Catalog item as listed by the goods list endpoint, with nested image and specification lists.
 * The class and both nested types implement Serializable, so a whole item, lists included, can go
 * through Java serialization; its list contents must be Serializable as well. getImg and
 * getSpecification return an empty list instead of null, while getmDetailImg returns the field as
 * is. getPriceUnit turns the currency code into a display prefix.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfo implements Serializable {
    @SerializedName("code")
    private  String                code;
    @SerializedName("create_at")
    private  String                mCreateAt;
    @SerializedName("creator")
    private  String                mCreator;
    @SerializedName("currency")
    private  String                mCurrency;
    @SerializedName("description")
    private  String                mDescription;
    /**
     * Unlike mImg, this list gets no null guard in its getter; callers must handle null.
     */
    @SerializedName("detail_img")
    private  List<Image>           mDetailImg;
    @SerializedName("factory")
    private  String                mFactory;
    /**
     * Id is a long here, while the nested Specification uses an int id.
     */
    @SerializedName("id")
    private  long                  mId;
    @SerializedName("img")
    private  List<Image>           mImg;
    @SerializedName("name")
    private  String                name;
    @SerializedName("price")
    private  float                 price;
    @SerializedName("specification")
    private List<Specification>    specification;

    /**
     * One image as a name and url pair, Serializable so it can travel inside GoodsInfo.
     */
    public static class Image implements Serializable {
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

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One purchasable variant of the item, with its own stock amount, image and price.
     */
    public static class Specification implements Serializable {
        @SerializedName("amount")
        private int    amount;
        @SerializedName("class")
        private String clazz;
        @SerializedName("id")
        private int    id;
        @SerializedName("img")
        private String img;
        @SerializedName("price")
        private float  price;

        /**
         * In stock only when amount is above 0; for example amount 0 or -1 gives false.
         */
        public boolean canBuy() {
            return amount > 0;
        }

        public int getAmount() {
            return amount;
        }

        public String getClazz() {
            return clazz;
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

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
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
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    /**
     * "CNY" becomes "¥"; any other code, such as "USD", comes back unchanged, and a null currency
     * returns null because "CNY".equals(null) is false.
     */
    public String getPriceUnit() {
        if ("CNY".equals(getmCurrency())) {
            return "¥";
        }
        return getmCurrency();
    }

    /**
     * A null list yields a new empty list, so items added to the result are not stored in this
     * object.
     */
    public List<Specification> getSpecification() {
        return specification == null ? new ArrayList<>(0) : specification;
    }

    public String getmCreateAt() {
        return mCreateAt;
    }

    public String getmCreator() {
        return mCreator;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public String getmDescription() {
        return mDescription;
    }

    public List<Image> getmDetailImg() {
        return mDetailImg;
    }

    public String getmFactory() {
        return mFactory;
    }

    public long getmId() {
        return mId;
    }

    /**
     * Same null guard as getSpecification: an empty, detached list when img is absent.
     */
    public List<Image> getmImg() {
        return mImg == null ? new ArrayList<>(0) : mImg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecification(List<Specification> specification) {
        this.specification = specification;
    }

    public void setmCreateAt(String createAt) {
        mCreateAt = createAt;
    }

    public void setmCreator(String creator) {
        mCreator = creator;
    }

    public void setmCurrency(String currency) {
        mCurrency = currency;
    }

    public void setmDescription(String description) {
        mDescription = description;
    }

    public void setmDetailImg(List<Image> detailImg) {
        mDetailImg = detailImg;
    }

    public void setmFactory(String factory) {
        mFactory = factory;
    }

    public void setmId(long id) {
        mId = id;
    }

    public void setmImg(List<Image> img) {
        mImg = img;
    }
}
