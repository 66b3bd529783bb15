/*
 * Robolectric tests of the sticker feature, end to end. The first test opens the list from
 * OptionActivity's stickers button and waits for the background load. It checks the banner and the
 * rows, then clicks a pack's add button twice. The first click records the WhatsApp intent; the
 * second runs with activity checking on, so the intent finds no handler and the not-installed
 * toast shows. The second test registers StickerContentProvider and calls every URI shape through
 * a ContentResolver, including a file read and an unknown path.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.zenvolin.ffffskinzonestool.vipffskintools.OptionActivity;
import com.zenvolin.ffffskinzonestool.vipffskintools.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    /**
     * Prefix of every provider URI under the app's authority.
     */
    private static final String BASE = "content://" + BuildConfig.CONTENT_PROVIDER_AUTHORITY + "/";

    @Test
    public void stickersListsThePacksAndTheAddButtonAsksWhatsApp() throws Exception {
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
        options.findViewById(R.id.btnStickers).performClick();
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent starts EntryActivity the way the click would.
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The packs load on a background executor, so the test waits until the adapter exists
        // instead of checking at once.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        ViewGroup banner = activity.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this relies on setup laying out both rows.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Booyah Moments", ((TextView) second.findViewById(R.id.sticker_pack_title)).getText().toString());

        second.findViewById(R.id.add_button).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.getAction());
        // The identifier travels as a string extra, and "2" is the identifier of the second pack.
        assertEquals("2", sent.getStringExtra("sticker_pack_id"));
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, sent.getStringExtra("sticker_pack_authority"));
        assertEquals("Booyah Moments", sent.getStringExtra("sticker_pack_name"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing handles, which drives the toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.findViewById(R.id.add_button).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProviderServesPacksStickersAndFiles() throws Exception {
        // Registers the provider under the authority so the resolver routes BASE URIs to it.
        Robolectric.setupContentProvider(StickerContentProvider.class, BuildConfig.CONTENT_PROVIDER_AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor packs = resolver.query(Uri.parse(BASE + "metadata"), null, null, null, null)) {
            assertEquals(2, packs.getCount());
        }
        // metadata/1 keeps only the pack whose identifier is "1".
        try (Cursor pack = resolver.query(Uri.parse(BASE + "metadata/1"), null, null, null, null)) {
            assertEquals(1, pack.getCount());
            pack.moveToFirst();
            assertEquals("Fire Squad", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.parse(BASE + "stickers/2"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            // Position 1 is the second sticker of pack 2.
            stickers.moveToPosition(1);
            assertEquals("02.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("😡,💥", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        try (InputStream file = resolver.openInputStream(Uri.parse(BASE + "stickers_asset/1/01.webp"))) {
            byte[] riff = new byte[4];
            assertEquals(4, file.read(riff));
            // WebP files begin with the RIFF container tag, so reading four bytes shows the real
            // asset was opened.
            assertArrayEquals("RIFF".getBytes(), riff);
        }
        try {
            resolver.query(Uri.parse(BASE + "unknown"), null, null, null, null);
            throw new AssertionError("an unknown uri was answered");
        } catch (IllegalArgumentException expected) {
            // The provider's message includes the URI, whose path contains "unknown".
            assertTrue(expected.getMessage().contains("unknown"));
        }
    }
}
