/*
 * Checks that an app-open ad loaded at process start is shown when StartActivity starts, and that
 * the listener fires only after the ad hides. The process starts with fill on so the ad loads,
 * then the activity is created and started. The count stays 0 until the looper runs the ad's
 * dismissal.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdShownTest {

    @After
    public void noFill() {
        TestSupport.fillAds(false);
    }

    @Test
    public void aReadyAppOpenAdIsShownAndTheListenerToldWhenItHides() throws Exception {
        TestSupport.fillAds(true);
        AtomicInteger told = new AtomicInteger();
        AppStartTest.startProcess(told);
        TestSupport.idle();

        Robolectric.buildActivity(StartActivity.class).create().start();
        assertEquals(0, told.get());
        TestSupport.idle();
        assertEquals(1, told.get());
    }
}
