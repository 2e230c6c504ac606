/*
 * Groups Android permission names into arrays for callers to pass to PermissionHelper. The array
 * references are final, but their entries can still be changed, and extraPaths starts null.
 */
package app.permission;

import android.Manifest;

/**
 * 权限定义列表
 */
public class PermissionLists {

    /**
     * 权限相关内容定义
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] writePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA};

    public static String[] extraPaths;
}
