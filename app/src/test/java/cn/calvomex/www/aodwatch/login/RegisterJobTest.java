package cn.calvomex.www.aodwatch.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.callback2.LoadingDialog;

import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;
import testsupport.Cloud;

/** Register with an SMS captcha, then log in; reset the password with a captcha; opened from Login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /** Opens the register/password screen the way the login screen's link does. */
    private static RegisterAndModifyActivity open(String link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.withText(login.getWindow().getDecorView(), link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterAndModifyActivity.class, next).setup().get();
    }

    /** Types the phone and asks for a captcha; waits for the screen to take the answer. */
    private static void requestCaptcha(RegisterAndModifyActivity a, String mobile) throws Exception {
        a.vb.phoneEdit.setText(mobile);
        a.vb.requestCaptchaView.performClick();
        AppStart.await(() -> a.receipt != null || a.dialog == null || !a.dialog.isShowing() ? Boolean.TRUE : null, 20000);
    }

    private static void fillAndCommit(RegisterAndModifyActivity a, String captcha, String password) {
        a.vb.captchaEdit.setText(captcha);
        a.vb.pwdEdit.setText(password);
        a.vb.agreeProtocol.performClick();
        assertTrue(a.vb.commitBtn.isEnabled());
        a.vb.commitBtn.performClick();
    }

    /** Waits for the two-button result dialog and returns its views. */
    private static DialogTwoBtnAlertBinding resultDialog() throws Exception {
        Dialog d = AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null, 20000);
        return (DialogTwoBtnAlertBinding) ((LoadingDialog) d).vb;
    }

    @Test
    public void registerWithSmsCaptchaThenLogIn() throws Exception {
        RegisterAndModifyActivity a = open("Register");
        String mobile = AppStart.newMobile();
        requestCaptcha(a, mobile);
        assertFalse("the captcha button waits for the count-down", a.vb.requestCaptchaView.isEnabled());
        fillAndCommit(a, Cloud.server().lastCaptcha(AppStart.REGION, mobile), AppStart.PASSWORD);

        DialogTwoBtnAlertBinding dialog = resultDialog();
        assertEquals(a.getString(R.string.register_success), dialog.titleView.getText().toString());
        dialog.sureBtn.performClick();
        Intent next = AppStart.nextStarted(a, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCaptchaIsRefused() throws Exception {
        RegisterAndModifyActivity a = open("Register");
        String mobile = AppStart.newMobile();
        requestCaptcha(a, mobile);
        String sent = Cloud.server().lastCaptcha(AppStart.REGION, mobile);
        fillAndCommit(a, sent.equals("123456") ? "654321" : "123456", AppStart.PASSWORD);

        assertEquals(a.getString(R.string.op_fail_str) + " (5)", AppStart.await(AppStart::latestToastText, 20000));
        assertEquals("no account was made", 3, AppStart.login(mobile, AppStart.PASSWORD).code);
    }

    @Test
    public void alreadyRegisteredMobileGetsNoCaptcha() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        RegisterAndModifyActivity a = open("Register");
        requestCaptcha(a, account.mobile);
        assertEquals(a.getString(R.string.op_fail_str) + " (2)", AppStart.await(AppStart::latestToastText, 20000));
        assertNull(a.receipt);

        // without a captcha receipt the commit is refused on the screen
        fillAndCommit(a, "123456", AppStart.PASSWORD);
        assertEquals(a.getString(R.string.code_vaild), AppStart.latestToastText());
    }

    @Test
    public void changePasswordWithCaptchaThenLogInWithTheNewOne() throws Exception {
        AppStart.Account account = AppStart.loggedIn();
        RegisterAndModifyActivity a = open("Forgot password");
        assertEquals(a.getString(R.string.modify_pwd), a.vb.activityTitle.getText().toString());
        assertEquals(a.getString(R.string.modify), a.vb.commitBtn.getText().toString());
        requestCaptcha(a, account.mobile);
        String newPassword = "another-secret";
        fillAndCommit(a, Cloud.server().lastCaptcha(AppStart.REGION, account.mobile), newPassword);

        DialogTwoBtnAlertBinding dialog = resultDialog();
        assertEquals(a.getString(R.string.update_pwd_success), dialog.titleView.getText().toString());
        dialog.sureBtn.performClick();
        Intent next = AppStart.nextStarted(a, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, AppStart.login(account.mobile, AppStart.PASSWORD).code);
    }
}
