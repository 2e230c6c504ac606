package cn.calvomex.www.aodwatch.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import cn.calvomex.watchmvm.account.mobile.captcha.CaptchaPurpose;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterViewModel;
import cn.calvomex.www.aodwatch.App;
import java.util.function.BooleanSupplier;
import testsupport.Cloud;

/**
 * A user of the cloud stand-in, registered once per test JVM and logged in through the app's own
 * view models, the login kept as the login screen keeps it (until testsupport/AppStart exists).
 */
final class ShopUser {
    static final String REGION = "86";
    static final String MOBILE = "13900000029";
    private static boolean registered;

    private ShopUser() {
    }

    static void logIn() throws Exception {
        // Another test class of this JVM may have cleared the setting.
        System.setProperty(cn.calvomex.watchmvm.network.CloudHosts.PROPERTY, Cloud.server().address());
        if (!registered) {
            SmsCaptchaViewModel sms = new SmsCaptchaViewModel();
            SmsCaptchaRequestData c = new SmsCaptchaRequestData();
            c.mobileRegion = REGION;
            c.mobile = MOBILE;
            c.purpose = CaptchaPurpose.register;
            sms.request(c);
            RegisterRequestData r = new RegisterRequestData();
            r.mobileRegion = REGION;
            r.mobile = MOBILE;
            r.pwd = "secret29";
            r.receipt = value(sms.smsCaptchaResult).receipt;
            r.smsCaptcha = Cloud.server().lastCaptcha(REGION, MOBILE);
            RegisterViewModel reg = new RegisterViewModel();
            reg.register(r);
            assertEquals(0, value(reg.registerResult).code);
            registered = true;
        }
        LoginViewModel login = new LoginViewModel();
        LoginRequestData l = new LoginRequestData();
        l.mobileRegion = REGION;
        l.mobile = MOBILE;
        l.password = "secret29";
        login.login(l);
        LoginResponseData data = value(login.loginResult);
        assertEquals(0, data.code);
        App.userViewModel.saveUserLoginInfo(data.token, data.userBaseInfo);
    }

    /** The text of the last toast the app showed (TToast shows its own view), null when none. */
    static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView());
    }

    private static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = text(g.getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    static <T> T value(LiveData<T> live) {
        until(() -> live.getValue() != null);
        return live.getValue();
    }

    /** Runs the main looper until the condition holds (background HTTP threads answer meanwhile). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
