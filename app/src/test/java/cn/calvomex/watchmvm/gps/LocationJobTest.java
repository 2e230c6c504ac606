package cn.calvomex.watchmvm.gps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.calvomex.watchmvm.network.CloudHosts;
import cn.calvomex.www.aodwatch.App;
import fakewatch.FakeWatch;

/** J28: the phone's GPS for the watch's sport mode, and the weather where the phone is. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobTest {
    static final byte[] OK = {1};
    static final byte[] PUSHES_OFF = {0, 0x40, 0, 0, 0, 0};

    private FakeWatch watch;

    @After
    public void close() throws InterruptedException {
        if (watch != null) {
            watch.disconnectThroughApp();
        }
    }

    private void connect() throws InterruptedException {
        watch = new FakeWatch("AA:BB:CC:DD:EE:28", "AOD WATCH S1")
                .capture(0x24, 60, OK).capture(0x24, 62, OK).capture(0x24, 59, OK)
                .capture(0x26, 16, OK).capture(0x26, 28, OK);
        watch.connectThroughApp(PUSHES_OFF);
    }

    private static Location fix(String provider, double lat, double lon) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(44);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void sportModeGpsRequestGetsPhoneFixesUntilTheWatchCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        connect();

        watch.send(FakeWatch.reply(0x24, 58, new byte[]{0})); // open
        assertNotNull("the request is acknowledged", watch.next(0x24, 59, 5000));
        YFWatchDataPack state = watch.next(0x24, 60, 5000);
        assertNotNull("the phone reports its GPS state", state);
        assertArrayEquals(new byte[]{0}, state.payload); // started

        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));
        shadowOf(Looper.getMainLooper()).idle();
        YFWatchDataPack sent = watch.next(0x24, 62, 5000);
        assertNotNull("the fix reaches the watch", sent);
        byte[] p = sent.payload;
        assertEquals(18, p.length);
        assertEquals(0, p[1]); // a valid fix
        // WGS-84 again after the location client's GCJ-02, in millionths of a degree
        assertEquals(116_400_000, BytesHelper.readIntLE(p, 6), 100);
        assertEquals(39_900_000, BytesHelper.readIntLE(p, 10), 100);
        assertEquals(44, BytesHelper.readIntLE(p, 14));

        watch.send(FakeWatch.reply(0x24, 58, new byte[]{1})); // close
        assertNotNull(watch.next(0x24, 59, 5000));
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.91, 116.41));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no fixes after the watch closed", watch.next(0x24, 62, 1000));
    }

    @Test
    public void gpsRequestWithoutLocationPermissionAndNoScreenToAskIsRefused() throws Exception {
        connect();
        watch.send(FakeWatch.reply(0x24, 58, new byte[]{0}));
        YFWatchDataPack state = watch.next(0x24, 60, 5000);
        assertNotNull(state);
        assertArrayEquals(new byte[]{1}, state.payload); // refused
        assertNull(watch.next(0x24, 62, 500));
    }

    @Test
    public void watchAsksForWeatherAndGetsTheWeatherWhereThePhoneIs() throws Exception {
        StringBuilder days = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(new Date(System.currentTimeMillis() + d * 86400000L));
            days.append(d == 0 ? "" : ",").append("{\"predictDate\":\"").append(date)
                    .append("\",\"tempDay\":\"").append(20 + d).append("\",\"tempNight\":\"").append(10 + d)
                    .append("\",\"conditionDay\":\"小雨\"}");
        }
        String weather = "{\"code\":0,\"data\":{\"aqi\":{\"data\":{\"aqi\":{\"value\":\"60\"}}},"
                + "\"condition\":{\"data\":{\"condition\":{\"temp\":\"17\",\"condition\":\"多云\"}}},"
                + "\"forecast\":{\"data\":{\"city\":{\"pname\":\"P\",\"secondaryname\":\"S\",\"name\":\"N\"},"
                + "\"forecast\":[" + days + "]}}}}";
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/v1/user/message/weather-data-query-new", ex -> {
            queries.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = weather.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        String cloud = System.getProperty(CloudHosts.PROPERTY);
        System.setProperty(CloudHosts.PROPERTY, "127.0.0.1:" + http.getAddress().getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            connect();
            App.userVM.userId = "7";
            App.userVM.userToken = "token-7";

            watch.send(FakeWatch.reply(0x26, 4, new byte[]{0, 0, 0x02, 0})); // weather wanted
            YFWatchDataPack now = null;
            for (int i = 0; i < 100 && now == null; i++) {
                shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 48.1, 11.5));
                shadowOf(Looper.getMainLooper()).idle();
                now = watch.next(0x26, 16, 100);
            }
            assertNotNull("the weather reaches the watch", now);
            String query = queries.poll(1, TimeUnit.SECONDS);
            assertTrue(query, query.contains("\"lat\":\"48.1\"") && query.contains("\"lon\":\"11.5\""));
            byte[] p = now.payload;
            int len = p[4];
            assertEquals("PSN", new String(p, 5, len, StandardCharsets.UTF_16LE));
            // air quality band, then one record: type (2 cloudy), temperature, night, day, aqi
            assertArrayEquals(new byte[]{2, 2, 17, 10, 20, 60, 0}, java.util.Arrays.copyOfRange(p, 5 + len, 12 + len));
            YFWatchDataPack forecast = watch.next(0x26, 28, 5000);
            assertNotNull("the forecast follows", forecast);
            assertEquals(6 + len + 7 * 6, forecast.payload.length); // tomorrow and six days more
        } finally {
            if (cloud == null) {
                System.clearProperty(CloudHosts.PROPERTY);
            } else {
                System.setProperty(CloudHosts.PROPERTY, cloud);
            }
            http.stop(0);
        }
    }
}
