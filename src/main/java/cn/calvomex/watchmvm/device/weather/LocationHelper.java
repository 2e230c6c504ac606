/*
 * Marks the data-collection consent as shown, contained and agreed in the shared CollectState, and
 * saves it only when a stored state differs. It then asks a LocationClient for one location fix
 * and blocks the calling thread until the client's listener reports. The listener and the waiting
 * thread share two instance fields: the listener stores any Address first and then raises
 * hadResult. The waiting loop polls that flag every 100 ms, then destroys the client and returns
 * the Address, or null when no usable fix came.
 */
package cn.calvomex.watchmvm.device.weather;

import android.content.Context;
import android.os.SystemClock;

import com.amap.api.location.AMapLocationClientOption;

import location.LocationResult;
import location.LocationClient;

import logging.Logger2;

import app.collect.CollectConfig;
import app.collect.CollectManager;
import app.collect.CollectState;

public class LocationHelper {

    /**
     * Written by the listener and read after the wait. It needs no volatile of its own because it
     * is written before the volatile hadResult, and the waiting thread reads hadResult before
     * reading it.
     */
    private Address mAddress = null;
    /**
     * Volatile so the sleeping loop sees the listener's write. The wait has no upper bound and
     * ends only once this turns true.
     */
    private volatile boolean hadResult = false;

    public Address getOnceLocation(Context context) {

        CollectConfig agreeShowConfig = CollectManager.current();
        CollectState.ShowState showState = CollectState.ShowState.DidShow;
        CollectState.ContainState containState = CollectState.ContainState.DidContain;
        //同意显示状态
        synchronized (CollectState.class) {
            if (context != null && agreeShowConfig != null) {
                if (!CollectState.loaded) {
                    CollectState.load(context);
                    CollectState.loaded = true;
                }
                // Version, name and timestamps are rewritten only if either state changed. When
                // the stored states already are DidShow and DidContain, nothing is saved and the
                // earlier showTime is kept.
                boolean changed = false;
                if (showState != CollectState.showState) {
                    changed = true;
                    CollectState.showState = showState;
                }
                if (containState != CollectState.containState) {
                    changed = true;
                    CollectState.containState = containState;
                }
                if (changed) {
                    CollectState.showVersion = agreeShowConfig.getVersion();
                    CollectState.showName = agreeShowConfig.name;
                    // updateTime and showTime both get the same millisecond value.
                    CollectState.updateTime = CollectState.showTime = System.currentTimeMillis();
                    CollectState.save(context);
                }
            }
        }

        // Same load, compare and save pattern for the agree state, using its own fresh
        // CollectConfig.
        CollectConfig agreeConfig = CollectManager.current();
        CollectState.AgreeState agreeState = CollectState.AgreeState.DidAgree;
        synchronized (CollectState.class) {
            if (context != null && agreeConfig != null) {
                if (!CollectState.loaded) {
                    CollectState.load(context);
                    CollectState.loaded = true;
                }
                if (agreeState != CollectState.agreeState) {
                    CollectState.agreeState = agreeState;
                    CollectState.agreeVersion = agreeConfig.getVersion();
                    CollectState.agreeName = agreeConfig.name;
                    CollectState.updateTime = CollectState.agreeTime = System.currentTimeMillis();
                    CollectState.save(context);
                }
            }
        }

        // Both fields outlive each call, so they are reset here. Without this, a second call would
        // find hadResult still true from the last run and return the old Address at once.
        mAddress = null;
        hadResult = false;

        LocationClient mLocationClient = null;
        try {
            mLocationClient = new LocationClient(context);
            mLocationClient.setLocationListener(aMapLocation -> {
                String txt = "";
                if (aMapLocation != null) {
                    txt = aMapLocation.locationDetail;
                }
                Logger2.info("loc: " + txt);
                // An errorCode of 0 is the only case that builds an Address. A null location or
                // any other code leaves mAddress null, and a non-zero code is also logged with its
                // error info.
                if (aMapLocation != null && aMapLocation.errorCode == 0) {
                    mAddress = Address.from(aMapLocation);
                } else if (aMapLocation != null) {
                    Logger2.warn(aMapLocation.errorCode + ", " + aMapLocation.errorInfo());
                }
                // Set last, after mAddress, so the waiting thread never sees the flag before the
                // address.
                hadResult = true;
            });

            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.j = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
            mLocationOption.e = true;
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            // no location result will arrive, so stop waiting
            hadResult = true;
        }

        // Polls every 100 ms on the calling thread.
        while (!hadResult) {
            SystemClock.sleep(100);
        }
        // The client is null when the LocationClient constructor itself threw.
        if (mLocationClient != null) {
            mLocationClient.destroy();
        }
        return mAddress;
    }

    /**
     * Plain value holder copied from a LocationResult; its fields are public and mutable.
     */
    public static class Address {
        public double latitude;

        public double longitude;

        public String address;

        public String cityCode;

        public String adCode;

        public String country;

        public String province;

        public String city;

        public String poi;

        public long time;

        /**
         * Copies each field one to one; the timestamp comes from getTime().
         */
        public static Address from(LocationResult aMapLocation) {
            Address address = new Address(
                    aMapLocation.latitude, aMapLocation.longitude, aMapLocation.address,
                    aMapLocation.cityCode, aMapLocation.adCode, aMapLocation.country,
                    aMapLocation.province, aMapLocation.city, aMapLocation.poi, aMapLocation.getTime());
            return address;
        }

        public Address(double latitude, double longitude, String address, String cityCode, String adCode, String country, String province, String city, String poi, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.country = country;
            this.province = province;
            this.city = city;
            this.poi = poi;
            this.time = time;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null one prints as 'null'.
            return "Address{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", address='" + address + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", adCode='" + adCode + '\'' +
                    ", country='" + country + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", poi='" + poi + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
