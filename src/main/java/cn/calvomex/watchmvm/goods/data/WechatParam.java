/*
 * Gson model that carries one value, read from the JSON key mweb_url, through a getter and setter.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class WechatParam {
    @SerializedName("mweb_url")
    private String mMwebUrl;

    public String getMwebUrl() {
        return mMwebUrl;
    }

    public void setMwebUrl(String mwebUrl) {
        mMwebUrl = mwebUrl;
    }
}
