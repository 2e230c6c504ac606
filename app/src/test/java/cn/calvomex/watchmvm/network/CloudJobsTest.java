package cn.calvomex.watchmvm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cloud.CloudServer;
import cn.calvomex.watchmvm.account.mobile.captcha.CaptchaPurpose;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaRequestData;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginRequestData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterRequestData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsRequestData;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsResponseData;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud jobs against the stand-in in stubs/cloud, reached through the setting cloud.server at
 * the URLs the app writes, with the app's own request and response classes, sent through the app's
 * own HttpPostJsonClient.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudJobsTest {
    private static final String USER = "https://api.example:1024/api/v1/user/";
    private static final String REGION = "86";
    private static final String MOBILE = "13812345678";

    private final Gson gson = new Gson();
    private CloudServer server;

    /** The setting as the other tests left it (testsupport.Cloud's server), put back after each test. */
    private String previous;

    @Before
    public void startCloud() throws IOException {
        previous = System.getProperty(CloudHosts.PROPERTY);
        server = new CloudServer(0).start();
        System.setProperty(CloudHosts.PROPERTY, server.address());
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

    /** One JSON POST through the app's own client, with the ids and token its view models give it. */
    private <T> T post(String url, LoginResponseData login, Object body, Class<T> type) {
        HttpPostJsonClient c = new HttpPostJsonClient();
        c.url = url;
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        if (login != null) {
            c.uToken = login.token;
            c.uid = String.valueOf(login.userBaseInfo.userId);
        }
        c.jsonText = gson.toJson(body);
        HttpPostJsonClient.JsonResult r = c.postSync();
        assertEquals(200, r.responseCode);
        return gson.fromJson(r.jsonText, type);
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

        // a file the cloud does not have is no download, for this client and the firmware and dial one
        client.url = agps.agpsFileUrl.replace("agps.dat", "none.dat");
        assertFalse(client.download(agps, file.getPath(), true));
        DownloadClient files = new DownloadClient();
        files.apiAccessToken = files.appId = AppIds.appIdForUser;
        assertFalse(files.download(client.url, file.getPath()));
    }
}
