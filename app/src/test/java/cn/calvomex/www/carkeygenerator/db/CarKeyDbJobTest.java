package cn.calvomex.www.carkeygenerator.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.calvomex.www.carkeygenerator.db.CarKeyStart.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import cloud.CloudServer;
import cn.calvomex.watchmvm.network.CloudHosts;
import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import com.example.kydzremotegenerator.entity.Brand;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Cloud;

/**
 * The car-key database that the app's start sets up from the shipped copy, the check for a
 * newer one at the maker's service (the cloud stand-in) and its download replacing the local one.
 */
@RunWith(RobolectricTestRunner.class)
public class CarKeyDbJobTest {
    private CloudServer cloud;

    @Before
    public void started() throws Exception {
        cloud = Cloud.server();
        CarKeyStart.ready();
    }

    private static <T> T next(LiveData<T> live, java.util.function.Predicate<T> wanted) {
        until(() -> live.getValue() != null && wanted.test(live.getValue()));
        return live.getValue();
    }

    /** The brands CarBrandActivity lists. */
    private static List<String> listedBrands() {
        CarBrandActivity a = Robolectric.buildActivity(CarBrandActivity.class).setup().get();
        until(() -> !a.adapter.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (Brand b : a.adapter.getData()) {
            names.add(b.getEnName());
        }
        return names;
    }

    /** A newer database: the shipped one with one brand more. */
    private static byte[] newerDb() throws Exception {
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "newer.db");
        Files.copy(new File(CarKeyDbHelper.getInnerRestoreDbAbsPath()).toPath(), copy.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues v = new ContentValues();
        v.put("EN_NAME", "Kia");
        v.put("CN_NAME", "起亚");
        v.put("AREA", "Asia");
        db.insert("BRAND", null, v);
        db.close();
        return Files.readAllBytes(copy.toPath());
    }

    @Test
    public void theShippedDbIsSetUpAndANewerOneDownloadedAndKept() throws Exception {
        assertEquals(List.of("BYD", "Ford", "Holden", "Honda", "Toyota", "Volkswagen"), listedBrands());

        CarKeyDbHelper.dbNeedUpdate.setValue(null);
        CarKeyDbHelper.checkLatestVersionFromOem();
        assertFalse(next(CarKeyDbHelper.dbNeedUpdate, x -> true));

        cloud.publishCarKeyDb(newerDb(), "202601011200");
        CarKeyDbHelper.dbNeedUpdate.setValue(null);
        CarKeyDbHelper.checkLatestVersionFromOem();
        assertTrue(next(CarKeyDbHelper.dbNeedUpdate, x -> true));

        CarKeyDbHelper.startUpdateDbFromOem();
        next(CarKeyDbHelper.dbUpdateResult, r -> r.state == CarKeyDBVersionUpdateResult.STATE_UPDATE_SUCCESS);
        assertEquals("202601011200", next(CarKeyDbHelper.dbVersionInLocal, "202601011200"::equals));
        assertTrue(listedBrands().contains("Kia"));

        // The next start keeps the downloaded database rather than the shipped copy.
        CarKeyDbHelper.initResult.setValue(null);
        CarKeyDbHelper.init(false);
        assertTrue(next(CarKeyDbHelper.initResult, x -> true));
        assertEquals("202601011200", next(CarKeyDbHelper.dbVersionInLocal, x -> true));
        assertTrue(listedBrands().contains("Kia"));
    }

    @Test
    public void withNothingNewerTheDownloadStopsAndTheLocalDbStays() throws Exception {
        CloudServer empty = new CloudServer(0).start();
        System.setProperty(CloudHosts.PROPERTY, empty.address());
        try {
            CarKeyDbHelper.dbUpdateResult.setValue(null);
            CarKeyDbHelper.startUpdateDbFromOem();
            assertEquals(CarKeyDBVersionUpdateResult.STATE_GET_DOWNLOAD_INFO_FAILED,
                    next(CarKeyDbHelper.dbUpdateResult, x -> true).state);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(CarKeyDBVersionUpdateResult.STATE_GET_DOWNLOAD_INFO_FAILED,
                    CarKeyDbHelper.dbUpdateResult.getValue().state);
            assertEquals(6, listedBrands().size());
        } finally {
            empty.stop();
            System.setProperty(CloudHosts.PROPERTY, cloud.address());
        }
    }
}
