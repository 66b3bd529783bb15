// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): loads native ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Unlike the real MAX loader, loadAd fetches nothing: it fills only after
 * AppLovinSdk.setAdsFillForTesting(true), and destroy does nothing.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AppLovinSdk.adsFill();
        AppLovinSdk.post(() -> {
            if (fill) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            } else {
                listener.onNativeAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
