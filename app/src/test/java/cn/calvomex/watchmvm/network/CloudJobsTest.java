package cn.calvomex.watchmvm.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cloud.CloudServer;
import cn.calvomex.watchmvm.account.baseinfo.QueryUserBaseInfoRequestData;
import cn.calvomex.watchmvm.account.baseinfo.QueryUserBaseInfoResponseData;
import cn.calvomex.watchmvm.account.baseinfo.UpdateUserBaseInfoRequestData;
import cn.calvomex.watchmvm.account.baseinfo.UpdateUserBaseInfoResponseData;
import cn.calvomex.watchmvm.account.mobile.captcha.CaptchaPurpose;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.cancel.CancelRequestData;
import cn.calvomex.watchmvm.account.mobile.cancel.CancelResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdRequestData;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdResponseData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
import cn.calvomex.watchmvm.account.mobile.token.UpdateUserTokenRequestData;
import cn.calvomex.watchmvm.account.mobile.token.UpdateUserTokenResponseData;
import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsRequestData;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsResponseData;
import cn.calvomex.watchmvm.device.data.health.HealthDataRequest;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesResponseData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestRequestData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;
import cn.calvomex.watchmvm.device.dial.QueryDialRequestData;
import cn.calvomex.watchmvm.device.dial.QueryDialResponseData;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoInServer;
import cn.calvomex.watchmvm.device.update.FotaVersionRequest;
import cn.calvomex.watchmvm.device.update.FotaVersionResponse;
import cn.calvomex.watchmvm.goods.data.DialOrderReq;
import cn.calvomex.watchmvm.goods.data.DialOrderRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud jobs against the stand-in in stubs/cloud, reached through the setting cloud.server at
 * the URLs the app writes, with the app's own request and response classes. The JSON POST sends
 * the headers that HttpPostJsonClient sends, on a client built as its clients are (that class is
 * not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudJobsTest {
    private static final String USER = "https://api.example:1024/api/v1/user/";
    private static final String REFRESH = "https://user-api.example:1024/api/v1/user/utoken-refresh";
    private static final String BASE_QUERY = "https://user-api.example:1024/api/v1/user/base-info-query";
    private static final String BASE_UPDATE = "https://api.service.example:1024/api/v1/user/base-info-update";
    private static final String HEALTH = "https://api.watchcloud.example:8888/api/v1/health-manager/";
    private static final String SHOP = "https://api.shop.example:7888/api/v1/order-manager/user/";
    private static final String REGION = "86";
    private static final String MOBILE = "13812345678";

    private final Gson gson = new Gson();
    private CloudServer server;
    private OkHttpClient client;

    @Before
    public void startCloud() throws IOException {
        server = new CloudServer(0).start();
        System.setProperty(CloudHosts.PROPERTY, server.address());
        client = CloudHosts.client();
    }

    @After
    public void stopCloud() {
        System.clearProperty(CloudHosts.PROPERTY);
        server.stop();
    }

    private <T> T post(String url, LoginResponseData login, Object body, Class<T> type) throws IOException {
        return post(url, login, body, (java.lang.reflect.Type) type);
    }

    private <T> T post(String url, LoginResponseData login, Object body, java.lang.reflect.Type type) throws IOException {
        Request.Builder b = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(body), MediaType.get("application/json; charset=utf-8")));
        b.addHeader("app_id", AppIds.appIdForUser);
        b.addHeader("api_access_token", AppIds.appIdForUser);
        b.addHeader("u_token", login == null ? "" : login.token);
        b.addHeader("user_id", login == null ? "" : String.valueOf(login.userBaseInfo.userId));
        try (Response r = client.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
            return gson.fromJson(r.body().string(), type);
        }
    }

    /** Set up as the dial and firmware view models set theirs. */
    private static DownloadClient downloader(LoginResponseData login) {
        DownloadClient d = new DownloadClient();
        d.apiAccessToken = d.appId = AppIds.appIdForUser;
        d.uToken = login.token;
        d.uid = String.valueOf(login.userBaseInfo.userId);
        return d;
    }

    private SmsCaptchaResponseData captcha(int purpose) throws IOException {
        SmsCaptchaRequestData req = new SmsCaptchaRequestData();
        req.mobileRegion = REGION;
        req.mobile = MOBILE;
        req.purpose = purpose;
        return post(USER + "sms-captcha", null, req, SmsCaptchaResponseData.class);
    }

    private RegisterResponseData register(String pwd, String captcha, String receipt) throws IOException {
        RegisterRequestData req = new RegisterRequestData();
        req.mobileRegion = REGION;
        req.mobile = MOBILE;
        req.pwd = pwd;
        req.smsCaptcha = captcha;
        req.receipt = receipt;
        return post(USER + "register", null, req, RegisterResponseData.class);
    }

    private LoginResponseData login(String pwd) throws IOException {
        LoginRequestData req = new LoginRequestData();
        req.mobileRegion = REGION;
        req.mobile = MOBILE;
        req.password = pwd;
        return post(USER + "login", null, req, LoginResponseData.class);
    }

    private LoginResponseData registeredAndLoggedIn() throws IOException {
        SmsCaptchaResponseData c = captcha(CaptchaPurpose.register);
        assertEquals(0, register("secret1", server.lastCaptcha(REGION, MOBILE), c.receipt).code);
        LoginResponseData login = login("secret1");
        assertEquals(0, login.code);
        return login;
    }

    @Test
    public void registerNeedsTheCaptchaItSentAndOnlyOncePerPhone() throws IOException {
        SmsCaptchaResponseData c = captcha(CaptchaPurpose.register);
        assertEquals(0, c.code);
        String code = server.lastCaptcha(REGION, MOBILE);
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertNotEquals(0, register("secret1", wrong, c.receipt).code);
        assertEquals(0, register("secret1", code, c.receipt).code);
        assertNotEquals(0, register("secret2", code, c.receipt).code);
        assertNotEquals(0, captcha(CaptchaPurpose.register).code);
    }

    @Test
    public void loginWithTheStoredPasswordOnly() throws IOException {
        registeredAndLoggedIn();
        LoginResponseData ok = login("secret1");
        assertEquals(0, ok.code);
        assertNotNull(ok.token);
        assertEquals(MOBILE, ok.userBaseInfo.mobile);
        LoginResponseData bad = login("wrong");
        assertNotEquals(0, bad.code);
        assertNull(bad.token);
    }

    @Test
    public void tokenRefreshReplacesTheTokenAndTheOldOneIsInvalid() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        UpdateUserTokenRequestData req = new UpdateUserTokenRequestData();
        req.userId = login.userBaseInfo.userId;
        req.userToken = login.token;
        UpdateUserTokenResponseData fresh = post(REFRESH, null, req, UpdateUserTokenResponseData.class);
        assertEquals(0, fresh.code);
        assertNotEquals(login.token, fresh.userToken);

        OnlyCodeRes again = post(REFRESH, null, req, OnlyCodeRes.class);
        assertTrue(again.judgeTokenInvalid());
        QueryUserBaseInfoRequestData query = new QueryUserBaseInfoRequestData();
        query.userId = login.userBaseInfo.userId;
        assertTrue(post(BASE_QUERY, login, query, OnlyCodeRes.class).judgeTokenInvalid());
        login.token = fresh.userToken;
        assertEquals(0, post(BASE_QUERY, login, query, QueryUserBaseInfoResponseData.class).code);
    }

    @Test
    public void profileUpdateIsWhatTheQueryReturns() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        UpdateUserBaseInfoRequestData req = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(login.userBaseInfo);
        req.commonNickname = "Runner";
        req.height = 172;
        req.birthday = "1990-03-07";
        assertEquals(0, post(BASE_UPDATE, login, req, UpdateUserBaseInfoResponseData.class).code);
        QueryUserBaseInfoRequestData query = new QueryUserBaseInfoRequestData();
        query.userId = login.userBaseInfo.userId;
        QueryUserBaseInfoResponseData got = post(BASE_QUERY, login, query, QueryUserBaseInfoResponseData.class);
        assertEquals("Runner", got.userBaseInfo.commonNickName);
        assertEquals(172f, got.userBaseInfo.height, 0f);
        assertEquals("1990-03-07", got.userBaseInfo.birthday);
    }

    @Test
    public void passwordUpdateWithCaptchaChangesTheLoginPassword() throws IOException {
        registeredAndLoggedIn();
        SmsCaptchaResponseData c = captcha(CaptchaPurpose.pwd);
        UpdatePwdRequestData req = new UpdatePwdRequestData();
        req.mobileRegion = REGION;
        req.mobile = MOBILE;
        req.pwd = "secret2";
        req.smsCaptcha = server.lastCaptcha(REGION, MOBILE);
        req.receipt = c.receipt;
        assertEquals(0, post(USER + "pwd-update", null, req, UpdatePwdResponseData.class).code);
        assertEquals(0, login("secret2").code);
        assertNotEquals(0, login("secret1").code);
    }

    @Test
    public void logoffChecksThePasswordThenRemovesTheAccount() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        SmsCaptchaResponseData c = captcha(CaptchaPurpose.cancel);
        CancelRequestData req = new CancelRequestData();
        req.userId = login.userBaseInfo.userId;
        req.mobileRegion = REGION;
        req.mobile = MOBILE;
        req.pwd = "wrong";
        req.smsCaptcha = server.lastCaptcha(REGION, MOBILE);
        req.receipt = c.receipt;
        CancelResponseData refused = post(USER + "logoff", login, req, CancelResponseData.class);
        assertFalse(refused.isSuccess());
        assertNotNull(refused.msg);
        req.pwd = "secret1";
        assertTrue(post(USER + "logoff", login, req, CancelResponseData.class).isSuccess());
        assertNotEquals(0, login("secret1").code);
    }

    @Test
    public void avatarUploadIsServedBackAndShownInTheProfile() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1, 2, 3};
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.MIXED)
                .addFormDataPart("user_id", String.valueOf(login.userBaseInfo.userId))
                .addFormDataPart("common", "1")
                .addFormDataPart("avatar", "avatar.png", RequestBody.create(png, MediaType.get("image/png")))
                .build();
        Request request = new Request.Builder().url(USER + "avatar-update")
                .addHeader("user_id", String.valueOf(login.userBaseInfo.userId))
                .addHeader("u_token", login.token).post(body).build();
        AvatarUploadRes res;
        try (Response r = client.newCall(request).execute()) {
            res = gson.fromJson(r.body().string(), AvatarUploadRes.class);
        }
        assertTrue(res.isSuccess());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        assertTrue(downloader(login).download(res.getData(), file.getPath()));
        assertArrayEquals(png, Files.readAllBytes(file.toPath()));
        QueryUserBaseInfoRequestData query = new QueryUserBaseInfoRequestData();
        query.userId = login.userBaseInfo.userId;
        assertEquals(res.getData(), post(BASE_QUERY, login, query, QueryUserBaseInfoResponseData.class).userBaseInfo.commonAvatar);
    }

    /** A day of 288 five-minute heart-rate samples, nonzero in the first hours only. */
    private static int[] heartRates(int hours) {
        int[] samples = new int[288];
        for (int i = 0; i < hours * 12; i++) {
            samples[i] = 60 + i % 12;
        }
        return samples;
    }

    @Test
    public void heartRateSyncUploadsOnlyWhatIsNewerThanTheCloudsNewest() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        UploadHeartRateValuesRequestData first = new UploadHeartRateValuesRequestData();
        first.userId = login.userBaseInfo.userId;
        first.addToday(heartRates(10));
        assertEquals(0, post(HEALTH + "heart-rate/direct/upload", login, first, UploadHeartRateValuesResponseData.class).code);

        QueryHealthNewestRequestData q = new QueryHealthNewestRequestData();
        q.userId = login.userBaseInfo.userId;
        q.dataType.all = 1;
        QueryHealthNewestResponseData newest = post(HEALTH + "direct/latest-data-download", login, q, QueryHealthNewestResponseData.class);
        assertEquals(0, newest.code);
        String today = first.data.get(0).date;
        assertEquals(today, newest.hrData.date);
        assertEquals(9 * 3600, newest.hrData.rtData.get(0).seconds);

        UploadHeartRateValuesRequestData second = new UploadHeartRateValuesRequestData();
        second.userId = login.userBaseInfo.userId;
        second.addToday(heartRates(13));
        second.sortAndFilterValues(newest.hrData);
        assertEquals(3, second.data.get(0).rtData.size());
        assertEquals(0, post(HEALTH + "heart-rate/direct/upload", login, second, UploadHeartRateValuesResponseData.class).code);

        HealthDataRequest range = new HealthDataRequest();
        range.uid = login.userBaseInfo.userId;
        range.startTime = today;
        range.endTime = today;
        BaseDataResponse<List<HeartRateDayData>> days = post(HEALTH + "heart-rate/direct/download", login, range,
                new TypeToken<BaseDataResponse<List<HeartRateDayData>>>() {}.getType());
        assertTrue(days.isSuccess());
        assertEquals(13, days.getData().get(0).rtData.size());
    }

    @Test
    public void agpsDataIsSavedBehindItsHeader() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        QueryAgpsRequestData req = new QueryAgpsRequestData();
        req.userId = login.userBaseInfo.userId;
        QueryAgpsResponseData agps = post("https://api.watchcloud.example:7555/api/v1/user/location/agps/latest-data-download",
                login, req, QueryAgpsResponseData.class);
        assertEquals(0, agps.code);
        AgpsDownloadClient client = new AgpsDownloadClient();
        client.apiAccessToken = client.appId = AppIds.appIdForUser;
        client.uToken = login.token;
        client.uid = String.valueOf(req.userId);
        client.url = agps.agpsFileUrl;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agps.dat");
        assertTrue(client.download(agps, file.getPath(), true));
        byte[] saved = Files.readAllBytes(file.toPath());
        assertEquals(2, saved[0]);
        int size = (saved[5] & 0xff) | (saved[6] & 0xff) << 8 | (saved[7] & 0xff) << 16 | (saved[8] & 0xff) << 24;
        assertEquals(saved.length - 13, size);
    }

    @Test
    public void dialsInTheWatchAreMatchedAndTheOthersRecommendedAndDownloaded() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        QueryDialRequestData all = new QueryDialRequestData();
        all.watchModel = "AOD WATCH Y2D";
        all.mac = "00:11:22:33:44:55";
        QueryDialResponseData recommend = post("https://dial-api.example:7777/api/v1/dial-manager/no-specify-info-query",
                login, all, QueryDialResponseData.class);
        assertEquals(0, recommend.code);
        YFWatchDialInfoInServer dial = recommend.dialInfoList[0];

        QueryDialRequestData mine = new QueryDialRequestData();
        mine.watchModel = all.watchModel;
        mine.mac = all.mac;
        mine.add(dial.dialId, dial.version);
        QueryDialResponseData inWatch = post("https://dial-api.example:7777/api/v1/dial-manager/specify-info-query",
                login, mine, QueryDialResponseData.class);
        assertEquals(1, inWatch.dialInfoList.length);
        assertEquals(dial.dialId, inWatch.dialInfoList[0].dialId);
        QueryDialResponseData others = post("https://dial-api.example:7777/api/v1/dial-manager/no-specify-info-query",
                login, mine, QueryDialResponseData.class);
        assertEquals(recommend.dialInfoList.length - 1, others.dialInfoList.length);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), dial.dialFileName);
        assertTrue(downloader(login).download(dial.downloadUrl, file.getPath()));
        assertTrue(file.length() > 0);
    }

    private YFWatchDialInfoInServer pricedDial(LoginResponseData login) throws IOException {
        QueryDialRequestData all = new QueryDialRequestData();
        all.watchModel = "AOD WATCH Y2C";
        all.mac = "00:11:22:33:44:55";
        for (String kind : new String[]{"no-specify-info-query", "customized-no-specify-info-query"}) {
            for (YFWatchDialInfoInServer d : post("https://dial-api.example:7777/api/v1/dial-manager/" + kind,
                    login, all, QueryDialResponseData.class).dialInfoList) {
                if (d.price > 0) {
                    return d;
                }
            }
        }
        throw new AssertionError("no priced dial");
    }

    @Test
    public void aPricedDialNeedsPayUntilItsOrderIsPaid() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        YFWatchDialInfoInServer dial = pricedDial(login);
        assertTrue(dial.needPay());
        DialOrderReq req = new DialOrderReq();
        req.setUserId(login.userBaseInfo.userId);
        req.setDialId(dial.dialId);
        req.setWatchType("AOD WATCH Y2C");
        req.setVersion(dial.version);
        req.setPayType(1);
        DialOrderRes order = post(SHOP + "dial/create", login, req, DialOrderRes.class);
        assertTrue(order.isSuccess());
        assertEquals(dial.dialId, order.getDialInfo().getDialId());
        assertTrue(pricedDial(login).needPay());

        server.markPaid(order.getOrderId());
        QueryDialRequestData mine = new QueryDialRequestData();
        mine.watchModel = "AOD WATCH Y2C";
        mine.add(dial.dialId, dial.version);
        YFWatchDialInfoInServer bought = post("https://dial-api.example:7777/api/v1/dial-manager/customized-specify-info-query",
                login, mine, QueryDialResponseData.class).dialInfoList[0];
        assertFalse(bought.needPay());
        assertFalse(post(SHOP + "dial/create", login, req, DialOrderRes.class).isSuccess());
    }

    @Test
    public void firmwareVersionOfTheModelAndItsDownload() throws IOException {
        LoginResponseData login = registeredAndLoggedIn();
        FotaVersionRequest req = new FotaVersionRequest();
        req.for_watch = "AOD WATCH Q5";
        req.mac = "00:11:22:33:44:55";
        FotaVersionResponse res = post("https://fota.vendor.example:7666/api/v1/fota-manager/user/latest-version-info-query",
                login, req, FotaVersionResponse.class);
        assertEquals(0, res.code);
        assertEquals("AOD WATCH Q5", res.data.forWatch);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rom.zip");
        assertTrue(downloader(login).download(res.data.download_url, file.getPath()));
        assertEquals(res.data.romSizeCompressed, file.length());
        req.for_watch = "NO SUCH WATCH";
        assertNotEquals(0, post("https://update.example:7666/api/v1/fota-manager/user/latest-version-info-query",
                login, req, FotaVersionResponse.class).code);
    }

}
