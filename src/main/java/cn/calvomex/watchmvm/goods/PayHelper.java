/*
 * Blocking helpers that call the order server to place goods orders (plain and SDK variant),
 * confirm receipt, delete an order, change its delivery address and fetch one order, plus one that
 * reads the device's IPv4 address. Each server call builds a fresh HttpPostJsonClient, serialises
 * a request with Gson, posts it and waits for the result. Methods that return objects hand back
 * the parsed body without checking its business result, or null on a transport failure or an empty
 * body. The boolean methods parse a BaseDataResponse and return its success flag, and false on any
 * failure. Methods taking userId parse it as a long and throw NumberFormatException when it is not
 * one.
 */
package cn.calvomex.watchmvm.goods;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.goods.data.GoodOrderQueryReq;
import cn.calvomex.watchmvm.goods.data.GoodOrderQueryRes;
import cn.calvomex.watchmvm.goods.data.GoodOrderReq;
import cn.calvomex.watchmvm.goods.data.GoodOrderRes;
import cn.calvomex.watchmvm.goods.data.GoodOrderSDKRes;
import cn.calvomex.watchmvm.goods.data.OrderAddressChangeReq;
import cn.calvomex.watchmvm.goods.data.OrderGoodGetReq;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import logging.Logger2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class PayHelper {


    /**
     * Returns null for a canceled call, a non-200 status, a transport exception or an empty body;
     * any parsed response comes back as it is, so the caller must check its result fields.
     */
    public static GoodOrderRes orderGood(GoodOrderReq req, String userToken) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/goods/create";
        Gson gson = new Gson();
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                return gson.fromJson(result.jsonText, GoodOrderRes.class);
            }
            Logger2.error("order good from server failed: server return error");
            return null;
        } else {
            Logger2.error("order good from server failed: " + result.exception);
            return null;
        }
    }

    /**
     * Same flow as orderGood, but against the SDK create endpoint and parsed into GoodOrderSDKRes.
     */
    public static GoodOrderSDKRes orderGoodBySdk(GoodOrderReq req, String userToken) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/goods/create-sdk";
        Gson gson = new Gson();
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                return gson.fromJson(result.jsonText, GoodOrderSDKRes.class);
            }
            Logger2.error("order good from server failed: server return error");
            return null;
        } else {
            Logger2.error("order good from server failed: " + result.exception);
            return null;
        }
    }

    public static boolean sureGoodGet(String orderId, String userToken, String userId) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        // Only this helper also sets uid on the client, besides putting userId into the body.
        httpPostJsonClient.uid = userId;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/express/confirm";
        Gson gson = new Gson();
        OrderGoodGetReq req = new OrderGoodGetReq();
        req.orderId = orderId;
        req.userId = Long.parseLong(userId);
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                BaseDataResponse response = gson.fromJson(result.jsonText, BaseDataResponse.class);
                // A body that parses to null or reports failure gives false, the same as a
                // transport failure.
                return response != null && response.isSuccess();
            }
            Logger2.error("del order from server failed: server return error");
            return false;
        } else {
            Logger2.error("del order from server failed: " + result.exception);
            return false;
        }
    }

    /**
     * Deletes the order on the server; the body uses the same order-id and user-id shape as
     * queryOrder.
     */
    public static boolean delOrder(String orderId, String userToken, String userId) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/order/delete";
        Gson gson = new Gson();
        GoodOrderQueryReq req = new GoodOrderQueryReq();
        req.orderId = orderId;
        req.userId = Long.parseLong(userId);
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                BaseDataResponse response = gson.fromJson(result.jsonText, BaseDataResponse.class);
                return response != null && response.isSuccess();
            }
            Logger2.error("del order from server failed: server return error");
            return false;
        } else {
            Logger2.error("del order from server failed: " + result.exception);
            return false;
        }
    }

    /**
     * Sends only the address id; the caller has to keep its own copy of the address fields in
     * line.
     */
    public static boolean changeAddress(String orderId, Long addressId, String userToken, String userId) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/express/address/edit";
        Gson gson = new Gson();
        OrderAddressChangeReq req = new OrderAddressChangeReq();
        req.orderId = orderId;
        req.userId = Long.parseLong(userId);
        req.addressId = addressId;
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                BaseDataResponse response = gson.fromJson(result.jsonText, BaseDataResponse.class);
                return response != null && response.isSuccess();
            }
            Logger2.error("del order from server failed: server return error");
            return false;
        } else {
            Logger2.error("del order from server failed: " + result.exception);
            return false;
        }
    }

    /**
     * Returns the parsed order details, or null on any transport failure or an empty body.
     */
    public static GoodOrderQueryRes queryOrder(String orderId, String userToken, String userId) {
        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/order-info-query";
        Gson gson = new Gson();
        GoodOrderQueryReq req = new GoodOrderQueryReq();
        req.orderId = orderId;
        req.userId = Long.parseLong(userId);
        httpPostJsonClient.jsonText = gson.toJson(req);
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        if (!result.canceled && result.responseCode == 200 && result.exception == null) {
            if (result.jsonText != null && !result.jsonText.isEmpty()) {
                return gson.fromJson(result.jsonText, GoodOrderQueryRes.class);
            }
            Logger2.error("order good from server failed: server return error");
            return null;
        } else {
            Logger2.error("order good from server failed: " + result.exception);
            return null;
        }
    }

    /**
     * Any exception, for example from a null WifiManager, is printed and null is returned.
     */
    public static String getIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // Any non-null WifiInfo ends the search, so the interfaces are walked only when it
                // is null, and a zero address from it comes back as 0.0.0.0.
                return int2Ip(wifiInfo.getIpAddress());
            }

            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            if (enumeration == null) return null;

            // Fallback: walks every interface and returns the first IPv4 address that is a
            // loopback address, or null when none is found.
            while (enumeration.hasMoreElements()) {

                NetworkInterface intf = enumeration.nextElement();
                Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses();
                if (enumIPAddr == null) continue;

                while (enumIPAddr.hasMoreElements()) {
                    InetAddress ipAddress = enumIPAddr.nextElement();
                    if (ipAddress.isLoopbackAddress() && ipAddress instanceof Inet4Address) {
                        return ipAddress.getHostAddress();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 将得到的int类型的IP转换为String类型
     *
     * @param ip int类型的ip地址
     * @return IP地址字符串形式，如192.168.0.254
     */
    private static String int2Ip(int ip) {
        // Reads the int as four bytes, lowest first; for example 0x0100007F gives 127, 0, 0 and 1,
        // so 127.0.0.1. Masking with 0xff keeps each part in 0 to 255 even when the arithmetic
        // shift copies the sign bit.
        StringBuilder sb = new StringBuilder();
        sb.append(ip & 0xff).append(".");
        sb.append((ip >> 8) & 0xff).append(".");
        sb.append((ip >> 16) & 0xff).append(".");
        sb.append((ip >> 24) & 0xff);
        return sb.toString();
    }
}
