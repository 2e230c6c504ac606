package cn.calvomex.watchmvm.account.baseinfo;

import fb.b_2;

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
    @b_2("code") public int code;
}
