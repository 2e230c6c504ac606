package cn.calvomex.watchmvm.device.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;
import android.provider.CallLog;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fakewatch.FakeWatch;

/** Calls, SMS and app notifications pushed to the watch; its call buttons act on the phone. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /** All-settings reply holding only the push switches: calls, SMS and WeChat on. */
    static final byte[] ALL_PUSHES_ON = {0, 0x40, 0, 0, 0x07, 0};
    static final byte[] OK = {1};

    private FakeWatch watch;

    @After
    public void close() throws InterruptedException {
        if (watch != null) {
            watch.disconnectThroughApp();
        }
    }

    private void connect(String name, byte[] settings) throws InterruptedException {
        watch = new FakeWatch("AA:BB:CC:DD:EE:25", name)
                .capture(0x26, 1, OK).capture(0x26, 2, OK).capture(0x26, 3, OK).capture(0x27, 3, OK);
        watch.connectThroughApp(settings);
    }

    /** The UTF-16LE text of the 40-byte tag field at offset. */
    private static String tag(byte[] payload, int offset) {
        return new String(payload, offset, 40, StandardCharsets.UTF_16LE).replace("\0", "");
    }

    private static StatusBarNotification weChat(int id, String title, String text, long when) {
        Application app = RuntimeEnvironment.getApplication();
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification("com.tencent.mm", "com.tencent.mm", id, null, 0, 0, 0, n,
                Process.myUserHandle(), when);
    }

    @Test
    public void incomingCallReachesTheWatchAndItsMuteButtonSilencesThePhone() throws Exception {
        connect("AOD WATCH S1", ALL_PUSHES_ON);
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");

        YFWatchDataPack ring = watch.next(0x26, 1, 5000);
        assertNotNull("the ringing call reaches the watch", ring);
        assertEquals(4, ring.payload[6]); // level 4: a call
        assertEquals("10086", tag(ring.payload, 11)); // no contact: the number stands as the name

        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        watch.send(FakeWatch.reply(0x27, 4, new byte[]{3}));
        for (int i = 0; i < 250 && am.getRingerMode() != AudioManager.RINGER_MODE_SILENT; i++) {
            Thread.sleep(20);
        }
        assertEquals(AudioManager.RINGER_MODE_SILENT, am.getRingerMode());

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        YFWatchDataPack ended = watch.next(0x27, 3, 5000);
        assertNotNull("the watch is told the call ended", ended);
        assertArrayEquals(new byte[]{0}, ended.payload);
    }

    @Test
    public void postedNotificationReachesTheWatchOnceAndItsRemovalDeletesIt() throws Exception {
        connect("AOD WATCH S1", ALL_PUSHES_ON);
        // the app enabled and started the listener when the WeChat push was switched on
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !NotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the notification listener was started", started);
        NotificationService service = Robolectric.buildService(NotificationService.class, started).create().get();

        StatusBarNotification sbn = weChat(7, "Alice", "lunch?", 1000);
        service.onNotificationPosted(sbn);
        YFWatchDataPack msg = watch.next(0x26, 1, 5000);
        assertNotNull("the notification reaches the watch", msg);
        assertEquals(2, msg.payload[6]); // level 2: WeChat
        assertEquals(7, msg.payload[7]); // its notification id, which a removal names
        assertEquals("Alice", tag(msg.payload, 11));

        service.onNotificationPosted(sbn); // the same message again: not sent twice
        service.onNotificationPosted(weChat(8, "Bob", "微信登录确认", 2000)); // a login prompt: dropped
        assertNull(watch.next(0x26, 1, 1000));

        service.onNotificationRemoved(sbn);
        YFWatchDataPack del = watch.next(0x26, 3, 5000);
        assertNotNull("the removal reaches the watch", del);
        assertArrayEquals(new byte[]{7, 0, 0, 0, 2}, del.payload);
    }

    @Test
    public void pushesSwitchedOffOnTheWatchSendNothing() throws Exception {
        connect("AOD WATCH S1", new byte[]{0, 0x40, 0, 0, 0, 0});
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onNotificationPosted(weChat(9, "Alice", "hi", 3000));
        assertNull(watch.next(0x26, 1, 1500));
        assertNull(watch.next(0x26, 2, 10));
    }

    @Test
    public void olderWatchGetsTheCallInTheLegacyForm() throws Exception {
        connect("Y1 WATCH", ALL_PUSHES_ON);
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        YFWatchDataPack ring = watch.next(0x26, 2, 5000);
        assertNotNull("the ringing call reaches the older watch", ring);
        assertEquals(4, ring.payload[6]);
        // no process id in this form: the tag starts at 7, the message length at 47
        assertEquals("10086", tag(ring.payload, 7));
        int len = ring.payload[47] & 0xFF;
        assertEquals("10086", new String(Arrays.copyOfRange(ring.payload, 49, 49 + len), StandardCharsets.UTF_16LE));
        assertNull(watch.next(0x26, 1, 10));
    }

    /** The phone's SMS store or call log: one row, whose columns and values the test sets. */
    public static final class Rows extends ContentProvider {
        static volatile String[] columns;
        static volatile Object[] row;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void receivedSmsReachesTheWatchAndIsWithdrawnOnceRead() throws Exception {
        Robolectric.setupContentProvider(Rows.class, "sms");
        Rows.columns = new String[]{"_id", "type", "address", "date", "read", "body"};
        Rows.row = new Object[]{41, 1, "10010", 0, 0, "your code is 1234"};
        connect("AOD WATCH S1", ALL_PUSHES_ON);
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().notifyChange(Telephony.Sms.CONTENT_URI, null);
        YFWatchDataPack msg = watch.next(0x26, 1, 5000);
        assertNotNull("the SMS reaches the watch", msg);
        assertEquals(1, msg.payload[6]); // level 1: SMS
        assertEquals(41, msg.payload[7]); // its row id, which a removal names
        assertEquals("10010", tag(msg.payload, 11));

        Rows.row = new Object[]{41, 1, "10010", 0, 1, "your code is 1234"};
        app.getContentResolver().notifyChange(Telephony.Sms.CONTENT_URI, null);
        YFWatchDataPack del = watch.next(0x26, 3, 5000);
        assertNotNull("the read SMS is withdrawn", del);
        assertArrayEquals(new byte[]{41, 0, 0, 0, 1}, del.payload);
    }

    @Test
    public void missedCallReachesTheWatchAndIsWithdrawnOnceSeen() throws Exception {
        Robolectric.setupContentProvider(Rows.class, "call_log");
        Rows.columns = new String[]{"_id", "type", "number", "duration", "is_read"};
        Rows.row = new Object[]{12, CallLog.Calls.MISSED_TYPE, "10086", 0, 0};
        connect("AOD WATCH S1", ALL_PUSHES_ON);
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        YFWatchDataPack msg = watch.next(0x26, 1, 5000);
        assertNotNull("the missed call reaches the watch", msg);
        assertEquals(4, msg.payload[6]);
        assertEquals(12, msg.payload[7]);

        Rows.row = new Object[]{12, CallLog.Calls.MISSED_TYPE, "10086", 0, 1};
        app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        YFWatchDataPack del = watch.next(0x26, 3, 5000);
        assertNotNull("the seen missed call is withdrawn", del);
        assertArrayEquals(new byte[]{12, 0, 0, 0, 4}, del.payload);
    }
}
