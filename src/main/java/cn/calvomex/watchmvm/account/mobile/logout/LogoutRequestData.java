/*
 * JSON body for logout, pairing the numeric user id with the user's token.
 */
package cn.calvomex.watchmvm.account.mobile.logout;

import com.google.gson.annotations.SerializedName;

public class LogoutRequestData {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("token")
    public String userToken;
}
