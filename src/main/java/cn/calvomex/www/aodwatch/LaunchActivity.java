/*
 * Splash screen. It switches the window to an immersive full-screen layout, posts a delayed
 * LaunchTask, and starts the saved-login check with an observer already attached. loggedIn stays
 * null until a result sets it. navigateByLoginState then opens the main or the login screen and
 * finishes the splash.
 */
package cn.calvomex.www.aodwatch;

import android.os.Bundle;
import android.view.View;

import cn.calvomex.www.aodwatch.databinding.ActivitySplashBinding;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;

import app.listeners.LaunchTask;
import app.listeners.ObserverDispatcher;

import app.screens.DeviceActivity;

public class LaunchActivity extends DeviceActivity<ActivitySplashBinding> {

    public static final int INIT_STATE;

    static {
        INIT_STATE = 0;
    }

    /**
     * A Boolean, so null can mean the check has not finished, unlike true or false.
     */
    public Boolean loggedIn = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // OR-ing onto the current flags keeps any visibility flags already set.
        int uiOptions = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        tUIHandler.postDelayed(new LaunchTask(this, 0), 2500);
        // The observer is attached before the check starts, so the check's result is not missed.
        App.userViewModel.checkSavedUserLoginInfoResult.observe(this, new ObserverDispatcher(this));
        App.userViewModel.checkSavedUserLoginInfo();
    }

    // Waits until the saved login check has a result, then opens the matching screen
    public static void navigateByLoginState(final LaunchActivity activity) {
        // While loggedIn is null, this reposts a LaunchTask every 100 ms and never navigates
        // early.
        if (activity.loggedIn != null) {
            if (activity.loggedIn) {
                activity.simpleStartActivity(MainActivity.class);
                activity.finish();
            } else {
                activity.simpleStartActivity(LoginActivity.class);
                activity.finish();
            }
        } else activity.tUIHandler.postDelayed(new LaunchTask(activity, 1), 100);
    }

}
