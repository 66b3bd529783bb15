/*
 * Robolectric tests of how MyApplication tells its app-open listener. startProcess registers a
 * counting listener and creates the lifecycle-process initializer by hand, as Android does when
 * the process starts, so ProcessLifecycleOwner reports the app going to the foreground and
 * background. The tests count how often the listener is told, both when showAdIfAvailable is
 * called directly and when the app returns from the background.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zenvolin.ffffskinzonestool.vipffskintools.services.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Package-private so that AppOpenAdShownTest can reuse it.
     */
    static MyApplication startProcess(AtomicInteger told) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setOnShowAdCompleteListener(told::incrementAndGet);
        // The host's part: Android creates the manifest's lifecycle initializer with the process.
        ProviderInfo info = app.getPackageManager().resolveContentProvider(BuildConfig.APPLICATION_ID + ".lifecycle-process", 0);
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create(info);
        return app;
    }

    @Test
    public void theListenerIsToldEveryTimeBeforeAndAfterTheSdkIsReady() {
        AtomicInteger told = new AtomicInteger();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setOnShowAdCompleteListener(told::incrementAndGet);
        // Even before the looper has run, the listener is told once, synchronously.
        app.showAdIfAvailable();
        assertEquals(1, told.get());

        TestSupport.idle();
        app.showAdIfAvailable();
        AtomicInteger later = new AtomicInteger();
        app.setOnShowAdCompleteListener(later::incrementAndGet);
        // Replacing the listener sends later calls only to the new one, so told stays at 2 and
        // later reaches 1.
        app.showAdIfAvailable();
        assertEquals(2, told.get());
        assertEquals(1, later.get());
    }

    @Test
    public void everyProcessStartReachesOnStartAndTellsTheListener() throws Exception {
        AtomicInteger told = new AtomicInteger();
        startProcess(told);
        TestSupport.idle();

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        TestSupport.idle();
        assertEquals(1, told.get());

        controller.pause().stop();
        // ProcessLifecycleOwner sends its stop event after a short delay, so idling one second
        // lets the process count as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returning to the foreground triggers the second call.
        controller.start().resume();
        TestSupport.idle();
        assertEquals(2, told.get());
        assertTrue(controller.get().findViewById(R.id.btnStart).isShown());
    }
}
