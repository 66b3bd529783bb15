/*
 * Robolectric tests of AdHelper's banner and interstitial behaviour, driven through TestSupport's
 * fill switch. Before each test the helper's private static instance field is cleared by
 * reflection, so no test starts with a helper left over from an earlier one, and a fresh
 * OptionActivity is set up as the host. After each test fill is turned off again. The tests check
 * that a failed AdMob banner gives way to a single MAX banner. They also check that a show with
 * nothing loaded calls the listener at once. Finally, an ad loaded before a failed reload calls
 * the listener only after it hides or fails to display.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private OptionActivity activity;
    /**
     * Counts completion callbacks; an AtomicInteger gives method references a mutable counter.
     */
    private final AtomicInteger completed = new AtomicInteger();

    @Before
    public void freshHelper() throws Exception {
        Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(OptionActivity.class).setup().get();
    }

    @After
    public void noFill() {
        // Turns fill off so the next test does not inherit ads that load.
        TestSupport.fillAds(false);
    }

    @Test
    public void aFailedAdmobBannerIsReplacedByOneMaxBanner() {
        ViewGroup banner = activity.findViewById(R.id.banner);
        AdHelper.getInstance().loadBannerAd(activity);
        // Right after the call the AdMob AdView sits at index 1, so the container already holds
        // another view at index 0.
        assertTrue(banner.getChildAt(1) instanceof AdView);
        // Idling lets the unfilled AdMob load fail, after which only the MAX banner remains.
        TestSupport.idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void withNoAdTheListenerRunsAtOnce() {
        AdHelper.getInstance().showInterstitialAd(activity, completed::incrementAndGet);
        AdHelper.getInstance().showMaxInterstitialAd(completed::incrementAndGet);
        // Both show methods call the listener synchronously when no ad is loaded.
        assertEquals(2, completed.get());
    }

    @Test
    public void aHeldAdmobAdIsKeptShownAndTheListenerRunsOnDismiss() {
        TestSupport.fillAds(true);
        AdHelper.getInstance().loadInterstitialAd(activity);
        TestSupport.idle();
        // The second load runs with fill off, which checks that a failed load does not drop the ad
        // already held.
        TestSupport.fillAds(false);
        AdHelper.getInstance().loadInterstitialAd(activity);
        TestSupport.idle();

        AdHelper.getInstance().showInterstitialAd(activity, completed::incrementAndGet);
        // The listener waits for the ad to close, which happens only when the looper runs.
        assertEquals(0, completed.get());
        TestSupport.idle();
        assertEquals(1, completed.get());
    }

    @Test
    public void aReadyMaxAdIsKeptAndBothShowsRunTheListenerWhenItHides() {
        TestSupport.fillAds(true);
        AdHelper.getInstance().loadMaxInterstitial(activity);
        TestSupport.idle();
        TestSupport.fillAds(false);
        AdHelper.getInstance().loadMaxInterstitial(activity);
        TestSupport.idle();

        // Only a MAX ad was loaded here, and the listener still does not run until the looper
        // idles.
        AdHelper.getInstance().showInterstitialAd(activity, completed::incrementAndGet);
        assertEquals(0, completed.get());
        TestSupport.idle();
        assertEquals(1, completed.get());

        TestSupport.fillAds(true);
        AdHelper.getInstance().loadMaxInterstitial(activity);
        TestSupport.idle();
        AdHelper.getInstance().showMaxInterstitialAd(completed::incrementAndGet);
        assertEquals(1, completed.get());
        TestSupport.idle();
        assertEquals(2, completed.get());
    }

    @Test
    public void aMaxAdThatFailsToDisplayStillRunsTheListener() {
        TestSupport.fillAds(true);
        AdHelper.getInstance().loadMaxInterstitial(activity);
        TestSupport.idle();
        // Finishing the host activity sets up the case where the MAX ad fails to display.
        activity.finish();

        AdHelper.getInstance().showMaxInterstitialAd(completed::incrementAndGet);
        assertEquals(0, completed.get());
        TestSupport.idle();
        assertEquals(1, completed.get());
    }
}
