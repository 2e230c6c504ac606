/*
 * Shows the dials already on the user's watch in a two-column grid and keeps it in step with the
 * shared App.dialManager. Two LiveData sources drive the fragment. Option updates go to
 * handleOptions, which copies the busy flag and reacts to the operation state. Dial lists go to
 * updateMineList, which switches between the loading, empty and grid views. refreshMine queries
 * the server only when nothing is busy; otherwise it posts a DispatchRunnable to run 100 ms later.
 * Delete and set-current requests go out through deleteMine and setCurt, and their failure
 * messages appear when handleOptions sees states 10 and 13.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.callbacks.ItemLongClickListener;
import app.callback.DispatchRunnable;
import app.callback2.TaskHost;
import app.screens.TitleFragment;


import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForMine;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoOptions;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.CellDialMineBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentDialMineBinding;
import cn.calvomex.www.aodwatch.test.R;

import image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

public class DialMineFragment extends TitleFragment<FragmentDialMineBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Backing list of the adapter. updateMineList replaces its whole content, and binding reads
     * from it by position.
     */
    public final List<YFWatchDialInfoForMine> mineList = new LinkedList<>();

    public DialMineAdapter mineAdapter;

    /**
     * Starts true, so a refresh before the first options update only schedules a retry.
     * handleOptions overwrites it from every update, and binding reads it to enable or disable
     * cells.
     */
    public volatile boolean busying = true;

    @Override
    public void onAfterViewBinding(final Bundle savedInstanceState) {
        // Initial state: only the loading view shows until updateMineList chooses between the
        // warning and the grid.
        vb.loadingView.setVisibility(View.VISIBLE);
        vb.warningView.setVisibility(View.GONE);
        vb.rv.setVisibility(View.GONE);
        vb.tipView.setVisibility(View.GONE);
        vb.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        vb.rv.setAdapter(mineAdapter = new DialMineAdapter());
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kind 2 routes options to handleOptions and kind 3 routes lists to updateMineList. Both
        // observers stop with the view lifecycle.
        App.dialManager.dialOptions.observe(getViewLifecycleOwner(), new DialMineObserver(this, 2));
        App.dialManager.dialInfoListForMine.observe(getViewLifecycleOwner(), new DialMineObserver(this, 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed retries so no query is posted after the view is gone.
        tUIHandler.removeCallbacksAndMessages(null);
        App.dialManager.dialInfoListForMine.removeObserver(new DialMineObserver(this, 0));
        App.dialManager.dialOptions.removeObserver(new DialMineObserver(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is fetched again each time.
        refreshMine();
    }

    public final void refreshMine() {
        if (busying) {
            // Retry later while a dial operation is still running
            Logger2.log("check");
            tUIHandler.postDelayed(new DispatchRunnable(DialMineFragment.this), 100L);
        } else {
            Logger2.log("query");
            // Clears any queued retry so that exactly this one query runs.
            tUIHandler.removeCallbacksAndMessages(null);
            // Sets device, token and user id on the shared dialManager before querying, so the
            // query targets the current device and user.
            App.dialManager.setDevice(App.deviceManager.getCurtDev()).setUserToken(App.userInfo.userToken).setUserId(App.userInfo.userId).queryForMineFromServer();
        }
    }

    public static void updateMineList(final DialMineFragment fragment, final List<YFWatchDialInfoForMine> mines) {
        // A null list is ignored, so the current view state stays as it is.
        if (mines != null) {
            // Posts fresh options before rendering. Once they are delivered, handleOptions takes
            // busying from them and the cells are redrawn.
            fragment.resetOptions(new YFWatchDialInfoOptions());
            // An empty list shows only the warning view; mineList and the adapter are left
            // untouched.
            if (mines.isEmpty()) {
                fragment.vb.loadingView.setVisibility(View.GONE);
                fragment.vb.warningView.setVisibility(View.VISIBLE);
                fragment.vb.rv.setVisibility(View.GONE);
                fragment.vb.tipView.setVisibility(View.GONE);
            } else {
                fragment.vb.loadingView.setVisibility(View.GONE);
                fragment.vb.warningView.setVisibility(View.GONE);
                fragment.vb.rv.setVisibility(View.VISIBLE);
                fragment.vb.tipView.setVisibility(View.VISIBLE);
                fragment.mineList.clear();
                fragment.mineList.addAll(mines);
                // A full redraw, because the whole list may have changed.
                fragment.mineAdapter.notifyDataSetChanged();
            }
        }
    }

    void deleteMine(final TaskHost host, final YFWatchDialInfoForMine mine) {
        // Marks the task host as started before the request. A later state-10 options update shows
        // the delete-failure message.
        host.begin();
        final YFWatchDialInfoOptions options = new YFWatchDialInfoOptions();
        options.mine = mine;
        App.dialManager.deleteDial(options);
    }

    void setCurt(final TaskHost host, final YFWatchDialInfoForMine mine) {
        // Same order as deleteMine. A state-13 options update shows the set-current-dial failure
        // message.
        host.begin();
        final YFWatchDialInfoOptions options = new YFWatchDialInfoOptions();
        options.mine = mine;
        App.dialManager.settingDialForDisplaying(options);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void resetOptions(final YFWatchDialInfoOptions options) {
        options.reset();
        App.dialManager.dialOptions.postValue(options);
        mineAdapter.notifyDataSetChanged();
    }

    public static void handleOptions(final DialMineFragment fragment, final YFWatchDialInfoOptions options) {
        if (options == null) {
            return;
        }
        // Busying is copied before the branches, so a refreshMine call below already sees the new
        // value and retries if still busy.
        fragment.busying = options.isBusying();
        Logger2.log(new StringBuilder("busying=").append(fragment.busying).toString());
        if (options.checkOptionState(12)) {
            fragment.resetOptions(options);
        } else if (options.checkOptionState(13)) {
            fragment.showMessage(App.instance.getString(R.string.fail_2_set_curr_dial));
            fragment.resetOptions(options);
        } else if (options.checkOptionState(9)) {
            fragment.resetOptions(options);
            fragment.refreshMine();
        } else if (options.checkOptionState(10)) {
            fragment.showMessage(App.instance.getString(R.string.fail_2_del_dial));
            fragment.resetOptions(options);
        } else if (options.checkOptionState(6)) {
            fragment.refreshMine();
        } else {
            // Any other state only redraws, so cells follow the new busying flag (disabled while
            // busy).
            fragment.mineAdapter.notifyDataSetChanged();
        }
    }


    public class DialMineAdapter extends RecyclerView.Adapter<DialMineAdapter.DialMineViewHolder> {
        public final DialMineFragment fragment = DialMineFragment.this;
        @NonNull
        @Override
        public DialMineViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new DialMineViewHolder(
                CellDialMineBinding.inflate(getLayoutInflater(), parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull final DialMineViewHolder holder, final int position) {
            // The index comes from the holder's absolute adapter position, not from the position
            // argument.
            final YFWatchDialInfoForMine mine = mineList.get(holder.getAbsoluteAdapterPosition());
            if (mine.displaying) {
                // The dial currently displayed gets an opaque light gray card; the others get
                // white.
                holder.binding.cardView.setCardBackgroundColor(0xFFCCCCCC);
            } else {
                holder.binding.cardView.setCardBackgroundColor(Color.WHITE);
            }
            // Without server info the name reads "null", and the update button is hidden.
            if (mine.inServer == null) {
                holder.binding.dialNameView.setText("null");
                holder.binding.dialUpdateBtn.setVisibility(View.GONE);
                ImageLoader
                    .with(holder.binding.dialImgView)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.binding.dialImgView);
            } else if (mine.needUpdate()) {
                holder.binding.dialNameView.setText(new StringBuilder("").append(mine.inServer.dialName).toString());
                // A dial needing an update hides its name and shows the update button. The
                // button's listener does nothing when clicked.
                holder.binding.dialNameView.setVisibility(View.GONE);
                holder.binding.dialUpdateBtn.setVisibility(View.VISIBLE);
                holder.binding.dialUpdateBtn.setOnClickListener(NoopClickListener.INSTANCE);
            } else {
                holder.binding.dialNameView.setText(new StringBuilder("").append(mine.inServer.dialName).toString());
                holder.binding.dialNameView.setVisibility(View.VISIBLE);
                holder.binding.dialUpdateBtn.setVisibility(View.GONE);
                // Clears a listener left over from a recycled holder.
                holder.binding.dialUpdateBtn.setOnClickListener(null);
            }
            // The placeholder icon is used whenever there is no server info or no thumbnail.
            if (mine.inServer == null || mine.inServer.thumbnail == null) {
                ImageLoader
                    .with(holder.binding.dialImgView)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.binding.dialImgView);
            } else {
                ImageLoader
                    .with(holder.binding.dialImgView)
                    .load(mine.inServer.thumbnail)
                    .into(holder.binding.dialImgView);
            }
            // While busy the whole cell is disabled and has no click handlers, so no second
            // operation can start.
            if (busying) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setEnabled(false);
            } else {
                // A short click does nothing. Long clicks go to an ItemLongClickListener built
                // with this holder and dial.
                holder.itemView.setOnClickListener(DialCellClickListener.NO_OP);
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, mine));
                holder.itemView.setEnabled(true);
            }
        }

        @Override
        public int getItemCount() {
            return mineList.size();
        }


        public class DialMineViewHolder extends RecyclerView.ViewHolder {
            public final CellDialMineBinding binding;
            public final DialMineAdapter adapter = DialMineAdapter.this;

            public DialMineViewHolder(final CellDialMineBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
