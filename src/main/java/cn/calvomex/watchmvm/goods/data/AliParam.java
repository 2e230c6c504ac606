package cn.calvomex.watchmvm.goods.data;

import json.JsonKey;

/**
 * Payment parameters for the Alipay mobile web flow.
 */
public class AliParam {

    @JsonKey("mweb_url")
    private String mMwebUrl;

    /**
     * URL of the mobile web payment page taken from the mweb_url field.
     */
    public String getMwebUrl() {
        return mMwebUrl;
    }

    public void setMwebUrl(String mwebUrl) {
        mMwebUrl = mwebUrl;
    }
}
