/*
 * Serves as an Observer for two kinds of value on the user info screen, chosen by type. Type 0
 * receives the saved UserBaseInfo and redraws the header and fields. Any other type receives an
 * upload status code and drives the loading dialog. Both branches share activity.loadingDialog: it
 * is shown on status 0 and cancelled when new info arrives or a non-zero status comes in.
 */
package app.account.cancel;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

public final class UserInfoObserver implements Observer {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoObserver(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0:
                UserInfoActivity activity = this.activity;
                UserBaseInfo userInfo = (UserBaseInfo) o;
                // A null value is ignored: nothing is redrawn and the dialog is left as it is.
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.commonAvatar)) {
                        // With no avatar set, a default picture is chosen by sex: 1 gives the man
                        // image, and any other value gives the woman image.
                        int defaultAvatar = userInfo.sex == 1 ? R.mipmap.ic_avatar_def_man : R.mipmap.ic_avatar_def_woman;
                        activity.postUiUpdate(userInfo.commonNickName, userInfo.mobile, defaultAvatar);
                    } else {
                        activity.postUiUpdate(userInfo.commonNickName, userInfo.mobile, userInfo.commonAvatar);
                    }
                    // activity.userBaseInfo is replaced by the result of copy(), so any picker
                    // edits not yet sent are dropped.
                    activity.userBaseInfo = userInfo.copy();
                    activity.showBaseInfo();
                    Dialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    // The success message appears once per submit, because the flag is cleared
                    // before the message is shown.
                    if (activity.submitPending) {
                        activity.submitPending = false;
                        activity.showMessage(R.string.submit_success);
                    }
                }
                break;
            default:
                UserInfoActivity activity1 = this.activity;
                Integer code = (Integer) o;
                if (code != null) {
                    // Any non-null code resets the upload client before the dialog is handled.
                    activity1.uploadClient.resetUpload();
                    if (code.intValue() == 0) {
                        // The dialog is built once and reused, and setCancelable(false) stops the
                        // user from dismissing it.
                        if (activity1.loadingDialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity1, R.style.TgwcDialogStyleTrans);
                            builder.setView(R.layout.layout_dialog_loading_upload);
                            builder.setCancelable(false);
                            activity1.loadingDialog = builder.create();
                        }
                        activity1.loadingDialog.show();
                    } else {
                        Dialog loadingDialog = activity1.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.cancel();
                        }
                        // Only code 2 shows a failure message; code 1 and other non-zero codes
                        // just close the dialog.
                        if (code.intValue() != 1 && code.intValue() == 2) {
                            activity1.showMessage(R.string.submit_fail);
                        }
                    }
                }
                break;
        }
    }
}
