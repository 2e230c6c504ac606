package cn.calvomex.www.aodwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.account.cancel.MineFragment;

import cn.calvomex.watchmvm.network.CloudHosts;

import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.Cloud;

/** The start (splash), then Main when the saved login's token refreshes, else Login. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void savedLoginWhoseTokenRefreshesOpensMain() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        shadowOf(Looper.getMainLooper()).idle();
        App.userViewModel.userBaseInfo.setValue(null); // as in a new process: only the saved login
        MainActivity main = AppStart.startToMain();
        // the refreshed token replaces the one the login gave, under the same user
        assertEquals(String.valueOf(account.login.userBaseInfo.userId), App.userViewModel.userId);
        assertNotEquals(account.login.token, App.userViewModel.userToken);
        // the profile is loaded with the new token: the mine tab shows the masked phone
        main.vb.bottomNavi.setSelectedItemId(R.id.tab_mine);
        MineFragment mine = (MineFragment) main.watchService;
        String masked = account.mobile.substring(0, 3) + "****" + account.mobile.substring(7);
        assertEquals(main.getString(R.string.phone_number) + ":" + masked,
                AppStart.await(() -> mine.vb == null || !mine.vb.minePhone.getText().toString().endsWith(masked)
                        ? null : mine.vb.minePhone.getText().toString(), 20000));
    }

    @Test
    public void noSavedLoginOpensLoginAfterTheSplash() throws Exception {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull("the splash stays 2.5 s", shadowOf(splash).getNextStartedActivity());
        Intent next = AppStart.nextStarted(splash, 20000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUnreachableCloudAtTheCheckKeepsTheSavedLoginForTheNextCheck() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        App.userViewModel.checkSavedUserLoginInfoResult.setValue(null);
        System.setProperty(CloudHosts.PROPERTY, "127.0.0.1:1"); // nothing listens there
        App.userViewModel.checkSavedUserLoginInfo();
        assertFalse(AppStart.await(App.userViewModel.checkSavedUserLoginInfoResult));

        Cloud.server();
        App.userViewModel.checkSavedUserLoginInfoResult.setValue(null);
        // asked again until the first check has finished and this one runs
        assertTrue(AppStart.await(() -> {
            App.userViewModel.checkSavedUserLoginInfo();
            return App.userViewModel.checkSavedUserLoginInfoResult.getValue();
        }, 20000));
        assertEquals(String.valueOf(account.login.userBaseInfo.userId), App.userViewModel.userId);
    }

    @Test
    public void tokenRefreshRefusedWith301OpensLoginAndDropsTheSavedLogin() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        // the saved token is no longer the server's (as after a login elsewhere refreshed it away)
        App.userViewModel.saveUserLoginInfo("not-a-valid-token", account.login.userBaseInfo);
        Activity a = AppStart.start();
        assertEquals(LoginActivity.class, a.getClass());
        assertNull(App.userViewModel.userToken);
        assertEquals(0, RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_view_model_save", Context.MODE_PRIVATE).getAll().size());
    }
}
