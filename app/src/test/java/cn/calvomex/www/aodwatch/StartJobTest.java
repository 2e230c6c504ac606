package cn.calvomex.www.aodwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.account.cancel.MineFragment;

import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;

/** J1: the start (splash), then Main when the saved login's token refreshes, else Login. */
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
    public void noSavedLoginOpensLogin() throws Exception {
        Activity a = AppStart.start();
        assertEquals(LoginActivity.class, a.getClass());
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
