// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): an app-open ad.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public void showAd(String placement) {
        show();
    }
}
