package cn.calvomex.watchmvm.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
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

    /** The setting as the other tests left it (testsupport.Cloud's server), put back after each test. */
    private String previous;

    @Before
    public void startCloud() throws IOException {
        previous = System.getProperty(CloudHosts.PROPERTY);
        server = new CloudServer(0).start();
        System.setProperty(CloudHosts.PROPERTY, server.address());
        client = CloudHosts.client();
    }

    @After
    public void stopCloud() {
        if (previous == null) {
            System.clearProperty(CloudHosts.PROPERTY);
        } else {
            System.setProperty(CloudHosts.PROPERTY, previous);
        }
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

    /** A day of 288 five-minute heart-rate samples, nonzero in the first hours only. */
    private static int[] heartRates(int hours) {
        int[] samples = new int[288];
        for (int i = 0; i < hours * 12; i++) {
            samples[i] = 60 + i % 12;
        }
        return samples;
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

}
