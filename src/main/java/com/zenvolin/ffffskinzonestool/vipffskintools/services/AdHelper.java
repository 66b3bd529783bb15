/*
 * Wraps two ad networks, Google AdMob and AppLovin MAX, behind one shared instance that
 * getInstance creates on first use, so loaded interstitials and the retry count carry across
 * activities. For both interstitials and banners, the AdMob path falls back to MAX when an AdMob
 * load fails. Banners from either network go into the calling activity's R.id.banner container.
 * The show methods call the caller's OnAdCompleteListener once the ad is closed or fails to
 * display, or straight away when no ad is ready. Callers therefore put the follow-up action inside
 * that listener.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools.services;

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
import com.zenvolin.ffffskinzonestool.vipffskintools.R;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.concurrent.TimeUnit;

public class AdHelper {

    /**
     * Called when the caller may go on: after the ad closes, after it fails to show, or at once
     * when none is ready.
     */
    public interface OnAdCompleteListener {
        void onComplete();
    }

    private static final String TAG = "AdHelper";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdHelper instance;
    /**
     * Holds a loaded AdMob interstitial until it is shown; null means none is ready.
     */
    private InterstitialAd mInterstitialAd;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Counts MAX display failures for the reload delay; both show methods increment it and nothing
     * in this class resets it.
     */
    private int retryAttempt = 0;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /**
     * Waits for MobileAds to initialise, then loads an AdMob interstitial unless an AdMob ad is
     * already held or a MAX ad is ready, so no second ad is fetched while one can be shown.
     * Returns this for chaining.
     */
    public AdHelper loadInterstitialAd(Activity activity) {
        MobileAds.initialize(activity, initializationStatus -> {
            if (mInterstitialAd != null) {
                return;
            }
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                return;
            }
            loadAdmobInterstitial(activity);
        });
        return this;
    }

    private void loadAdmobInterstitial(Activity activity) {
        InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Admob ad loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, loadAdError.getMessage());
                // Clears any earlier ad, then tries MAX instead, so a failed AdMob load can still
                // leave an interstitial to show.
                mInterstitialAd = null;

                loadMaxInterstitial(activity);
            }
        });
    }

    /**
     * Returns at once if a MAX ad is ready. Otherwise it initialises the AppLovin SDK with the max
     * mediation provider and, in that callback, creates a fresh MaxInterstitialAd and starts its
     * load. Until that load finishes the ad is not ready, so a show call made right away goes
     * straight to the listener.
     */
    public AdHelper loadMaxInterstitial(Activity activity) {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            return this;
        }

        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, configuration -> {
            Log.d(TAG, "Max SDK Initialized Successfully!");
            maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
            maxInterstitialAd.loadAd();
        });

        return this;
    }

    /**
     * Adds an AdMob banner to R.id.banner and, if it fails to load, switches to a MAX banner;
     * loadMaxBannerAd empties the container first, so the failed AdMob view is removed.
     */
    public void loadBannerAd(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout linearLayout = activity.findViewById(R.id.banner);
        linearLayout.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loadMaxBannerAd(activity);
            }
        });
    }

    /**
     * The banner is built only inside the SDK initialisation callback; emptying R.id.banner first
     * means a repeat call replaces the earlier banner instead of stacking a second one.
     */
    public void loadMaxBannerAd(Activity activity) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, configuration -> {
            MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
            adView.setBackgroundColor(activity.getResources().getColor(R.color.white));

            LinearLayout linearLayout = activity.findViewById(R.id.banner);
            linearLayout.removeAllViews();

            linearLayout.addView(adView);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max banner ad loaded");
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
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e(TAG, "Max ad failed to load: " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            adView.loadAd();
        });
    }

    /**
     * Prefers a held AdMob interstitial, then a ready MAX one; with neither, it only calls the
     * listener.
     */
    public void showInterstitialAd(Activity activity, OnAdCompleteListener onAdCompleteListener) {
        if (mInterstitialAd != null) {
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
                    // After dismissal the next AdMob ad is requested, so a later call can find one
                    // held again.
                    onAdCompleteListener.onComplete();

                    loadAdmobInterstitial(activity);
                    Log.d(TAG, "Admob interstitial dismissed");
                }
            });
            SpecialsBridge.interstitialAdShow(mInterstitialAd, activity);
            // An AdMob interstitial shows only once, so it is not kept for the next call.
            mInterstitialAd = null;
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {

            // setListener replaces any listener set by an earlier show, so only the latest caller
            // is told when this ad ends.
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max interstitial ad loaded");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Starts loading the next MAX ad as soon as this one is hidden.
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();

                    Log.d(TAG, "Max interstitial ad dismissed");
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    retryAttempt++;
                    // The delay is 2 to the power of the failure count, capped at 6: first failure
                    // 2 s, second 4 s, sixth and later 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    new Handler().postDelayed(maxInterstitialAd::loadAd, delayMillis);
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();

                    Log.e(TAG, "Max interstitial ad failed to load: " + error.getMessage());
                }
            });
            maxInterstitialAd.showAd();
        } else {
            onAdCompleteListener.onComplete();
        }
    }

    /**
     * Same as the MAX branch of showInterstitialAd, but any held AdMob ad is ignored, and
     * onAdHidden here starts no new load.
     */
    public void showMaxInterstitialAd(OnAdCompleteListener onAdCompleteListener) {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {

            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d(TAG, "Max interstitial ad loaded");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    onAdCompleteListener.onComplete();

                    Log.d(TAG, "Max interstitial ad dismissed");
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    retryAttempt++;
                    // Same backoff as showInterstitialAd, sharing retryAttempt with it.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    new Handler().postDelayed(maxInterstitialAd::loadAd, delayMillis);
                    maxInterstitialAd.loadAd();
                    onAdCompleteListener.onComplete();

                    Log.e(TAG, "Max interstitial ad failed to load: " + error.getMessage());
                }
            });
            maxInterstitialAd.showAd();
        } else {
            // With no ready MAX ad, the caller goes on at once without waiting for one to load.
            onAdCompleteListener.onComplete();
        }
    }
}
