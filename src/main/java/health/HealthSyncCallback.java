/*
 * Bundles several HealthFragment callbacks in one class: pull to refresh, activity results,
 * article clicks and number animation progress. type matters only in onProgress; the other
 * callbacks ignore it. A refresh requests a web sync of the newest health data and reloads
 * articles, and an article click opens the content screen through the fragment's launcher.
 */
package health;

import android.content.Intent;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentHealthBinding;
import cn.calvomex.www.aodwatch.information.InformationContentActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.TFragment;

import anim.NumberAnimator;
import article.list.ArticleAdapter;
import article.list.ArticleItem;
import app.screens.ClickableAdapter;

public final class HealthSyncCallback implements androidx.activity.result.ActivityResultCallback, com.scwang.smart.refresh.layout.listener.OnRefreshListener, ClickableAdapter.OnItemClickListener, NumberAnimator.OnProgressListener, java.util.function.IntConsumer {
    public final int type;
    public final HealthFragment fragment;

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HealthFragment fragment = this.fragment;
        // While another sync is running, the indicator is stopped at once, a wait message is shown
        // and no new sync is requested.
        if (App.syncManager.isSync()) {
            fragment.vb.srl.finishRefresh();
            fragment.showMessage(fragment.getString(R.string.wait_other_sync));
        } else {
            // The condition carries the application context and the current user's id and token;
            // this branch leaves the refresh indicator running, and HealthDataObserver's summary
            // case stops it when a summary is delivered.
            SyncDataCondition condition = new SyncDataCondition();
            condition.ctx = App.context;
            YFUserViewModel user = App.userViewModel;
            condition.userId = user.userId;
            condition.userToken = user.userToken;
            condition.syncNewestHealthInfoFromWeb = true;
            App.syncManager.syncData(condition);
            fragment.loadArticles();
        }
    }

    @Override
    public void onActivityResult(Object object) {
        // Both branches reload the article list; the result content itself is not read.
        switch (type) {
            case 0:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
                fragment.loadArticles();
                break;
            default:
                result = (androidx.activity.result.ActivityResult) object;
                fragment.loadArticles();
                break;
        }
    }

    /** The whole-number steps of NumberAnimator.animateInt, shown as onProgress shows them. */
    @Override
    public void accept(int value) {
        onProgress(value);
    }

    @Override
    public void onProgress(float f) {
    	// Type 4 writes the sleep card's main value and any other type its secondary value; the
    	// int cast truncates toward zero, so 7.9 shows "7".
    	switch (type) {
    		case 4:
    			TFragment fragment = this.fragment;
    			((FragmentHealthBinding) fragment.vb).healthSleep.setValue(String.valueOf((int) f));
    			break;
    		default:
                fragment = this.fragment;
                ((FragmentHealthBinding) fragment.vb).healthSleep.setSecondaryValue(String.valueOf((int) f));
                break;
    	}
    }

    @Override
    public void onItemSelected(int i, ClickableAdapter.ItemViewHolder abstractViewHolder) {
        HealthFragment fragment = this.fragment;
        ArticleAdapter.ArticleViewHolder articleViewHolder = (ArticleAdapter.ArticleViewHolder)abstractViewHolder;
        ArticleItem item = (ArticleItem) fragment.articleAdapter.getItem(i);
        // Nothing happens when getItem returns null for the position; otherwise the article and a
        // fixed title go into the intent, and readOnce is called with the article id after launch.
        if (item != null) {
            androidx.activity.result.ActivityResultLauncher<Intent> launcher = fragment.activityLauncher;
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();
            String title = fragment.getString(R.string.health_info);
            Intent intent = new Intent(context, InformationContentActivity.class);
            intent.putExtra("key_art", item);
            intent.putExtra("key_title", title);
            launcher.launch(intent, null);
            fragment.articleViewModel.readOnce(item.articleId);
        }

    }

    public HealthSyncCallback(HealthFragment healthFragment, int i) {
            type = i;
            fragment = healthFragment;
    }
}
