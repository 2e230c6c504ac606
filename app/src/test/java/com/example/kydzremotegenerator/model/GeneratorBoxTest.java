package com.example.kydzremotegenerator.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import carkeybox.GeneratorBoxStandIn;

import com.example.kydzremotegenerator.callback.GeneratorListener;
import com.example.kydzremotegenerator.callback.OperateListener;
import com.example.kydzremotegenerator.callback.ReadInfoListener;
import com.example.kydzremotegenerator.callback.RestoreParamCallback;
import com.example.kydzremotegenerator.callback.WriteParamCallback;
import com.example.kydzremotegenerator.entity.KeyAction;
import com.example.kydzremotegenerator.entity.KeyCode;
import com.example.kydzremotegenerator.entity.OperatorType;
import com.example.kydzremotegenerator.entity.TargetType;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine drives the generator box (its stand-in) through the BlueExchanger. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorBoxTest {

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final GeneratorBoxStandIn box = new GeneratorBoxStandIn();
    private RemoteGeneratorManager generator;
    private String dbPath;

    @Before
    public void setUp() throws Exception {
        dbPath = CarKeyDbTest.appDbPath();
        generator = RemoteGeneratorManager.getInstance(RuntimeEnvironment.getApplication());
        generator.setDbPath(dbPath);
        generator.setmDataExchanger(box);
        generator.setGeneratorListener(new GeneratorListener() {
            @Override public void OnReadKeyMap(HashMap<String, String> map) { events.add("map " + map); }
            @Override public void OnReadKeyMapFail() { events.add("map failed"); }
            @Override public void OnSwitchKeySuccess() { events.add("switched"); }
            @Override public void OnSwitchKeyFail() { events.add("switch failed"); }
            @Override public void OnError(String error) { events.add("error " + error); }
            @Override public void OnSuccess() { events.add("success"); }
            @Override public void OnStepProcess(String step, int progress) { events.add("step " + progress); }
        });
    }

    private String next() throws InterruptedException {
        String e = events.poll(5, TimeUnit.SECONDS);
        return e == null ? "nothing" : e;
    }

    @Test
    public void generationErrors() throws Exception {
        generator.startGenerate("NO-SUCH");
        assertEquals("error unknown remote: NO-SUCH", next());
        generator.startGenerate("FD-FOCUS-3B");
        assertEquals("error no data for remote: FD-FOCUS-3B", next());

        box.poweredOn = false;
        generator.startGenerate("TY-CAMRY-3B");
        assertEquals("error box did not start generation", next());
        assertNull(box.programmedRemote);
    }

    @Test
    public void readsAndSwitchesKeyFunctions() throws Exception {
        generator.switchKeyCode(new HashMap<>(Map.of("P10", "trunk")));
        assertEquals("switch failed", next()); // the board is not known before it is read

        generator.readBoardInfo();
        assertEquals("map {P10=lock, P11=unlock, P12=trunk}", next());

        generator.switchKeyCode(new HashMap<>(Map.of("P10", "trunk", "P12", "lock")));
        assertEquals("switched", next());
        assertArrayEquals(new byte[]{4, 0, 1}, box.keyValues);

        generator.switchKeyCode(new HashMap<>(Map.of("P99", "lock")));
        assertEquals("switch failed", next());
        generator.switchKeyCode(new HashMap<>(Map.of("P10", "horn")));
        assertEquals("switch failed", next());
    }

    @Test
    public void readsCardInfo() throws Exception {
        generator.setmReadInfoListener(new ReadInfoListener() {
            @Override public void readSlaveBasic(KYSlaveBasic basic) { events.add("basic " + basic.pkeType + " " + basic.ide); }
            @Override public void readSlaveConfig(KYSlaveConfig config) {
                events.add(config == null ? "no config" : "config " + config.boardId + " " + config.keyMap + " " + config.powerLevel);
            }
        });
        generator.getRemoteInfo();
        assertEquals("basic 3 KY-CARD-0001", next());
        assertEquals("config 101 010204 3", next());

        box.poweredOn = false;
        generator.getRemoteInfo();
        assertEquals("no config", next());
    }

    @Test
    public void fieldStrengthWriteAndReset() throws Exception {
        generator.updateSlaveSignalStrengthValue(13.5f, new WriteParamCallback() {
            @Override public void updateSlaveSignalStrengthValue(float value) { events.add("written " + value); }
            @Override public void didFail(int failType) { events.add("failed " + failType); }
        });
        assertEquals("written 13.5", next());
        assertEquals(13.5f, box.signalStrength, 0f);
        RestoreParamCallback reset = new RestoreParamCallback() {
            @Override public void didResetSlaveSignalStrengthValue(float value) { events.add("reset " + value); }
            @Override public void didFail(int failType) { events.add("failed " + failType); }
        };
        generator.resetSlaveSignalStrengthValue(reset);
        assertEquals("reset 10.0", next());
        box.poweredOn = false;
        generator.resetSlaveSignalStrengthValue(reset);
        assertEquals("failed 0", next());
    }

    @Test
    public void togglesAndVirtualKeyReachTheirCallbacks() throws Exception {
        generator.setOperateListener(new OperateListener() {
            @Override public void OnOpenPkeResult(byte r) { events.add("pke open " + r); }
            @Override public void OnClosePkeResult(byte r) { events.add("pke close " + r); }
            @Override public void OnOpenImmoResult(byte r) { events.add("immo open " + r); }
            @Override public void OnCloseImmoResult(byte r) { events.add("immo close " + r); }
            @Override public void OnReadPkeResult(byte r) { events.add("pke read " + r); }
            @Override public void OnReadImmoResult(byte r) { events.add("immo read " + r); }
            @Override public void OnOperateError(byte orig, byte error) { events.add("error " + orig + " " + error); }
            @Override public void OnKeyEvent(byte code, byte action) { events.add("key " + code + " " + action); }
        });
        generator.operateSmart(TargetType.PKE, OperatorType.PKE_TURN_OFF);
        assertEquals("pke close 0", next());
        generator.operateSmart(TargetType.PKE, OperatorType.PKE_READ);
        assertEquals("pke read 0", next());
        generator.operateSmart(TargetType.IMMO, OperatorType.IMMO_TURN_ON);
        assertEquals("immo open 1", next());
        generator.operateSmart(TargetType.IMMO, OperatorType.IMMO_READ);
        assertEquals("immo read 1", next());

        generator.keyEvent((byte) KeyCode.UNLOCK, KeyAction.ACTION_DOWN);
        assertEquals("key 2 1", next());
        generator.keyEvent((byte) KeyCode.PANIC, KeyAction.ACTION_DOWN);
        assertEquals("error 1 0", next()); // the card has no panic key
    }
}
