package cn.calvomex.watchmvm.device.data;

/**
 * Two checks that DefaultPostCallback needs on any parsed reply.
 */
public interface BaseResponse {
    boolean isSuccess();

    boolean judgeTokenInvalid();
}
