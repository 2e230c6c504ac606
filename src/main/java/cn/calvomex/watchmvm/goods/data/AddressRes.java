package cn.calvomex.watchmvm.goods.data;

import cn.calvomex.watchmvm.device.data.BaseResponse;

import json.JsonKey;

import java.util.List;

/**
 * Address list response; code 0 is success and 301 is an invalid token.
 */
public class AddressRes implements BaseResponse {

    @JsonKey("code")
    public int code;

    @JsonKey("address_info")
    public List<AddressInfo> data;

    public int getCode() {
        return code;
    }

    public List<AddressInfo> getData() {
        // May be null when the response has no address_info field.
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
