/*
 * Gson-mapped address record holding a contact name and phone, province, city, district and street
 * text, the owning user, its own id and a default flag. id and is_default are boxed Longs, so they
 * stay null when the JSON omits them, while user_id falls back to 0. It implements Serializable,
 * so a whole record can be passed through Java serialization.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class AddressInfo implements java.io.Serializable {

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("id")
    private Long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("province")
    private String mProvince;

    @SerializedName("city")
    private String mCity;

    @SerializedName("district")
    private String mDistrict;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("is_default")
    private Long mIsDefault;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    /**
     * Returns the raw value, which may be null; isDefault gives the null-safe check.
     */
    public Long getIsDefault() {
        return mIsDefault;
    }

    public boolean isDefault() {
        // Returns false when is_default was absent; only the value 1 counts as default.
        return mIsDefault != null && mIsDefault == 1;
    }

    public void setIsDefault(Long isDefault) {
        mIsDefault = isDefault;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    /**
     * Joins the four parts with no separator: province A, city B, district C and address D give
     * ABCD. A null part appears as the text null.
     */
    public String getAddressAll() {
        return String.format("%s%s%s%s", mProvince, mCity, mDistrict, mAddress);
    }
}
