package com.example.kydzremotegenerator.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import cn.calvomex.watchmvm.common.FileHelper;
import cn.calvomex.www.aodwatch.test.R;

import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.PkeRemote;
import com.example.kydzremotegenerator.entity.brandInfo.KYBrand;
import com.example.kydzremotegenerator.model.key_value.model.key_value.KeyValueModel;
import com.example.kydzremotegenerator.model.key_value.model.key_value.KyBoardSwitchKeyInfo;
import com.example.kydzremotegenerator.model.key_value.model.special_key.ReserveKey;
import com.example.kydzremotegenerator.model.key_value.model.special_key.SpecialKeyIconModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kydz.com.generator.greendao.DaoMaster;
import kydz.com.generator.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipped remote database, read through the DAOs, the key models and the engine. */
@RunWith(RobolectricTestRunner.class)
public class CarKeyDbTest {

    /** The shipped database as the app's start sets it up: App.onCreate copies it on a thread of its own. */
    static String appDbPath() throws Exception {
        cn.calvomex.www.aodwatch.TestApp.awaitCarKeyDbSetUp();
        File file = new File(RuntimeEnvironment.getApplication().getDataDir(), "inner_restore.db");
        assertTrue("the app's start copies the car-key database", file.exists());
        return file.getAbsolutePath();
    }

    private String path;
    private RemoteGeneratorManager generator;

    @Before
    public void setUp() throws Exception {
        path = appDbPath();
        generator = RemoteGeneratorManager.getInstance(RuntimeEnvironment.getApplication());
        generator.setDbPath(path);
    }

    @Test
    public void everyDaoReadsItsTableOfTheShippedDb() {
        DaoSession session = new DaoMaster(SQLiteDatabase.openDatabase(path, null, 0)).newSession();
        int rows = 0;
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            rows += dao.loadAll().size();
        }
        assertEquals(19, session.getAllDaos().size());
        assertEquals(6 + 6 + 2 + 1 + 1 + 1 + 1 + 1 + 1 + 1, rows);
    }

    @Test
    public void keyLayoutAndReserveKeysOfABoard() {
        DaoSession session = new DaoMaster(SQLiteDatabase.openDatabase(path, null, 0)).newSession();
        KyBoardSwitchKeyInfo info = KeyValueModel.getKyBoardSwitchKeyInfo(session, "101");
        assertEquals("P10,P11,P12", info.configPressKeyData);
        assertEquals("2_0_1.jpg", info.imgUrl);
        assertNull(KeyValueModel.getKyBoardSwitchKeyInfo(session, "999"));

        List<ReserveKey> reserve = SpecialKeyIconModel.getReserveKeysByPkeType(session, 3);
        assertEquals(2, reserve.size());
        assertEquals(4, reserve.get(0).getPressKey());
        assertEquals("trunk", reserve.get(0).getPkeTypeReserveKeys());
        assertNull(SpecialKeyIconModel.getReserveKeysByPkeType(session, 9));
    }

    @Test
    public void brandsByRegion() {
        assertEquals(6, brands(generator.getAllBrand()).size());
        assertEquals("BYD", brands(generator.getAllChinaBrand()).get(0).getEnName());
        assertEquals("Ford", brands(generator.getAllAmericanBrand()).get(0).getEnName());
        assertEquals(2, brands(generator.getAllAsiaBrand()).size());
        assertEquals("Volkswagen", brands(generator.getAllEuropeBrand()).get(0).getEnName());
        List<Brand> other = brands(generator.getAllOtherBrand());
        assertEquals(1, other.size());
        assertEquals("Holden", other.get(0).getEnName());
    }

    @Test
    public void remotesOfABrandLeaveDeletedOnesOut() {
        List<PkeRemote> toyota = remotes(generator.getAllRemote("Toyota"));
        List<String> codes = new ArrayList<>();
        for (PkeRemote remote : toyota) {
            codes.add(remote.getCode());
        }
        assertEquals(List.of("TY-CAMRY-3B", "TY-COROLLA-2B"), codes);
        assertEquals(5, remotes(generator.getAllRemote()).size());
        assertEquals(0, remotes(generator.getAllRemote("Nobody")).size());
        assertEquals("1_0_3.jpg", generator.getPicFileNameFromPkeRemote(toyota.get(0).getPicId()));
    }

    @Test
    public void searchFindsBrandsByNameAndByTheirRemotes() {
        List<KYBrand> byBrand = generator.searchForBrandsAndRemotes("大众");
        assertEquals(1, byBrand.size());
        assertEquals("Volkswagen", byBrand.get(0).brand.getEnName());
        assertEquals(1, byBrand.get(0).remoteList.size());

        List<KYBrand> byRemote = generator.searchForBrandsAndRemotes("camry");
        assertEquals(1, byRemote.size());
        assertEquals("Toyota", byRemote.get(0).brand.getEnName());
        assertEquals("TY-CAMRY-3B", byRemote.get(0).remoteList.get(0).getCode());

        assertEquals(0, generator.searchForBrandsAndRemotes("withdrawn").size());
    }

    @Test(expected = IllegalStateException.class)
    public void closedDbIsNotRead() {
        generator.closeDb();
        generator.getAllBrand();
    }

    private static List<Brand> brands(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Brand>>() { }.getType());
    }

    private static List<PkeRemote> remotes(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PkeRemote>>() { }.getType());
    }
}
