/*
 * Shows and edits the user's base profile. The view model is pointed at App's shared userVM and
 * watchVM, and the profile LiveData and upload results are observed through UserInfoObserver, with
 * mode 0 for the profile and mode 1 for uploads. Each profile row gets its own
 * UserInfoClickListener index. The save menu item and postUiUpdate both hand work to runnables on
 * the UI thread, and showBaseInfo writes the profile values into the labels.
 */
package cn.calvomex.www.aodwatch.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.account.cancel.UiUpdateRunnable;
import app.account.cancel.UserInfoClickListener;
import app.account.cancel.UserInfoEditCallback;
import app.account.cancel.UserInfoObserver;

import app.callback.DispatchRunnable;

import app.callback2.LoadingDialog;

import app.screens.DeviceActivity;

import app.util3.CodecUtils;

import cn.calvomex.watchmvm.account.baseinfo.UpdateUserBaseInfoViewModel;
import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;
import cn.calvomex.watchmvm.network.UploadClient;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityUserInfoBinding;
import cn.calvomex.www.aodwatch.test.R;

public class UserInfoActivity extends DeviceActivity<ActivityUserInfoBinding> {
    public static int defaultFlag;
    public static final int INITIAL_MODE = 0;
    public UpdateUserBaseInfoViewModel userInfoViewModel;

    public UserBaseInfo userBaseInfo;
    public String pendingValue;

    public final UploadClient uploadClient = new UploadClient();

    public androidx.appcompat.app.AlertDialog loadingDialog;

    public boolean submitPending = false;

    @Override
    public void setActionBarTitle(String ignore, int vaId) {
        super.setActionBarTitle(ignore, R.drawable.action_bar_bk_main);
    }

    /**
     * Creates defaults only when no profile is held, with weight 65 and height 170. An existing
     * profile is left unchanged.
     */
    public final void ensureBaseInfo() {
        if (userBaseInfo == null) {
            userBaseInfo = new UserBaseInfo();
            userBaseInfo.weight = 65f;
            userBaseInfo.height = 170f;
        }
    }

    public final void showBaseInfo() {
        ensureBaseInfo();

        UserBaseInfo info = userBaseInfo;

        // Sex 0 shows woman and 1 shows man. Any other value leaves the label as it was.
        if (info.sex == 0) {
            vb.infoGenderTv.setText(R.string.woman);
        } else if (info.sex == 1) {
            vb.infoGenderTv.setText(R.string.man);
        }

        if (!TextUtils.isEmpty(info.birthday)) {
            vb.infoBirthdayTv.setText(info.birthday);
        }

        // A zero weight or height leaves its label untouched. %s on a float prints a decimal, so
        // 65f shows "65.0 kg".
        if (info.weight != 0) {
            vb.infoWeightTv.setText(String.format("%s kg", info.weight));
        }

        if (info.height != 0) {
            vb.infoHeightTv.setText(String.format("%s cm", info.height));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        userInfoViewModel = new ViewModelProvider(this).get(UpdateUserBaseInfoViewModel.class);

        // Assigned right after creation so the view model works with the same shared state as the
        // rest of the app.
        userInfoViewModel.userVM = App.userVM;
        userInfoViewModel.watchVM = App.watchVM;

        App.userVM.userBaseInfo.observe(this, new UserInfoObserver(this, 0));

        CodecUtils.loadCropped(vb.infoAvatarMask, R.mipmap.ic_avatar_upload);

        vb.infoAvatar.setOnClickListener(new UserInfoClickListener(this, 0));
        vb.infoGender.setOnClickListener(new UserInfoClickListener(this, 1));
        vb.infoBirthday.setOnClickListener(new UserInfoClickListener(this, 2));
        vb.infoHeight.setOnClickListener(new UserInfoClickListener(this, 3));
        vb.infoWeight.setOnClickListener(new UserInfoClickListener(this, 4));
        vb.infoCancelContainer.setOnClickListener(new UserInfoClickListener(this, 5));

        uploadClient.upload.observe(this, new UserInfoObserver(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the saveAlarm item checked in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.activity_alarm_add_or_edit_action_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onLogoutBtnClicked(View v) {
        // Shown directly rather than through a queue, with the edit callback in mode 0.
        LoadingDialog dialog = new LoadingDialog(this);

        dialog.setCallback(new UserInfoEditCallback(this, 0));

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.saveAlarm) {
            // This already runs on the UI thread, so runOnUiThread runs the runnable at once,
            // before the super call.
            runOnUiThread(new DispatchRunnable(this));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the name, value and param in a UiUpdateRunnable. If called from a background thread,
     * the runnable is posted to the UI thread.
     */
    public final void postUiUpdate(String name, String value, Object param) {
        runOnUiThread(new UiUpdateRunnable(this, name, value, param));
    }
}
