/*
 * Covers the wallpaper flow: the menu entry, the three-column grid with an ad on the fifth tap,
 * the detail screen's toggling controls, download, set-as-wallpaper and share, and the preloader
 * that decodes every picture. Detail tests start through details(), which registers a media
 * provider and waits for the picture. The set and share tests expect a cached PNG handed out
 * through a FileProvider URI and deleted once the result returns. Before each test the
 * FileProvider root cache is cleared, and after each one ad fill is turned off.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    /**
     * The URI the tests expect for the file cacheFile() names; set and share must both hand out
     * exactly this one.
     */
    private static final Uri CACHE_URI = Uri.parse("content://com.zenvolin.ffffskinzonestool.vipffskintools.provider/wallpapers/cache.png");

    @Before
    public void forgetTheLastTestsStorage() throws Exception {
        // FileProvider keeps its roots for the process; every Robolectric test has its own storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so access is opened and null serves as the receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void noFill() {
        TestSupport.fillAds(false);
    }

    /**
     * Registers PhoneMediaStore under the MediaStore authority, opens the detail screen on one
     * wallpaper number and waits for its drawable, so callers begin with a loaded picture.
     */
    private static WallpaperDetails details(int number) throws Exception {
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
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
        // Pictures load in the background, so the test polls until all 187 are in the adapter;
        // each cell's bitmap must be a quarter of the source width.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 187);
        ImageView cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallpaper);
        assertEquals(quarterWidth(), ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        ShadowActivity shadow = shadowOf(activity);
        // Six taps on positions 0 to 5. Only the fifth, k equal to 4, starts nothing at once;
        // idling lets the ad display and close before its screen opens. The extra is k + 1, so
        // wallpapers number from one.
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
        WallpaperDetails activity = details(7);
        View picture = activity.findViewById(R.id.wallpaper);
        // The first tap hides both the button row and the action bar; the second shows them again.
        picture.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.actionbar).getVisibility());
        picture.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionbar).getVisibility());
    }

    @Test
    public void downloadSavesThePngOrSaysWhyNot() throws Exception {
        WallpaperDetails activity = details(3);
        // API 28 is faked only around the first click, which asks for the write permission with
        // code 1; with the level restored, the later clicks are expected to save without asking.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            activity.findViewById(R.id.download).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        ImageView picture = activity.findViewById(R.id.wallpaper);
        Drawable shown = picture.getDrawable();
        // With the drawable cleared the screen treats the picture as still loading and does not
        // save.
        picture.setImageDrawable(null);
        activity.findViewById(R.id.download).performClick();
        assertEquals("Wallpaper is loading...", ShadowToast.getTextOfLatestToast());

        picture.setImageDrawable(shown);
        activity.findViewById(R.id.download).performClick();
        // The toast shows a user-facing path, while the insert records only the relative folder.
        assertEquals("Saved to: /Internal storage/Pictures/Free HD FFF Wallpapers", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        assertEquals("Pictures/Free HD FFF Wallpapers",
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void setAsWallpaperHandsTheCachedPngOnAndRemovesItWhenSet() throws Exception {
        WallpaperDetails activity = details(5);
        activity.findViewById(R.id.set_wall).performClick();
        // Set-as-wallpaper is started for result with code 2, ACTION_ATTACH_DATA and a read grant
        // on the cached URI.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        assertEquals(Intent.ACTION_ATTACH_DATA, sent.intent.getAction());
        assertEquals("image/*", sent.intent.getType());
        assertEquals(CACHE_URI, sent.intent.getData());
        assertTrue((sent.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The cached PNG must exist while the other app has it and be gone once RESULT_OK comes
        // back.
        assertTrue(cacheFile().exists());
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("Wallpaper is set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(cacheFile().exists());
    }

    @Test
    public void shareSendsTheCachedPngAndRemovesItAfterwards() throws Exception {
        WallpaperDetails activity = details(9);
        activity.findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // Sharing uses request code 3 and puts the cached URI in EXTRA_STREAM; the text must end
        // with a details?id= suffix built from the application id.
        assertEquals(3, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("image/*", sent.intent.getType());
        assertEquals(CACHE_URI, sent.intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("HD Wallpapers", sent.intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + BuildConfig.APPLICATION_ID));

        assertTrue(cacheFile().exists());
        // Even a cancelled share must delete the cached file.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertFalse(cacheFile().exists());
    }

    @Test
    public void aPictureThatIsLoadingOrMissingIsNeitherSavedNorShared() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetails.class).putExtra("wallpaper", 0);
        WallpaperDetails activity = Robolectric.buildActivity(WallpaperDetails.class, intent).setup().get();
        // Number 0 is opened without waiting, so this first click lands while the picture is
        // loading.
        activity.findViewById(R.id.share).performClick();
        assertEquals("Wallpaper is loading...", ShadowToast.getTextOfLatestToast());

        // Once the worker has drained the picture is still absent, so share again reports loading
        // and download adds a second toast; the reset makes the count start from these two clicks.
        finishBackgroundWork(activity);
        ShadowToast.reset();
        activity.findViewById(R.id.share).performClick();
        assertEquals("Wallpaper is loading...", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.download).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Waits for the tasks that the activity's own single worker thread holds. */
    private static void finishBackgroundWork(Activity activity) throws Exception {
        // Reads the private "service" field by name. shutdown refuses new tasks but lets queued
        // ones finish; awaitTermination waits up to 60 seconds, and idling then runs whatever they
        // posted to the main thread.
        Field field = activity.getClass().getDeclaredField("service");
        field.setAccessible(true);
        ExecutorService service = (ExecutorService) field.get(activity);
        service.shutdown();
        assertTrue(service.awaitTermination(60, TimeUnit.SECONDS));
        TestSupport.idle();
    }

    private static File cacheFile() {
        // The file behind the cache URI, under the shared Pictures folder.
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Free HD FFF Wallpapers/cache.png");
    }

    @Test
    public void thePreloaderDecodesAllAndHandsThemOn() throws Exception {
        WallpaperLoaderActivity activity = Robolectric.buildActivity(WallpaperLoaderActivity.class).setup().get();
        // The preloader finishes itself once decoding is done, so the test polls for that.
        TestSupport.idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpapersActivity.class.getName(), next.getComponent().getClassName());
        // All 187 bitmaps travel in the intent as a parcelable list under "wallpapers".
        ArrayList<Bitmap> handedOn = next.getParcelableArrayListExtra("wallpapers");
        assertEquals(187, handedOn.size());
        assertEquals(quarterWidth(), handedOn.get(0).getWidth());
    }

    /** The grid and the preloader decode each picture at a quarter of its width. */
    private static int quarterWidth() throws Exception {
        // Decodes the first asset at full size and divides by four; a 1080-pixel-wide picture
        // would give 270.
        try (InputStream picture = RuntimeEnvironment.getApplication().getAssets().open("wallpapers/1.webp")) {
            return BitmapFactory.decodeStream(picture).getWidth() / 4;
        }
    }

    @Test
    public void aPreloaderClosedEarlyStopsLoadingAndOpensNothing() throws Exception {
        ActivityController<WallpaperLoaderActivity> controller = Robolectric.buildActivity(WallpaperLoaderActivity.class).setup();
        // Destroying the preloader right after setup and then draining its worker must leave no
        // started activity.
        controller.pause().stop().destroy();
        finishBackgroundWork(controller.get());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
