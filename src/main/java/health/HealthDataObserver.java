/*
 * Observer whose type picks what it delivers to HealthFragment: type 0 takes the newest health
 * summary and fills the heart rate, sleep, blood oxygen and temperature cards, and any other type
 * turns an article list into adapter items.
 */
package health;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.article.ArticleList;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;

import article.list.ArticleItem;
import app.screens.ClickableAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HealthDataObserver implements Observer {
    public final int type;
    public final HealthFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                HealthFragment fragment = this.fragment;
                QueryHealthNewestResponseData data = (QueryHealthNewestResponseData) value;
                // In the summary case the refresh indicator is stopped for every emission,
                // including null, so it stops even when no summary arrives.
                fragment.vb.srl.finishRefresh();
                if (data != null) {
                    fragment.showHeartRate(data.hrData);
                    fragment.showSleep(data.sleepData);
                    fragment.showBloodOxygen(data.boData);
                    fragment.showTemperature(data.tempData);
                    fragment.animated = false;
                } else {
                    fragment.showHeartRate(null);
                    fragment.showSleep(null);
                    fragment.showBloodOxygen(null);
                    fragment.showTemperature(null);
                }
                break;
            default:
                HealthFragment fragment1 = this.fragment;
                List articles = (List<ArticleList>) value;
                ClickableAdapter adapter = fragment1.articleAdapter;
                List items = null;
                // A null or empty list passes null to the adapter; otherwise each entry is
                // converted in order with ArticleItem.fromArticleList.
                if (articles != null && !articles.isEmpty()) {
                    items = new ArrayList<ArticleList>(articles.size());
                    Iterator iterator = articles.iterator();
                    while (iterator.hasNext()) {
                        ArticleList next = ((ArticleList) iterator.next());
                        items.add(ArticleItem.fromArticleList(next));
                    }
                }
                adapter.setItems(items);
                break;
        }
    }

    public HealthDataObserver(HealthFragment healthFragment, int i) {
        type = i;
        fragment = healthFragment;
    }
}
