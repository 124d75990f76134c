// Stand-in for the ad SDK, which no registry serves: the interstitial's callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onRenderSuccess();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADOpened();

    void onADClosed();

    void onRenderFail();

    void onNoAD(AdError adError);

    void onVideoCached();
}
