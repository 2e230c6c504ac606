package cn.calvomex.watchmvm.account.baseinfo;

import com.google.gson.annotations.SerializedName;

/**
 * 更新用户的信息
 * @details 返回数据:
 * {
 *     "code": 0 //错误码
 * }
 *
 */
public class UpdateUserBaseInfoResponseData {
    /**
     * Zero means the update succeeded.
     */
    @SerializedName("code") public int code;
}
