/*
 * Acts as one LiveData Observer shared by ten screens and the app. Each constructor fixes a kind
 * number and stores an owner (App, an activity or a fragment) and an extra (an adapter, item, web
 * view, binding, SDK result object or music owner). onChanged switches on kind and casts owner,
 * extra and the observed value back to those types. Kind 0 follows watch connection status: on
 * connect it builds the dial and update view models and starts notification, music, volume and GPS
 * syncing, and on disconnect it releases them. Kinds 1 to 10 put loaded lists, like results,
 * article HTML, order pages and yearly sport data into their screens and hide loading views.
 */
package app.listeners;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import article.list.ArticleItem;
import cn.calvomex.watchmvm.article.ArticleList;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.watchmvm.gps.GpsDataSyncHelper;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.JaltaLorObserver;
import cn.calvomex.www.aodwatch.databinding.ItemSportHeaderBinding;
import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import cn.calvomex.www.aodwatch.device.set.CarBrandSearchActivity;
import cn.calvomex.www.aodwatch.device.set.CarModuleActivity;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.information.InformationActivity;
import cn.calvomex.www.aodwatch.information.InformationContentActivity;
import cn.calvomex.www.aodwatch.information.RecommendActivity;
import cn.calvomex.www.aodwatch.information.RecommendMoreAdapter;
import cn.calvomex.www.aodwatch.order.OrderListActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.fieldstrength.FieldStrengthOptionResult;

import app.watch.dispatch.BluetoothHelper2;
import app.callback.DispatchRunnable;
import device.DeviceInfo;
import app.goods.ui.RecommendItem;
import logging.Logger2;
import af.WatchMsgSender;
import app.media.ProbeTask;
import app.media.MusicMonitorOwner;
import app.media.MusicSessionMonitor;
import app.media.VolumeSyncTask;
import app.bundle.SeriesFields;
import app.screens.NotificationMonitorService;
import statistics.YearSportStatisticsFragment;
import sport.history.SportSummary;
import datalist.DataListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 观察者回调逻辑，按 kind 分发到对应页面
 */
public final class ResultDispatcher implements Observer {

    /**
     * Typed as Object so one class can serve every kind. Each constructor pairs kind with the
     * owner and extra types that its case casts back to, so a new kind needs a constructor and a
     * case that agree.
     */
    public final Object owner, extra;
    /**
     * Values 0 to 9 have their own case; 10 is set only by the fragment constructor and falls to
     * default.
     */
    public final int kind;

    /**
     * result is whatever the observed LiveData emits, so its type also depends on kind.
     */
    @Override
    public final void onChanged(Object result) {
        switch (kind) {
            case 0: {
                // 蓝牙连接状态变化
                App app = (App) owner;
                MusicMonitorOwner musicMonitorOwner = (MusicMonitorOwner) extra;
                // Per the log lines, 1 is connected and 2 or 3 is a local or remote disconnect;
                // null or any other code does nothing. The == comparisons unbox the Integer, which
                // is why null is tested first.
                Integer status = (Integer) result;
                Objects.requireNonNull(app);
                if (status != null) {
                    if (status == 1) {
                        // 已连接
                        Logger2.info("YFWatchConnectStatus.Connected");

                        // A new dial view model is built on every connect and stored in both
                        // static fields, so readers of either field see the same instance. It gets
                        // the current device, token and user id before anything uses it.
                        App.dialManager = App.dialManagerVM = new YFDialMangerViewModel(App.instance);
                        App.dialManagerVM.setDevice(App.watchVM.getCurtDev());
                        App.dialManagerVM.setUserToken(App.userInfo.userToken);
                        App.dialManagerVM.setUserId(App.userInfo.userId);

                        // The update view model likewise goes into three static names.
                        // observeForever ties its observer to no lifecycle, so version info is
                        // received whether or not any screen is open.
                        App.updateManager = App.fotaViewModel = App.updateManagerVM = new YFWatchUpdateManagerViewModel(App.instance);
                        App.updateManagerVM.setDevice(App.watchVM.getCurtDev());
                        App.updateManagerVM.setUserToken(App.userInfo.userToken);
                        App.updateManagerVM.setUserId(App.userInfo.userId);
                        App.updateManagerVM.newestVersionInfo.observeForever(new JaltaLorObserver(app));

                        // The disconnect branch reverses this by setting null and then stopping
                        // all pushers.
                        App.pusherManager.setWatchVM(App.watchVM);

                        Objects.requireNonNull(musicMonitorOwner);
                        try {
                            Context co = musicMonitorOwner.context;
                            // 切换组件状态后重新启动服务
                            try {
                                ComponentName name = new ComponentName(co, NotificationMonitorService.class);
                                // New states 2 then 1 are the platform's disabled and enabled
                                // values, and flag 1 is don't-kill-app. The
                                // NotificationMonitorService component is therefore switched off
                                // and on without stopping the app process, before startService.
                                co.getPackageManager().setComponentEnabledSetting(name, 2, 1);
                                co.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                                co.startService(new Intent(co, NotificationMonitorService.class));
                            } catch (Exception e) {
                                // This inner catch keeps a failure in the service restart from
                                // skipping the music sync below.
                                e.printStackTrace();
                            }
                            // This sync runs on every connect, even when started is already true.
                            // It sends the monitor's current state and then a message from
                            // WatchMsgSender.obtain() whose callback is a ProbeTask built with 0.
                            DeviceInfo device = App.watchVM.getCurtDev();
                            if (device != null) {
                                // 向手表传递状态
                                int state = musicMonitorOwner.getServiceIntent().getState();
                                musicMonitorOwner.syncStateToWatch(state);
                                WatchMsgSender sender = WatchMsgSender.obtain();
                                sender.callback = new ProbeTask(musicMonitorOwner, 0);
                                BluetoothHelper2.getInstance().sendData(device, sender);
                            }
                            // started is checked before the session listener, volume receiver and
                            // registration are set up, so a repeated connect with no disconnect
                            // between does not register them a second time for this owner.
                            if (!musicMonitorOwner.started) {
                                musicMonitorOwner.started = true;
                                MusicSessionMonitor.Listener mediaSessionChangedListener = (MusicSessionMonitor.Listener) musicMonitorOwner.sessionListener.getValue();
                                MusicSessionMonitor musicSessionMonitor = musicMonitorOwner.getServiceIntent();
                                // The listener is attached before the registration so session changes
                                // reported after registration reach it.
                                musicSessionMonitor.listener = mediaSessionChangedListener;
                                // The monitor is also put on the shared sender instance as
                                // musicControl, separate from the per-message senders taken from
                                // obtain().
                                WatchMsgSender.getInstance().musicControl = musicSessionMonitor;

                                // Posted to the app handler, so it runs after this callback rather
                                // than inline.
                                App.instance.handler.post(new DispatchRunnable(musicMonitorOwner));
                                MusicSessionMonitor.broadcastMusicChange(musicMonitorOwner.context);
                                // 注册监听声音变化的广播接收器
                                musicMonitorOwner.getVolumeReceiver().setOnVolumeChanged(new VolumeSyncTask(musicMonitorOwner));
                                // The disconnect branch unregisters whatever getVolumeReceiver()
                                // returns, so that getter must hand back the same receiver
                                // registered here for the two calls to match.
                                musicMonitorOwner.context.registerReceiver(musicMonitorOwner.getVolumeReceiver(), new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
                                // A second sync follows, this time with a ProbeTask built with 1.
                                // With a device present, a first connect sends probes 0 then 1,
                                // while a repeat connect with started still true sends only probe
                                // 0.
                                DeviceInfo currentDevice = App.watchVM.getCurtDev();
                                if (currentDevice != null) {
                                    // 向手表传递状态
                                    int state = musicMonitorOwner.getServiceIntent().getState();
                                    musicMonitorOwner.syncStateToWatch(state);
                                    WatchMsgSender sender2 = WatchMsgSender.obtain();
                                    sender2.callback = new ProbeTask(musicMonitorOwner, 1);
                                    BluetoothHelper2.getInstance().sendData(currentDevice, sender2);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the music setup is printed and dropped, so the
                            // sport target query and GPS registration below still run.
                            e.printStackTrace();
                        }

                        App.watchVM.querySportTarget();

                        // 监听GPS数据
                        Logger2.debug("registerGPS");
                        // The GPS helper is created once and kept on app. Later connects reuse it
                        // and only call register again, so the notification below is built only on
                        // the first pass.
                        if (app.gpsDataSyncHelper == null) {
                            Notification notification = null;
                            // The package name is used as both the channel id and its visible
                            // name, with high importance.
                            String channelId = App.instance.getPackageName();
                            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                            NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                            // If the service lookup returns null, notification stays null and the
                            // helper is still built with a null notification.
                            if (manager != null) {
                                manager.createNotificationChannel(mChannel);
                                android.app.Notification.Builder builder = new android.app.Notification.Builder(App.instance, channelId);
                                builder.setSmallIcon(com.youth.banner.R.drawable.notification_icon_background)
                                        .setContentTitle(App.instance.getString(cn.calvomex.watchmvm.R.string.app_name))
                                        .setContentText(App.instance.getString(R.string.loc_service_is_running))
                                        .setWhen(System.currentTimeMillis());
                                notification = builder.build();
                            }

                            // The checker built here is the listener the helper calls to check or
                            // request location.
                            app.gpsDataSyncHelper = new GpsDataSyncHelper(app, notification, new GpsPermissionChecker(app, 0));
                        }
                        app.gpsDataSyncHelper.register(App.watchVM.getCurtDev());
                    } else if (status == 2 || status == 3) {
                        // 本地或远程断开
                        Logger2.info("YFWatchConnectStatus.DisconnectByLocal || YFWatchConnectStatus.DisconnectByRemote");
                        App.pusherManager.setWatchVM(null);
                        App.pusherManager.stopAll();

                        Objects.requireNonNull(musicMonitorOwner);
                        // started is cleared before the unregister calls, so the next connect
                        // redoes the one-time music setup even if unregistering throws. The empty
                        // catch also absorbs the exception that unregisterReceiver raises for a
                        // receiver that is not registered.
                        musicMonitorOwner.started = false;
                        try {
                            MusicSessionMonitor musicSessionMonitor = musicMonitorOwner.getServiceIntent();
                            musicSessionMonitor.listener = null;
                            musicSessionMonitor.unregister(musicMonitorOwner.context);

                            musicMonitorOwner.getVolumeReceiver().setOnVolumeChanged(null);
                            musicMonitorOwner.context.unregisterReceiver(musicMonitorOwner.getVolumeReceiver());
                        } catch (Exception e2) {
                            // 注销失败时忽略
                        }

                        // postValue hands null to these LiveData asynchronously, so observers of
                        // sport and settings see the cleared values on a later main-thread pass.
                        App.watchVM.sport.postValue(null);
                        App.watchVM.devSettings.postValue(null);
                        // 取消监听GPS
                        Logger2.debug("unregisterGPS");
                        GpsDataSyncHelper gpsDataSyncHelper = app.gpsDataSyncHelper;
                        if (gpsDataSyncHelper != null) {
                            // Only location updates stop here; the helper object stays on app for
                            // the next connect to register again.
                            gpsDataSyncHelper.stopLoc();
                        }
                    }
                }
                break;
            }
            case 1: {
                CarBrandActivity carBrandActivity = (CarBrandActivity) this.owner;
                CarBrandActivity.CarBrandAdapter carBrandAdapter = (CarBrandActivity.CarBrandAdapter) this.extra;
                List carInfos = (List) result;
                Objects.requireNonNull(carBrandActivity);
                // setList receives the list even when it is null. The loading view's runnable is
                // posted only for a non-null list, 300 ms later on that view's thread.
                carBrandAdapter.setList(carInfos);
                if (carInfos != null)
                    carBrandActivity.vb.loading.postDelayed(new DispatchRunnable(carBrandActivity), 300);
                break;
            }
            case 2: {
                CarBrandSearchActivity carBrandSearchActivity = (CarBrandSearchActivity) this.owner;
                CarBrandSearchActivity.CarBrandSearchAdapter carBrandSearchAdapter = (CarBrandSearchActivity.CarBrandSearchAdapter) this.extra;
                List carInfos = (List) result;
                Objects.requireNonNull(carBrandSearchActivity);
                // Null and empty results both hide the card. The no-result view is shown only when
                // the search box has text; with an empty box it keeps whatever visibility it had,
                // so clearing the input after a failed search leaves it visible.
                if (carInfos == null || carInfos.isEmpty()) {
                    carBrandSearchActivity.vb.card.setVisibility(View.GONE);
                    String key = carBrandSearchActivity.vb.input.getText().toString();
                    if (!key.isEmpty()) {
                        carBrandSearchActivity.vb.notSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    carBrandSearchActivity.vb.notSearch.setVisibility(View.GONE);
                    carBrandSearchActivity.vb.card.setVisibility(View.VISIBLE);
                }
                // The adapter gets the list on every path, including a null one.
                carBrandSearchAdapter.setList(carInfos);
                break;
            }
            case 3: {
                CarModuleActivity carModuleActivity = (CarModuleActivity) this.owner;
                CarModuleActivity.CarModuleAdapter carModuleAdapter = (CarModuleActivity.CarModuleAdapter) this.extra;
                List list = (List) result;
                Objects.requireNonNull(carModuleActivity);
                carModuleAdapter.setList(list);
                // The loading view is hidden whether or not the list is null.
                carModuleActivity.vb.loading.setVisibility(View.GONE);
                break;
            }
            case 4: {
                KeyGenerateActivity keyGenerateActivity = (KeyGenerateActivity) this.owner;
                FieldStrengthOptionResult fieldStrengthOptionResult = (FieldStrengthOptionResult) this.extra;
                Integer state = (Integer) result;
                Objects.requireNonNull(keyGenerateActivity);
                // Only state 1 proceeds; null or any other value returns at once.
                // onFieldStrengthStart runs before the SDK call, which receives the result object
                // stored as extra at construction.
                if (state == null || state != 1) return;
                keyGenerateActivity.onFieldStrengthStart();
                CarKeySDK.startFieldStrengthOption(fieldStrengthOptionResult);
                break;
            }
            case 5: {
                InformationActivity informationActivity = (InformationActivity) this.owner;
                InformationActivity.ArticleAdapter articleAdapter = (InformationActivity.ArticleAdapter) this.extra;
                List<ArticleList> list = (List<ArticleList>) result;
                if (list == null || list.isEmpty()) {
                    // No data is taken as no more pages: load more is ended and the adapter keeps
                    // its current items instead of being cleared.
                    articleAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    if (!list.isEmpty()) {
                        int size = list.size();
                        // Each ArticleList maps to an ArticleItem in order, into a list sized to
                        // the input. setList then replaces the adapter contents with it.
                        ArrayList dest = new ArrayList(size);
                        for (ArticleList item : list) {
                            dest.add(ArticleItem.fromArticleList(item));
                        }
                        list = dest;
                    }
                    articleAdapter.setList((List) list);
                    articleAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Hidden on both paths, so the loader clears even on an empty result.
                informationActivity.vb.infoLoad.setVisibility(View.GONE);
                break;
            }
            case 6: {
                InformationContentActivity informationContentActivity = (InformationContentActivity) this.owner;
                Integer state = (Integer) result;
                ArticleItem articleItem = (ArticleItem) this.extra;
                if (state != null) {
                    // State 0 means success: the stored item's liked flag flips and likes moves by
                    // one in that direction. For example, unliked with 12 likes becomes liked with
                    // 13, and unliking again gives 12. Any other state shows the failure toast;
                    // null does nothing.
                    if (state == 0) {
                        // 点赞改变
                        articleItem.liked = !articleItem.liked;
                        // 点赞数变化
                        articleItem.likes += articleItem.liked ? 1 : -1;
                        informationContentActivity.updateLikeView(articleItem);
                        informationContentActivity.articleViewModel.resetLikeItRes();
                        // RESULT_OK is what the activity that started this screen receives once it
                        // finishes, marking that the like state changed.
                        informationContentActivity.setResult(Activity.RESULT_OK);
                    } else {
                        informationContentActivity.showToast(R.string.fail_to_like);
                    }
                }
                break;
            }
            case 7: {
                InformationContentActivity informationContentActivity = (InformationContentActivity) this.owner;
                WebView webInfoLocal = (WebView) this.extra;
                String str = (String) result;
                // Null or empty content skips loading, but the loading view is still hidden below.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // The body is wrapped in a head with a device-width viewport and a style
                        // that makes every img full width with auto height. All backslashes are
                        // removed first, so <img src=\"a.png\"> becomes <img src="a.png">. Base
                        // and history URLs are null, and exceptions are printed and ignored.
                        webInfoLocal.loadDataWithBaseURL((String) null, "<head><meta name='viewport' content='width=device-width'><style type='text/css'> img{width:100%;height:auto;}</style></head>" + str.replace("\\", ""), "text/html", "UTF-8", (String) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                informationContentActivity.vb.contentLoading.setVisibility(View.GONE);
                break;
            }
            case 8: {
                RecommendActivity recommendActivity = (RecommendActivity) this.owner;
                RecommendMoreAdapter recommendMoreAdapter = (RecommendMoreAdapter) this.extra;
                List<GoodsInfo> goodsInfos = (List<GoodsInfo>) result;
                Objects.requireNonNull(recommendActivity);
                // As with the article list, no goods ends load more and leaves the current items
                // in place.
                if (goodsInfos == null || goodsInfos.isEmpty()) {
                    recommendMoreAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    List<RecommendItem> recommendItems = null;
                    if (!goodsInfos.isEmpty()) {
                        recommendItems = new ArrayList<>(goodsInfos.size());
                        for (GoodsInfo item : goodsInfos) {
                            // Goods map to RecommendItem in order before replacing the adapter
                            // contents.
                            recommendItems.add(RecommendItem.fromGoodsInfo(item));
                        }
                    }
                    recommendMoreAdapter.setList(recommendItems);
                    recommendMoreAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Loading is hidden and the list shown on both paths, even when nothing loaded.
                recommendActivity.vb.recommendLoading.setVisibility(View.GONE);
                recommendActivity.vb.recommendRv.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                OrderListActivity orderListActivity = (OrderListActivity) this.owner;
                OrderListActivity.OrderAdapter orderAdapter = (OrderListActivity.OrderAdapter) this.extra;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) result;
                // The refresh spinner stops before the new page is applied.
                orderListActivity.vb.orderListSrl.setRefreshing(false);
                // pair.first is the list; it is converted by DataListUtils.convert with
                // SeriesFields.typeNine, and setDiffNewData diffs the result against the current
                // items.
                orderAdapter.setDiffNewData(DataListUtils.convert((List) pair.first, SeriesFields.typeNine), null);
                // pair.second true marks the last page and ends load more; false or null calls
                // loadMoreComplete so further pages can load.
                if (pair.second != null && (Boolean) pair.second) {
                    orderAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            }
            default: {
                // Reached by kind 10, the only kind without its own case label.
                YearSportStatisticsFragment yearSportStatisticsFragment = (YearSportStatisticsFragment) this.owner;
                ItemSportHeaderBinding itemSportHeaderBinding = (ItemSportHeaderBinding) this.extra;
                Pair pair = (Pair) result;
                Objects.requireNonNull(yearSportStatisticsFragment);
                // A null pair shows the empty state, clears the list and binds a null header.
                // Otherwise second is the list and first is the summary for the header.
                if (pair == null) {
                    yearSportStatisticsFragment.showEmpty(true);
                    yearSportStatisticsFragment.adapter.setDiffNewData((List) null, null);
                    yearSportStatisticsFragment.bindHeader(null, itemSportHeaderBinding);
                } else {
                    List list = (List) pair.second;
                    // The header is still bound from pair.first even when the list is empty.
                    yearSportStatisticsFragment.showEmpty(list == null || list.isEmpty());
                    yearSportStatisticsFragment.adapter.setDiffNewData(list, null);
                    yearSportStatisticsFragment.bindHeader((SportSummary) pair.first, itemSportHeaderBinding);
                }
                break;
            }
        }
    }

    /**
     * Kind 0 takes the app together with the music owner used in both the connect and disconnect
     * handling.
     */
    public ResultDispatcher(App app, MusicMonitorOwner musicMonitorOwner) {
        this.kind = 0;
        this.owner = app;
        this.extra = musicMonitorOwner;
    }

    public ResultDispatcher(CarBrandActivity carBrandActivity, CarBrandActivity.CarBrandAdapter carBrandAdapter) {
        this.kind = 1;
        this.owner = carBrandActivity;
        this.extra = carBrandAdapter;
    }

    public ResultDispatcher(CarBrandSearchActivity carBrandSearchActivity, CarBrandSearchActivity.CarBrandSearchAdapter carBrandSearchAdapter) {
        this.kind = 2;
        this.owner = carBrandSearchActivity;
        this.extra = carBrandSearchAdapter;
    }

    public ResultDispatcher(CarModuleActivity carModuleActivity, CarModuleActivity.CarModuleAdapter carModuleAdapter) {
        this.kind = 3;
        this.owner = carModuleActivity;
        this.extra = carModuleAdapter;
    }

    public ResultDispatcher(KeyGenerateActivity keyGenerateActivity, FieldStrengthOptionResult fieldStrengthOptionResult) {
        this.kind = 4;
        this.owner = keyGenerateActivity;
        this.extra = fieldStrengthOptionResult;
    }

    public ResultDispatcher(InformationActivity informationActivity, InformationActivity.ArticleAdapter articleAdapter) {
        this.kind = 5;
        this.owner = informationActivity;
        this.extra = articleAdapter;
    }

    /**
     * Kinds 6 and 7 share the owner type, so the second parameter's type alone decides which kind
     * is built.
     */
    public ResultDispatcher(InformationContentActivity informationContentActivity, ArticleItem articleItem) {
        this.kind = 6;
        this.owner = informationContentActivity;
        this.extra = articleItem;
    }

    public ResultDispatcher(InformationContentActivity informationContentActivity, WebView webView) {
        this.kind = 7;
        this.owner = informationContentActivity;
        this.extra = webView;
    }

    public ResultDispatcher(RecommendActivity recommendActivity, RecommendMoreAdapter recommendMoreAdapter) {
        this.kind = 8;
        this.owner = recommendActivity;
        this.extra = recommendMoreAdapter;
    }

    public ResultDispatcher(OrderListActivity orderListActivity, OrderListActivity.OrderAdapter orderAdapter) {
        this.kind = 9;
        this.owner = orderListActivity;
        this.extra = orderAdapter;
    }

    /**
     * Kind 10 has no case label and relies on the default branch.
     */
    public ResultDispatcher(YearSportStatisticsFragment yearSportStatisticsFragment, ItemSportHeaderBinding itemSportHeaderBinding) {
        this.kind = 10;
        this.owner = yearSportStatisticsFragment;
        this.extra = itemSportHeaderBinding;
    }
}
