/*
 * Receives results for the user info screen from three sources. Picker and date dialogs call
 * accept, the avatar upload calls onAvatarUpload, and the logout alert calls onTDialogCreate to
 * fill in its views. In accept, type selects the field: 1 gender, 2 height, 3 birthday, 4 avatar
 * photo, and any other value weight. Field edits change only the activity's local userBaseInfo and
 * redraw it; onAvatarUpload is the path here that pushes data to userInfoViewModel.
 */
package app.account.cancel;

import android.app.Dialog;

import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;
import cn.calvomex.watchmvm.network.UploadClient;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import app.callback2.DialogFactory;
import app.screens.ActionClickListener;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.List;

public final class UserInfoEditCallback implements OnTDialogCreateCallback, DialogFactory.ValueCallback, UploadClient.OnAvatarUploadListener {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoEditCallback(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAvatarUpload(String commonAvatar) {
        UserInfoActivity activity = this.activity;
        UserBaseInfo userInfo = activity.userBaseInfo;
        userInfo.commonAvatar = commonAvatar;
        activity.userInfoViewModel.update(userInfo);
    }

    @Override
    public void accept(Object value) {
        UserInfoActivity activity;
        switch (this.type) {
            case 1:
                activity = this.activity;
                Integer selectedIndex = (Integer) value;
                activity.ensureBaseInfo();
                // Index 0 (man) becomes sex 1 and every other index becomes 0, reversing the
                // mapping used to open the picker.
                activity.userBaseInfo.sex = selectedIndex.intValue() == 0 ? 1 : 0;
                activity.showBaseInfo();
                break;
            case 2:
                activity = this.activity;
                Integer height = (Integer) value;
                activity.ensureBaseInfo();
                activity.userBaseInfo.height = height.intValue();
                activity.showBaseInfo();
                break;
            case 3:
                activity = this.activity;
                String birthday = (String) value;
                activity.ensureBaseInfo();
                activity.userBaseInfo.birthday = birthday;
                activity.showBaseInfo();
                break;
            case 4:
                activity = this.activity;
                List<String> paths = (List<String>) value;
                // An empty or null path list leaves the avatar unchanged.
                if (paths != null && !paths.isEmpty()) {
                    String imgPath = paths.get(0);
                    // The path is kept in pendingValue and previewed as a File; this branch does
                    // not upload it.
                    activity.pendingValue = imgPath;
                    UserBaseInfo userBaseInfo = activity.userBaseInfo;
                    activity.postUiUpdate(userBaseInfo.commonNickName, userBaseInfo.mobile, new File(activity.pendingValue));
                }
                break;
            default:
                activity = this.activity;
                Integer weight = (Integer) value;
                activity.ensureBaseInfo();
                activity.userBaseInfo.weight = weight.intValue();
                activity.showBaseInfo();
                break;
        }
    }

    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding vb) {
        UserInfoActivity activity = this.activity;
        DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) vb;
        binding.titleView.setText(R.string.exit_login);
        binding.msgView.setText(R.string.sure_exit_login);
        binding.cancelBtn.setText(R.string.cancel);
        binding.sureBtn.setText(R.string.sure);
        binding.sureBtn.setOnClickListener(new ActionClickListener(activity, dialog));
    }
}
