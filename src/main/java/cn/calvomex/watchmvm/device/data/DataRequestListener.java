package cn.calvomex.watchmvm.device.data;

import logging.Logger2;

/**
 * Receives the outcome of a request whose reply type implements BaseResponse.
 */
public interface DataRequestListener<T extends BaseResponse> {
    void onDataRequestSuccess(T data);

    default void onDataRequestFail(int code, Exception e) {
        // e must not be null, since the default calls printStackTrace on it.
        e.printStackTrace();
        Logger2.logError("onDataRequestFail: code:" + code + "," + e.getLocalizedMessage());
    }
}
