package cn.calvomex.www.aodwatch.information;

import static cn.calvomex.www.aodwatch.information.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import article.list.ArticleItem;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppStart;

/** The article list of a type, one article read, liked, and the list showing the like. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {
    private Intent opened;

    @Before
    public void logIn() throws Exception {
        AppStart.loggedIn();
    }

    private InformationActivity list() {
        Intent intent = new Intent(App.context, InformationActivity.class)
                .putExtra("key_type", YFArticleViewModel.TYPE_HEALTH);
        InformationActivity a = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        until(() -> !a.adapter.getData().isEmpty());
        return a;
    }

    private InformationContentActivity open(InformationActivity list, int position) {
        View row = list.vb.infoRv.getLayoutManager().findViewByPosition(position);
        assertTrue(row.performClick());
        opened = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<InformationContentActivity> c =
                Robolectric.buildActivity(InformationContentActivity.class, opened).setup();
        InformationContentActivity content = c.get();
        until(() -> content.vb.contentLoading.getVisibility() == View.GONE);
        return content;
    }

    @Test
    public void theListShowsTheServersArticlesAndALikeCountsUp() {
        InformationActivity list = list();
        List<String> titles = new ArrayList<>();
        for (ArticleItem item : list.adapter.getData()) {
            titles.add(item.title);
        }
        assertEquals(List.of("Sleep stages", "Blood oxygen", "Body temperature", "Sitting too long"), titles);
        ArticleItem first = list.adapter.getData().get(0);
        int likes = first.likes;

        InformationContentActivity content = open(list, 0);
        assertEquals("Sleep stages", content.vb.contentTitle.getText().toString());
        assertFalse(content.vb.contentLike.isSelected());
        content.vb.contentLike.performClick();
        until(() -> content.vb.contentLike.isSelected());
        assertEquals(String.valueOf(likes + 1), content.vb.contentLikeCount.getText().toString());
        ShadowActivity shadow = shadowOf(content);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        content.finish();
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null);
        until(() -> list.adapter.getData().get(0).likes == likes + 1);
        assertTrue(list.adapter.getData().get(0).liked);
        TextView count = list.vb.infoRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.info_like_count);
        assertEquals(String.valueOf(likes + 1), count.getText().toString());
    }

    @Test
    public void aRefusedLikeChangesNothingAndSaysSo() {
        InformationActivity list = list();
        InformationContentActivity content = open(list, 1);
        String before = content.vb.contentLikeCount.getText().toString();
        boolean liked = content.vb.contentLike.isSelected();
        App.userViewModel.userToken = "no-such-token";
        content.vb.contentLike.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(content.getString(R.string.fail_to_like), AppStart.latestToastText());
        assertEquals(before, content.vb.contentLikeCount.getText().toString());
        assertEquals(liked, content.vb.contentLike.isSelected());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(content).getResultCode());
    }
}
