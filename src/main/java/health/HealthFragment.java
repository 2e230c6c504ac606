/*
 * Shows the newest health readings on four entry views and, outside home mode, a list of
 * recommended articles. When the view is created, the fragment reads its home flag from its
 * arguments, wires the click and refresh callbacks, and observes the shared health info so each
 * show method can fill its entry. Article results come from a fragment-scoped view model, which is
 * observed before loadArticles requests them. Each show method either resets its entry to zero or
 * tags it with the reading's parsed date and passes the value, with a callback, to the number
 * animator.
 */
package health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import anim.NumberAnimator;
import article.list.ArticleAdapter;
import app.dispatch.CallbackDispatcher;
import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenRtData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepSData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureRtData;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentHealthBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.screens.TitleFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HealthFragment extends TitleFragment<FragmentHealthBinding> {
    public static final int defaultMode = 0;
    public boolean isHome = false;
    public NumberAnimator chartLoader;
    public YFArticleViewModel articleViewModel;
    public boolean animated = true;

    public ArticleAdapter articleAdapter;
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new StartActivityForResult(), new HealthSyncCallback(this, 0));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering again here replaces the launcher created at field initialization, so later
        // launches use the callback built with code 1.
        activityLauncher = registerForActivityResult(new StartActivityForResult(), new HealthSyncCallback(this, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, isHome keeps its default of false, so the full screen with title,
        // refresh and articles is shown.
        Bundle bundle = getArguments();
        if (null != bundle) {
            boolean isHome = bundle.getBoolean("KEY_IS_HOME");
            this.isHome = isHome;
        }

        if (!isHome) {
            setupScrollTitle(vb.layoutTitle, vb.nsv, vb.healthTitle);
        } else {
            // In home mode the title bars, loading view and pull-to-refresh are all turned off,
            // and the article list set up below is skipped.
            vb.layoutTitle.getRoot().setVisibility(View.GONE);
            vb.loadingContainer.setVisibility(View.GONE);
            vb.srl.setEnableRefresh(false);
            vb.healthTitle.setVisibility(View.GONE);
            vb.healthTitle3Panel.setVisibility(View.GONE);
        }

        // The animator is tied to the view lifecycle owner, so a new one is built each time the
        // view is recreated.
        chartLoader = new NumberAnimator(getViewLifecycleOwner());

        vb.healthHeartRate.setOnClickListener(new HealthEntryClickListener(this, 0));
        vb.healthBloodOxygen.setOnClickListener(new HealthEntryClickListener(this, 1));
        vb.healthTemperature.setOnClickListener(new HealthEntryClickListener(this, 2));
        vb.healthSleep.setOnClickListener(new HealthEntryClickListener(this, 3));
        vb.healthMore.setOnClickListener(new HealthEntryClickListener(this, 4));

        vb.srl.setOnRefreshListener(new HealthSyncCallback(this, 2));

        App.healthViewModel.newestHealthInfo
                .observe(getViewLifecycleOwner(), new HealthDataObserver(this, 0));

        if (!isHome) {
            vb.healthRv.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The adapter is created once per fragment instance and outlives a recreated view,
            // being reattached to each new RecyclerView.
            if (null == articleAdapter) {
                articleAdapter = new ArticleAdapter();
            }
            vb.healthRv.setAdapter(articleAdapter);
            // The article view model is scoped to this fragment and is only created outside home
            // mode; loadArticles depends on that.
            articleViewModel = new ViewModelProvider(this).get(YFArticleViewModel.class);
            articleAdapter.listener = new HealthSyncCallback(this, 3);

            articleViewModel.articleLiveData
                    .observe(getViewLifecycleOwner(), new HealthDataObserver(this, 1));

            loadArticles();
        }
    }

    public final void loadArticles() {
        // This guard is needed because articleViewModel stays null in home mode, and calling
        // recommend on it would throw.
        if (isHome) return;

        YFUserViewModel u = App.userViewModel;
        articleViewModel.recommend(2, u.userToken, u.userId);
    }

    public final void showHeartRate(HeartRateDayData day) {
        // A missing day, a missing list or an empty list each reset the entry: the tag is cleared,
        // the date is blank and the value is zero.
        if (null == day || null == day.rtData || day.rtData.isEmpty()) {
            vb.healthHeartRate.setTag(null);
            vb.healthHeartRate.binding.healthDate.setText("");
            vb.healthHeartRate.binding.healthValue.setText("0");
        } else {
            List<HeartRateRtData> rtDataList = day.rtData;
            // Sorting changes day.rtData in place, ascending by the int key, so the last element
            // has the largest key; for example, keys 30, 10, 20 become 10, 20, 30 and the entry
            // with 30 is shown.
            rtDataList.sort(Comparator.comparingInt(HeartRateSecondsFunction.instance));

            HeartRateRtData hr = rtDataList.get(rtDataList.size() - 1);
            // The tag holds a Date for the entry; parseDate falls back to the current time when
            // day.date cannot be read.
            vb.healthHeartRate.setTag(parseDate(day.date));
            chartLoader.animateInt(animated, hr.value, new CallbackDispatcher(this, day));
        }
    }

    public final void showSleep(SleepDayData sleep) {
        // Unlike the other entries, the empty case here leaves the date text as it was.
        if (null == sleep || null == sleep.sData || sleep.sData.isEmpty()) {
            vb.healthSleep.setTag(null);
            vb.healthSleep.binding.healthValue.setText("0");
            vb.healthSleep.binding.healthValue2.setText("0");
        } else {
            List<SleepSData> dataList = sleep.sData;

            // The last sleep record is taken without sorting, so the result follows the list's own
            // order.
            SleepSData thisOne = dataList.get(dataList.size() - 1);
            vb.healthSleep.setTag(parseDate(sleep.date));
            vb.healthSleep.binding.healthDate.setText(sleep.date);
            
            // Deep and light totals are seconds, shown in whole hours.
            chartLoader.animateInt(animated, thisOne.deep / 3600,
                    new HealthSyncCallback(this, 4));
            // Integer division truncates, so 5400 seconds of light sleep gives 1 hour, not 2.
            chartLoader.animateInt(animated, thisOne.light / 3600,
                    new HealthSyncCallback(this, 5));
        }
    }

    public final void showTemperature(TemperatureDayData temperatureData) {
        if (null == temperatureData ||
                null == temperatureData.rtData ||
                temperatureData.rtData.isEmpty()) {
            vb.healthTemperature.setTag(null);
            vb.healthTemperature.binding.healthDate.setText("");
            vb.healthTemperature.binding.healthValue.setText("0");
        } else {
            List<TemperatureRtData> hr = temperatureData.rtData;
            // Temperature and blood oxygen take the first entry: the cloud lists the newest first.
            TemperatureRtData temperatureRtData = hr.get(0);

            vb.healthTemperature.setTag(parseDate(temperatureData.date));
            chartLoader.animateFloat(animated, temperatureRtData.value, new CallbackDispatcher(this, temperatureData));
        }
    }

    public final void showBloodOxygen(BloodOxygenDayData bloodOxygen) {
        //血氧数据
        if (null == bloodOxygen || null == bloodOxygen.rtData || bloodOxygen.rtData.isEmpty()) {
            vb.healthBloodOxygen.setTag(null);
            vb.healthBloodOxygen.binding.healthDate.setText("");
            vb.healthBloodOxygen.binding.healthValue.setText("0");
        } else {
            List<BloodOxygenRtData> rtDataList = bloodOxygen.rtData;
            // As with temperature, the first entry is shown and the list is not sorted.
            BloodOxygenRtData rtData = rtDataList.get(0);

            vb.healthBloodOxygen.setTag(parseDate(bloodOxygen.date));
            chartLoader.animateInt(animated, rtData.value, new CallbackDispatcher(this, bloodOxygen));
        }
    }

    public final Date parseDate(String dateText) {
        // Null or empty text yields the current time instead of null, so this method never returns
        // null.
        if (null == dateText || dateText.isEmpty()) return new Date();

        try {
            // A new formatter is built on each call; the pattern expects year, month and day
            // separated by dashes, and parse may accept trailing text after a valid prefix.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return f.parse(dateText);
        } catch (ParseException e) {
            // A parse failure is logged and replaced by the current time, so an unreadable date is
            // tagged as now.
            e.printStackTrace();
            return new Date();
        }
    }
}
