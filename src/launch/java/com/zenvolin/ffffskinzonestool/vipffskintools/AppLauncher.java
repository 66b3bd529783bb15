/*
 * Boots the app in Robolectric the way a phone launch would, then writes the first screen to a
 * PNG. It first creates each content provider that the package's manifest declares. It then
 * resolves the launcher intent to its activity class and drives that activity through setup. Next
 * it drains the main looper so that posted work runs. Finally it draws the window's decor view
 * into a bitmap of the view's size. The providers are created before the activity, so the activity
 * starts with them already in place, as on a device.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a phone would and saves what the start screen shows as
 * target/start-screen.png. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The host creates the manifest's providers when the process starts.
        for (ProviderInfo provider : packageManager.getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by the name in its manifest entry and created with
            // that ProviderInfo, so it answers under its declared authority.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        Intent launcher = packageManager.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher intent's component names the main activity; the cast assumes that class is
        // an Activity.
        Class<Activity> main = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Idling the main looper runs the messages posted during setup before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " started; its screen is in " + png.getAbsolutePath());
    }
}
