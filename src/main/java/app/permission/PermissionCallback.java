package app.permission;

/**
 * 权限请求结果回调
 */
public interface PermissionCallback {

    /** 授权权限 */
    void onGranted();

    /** 拒绝权限 */
    void onDenied();
}
