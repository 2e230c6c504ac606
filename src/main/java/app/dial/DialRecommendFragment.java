/*
 * Keeps a two-column grid of recommended dials in step with App.dialManager, and uses an
 * OrderViewModel for purchases. handleOptions copies the busy flag from each options update and
 * reacts to the install state, ranging from a single-cell progress redraw to a success message
 * that removes the installed dial. updateRecommendList swaps in each new non-empty list. Each cell
 * is bound by its price, pay status and install state, and shows an install button, a progress
 * label or a buy button. A purchase runs through buyDial; the order result then reaches payDial
 * through the kind-4 observer, which starts payment in the PayManager that buyDial opened.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DispatchRunnable;
import app.callback2.DialogFactory;
import app.screens.TitleFragment;


import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForRecommend;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoOptions;
import cn.calvomex.watchmvm.goods.OrderViewModel;
import cn.calvomex.watchmvm.goods.PayNowParameter;
import cn.calvomex.watchmvm.goods.data.DialOrderReq;
import cn.calvomex.watchmvm.goods.data.DialOrderRes;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.pay.PayDialog$3;
import cn.calvomex.www.aodwatch.base.pay.PayManager;
import cn.calvomex.www.aodwatch.base.pay.PayResultReceiver;
import cn.calvomex.www.aodwatch.databinding.CellDialRecommendBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentDialRecommendBinding;
import cn.calvomex.www.aodwatch.test.R;

import image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

/**
 * Lists recommended dials to install or buy. busying starts true so no query or install is offered
 * until options report idle. A priced dial is bought as a shop order: pay type, order, payment
 * dialog; a pay result queries the dials again.
 */
public class DialRecommendFragment extends TitleFragment<FragmentDialRecommendBinding> implements PayManager.PayTypeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Backing list of the adapter. updateRecommendList replaces its content, and handleOptions
     * looks up single entries in it for progress redraws.
     */
    public final List<YFWatchDialInfoForRecommend> recommendList = new LinkedList<>();

    public DialRecommendAdapter recommendAdapter;
    public OrderViewModel orderViewModel;
    /** The payment in progress, null when none. */
    public PayManager payHelper;

    /**
     * Written by handleOptions from each options update. Read by refreshRecommend and by binding,
     * which disables install buttons while it is true.
     */
    public volatile boolean busying = true;

    @Override
    public void onAfterViewBinding(final Bundle savedInstanceState) {
        vb.loadingView.setVisibility(View.VISIBLE);
        vb.warningView.setVisibility(View.GONE);
        vb.rv.setVisibility(View.GONE);
        // Only the loading view shows until the first list arrives.
        vb.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        vb.rv.setAdapter(recommendAdapter = new DialRecommendAdapter());
        // With no item animator, the frequent notifyItemChanged calls during install progress
        // redraw in place without the change animation.
        vb.rv.setItemAnimator(null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kind 2 handles options and kind 3 handles recommend lists; both are tied to the view
        // lifecycle.
        App.dialManager.dialOptions.observe(getViewLifecycleOwner(), new DialRecommendObserver(this, 2));
        App.dialManager.dialInfoListForRecommend.observe(getViewLifecycleOwner(), new DialRecommendObserver(this, 3));
        // The view model is scoped to this fragment. Its dialOrderData is observed with kind 4,
        // which hands each placed order to payDial.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        orderViewModel.dialOrderData.observe(getViewLifecycleOwner(), new DialRecommendObserver(this, 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending retry posts so no query runs after the view is destroyed.
        tUIHandler.removeCallbacksAndMessages(null);
        App.dialManager.dialOptions.removeObserver(new DialRecommendObserver(this, 0));
        App.dialManager.dialInfoListForRecommend.removeObserver(new DialRecommendObserver(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRecommend();
    }

    public final void refreshRecommend() {
        if (busying) {
            // Retry later while a dial operation is still running
            Logger2.log("check");
            tUIHandler.postDelayed(new DispatchRunnable(DialRecommendFragment.this), 100L);
        } else {
            Logger2.log("query");
            tUIHandler.removeCallbacksAndMessages(null);
            // Binds the current device, token and user id on the shared dialManager, then asks for
            // the recommend list.
            App.dialManager.setDevice(App.deviceManager.getCurtDev()).setUserToken(App.userInfo.userToken).setUserId(App.userInfo.userId).queryForRecommendFromServer();
        }
    }

    public static void updateRecommendList(final DialRecommendFragment fragment, final List<YFWatchDialInfoForRecommend> recommends) {
        // A null list is ignored. An empty list shows the warning, but recommendList and the
        // adapter keep their old content.
        if (recommends != null) {
            Logger2.log("" + recommends);
            if (recommends.isEmpty()) {
                fragment.vb.loadingView.setVisibility(View.GONE);
                fragment.vb.warningView.setVisibility(View.VISIBLE);
                fragment.vb.rv.setVisibility(View.GONE);
            } else {
                fragment.vb.loadingView.setVisibility(View.GONE);
                fragment.vb.warningView.setVisibility(View.GONE);
                fragment.vb.rv.setVisibility(View.VISIBLE);
                fragment.recommendList.clear();
                fragment.recommendList.addAll(recommends);
                fragment.recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void resetAndNotify(final YFWatchDialInfoOptions options) {
        // Resets the options and posts them back. postValue delivers later on the main thread, so
        // handleOptions sees the reset object again while observed.
        options.reset();
        App.dialManager.dialOptions.postValue(options);
        recommendAdapter.notifyDataSetChanged();
    }

    public static void handleOptions(final DialRecommendFragment fragment, final YFWatchDialInfoOptions options) {
        if (options == null) {
            return;
        }
        // Busying is updated before the branches, so refreshRecommend in state 9 either queries or
        // keeps retrying.
        fragment.busying = options.isBusying();
        Logger2.log(new StringBuilder("busying=").append(fragment.busying).toString());
        if (options.checkOptionState(1)) {
            fragment.showMessage(App.instance.getString(R.string.dail_fail_as_no_count));
            fragment.resetAndNotify(options);
        } else if (options.checkOptionState(4)) {
            fragment.showMessage(App.instance.getString(R.string.dail_fail_as_net));
            fragment.resetAndNotify(options);
        } else if (options.checkOptionState(5)) {
            // State 5 redraws only the cell of options.recommend, which indexOf finds by equals;
            // the cell then shows the new progress.
            fragment.recommendAdapter.notifyItemChanged(fragment.recommendList.indexOf(options.recommend));
        } else if (options.checkOptionState(7)) {
            // Nothing to update for this state
        } else if (options.checkOptionState(6)) {
            fragment.showMessage(App.instance.getString(R.string.install_success));
            // The installed dial is removed from the recommend data held by dialManager, and then
            // the options are reset.
            App.dialManager.removeDialInfoForRecommendAfterInstallDialIntoDevice(options.recommend);
            fragment.resetAndNotify(options);
        } else if (options.checkOptionState(9)) {
            fragment.refreshRecommend();
        } else {
            fragment.recommendAdapter.notifyDataSetChanged();
        }
    }


    public static void installRecommend(final DialRecommendFragment fragment, final YFWatchDialInfoForRecommend recommend) {
        // No install is started while the device manager reports a sync in progress; a wait
        // message shows instead.
        if (App.deviceManager.isSync()) {
            fragment.showMessage(fragment.getString(R.string.wait_other_sync2));
        } else {
            final YFWatchDialInfoOptions options = new YFWatchDialInfoOptions();
            options.recommend = recommend;
            // The options carry only the chosen dial; dialManager tracks the install state on
            // them.
            App.dialManager.setDevice(App.deviceManager.getCurtDev()).setUserToken(App.userInfo.userToken).setUserId(App.userInfo.userId).installDial(options);
        }
    }

    /** Orders the dial with the chosen pay type (0 Alipay, 1 WeChat); the answer comes to payDial. */
    public static void buyDial(final DialRecommendFragment fragment, final YFWatchDialInfoForRecommend recommend, final int payType) {
        final DialOrderReq req = new DialOrderReq();
        // recommend.inServer must be non-null. The buy button is only wired in the branch where it
        // is.
        req.setDialId(recommend.inServer.dialId);
        req.setWatchType(App.deviceManager.getCurtDev().name);
        req.setPayType(payType);
        req.setVersion(App.getVersionName());
        // The user id is held as a string and must parse as a decimal long, or
        // NumberFormatException is thrown.
        req.setUserId(Long.parseLong(App.userInfo.userId));
        // The callback clears payHelper, and payDial ignores any order that arrives after that.
        fragment.payHelper = new PayManager(dialog -> fragment.payHelper = null);
        // The dialog is shown before the order request, so payHelper is already set when the
        // kind-4 observer calls payDial.
        fragment.payHelper.show(fragment.getChildFragmentManager(), "pay");
        fragment.orderViewModel.orderDial(App.userInfo.userToken, req);
    }

    /** Hands the placed order's pay page to the payment dialog, listening for the pay result first. */
    public static void payDial(final DialRecommendFragment fragment, final DialOrderRes order) {
        if (order == null || fragment.payHelper == null) {
            return;
        }
        final PayNowParameter parameter = new PayNowParameter();
        // The order id and the chosen pay type's web URL go into the pay parameter. The URL is
        // null when neither block is present.
        parameter.orderId = order.getOrderId();
        // Only the chosen pay type's block is filled.
        parameter.url = order.getAliParam() != null ? order.getAliParam().getMwebUrl()
                : order.getWechatParam() != null ? order.getWechatParam().getMwebUrl() : null;
        // The receiver and its lifecycle observer are both created before pay(), so a result
        // broadcast on PayManager.ACTION_RESULT cannot arrive unheard.
        final PayResultReceiver receiver = new PayResultReceiver(fragment.payHelper, fragment);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new PayDialog$3(fragment.payHelper, fragment.requireContext(), receiver));
        LocalBroadcastManager.getInstance(fragment.requireContext()).registerReceiver(receiver, new IntentFilter(PayManager.ACTION_RESULT));
        // A return of -1 means payment could not be started, and a failure message is shown.
        if (fragment.payHelper.pay(parameter) == -1) {
            fragment.showMessage(fragment.getString(R.string.fail_2_call_pay));
        }
    }

    public class DialRecommendAdapter extends RecyclerView.Adapter<DialRecommendAdapter.DialRecommendViewHolder> {
        @NonNull
        @Override
        public DialRecommendViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new DialRecommendViewHolder(
                CellDialRecommendBinding.inflate(getLayoutInflater(), parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull final DialRecommendViewHolder holder, final int position) {
            // The index comes from the absolute adapter position, matching recommendList as it is
            // at bind time.
            final YFWatchDialInfoForRecommend recommend = recommendList.get(holder.getAbsoluteAdapterPosition());
            if (recommend.inServer == null) {
                holder.binding.dialNameView.setText("null");
                // INVISIBLE rather than GONE keeps the buttons' space, so the cell layout does not
                // shift.
                holder.binding.taltaNexBtn.setVisibility(View.INVISIBLE);
                holder.binding.dialBuyBtn.setVisibility(View.INVISIBLE);
                ImageLoader
                    .with(holder.binding.dialImgView)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.binding.dialImgView);
            } else {
                holder.binding.dialNameView.setText(new StringBuilder("").append(recommend.inServer.dialName).toString());
                // Price zero or below counts as free. A free dial in a state other than 0, 1, 2 or
                // 5 gets a disabled install button and no buy button.
                if (recommend.inServer.price <= 0F) {
                    // States 0 and 1 offer an install at 0 percent. The button is clickable only
                    // when not busy.
                    if (recommend.checkOptionState(0) || recommend.checkOptionState(1)) {
                        holder.binding.taltaNexBtn.setVisibility(View.VISIBLE);
                        holder.binding.taltaNexBtn.textView.setText(App.instance.getString(R.string.install));
                        holder.binding.taltaNexBtn.setPercent(0);
                        if (busying) {
                            holder.binding.taltaNexBtn.setOnClickListener(null);
                            holder.binding.taltaNexBtn.setOnLongClickListener(null);
                            holder.binding.taltaNexBtn.setEnabled(false);
                        } else {
                            holder.binding.taltaNexBtn.setOnClickListener(v -> {
                                installRecommend(DialRecommendFragment.this, recommend);
                            });
                            // Returning false leaves long presses unconsumed.
                            holder.binding.taltaNexBtn.setOnLongClickListener(v -> {
                                return false;
                            });
                            holder.binding.taltaNexBtn.setEnabled(true);
                        }
                        holder.binding.dialBuyBtn.setVisibility(View.GONE);
                    } else if (recommend.checkOptionState(2)) {
                        // State 2 shows a disabled "prepare install" label with no handlers.
                        holder.binding.taltaNexBtn.setVisibility(View.VISIBLE);
                        holder.binding.taltaNexBtn.textView.setText(App.instance.getString(R.string.prepare_install));
                        holder.binding.taltaNexBtn.setPercent(0);
                        holder.binding.taltaNexBtn.setOnClickListener(null);
                        holder.binding.taltaNexBtn.setOnLongClickListener(null);
                        holder.binding.taltaNexBtn.setEnabled(false);
                        holder.binding.dialBuyBtn.setVisibility(View.GONE);
                    } else if (recommend.checkOptionState(5)) {
                        holder.binding.taltaNexBtn.setVisibility(View.VISIBLE);
                        // The progress is shown in the label and on the bar. For example, a
                        // progress of 42 gives the install label followed by ": 42%", with percent
                        // 42.
                        holder.binding.taltaNexBtn.textView.setText(new StringBuilder().append(App.instance.getString(R.string.install)).append(": ").append(recommend.progress).append("%").toString());
                        holder.binding.taltaNexBtn.setPercent(recommend.progress);
                        holder.binding.taltaNexBtn.setOnClickListener(null);
                        holder.binding.taltaNexBtn.setOnLongClickListener(null);
                        holder.binding.taltaNexBtn.setEnabled(false);
                        holder.binding.dialBuyBtn.setVisibility(View.GONE);
                    } else {
                        holder.binding.taltaNexBtn.setOnClickListener(null);
                        holder.binding.taltaNexBtn.setOnLongClickListener(null);
                        holder.binding.taltaNexBtn.setEnabled(false);
                        holder.binding.dialBuyBtn.setOnClickListener(null);
                        holder.binding.dialBuyBtn.setVisibility(View.GONE);
                    }
                } else {
                    // A priced dial with payStatus 0 shows only the buy button. Any other
                    // payStatus is treated like a free dial that is ready to install.
                    if (recommend.inServer.payStatus == 0) {
                        holder.binding.taltaNexBtn.setVisibility(View.GONE);
                        holder.binding.dialBuyBtn.setVisibility(View.VISIBLE);
                        // The price is appended as a number; for example, a price of 6.0 reads as
                        // the buy label followed by ": ¥6.0".
                        holder.binding.dialBuyBtn.setText(App.instance.getString(R.string.buy) + ": ¥" + recommend.inServer.price);
                        // The index chosen in the pay chooser is passed to buyDial as the pay
                        // type.
                        holder.binding.dialBuyBtn.setOnClickListener(v -> DialogFactory.createPayChooser(requireActivity(),
                                index -> buyDial(DialRecommendFragment.this, recommend, index)).show());
                    } else {
                        holder.binding.taltaNexBtn.setVisibility(View.VISIBLE);
                        holder.binding.taltaNexBtn.textView.setText(App.instance.getString(R.string.install));
                        holder.binding.taltaNexBtn.setPercent(0);
                        if (busying) {
                            holder.binding.taltaNexBtn.setOnClickListener(null);
                            holder.binding.taltaNexBtn.setOnLongClickListener(null);
                            holder.binding.taltaNexBtn.setEnabled(false);
                        } else {
                            holder.binding.taltaNexBtn.setOnClickListener(v -> {
                                installRecommend(DialRecommendFragment.this, recommend);
                            });
                            holder.binding.taltaNexBtn.setOnLongClickListener(v -> {
                                return false;
                            });
                            holder.binding.taltaNexBtn.setEnabled(true);
                        }
                        holder.binding.dialBuyBtn.setVisibility(View.GONE);
                    }
                }
                // The thumbnail is loaded when present; otherwise the launcher icon is used as a
                // placeholder.
                if (recommend.inServer.thumbnail == null) {
                    ImageLoader
                        .with(holder.binding.dialImgView)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.binding.dialImgView);
                } else {
                    ImageLoader
                        .with(holder.binding.dialImgView)
                        .load(recommend.inServer.thumbnail)
                        .into(holder.binding.dialImgView);
                }
            }
        }

        @Override
        public int getItemCount() {
            return recommendList.size();
        }


        public class DialRecommendViewHolder extends RecyclerView.ViewHolder {
            public final CellDialRecommendBinding binding;

            public DialRecommendViewHolder(final CellDialRecommendBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
