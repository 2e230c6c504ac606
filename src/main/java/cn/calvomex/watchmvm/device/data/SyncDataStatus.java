package cn.calvomex.watchmvm.device.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 同步数据的状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SyncDataStatus {

    /**
     * 未知状态
     */
    int unknown = -1;
    /**
     * 同步数据中
     */
    int syncing = 0;
    /**
     * 同步成功
     */
    int success = 1;
    /**
     * 同步失败
     */
    int failed = 2;

    /**
     * 完成同步
     */
    int finished = 3;
}
