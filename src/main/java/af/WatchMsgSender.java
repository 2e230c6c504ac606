package af;

import android.os.Handler;
import android.os.Looper;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.media.MusicSessionMonitor;
import app.util.AppUtilKt;
import app.watch.dispatch.BluetoothHelper2;
import ble.PackListener;
import command.BaseCommand;
import device.DeviceInfo;
import log.LogRecord;
import logging.Logger2;
import packet.OutgoingPacket;
import packet.ResponseHandler;
import watchconfig.ConfigUpdate;
import watchconfig.ConfigUpdateListener;

/**
 * The message channel to the watch: notifications, SMS and call records, their removal, weather,
 * music and other single commands, and the settings changes that the watch reports on its own.
 * <p>
 * The frames of this channel all travel with type {@link #TYPE} (0x26). The watch answers each with the same type and id and a
 * payload whose first byte is 1 on success.
 * <ul>
 * <li>{@link #ID_MSG} 0x01: a record with its process id ({@code AppUtilKt.encodeTimedRecord(rec, true)}),
 * for watches with the new message support;</li>
 * <li>{@link #ID_LEGACY_MSG} 0x02: a record without process id ({@code encodeTimedRecord(rec, false)});</li>
 * <li>{@link #ID_REMOVE_MSG} 0x03: removes a record: process id (4 bytes LE), level (1 byte);</li>
 * <li>{@link #ID_CONFIG_UPDATE} 0x04: the watch reports changed settings, four flag bytes as
 * {@link ConfigUpdate#toBytes()} lays them out; an empty request from the phone asks for them;</li>
 * <li>{@link #ID_MUSIC_KEY} 0x31: from the watch, a music key, one byte as {@link MusicSessionMonitor#adjustVolume}
 * takes it (1 play, 2 pause, 3 previous, 4 next, 5/6 volume up/down, 7 play or pause); no answer;</li>
 * <li>any other id is a command of the callers: 16 weather now, 28 forecast, 48 music state, 50 volume ...</li>
 * </ul>
 */
public class WatchMsgSender extends OutgoingPacket implements PackListener {
    public static final byte TYPE = 0x26;
    public static final byte ID_MSG = 0x01;
    public static final byte ID_LEGACY_MSG = 0x02;
    public static final byte ID_REMOVE_MSG = 0x03;
    public static final byte ID_CONFIG_UPDATE = 0x04;
    public static final byte ID_MUSIC_KEY = 0x31;

    /**
     * Created on the first getInstance(), under the class lock.
     */
    private static WatchMsgSender instance;

    /**
     * On the shared sender: run when the watch asks for the weather. On a sender from
     * {@link #obtain()}: run when the watch answers that request.
     */
    public Runnable callback;
    /** The screen told of the settings changes the watch reports; null for none. */
    public volatile ConfigUpdateListener configListener;
    /** The phone's music, which the watch's music keys work; null for none. */
    public volatile MusicSessionMonitor musicControl;

    /**
     * Listener calls are posted here, so they run on the main thread rather than the link's.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WatchMsgSender getInstance() {
        synchronized (WatchMsgSender.class) {
            if (instance == null) {
                instance = new WatchMsgSender();
            }
            return instance;
        }
    }

    /**
     * A request, to send with {@code BluetoothHelper2.sendData}, that asks the watch for its
     * pending settings changes; {@link #callback} runs once the watch answers. The answer itself
     * reaches the shared sender like a report of the watch (it listens on the link once connected).
     */
    public static WatchMsgSender obtain() {
        // A fresh sender, not the shared one: its callback handles the answer, while the shared
        // one's is the weather fetch.
        final WatchMsgSender request = new WatchMsgSender();
        request.packet.type = TYPE;
        request.packet.id = ID_CONFIG_UPDATE;
        // The empty payload is what asks for the pending changes.
        request.packet.payload = new byte[0];
        request.listener = new ResponseHandler() {
            @Override
            public boolean onResponse(YFWatchDataPack pack) {
                // Frames that are not this request's answer are left alone by returning false.
                if (!BaseCommand.matchesResponse(request, pack)) {
                    return false;
                }
                if (request.callback != null) {
                    request.callback.run();
                }
                return true;
            }

            @Override
            public void onTimeout(int type, int id) {
                // On timeout the callback never runs.
                Logger2.warn("config update request timeout");
            }
        };
        return request;
    }

    /**
     * Sends one command with its payload; the callback (may be null) gets the watch's answer or the
     * timeout. With {@code resend} the frame is sent again while no answer comes, else once.
     */
    public void send(DeviceInfo device, byte cmd, byte[] data, MsgSendCallback callback, boolean resend) {
        // A null data array goes out as an empty payload.
        OutgoingPacket request = BaseCommand.resultRequest(TYPE, cmd, data == null ? new byte[0] : data, callback);
        if (!resend) {
            // One try only; with resend the request keeps its own retry count.
            request.retryCount = 1;
        }
        BluetoothHelper2.getInstance().sendData(device, request);
    }

    public void sendCommand(DeviceInfo device, byte cmd, byte[] data, MsgSendCallback callback, boolean resend) {
        send(device, cmd, data, callback, resend);
    }

    /** The call reminder's name for {@link #deleteMsg}: removes the record of this process id and level. */
    public void sendCommand(DeviceInfo device, int processId, int level, MsgSendCallback callback) {
        deleteMsg(device, processId, level, callback);
    }

    /** A notification, SMS or call record with its process id, which a later removal names. */
    public void sendMsg(DeviceInfo device, LogRecord record, MsgSendCallback callback) {
        send(device, ID_MSG, AppUtilKt.encodeTimedRecord(record, true), callback, true);
    }

    public void sendProcessLogRecord(DeviceInfo device, LogRecord record, MsgSendCallback callback) {
        sendMsg(device, record, callback);
    }

    /** A record for watches without the new message support: no process id, no removal. */
    public void sendLegacyMsg(DeviceInfo device, LogRecord record, MsgSendCallback callback) {
        send(device, ID_LEGACY_MSG, AppUtilKt.encodeTimedRecord(record, false), callback, true);
    }

    public void sendMsgCompat(DeviceInfo device, LogRecord record, MsgSendCallback callback) {
        sendLegacyMsg(device, record, callback);
    }

    public void sendLogRecord(DeviceInfo device, LogRecord record, MsgSendCallback callback) {
        sendLegacyMsg(device, record, callback);
    }

    /** Removes the record sent earlier with this process id and level. */
    public void deleteMsg(DeviceInfo device, int processId, int level, MsgSendCallback callback) {
        byte[] payload = new byte[5];
        // The process id goes little-endian: 0x01020304 becomes 04 03 02 01.
        System.arraycopy(BytesHelper.intToBytesLE(processId), 0, payload, 0, 4);
        // Only the low byte of level is sent: 300 goes out as 44.
        payload[4] = (byte) (level & 0xff);
        send(device, ID_REMOVE_MSG, payload, callback, true);
    }

    public void removeMsg(DeviceInfo device, int processId, int level, MsgSendCallback callback) {
        deleteMsg(device, processId, level, callback);
    }

    /** Frames the watch sends on its own: the settings changes it reports. */
    @Override
    public void onPack(String address, YFWatchDataPack pack) {
        // Other types and ids are ignored here.
        if (pack.type == TYPE && pack.id == ID_CONFIG_UPDATE) {
            onConfigUpdate(pack.payload);
        } else if (pack.type == TYPE && pack.id == ID_MUSIC_KEY && musicControl != null
                && pack.payload != null && pack.payload.length > 0) {
            // Reached only with a music control set and at least one payload byte; the watch gets
            // no answer.
            musicControl.adjustVolume(pack.payload[0]);
        }
    }

    private void onConfigUpdate(byte[] flags) {
        if (flags == null) {
            // A null payload changes nothing. An empty one leaves every flag false, so no listener
            // is told.
            return;
        }
        ConfigUpdate update = new ConfigUpdate();
        // Flag i is bit i % 8 of byte i / 8, lowest bit first: flag 10 is byte 1, mask 0x04. Flags
        // past the payload stay false.
        for (int i = 0; i < update.flags.length && i / 8 < flags.length; i++) {
            update.flags[i] = (flags[i / 8] & (1 << (i % 8))) != 0;
        }
        // The named query fields are only read from the array after this call.
        update.copyFromFlags();
        Logger2.debug("" + update);
        if (update.queryWeather && callback != null) {
            // the weather is fetched over the network: not on the link's thread
            new Thread(callback).start();
        }
        // Read once, so the same listener is used for the check and the post.
        ConfigUpdateListener listener = configListener;
        if (listener == null) {
            return;
        }
        // A cleared pairing wins: onReady is not posted with it.
        if (update.pairInfoClear) {
            mainHandler.post(listener::onDeviceDisconnected);
        } else if (update.querySystem || update.queryUserInfo || update.queryTime || update.queryAlarm
                || update.querySportDistanceUnit || update.queryAntiLossDetection || update.querySedentary
                || update.queryDrinkReminder || update.querySleepTime || update.queryHandLight
                || update.queryHeartRate || update.queryMsgMode || update.queryMsgDisturb
                || update.queryPushSet || update.queryDial) {
            // However many query flags are set, only one onReady is posted.
            mainHandler.post(listener::onReady);
        }
    }
}
