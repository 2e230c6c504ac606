/*
 * Gson-mapped response with a status code and a list of AddressInfo read from address_info; the
 * list stays null when that key is missing. Code 0 counts as success and 301 as an invalid token.
 */
package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressRes implements BaseResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("address_info")
    public List<AddressInfo> data;

    public int getCode() {
        return code;
    }

    public List<AddressInfo> getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public boolean judgeTokenInvalid() {
        return code ==301;
    }
}
