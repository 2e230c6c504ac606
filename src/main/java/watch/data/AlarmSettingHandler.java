package watch.data;

import packet.ResponseHandler;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import command.BaseCommand;
import java.util.Objects;
import packet.OutgoingPacket;
import packet.PayloadUtil;
import model.TargetRecord;

public class AlarmSettingHandler extends ResponseHandler {
    public final BaseCommand session;
    public final OutgoingPacket request;
    public final ResultCallback callback;

    public AlarmSettingHandler(BaseCommand session, OutgoingPacket outgoingPacket, ResultCallback resultCallback) {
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
            TargetRecord targetRecord = null;
            if (!PayloadUtil.isTooShort(payload, 6)) {
                TargetRecord parsedRecord = new TargetRecord();
                targetRecord = parsedRecord;
                parsedRecord.enabled = payload[0] == 2;
                parsedRecord.type = payload[1];
                parsedRecord.workRate = payload[2];
                parsedRecord.alarmRate = payload[3];
                parsedRecord.offRate = payload[4];
                parsedRecord.tempAdjustment = payload[5];
            }
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(true, targetRecord);
            }
        }
        return matched;
    }
}
