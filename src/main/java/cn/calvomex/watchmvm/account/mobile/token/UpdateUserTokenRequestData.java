/*
 * Gson request body holding a user id and a user token under the keys user_id and u_token;
 * toString prints both fields.
 */
package cn.calvomex.watchmvm.account.mobile.token;

import com.google.gson.annotations.SerializedName;

public class UpdateUserTokenRequestData {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("u_token")
    public String userToken;

    @Override
    public String toString() {
        return "UpdateUserTokenRequestData{" +
                "userToken='" + userToken + '\'' +
                ", userId=" + userId +
                '}';
    }
}
