/*
 * Gson request body for updating a user's profile, with each field bound to the snake_case key the
 * server expects. buildFromUserBaseInfo copies every profile field of a UserBaseInfo one to one,
 * so an update always sends the full profile rather than only the changed fields.
 */
package cn.calvomex.watchmvm.account.baseinfo;

import com.google.gson.annotations.SerializedName;

/**
 * 用来修改用户的信息
 * @details 发送数据:
 * {
 *     "birthday": "生日"
 *     "common_nickname": "常用昵称"
 *     "private_nickname": "私有昵称(设备内部可以使用的昵称)",
 *     "country_code": "国家国际代码",
 *     "first_name": "姓", //如翻译成中文则为姓
 *     "mid_name": "中间名", //如翻译成中文则为加在该字段
 *     "last_name": "名", //如翻译成中文则为名
 *     "height": 身高
 *     "weight": 体重
 *     "sex": 性别
 *     "user_id": 用户ID
 * }
 */
public class UpdateUserBaseInfoRequestData {
    @SerializedName("birthday")        public String birthday;
    @SerializedName("common_nickname") public String commonNickname;
    @SerializedName("private_nickname")public String privateNickname;
    @SerializedName("country_code")    public String countryCode;
    @SerializedName("first_name")      public String firstName;
    @SerializedName("mid_name")        public String midName;
    @SerializedName("last_name")       public String lastName;
    /**
     * Gson always writes primitive fields, so an unset height, weight or sex goes out as 0, while
     * a null string field is left out by default.
     */
    @SerializedName("height")          public float height;
    @SerializedName("weight")          public float weight;
    @SerializedName("sex")             public int   sex;
    @SerializedName("user_id")         public long  userId;
    /**
     * ubi must not be null; note that the source's commonNickName and privateNickName map to the
     * keys common_nickname and private_nickname.
     */
    public static UpdateUserBaseInfoRequestData buildFromUserBaseInfo(final UserBaseInfo ubi)
    {
        UpdateUserBaseInfoRequestData res = new UpdateUserBaseInfoRequestData();
        res.birthday            = ubi.birthday;
        res.commonNickname      = ubi.commonNickName;
        res.privateNickname     = ubi.privateNickName;
        res.countryCode         = ubi.countryCode;
        res.firstName           = ubi.firstName;
        res.midName             = ubi.midName;
        res.lastName            = ubi.lastName;
        res.height              = ubi.height;
        res.weight              = ubi.weight;
        res.sex                 = ubi.sex;
        res.userId              = ubi.userId;
        return res;
    }
}
