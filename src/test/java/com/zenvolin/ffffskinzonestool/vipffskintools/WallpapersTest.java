package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    private static final Uri CACHE_URI = Uri.parse("content://com.zenvolin.ffffskinzonestool.vipffskintools.provider/wallpapers/cache.png");

    @Before
    public void forgetTheLastTestsStorage() throws Exception {
        // FileProvider keeps its roots for the process; every Robolectric test has its own storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void noFill() {
        TestSupport.fillAds(false);
    }

    private static WallpaperDetails details(int number, boolean granted) throws Exception {
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetails.class).putExtra("wallpaper", number);
        WallpaperDetails activity = Robolectric.buildActivity(WallpaperDetails.class, intent).setup().get();
        ImageView picture = activity.findViewById(R.id.wallpaper);
        TestSupport.idleUntil(() -> picture.getDrawable() != null);
        return activity;
    }

    @Test
    public void wallpapersOpensTheGridAndEveryFifthTapWaitsForTheAd() throws Exception {
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
        options.findViewById(R.id.btnWallpaper).performClick();
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals(WallpapersActivity.class.getName(), next.getComponent().getClassName());

        TestSupport.fillAds(true);
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class, next).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 187);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        ShadowActivity shadow = shadowOf(activity);
        for (int k = 0; k < 6; k++) {
            grid.findViewHolderForAdapterPosition(k).itemView.performClick();
            if (k == 4) {
                assertNull(shadow.peekNextStartedActivity());
                TestSupport.idle();
            }
            Intent opened = shadow.getNextStartedActivity();
            assertEquals(WallpaperDetails.class.getName(), opened.getComponent().getClassName());
            assertEquals(k + 1, opened.getIntExtra("wallpaper", -1));
        }
    }

    @Test
    public void aTapOnThePictureHidesAndShowsTheButtonsAndTheBar() throws Exception {
        WallpaperDetails activity = details(7, false);
        View picture = activity.findViewById(R.id.wallpaper);
        picture.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.actionbar).getVisibility());
        picture.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionbar).getVisibility());
    }

    @Test
    public void downloadSavesThePngOrSaysWhyNot() throws Exception {
        WallpaperDetails denied = details(3, false);
        denied.findViewById(R.id.download).performClick();
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);

        WallpaperDetails activity = details(3, true);
        ImageView picture = activity.findViewById(R.id.wallpaper);
        Drawable shown = picture.getDrawable();
        picture.setImageDrawable(null);
        activity.findViewById(R.id.download).performClick();
        assertEquals("Wallpaper is loading...", ShadowToast.getTextOfLatestToast());

        picture.setImageDrawable(shown);
        activity.findViewById(R.id.download).performClick();
        assertEquals("Saved to: /Internal storage/Pictures/Free HD FFF Wallpapers", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        assertEquals("Pictures/Free HD FFF Wallpapers",
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void setAsWallpaperHandsTheCachedPngOnAndRemovesItWhenSet() throws Exception {
        WallpaperDetails activity = details(5, true);
        activity.findViewById(R.id.set_wall).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        assertEquals(Intent.ACTION_ATTACH_DATA, sent.intent.getAction());
        assertEquals("image/*", sent.intent.getType());
        assertEquals(CACHE_URI, sent.intent.getData());
        assertTrue((sent.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        assertTrue(cacheFile().exists());
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("Wallpaper is set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(cacheFile().exists());
    }

    @Test
    public void shareSendsTheCachedPngAndRemovesItAfterwards() throws Exception {
        WallpaperDetails activity = details(9, true);
        activity.findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("image/*", sent.intent.getType());
        assertEquals(CACHE_URI, sent.intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("HD Wallpapers", sent.intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + BuildConfig.APPLICATION_ID));

        assertTrue(cacheFile().exists());
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertFalse(cacheFile().exists());
    }

    private static File cacheFile() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Free HD FFF Wallpapers/cache.png");
    }

    @Test
    public void thePreloaderDecodesAllAndHandsThemOn() throws Exception {
        WallpaperLoaderActivity activity = Robolectric.buildActivity(WallpaperLoaderActivity.class).setup().get();
        TestSupport.idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpapersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(187, next.getParcelableArrayListExtra("wallpapers").size());
    }
}
