/*
 * Handles the watch's reply that carries a device name. A pack must match the request and carry an
 * accepted tag; its name is then decoded as UTF-16LE and handed to the callback. A timeout reports
 * false and null. onResponse returns whether the pack was taken as this request's reply.
 */
package watch.data;

import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import packet.OutgoingPacket;

public class DeviceNameHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final int expectedTag;
    public final ResultCallback callback;

    public DeviceNameHandler(BaseCommand session, OutgoingPacket outgoingPacket, int expectedTag, ResultCallback resultCallback) {
        this.session = session;
        this.request = outgoingPacket;
        this.expectedTag = expectedTag;
        this.callback = resultCallback;
    }

    @Override
    public void onTimeout(int i, int j) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(false, null);
        }
    }

    @Override
    public boolean onResponse(YFWatchDataPack pack) {
        BaseCommand session = this.session;
        OutgoingPacket outgoingPacket = this.request;
        Objects.requireNonNull(session);
        boolean matched = BaseCommand.matchesResponse(outgoingPacket, pack, 1);
        if (matched) {
            byte[] payload = pack.payload;
            int tag = payload[0] & 255;
            // 255 is accepted for any expected tag
            if (tag != 255 && tag != this.expectedTag) {
                // A matched pack with any other tag returns false and never reaches the callback.
                return false;
            }
            // The name is read only from a 42-byte payload whose byte 1, the name length in bytes,
            // lies in 0..40. Anything else still counts as success, but with a null name.
            if (payload.length != 42 || payload[1] < 0 || payload[1] > payload.length - 2) {
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onResult(true, null);
                }
            } else {
                // Decoding starts at offset 2. For example, a length byte of 10 covers bytes 2 to
                // 11, which is five UTF-16LE characters.
                String name = new String(payload, 2, payload[1], StandardCharsets.UTF_16LE);
                ResultCallback resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    resultCallback2.onResult(true, name);
                }
            }
        }
        return matched;
    }
}
