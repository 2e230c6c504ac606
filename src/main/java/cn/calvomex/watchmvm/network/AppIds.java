/*
 * Holds a mutable static app id shared by any code reading AppIds.
 */
package cn.calvomex.watchmvm.network;

public class AppIds {
    public static String appIdForUser = "YOUR_APP_ID";
}
