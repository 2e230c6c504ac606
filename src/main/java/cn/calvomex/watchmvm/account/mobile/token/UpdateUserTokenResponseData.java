/*
 * Gson mapping of a reply carrying a numeric code and a token read from the key new_u_token;
 * toString prints both values.
 */
package cn.calvomex.watchmvm.account.mobile.token;

import com.google.gson.annotations.SerializedName;

public class UpdateUserTokenResponseData {
    @SerializedName("code")
    public int code;

    @SerializedName("new_u_token")
    public String userToken;

    @Override
    public String toString() {
        return "UpdateUserTokenResponseData{" +
                "code=" + code +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
