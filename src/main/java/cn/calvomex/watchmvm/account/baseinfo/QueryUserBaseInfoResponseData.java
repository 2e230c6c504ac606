/*
 * Gson target for the base-info query reply; YFUserViewModel treats code 0 as success and then
 * publishes the user data read from the u_base_info key.
 */
package cn.calvomex.watchmvm.account.baseinfo;

import com.google.gson.annotations.SerializedName;

/**
 * 查询用户信息响应数据
 * @details
 * 发送数据
 * {
 *     "user_id": 用户ID，需要查询的用户的账号
 * }
 * 返回数据
 * {
 *     "code": 错误码
 *     "u_base_info": 用户基本信息
 * }
 */
public class QueryUserBaseInfoResponseData {
    @SerializedName("code")
    public int        code;
    @SerializedName("u_base_info")
    public UserBaseInfo userBaseInfo;

    @Override
    public String toString() {
        return "QueryUserBaseInfoResponseData{" +
                "code=" + code +
                ", userBaseInfo=" + userBaseInfo +
                '}';
    }
}
