package cn.calvomex.watchmvm.device.update;

import fb.b_2;

/**
 * Request body for the latest-version query; each field is serialized under the JSON key given in
 * its annotation.
 */
public class FotaVersionRequest {

    @b_2("mac_watch")
    public String mac;

    @b_2("for_watch")
    public String for_watch;

}
