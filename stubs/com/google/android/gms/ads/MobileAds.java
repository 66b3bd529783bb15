// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): initialisation reports
// done and every ad load answers "no fill", both later on the main thread, unless a test's own call
// to setAdsFillForTesting makes the next loads fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean adsFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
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
