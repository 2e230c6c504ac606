/*
 * Packs many small deferred actions into one Runnable type: each constructor stores a fixed kind
 * code with its target, and run() switches on that code, casts the target back and performs that
 * one action. The actions range from menu and view updates, opening screens and restoring buttons,
 * to Bluetooth connects, registering music-change receivers, starting a device data sync, queuing
 * a request, delivering one-shot events and calling into media player components. Constructors and
 * switch cases pair one to one for kinds 0 through 29, so each cast in run() matches the object
 * stored. Much of the work reads or writes fields on the target and on the view models held
 * statically by App.
 */
package app.callback;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaController;
import android.os.HandlerThread;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import app.account.cancel.UserInfoEditCallback;
import app.watch.dispatch.BluetoothHelper2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callback2.CalendarPage;
import app.callback2.DayChoiceListener;
import app.callback2.LoadingDialog;
import device.DeviceInfo;
import app.dial.DialMineFragment;
import app.dial.DialRecommendFragment;
import app.dispatch.CallbackDispatcher;
import app.events.EventHub;
import app.events.EventListener;
import app.events.EventSource;
import app.list.LoadMoreListener;
import app.media.MusicMonitorOwner;
import app.media.MusicSessionMonitor;
import app.paging.LoadMoreHelper;
import app.player.PlayerController;
import app.request.BaseRequest;
import app.request.RequestDispatcher;
import app.request.ResponseHandler;
import app.screens.DeviceActivity;
import app.touch.TouchSupport;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.gps.LocationHelper;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.notification.BleServiceNotification;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.io.File;
import java.util.List;

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class DispatchRunnable implements Runnable {
  /**
   * Kind picks the switch case in run(), and target is the object that case casts back; both are
   * final and set together only by the constructors, so the pairing fixed at construction cannot
   * drift.
   */
  public final int kind; public final Object target;

  /**
   * A bare BluetoothDevice is wrapped at run time in a DeviceInfo built with 0 as its second
   * argument (kind 18), whereas the DeviceInfo constructor below passes its object straight to
   * connect (kind 19).
   */
  public DispatchRunnable(BluetoothDevice crt) {
    this.kind = 18;
    this.target = crt;
  }

  public DispatchRunnable(HandlerThread ht) {
    this.kind = 27;
    this.target = ht;
  }

  public DispatchRunnable(View crt) {
    this.kind = 16;
    this.target = crt;
  }

  public DispatchRunnable(ComponentActivity componentActivity) {
    this.kind = 0;
    this.target = componentActivity;
  }

  public DispatchRunnable(Toolbar toolbar) {
    this.kind = 1;
    this.target = toolbar;
  }

  public DispatchRunnable(LocationHelper lh) {
    this.kind = 2;
    this.target = lh;
  }

  public DispatchRunnable(AlarmActivity alarmActivity) {
    this.kind = 4;
    this.target = alarmActivity;
  }

  public DispatchRunnable(ConnectDevActivity conActivity) {
    this.kind = 5;
    this.target = conActivity;
  }

  public DispatchRunnable(CarBrandActivity carBrandActivity) {
    this.kind = 8;
    this.target = carBrandActivity;
  }

  public DispatchRunnable(KeyGenerateActivity keyGenerateActivity) {
    this.kind = 9;
    this.target = keyGenerateActivity;
  }

  public DispatchRunnable(MainActivity.DialogQueue queue) {
    this.kind = 14;
    this.target = queue;
  }

  public DispatchRunnable(MainActivity mainActivity) {
    this.kind = 13;
    this.target = mainActivity;
  }

  public DispatchRunnable(UserInfoActivity userActivity) {
    this.kind = 15;
    this.target = userActivity;
  }

  /**
   * Wraps any Runnable as kind 20, so run() only forwards the call to it.
   */
  public DispatchRunnable(Runnable sdkCallback) {
    this.kind = 20;
    this.target = sdkCallback;
  }

  public DispatchRunnable(com.google.android.exoplayer2.source.hls.d_2.b_2 callback) {
    this.kind = 26;
    this.target = callback;
  }

  public DispatchRunnable(SsMediaSource ssMediaSource) {
    this.kind = 28;
    this.target = ssMediaSource;
  }

  public DispatchRunnable(com.google.android.exoplayer2.ui.b_2 component) {
    this.kind = 29;
    this.target = component;
  }

  public DispatchRunnable(TouchSupport.Action action) {
    this.kind = 17;
    this.target = action;
  }

  public DispatchRunnable(DeviceActivity deviceActivity) {
    this.kind = 3;
    this.target = deviceActivity;
  }

  public DispatchRunnable(DeviceInfo di) {
    this.kind = 19;
    this.target = di;
  }

  public DispatchRunnable(LoadMoreHelper helper) {
    this.kind = 21;
    this.target = helper;
  }

  public DispatchRunnable(DialMineFragment f) {
    this.kind = 6;
    this.target = f;
  }

  public DispatchRunnable(DialRecommendFragment f) {
    this.kind = 7;
    this.target = f;
  }

  public DispatchRunnable(PlayerController pc) {
    this.kind = 22;
    this.target = pc;
  }

  public DispatchRunnable(RequestDispatcher rd) {
    this.kind = 23;
    this.target = rd;
  }

  public DispatchRunnable(MusicMonitorOwner owner) {
    this.kind = 10;
    this.target = owner;
  }

  public DispatchRunnable(EventSource source) {
    this.kind = 25;
    this.target = source;
  }

  public DispatchRunnable(EventHub.Subscription subscription) {
    this.kind = 24;
    this.target = subscription;
  }

  public DispatchRunnable(DayChoiceListener listener) {
    this.kind = 12;
    this.target = listener;
  }
  public DispatchRunnable(CalendarPage calendarPage) {
    kind = 11;
    target = calendarPage;
  }

  @Override
  public final void run() {
    // There is no default branch: every kind a constructor can set has its own case, and each case
    // returns right after its action.
    switch (kind) {
      case 0:
        ((ComponentActivity) target).invalidateOptionsMenu();
        return;
        
      case 1:
        ((Toolbar) target).showOverflowMenu();
        return;
        
      case 2:
        LocationHelper.runTask((LocationHelper) target);
        return;
        
      case 3:
        ((DeviceActivity) target).onDeviceDisconnected();
        return;
        
      case 4:
        // Case 4 enforces a cap of five alarms: with 5 items already in the adapter only the limit
        // message shows, while with 4 the add/edit screen opens with ACTIVITY_ACTION set to 0.
        final AlarmActivity alarmActivity = (AlarmActivity) target;
        if (alarmActivity.adapter.getItemCount() >= 5) {
          alarmActivity.showMessage(R.string.alarm_add_max_5);
        } else {
          Intent intent = new Intent(alarmActivity, AlarmAddOrEditActivity.class);
          intent.putExtra("ACTIVITY_ACTION", 0);
          alarmActivity.startActivity(intent);
        }
        return;
        
      case 5:
        final ConnectDevActivity conActivity = (ConnectDevActivity) target;

        // Marks the activity as connecting before removing the current connected device and hiding
        // the inline progress bar in favour of a dialog.
        conActivity.connecting = true;

        App.deviceViewModel.removeConnectedDevice();

        conActivity.vb.devConnectingProgressBar.setVisibility(View.GONE);

        // The loading dialog is created, made non-cancelable, given a CallbackDispatcher bound to
        // this activity and shown only when none exists yet, so a repeated run leaves an existing
        // dialog as it is and does not show it again.
        if (conActivity.loadingDialog == null) {
          LoadingDialog loading = new LoadingDialog(conActivity);
          conActivity.loadingDialog = loading;
          loading.setCancelable(false);
          loading.setCallback(new CallbackDispatcher(conActivity, loading));
          Dialog loadingDialog = conActivity.loadingDialog;
          if (loadingDialog != null)
            loadingDialog.show();
        }
        
        return;
        
      case 6:
        ((DialMineFragment) target).refreshMine();
        return;
        
      case 7:
        ((DialRecommendFragment) target).refreshRecommend();
        return;
        
      case 8:
        ((CarBrandActivity) target).vb
            .loading.setVisibility(View.GONE);

        return;
        
      case 9:
        final KeyGenerateActivity keyGenerateActivity = (KeyGenerateActivity) target;

        // Re-arms generation: the flag, the button's enabled and unselected state and its label
        // are restored together so the UI and the flag agree.
        keyGenerateActivity.canGenerate = true;

        keyGenerateActivity.vb.generate.setSelected(false);
        keyGenerateActivity.vb.generate.setEnabled(true);
        keyGenerateActivity.vb.generate.setText(R.string.generate);

        return;
        
      case 10:
        final MusicMonitorOwner owner = (MusicMonitorOwner) target;

        // Case 10 starts music monitoring in two stages; the first is wrapped in try/catch, so an
        // exception there is only printed and the app-wide broadcast registration below still
        // runs.
        final MusicSessionMonitor monitor = owner.getServiceIntent();
        final Context ct = App.context;

        try {

          // Registers the change receiver for the local music-change action, and the static enable
          // flag is set only after that registration returns without throwing.
          LocalBroadcastManager.getInstance(ct).registerReceiver(monitor.changeReceiver,
              new IntentFilter("com.dalberix.www.yfbluetoothsdk.ACTION_MUSIC_CHANGE"));

          MusicSessionMonitor.sMusicChangeEnabled = true;

          // Session listening needs both the session manager and the listener component, and is
          // skipped when either is null. The sessions listener is added first so later changes to
          // active sessions are reported, then every controller active right now gets the shared
          // controller callback.
          if (monitor.sessionManager != null && monitor.listenerComponent != null) {

            monitor.sessionManager.addOnActiveSessionsChangedListener(monitor.sessionsListener, monitor.listenerComponent);
            final List<MediaController> list = monitor.sessionManager.getActiveSessions(monitor.listenerComponent);

            if (list != null) {

              for (MediaController controller : list) {
                controller.registerCallback(monitor.controllerCallback);
              }

            }

          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // The same change receiver is also registered app-wide for the metadata and play-state
        // actions broadcast by various third-party music players; to follow another player, add
        // its action strings here.
        final IntentFilter iF = new IntentFilter();
        iF.addAction("com.android.music.metachanged");
        iF.addAction("com.android.music.playstatechanged");
        iF.addAction("com.android.music.playbackcomplete");
        iF.addAction("com.android.music.queuechanged");
        iF.addAction("com.miui.player.metachanged");
        iF.addAction("com.miui.player.playstatechanged");
        iF.addAction("com.oppo.music.service.meta_changed");
        iF.addAction("com.oppo.music.service.playstate_changed");
        iF.addAction("com.kugou.android.music.metachanged");
        iF.addAction("com.ting.mp3.playinfo_changed");
        iF.addAction("fm.last.android.metachanged");
        iF.addAction("fm.last.android.playbackpaused");
        iF.addAction("com.sec.android.app.music.metachanged");
        iF.addAction("com.nullsoft.winamp.metachanged");
        iF.addAction("com.nullsoft.winamp.playstatechanged");
        iF.addAction("com.amazon.mp3.metachanged");
        iF.addAction("com.amazon.mp3.playstatechanged");
        iF.addAction("com.real.IMP.metachanged");
        iF.addAction("com.real.IMP.playstatechanged");
        iF.addAction("com.sonyericsson.music.metachanged");
        iF.addAction("com.sonyericsson.music.playstatechanged");
        iF.addAction("com.rdio.android.metachanged");
        iF.addAction("com.rdio.android.playstatechanged");
        iF.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
        iF.addAction("com.samsung.sec.android.MusicPlayer.playstatechanged");
        iF.addAction("com.andrew.apollo.metachanged");
        iF.addAction("com.andrew.apollo.playstatechanged");
        iF.addAction("com.htc.music.metachanged");
        iF.addAction("com.htc.music.playstatechanged");
        iF.addAction("com.flyme.music.metachanged");
        iF.addAction("com.flyme.music.playstatechanged");
        iF.addAction("com.spotify.music.playbackstatechanged");
        iF.addAction("com.spotify.music.metadatachanged");
        iF.addAction("com.rhapsody.playstatechanged");

        ct.registerReceiver(monitor.changeReceiver, iF);
        // started is set only after the app-wide registration has returned.
        monitor.started = true;

        return;
        
      case 11:
        final CalendarPage page = (CalendarPage) target;
        // Case 11 sets up the calendar with a new adapter inner to this page and a day-choice
        // listener, then swaps the loading view for the calendar, so in this path it becomes
        // visible only after setup.
        page.binding.calendar.setup(page.new CalendarAdapter());
        
        page.binding.calendar.setOnDayChose(new DayChoiceListener(page));
        
        page.binding.loading.setVisibility(View.GONE);
        page.binding.calendar.setVisibility(View.VISIBLE);
        
        return;
        
      case 12:
        // Case 12 cancels the page's dialog when one is set; a null dialog is skipped.
        final Dialog dialog = ((DayChoiceListener) target).page.dialog;
        if (dialog != null)
          dialog.cancel();
        
        return;
        
      case 13:
        final MainActivity mainActivity = (MainActivity) target;

        // The connect-and-sync block runs only when isSync() returns false; its condition asks for
        // the newest health and sport data from the web, using the current user's token and id.
        boolean hasSync = App.deviceViewModel.isSync();
        if (!hasSync) {

          App.deviceViewModel.connectBLE(null, null);

          SyncDataCondition condition = new SyncDataCondition();
          condition.syncNewestHealthInfoFromWeb = true;
          condition.syncNewestSportInfoFromWeb = true;
          condition.userToken = App.userViewModel.userToken;
          condition.userId = App.userViewModel.userId;

          // isNoSync is true only for a present, non-zero progress: null or 0 gives false, while
          // 40 gives true.
          Integer progress = App.deviceViewModel.syncProgress.getValue();
          condition.isNoSync = (progress != null && progress != 0);
          App.deviceViewModel.syncData(condition);

          // Device configs are queried only when a current device exists.
          if (App.deviceViewModel.getCurtDev() != null)
            App.deviceViewModel.queryDeviceAllConfigs(null);
        }

        // The notification service is started with KEY_NOTIFICATION_EXECUTE set to 1 only when it
        // is not already running and Bluetooth is enabled; this check is independent of the sync
        // branch above.
        if (!BleServiceNotification.running) {
          if (BluetoothHelper2.getInstance().isEnabled()) {
            Intent intent
                = new Intent(mainActivity, BleServiceNotification.class);
            intent.putExtra("KEY_NOTIFICATION_EXECUTE", 1);
            mainActivity.startService(intent);
          }
        }

        return;
        
      case 14:
        ((MainActivity.DialogQueue) target).showNext();
        return;
        
      case 15:
        final UserInfoActivity userActivity = (UserInfoActivity) target;

        // Case 15 submits profile edits: ensureBaseInfo() is called before userBaseInfo is
        // touched, and submitPending is raised before any network call.
        userActivity.ensureBaseInfo();

        userActivity.submitPending = true;

        Editable editable =
            userActivity.vb.infoNickNameTv.getText();
        // The nickname is trimmed, so "  abc  " is stored as "abc"; a null Editable leaves the
        // previous nickname in place.
        if (editable != null) {
          userActivity.userBaseInfo.commonNickName = editable.toString().trim();
        }

        // With a pending avatar path the file is uploaded with a UserInfoEditCallback built with
        // 6, and the base info is not updated here; without one, the base info is updated
        // directly.
        if (userActivity.pendingValue != null) {
          userActivity.uploadClient.avatar(userActivity,
              App.userViewModel.userId,
              App.userViewModel.userToken,
              new File(userActivity.pendingValue),
              new UserInfoEditCallback(userActivity, 6));
        } else {
          userActivity.userInfoViewModel.update(userActivity.userBaseInfo);
        }
        return;
        
      case 16:
        ((View) target).setOnTouchListener(TouchSupport.listener);
        return;
        
      case 17:
        ((TouchSupport.Action) target).perform();
        return;
        
      case 18:
        BluetoothHelper.connect(new DeviceInfo((BluetoothDevice) target, 0));
        return;
        
      case 19:
        BluetoothHelper.connect((DeviceInfo) target);
        return;
        
      case 20:
        ((Runnable) target).run();
        return;
        
      case 21:
        
        // Case 21 fires the load-more listener when one is attached; with none, nothing happens.
        LoadMoreHelper helper = (LoadMoreHelper) target;
        
        LoadMoreListener loadMoreListener = helper.listener;
        if (loadMoreListener != null)
          loadMoreListener.onLoadMore();
        
        return;
        
      case 22:
        ((PlayerController) target).refresh();
        return;
        
      case 23:
        // Case 23 builds a request callback, stores it under key 1028, queues a ResponseHandler
        // under the same key, then prepares and sends the queue in that order.
        RequestDispatcher dispatcher = (RequestDispatcher) target;
        
        BaseRequest.Callback callback = dispatcher.createRequest();
        ResponseHandler handler = new ResponseHandler(callback, 6);
        dispatcher.callbacks.put(1028, callback);
        dispatcher.queue.add(1028, handler);
        dispatcher.queue.prepare();
        dispatcher.queue.send();
        
        return;
        
      case 24:
        EventHub.Subscription entry = (EventHub.Subscription) target;
        
        // Case 24 delivers a subscription's value at most once: unless it is already cancelled,
        // the listener (if any) is called, the entry is removed from its hub's list and then
        // marked cancelled, so a second run does nothing.
        if (!entry.cancelled) {
          EventListener listener = entry.listener;
          if (listener != null)
            listener.onEvent(entry.value);
          
          entry.outer.subscriptions
              .remove(entry);
          
          entry.cancelled = true;
        }
        
        return;
        
      case 25:
        ((EventSource) target).post(null);
        return;
        
      case 26:
        ((com.google.android.exoplayer2.source.hls.c_2) (com.google.android.exoplayer2.source.hls.d_2.b_2) target).p();
        return;
        
      // Quits the handler thread's looper, so messages still queued on it are not delivered.
      case 27:
        ((HandlerThread) target).quit();
        return;
        
      case 28:
        SsMediaSource mediaSource = (SsMediaSource) target;
        mediaSource.A();
        return;
        
      case 29:
        com.google.android.exoplayer2.ui.b_2 pv = (com.google.android.exoplayer2.ui.b_2) target;
        pv.g(false);
        return;
        
    }
  }
}
