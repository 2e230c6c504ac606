/*
 * Integer status codes stored in UploadClient.upload; the annotation is kept only in source.
 */
package cn.calvomex.watchmvm.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {
    int unknown = -1;
    int uploading = 0;
    int success = 1;
    int failed = 2;
}
