/*
 * Holds one user's profile in the shape Gson reads and writes, with each field bound by
 * SerializedName to a snake_case JSON key. The birthday helpers convert between the zero-padded
 * year-month-day string and a {year, month, day} int array.
 */
package cn.calvomex.watchmvm.account.baseinfo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import logging.Logger2;

/**
 * Every field is a primitive or a String, so the shallow copy made by Object.clone can be edited
 * without affecting the original.
 */
public class UserBaseInfo implements Cloneable {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("mobile_region")
    public String mobileRegion;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("mid_name")
    public String midName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("id_card_number")
    public String idCardNumber;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("sex")
    public int sex;
    @SerializedName("height")
    public float height;
    @SerializedName("weight")
    public float weight;
    @SerializedName("common_avatar")
    public String commonAvatar;
    @SerializedName("private_avatar")
    public String privateAvatar;
    @SerializedName("common_nickname")
    public String commonNickName;
    @SerializedName("private_nickname")
    public String privateNickName;
    @SerializedName("create_at")
    public String createAt;

    public UserBaseInfo() {
    }

    /**
     * Reads values[0] to values[2] as year, month and day. Locale.US keeps the digits ASCII
     * whatever the device locale. For example, {1900, 3, 7} gives "1900-03-07".
     */
    public static String buildBirthdayStringFromValues(int[] values) {
        return String.format(Locale.US, "%04d-%02d-%02d", values[0], values[1], values[2]);
    }

    /**
     * Object.clone cannot throw here because the class implements Cloneable; the catch exists only
     * for the checked exception.
     */
    public UserBaseInfo copy() {
        try {
            return (UserBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new UserBaseInfo();
        }
    }

    public int[] getBirthdayValues() {
        // These defaults are returned when birthday is null or empty, or when it does not split
        // into exactly three parts.
        int[] r = {1900, 1, 1};
        if (TextUtils.isEmpty(this.birthday)) {
            return r;
        }

        String[] yyyymmdd = this.birthday.split("-");
        if (yyyymmdd.length != 3) {
            return r;
        }

        // Parsing stops at the first bad part, keeping the values parsed before it and the
        // defaults after it. For example, "1950-ab-05" gives {1950, 1, 1}.
        try {
            for (int i = 0; i < 3; i++) {
                r[i] = Integer.parseInt(yyyymmdd[i]);
            }
        } catch (Exception e) {
            Logger2.e("convert birthday to int values", e);
        }

        return r;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and null strings print as null inside the
        // quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("UserBaseInfo{")
                .append("userId=").append(this.userId)
                .append(", mobileRegion='").append(this.mobileRegion).append('\'')
                .append(", mobile='").append(this.mobile).append('\'')
                .append(", firstName='").append(this.firstName).append('\'')
                .append(", midName='").append(this.midName).append('\'')
                .append(", lastName='").append(this.lastName).append('\'')
                .append(", birthday='").append(this.birthday).append('\'')
                .append(", idCardNumber='").append(this.idCardNumber).append('\'')
                .append(", countryCode='").append(this.countryCode).append('\'')
                .append(", sex=").append(this.sex)
                .append(", height=").append(this.height)
                .append(", weight=").append(this.weight)
                .append(", commonAvatar='").append(this.commonAvatar).append('\'')
                .append(", privateAvatar='").append(this.privateAvatar).append('\'')
                .append(", commonNickName='").append(this.commonNickName).append('\'')
                .append(", privateNickName='").append(this.privateNickName).append('\'')
                .append(", createAt='").append(this.createAt).append('\'')
                .append('}');
        return sb.toString();
    }
}
