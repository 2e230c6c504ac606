package cn.calvomex.watchmvm.device.dial;

import jsonannotation.JsonName;

/**
 * Body returned by the dial query; dialInfoList can be null when dial_info is absent.
 */
public class QueryDialResponseData {
    public int code;

    @JsonName("dial_info")
    public YFWatchDialInfoInServer[] dialInfoList;
}
