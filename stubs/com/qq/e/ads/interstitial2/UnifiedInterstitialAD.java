// Stand-in for the ad SDK, which no registry serves. It reaches no network and holds no ad
// content: loadAD delivers an empty ad on the main thread, show opens a blank dialog, and closing
// it (or close()) reports onADClosed once.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener mListener;
    private volatile boolean mLoaded;
    private volatile boolean mClosed;
    private Dialog mDialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onADReceive();
            mLoaded = true;
            mListener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return mLoaded && !mClosed;
    }

    public void show(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.setOnDismissListener(d -> close());
        mDialog.show();
    }

    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mListener.onADClosed();
    }
}
