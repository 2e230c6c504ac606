package com.example.kydzremotegenerator.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.kydzremotegenerator.callback.GeneratorListener;
import com.example.kydzremotegenerator.callback.OperateListener;
import com.example.kydzremotegenerator.callback.ReadInfoListener;
import com.example.kydzremotegenerator.callback.ReadParamCallback;
import com.example.kydzremotegenerator.callback.RestoreParamCallback;
import com.example.kydzremotegenerator.callback.SlaveError;
import com.example.kydzremotegenerator.callback.WriteParamCallback;
import com.example.kydzremotegenerator.entity.BlueExchanger;
import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.KyImmoStroage;
import com.example.kydzremotegenerator.entity.KyPkeBindatas;
import com.example.kydzremotegenerator.entity.KyRemoteBoardRelation;
import com.example.kydzremotegenerator.entity.KyRemotePkeImmoRelation;
import com.example.kydzremotegenerator.entity.OperatorType;
import com.example.kydzremotegenerator.entity.PkeRemote;
import com.example.kydzremotegenerator.entity.TargetType;
import com.example.kydzremotegenerator.entity.brandInfo.KYBrand;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;
import com.example.kydzremotegenerator.model.key_value.bean.KYConfigurableKeyValue;
import com.example.kydzremotegenerator.model.key_value.model.key_value.KeyValueModel;
import com.example.kydzremotegenerator.model.key_value.model.key_value.KyBoardSwitchKeyInfo;
import com.example.kydzremotegenerator.utils.LogUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.calvomex.www.carkeygenerator.DefaultConfig;
import kydz.com.generator.greendao.BrandDao;
import kydz.com.generator.greendao.DaoMaster;
import kydz.com.generator.greendao.DaoSession;
import kydz.com.generator.greendao.KyImmoStroageDao;
import kydz.com.generator.greendao.KyPkeBindatasDao;
import kydz.com.generator.greendao.KyRemoteBoardRelationDao;
import kydz.com.generator.greendao.KyRemotePkeImmoRelationDao;
import kydz.com.generator.greendao.PkeRemoteDao;

/**
 * The generator engine: the remote database (brands, remotes, key layouts) and the link to the
 * key-generator box over the {@link BlueExchanger} the app hands in.
 * <p>
 * Box frames, both ways: {@code AA 55 cmd ver lenHi lenLo payload[len]}. A reply carries
 * {@code cmd | 0x80} and its payload starts with a status byte, 0 for success. One request is
 * in flight at a time; the box work runs on one background thread and reports through the
 * listeners and callbacks.
 */
public class RemoteGeneratorManager {

    /** Brand.area values of the regions. */
    public static final String AREA_CHINA = "China";
    public static final String AREA_AMERICAN = "American";
    public static final String AREA_ASIA = "Asia";
    public static final String AREA_EUROPE = "Europe";

    /**
     * Every frame, sent or received, starts with AA 55.
     */
    static final byte HEAD0 = (byte) 0xAA;
    static final byte HEAD1 = 0x55;
    static final byte VERSION = 1;
    static final byte CMD_READ_BASIC = 0x01;
    static final byte CMD_READ_CONFIG = 0x02;
    static final byte CMD_GENERATE_START = 0x10;
    static final byte CMD_GENERATE_WRITE = 0x11;
    static final byte CMD_GENERATE_FINISH = 0x12;
    static final byte CMD_SIGNAL_READ = 0x20;
    static final byte CMD_SIGNAL_WRITE = 0x21;
    static final byte CMD_SIGNAL_RESET = 0x22;
    static final byte CMD_OPERATE = 0x30;
    static final byte CMD_KEY_EVENT = 0x31;
    static final byte CMD_KEY_MAP_READ = 0x40;
    static final byte CMD_KEY_MAP_WRITE = 0x41;

    /** Areas of the box's memory that generation writes. */
    static final byte AREA_BOARD = 1;
    static final byte AREA_PKE = 2;
    static final byte AREA_PKE_CONFIG = 3;
    static final byte AREA_EEPROM = 4;
    static final byte AREA_IMMO = 5;

    /** Data bytes per write frame, so a frame fits one 240-byte BLE write. */
    static final int CHUNK = 200;
    /**
     * How long transact waits for a reply before it reports failure with null.
     */
    private static final long REPLY_TIMEOUT_MS = 2000;

    private static RemoteGeneratorManager instance;

    private final Gson gson = new Gson();
    /**
     * A single thread runs the requests one after another, which keeps one request in flight. As a
     * daemon, it does not hold the JVM open.
     */
    private final ExecutorService boxThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "car-key-box");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds reply payloads with the frame header removed. The status byte is at index 0.
     */
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    /**
     * Command whose reply onDataReceived accepts; written by transact before each send.
     */
    private volatile byte awaitedCmd = -1;

    private SQLiteDatabase db;
    private DaoSession daoSession;
    private volatile BlueExchanger mDataExchanger;
    private volatile GeneratorListener generatorListener;
    private volatile OperateListener operateListener;
    private volatile ReadInfoListener mReadInfoListener;
    /** The IO ports of the board last read by readBoardInfo, in the box's order. */
    private List<String> boardPorts;

    private RemoteGeneratorManager() {
    }

    /** The one engine of the process; it keeps no context. */
    public static synchronized RemoteGeneratorManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteGeneratorManager();
        }
        return instance;
    }

    public String getSdkVersion() {
        return DefaultConfig.V_MODULE_VERSION;
    }

    // ---- database ----

    /** Opens the remote database file at path, closing the one open before. */
    public synchronized void setDbPath(String path) {
        // Closes the previous file and clears its session before the new one replaces it.
        closeDb();
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        daoSession = new DaoMaster(db).newSession();
        LogUtils.i("remote db opened: " + path);
    }

    public synchronized void closeDb() {
        if (db != null) {
            // Clears the session's entity cache before closing, so no entities of the old file are
            // served afterwards.
            daoSession.clear();
            db.close();
        }
        db = null;
        daoSession = null;
    }

    /**
     * Every public query goes through here. Without setDbPath they throw IllegalStateException.
     */
    private synchronized DaoSession session() {
        if (!isDbOpen()) {
            throw new IllegalStateException("remote db not opened: call setDbPath first");
        }
        return daoSession;
    }

    private synchronized boolean isDbOpen() {
        return daoSession != null;
    }

    /** All brands as a JSON array of Brand. */
    public String getAllBrand() {
        return gson.toJson(session().getBrandDao().loadAll());
    }

    public String getAllChinaBrand() {
        return brandsOfArea(AREA_CHINA);
    }

    public String getAllAmericanBrand() {
        return brandsOfArea(AREA_AMERICAN);
    }

    public String getAllAsiaBrand() {
        return brandsOfArea(AREA_ASIA);
    }

    public String getAllEuropeBrand() {
        return brandsOfArea(AREA_EUROPE);
    }

    /** Brands of no named region. */
    public String getAllOtherBrand() {
        List<Brand> others = new ArrayList<>();
        // Brands with a null or unlisted area are not in this list, so they count as other.
        List<String> named = Arrays.asList(AREA_CHINA, AREA_AMERICAN, AREA_ASIA, AREA_EUROPE);
        for (Brand brand : session().getBrandDao().loadAll()) {
            if (!named.contains(brand.getArea())) {
                others.add(brand);
            }
        }
        return gson.toJson(others);
    }

    private String brandsOfArea(String area) {
        return gson.toJson(session().getBrandDao().queryBuilder()
                .where(BrandDao.Properties.Area.eq(area)).list());
    }

    /** The remotes not marked deleted, of every brand, as a JSON array of PkeRemote. */
    public String getAllRemote() {
        return remotesJson(session().getPkeRemoteDao().queryBuilder()
                .where(PkeRemoteDao.Properties.IsDelete.eq(0)).list());
    }

    /** The remotes not marked deleted of the brand with this English name. */
    public String getAllRemote(String brand) {
        return remotesJson(session().getPkeRemoteDao().queryBuilder()
                .where(PkeRemoteDao.Properties.Brand.eq(brand), PkeRemoteDao.Properties.IsDelete.eq(0)).list());
    }

    /** The remotes with the PKE and IMMO versions of their PKE/IMMO relation, which the remote table does not hold. */
    private String remotesJson(List<PkeRemote> remotes) {
        for (PkeRemote remote : remotes) {
            // Only the first relation of a remote is used. A remote with no relation keeps its own
            // version fields.
            for (KyRemotePkeImmoRelation rel : session().getKyRemotePkeImmoRelationDao().queryBuilder()
                    .where(KyRemotePkeImmoRelationDao.Properties.RemoteCode.eq(remote.getCode())).limit(1).list()) {
                remote.setPkeVersion(rel.getPkeVersion());
                remote.setImmoVersion(rel.getImmoVersion());
            }
        }
        return gson.toJson(remotes);
    }

    /**
     * Brands whose English or Chinese name holds the text, with all their remotes, and brands
     * with a remote whose name holds it, with those remotes.
     */
    public List<KYBrand> searchForBrandsAndRemotes(String text) {
        // Null or blank text gives "%%", which matches every non-null name.
        String like = "%" + (text == null ? "" : text.trim()) + "%";
        PkeRemoteDao remoteDao = session().getPkeRemoteDao();
        // Keyed by English brand name. Brands matched by name come first, in query order, then
        // brands found through remotes.
        Map<String, KYBrand> found = new LinkedHashMap<>();
        for (Brand brand : session().getBrandDao().queryBuilder().whereOr(
                BrandDao.Properties.EnName.like(like), BrandDao.Properties.CnName.like(like)).list()) {
            found.put(brand.getEnName(), new KYBrand(brand, remoteDao.queryBuilder()
                    .where(PkeRemoteDao.Properties.Brand.eq(brand.getEnName()),
                            PkeRemoteDao.Properties.IsDelete.eq(0)).list()));
        }
        List<PkeRemote> remotes = remoteDao.queryBuilder().where(PkeRemoteDao.Properties.IsDelete.eq(0),
                remoteDao.queryBuilder().or(PkeRemoteDao.Properties.FullName.like(like),
                        PkeRemoteDao.Properties.EnName.like(like))).list();
        for (PkeRemote remote : remotes) {
            // A brand already matched by name keeps all its remotes and does not get the narrower
            // list.
            if (found.containsKey(remote.getBrand())) {
                continue;
            }
            List<Brand> brands = session().getBrandDao().queryBuilder()
                    .where(BrandDao.Properties.EnName.eq(remote.getBrand())).list();
            // Remotes whose brand is not in the brand table are left out.
            if (brands.isEmpty()) {
                continue;
            }
            List<PkeRemote> list = new ArrayList<>();
            // Takes only the remotes of this brand that matched the text.
            for (PkeRemote r : remotes) {
                if (remote.getBrand().equals(r.getBrand())) {
                    list.add(r);
                }
            }
            found.put(remote.getBrand(), new KYBrand(brands.get(0), list));
        }
        return new ArrayList<>(found.values());
    }

    /** The picture file of a remote, e.g. "129_0_1.jpg"; empty when the picture is unknown. */
    public String getPicFileNameFromPkeRemote(int picId) {
        return KeyValueModel.getImgPath(session(), picId);
    }

    // ---- listeners and link ----

    public void setGeneratorListener(GeneratorListener listener) {
        generatorListener = listener;
    }

    public void setOperateListener(OperateListener listener) {
        operateListener = listener;
    }

    public void setmReadInfoListener(ReadInfoListener listener) {
        mReadInfoListener = listener;
    }

    public void setmDataExchanger(BlueExchanger exchanger) {
        mDataExchanger = exchanger;
        // The box's replies reach the engine through onDataReceived.
        exchanger.setBluExchangerListener(this::onDataReceived);
    }

    /** Frames from the box: the reply awaited is queued for the request, others are dropped. */
    private void onDataReceived(byte[] frame) {
        // 7 bytes is the minimum reply: a 6-byte header plus the status byte.
        if (frame == null || frame.length < 7 || frame[0] != HEAD0 || frame[1] != HEAD1) {
            LogUtils.e("bad frame from box: " + Arrays.toString(frame));
            return;
        }
        // Payload length, big-endian: 01 03 is 259.
        int len = ((frame[4] & 0xff) << 8) | (frame[5] & 0xff);
        // The frame must be exactly header plus payload. Its command must be the awaited one with
        // bit 7 set, e.g. 0x90 for 0x10. Any other frame, including a late reply to another
        // command, is dropped.
        if (frame.length != len + 6 || frame[2] != (byte) (awaitedCmd | 0x80)) {
            LogUtils.e("unexpected frame from box, cmd " + frame[2]);
            return;
        }
        // Every queued payload has at least one byte, so transact can read the status byte.
        replies.offer(Arrays.copyOfRange(frame, 6, frame.length));
    }

    /**
     * The length goes in two bytes, high first, e.g. a 203-byte payload gives 00 CB.
     */
    static byte[] frame(byte cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = HEAD0;
        f[1] = HEAD1;
        f[2] = cmd;
        f[3] = VERSION;
        f[4] = (byte) (payload.length >> 8);
        f[5] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 6, payload.length);
        return f;
    }

    /**
     * Sends one request and waits for its reply. Returns the reply's data after the status byte,
     * or null when the box answers with an error status or not at all.
     */
    private byte[] transact(byte cmd, byte[] payload, boolean control) {
        BlueExchanger exchanger = mDataExchanger;
        if (exchanger == null) {
            LogUtils.e("no data exchanger set");
            return null;
        }
        // Drops replies left from an earlier request that timed out, so they aren't taken as this
        // one's.
        replies.clear();
        // Set before sending, so a reply that arrives quickly already matches.
        awaitedCmd = cmd;
        // operateSmart and keyEvent send through sendSpecialControlCommand; every other request
        // goes through sendData.
        if (control) {
            exchanger.sendSpecialControlCommand(frame(cmd, payload));
        } else {
            exchanger.sendData(frame(cmd, payload));
        }
        byte[] reply;
        try {
            reply = replies.poll(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the box thread and treats the request as unanswered.
            Thread.currentThread().interrupt();
            return null;
        }
        if (reply == null) {
            LogUtils.e("no answer from box to cmd " + cmd);
            return null;
        }
        if (reply[0] != 0) {
            LogUtils.e("box refused cmd " + cmd + ", status " + reply[0]);
            return null;
        }
        // A reply holding only the status byte gives an empty array, not null. Callers treat only
        // null as failure.
        return Arrays.copyOfRange(reply, 1, reply.length);
    }

    // ---- generation ----

    /** Writes the remote with this code to the key in the box; reports through the generator listener. */
    public void startGenerate(String remoteCode) {
        // Queued behind any box work already waiting on the single thread.
        boxThread.execute(() -> generate(remoteCode));
    }

    private void generate(String remoteCode) {
        if (!isDbOpen()) {
            generateError("remote db not opened");
            return;
        }
        PkeRemote remote = remoteCode == null ? null : session().getPkeRemoteDao().load(remoteCode);
        if (remote == null) {
            generateError("unknown remote: " + remoteCode);
            return;
        }
        // Parallel lists: areaIds.get(i) is the box area for areas.get(i). The write order is
        // board data, then for each PKE/IMMO relation the PKE, PKE config, EEPROM and IMMO data.
        List<byte[]> areas = new ArrayList<>();
        List<Byte> areaIds = new ArrayList<>();
        for (KyRemoteBoardRelation rel : session().getKyRemoteBoardRelationDao().queryBuilder()
                .where(KyRemoteBoardRelationDao.Properties.RemoteCode.eq(remoteCode)).list()) {
            addArea(areas, areaIds, AREA_BOARD, rel.getWriteDatas());
        }
        for (KyRemotePkeImmoRelation rel : session().getKyRemotePkeImmoRelationDao().queryBuilder()
                .where(KyRemotePkeImmoRelationDao.Properties.RemoteCode.eq(remoteCode)).list()) {
            for (KyPkeBindatas pke : session().getKyPkeBindatasDao().queryBuilder()
                    .where(KyPkeBindatasDao.Properties.InteriorName.eq(rel.getPkeInteriorName())).list()) {
                addArea(areas, areaIds, AREA_PKE, pke.getPkeFileDatas());
                addArea(areas, areaIds, AREA_PKE_CONFIG, pke.getConfigFileDatas());
                addArea(areas, areaIds, AREA_EEPROM, pke.getEepromFileDatas());
            }
            for (KyImmoStroage immo : session().getKyImmoStroageDao().queryBuilder()
                    .where(KyImmoStroageDao.Properties.InteriorName.eq(rel.getImmoInteriorName())).list()) {
                addArea(areas, areaIds, AREA_IMMO, immo.getFileDatas());
            }
        }
        if (areas.isEmpty()) {
            generateError("no data for remote: " + remoteCode);
            return;
        }
        // Never zero here, because addArea keeps only non-empty data and at least one area exists.
        int total = 0;
        for (byte[] data : areas) {
            total += data.length;
        }
        // START carries the remote code as UTF-8 bytes.
        if (transact(CMD_GENERATE_START, remoteCode.getBytes(StandardCharsets.UTF_8), false) == null) {
            generateError("box did not start generation");
            return;
        }
        int written = 0;
        for (int i = 0; i < areas.size(); i++) {
            byte[] data = areas.get(i);
            // A 450-byte area goes out as chunks at offsets 0, 200 and 400, holding 200, 200 and
            // 50 bytes. Each offset is relative to the area and sent as two bytes, high first.
            for (int offset = 0; offset < data.length; offset += CHUNK) {
                int n = Math.min(CHUNK, data.length - offset);
                byte[] payload = new byte[n + 3];
                payload[0] = areaIds.get(i);
                payload[1] = (byte) (offset >> 8);
                payload[2] = (byte) offset;
                System.arraycopy(data, offset, payload, 3, n);
                // A failed chunk stops generation: FINISH is not sent and OnSuccess is not called.
                if (transact(CMD_GENERATE_WRITE, payload, false) == null) {
                    generateError("writing area " + areaIds.get(i) + " failed");
                    return;
                }
                written += n;
                GeneratorListener listener = generatorListener;
                if (listener != null) {
                    // Percent of all areas, e.g. 200 of 450 bytes gives 44. It reaches 100 with
                    // the last chunk.
                    listener.OnStepProcess("write area " + areaIds.get(i), written * 100 / total);
                }
            }
        }
        if (transact(CMD_GENERATE_FINISH, new byte[0], false) == null) {
            generateError("box did not finish generation");
            return;
        }
        GeneratorListener listener = generatorListener;
        if (listener != null) {
            // Success is reported only after the box acknowledges FINISH.
            listener.OnSuccess();
        }
    }

    /**
     * Null or empty data is skipped, so an area with no data gets no frames.
     */
    private static void addArea(List<byte[]> areas, List<Byte> ids, byte id, byte[] data) {
        if (data != null && data.length > 0) {
            areas.add(data);
            ids.add(id);
        }
    }

    private void generateError(String error) {
        LogUtils.e(error);
        GeneratorListener listener = generatorListener;
        if (listener != null) {
            listener.OnError(error);
        }
    }

    // ---- card info ----

    /** Reads the card's basic and config info; a failed config read is reported as null. */
    public void getRemoteInfo() {
        boxThread.execute(() -> {
            // A failed basic read is not reported; only a successful one reaches readSlaveBasic.
            // The reply must hold at least eight strings.
            byte[] basicData = transact(CMD_READ_BASIC, new byte[0], false);
            ReadInfoListener listener = mReadInfoListener;
            if (basicData != null && listener != null) {
                List<String> s = strings(basicData);
                KYSlaveBasic basic = new KYSlaveBasic();
                basic.kydz02BootVersion = s.get(0);
                basic.bootVersion = s.get(1);
                basic.pkeType = s.get(2);
                basic.pkeVersion = s.get(3);
                basic.immoType = s.get(4);
                basic.immoVersion = s.get(5);
                basic.ide = s.get(6);
                basic.slaveZone = s.get(7);
                listener.readSlaveBasic(basic);
            }
            // The config read runs even when the basic read failed. The reply needs six strings,
            // and the fourth must be decimal text for parseInt.
            byte[] configData = transact(CMD_READ_CONFIG, new byte[0], false);
            KYSlaveConfig config = null;
            if (configData != null) {
                List<String> s = strings(configData);
                config = new KYSlaveConfig();
                config.boardId = s.get(0);
                config.keyMap = s.get(1);
                config.qfact = s.get(2);
                config.powerLevel = Integer.parseInt(s.get(3));
                config.uuid = s.get(4);
                config.serial = s.get(5);
            }
            // Read again, since the listener may have changed during the second request.
            listener = mReadInfoListener;
            if (listener != null) {
                listener.readSlaveConfig(config);
            }
        });
    }

    /** Length-prefixed UTF-8 strings: {@code len bytes[len]} each. */
    private static List<String> strings(byte[] data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.length; ) {
            // Each length byte is unsigned, 0 to 255. For example, 03 61 62 63 gives "abc".
            int len = data[i] & 0xff;
            list.add(new String(data, i + 1, len, StandardCharsets.UTF_8));
            i += len + 1;
        }
        return list;
    }

    // ---- field strength ----

    public void readSlaveSignalStrengthValue(ReadParamCallback callback) {
        boxThread.execute(() -> {
            byte[] data = transact(CMD_SIGNAL_READ, new byte[0], false);
            if (data == null || data.length < 4) {
                // The failure code is the enum ordinal, so reordering SlaveError changes what
                // callbacks receive.
                callback.didFail(SlaveError.STATUS_EXCEPTION.ordinal());
            } else {
                // ByteBuffer reads the first four bytes as a big-endian float. Any later bytes are
                // ignored.
                callback.didReadSignalStrengthValue(ByteBuffer.wrap(data).getFloat());
            }
        });
    }

    public void updateSlaveSignalStrengthValue(float value, WriteParamCallback callback) {
        boxThread.execute(() -> {
            // The value goes out as a big-endian 4-byte float. The reply carries the value the box
            // now holds.
            byte[] data = transact(CMD_SIGNAL_WRITE, ByteBuffer.allocate(4).putFloat(value).array(), false);
            if (data == null || data.length < 4) {
                callback.didFail(SlaveError.STATUS_EXCEPTION.ordinal());
            } else {
                callback.updateSlaveSignalStrengthValue(ByteBuffer.wrap(data).getFloat());
            }
        });
    }

    public void resetSlaveSignalStrengthValue(RestoreParamCallback callback) {
        boxThread.execute(() -> {
            byte[] data = transact(CMD_SIGNAL_RESET, new byte[0], false);
            if (data == null || data.length < 4) {
                callback.didFail(SlaveError.STATUS_EXCEPTION.ordinal());
            } else {
                callback.didResetSlaveSignalStrengthValue(ByteBuffer.wrap(data).getFloat());
            }
        });
    }

    // ---- PKE / IMMO toggles and the virtual key ----

    /** Reads, opens or closes PKE or IMMO on the card; the state comes back through the operate listener. */
    public void operateSmart(byte target, byte option) {
        boxThread.execute(() -> {
            byte[] data = transact(CMD_OPERATE, new byte[]{target, option}, true);
            OperateListener listener = operateListener;
            // Without a listener the command is still sent, but its result is dropped.
            if (listener == null) {
                return;
            }
            if (data == null || data.length < 1) {
                // The error code is passed in the option argument.
                listener.OnOperateError(target, (byte) SlaveError.STATUS_EXCEPTION.ordinal());
                return;
            }
            byte state = data[0];
            if (target == TargetType.PKE && option == OperatorType.PKE_READ) {
                listener.OnReadPkeResult(state);
            } else if (target == TargetType.PKE && option == OperatorType.PKE_TURN_OFF) {
                listener.OnClosePkeResult(state);
            } else if (target == TargetType.PKE && option == OperatorType.PKE_TURN_ON) {
                listener.OnOpenPkeResult(state);
            } else if (target == TargetType.IMMO && option == OperatorType.IMMO_READ) {
                listener.OnReadImmoResult(state);
            } else if (target == TargetType.IMMO && option == OperatorType.IMMO_TURN_OFF) {
                listener.OnCloseImmoResult(state);
            } else if (target == TargetType.IMMO && option == OperatorType.IMMO_TURN_ON) {
                listener.OnOpenImmoResult(state);
            } else {
                // A target and option pair not handled above is reported as an error carrying the
                // option.
                listener.OnOperateError(target, option);
            }
        });
    }

    /** Presses a key of the card, as {@link com.example.kydzremotegenerator.entity.KeyCode} and KeyAction. */
    public void keyEvent(byte keyCode, byte keyAction) {
        boxThread.execute(() -> {
            byte[] data = transact(CMD_KEY_EVENT, new byte[]{keyCode, keyAction}, true);
            OperateListener listener = operateListener;
            if (listener == null) {
                return;
            }
            if (data == null || data.length < 2) {
                // Key event failures are reported under TargetType.RKE.
                listener.OnOperateError(TargetType.RKE, (byte) SlaveError.STATUS_EXCEPTION.ordinal());
            } else {
                listener.OnKeyEvent(data[0], data[1]);
            }
        });
    }

    // ---- key-value config ----

    /**
     * Reads the card's board and its key functions: the map goes from each IO port of the board
     * (as the database lists them, e.g. "P10") to a {@link KYConfigurableKeyValue} name.
     */
    public void readBoardInfo() {
        boxThread.execute(() -> {
            HashMap<String, String> map = readKeyMap();
            GeneratorListener listener = generatorListener;
            if (listener == null) {
                return;
            }
            if (map == null) {
                listener.OnReadKeyMapFail();
            } else {
                listener.OnReadKeyMap(map);
            }
        });
    }

    /** Reply data: {@code boardIdHi boardIdLo n value[n]}, one key value byte per port. */
    private HashMap<String, String> readKeyMap() {
        byte[] data = transact(CMD_KEY_MAP_READ, new byte[0], false);
        // Data must be exactly 2 bytes of board id, a count, and that many values.
        if (data == null || data.length < 3 || data.length != 3 + (data[2] & 0xff)) {
            return null;
        }
        // Board id, high byte first, looked up in the database as its decimal text, e.g. 01 02
        // gives "258".
        int boardId = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        if (!isDbOpen()) {
            return null;
        }
        KyBoardSwitchKeyInfo info = KeyValueModel.getKyBoardSwitchKeyInfo(session(), String.valueOf(boardId));
        if (info == null || info.configPressKeyData == null) {
            return null;
        }
        // The order of the comma-separated ports must match the order of the value bytes the box
        // sends.
        List<String> ports = Arrays.asList(info.configPressKeyData.split(","));
        // A count that differs from the database's port list rejects the whole read.
        if (ports.size() != (data[2] & 0xff)) {
            LogUtils.e("board " + boardId + " has " + ports.size() + " ports, card sent " + data[2]);
            return null;
        }
        // Keeps the ports in the box's order.
        HashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < ports.size(); i++) {
            map.put(ports.get(i), keyValueName(data[3 + i] & 0xff));
        }
        // Only set after a complete read; writeKeyMap needs it and refuses to write without it.
        synchronized (this) {
            boardPorts = ports;
        }
        return map;
    }

    private static String keyValueName(int value) {
        for (KYConfigurableKeyValue v : KYConfigurableKeyValue.values()) {
            if (v.getValue() == value) {
                return v.name();
            }
        }
        // A value byte with no matching constant comes back as none.
        return KYConfigurableKeyValue.none.name();
    }

    /**
     * Writes new key functions, port name to {@link KYConfigurableKeyValue} name, for the board
     * that readBoardInfo read; ports left out get none.
     */
    public void switchKeyCode(HashMap<String, String> newCfgs) {
        boxThread.execute(() -> {
            boolean ok = writeKeyMap(newCfgs);
            GeneratorListener listener = generatorListener;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.OnSwitchKeySuccess();
            } else {
                listener.OnSwitchKeyFail();
            }
        });
    }

    private boolean writeKeyMap(Map<String, String> cfgs) {
        List<String> ports;
        synchronized (this) {
            ports = boardPorts;
        }
        // Requires a successful readBoardInfo first. A single key that is not a port of that board
        // refuses the whole write.
        if (ports == null || cfgs == null || !ports.containsAll(cfgs.keySet())) {
            return false;
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // Payload: the port count, then one byte per port in the box's order.
        // ByteArrayOutputStream keeps only the low 8 bits of each value.
        payload.write(ports.size());
        for (String port : ports) {
            String name = cfgs.get(port);
            try {
                // A port missing from cfgs gets 0. A name with no KYConfigurableKeyValue constant
                // refuses the whole write.
                payload.write(name == null ? 0 : KYConfigurableKeyValue.valueOf(name).getValue());
            } catch (IllegalArgumentException e) {
                LogUtils.e("no key value " + name);
                return false;
            }
        }
        // Succeeds when the box acknowledges; the reply data is not used.
        return transact(CMD_KEY_MAP_WRITE, payload.toByteArray(), false) != null;
    }
}
