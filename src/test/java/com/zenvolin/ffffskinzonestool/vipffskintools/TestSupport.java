package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.function.BooleanSupplier;

/** What the tests share: waiting for background work, and ads back to "no fill". */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, while background threads do their part. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void fillAds(boolean fill) {
        AppLovinSdk.setAdsFillForTesting(fill);
        MobileAds.setAdsFillForTesting(fill);
    }
}
