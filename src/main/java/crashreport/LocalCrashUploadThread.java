/*
 * Background pass over locally stored data, run while holding the local_crash_lock file lock.
 * First, rows read from t_sla that are older than seven days are deleted, and the rest are passed
 * to CrashDataStore.reportRecords. Next, if the remote strategy allows crash reporting, stored
 * crash records are pruned by age, native flag and upload count. Expired crashes are reported as
 * "expired" events, and details from other app versions are deleted from t_cr. At most 20 of the
 * newest remaining details are handed to the record manager for upload. The lock is released in
 * finally, whatever happens.
 */
package crashreport;

import android.database.Cursor;
import android.text.TextUtils;

import crash.CrashDetail;
import strategy.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LocalCrashUploadThread extends Thread {
    public final CrashManager crashContext;

    public LocalCrashUploadThread(CrashManager crashManager) {
        this.crashContext = crashManager;
    }

    @Override
    public final void run() {
        // When the lock is not obtained, the method returns before the try block, so it never
        // unlocks a lock it does not hold.
        if (!FileUtils2.lockFile(this.crashContext.context, "local_crash_lock")) {
            Logger2.info("Failed to lock file for uploading local crash.");
            return;
        }
        try {
        CrashDataStore store = CrashDataStore.StoreHolder.INSTANCE;
        ArrayList<CrashDataStore.LocalCrashRecord> localList = null;
        String[] columns = {"_id", "_tm", "_dt"};
        Cursor cursor = DatabaseManager.getInstance().query("t_sla", columns, null, "_tm", "30");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                localList = new ArrayList<>();
                try {
                    while (cursor.moveToNext()) {
                        CrashDataStore.LocalCrashRecord record = new CrashDataStore.LocalCrashRecord();
                        record.id = cursor.getString(cursor.getColumnIndex("_id"));
                        record.time = cursor.getLong(cursor.getColumnIndex("_tm"));
                        record.data = cursor.getString(cursor.getColumnIndex("_dt"));
                        Logger2.info(record.toString());
                        localList.add(record);
                    }
                } catch (Throwable t) {
                    try {
                        Logger2.logThrowable(t);
                    } catch (Throwable t2) {
                        cursor.close();
                        throw t2;
                    }
                }
                cursor.close();
            } else {
                cursor.close();
            }
        }
        if (localList == null || localList.isEmpty()) {
            Logger2.info("sla local data is null");
        } else {
            Logger2.info("sla load local data list size:%s", localList.size());
            Iterator<CrashDataStore.LocalCrashRecord> it = localList.iterator();
            ArrayList<CrashDataStore.LocalCrashRecord> needDeleteList = new ArrayList<>();
            // Local records older than seven days are dropped.
            while (it.hasNext()) {
                CrashDataStore.LocalCrashRecord record = it.next();
                // 604800000 ms is 7 × 24 × 3600 × 1000, i.e. seven days. A record written eight
                // days ago is therefore deleted and not reported.
                if (record.time < FileUtils2.timestamp() - 604800000) {
                    Logger2.info("sla local data is expired:%s", record.data);
                    needDeleteList.add(record);
                    // Removing through the iterator keeps the loop valid while localList shrinks.
                    it.remove();
                }
            }
            CrashDataStore.deleteRecords(needDeleteList);
            store.reportRecords(localList);
        }
        int limit = CrashDatabase.limit;
        RemoteConfig remoteConfig = StrategyManager.getInstance().getStrategy();
        List<CrashDetail> list = null;
        // Without a synced strategy, or with reporting disabled, list stays null and the pass ends
        // with "no crash need to be uploaded".
        if (remoteConfig == null) {
            Logger2.warn("have not synced remote!");
        } else if (!remoteConfig.crashEnabled) {
            Logger2.warn("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
            Logger2.error("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
        } else {
            // The one-day checks use System.currentTimeMillis, while the seven-day check uses
            // FileUtils2.timestamp().
            long currentTimeMillis = System.currentTimeMillis();
            long baseTime = FileUtils2.timestamp();
            List<CrashRecord> records = CrashDatabase.loadCrashRecords();
            Logger2.info("Size of crash list loaded from DB: %s", records.size());
            if (records.size() > 0) {
                ArrayList toDelete = new ArrayList();
                ArrayList expiredList = new ArrayList();
                // Records rejected by filterInvalid are taken out first and only ever deleted.
                toDelete.addAll(CrashDatabase.filterInvalid(records));
                records.removeAll(toDelete);
                Iterator recordIterator = records.iterator();
                // Older than seven days: expired. Native crashes older than a day are dropped
                // unless uploaded; others after three upload attempts and a day.
                while (recordIterator.hasNext()) {
                    CrashRecord record = (CrashRecord) recordIterator.next();
                    if (record.crashTime < (baseTime - 604800000)) {
                        expiredList.add(record);
                        recordIterator.remove();
                        toDelete.add(record);
                    } else if (record.isNative) {
                        if (record.crashTime < (currentTimeMillis - 86400000)) {
                            if (!record.isUploaded) {
                                recordIterator.remove();
                                toDelete.add(record);
                            }
                        } else {
                            // A native crash from the last 24 hours is left out of this upload. It
                            // is not added to toDelete, so it stays stored.
                            recordIterator.remove();
                        }
                    } else if (record.uploadCount >= 3 && record.crashTime < (currentTimeMillis - 86400000)) {
                        recordIterator.remove();
                        toDelete.add(record);
                    }
                }
                // Expired details are loaded before deleteCrashRecords runs below, so their data
                // still exists to build the expired events.
                List<CrashDetail> expiredDetails = CrashDatabase.loadCrashDetails(expiredList);
                if (expiredDetails != null && !expiredDetails.isEmpty()) {
                    ArrayList expiredEvents = new ArrayList();
                    for (CrashDetail crashDetail : expiredDetails) {
                        // Only crash types with a mapped event type produce an event; any other
                        // type is dropped silently.
                        String eventType = CrashDatabase.eventTypes.get(crashDetail.type);
                        if (!TextUtils.isEmpty(eventType)) {
                            Logger2.info("find expired data,crashId:%s eventType:%s", crashDetail.crashId, eventType);
                            expiredEvents.add(new CrashDataStore.CrashEventRecord(crashDetail.crashId, eventType, crashDetail.timestamp, false, 0L, "expired", null));
                        }
                    }
                    CrashDataStore.StoreHolder.INSTANCE.addEvents(expiredEvents);
                }
                if (toDelete.size() > 0) {
                    CrashDatabase.deleteCrashRecords(toDelete);
                }
                ArrayList<CrashDetail> otherVersionList = new ArrayList<>();
                // Only records that survived the filtering above have their details loaded for
                // upload.
                list = CrashDatabase.loadCrashDetails(records);
                if (list != null && list.size() > 0) {
                    String appVersion = LineChartView.getInstance().appVersion;
                    Iterator<CrashDetail> detailIterator = list.iterator();
                    while (detailIterator.hasNext()) {
                        CrashDetail detail = detailIterator.next();
                        // Details recorded under a different app version than the current one are
                        // removed from the upload list and deleted from t_cr below.
                        if (!appVersion.equals(detail.appVersion)) {
                            detailIterator.remove();
                            otherVersionList.add(detail);
                        }
                    }
                }
                if (otherVersionList.size() > 0) {
                    try {
                        if (otherVersionList.size() != 0) {
                            StringBuilder sb = new StringBuilder();
                            for (CrashDetail detail : otherVersionList) {
                                // For ids 5 and 9 this builds " or _id = 5 or _id = 9".
                                // substring(4) then drops the leading " or ", giving "_id = 5 or
                                // _id = 9".
                                sb.append(" or _id = ");
                                sb.append(detail.id);
                            }
                            String selection = sb.toString();
                            if (selection.length() > 0) {
                                selection = selection.substring(4);
                            }
                            sb.setLength(0);
                            Logger2.info("deleted %s data %d", "t_cr", DatabaseManager.getInstance().delete("t_cr", selection, null, null));
                        }
                    } catch (Throwable t) {
                        // A failed delete is logged and does not stop the upload below. The stack
                        // trace is printed only when handleThrowable returns false.
                        if (!Logger2.handleThrowable(t)) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }
        if (list != null && list.size() > 0) {
            Logger2.info("Size of crash list: %s", list.size());
            int size = list.size();
            List<CrashDetail> uploadList;
            // At most the 20 latest crashes are uploaded.
            if (((long) size) > 20) {
                ArrayList latestList = new ArrayList();
                // After sorting by CrashDetail's natural order, the loop takes indexes from the
                // end backwards. With 25 details it takes indexes 24 down to 5.
                Collections.sort(list);
                for (int i = 0; ((long) i) < 20; i++) {
                    latestList.add(list.get((size - 1) - i));
                }
                uploadList = latestList;
            } else {
                uploadList = list;
            }
            this.crashContext.recordManager.uploadCrashes(uploadList, 0, false, false, false);
        } else {
            Logger2.info("no crash need to be uploaded at this start");
        }
        } finally {
            FileUtils2.unlockFile(this.crashContext.context, "local_crash_lock");
        }
    }
}
