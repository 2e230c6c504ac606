package watch.data;

import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import java.util.Objects;
import packet.OutgoingPacket;
import packet.PayloadUtil;
import model.ProfileRecord;

public class GoalSettingHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public GoalSettingHandler(BaseCommand session, OutgoingPacket outgoingPacket, ResultCallback resultCallback) {
        this.session = session;
        this.request = outgoingPacket;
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
        boolean matched = BaseCommand.matchesResponse(outgoingPacket, pack, 6);
        if (matched) {
            byte[] payload = pack.payload;
            ProfileRecord profileRecord = null;
            if (!PayloadUtil.isTooShort(payload, 6)) {
                profileRecord = new ProfileRecord();
                profileRecord.enabled = payload[0] == 2;
                profileRecord.type = payload[1];
                profileRecord.workRate = payload[2];
                profileRecord.alarmRate = payload[3];
                profileRecord.offRate = payload[4];
            }
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(true, profileRecord);
            }
        }
        return matched;
    }
}
