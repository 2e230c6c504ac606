package cn.calvomex.www.aodwatch.device.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.calvomex.www.carkeygenerator.db.CarKeyStart.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;
import cn.calvomex.www.carkeygenerator.db.CarKeyStart;
import com.example.kydzremotegenerator.entity.Brand;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Car brands from the shipped database, listed and searched, a brand's models and a model's picture. */
@RunWith(RobolectricTestRunner.class)
public class CarBrandsJobTest {
    @Before
    public void databaseReady() throws Exception {
        CarKeyStart.ready();
    }

    private static void click(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(rv.getLayoutManager().findViewByPosition(position).performClick());
    }

    private static List<String> names(List<Brand> brands) {
        List<String> names = new ArrayList<>();
        for (Brand b : brands) {
            names.add(b.getEnName());
        }
        return names;
    }

    private static CarBrandSearchActivity search(CarBrandActivity brands, String text) {
        brands.vb.search.performClick();
        Intent intent = shadowOf(brands).getNextStartedActivity();
        CarBrandSearchActivity s = Robolectric.buildActivity(CarBrandSearchActivity.class, intent).setup().get();
        s.vb.input.setText(text);
        s.vb.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return s;
    }

    @Test
    public void aSearchedBrandsModelsAndAModelsPicture() {
        org.robolectric.android.controller.ActivityController<CarBrandActivity> list =
                Robolectric.buildActivity(CarBrandActivity.class).setup();
        CarBrandActivity brands = list.get();
        until(() -> !brands.adapter.getData().isEmpty());
        assertEquals(List.of("BYD", "Ford", "Holden", "Honda", "Toyota", "Volkswagen"), names(brands.adapter.getData()));
        assertEquals(View.GONE, brands.vb.historyContainer.getVisibility());

        CarBrandSearchActivity search = search(brands, "camry");
        until(() -> !search.adapter.getData().isEmpty());
        assertEquals(List.of("Toyota"), names(search.adapter.getData()));
        assertEquals(View.VISIBLE, search.vb.card.getVisibility());

        click(search.vb.rv, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        CarModuleActivity models = Robolectric.buildActivity(CarModuleActivity.class, open).setup().get();
        until(() -> !models.adapter.getData().isEmpty());
        List<String> codes = new ArrayList<>();
        for (PkeRemoteWrapper w : models.adapter.getData()) {
            codes.add(w.remote.getCode());
        }
        assertEquals(List.of("TY-CAMRY-3B", "TY-COROLLA-2B"), codes);
        PkeRemoteWrapper camry = models.adapter.getData().get(0);
        assertEquals(CarKeySDK.PIC_URL + "1_0_3.jpg", CarKeySDK.getPictureUrlFromPkeRemote(camry.remote));

        click(models.vb.rv, 0);
        assertEquals(KeyGenerateActivity.class.getName(),
                shadowOf(models).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TY-CAMRY-3B", CarKeySDK.remote.getValue().remote.getCode());

        // The brand opened goes to the history of the brand list.
        list.pause().resume();
        assertEquals(View.VISIBLE, brands.vb.historyContainer.getVisibility());
        assertEquals(1, brands.vb.history.getChildCount());
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        CarBrandActivity brands = Robolectric.buildActivity(CarBrandActivity.class).setup().get();
        CarBrandSearchActivity search = search(brands, "withdrawn");
        until(() -> search.vb.notSearch.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.vb.card.getVisibility());
        assertTrue(search.adapter.getData().isEmpty());
    }
}
