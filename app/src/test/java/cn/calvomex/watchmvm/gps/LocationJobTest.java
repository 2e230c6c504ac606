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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fakewatch.FakeWatch;
import testsupport.AppStart;
import testsupport.Cloud;
import testsupport.WatchJobs;

/** The phone's GPS for the watch's sport mode, and the weather where the phone is. */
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

    /** The weather where the phone is (outside China the app sends its fix as it is), put in the cloud. */
    public static void putWeatherWhereThePhoneIs() throws IOException {
        int[][] days = new int[8][];
        for (int d = 0; d < 8; d++) days[d] = new int[]{20 + d, 10 + d}; // today on: day, night
        Cloud.server().putWeather(48.1, 11.5, new String[]{"P", "S", "N"}, "多云", 17, 60, days);
    }

    /** Enables the phone's network location with its fix where {@link #putWeatherWhereThePhoneIs} puts the weather. */
    public static void phoneAtTheWeather() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 48.1, 11.5));
    }

    /** The weather the watch got: now (16) and the forecast from tomorrow (28), as put in. */
    public static void assertWeatherSent(FakeWatch watch) throws InterruptedException {
        YFWatchDataPack now = watch.next(0x26, 16, 5000);
        assertNotNull("the weather reaches the watch", now);
        byte[] p = now.payload;
        int len = p[4];
        assertEquals("PSN", new String(p, 5, len, StandardCharsets.UTF_16LE));
        // air quality band, then one record: type (2 cloudy), temperature, night, day, aqi
        assertArrayEquals(new byte[]{2, 2, 17, 10, 20, 60, 0}, Arrays.copyOfRange(p, 5 + len, 12 + len));
        YFWatchDataPack forecast = watch.next(0x26, 28, 5000);
        assertNotNull("the forecast follows", forecast);
        assertEquals(6 + len + 7 * 6, forecast.payload.length); // tomorrow and six days more
        assertArrayEquals(new byte[]{2, 0, 11, 21, 1, 0}, Arrays.copyOfRange(forecast.payload, 6 + len, 12 + len));
    }

    @Test
    public void watchAsksForWeatherAndGetsTheWeatherWhereThePhoneIs() throws Exception {
        putWeatherWhereThePhoneIs();
        phoneAtTheWeather();
        connect();
        AppStart.loggedIn();

        watch.send(FakeWatch.reply(0x26, 4, new byte[]{0, 0, 0x02, 0})); // weather wanted
        WatchJobs.until(() -> watch.received.get(0x26 << 8 | 16).size() > 0);
        assertWeatherSent(watch);
    }
}
