/*
 * Process-wide Application that shows an app-open ad each time the app comes to the foreground,
 * then tells a settable listener when that attempt has ended. onCreate registers the object with
 * ProcessLifecycleOwner, so ON_START runs onStart and then showAdIfAvailable. It also starts
 * AppLovin with MAX mediation. Only once that asynchronous start completes does the
 * appOpenAdManager field get its value; that manager loads an ad at once. Showing then follows one
 * of two paths. If nothing is ready, the listener is told at once. Otherwise it is told after the
 * ad is hidden or fails to display, and the next ad starts loading at that point. The Google
 * Mobile Ads SDK is initialised as well, but nothing waits on it.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools.services;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.example.samplestickerapp.StickerApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends StickerApplication implements LifecycleObserver {
    private static final String TAG = MyApplication.class.getSimpleName();
    private AppOpenAdManager appOpenAdManager;

    /**
     * Holds at most one listener; each call to the setter replaces the previous one. It is read
     * only when a notification fires.
     */
    private OnShowAdCompleteListener onShowAdCompleteListener;

    public void setOnShowAdCompleteListener(OnShowAdCompleteListener onShowAdCompleteListener) {
        this.onShowAdCompleteListener = onShowAdCompleteListener;
    }

    /**
     * Runs before onCreate, so the multidex installs happen before any other code in the class
     * needs classes from secondary dex files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * With ProcessLifecycleOwner this fires when the app as a whole moves to the foreground, not
     * on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        showAdIfAvailable();
        Log.e(TAG, "onStart: ");
    }

    public void showAdIfAvailable() {
        // Null until AppLovin finishes initialising; a start before then shows nothing and
        // tells the listener at once, so the caller is not left waiting.
        if (appOpenAdManager != null) {
            appOpenAdManager.showAppOpenAd();
        } else if (onShowAdCompleteListener != null) {
            onShowAdCompleteListener.onShowAdComplete();
        }
    }
/**
 * Signals that an ad attempt has finished, whether an ad was shown, skipped as not ready, or
 * failed to display.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, before any activity starts, ensures the first foreground ON_START
        // already reaches onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                Log.d( TAG, "Applovin SDK initialized!" );
                // Creating the manager starts the first load right away, so an ON_START that
                // arrives before that load finishes goes through the not-ready path.
                appOpenAdManager = new AppOpenAdManager(MyApplication.this, () -> {
                    if(onShowAdCompleteListener != null) {
                        onShowAdCompleteListener.onShowAdComplete();
                    }
                });
            }
        } );



        // The completion callback is empty, so startup does not wait on this initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }
    /**
     * Wraps a single MaxAppOpenAd that is loaded in the constructor and reloaded after each hide
     * or display failure. It reports every end of a show attempt through notifyShowAdComplete.
     */
    private static class AppOpenAdManager implements MaxAdListener {
        private final MaxAppOpenAd appOpenAd;
        private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
        private static final String LOG_TAG = "AppOpenAdManager";
        private OnShowAdCompleteListener showAdCompleteListener;

        public AppOpenAdManager(Context context, OnShowAdCompleteListener showAdCompleteListener) {
            this.showAdCompleteListener = showAdCompleteListener;
            appOpenAd = new MaxAppOpenAd( AD_UNIT_ID, context );
            appOpenAd.setListener( this );
            appOpenAd.loadAd();
        }

        /**
         * Either reports completion immediately or starts the ad. In the second case completion
         * comes later from onAdHidden or onAdDisplayFailed, not from this method.
         */
        private void showAppOpenAd(){

            if (appOpenAd == null) {
                notifyShowAdComplete();
                return;
            }

            if(!appOpenAd.isReady()) {
                notifyShowAdComplete();
                return;
            }
            appOpenAd.showAd( AD_UNIT_ID );

        }


        @Override
        public void onAdLoaded(final MaxAd ad) {

            // AppOpenAd ad is ready to be shown. appOpenAd.isReady() will now return 'true'
        }

        /**
         * No reload is started here, so isReady stays false and each later showAppOpenAd call goes
         * straight to notifyShowAdComplete.
         */
        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        }
        @Override
        public void onAdDisplayed(final MaxAd ad) { }
        @Override
        public void onAdClicked(final MaxAd ad) { }
        @Override
        public void onAdHidden(final MaxAd ad)
        {
            // AppOpenAd ad is hidden. Pre-load the next ad.
            appOpenAd.loadAd();
            // The reload is requested before the listener runs, so a load is already under way by
            // the time the caller continues.
            notifyShowAdComplete();
        }
        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
        {
            // AppOpenAd ad failed to display. Load the next ad.
            appOpenAd.loadAd();
            notifyShowAdComplete();
        }

        // Notifies the listener each time a show ends or is skipped
        private void notifyShowAdComplete() {
            // The listener held here is the forwarding lambda from MyApplication, so whatever
            // listener is set later is the one told.
            if(showAdCompleteListener != null) {
                showAdCompleteListener.onShowAdComplete();
            }

        }
    }

}
