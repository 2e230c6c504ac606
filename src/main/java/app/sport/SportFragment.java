/*
 * Shows the sport screen: a header with today's steps, distance and calories against their
 * targets, two cards for the newest sport sessions, and, outside the home screen, recommended
 * articles with pull to refresh. onViewBinding inflates the layout and binds the header.
 * onViewCreated, which runs after it and uses both bindings, reads the home flag, zeroes the
 * header, wires the clicks and observes the app-wide device model's sport data and newest
 * statistics. Header numbers and card numbers are animated through one NumberAnimator tied to the
 * view lifecycle. firstLoad stays true until the first statistics list is handled.
 */
package app.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.callback.DispatchRunnable;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import anim.NumberAnimator;
import article.list.ArticleAdapter;
import article.list.ArticleItem;
import cn.calvomex.watchmvm.article.ArticleList;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.CellSportItemStatisticsCardNewBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentSportBinding;
import cn.calvomex.www.aodwatch.databinding.LayoutSportHeaderBinding;
import cn.calvomex.www.aodwatch.sport.statistics.SportStatisticsActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;
import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;
import cn.calvomex.www.aodwatch.test.R;
import app.screens.ActionClickListener;
import app.screens.TitleFragment;
import sport.info.SportItemOtherInfoImpl;

import java.util.List;
import java.util.Locale;

public class SportFragment extends TitleFragment {
    public static final int DEFAULT_INDEX = 0;
    public static int loadMarker = 0;
    public ArticleAdapter adapter;
    /**
     * Set from the KEY_IS_HOME argument. When true, the title, loading view, pull to refresh and
     * article list are all left out.
     */
    public boolean isHome = false;
    public YFArticleViewModel articleViewModel;
    public androidx.activity.result.ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Passed to every animateText call for the header values; nothing in this class changes it.
     */
    public boolean animate = true;
    public NumberAnimator statisticsAnimator;
    public LayoutSportHeaderBinding headerBinding;
    /**
     * Handed to the card animations and cleared once the first statistics list has been bound.
     */
    public boolean firstLoad = true;
    public androidx.activity.result.ActivityResultLauncher<Intent> targetLauncher;

    /**
     * Registers both launchers while the fragment is being constructed, which comes before the
     * fragment is started. Their result callbacks do nothing with the result.
     */
    public SportFragment() {
        settingsLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> { });
        targetLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> { });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers again and overwrites both fields, so later launches use the launchers from
        // this call.
        settingsLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> { });
        targetLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> { });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.deviceViewModel.newestSportItemStatisticsInfo.removeObserver(list -> onSportStatisticsLoaded(this, list));
    }

    @Override
    public androidx.viewbinding.ViewBinding onViewBinding(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        // The parent is not attached here; attaching is left to the fragment machinery.
        FragmentSportBinding sportBinding = FragmentSportBinding.inflate(
                layoutInflater,
                viewGroup,
                false);
        // Binds the header views by id under the same root view, so the header is part of the
        // sport layout rather than a separate inflation.
        headerBinding = LayoutSportHeaderBinding.bind(sportBinding.getRoot());
        return sportBinding;
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        // The inherited vb field holds the FragmentSportBinding returned above, which is why every
        // use casts it.
        View card0Root = ((FragmentSportBinding) vb).sportStatisticsCard0.getRoot();
        View.OnTouchListener touchListener = (v, event) -> false;
        // View.post queues the runnable on the UI thread, holding it until the card view is
        // attached if it isn't yet.
        card0Root.post(new DispatchRunnable(card0Root));
        View card1Root = ((FragmentSportBinding) vb).sportStatisticsCard1.getRoot();
        card1Root.post(new DispatchRunnable(card1Root));
        ((FragmentSportBinding) vb).sportStatisticsCard0.cardBkImg.setImageResource(R.mipmap.ic_bg_step2);
        ((FragmentSportBinding) vb).sportStatisticsCard1.cardBkImg.setImageResource(R.drawable.ic_sport_bg_run);
        ((FragmentSportBinding) vb).sportStatisticsCard0.sportView.setVisibility(View.GONE);
        ((FragmentSportBinding) vb).sportStatisticsCard1.sportView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, isHome keeps its default of false and the full screen is shown.
        Bundle args = getArguments();
        if (args != null) {
            isHome = args.getBoolean("KEY_IS_HOME");
        }

        // The animator takes the view lifecycle owner, not the fragment, so it follows this view
        // rather than the fragment instance.
        statisticsAnimator = new NumberAnimator(getViewLifecycleOwner());

        // Outside the home screen the title scrolls with the content. On the home screen the title
        // and loading views are hidden and pulling to refresh is turned off.
        if (!isHome) {
            FragmentSportBinding vb = (FragmentSportBinding) this.vb;
            setupScrollTitle(vb.layoutTitle, vb.nsv, vb.healthTitle);
        } else {
            ((FragmentSportBinding) vb).layoutTitle.getRoot().setVisibility(View.GONE);
            ((FragmentSportBinding) vb).loadingContainer.setVisibility(View.GONE);
            ((FragmentSportBinding) vb).srl.setEnableRefresh(false);
        }

        // Until sport data arrives, the header shows zero values with zero targets, so every
        // progress bar sits at 0.
        updateHealthSport(0, 0);
        updateHealthDistance(0, 0);
        updateHealthCost(0, 0);

        // Tapping the header opens the sport target page
        headerBinding.healthSportContainer.setOnClickListener(
                v -> openSportTargetPage());

        ((FragmentSportBinding) vb).devDisconnect.setOnClickListener(
                v -> showMessage(App.context.getString(R.string.connect_watch_first)));
        // The two "more" rows: the header's day totalled by sport type, and all sessions (year,
        // outdoor, indoor lists) behind the cards of the newest ones.
        ((FragmentSportBinding) vb).healthMore.setOnClickListener(
                v -> simpleStartActivity(SportStatisticsActivity.class)
        );
        ((FragmentSportBinding) vb).healthMore4.setOnClickListener(
                v -> simpleStartActivity(SportStatisticsListActivity.class)
        );

        ((FragmentSportBinding) vb).srl.setOnRefreshListener(refreshLayout -> loadRecommendedArticles());

        // Any change to the sport data ends the refresh and shows today's progress against the
        // watch's targets (distances in metres, shown in km).
        App.deviceViewModel.sport.observe(
                getViewLifecycleOwner(),
                sport -> {
                    ((FragmentSportBinding) vb).srl.finishRefresh();
                    // A null value still ends the refresh above but leaves the header as it was.
                    if (sport == null) return;
                    updateHealthSport(sport.nowStep, sport.targetStep);
                    // Distances are divided by 1000 before display; for example, 2500 of a 5000
                    // target is shown as 2.5 against 5.0 km.
                    updateHealthDistance(sport.nowDistance / 1000f, sport.targetDistance / 1000f);
                    updateHealthCost(sport.nowHeat, sport.targetHeat);
                }
        );

        if (!isHome) {
            ((FragmentSportBinding) vb).healthRv.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The adapter field outlives the view, so its items survive view recreation and the
            // empty check below then skips a new fetch.
            if (adapter == null) adapter = new ArticleAdapter();
            ((FragmentSportBinding) vb).healthRv.setAdapter(adapter);

            // The model is scoped to the fragment, not the view, so the same instance and its data
            // come back after the view is recreated.
            articleViewModel = new ViewModelProvider(this).get(YFArticleViewModel.class);
            adapter.listener = (position, holder) -> { };
            // Articles are fetched only while the list is empty; each delivery replaces the list
            // and ends a pull to refresh.
            articleViewModel.articleLiveData.observe(getViewLifecycleOwner(), articles -> {
                ((FragmentSportBinding) vb).srl.finishRefresh();
                // The list is cleared first, so each delivery fully replaces the old list.
                adapter.items.clear();
                for (ArticleList a : articles) adapter.items.add(ArticleItem.fromArticleList(a));
                adapter.notifyDataSetChanged();
            });
            if (adapter.items.size() == 0) {
                loadRecommendedArticles();
            }
        } else {
            ((FragmentSportBinding) vb).healthTitle.setVisibility(View.GONE);
            ((FragmentSportBinding) vb).healthTitle3Panel.setVisibility(View.GONE);
        }


        // This is observed in both home and full mode, unlike the articles.
        App.deviceViewModel.newestSportItemStatisticsInfo.observe(
                getViewLifecycleOwner(),
                info -> onSportStatisticsLoaded(this, info)
        );
    }

    /**
     * Static, with the fragment passed in. It binds the first two sessions to the two cards, and
     * an empty or null list blanks both cards with dashes.
     */
    public static void onSportStatisticsLoaded(
            SportFragment self,
            List<SportItemStatisticsInfo> list) {

        ((FragmentSportBinding) self.vb).srl.finishRefresh();
        if (list == null || list.isEmpty()) {
            self.bindStatisticsCard(((FragmentSportBinding) self.vb).sportStatisticsCard0, null);
            self.bindStatisticsCard(((FragmentSportBinding) self.vb).sportStatisticsCard1, null);
        } else {
            SportItemStatisticsInfo info0 = list.get(0);
            self.bindStatisticsCard(((FragmentSportBinding) self.vb).sportStatisticsCard0, info0);

            // With only one session, the second card keeps whatever it showed before, which is its
            // initial hidden state on first load.
            if (list.size() >= 2) {
                SportItemStatisticsInfo info1 = list.get(1);
                self.bindStatisticsCard(((FragmentSportBinding) self.vb).sportStatisticsCard1, info1);
            }
        }

        // Cleared after binding, so only the first delivery animates with firstLoad set to true.
        self.firstLoad = false;
    }

    /**
     * With info present it fills and animates the card; with null it shows an empty date and
     * dashes. The cast of otherInfo throws ClassCastException if the info carries another
     * implementation.
     */
    public final void bindStatisticsCard(
            CellSportItemStatisticsCardNewBinding holder,
            SportItemStatisticsInfo info) {
        if (info != null) {
            SportItemOtherInfoImpl otherInfo = (SportItemOtherInfoImpl) info.otherInfo;
            Log.d("-----------", "onSportStatisticsInfoHandler: " + otherInfo);
            Locale locale = Locale.getDefault();

            holder.sportDate.setText(info.sportInfo.recordDate);
            holder.sportView.setImageResource(otherInfo.nameImgResId);
            holder.sportView.setVisibility(View.VISIBLE);

            // sportTime is split by 3600 and 60 using integer division; for example, 5430 shows 1
            // hour and 30 minutes, and leftover seconds are dropped.
            statisticsAnimator.animateInt(
                    firstLoad,
                    info.sportInfo.sportTime / 3600,
                    h -> holder.sportTimeHour.setText(String.format(locale, "%d", h))
            );
            statisticsAnimator.animateInt(
                    firstLoad,
                    info.sportInfo.sportTime % 3600 / 60,
                    m -> holder.sportTimeMinute.setText(String.format(locale, "%d", m))
            );
            statisticsAnimator.animateInt(
                    firstLoad,
                    info.sportInfo.calories,
                    c -> holder.sportCalorie.setText(String.format(locale, "%d", c))
            );

            // The distance is divided by 1000 and shown with one decimal; for example, 1500 shows
            // "1.5".
            statisticsAnimator.animateFloat(
                    firstLoad,
                    info.sportInfo.distance / 1000.0F,
                    distance -> holder.sportDistance.setText(String.format(locale, "%.1f", distance))
            );

            holder.getRoot().setOnClickListener(new ActionClickListener(
                    SportFragment.this,
                    info));

            // Returning true consumes the long press, so no other long-click handling follows.
            holder.getRoot().setOnLongClickListener(v -> true);
        } else {
            // Without a session the card keeps its listeners from any earlier binding; only the
            // texts and icon are reset.
            holder.sportDate.setText("");
            holder.sportView.setBackground(null);
            holder.sportView.setVisibility(View.GONE);
            holder.sportTimeHour.setText("-");
            holder.sportTimeMinute.setText("-");
            holder.sportCalorie.setText("-");
            holder.sportDistance.setText("-");
        }
    }

    public final void loadRecommendedArticles() {
        // On the home screen articleViewModel is never created, so this return keeps the refresh
        // listener from calling it while it is null.
        if (isHome) return;
        // Always asks for page 1 with the current user's token and id; the result arrives through
        // articleLiveData.
        articleViewModel.recommend(1, App.userViewModel.userToken, App.userViewModel.userId);
    }

    /**
     * Animates the value text toward old, which carries the current value, and each animation step
     * sets the bar to value divided by target. The target string is set right away without
     * animation.
     */
    public final void updateHealthCost(float old, int target) {
        // A zero target sets the bar to 0 right away, and the listener gives 0 rather than dividing by zero.
        if (target == 0) headerBinding.healthCostPc.setProgress(0f);
        statisticsAnimator.animateText(
                headerBinding.healthCostValue,
                animate,
                old,
                cost -> headerBinding.healthCostPc.setProgress(target == 0 ? 0f : cost / target)
        );
        // The target is formatted with %s, so 300 becomes "300kcal".
        headerBinding.healthCostTarget.setText(String.format(Locale.getDefault(), "%skcal", target));
    }

    /**
     * For example, a value of 2.5 against a target of 5.0 sets the bar to 0.5 at the end of the
     * animation.
     */
    public final void updateHealthDistance(float old, float target) {
        if (target == 0) headerBinding.healthDistancePc.setProgress(0f);
        statisticsAnimator.animateText(
                headerBinding.healthDistanceValue,
                animate,
                old,
                distance -> headerBinding.healthDistancePc.setProgress(target == 0 ? 0f : distance / target)
        );
        // One decimal: a target of 5.0 shows "5.0km".
        headerBinding.healthDistanceTarget.setText(String.format(Locale.getDefault(), "%.1fkm", target));
    }

    public final void updateHealthSport(int old, int target) {
        if (target == 0) headerBinding.healthSportPc.setProgress(0f);
        statisticsAnimator.animateText(
                headerBinding.healthSportStep,
                animate,
                old,
                (step) -> headerBinding.healthSportPc.setProgress(target == 0 ? 0f : step / target)
        );
        // Produces the localized target label, a colon and the raw step target, such as the label
        // followed by ":8000".
        headerBinding.healthSportTarget.setText(
                String.format(Locale.getDefault(),
                        "%s:%s",
                        getString(R.string.target),
                        target));
    }

    public final void openSportTargetPage() {
        // Without a current device, only the connect message is shown and nothing is launched.
        if (App.deviceViewModel.getCurtDev() == null) {
            showMessage(App.context.getString(R.string.connect_watch_first));
            return;
        }
        // Launches with no options; the registered callback ignores the result.
        settingsLauncher.launch(new Intent(requireContext(), SportTargetActivity.class), null);
    }
}
