/*
 * Adapts two callback interfaces onto static handlers elsewhere. onResult forwards its success
 * flag and result to InstallRomTask.onPayloadLengthResult, and onVersion forwards the device
 * version to AgpsDataHelper.applyModTimeResult. Both pass along the same two wrappers given at
 * construction.
 */
package app.device.update;

import cn.calvomex.watchmvm.common.ObjWrapper;
import cn.calvomex.watchmvm.device.data.agps.AgpsDataHelper;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;

import app.watch.update2.DeviceVersion;
import app.watch.update2.VersionCallback;
import watch.data.ResultCallback;

public final class InstallRomCallback implements VersionCallback, ResultCallback {
    public final ObjWrapper ownerWrapper;

    public final ObjWrapper targetWrapper;

    public InstallRomCallback(ObjWrapper targetWrapper, ObjWrapper ownerWrapper, int kind) {
        this.targetWrapper = targetWrapper;
        this.ownerWrapper = ownerWrapper;
    }

    @Override
    public void onResult(boolean success, Object result) {
        // The result is cast to Integer, so any other type throws ClassCastException, while a null
        // result is passed on as null.
        YFWatchUpdateManagerViewModel.InstallRomTask.onPayloadLengthResult(this.targetWrapper, this.ownerWrapper, success, (Integer)result);
    }

    @Override
    public void onVersion(boolean success, DeviceVersion version) {
        AgpsDataHelper.applyModTimeResult(this.targetWrapper, this.ownerWrapper, success, version);
    }
}
