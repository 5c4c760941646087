/*
 * Holds one promoted app's details as eight strings, set by the constructor and read back through
 * getters. The class has no setters and checks nothing, so null or empty values come back exactly
 * as given.
 */
package com.landarel.hdmsxvideoplayer.model;

public class AppInfo {
    String name;
    String appName;
    String packageName;
    String shortDisc;
    String logo;
    String promo;
    String download;
    String rate;

    /**
     * All eight parameters are Strings in a row, so swapping two still compiles; callers must keep
     * this order.
     */
    public AppInfo(String name, String appName, String packageName, String shortDisc, String logo, String promo, String download, String rate) {
        this.name = name;
        this.appName = appName;
        this.packageName = packageName;
        this.shortDisc = shortDisc;
        this.logo = logo;
        this.promo = promo;
        this.download = download;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortDisc() {
        return shortDisc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPromo() {
        return promo;
    }

    public String getDownload() {
        return download;
    }

    public String getRate() {
        return rate;
    }
}
