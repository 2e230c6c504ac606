package emoji.worker;

import emoji.worker.EmojiCompatInitializer;

import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import ble.BleConnectListener;
import ble.PackListener;
import app.callback2.CallbackDispatcher;
import errors.ErrorListener;
import info.InfoProvider;
import items.ListItemCallback;
import app.watch.dispatch.BluetoothHelper2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import config.Defaults;

import model.EventHub;
import model.SportSummary;

import runner.TaskRunner;

import summary.SummaryListener;

import records.DateRecordCallback;
import records.RecordListener;
import records.RecordSource;

import uploads.Uploader;

/**
 * Bundles one deferred call into a Runnable: each constructor fixes kind and stores a receiver
 * plus two arguments as plain Objects. run switches on kind and casts the three objects back to
 * the types that kind implies. Cases cover emoji metadata loading, record, summary, error and pack
 * listener dispatch, RTSP track setup and socket writes, and BLE connect failures. Because the
 * casts happen only inside run, a kind paired with the wrong objects fails there with a
 * ClassCastException, not at construction.
 */
public final class EmojiTask implements Runnable{
    /**
     * 种类(对应不同的外部类和方法)
     */
    public final int kind;
    /**
     * 外部对象
     */
    public final Object payload;
    /**
     * 参数1
     */
    public final Object argument;
    /**
     * 参数2
     */
    public final Object extra;

    @Override
    public final void run() {
        // kind must match one of the cases; any value without its own case falls to default, which
        // casts payload to PackListener.
        switch (kind) {
            case 0: {
                EmojiCompatInitializer.b_2 outer = (EmojiCompatInitializer.b_2) payload;
                androidx.emoji2.text.b_2.h_2 listener = (androidx.emoji2.text.b_2.h_2) argument;
                ThreadPoolExecutor getDown = (ThreadPoolExecutor) extra;
                // 查找字体提供方,在该线程池上加载表情数据
                Objects.requireNonNull(outer);
                try {
                    // Loads the emoji font metadata on the thread running this task; a failure
                    // anywhere in the try goes to the listener.
                    androidx.emoji2.text.b_2.c_2 metadataRepoLoaderResult =
                            androidx.emoji2.text.a_2.a(outer.a);

                    // A null loader result means no font provider exists; throwing routes into the
                    // catch, so the listener is told and the executor is shut down.
                    if (metadataRepoLoaderResult == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.e_2.b_2 emojiCompatInternal =
                            (androidx.emoji2.text.e_2.b_2) metadataRepoLoaderResult.a;
                    // The executor is stored in the loader's field f under its lock d before
                    // loading starts, so the loader holds it for the load.
                    synchronized (emojiCompatInternal.d) {
                        emojiCompatInternal.f = getDown;
                    }

                    // On success the executor stays alive; the c_2 object built with the same
                    // listener and executor is handed to the loader.
                    metadataRepoLoaderResult.a.a(
                            new androidx.emoji2.text.c_2(outer, listener, getDown));
                } catch (Throwable e) {
                    listener.a(e);
                    getDown.shutdown();
                }

                return;
            }
            case 1: {
                EventHub outer = (EventHub) payload;
                InfoProvider.Entry listener = (InfoProvider.Entry) argument;
                RecordSource.Request getDown = (RecordSource.Request) extra;
                // The entry's current value is read here when the task runs, not when it was
                // created.
                outer.listener.onEvent(listener.get(), getDown);
                return;
            }
            case 2: {
                SummaryListener.Dispatcher outer = (SummaryListener.Dispatcher) payload;
                SportSummary listener = (SportSummary) argument;
                ListItemCallback getDown = (ListItemCallback) extra;
                SummaryListener summaryListener = outer.listener;
                int defaultValue = Defaults.value;
                // onSummary runs first with the summary alone, then onSummaryWithCallback with the
                // summary and the item callback.
                summaryListener.onSummary(listener);

                outer.listener.onSummaryWithCallback(listener, getDown);
                //做两次回调
                return;
            }
            case 3: {
                ErrorListener.Dispatcher outer = (ErrorListener.Dispatcher) payload;
                ErrorListener listener = (ErrorListener) argument;
                Exception getDown = (Exception) extra;
                // The error listener receives the dispatcher's index and target along with the
                // exception.
                listener.onError(outer.index, outer.target, getDown);
                return;
            }
            case 4: {
                RecordListener.Dispatcher outer = (RecordListener.Dispatcher) payload;
                RecordListener listener = (RecordListener) argument;
                DateRecordCallback getDown = (DateRecordCallback) extra;
                // The record listener receives the dispatcher's index and target along with the
                // date record callback.
                listener.onRecord(outer.index, outer.target, getDown);
                return;
            }
            case 5: {
                Uploader.Task outer = (Uploader.Task) payload;
                RecordSource.Request listener = (RecordSource.Request) argument;
                IOException getDown = (IOException) extra;
                Objects.requireNonNull(outer);
                throw null;
            }
            case 6: {
                com.google.android.exoplayer2.source.rtsp.b_2 outer = (com.google.android.exoplayer2.source.rtsp.b_2) payload;
                String listener = (String) argument;
                com.google.android.exoplayer2.source.rtsp.a_2 getDown = (com.google.android.exoplayer2.source.rtsp.a_2) extra;
                com.google.android.exoplayer2.source.rtsp.f_2.d_2 target =
                        (com.google.android.exoplayer2.source.rtsp.f_2.d_2) ((CallbackDispatcher) outer.c).target;
                // The string is stored on the target before the track check, so it is set whether
                // or not a track is available.
                target.c = listener;
                com.google.android.exoplayer2.source.rtsp.g_2.b_2 track = getDown.r();
                // Only a non-null track is put into the client's map under the id from f() and
                // sets the flag x; h() runs in both cases.
                if (track != null) {
                    com.google.android.exoplayer2.source.rtsp.d_2 client = target.this$0.f;
                    int trackId = getDown.f();
                    client.l.e.put(trackId, track);
                    target.this$0.x = true;
                }
                target.this$0.h();
                return;
            }
            case 7: {
                com.google.android.exoplayer2.source.rtsp.g_2.g_3 outer = (com.google.android.exoplayer2.source.rtsp.g_2.g_3) payload;
                byte[] listener = (byte[]) argument;
                List getDown = (List) extra;
                Objects.requireNonNull(outer);
                // Write failures are caught here, so this task never throws from the write.
                try {
                    outer.c.write(listener);
                } catch (Exception e) {
                    // 写入出错
                    if (!outer.this$0.h) {
                        Objects.requireNonNull(outer.this$0.c);
                    }
                }
                return;
            }
            case 8: {
                TaskRunner.TaskHolder outer = (TaskRunner.TaskHolder) payload;
                SportSummary listener = (SportSummary) argument;
                ListItemCallback getDown = (ListItemCallback) extra;
                TaskRunner runner = outer.runner;
                int defaultValue = Defaults.value;
                // prepare runs first with the summary, then run with the summary and the item
                // callback.
                runner.prepare(listener);

                outer.runner.run(listener, getDown);
                //做两次回调
                return;
            }
            case 9: {
                BleConnectListener outer = (BleConnectListener) payload;
                String listener = (String) argument;
                BleConnectResult getDown = (BleConnectResult) extra;

                BluetoothHelper2 instance = BluetoothHelper2.instance;
                // The connect failure is passed on with the string argument and the result object
                // unchanged.
                outer.onBLEConnectFailed(listener, getDown);
                return;
            }
            default: {
                PackListener outer = (PackListener) payload;
                String listener = (String) argument;
                YFWatchDataPack getDown = (YFWatchDataPack) extra;

                BluetoothHelper2 instance2 = BluetoothHelper2.instance;
                // The pack is passed to the listener together with the string argument.
                outer.onPack(listener, getDown);
                return;
            }
        }
    }

    public EmojiTask(EmojiCompatInitializer.b_2 outer, androidx.emoji2.text.b_2.h_2 listener, ThreadPoolExecutor getDown) {
        this.kind = 0;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    /**
     * Each constructor fixes one kind; adding a kind needs both a constructor and a matching case,
     * since otherwise default would cast the payload to PackListener.
     */
    public EmojiTask(com.google.android.exoplayer2.source.rtsp.b_2 outer, String listener,
            com.google.android.exoplayer2.source.rtsp.a_2 getDown) {
        this.kind = 6;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(com.google.android.exoplayer2.source.rtsp.g_2.g_3 outer, byte[] listener, List getDown) {
        this.kind = 7;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(EventHub outer, InfoProvider.Entry listener, RecordSource.Request getDown) {
        this.kind = 1;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(TaskRunner.TaskHolder outer, SportSummary listener, ListItemCallback getDown) {
        this.kind = 8;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(SummaryListener.Dispatcher outer, SportSummary listener, ListItemCallback getDown) {
        this.kind = 2;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(RecordListener.Dispatcher outer, RecordListener listener, DateRecordCallback getDown) {
        this.kind = 4;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(BleConnectListener outer, String listener, BleConnectResult getDown) {
        this.kind = 9;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(PackListener outer, String listener, YFWatchDataPack getDown) {
        this.kind = 10;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }

    public EmojiTask(ErrorListener.Dispatcher outer, ErrorListener listener, Exception getDown) {
        this.kind = 3;
        this.payload = outer;
        this.argument = listener;
        this.extra = getDown;
    }
}
