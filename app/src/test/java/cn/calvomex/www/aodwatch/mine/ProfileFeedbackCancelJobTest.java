package cn.calvomex.www.aodwatch.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.callback2.DateSelectDialog;
import app.callback2.ScreenPickerDialog;
import cloud.CloudServer;
import cn.calvomex.watchmvm.network.CloudHosts;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;
import testsupport.Cloud;

/**
 * Profile, feedback and account cancellation: through the screens of the "mine" tab, with a
 * user registered and logged in through the app's own view models against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedbackCancelJobTest {
    private static final String REGION = AppStart.REGION;
    private static final String PWD = AppStart.PASSWORD;
    private static final Random RANDOM = new Random();

    private CloudServer server;
    private String mobile;

    @Before
    public void logIn() throws Exception {
        server = Cloud.server();
        AppStart.Account account = AppStart.loggedIn();
        mobile = account.mobile;
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileEditedOnTheScreenIsSavedToTheCloudWithNoWatch() throws IOException {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idle();
        assertEquals(mobile, activity.vb.infoPhoneTv.getText().toString());

        activity.vb.infoGender.performClick();
        pickOnWheel(-1);   // from woman up to man
        assertEquals(activity.getString(R.string.man), activity.vb.infoGenderTv.getText().toString());
        activity.vb.infoHeight.performClick();
        pickOnWheel(75);   // from the 100 cm floor
        activity.vb.infoWeight.performClick();
        pickOnWheel(40);   // from the 30 kg floor
        assertEquals("175.0 cm", activity.vb.infoHeightTv.getText().toString());
        assertEquals("70.0 kg", activity.vb.infoWeightTv.getText().toString());
        activity.vb.infoBirthday.performClick();
        idle();
        Dialog dates = ShadowDialog.getLatestDialog();
        View years = dates.findViewById(R.id.yearPicker);
        years.scrollBy(0, -20 * years.getHeight());   // back to earlier years
        idle();
        dates.findViewById(R.id.dialog_sure).performClick();
        idle();
        String birthday = activity.vb.infoBirthdayTv.getText().toString();
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                && Integer.parseInt(birthday.substring(0, 4)) < Calendar.getInstance().get(Calendar.YEAR));

        activity.vb.infoNickNameTv.setText("  Ann ");

        shadowOf(activity).clickMenuItem(R.id.saveAlarm);
        awaitToast(activity.getString(R.string.submit_success));

        JsonObject info = baseInfo();
        assertEquals("Ann", info.get("common_nickname").getAsString());
        assertEquals(1, info.get("sex").getAsInt());
        assertEquals(175f, info.get("height").getAsFloat(), 0f);
        assertEquals(70f, info.get("weight").getAsFloat(), 0f);
        assertEquals(birthday, info.get("birthday").getAsString());
        assertEquals(1, App.userViewModel.userBaseInfo.getValue().sex);
    }

    @Test
    public void openPickersCloseWhenTheProfileScreenIsRecreated() {
        org.robolectric.android.controller.ActivityController<UserInfoActivity> c =
                Robolectric.buildActivity(UserInfoActivity.class).setup();
        c.get().vb.infoHeight.performClick();
        c.get().vb.infoBirthday.performClick();
        idle();
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScreenPickerDialog || f instanceof DateSelectDialog).count());
        c.recreate();
        idle();
        assertTrue(c.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ScreenPickerDialog || f instanceof DateSelectDialog));
    }

    @Test
    public void avatarChosenFromTheAlbumIsUploadedOnSave() throws IOException {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idle();
        File picked = image("avatar", 600);
        chooseAvatar(activity, picked);
        shadowOf(activity).clickMenuItem(R.id.saveAlarm);
        awaitToast(activity.getString(R.string.submit_success));

        String url = baseInfo().get("common_avatar").getAsString();
        assertEquals(url, App.userViewModel.userBaseInfo.getValue().commonAvatar);
        try (Response r = CloudHosts.client().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(picked.length(), r.body().bytes().length);
        }
    }

    @Test
    public void avatarTheCloudRefusesShowsSubmitFailedAndKeepsTheProfile() throws IOException {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idle();
        chooseAvatar(activity, image("empty", 0));
        shadowOf(activity).clickMenuItem(R.id.saveAlarm);
        awaitToast(activity.getString(R.string.submit_fail));

        assertFalse(baseInfo().has("common_avatar"));
        assertNull(App.userViewModel.userBaseInfo.getValue().commonAvatar);
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void feedbackWithThreeImagesReachesTheCloud() throws IOException {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.vb.feedbackEt.setText("The strap came loose");
        assertEquals("20/200", activity.vb.feedbackStrLength.getText().toString());
        pickImages(activity, activity.vb.img1, 3, image("a", 100), image("b", 200));
        assertEquals("2/3", activity.vb.feedbackImgSize.getText().toString());
        pickImages(activity, activity.vb.img3, 1, image("c", 300));
        assertEquals("3/3", activity.vb.feedbackImgSize.getText().toString());

        activity.vb.feedbackBtn.performClick();
        awaitToast(activity.getString(R.string.upload_success));

        JsonArray list = cloud("user/app/feedback/personal-info-query", new JsonObject()).getAsJsonArray("data");
        assertEquals(1, list.size());
        JsonObject f = list.get(0).getAsJsonObject();
        assertEquals("The strap came loose", f.get("context").getAsString());
        assertEquals(3, f.getAsJsonArray("img").size());
    }

    @Test
    public void feedbackWithoutTextIsNotSent() throws IOException {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        pickImages(activity, activity.vb.img1, 3, image("a", 100));
        activity.vb.feedbackBtn.performClick();
        idle();
        assertEquals(activity.getString(R.string.desc_question), AppStart.latestToastText());
        assertEquals(0, cloud("user/app/feedback/personal-info-query", new JsonObject()).getAsJsonArray("data").size());
    }

    @Test
    public void imageSlotsHoldThreeAtMostAndAFullSlotIsReplaced() throws IOException {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        File a = image("a", 1), b = image("b", 2), c = image("c", 3), d = image("d", 4), e = image("e", 5);
        // More picks than slots: the fourth is dropped.
        pickImages(activity, activity.vb.img1, 3, a, b);
        pickImages(activity, activity.vb.img3, 1, c, d);
        assertEquals(paths(a, b, c), activity.imagePaths);
        assertEquals("3/3", activity.vb.feedbackImgSize.getText().toString());
        // With all three slots full, one pick replaces the tapped slot.
        pickImages(activity, activity.vb.img2, 1, e);
        assertEquals(paths(a, e, c), activity.imagePaths);
        // Deleting one frees a slot again.
        activity.vb.feedbackImgDel1.performClick();
        assertEquals(paths(e, c), activity.imagePaths);
        assertEquals("2/3", activity.vb.feedbackImgSize.getText().toString());
        assertEquals(View.VISIBLE, activity.vb.img3.getVisibility());
        assertEquals(View.GONE, activity.vb.feedbackImgDel3.getVisibility());
    }

    @Test
    public void feedbackTheCloudRefusesShowsUpdateFailed() throws IOException {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        App.userViewModel.userToken = "no-longer-valid";
        activity.vb.feedbackEt.setText("Battery drains fast");
        activity.vb.feedbackBtn.performClick();
        awaitToast(activity.getString(R.string.update_fail));
    }

    // ------------------------------------------------------------------ account cancellation

    @Test
    public void accountCancelledWithCaptchaCannotLogInAgain() throws Exception {
        AccountCancelSureActivity activity = openCancelScreen();
        fillAndRequestCaptcha(activity);
        activity.vb.captchaEdit.setText(server.lastCaptcha(REGION, mobile));
        assertTrue(activity.vb.commitBtn.isEnabled());
        activity.vb.commitBtn.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.sure));

        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(3, AppStart.login(mobile, PWD).code);
    }

    @Test
    public void wrongCaptchaShowsTheCloudsReasonAndKeepsTheAccount() throws Exception {
        AccountCancelSureActivity activity = openCancelScreen();
        fillAndRequestCaptcha(activity);
        String wrong = "000000".equals(server.lastCaptcha(REGION, mobile)) ? "111111" : "000000";
        activity.vb.captchaEdit.setText(wrong);
        activity.vb.commitBtn.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.sure));

        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.notice_message) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertEquals("wrong captcha", ((TextView) fail.findViewById(R.id.notice_message)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(0, AppStart.login(mobile, PWD).code);
    }

    @Test
    public void commitWithoutARequestedCaptchaIsRefused() {
        AccountCancelSureActivity activity = openCancelScreen();
        activity.vb.phoneEdit.setText(mobile);
        activity.vb.pwdEdit.setText(PWD);
        activity.vb.captchaEdit.setText("123456");
        assertTrue(activity.vb.commitBtn.isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        activity.vb.commitBtn.performClick();
        idle();
        assertEquals(activity.getString(R.string.code_vaild), AppStart.latestToastText());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void fieldChecksKeepCommitOffAndShowTheirErrors() {
        AccountCancelSureActivity activity = openCancelScreen();
        activity.vb.phoneEdit.setText("2" + mobile.substring(1));
        activity.vb.pwdEdit.setText("short-pw");   // 8 characters, 9 at least
        activity.vb.captchaEdit.setText("12345");
        activity.vb.phoneEdit.getOnFocusChangeListener().onFocusChange(activity.vb.phoneEdit, false);
        activity.vb.pwdEdit.getOnFocusChangeListener().onFocusChange(activity.vb.pwdEdit, false);
        activity.vb.captchaEdit.getOnFocusChangeListener().onFocusChange(activity.vb.captchaEdit, false);
        assertEquals(View.VISIBLE, activity.vb.phoneInputError.getVisibility());
        assertEquals(View.VISIBLE, activity.vb.pwdInputError.getVisibility());
        assertEquals(View.VISIBLE, activity.vb.captchaInputError.getVisibility());
        assertFalse(activity.vb.commitBtn.isEnabled());

        // No captcha is asked for a wrong number.
        activity.vb.requestCaptchaView.performClick();
        idle();
        assertEquals(activity.vb.phoneInputError.getText().toString(), AppStart.latestToastText());
        assertNull(server.lastCaptcha(REGION, "2" + mobile.substring(1)));

        activity.vb.phoneEdit.setText(mobile);
        activity.vb.pwdEdit.setText(PWD);
        activity.vb.captchaEdit.setText("123456");
        assertEquals(View.INVISIBLE, activity.vb.captchaInputError.getVisibility());
        assertTrue(activity.vb.commitBtn.isEnabled());
    }

    // ------------------------------------------------------------------ steps

    /** Profile, its cancel row, the notice's next button. */
    private AccountCancelSureActivity openCancelScreen() {
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.vb.infoCancelContainer.performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(AccountCancelActivity.class.getName(), intent.getComponent().getClassName());
        AccountCancelActivity notice = Robolectric.buildActivity(AccountCancelActivity.class, intent).setup().get();
        notice.vb.next.performClick();
        intent = shadowOf(notice).getNextStartedActivity();
        assertEquals(AccountCancelSureActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AccountCancelSureActivity.class, intent).setup().get();
    }

    private void fillAndRequestCaptcha(AccountCancelSureActivity activity) {
        activity.vb.phoneEdit.setText(mobile);
        activity.vb.pwdEdit.setText(PWD);
        activity.vb.requestCaptchaView.performClick();
        await(() -> activity.captchaCode != null);
        assertFalse(activity.vb.requestCaptchaView.isEnabled());
        assertNotNull(server.lastCaptcha(REGION, mobile));
    }

    /** Taps a field's row, drags the wheel of the sheet it opens by whole rows and confirms. */
    private static void pickOnWheel(int rows) {
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View wheel = sheet.findViewById(R.id.screen_picker);
        float row = wheel.getResources().getDisplayMetrics().density * 40;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
        sheet.findViewById(R.id.dialog_sure).performClick();
        idle();
    }

    /** Avatar row, "choose from album", and the system picker's answer. */
    private static void chooseAvatar(UserInfoActivity activity, File picked) {
        activity.vb.infoAvatar.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.upload_by_img));
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertNotNull(activity.pendingValue);
    }

    /** Taps an image slot and answers for the library's gallery with the given files. */
    private static void pickImages(FeedbackActivity activity, View slot, int allowed, File... files) {
        // The gallery ignores a tap within 600 ms of its last one, a time it keeps across tests
        // (whose clocks start again).
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        slot.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(allowed, config.maxSelectNum);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getAbsolutePath());
            result.add(m);
        }
        config.onResultCallListener.onResult(result);
        idle();
    }

    private static ArrayList<String> paths(File... files) {
        ArrayList<String> list = new ArrayList<>();
        for (File f : files) {
            list.add(f.getAbsolutePath());
        }
        return list;
    }

    private static File image(String name, int size) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** The profile the cloud holds for the logged-in user. */
    private JsonObject baseInfo() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", Long.parseLong(App.userViewModel.userId));
        JsonObject o = cloud("user/base-info-query", body);
        assertEquals(0, o.get("code").getAsInt());
        return o.getAsJsonObject("u_base_info");
    }

    private JsonObject cloud(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(server.url("/api/v1/" + path))
                .header("u_token", App.userViewModel.userToken)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (Response r = CloudHosts.client().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static void clickText(View root, String text) {
        View v = AppStart.withText(root, text);
        assertNotNull("no view shows \"" + text + "\"", v);
        v.performClick();
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(AppStart.latestToastText()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds, while the app's threads work. */
    private static void await(BooleanSupplier condition) {
        try {
            AppStart.await(() -> condition.getAsBoolean() ? Boolean.TRUE : null, 20_000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
