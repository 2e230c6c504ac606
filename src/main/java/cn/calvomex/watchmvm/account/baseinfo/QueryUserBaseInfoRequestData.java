package cn.calvomex.watchmvm.account.baseinfo;

import com.google.gson.annotations.SerializedName;

/**
 * 查询用户信息请求数据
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
public class QueryUserBaseInfoRequestData {
    /**
     * Serialized under the JSON key user_id.
     */
    @SerializedName("user_id")
    public long userId;
}
