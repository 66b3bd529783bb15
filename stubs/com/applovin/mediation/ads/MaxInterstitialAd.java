// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): an interstitial ad.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends MaxFullscreenAd {

    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public void showAd() {
        show();
    }
}
