/*
 * Runs a repeating interstitial-ad cycle for one Activity on its own background thread, and also
 * offers a static splash-ad helper. Each message to the handler first cancels the pending ad
 * action. Message 0 then schedules the action 35 seconds later, while message 1 (sent by AdHelper
 * when an ad is shown) leaves nothing scheduled until the ad's close sends 0 again. The cycle
 * starts only when the app's ad status reports jili equal to 1. Calling destroy stops it.
 */
package com.briberel.piano.kid.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.briberel.piano.kid.App;
import com.briberel.piano.kid.dialog.AdHelper;

public class AdDisplayUtils {
    private Activity mContext;
    private HandlerThread mAdThread;
    private Handler mHandler;
    private Runnable mAdAction;
    public AdDisplayUtils(Activity context){
        this.mContext=context;
        mAdThread=new HandlerThread("ad");
        mAdAction=new Runnable() {
            @Override
            public void run() {
                // After destroy sets mContext to null, a late run skips the load.
                if(mContext!=null&&!mContext.isFinishing()){
                    AdHelper.loadInteractionAd(mContext,mHandler);
                    // Schedules the next attempt right after requesting this ad; if the ad
                    // renders, its message 1 cancels this schedule.
                    mHandler.sendEmptyMessage(0);
                }

            }
        };
        // The thread must be started before getLooper, because HandlerThread returns a null looper
        // for a thread that is not alive.
        mAdThread.start();
        mHandler=new Handler(mAdThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Cancelling first keeps at most one pending action, even if message 0 arrives
                // twice.
                removeCallbacks(mAdAction);
                if(msg.what ==0){
                    // 35 * 1000 = 35000 ms between attempts.
                    postDelayed(mAdAction,35*1000);
                }
            }
        };
        if(((App) context.getApplication()).getAdStatusResult().getJili()==1){
            mHandler.sendEmptyMessage(0);
        }
    }

    public static void showSplashAd(Activity activity, ViewGroup container, IAdFinishCallback callback){
        new SplashAD(activity, IdManager.getAdSplashId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                // The callback fires both on dismissal and when no ad arrives, so the caller
                // always goes on.
                callback.onCallback();
            }

            @Override
            public void onNoAD(AdError adError) {
                callback.onCallback();
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }
        },0).fetchFullScreenAndShowIn(container);
    }

    public void destroy(){
        mContext=null;
        mHandler.removeCallbacks(mAdAction);
        // Quitting the looper drops any queued messages and ends the thread.
        mAdThread.quit();
    }
}
