// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): initialisation reports done
// and every ad load answers "no fill", both later on the main thread, unless a test's own call to
// setAdsFillForTesting makes the next loads fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private static boolean adsFill;

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Tests only: whether the loads that follow fill. */
    public static void setAdsFillForTesting(boolean fill) {
        adsFill = fill;
    }

    public static boolean adsFill() {
        return adsFill;
    }

    /** Every SDK callback reaches the app later, on the main thread. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
