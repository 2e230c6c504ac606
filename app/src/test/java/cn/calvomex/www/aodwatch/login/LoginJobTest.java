package cn.calvomex.www.aodwatch.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

/** Log in with phone and password, and the service agreement page, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static LoginActivity typed(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.vb.phoneEdit.setText(mobile);
        a.vb.pwdEdit.setText(password);
        return a;
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMain() throws Exception {
        String mobile = AppStart.newMobile();
        assertEquals(0, AppStart.register(mobile, AppStart.PASSWORD));
        LoginActivity a = typed(mobile, AppStart.PASSWORD);
        assertFalse("the agreement is not yet agreed", a.vb.loginBtn.isEnabled());
        a.vb.agreeProtocol.performClick();
        assertTrue(a.vb.loginBtn.isEnabled());
        a.vb.loginBtn.performClick();

        Intent next = AppStart.nextStarted(a, 20000);
        assertNotNull("no screen after login", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // the login is saved for the next start
        assertEquals(mobile, App.userViewModel.userBaseInfo.getValue().mobile);
        assertNotNull(App.userViewModel.userToken);
    }

    @Test
    public void aPasswordAsLongAsRegistrationAllowsCanLogIn() {
        LoginActivity a = typed("13800000000", "p".repeat(32));
        a.vb.agreeProtocol.performClick();
        assertTrue(a.vb.loginBtn.isEnabled());
    }

    @Test
    public void wrongPasswordIsShownAndStaysOnLogin() throws Exception {
        String mobile = AppStart.newMobile();
        assertEquals(0, AppStart.register(mobile, AppStart.PASSWORD));
        LoginActivity a = typed(mobile, "wrong-password");
        a.vb.agreeProtocol.performClick();
        a.vb.loginBtn.performClick();

        String toast = AppStart.await(AppStart::latestToastText, 20000);
        assertEquals(a.getString(R.string.op_fail_str) + " (4)", toast);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void badPhoneFormatShowsTheFieldErrorAndKeepsLoginDisabled() {
        LoginActivity a = typed("2380000000", AppStart.PASSWORD);
        a.vb.agreeProtocol.performClick();
        a.vb.phoneEdit.requestFocus();
        a.vb.pwdEdit.requestFocus();
        assertEquals(View.VISIBLE, a.vb.phoneInputError.getVisibility());
        assertEquals(a.getString(R.string.please_input_right_number), a.vb.phoneInputError.getText().toString());
        assertFalse(a.vb.loginBtn.isEnabled());

        a.vb.phoneEdit.setText("13800000000");
        assertEquals(View.INVISIBLE, a.vb.phoneInputError.getVisibility());
        assertTrue(a.vb.loginBtn.isEnabled());
    }

    @Test
    public void serviceAgreementOpensTheAgreementPage() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.withText(a.getWindow().getDecorView(), a.getString(R.string.service_agement)).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals(a.getString(R.string.service_agement), web.titleView.getText().toString());
        assertEquals("https://www.watchmaker.example/user_privacy.html", shadowOf(web.vb.webView).getLastLoadedUrl());
    }
}
