/*
 * Loads and shows banner and full-screen interstitial ads. Each one tries Google Mobile Ads
 * (AdMob) first and falls back to AppLovin MAX when the AdMob load fails. One shared instance
 * keeps the loaded interstitial from each network between calls, so loadInterstitialAd (or
 * loadMaxInterstitial) has to run before a show call has anything to display. Show calls prefer
 * the held AdMob interstitial, then a ready MAX one, and otherwise call the completion listener
 * right away. Banner loads put their view into the activity's layout with id banner, replacing
 * whatever it held.
 */
package com.example.samplestickerapp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.concurrent.TimeUnit;

/**
 * Holds the interstitial state, so every caller should go through getInstance rather than the
 * public constructor; a separate instance would not see ads loaded by another.
 */
public class AdHelper {
    private static final String TAG = "AdHelper";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdHelper instance;
    private InterstitialAd mInterstitialAd;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Counts MAX display failures across both show methods and sets the backoff before the next
     * reload.
     */
    private int retryAttempt = 0;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public AdHelper loadInterstitialAd(Activity activity) {
        // The AdMob load runs in the initialization callback so that the SDK is ready first. It is
        // skipped while an AdMob ad is held or a MAX ad is ready, so repeated calls do not replace
        // an ad that is already loaded.
        MobileAds.initialize(activity, initializationStatus ->  {
            if (mInterstitialAd != null) return;
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) return;
            loadAdmobInterstitial(activity);
        });

        // Returns this so a call can be chained.
        return this;
    }

    private void loadAdmobInterstitial(Activity activity) {
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Admob ad loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                // An AdMob load failure hands off to MAX, so mInterstitialAd stays null and
                // showInterstitialAd will use the MAX ad once it is ready.
                loadMaxInterstitial(activity);
            }
        });
    }

    public void loadMaxInterstitial(Activity activity) {
        // Keeps a ready MAX ad instead of building a new one.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) return;
        // The mediation provider is set before initializeSdk. The interstitial is created inside
        // the init callback, replacing any earlier MAX object that was not ready.
        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity, configuration -> {
            Log.d(TAG, "Max SDK Initialized Successfully!");
            maxInterstitialAd = new MaxInterstitialAd( "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity );
            maxInterstitialAd.loadAd();
        } );
    }

    public void loadBannerAd(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adView.loadAd(new AdRequest.Builder().build());

        // The activity must contain a LinearLayout with id banner. Clearing it first means
        // repeated calls leave one banner, not a stack of them.
        LinearLayout layout = activity.findViewById(R.id.banner);
        layout.removeAllViews();
        layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure the MAX banner replaces this AdMob view in the same layout.
                loadMaxBannerAd(activity);
            }
        });
    }

    /**
     * No further fallback: a MAX banner failure is only logged.
     */
    public void loadMaxBannerAd(Activity activity) {
        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity, configuration -> {
            MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
            adView.setBackgroundColor(activity.getResources().getColor(R.color.white));

            LinearLayout layout = activity.findViewById(R.id.banner);
            layout.removeAllViews();
            layout.addView(adView);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max banner ad loaded");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e(TAG,"Max ad failed to load: " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            // The listener is attached before loadAd, so the load result reaches it.
            adView.loadAd();
        } );


    }

    /**
     * Receives the signal that the interstitial flow is over, so the caller can go on with its
     * next step.
     */
    public interface OnAdCompleteListener {
        void onComplete();
    }

    /**
     * Tries the AdMob ad, then a ready MAX ad. If neither is available, it calls the listener at
     * once.
     */
    public void showInterstitialAd(Activity activity, OnAdCompleteListener onAdCompleteListener) {

        if (mInterstitialAd != null) {
            // The callback is set before showing, so dismiss and failure events reach this
            // caller's listener.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    onAdCompleteListener.onComplete();
                    Log.e(TAG, "Admob interstitial failed to show: " + adError.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    onAdCompleteListener.onComplete();
                    // Only a dismissal triggers an AdMob reload. After a failed show, the next
                    // AdMob load waits for another loadInterstitialAd call.
                    loadAdmobInterstitial(activity);
                    Log.d(TAG, "Admob interstitial dismissed");
                }
            });
            SpecialsBridge.interstitialAdShow(mInterstitialAd, activity);
            // An AdMob interstitial shows only once, so it is not kept for the next call.
            mInterstitialAd = null;
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            // The listener is replaced on each show, so only the most recent caller's completion
            // listener fires for this MAX object.
            maxInterstitialAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max interstitial ad loaded");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // The same MAX object reloads after it is closed, so it can become ready again
                    // for a later show.
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();
                    Log.d(TAG, "Max interstitial ad dismissed");
                }
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    retryAttempt++;
                    // The delay doubles in seconds and is capped at 2^6. A retryAttempt of 1 gives
                    // 2000 ms, 3 gives 8000 ms, and 7 or more gives min(6, 7) = 6, so 64000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    new Handler().postDelayed(maxInterstitialAd::loadAd, delayMillis);
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();
                    Log.e(TAG, "Max interstitial ad failed to load: " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}

                @Override
                public void onAdClicked(MaxAd ad) {}
            });
            maxInterstitialAd.showAd();
        } else {
            // Nothing is loaded, so the listener is called immediately.
            onAdCompleteListener.onComplete();
        }
    }
    /**
     * Behaves like the MAX branch of showInterstitialAd, but never checks AdMob and needs no
     * activity.
     */
    public void showMaxInterstitialAd(OnAdCompleteListener onAdCompleteListener) {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max interstitial ad loaded");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();
                    Log.d(TAG, "Max interstitial ad dismissed");
                }
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    retryAttempt++;
                    // Uses the same backoff as showInterstitialAd. For example, a retryAttempt of
                    // 2 gives 2^2 = 4 s, so 4000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    new Handler().postDelayed(maxInterstitialAd::loadAd, delayMillis);
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();
                    Log.e(TAG, "Max interstitial ad failed to load: " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}

                @Override
                public void onAdClicked(MaxAd ad) {}
            });
            maxInterstitialAd.showAd();
        } else {
            // No ready MAX ad, so the caller continues immediately.
            onAdCompleteListener.onComplete();
        }
    }
}
