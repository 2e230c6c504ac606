package bf;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import af.MsgSendCallback;
import app.watch.dispatch.BluetoothHelper2;
import ble.PackListener;
import command.BaseCommand;
import device.DeviceInfo;

/**
 * Tells the watch how a call it was told of went on (answered, or ended) and hands the watch's
 * call buttons (answer, refuse, mute) to {@link #callListener}.
 * Its frames, on the phone-function type {@link findphone.PhoneFindManager#TYPE} (0x27):
 * {@link #ID_CALL_STATE} (3) phone to watch, one byte 1 answered / 0 ended, answered by the watch
 * with the same type and id and 1 on success; {@link #ID_CALL_ACTION} (4) watch to phone, one byte
 * {@link #ACTION_ANSWER} 1, {@link #ACTION_REFUSE} 2 or {@link #ACTION_MUTE} 3, no answer.
 */
public class CallStateSender implements PackListener {
    public static final byte TYPE = 0x27;
    public static final byte ID_CALL_STATE = 3;
    public static final byte ID_CALL_ACTION = 4;
    public static final int ACTION_ANSWER = 1;
    public static final int ACTION_REFUSE = 2;
    public static final int ACTION_MUTE = 3;

    private static CallStateSender instance;

    /** The watch whose call buttons are listened to. */
    public DeviceInfo device;
    public CallActionListener callListener;

    public static CallStateSender getInstance() {
        // Locking on the class makes the first calls from two threads share one instance.
        synchronized (CallStateSender.class) {
            if (instance == null) {
                instance = new CallStateSender();
            }
            return instance;
        }
    }

    /** offHook: the call was answered; otherwise it ended. The callback may be null. */
    public void sendCallState(DeviceInfo device, boolean offHook, MsgSendCallback callback) {
        // The payload is one byte: offHook true sends 1, false sends 0. The watch's answer comes
        // back through callback.
        BluetoothHelper2.getInstance().sendData(device,
                BaseCommand.resultRequest(TYPE, ID_CALL_STATE, new byte[]{(byte) (offHook ? 1 : 0)}, callback));
    }

    @Override
    public void onPack(String address, YFWatchDataPack pack) {
        // Frames of any other type or id are ignored here. An empty payload carries no action.
        if (pack.type != TYPE || pack.id != ID_CALL_ACTION || pack.payload == null || pack.payload.length < 1) {
            return;
        }
        CallActionListener listener;
        // The listener is read once under the lock, so one pack calls one listener even if
        // callListener changes meanwhile.
        synchronized (this) {
            listener = callListener;
        }
        if (listener == null) {
            return;
        }
        // Any other byte, such as 0 or 4, is dropped silently.
        switch (pack.payload[0]) {
            case ACTION_ANSWER:
                listener.onAnswerCall();
                break;
            case ACTION_REFUSE:
                listener.onRefuseCall();
                break;
            case ACTION_MUTE:
                listener.onMuteCall();
                break;
            default:
                break;
        }
    }
}
