/*
 * Generic JSON reply with an integer code and a typed data payload, filled by Gson using the code
 * and data keys.
 */
package cn.calvomex.watchmvm.device.data;

import com.google.gson.annotations.SerializedName;

public class BaseDataResponse<T> implements BaseResponse {

    @SerializedName("code")
    public int code;

    public int getCode() {
        return code;
    }

    @SerializedName("data")
    public T data;

    @Override
    public boolean isSuccess() {
        // A missing code field leaves the default 0, which counts as success.
        return 0 == code;
    }

    @Override
    public boolean judgeTokenInvalid() {
        // Only code 301 is treated as an invalid token.
        return 301 == code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseDataResponse{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
