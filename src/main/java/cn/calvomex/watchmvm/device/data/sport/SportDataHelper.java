/*
 * Wraps the user API's sport endpoints and a device-to-server sport sync. Each call builds an
 * HttpPostJsonClient with the user app id and a JSON body from one shared Gson. The query methods
 * post asynchronously and route the decoded reply to the caller's listener, while queryNewest and
 * the uploads block and return a result. sync chains these steps: it asks the server for its
 * newest stored record, then requests newer records from WatchDataHandler and waits until
 * dispatchSync hands them over. It then uploads them and, only if that succeeds, uploads their GPS
 * points. net2Type and type2Net translate sport mode codes in both directions.
 */
package cn.calvomex.watchmvm.device.data.sport;

import android.os.SystemClock;

import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.DataRequestListener;
import cn.calvomex.watchmvm.device.data.DefaultPostCallback;
import cn.calvomex.watchmvm.device.data.sport.newest.QuerySportNewestRequestData;
import cn.calvomex.watchmvm.device.data.sport.newest.QuerySportNewestResponseData;
import cn.calvomex.watchmvm.device.data.sport.upload.UploadSportValueRequestData;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import watchdata.SportData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import device.DeviceInfo;

import watch.data.WatchDataHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import logging.Logger2;

/**
 * getInstance hands out one shared instance, but the constructor is public, so any other instance
 * gets its own calendar, finish flag and list.
 */
public class SportDataHelper {

    /**
     * Reused by every sync call, which sets it either to the fallback start or to the newest
     * stored record plus one second.
     */
    private final Calendar calendar;
    /**
     * sync clears this before requesting device data and dispatchSync sets it; sync polls it to
     * learn that the device result has arrived.
     */
    private volatile boolean finish;
    /**
     * Device records handed over by dispatchSync; null means the device returned none, and sync
     * then reports success without uploading.
     */
    private List<SportData> list;
    private final Gson gson;

    private static final SportDataHelper sInstance = new SportDataHelper();

    public SportDataHelper() {
        this.calendar = Calendar.getInstance();
        this.finish = false;
        this.list = null;
        this.gson = new Gson();
    }

    public static SportDataHelper getInstance() {
        return sInstance;
    }

    /**
     * Splits seconds of day into hours, minutes and seconds and appends them to date for parsing
     * in sync. For example, timeSec 3725 gives h=1, m=(3725-3600)/60=2 and s=5, so the result is
     * date followed by " 01:02:05". A timeSec of 86400 or more yields an hour of 24 or above.
     */
    private String getTime(String date, int timeSec) {
        final int h = timeSec / 3600;
        final int m = (timeSec - h * 3600) / 60;
        final int s = timeSec - h * 3600 - m * 60;
        return String.format(Locale.getDefault(), "%s %02d:%02d:%02d", date, h, m, s);
    }

    /**
     * Sets list before finish, so sync sees the list once it leaves its wait loop.
     */
    public void dispatchSync(boolean success, List<SportData> list) {
        this.list = list;
        finish = true;
        Logger2.info("query sport : " + (this.list == null ? "null" : (this.list.size())));
    }

    /**
     * Posts the collected GPS points under the numeric user id. Failures are only logged, so
     * sync's return value does not reflect this upload.
     */
    @Deprecated
    private void updateGps(String uToken, String uid, ArrayList<SportGpsUploadBean> list) {
        final SportGpsUploadReq req = new SportGpsUploadReq();
        req.userId = Long.parseLong(uid);
        req.list = list;
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/location/upload";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        final HttpPostJsonClient.JsonResult r = c.postSync();
        // A cancel, a non-200 status, an exception or an empty body each count as failure before
        // any parsing is attempted.
        if (r.canceled || r.responseCode != 200 || r.exception != null || r.jsonText == null || r.jsonText.isEmpty()) {
            Logger2.error("get newest health info from web failed: server return error");
        } else {
            final SportUploadResult res = gson.fromJson(r.jsonText, SportUploadResult.class);
            if (res == null || res.code != 0) {
                Logger2.error("get newest health info from web failed: server return error");
            }
        }
    }

    /**
     * Any code that judgeTokenInvalid does not flag reaches onDataRequestSuccess, failing codes
     * included. Only a flagged code goes to onDataRequestFail, with that code and a bare
     * Exception.
     */
    private static void dispatchSportHr(DataRequestListener<SportHrRes> listener, SportHrRes res) {
        if (res.isSuccess() || !res.judgeTokenInvalid()) {
            listener.onDataRequestSuccess(res);
        } else {
            listener.onDataRequestFail(res.code, new Exception());
        }
    }

    /**
     * Same split as dispatchSportHr, applied to the sport date reply.
     */
    private static void dispatchSportDate(DataRequestListener<SportDayRes> listener, SportDayRes res) {
        if (res.isSuccess() || !res.judgeTokenInvalid()) {
            listener.onDataRequestSuccess(res);
        } else {
            listener.onDataRequestFail(res.code, new Exception());
        }
    }

    /**
     * Same split; with QuerySportAllResponseData this means code 301 fails and every other code,
     * zero or not, is delivered as success.
     */
    private static void dispatchSportAll(DataRequestListener<QuerySportAllResponseData> listener, QuerySportAllResponseData data) {
        if (data.isSuccess() || !data.judgeTokenInvalid()) {
            listener.onDataRequestSuccess(data);
        } else {
            listener.onDataRequestFail(data.code, new Exception());
        }
    }

    /**
     * The caller's listener only ever gets onDataRequestSuccess from this wrapper. A token-invalid
     * reply or a failed request both become a new SportGpsRes whose data stays null, so callers
     * must check getData for null.
     */
    public void queryGps(String uToken, SportGpsReq req, DataRequestListener<SportGpsRes> listener) {
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/location/data-query";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        // The anonymous TypeToken subclass keeps the generic reply type at runtime, so
        // DefaultPostCallback knows which class to decode into.
        c.callback = new DefaultPostCallback<>(new TypeToken<SportGpsRes>() {
        }.getType(), new DataRequestListener<BaseResponse>() {
            @Override
            public void onDataRequestSuccess(BaseResponse response) {
                if (response.isSuccess() || !response.judgeTokenInvalid()) {
                    listener.onDataRequestSuccess((SportGpsRes) response);
                } else {
                    listener.onDataRequestSuccess(new SportGpsRes());
                }
            }

            @Override
            public void onDataRequestFail(int code, Exception e) {
                // Runs the interface's default failure handling on this wrapper before
                // substituting the empty reply.
                DataRequestListener.super.onDataRequestFail(code, e);
                listener.onDataRequestSuccess(new SportGpsRes());
            }
        });
        c.post();
    }

    /**
     * Only onDataRequestSuccess is overridden, so request failures reach the interface's default
     * onDataRequestFail on this wrapper; the caller hears only of decoded replies, through
     * dispatchSportHr.
     */
    public void querySportHr(String uToken, SportGpsReq req, DataRequestListener<SportHrRes> listener) {
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport-heart-rate/data-query";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        c.callback = new DefaultPostCallback<>(new TypeToken<SportHrRes>() {
        }.getType(), new DataRequestListener<BaseResponse>() {
            @Override
            public void onDataRequestSuccess(BaseResponse response) {
                dispatchSportHr(listener, (SportHrRes) response);
            }
        });
        c.post();
    }

    /**
     * Same wiring as querySportHr: decoded replies go through dispatchSportDate, and failures stay
     * with the wrapper's default handler.
     */
    public void querySportDate(String uToken, SportDateReq req, DataRequestListener<SportDayRes> listener) {
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport/date-query";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        c.callback = new DefaultPostCallback<>(new TypeToken<SportDayRes>() {
        }.getType(), new DataRequestListener<BaseResponse>() {
            @Override
            public void onDataRequestSuccess(BaseResponse response) {
                dispatchSportDate(listener, (SportDayRes) response);
            }
        });
        c.post();
    }

    /**
     * Because a lambda can stand in for the listener, onDataRequestSuccess must be its one
     * abstract method. The cast fixes the lambda's target type, and failures take the default path
     * as in querySportHr.
     */
    public void querySport(String uToken, SportDataRequest req, DataRequestListener<QuerySportAllResponseData> listener) {
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport/date/detail-data-query";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        c.callback = new DefaultPostCallback<>(new TypeToken<QuerySportAllResponseData>() {
        }.getType(), (DataRequestListener<BaseResponse>) response -> dispatchSportAll(listener, (QuerySportAllResponseData) response));
        c.post();
    }

    /**
     * Blocks until the reply arrives and never returns null. It returns the decoded reply only
     * when its code is 0; otherwise it logs which stage failed and returns the local fallback with
     * code -1. A non-numeric uid makes Long.parseLong throw NumberFormatException.
     */
    public QuerySportNewestResponseData queryNewest(String uToken, String uid) {
        final QuerySportNewestResponseData out = new QuerySportNewestResponseData();
        out.code = -1;
        final QuerySportNewestRequestData req = new QuerySportNewestRequestData();
        req.userId = Long.parseLong(uid);
        req.sportMode = 0;
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport/latest-data-query";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        final HttpPostJsonClient.JsonResult r = c.postSync();
        if (r.canceled || r.responseCode != 200 || r.exception != null) {
            Logger2.error("get newest sport info from server failed: " + r.exception);
        } else if (r.jsonText == null || r.jsonText.isEmpty()) {
            Logger2.error("get newest sport info from web failed: server return error");
        } else {
            final QuerySportNewestResponseData res = r.parse(gson, QuerySportNewestResponseData.class);
            if (res == null || res.code != 0) {
                Logger2.error("get newest sport info from server failed: data error, or code is not 0");
            } else {
                return res;
            }
        }
        return out;
    }

    /**
     * Blocks the calling thread throughout. Returns true when the device has nothing to send or
     * the sport upload succeeds, and false when the newest record's time cannot be parsed or the
     * upload fails. The GPS upload's outcome plays no part in the result.
     */
    @Deprecated
    public boolean sync(String uToken, String uid, DeviceInfo deviceInfo) {
        String dateStr = "";
        try {
            // Any exception while fetching or formatting the newest record leaves dateStr empty,
            // so sync falls back to the fixed start instead of failing.
            final QuerySportNewestResponseData res = queryNewest(uToken, uid);
            if (res != null && res.data != null && res.data.size() >= 1) {
                // The last element of data is taken as the newest record, and its date is joined
                // with its seconds-of-day time.
                final SportInfo info = res.data.get(res.data.size() - 1);
                dateStr = getTime(info.recordDate, info.recordTime);
            }
        } catch (Exception e) {
        }
        if (dateStr.isEmpty()) {
            // With no newest record, the device request starts from a fixed moment.
            calendar.set(2020, 1, 1, 0, 0, 0);
        } else {
            try {
                final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // requireNonNull turns a null parse result into an exception, so the catch returns
                // false.
                calendar.setTime(Objects.requireNonNull(f.parse(dateStr)));
            } catch (Exception e) {
                return false;
            }
            // Moves one second past the newest stored record so the device request starts after
            // it.
            calendar.add(Calendar.SECOND, 1);
        }
        // Must be reset before requesting; otherwise a true value left by an earlier call would
        // end the wait below at once.
        finish = false;
        WatchDataHandler.getInstance().requestSchedule(deviceInfo, calendar.getTime(), (success, result) -> dispatchSync(success, result));
        // Waits without a time limit, checking every 50 ms, until dispatchSync sets finish.
        while (!finish) {
            SystemClock.sleep(50);
        }
        if (list == null) {
            return true;
        }
        // Each SportData adds exactly one entry to l, in order, so index i in l matches index i in
        // list in the GPS loop below.
        final ArrayList<SportInfo> l = new ArrayList<>(list.size());
        SportInfo sportInfo = null;
        for (final SportData sportData : list) {
            // Only the last built SportInfo survives the loop; each SportData's GPS points use
            // the sport mode of its own SportInfo in l, or the last one's where none was built.
            sportInfo = SportInfo.buildFromDeviceData(uid, sportData, 170);
            l.add(sportInfo);
        }
        // Sends the SportInfo list with gps set to null, because GPS points go in a separate
        // request afterwards. An empty device list still posts an empty list here.
        final boolean ok = uploadSport(uToken, uid, l, null);
        // Gps Data
        if (ok && sportInfo != null) {
            // Reached only when the upload succeeded and the last built SportInfo is non-null;
            // every point carries a null mac.
            final ArrayList<SportGpsUploadBean> gpsList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                final SportData sportData = list.get(i);
                final ArrayList<SportGpsUploadBean> one = SportGpsUploadBean.from(sportData, (l.get(i) != null ? l.get(i) : sportInfo).getSportMode(), null);
                gpsList.addAll(one);
            }
            // The GPS post is skipped when no record yielded a point with a position.
            if (!gpsList.isEmpty()) {
                updateGps(uToken, uid, gpsList);
            }
        }

        return ok;
    }

    /**
     * Blocks and returns true only for an uncancelled 200 reply with no exception and a non-empty
     * body whose decoded code is 0. Unlike the other calls, it uses its own client from
     * buildClient(30000, 30000, 30000) and also sends uid.
     */
    public boolean uploadSport(String uToken, String uid, UploadSportValueRequestData data) {
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.newClient = HttpPostJsonClient.buildClient(30000, 30000, 30000);
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport-location-heart-rate/direct/upload";
        c.uToken = uToken;
        c.uid = uid;
        c.jsonText = gson.toJson(data);
        final HttpPostJsonClient.JsonResult r = c.postSync();
        if (r.canceled || r.responseCode != 200 || r.exception != null) {
            return false;
        } else if (r.jsonText == null || r.jsonText.isEmpty()) {
            Logger2.error("get newest health info from web failed: server return error");
            return false;
        } else {
            // A body that decodes to null counts as failure, while a malformed body lets Gson's
            // JsonSyntaxException propagate.
            final SportUploadResult res = gson.fromJson(r.jsonText, SportUploadResult.class);
            return res != null && res.code == 0;
        }
    }

    /**
     * Uses the same success rule as the three-argument upload, but posts the SportInfo list and
     * the GPS points together in one body with the numeric user id.
     */
    @Deprecated
    public boolean uploadSport(String uToken, String uid, ArrayList<SportInfo> list, ArrayList<SportGpsUploadBean> gps) {
        final SportUploadBean req = new SportUploadBean();
        req.userId = Long.parseLong(uid);
        req.list = list;
        req.gps = gps;
        final HttpPostJsonClient c = new HttpPostJsonClient();
        c.appId = c.apiAccessToken = AppIds.appIdForUser;
        c.url = "https://api.example:7555/api/v1/user/sport/direct/upload-with-gps";
        c.uToken = uToken;
        c.jsonText = gson.toJson(req);
        final HttpPostJsonClient.JsonResult r = c.postSync();
        if (r.canceled || r.responseCode != 200 || r.exception != null) {
            return false;
        } else if (r.jsonText == null || r.jsonText.isEmpty()) {
            Logger2.error("get newest health info from web failed: server return error");
            return false;
        } else {
            final SportUploadResult res = gson.fromJson(r.jsonText, SportUploadResult.class);
            return res != null && res.code == 0;
        }
    }

    /**
     * Codes 1 and 3 to 10 each map to a distinct type, for example net2Type(5) is 1. Code 0, code
     * 2 and every unlisted value fall to 8.
     */
    public static int net2Type(int net) {
        switch (net) {
            default:
            case 0:
                return 8;
            case 1:
                return 2;
            case 3:
                return 9;
            case 4:
                return 3;
            case 5:
                return 1;
            case 6:
                return 4;
            case 7:
                return 6;
            case 8:
                return 5;
            case 9:
                return 10;
            case 10:
                return 11;
        }
    }

    /**
     * Inverts net2Type for every pair it lists: type 1 gives 5, and net2Type(5) gives 1. Types 7,
     * 8 and all unlisted values give 2, so net2Type(0) = 8 comes back as 2.
     */
    public static int type2Net(int type) {
        switch (type) {
            case 1:
                return 5;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 6;
            case 5:
                return 8;
            case 6:
                return 7;
            case 9:
                return 3;
            case 10:
                return 9;
            case 11:
                return 10;
            default:
                return 2;
        }
    }

}
