// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): what its interstitial and
// app-open ads share. A load fills only when a test asked for it; showing a ready ad displays it and
// the user closes it, unless the activity it belongs to is already finishing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AppLovinSdk.adsFill();
        AppLovinSdk.post(() -> {
            if (fill) {
                ad = new MaxAd() {
                };
                if (listener != null) listener.onAdLoaded(ad);
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    void show() {
        MaxAd shown = ad;
        ad = null;
        AppLovinSdk.post(() -> {
            if (shown == null || context instanceof Activity && ((Activity) context).isFinishing()) {
                listener.onAdDisplayFailed(shown, () -> "Ad could not be displayed");
                return;
            }
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
