package findphone;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import ble.PackListener;

/**
 * Listens on the link for the watch's "find my phone" requests and hands them to {@link #callback}.
 * Its frames: type {@link #TYPE} (0x27), id {@link #ID_FIND} (1) to start, {@link #ID_STOP} (2) to stop;
 * the watch expects no answer.
 */
public class PhoneFindManager implements PackListener {
    public static final int TYPE = 0x27;
    public static final int ID_FIND = 1;
    public static final int ID_STOP = 2;

    private static PhoneFindManager instance;

    public PhoneFindCallback callback;

    /**
     * The class lock makes concurrent first calls share one instance.
     */
    public static PhoneFindManager getInstance() {
        synchronized (PhoneFindManager.class) {
            if (instance == null) {
                instance = new PhoneFindManager();
            }
            return instance;
        }
    }

    @Override
    public void onPack(String address, YFWatchDataPack pack) {
        // Packs of other types are ignored, and so are ids other than 1 and 2 below.
        if (pack.type != TYPE) {
            return;
        }
        PhoneFindCallback cb;
        // Read once under the lock, then called outside it, so a change of callback does not block
        // on a running call.
        synchronized (this) {
            cb = callback;
        }
        // With no callback set, requests are dropped.
        if (cb == null) {
            return;
        }
        if (pack.id == ID_FIND) {
            cb.onPhoneBeFound();
        } else if (pack.id == ID_STOP) {
            cb.onPhoneBeFoundStop();
        }
    }
}
