package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.lifecycle.LiveData;

import cn.calvomex.watchmvm.account.mobile.captcha.CaptchaPurpose;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start for job tests: an account registered and logged in against the cloud stand-in
 * through the app's own view models (as the register and login screens call them), the login saved
 * as the login step saves it, and the start from LaunchActivity followed to the screen it opens.
 */
public final class AppStart {
    public static final String REGION = "86";
    public static final String PASSWORD = "secret1234";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    private AppStart() {
    }

    /** A logged-in account: what the login answered. */
    public static final class Account {
        public String mobile;
        public String password;
        public LoginResponseData login;
    }

    /** A mobile number no test has used in this JVM (11 digits, leading 1, as the screens require). */
    public static String newMobile() {
        return String.format("139%08d", NEXT.incrementAndGet());
    }

    /** Registers a new account and logs in; the login is saved (App.userViewModel) as the app saves it. */
    public static Account loggedIn() throws Exception {
        Account a = new Account();
        a.mobile = newMobile();
        a.password = PASSWORD;
        int code = register(a.mobile, a.password);
        if (code != 0) throw new AssertionError("register answered " + code);
        a.login = login(a.mobile, a.password);
        if (a.login.code != 0) throw new AssertionError("login answered " + a.login.code);
        App.userViewModel.saveUserLoginInfo(a.login.token, a.login.userBaseInfo);
        return a;
    }

    /** Requests a captcha (its SMS read from the cloud) and registers; returns the register code. */
    public static int register(String mobile, String password) throws Exception {
        SmsCaptchaResponseData captcha = requestCaptcha(mobile, CaptchaPurpose.register);
        if (captcha.code != 0) return captcha.code;
        RegisterViewModel vm = new RegisterViewModel();
        RegisterRequestData req = new RegisterRequestData();
        req.mobileRegion = REGION;
        req.mobile = mobile;
        req.pwd = password;
        req.smsCaptcha = Cloud.server().lastCaptcha(REGION, mobile);
        req.receipt = captcha.receipt;
        vm.register(req);
        RegisterResponseData r = await(vm.registerResult);
        return r.code;
    }

    public static SmsCaptchaResponseData requestCaptcha(String mobile, int purpose) throws Exception {
        Cloud.server();
        SmsCaptchaViewModel vm = new SmsCaptchaViewModel();
        SmsCaptchaRequestData req = new SmsCaptchaRequestData();
        req.mobileRegion = REGION;
        req.mobile = mobile;
        req.purpose = purpose;
        vm.request(req);
        return await(vm.smsCaptchaResult);
    }

    public static LoginResponseData login(String mobile, String password) throws Exception {
        Cloud.server();
        LoginViewModel vm = new LoginViewModel();
        LoginRequestData req = new LoginRequestData();
        req.mobileRegion = REGION;
        req.mobile = mobile;
        req.password = password;
        vm.login(req);
        return await(vm.loginResult);
    }

    /**
     * Starts the app from its launcher activity (LaunchActivity) and follows the activities it starts
     * by itself, as Android would, until none is started within the wait; returns the last one.
     */
    @SuppressWarnings("unchecked")
    public static Activity start() throws Exception {
        Cloud.server();
        STARTED.clear();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        STARTED.add(Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        Activity a = STARTED.get(0).get();
        // the splash waits for the saved-login check; the screens after it get a short while
        for (Intent next; (next = nextStarted(a, a.getClass().getName().equals(intent.getComponent().getClassName()) ? 20000 : 500)) != null; ) {
            STARTED.add(Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
            a = STARTED.get(STARTED.size() - 1).get();
        }
        return a;
    }

    /** The screens the last start() built, in order. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * Destroys the finished screens of the last start(), as Android does once the next screen shows
     * (Robolectric leaves them alive).
     */
    public static void destroyFinished() {
        for (ActivityController<? extends Activity> c : STARTED) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** The start with a saved login: reaches Main (fails if it ends elsewhere). */
    public static MainActivity startToMain() throws Exception {
        Activity a = start();
        if (!(a instanceof MainActivity)) throw new AssertionError("the start ended on " + a.getClass().getName());
        return (MainActivity) a;
    }

    /** The next activity this one starts within the time, running the main looper meanwhile; null if none. */
    public static Intent nextStarted(Activity a, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            if (a.isFinishing() || System.currentTimeMillis() > end) return null;
            Thread.sleep(10);
        }
    }

    /** The text the latest toast shows (the app's toasts carry their own view), or null. */
    public static String latestToastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return firstText(t.getView());
    }

    /** The first view in the tree that shows exactly this text, or null. */
    public static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = withText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = firstText(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /** Waits (running the main looper, its clock going on) for a non-null value of the live data. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        return await(data::getValue, 20000);
    }

    /** Waits (running the main looper, its clock going on) for a non-null value. */
    public static <T> T await(Supplier<T> value, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** A finger pulls the content down (as to refresh it), through the activity's touch handling. */
    public static void pullDown(Activity a, android.view.View content) {
        int[] at = new int[2];
        content.getLocationInWindow(at);
        float x = at[0] + content.getWidth() / 2f, y = at[1] + 40;
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x, y + 600, 0));
    }
}
