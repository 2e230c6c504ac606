/*
 * Turns one HTTP JSON result into exactly one listener call. It parses the body with Gson into the
 * Type given at construction and reports success only if the parsed object's isSuccess agrees.
 */
package cn.calvomex.watchmvm.device.data;

import android.text.TextUtils;

import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class DefaultPostCallback<T extends BaseResponse> implements HttpPostJsonClient.Callback {
    private final DataRequestListener<T> mListener;
    private final Type mTarget;
    private final Gson gson = new Gson();

    public DefaultPostCallback(Type t, DataRequestListener<T> listener) {
        this.mTarget = t;
        this.mListener = listener;
    }

    @Override
    public void onHttpJsonResult(HttpPostJsonClient.JsonResult jr) {
        // All four conditions must hold; a 200 with an empty body is still a request error.
        if (!jr.canceled
                &&
                jr.responseCode == 200
                && null == jr.exception
                && !TextUtils.isEmpty(jr.jsonText)) {
            T d = jr.parse(gson, mTarget);
            // A body that parses to null, or whose isSuccess is false, fails with the real
            // response code, for example 200.
            if (null != d && d.isSuccess()) mListener.onDataRequestSuccess(d);
            else {
                mListener.onDataRequestFail(jr.responseCode, new Exception("请求成功，但数据错误"));
            }
        } else {
            mListener.onDataRequestFail(jr.responseCode,new Exception("请求错误"));
        }
    }
}
