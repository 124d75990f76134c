/*
 * Loads one interstitial ad at a time and shows it as soon as it renders. It reports to the
 * caller's Handler with message 1 when the ad is shown and message 0 when it is closed. The ad
 * lives in a single static field, so starting a new load closes the previous ad and destroy closes
 * and drops the current one.
 */
package com.briberel.piano.kid.dialog;

import android.app.Activity;
import android.os.Handler;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.briberel.piano.kid.utils.IdManager;

public final class AdHelper {
    public static final AdHelper INSTANCE=new AdHelper();
    /**
     * Shared by every caller and replaced on each load, so only the most recent ad can be shown or
     * closed.
     */
    private static UnifiedInterstitialAD mUiAd;
    public static void loadInteractionAd(Activity context, Handler handler){
        // Closes the earlier ad before the field is overwritten, so no older ad is left
        // unreachable.
        if(mUiAd!=null){
            mUiAd.close();
        }
        mUiAd=new UnifiedInterstitialAD(context, IdManager.getAdInterstitialId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onRenderSuccess() {
                if(mUiAd!=null&&mUiAd.isValid()){
                    mUiAd.show(context);
                    // In AdDisplayUtils, message 1 only cancels the pending reload, which pauses
                    // the 35-second cycle while the ad is on screen.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                // Message 0 restarts the reload timer once the user dismisses the ad.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onVideoCached() {

            }
        });
        // Loading runs after the listener is attached; showing happens later, in onRenderSuccess.
        mUiAd.loadAD();
    }

    public static void destroy(){
        if(mUiAd!=null){
            mUiAd.close();
        }
        mUiAd=null;
    }

    private AdHelper(){

    }

}
