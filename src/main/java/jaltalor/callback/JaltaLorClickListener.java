/*
 * Handles the single button of a failure dialog on the ROM update screen: every type dismisses the
 * dialog, opens the main screen and finishes the update activity, and types 0 and 1 also post null
 * to the shared update status.
 */
package jaltalor.callback;

import android.app.Dialog;
import android.view.View;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.update.RomCheckUpdateActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;

public final class JaltaLorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; JaltaLorDialogCallback passes 0 after a download failure, 1
     * after an install failure and 2 after a failed update check.
     */
    public final int type;
    public final RomCheckUpdateActivity activity;
    public final Dialog dialog;

    public JaltaLorClickListener(final RomCheckUpdateActivity activity, final Dialog dialog, final int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                dialog.dismiss();
                activity.simpleStartActivity(MainActivity.class);
                activity.finish();
                App.updateManager.updateOptionStatus.postValue(null);
            }
            case 1 -> {
                dialog.dismiss();
                activity.simpleStartActivity(MainActivity.class);
                activity.finish();
                App.updateManager.updateOptionStatus.postValue(null);
            }
            default -> {
                dialog.dismiss();
                activity.simpleStartActivity(MainActivity.class);
                activity.finish();
            }
        }
    }
}
