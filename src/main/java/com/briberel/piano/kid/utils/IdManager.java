/*
 * Supplies fixed string keys for analytics and ad units through static getters. AdHelper reads the
 * interstitial id, and AdDisplayUtils reads the splash id.
 */
package com.briberel.piano.kid.utils;

public class IdManager {

    public static String getUmId(){
        return "YOUR_UMENG_APP_KEY";
    }

    public static String getAdBannerId(){
        return "YOUR_AD_BANNER_ID";
    }

    public static String getAdInterstitialId(){
        return "YOUR_AD_INTERSTITIAL_ID";
    }

    public static String getAdAppId(){
        return "YOUR_AD_APP_ID";
    }

    public static String getAdSplashId(){
        return "YOUR_AD_SPLASH_ID";
    }
}
