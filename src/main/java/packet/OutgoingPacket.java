package packet;

import com.dalberix.www.yfbluetoothsdk.data.base.ResponseRequirement;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

/**
 * A request to the watch as the link's send queue takes it: the pack to send and how to wait for the reply.
 * With {@link ResponseRequirement#Must} the pack is sent up to {@link #retryCount} times, each time waiting up to
 * {@link #timeout} ms for a pack that {@link #listener} accepts; when none comes, {@link ResponseHandler#onTimeout}.
 */
public class OutgoingPacket {
    /**
     * Final: each request owns one pack, filled in place before queuing.
     */
    public final YFWatchDataPack packet = new YFWatchDataPack();
    /**
     * With Must and the defaults, up to 3 sends of 3000 ms each, about 9 s, pass before onTimeout.
     */
    public ResponseRequirement requirement = ResponseRequirement.Must;
    /**
     * Offered every pack that arrives while this request waits.
     */
    public ResponseHandler listener;
    /** Milliseconds to wait for the reply after each send. */
    public int timeout = 3000;
    /** How many times the pack is sent while no reply is accepted. */
    public int retryCount = 3;
    /** Set by the listener when it accepted a pack but waits for more: the wait then starts again. */
    public boolean responded;
    /** The queued task that waits for the reply of this request. */
    public ResponseWaiter waiter;
}
