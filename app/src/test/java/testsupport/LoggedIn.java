package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import cn.calvomex.watchmvm.account.mobile.captcha.CaptchaPurpose;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterViewModel;
import cn.calvomex.www.aodwatch.App;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** A new user registered with its SMS captcha and logged in through the app's own view models (until AppStart). */
public final class LoggedIn {
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 10000000L);

    private LoggedIn() {
    }

    public static void user() throws Exception {
        cloud.CloudServer server = Cloud.server();
        // a test with a cloud of its own may have cleared the setting since
        System.setProperty(cn.calvomex.watchmvm.network.CloudHosts.PROPERTY, server.address());
        String mobile = "139" + String.format("%08d", NEXT.incrementAndGet() % 100000000L);
        SmsCaptchaViewModel captcha = new SmsCaptchaViewModel();
        SmsCaptchaRequestData c = new SmsCaptchaRequestData();
        c.mobileRegion = "86";
        c.mobile = mobile;
        c.purpose = CaptchaPurpose.register;
        captcha.request(c);
        SmsCaptchaResponseData receipt = await(captcha.smsCaptchaResult);
        RegisterViewModel register = new RegisterViewModel();
        RegisterRequestData r = new RegisterRequestData();
        r.mobileRegion = "86";
        r.mobile = mobile;
        r.pwd = "secret1";
        r.smsCaptcha = server.lastCaptcha("86", mobile);
        r.receipt = receipt.receipt;
        register.register(r);
        await(register.registerResult);
        LoginViewModel login = new LoginViewModel();
        LoginRequestData l = new LoginRequestData();
        l.mobileRegion = "86";
        l.mobile = mobile;
        l.password = "secret1";
        login.login(l);
        LoginResponseData data = await(login.loginResult);
        if (data.code != 0) {
            throw new AssertionError("login failed: " + data.code);
        }
        // what the login screen does with a successful reply
        App.userViewModel.saveUserLoginInfo(data.token, data.userBaseInfo);
    }

    public static <T> T await(LiveData<T> data) {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Polls the condition, running the main looper's posted work in between (HTTP answers on other threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
