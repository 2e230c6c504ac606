/*
 * Checks Android runtime permissions and asks for the ones still missing. requestPermissions
 * collects the entries not yet granted. If none are missing, it calls onGranted at once; otherwise
 * it stores the callback on the fragment, which must then be a PermissionFragment or the cast
 * throws, and starts the system request without calling the callback itself. The static checks
 * return true only when every listed permission is granted, or, where VersionUtil.isAtLeastR()
 * holds, when Environment.isExternalStorageManager() is true.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.fragment.PermissionFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.app.ActivityCompat;
import app.util.ViewFinder;
import app.version.VersionUtil;

/** 权限操作助手 */
public class PermissionHelper {

    public static PermissionHelper instance;

    /**
     * Creates the shared helper on first use; the outer null check skips the lock once it exists.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 请求权限操作
     *
     * @param fragment   发送请求的上下文环境
     * @param permission 权限列表
     * @param callback   请求结果回调
     */
    public void requestPermissions(Fragment fragment, String[] permission, PermissionCallback callback) {
        List<String[]> requestList = new ArrayList<>();
        requestList.add(permission);
        // When ViewFinder.isDestroyed reports the activity gone, the method returns without
        // calling the callback, so neither onGranted nor onDenied fires.
        if (ViewFinder.isDestroyed(fragment.getActivity())) {
            return;
        }
        FragmentActivity context = fragment.getActivity();
        List<String> request = new ArrayList<>();
        for (String[] per : requestList) {
            for (String item : per) {
                // Any result other than 0, which is PERMISSION_GRANTED, marks the permission as
                // missing; duplicate entries are each added.
                if (ContextCompat.checkSelfPermission(context, item) != 0) {
                    request.add(item);
                }
            }
        }
        // 如果有需要请求的权限
        if (request.size() > 0) {
            ((PermissionFragment) fragment).permissionCallback = callback;
            // Only missing permissions are requested. For example, with camera granted and storage
            // not, only the storage entries go into reqArray.
            String[] reqArray = new String[request.size()];
            request.toArray(reqArray);
            fragment.requestPermissions(reqArray, 10086);
            ActivityCompat.requestPermissions(context, reqArray, 10086);
        } else {
            // With nothing missing, which includes an empty permission array, onGranted runs
            // synchronously on the caller's thread.
            callback.onGranted();
        }
    }

    /**
     * 判断指定的权限列表是否都是可用的状态
     *
     * @param context     上下文环境
     * @param permissions 权限列表
     * @return 是否都是可用的状态
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null array and an empty array both count as all granted.
        if (permissions != null) {
            for (String permission : permissions) {
                // Checks against the application context, so any Context can be passed.
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断全部文件访问授权
     *
     * @param context 上下文环境
     * @return 判断结果
     */
    public static boolean hasAllFilesAccess(Context context) {
        // When VersionUtil.isAtLeastR() is true, only external storage manager status counts;
        // otherwise both read and write external storage must be granted.
        return VersionUtil.isAtLeastR()
                ? Environment.isExternalStorageManager()
                : hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 判断全部文件访问授权
     *
     * @param context 上下文环境
     * @return 判断结果
     */
    public static boolean hasManageStorageAccess(Context context) {
        // Evaluates exactly the same condition as hasAllFilesAccess, so the two return the same
        // value for any context.
        return VersionUtil.isAtLeastR()
                ? Environment.isExternalStorageManager()
                : hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
