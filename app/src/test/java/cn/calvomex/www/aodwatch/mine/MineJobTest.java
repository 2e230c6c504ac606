package cn.calvomex.www.aodwatch.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.account.cancel.MineFragment;
import app.callback2.LoadingDialog;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;
import testsupport.Cloud;

/** Log out (a token-invalid reply sends the user to Login), and about (check for a newer app version), from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /** Logged in, started to Main, the mine tab shown. */
    private static MineFragment mineTab(MainActivity main) {
        main.vb.bottomNavi.setSelectedItemId(R.id.tab_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.watchService;
    }

    private static DialogTwoBtnAlertBinding twoButtonDialog() throws Exception {
        Dialog d = AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null, 20000);
        return (DialogTwoBtnAlertBinding) ((LoadingDialog) d).vb;
    }

    @Test
    public void logOutFromTheProfileOpensLoginAndEndsTheSession() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        String token = App.userViewModel.userToken;
        mineTab(main).vb.mineNext.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();

        AppStart.withText(info.getWindow().getDecorView(), info.getString(R.string.exit_login)).performClick();
        DialogTwoBtnAlertBinding dialog = twoButtonDialog();
        assertEquals(info.getString(R.string.sure_exit_login), dialog.msgView.getText().toString());
        dialog.sureBtn.performClick();

        Intent login = AppStart.nextStarted(info, 5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertNull(App.userViewModel.userToken);
        // the server no longer takes the old session: a saved copy of it does not refresh
        YFUserViewModel again = new YFUserViewModel(RuntimeEnvironment.getApplication());
        again.saveUserLoginInfo(token, account.login.userBaseInfo);
        again.checkSavedUserLoginInfo();
        assertFalse(AppStart.await(again.checkSavedUserLoginInfoResult));
    }

    @Test
    public void tokenInvalidReplySendsTheUserToLogin() throws Exception {
        String mobile = AppStart.newMobile();
        assertEquals(0, AppStart.register(mobile, AppStart.PASSWORD));
        // splash -> Login -> Main, the finished screens destroyed as Android does
        LoginActivity login = (LoginActivity) AppStart.start();
        login.vb.phoneEdit.setText(mobile);
        login.vb.pwdEdit.setText(AppStart.PASSWORD);
        login.vb.agreeProtocol.performClick();
        login.vb.loginBtn.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppStart.nextStarted(login, 20000)).setup().get();
        AppStart.destroyFinished();
        shadowOf(main).getNextStartedActivity();
        // the session expired on the server: the next request with it is answered 301
        App.userViewModel.userToken = "expired-token";
        App.userViewModel.loadUserBaseInfoFromWebServer();

        Intent next = AppStart.nextStarted(main, 20000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(main.getString(R.string.token_invalid_notice), AppStart.latestToastText());
    }

    @Test
    public void aboutUsShowsTheAppText() throws Exception {
        AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        mineTab(main).vb.mineItemAboutUs.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals(about.getString(R.string.about_us), about.titleView.getText().toString());
        assertEquals(String.format(about.getString(R.string.about_us_str), about.getString(cn.calvomex.watchmvm.R.string.app_name)),
                about.vb.aboutUsFmt.getText().toString());
    }

    @Test
    public void versionCheckSaysNewestOrOffersTheNewerVersion() throws Exception {
        AppStart.loggedIn();
        MainActivity main = AppStart.startToMain();
        MineFragment mine = mineTab(main);
        assertEquals("1.0", mine.vb.mineItemVersionTv.getText().toString());
        mine.vb.mineItemVersion.performClick();
        assertEquals(main.getString(R.string.is_newest_version),
                AppStart.await(AppStart::latestToastText, 20000));

        Cloud.server().publishAppVersion("11");
        try {
            ShadowDialog.reset();
            mine.vb.mineItemVersion.performClick();
            DialogTwoBtnAlertBinding dialog = twoButtonDialog();
            assertEquals(main.getString(R.string.version_update_notice), dialog.titleView.getText().toString());
            assertEquals(main.getString(R.string.update), dialog.sureBtn.getText().toString());
            dialog.sureBtn.performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Cloud.server().url("/files/app.apk"), view.getDataString());
        } finally {
            Cloud.server().publishAppVersion("10");
        }
    }
}
