/*
 * Opens the editor for one profile field on the user info screen, chosen by type: 0 the avatar
 * source menu, 1 gender, 2 birthday, 3 height, 4 weight, and any other value the account cancel
 * screen. Each editor reports back to a UserInfoEditCallback whose type code differs from the one
 * used here. For example, height is 3 here but 2 there, so both tables must be changed together.
 * Every editor branch calls ensureBaseInfo first, because it reads activity.userBaseInfo or its
 * callback later writes to it.
 */
package app.account.cancel;

import android.view.View;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.mine.AccountCancelActivity;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

import app.callback2.CameraPickAction;
import app.callback2.DialogFactory;
import app.callback2.ForwardingCallback;
import app.callback2.ScreenPickerDialog;
import app.callback2.TaskHost;
import app.callback2.TitleListCallback;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserInfoActivity activity;
        switch (this.type) {
            case 1:
                activity = this.activity;
                activity.ensureBaseInfo();
                UserInfoEditCallback sexCallback = new UserInfoEditCallback(activity, 1);
                String[] items = new String[2];
                items[0] = activity.getString(R.string.man);
                items[1] = activity.getString(R.string.woman);
                // Maps the stored sex to a list index. Sex 1 gives 1, and XOR 1 makes that index 0
                // (man); any other value gives index 1 (woman). UserInfoEditCallback reverses the
                // mapping, turning index 0 back into sex 1.
                int selected = activity.userBaseInfo.sex == 1 ? 1 : 0;
                ScreenPickerDialog creator = new ScreenPickerDialog(activity, activity.getString(R.string.gender),
                        items, null, selected ^ 1, sexCallback);
                creator.show(activity.getSupportFragmentManager(), null);
                break;
            case 0:
                // The menu dialog is shown under this tag in the fragment manager.
                String photoKey = "takePic";
                activity = this.activity;
                activity.ensureBaseInfo();
                // Both menu items share one callback, so a photo from either source ends up in
                // UserInfoEditCallback type 4.
                TitleListCallback callback = new TitleListCallback(new UserInfoEditCallback(activity, 4));
                CameraPickAction takePhotoAction = new CameraPickAction(activity, callback, 0);
                CameraPickAction chooseImageAction = new CameraPickAction(activity, callback, 1);
                TaskHost taskHost = new TaskHost();

                TaskHost.MenuItem takePhotoConfig = new TaskHost.MenuItem(0);
                takePhotoConfig.title = App.context.getString(R.string.upload_by_take_photo);
                takePhotoConfig.selected = false;
                // Forwarded with index 0 for the take-photo item; the choose-image item below uses
                // 1, matching the mode passed to each CameraPickAction.
                takePhotoConfig.clickListener = new ForwardingCallback(takePhotoAction, 0);
                takePhotoConfig.tag = null;
                taskHost.addItem(takePhotoConfig);

                TaskHost.MenuItem chooseImageConfig = new TaskHost.MenuItem(0);
                chooseImageConfig.title = App.context.getString(R.string.upload_by_img);
                chooseImageConfig.selected = false;
                chooseImageConfig.clickListener = new ForwardingCallback(chooseImageAction, 1);
                chooseImageConfig.tag = null;
                taskHost.addItem(chooseImageConfig);

                taskHost.show(activity.getSupportFragmentManager(), photoKey);
                break;
            case 2:
                activity = this.activity;
                activity.ensureBaseInfo();
                UserInfoEditCallback birthCallback = new UserInfoEditCallback(activity, 3);
                // The date picker starts from the stored birthday string, and its result is
                // written back by callback type 3.
                DialogFactory.createDatePicker(activity, activity.userBaseInfo.birthday, false, birthCallback)
                        .show(activity.getSupportFragmentManager(), null);
                break;
            case 3:
                activity = this.activity;
                activity.ensureBaseInfo();
                // The picker needs an int start value, and its range is fixed at 100 to 250 cm;
                // the chosen value returns to callback type 2.
                int currentHeight = (int) activity.userBaseInfo.height;
                UserInfoEditCallback heightCallback = new UserInfoEditCallback(activity, 2);
                ScreenPickerDialog heightPicker = new ScreenPickerDialog(activity, activity.getString(R.string.body_height), 100, 250, "cm", currentHeight, heightCallback);
                heightPicker.show(activity.getSupportFragmentManager(), null);
                break;
            case 4:
                activity = this.activity;
                activity.ensureBaseInfo();
                // The range is 30 to 250 kg. The chosen value returns to callback type 5, which is
                // the default branch there.
                int currentWeight = (int) activity.userBaseInfo.weight;
                UserInfoEditCallback weightCallback = new UserInfoEditCallback(activity, 5);
                ScreenPickerDialog weightPicker = new ScreenPickerDialog(activity, activity.getString(R.string.body_weight), 30, 250, "kg", currentWeight, weightCallback);
                weightPicker.show(activity.getSupportFragmentManager(), null);
                break;
            default:
                // Code 5 and any other unlisted code open account cancellation without touching
                // the base info.
                activity = this.activity;
                activity.simpleStartActivity(AccountCancelActivity.class);
                break;
        }
    }
}
