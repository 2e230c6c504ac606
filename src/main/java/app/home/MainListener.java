package app.home;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;

import app.account.cancel.MineFragment;
import app.devicesettings.SettingsFragment;
import app.sport.SportFragment;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;
import health.HealthFragment;

/**
 * Main screen listener. Kind 0: the bottom navigation; each tab's fragment is made on first use,
 * kept in MainActivity's fields and shown in the container while the others are hidden. Kind 1:
 * the result of a screen opened from a start-up prompt; the prompt queue moves on.
 */
public final class MainListener implements NavigationBarView.OnItemSelectedListener,
        ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int kind;
    public SettingsFragment deviceFragment;

    public MainListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Fragment target;
        if (id == R.id.tab_health) {
            if (activity.navigationHelper == null) activity.navigationHelper = new HealthFragment();
            target = activity.navigationHelper;
        } else if (id == R.id.tab_sport) {
            if (activity.deviceHelper == null) activity.deviceHelper = new SportFragment();
            target = activity.deviceHelper;
        } else if (id == R.id.tab_device) {
            if (deviceFragment == null) deviceFragment = new SettingsFragment();
            target = deviceFragment;
        } else if (id == R.id.tab_mine) {
            if (activity.watchService == null) activity.watchService = new MineFragment();
            target = activity.watchService;
        } else {
            return false;
        }
        FragmentTransaction tran = activity.beginTransaction();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != target) tran.hide(f);
        }
        if (target.isAdded()) {
            tran.show(target);
        } else {
            tran.add(activity.vb.fmc.getId(), target);
        }
        tran.commitAllowingStateLoss();
        return true;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.dialogQueue != null) {
            activity.dialogQueue.showNext();
        }
    }
}
