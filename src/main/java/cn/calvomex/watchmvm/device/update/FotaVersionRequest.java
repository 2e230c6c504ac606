/*
 * JSON request body carrying the watch name and address for the version query.
 */
package cn.calvomex.watchmvm.device.update;

import com.google.gson.annotations.SerializedName;

public class FotaVersionRequest {

    @SerializedName("mac_watch")
    public String mac;

    @SerializedName("for_watch")
    public String for_watch;

}
