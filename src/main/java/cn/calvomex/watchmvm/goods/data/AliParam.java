/*
 * Gson-mapped holder for a single mweb_url string, null when the JSON omits it.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class AliParam {

    @SerializedName("mweb_url")
    private String mMwebUrl;

    public String getMwebUrl() {
        return mMwebUrl;
    }

    public void setMwebUrl(String mwebUrl) {
        mMwebUrl = mwebUrl;
    }
}
