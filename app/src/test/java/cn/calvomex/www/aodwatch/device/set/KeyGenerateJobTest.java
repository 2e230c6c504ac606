package cn.calvomex.www.aodwatch.device.set;

import static cn.calvomex.www.carkeygenerator.db.CarKeyStart.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.callback2.OneButtonAlertDialog;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;
import cn.calvomex.www.carkeygenerator.db.CarKeyDbHelper;
import cn.calvomex.www.carkeygenerator.db.CarKeyStart;
import com.example.kydzremotegenerator.entity.PkeRemote;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import kydz.com.generator.greendao.DaoMaster;
import kydz.com.generator.greendao.DaoSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The key-generator box found and connected from KeyGenerateActivity, and a key generated on it. */
@RunWith(RobolectricTestRunner.class)
public class KeyGenerateJobTest {
    private static int boxes;
    private KeyBoxRadio radio;

    @Before
    public void boxAndRemote() throws Exception {
        // A new process starts with these empty; the tests of one JVM share them.
        BluetoothHelper.connectState.setValue(null);
        BluetoothHelper.scanning.setValue(null);
        BluetoothHelper.bluetoothScanned.setValue(null);
        CarKeySDK.carKeyGenerateState.setValue(null);
        CarKeySDK.fieldStrengthOptionResult.setValue(null);
        CarKeyStart.ready();
        radio = new KeyBoxRadio("11:22:33:44:55:6" + boxes++, "KEY BOX");
        List<PkeRemote> toyota = new Gson().fromJson(CarKeySDK.generator.getAllRemote("Toyota"),
                new TypeToken<List<PkeRemote>>() { }.getType());
        PkeRemoteWrapper camry = new PkeRemoteWrapper();
        camry.remote = toyota.get(0);
        CarKeySDK.remote.setValue(camry);
    }

    @After
    public void closeBox() {
        BluetoothHelper.disconnect();
        radio.close();
    }

    @Test
    public void aKeyIsGeneratedOnTheBoxAndTheCarChecked() {
        KeyGenerateActivity a = Robolectric.buildActivity(KeyGenerateActivity.class).setup().get();
        assertTrue(a.vb.carModule.getText().length() > 0);
        // The remote's IMMO and PKE versions, from its PKE/IMMO relation.
        assertEquals(a.getString(R.string.fmt_anti_theft_version, "1.0"), a.vb.item13.getText().toString());
        assertEquals(a.getString(R.string.fmt_anti_theft_version, "1.2"), a.vb.item22.getText().toString());
        radio.discovered();
        until(() -> a.device != null);

        a.vb.generate.performClick();
        until(() -> "TY-CAMRY-3B".equals(radio.box.programmedRemote));
        // What the box holds is the remote's PKE and IMMO data from the database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CarKeyDbHelper.getInnerRestoreDbAbsPath(), null, 0);
        DaoSession session = new DaoMaster(db).newSession();
        assertArrayEquals(session.getKyPkeBindatasDao().load("PB1").getPkeFileDatas(), radio.box.memory.get(2).toByteArray());
        assertArrayEquals(session.getKyImmoStroageDao().load("IM1").getFileDatas(), radio.box.memory.get(5).toByteArray());
        db.close();
        // Then the car's field strength is checked and its result shown.
        until(() -> a.currentDialog instanceof OneButtonAlertDialog);
        assertFalse(a.progressDialog.isShowing());
        assertEquals(Integer.valueOf(1), BluetoothHelper.connectState.getValue());
    }
}
