// Stand-in for the Google Mobile Ads SDK (see MobileAds): a banner view; it stays empty, as no ad server is reached. The result
// of a load reaches the listener that is set when it arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean fill = MobileAds.adsFill();
        MobileAds.post(() -> {
            if (adListener == null) return;
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("No fill"));
            }
        });
    }
}
