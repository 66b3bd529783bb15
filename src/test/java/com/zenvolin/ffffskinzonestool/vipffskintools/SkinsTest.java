/*
 * Drives the skin screens from the option menu down to one item: category tiles, item grids, the
 * detail screen with its download and permission paths, and the category browser. Each test builds
 * activities, clicks real views, and reads results back through shadows: started intents, toasts,
 * dialogs, permission requests and content-resolver inserts. The holder helper idles the main
 * looper after scrolling so rows off the first screen are bound before they are read.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.github.nikartm.support.StripedProcessButton;
import com.zenvolin.ffffskinzonestool.vipffskintools.adapters.DetailAdapter;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.Data;
import com.zenvolin.ffskinzone.models.Detail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {

    /**
     * Runs after every test, failed ones included, because ad fill is set through static calls and
     * would otherwise carry into the next test's ad loads.
     */
    @After
    public void noFill() {
        TestSupport.fillAds(false);
    }

    /**
     * Scrolling only requests a layout; idling the main looper lets it run. Without that, a row
     * beyond the first screen, such as tile 10 of 11, could come back null instead of bound.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The int extra "pos" picks the category index, for example 1 for the 40-item gun list checked
     * below.
     */
    private static Intent skinToolIntent(int pos) {
        return new Intent(RuntimeEnvironment.getApplication(), SkinToolActivity.class).putExtra("pos", pos);
    }

    @Test
    public void skinsOpensTheCategoriesWithABanner() {
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
        options.findViewById(R.id.btnSkin).performClick();
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals(SkinCategoryActivity.class.getName(), next.getComponent().getClassName());

        SkinCategoryActivity categories = Robolectric.buildActivity(SkinCategoryActivity.class, next).setup().get();
        TestSupport.idle();
        // The banner container's first child must be a MaxAdView once posted work has run.
        assertTrue(((ViewGroup) categories.findViewById(R.id.banner)).getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void categoryTilesOpenTheirListAndOnlyTheSecondTapWaitsForTheAd() {
        TestSupport.fillAds(true);
        SkinCategoryActivity activity = Robolectric.buildActivity(SkinCategoryActivity.class).setup().get();
        AdHelper.getInstance().loadMaxInterstitial(activity);
        TestSupport.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Tiles in adapter order. The adapter count must be 11, and each position must have been
        // inflated from the matching drawable resource.
        int[] tiles = {R.drawable.btn_charaters, R.drawable.btn_gun_skin, R.drawable.pets, R.drawable.vicals, R.drawable.bag,
                R.drawable.nades, R.drawable.btn_gloo_wall, R.drawable.lootbox, R.drawable.parachutes, R.drawable.boards, R.drawable.emotes};
        assertEquals(tiles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < tiles.length; i++) {
            ImageView tile = holder(list, i).itemView.findViewById(R.id.imageView);
            assertEquals(tiles[i], shadowOf(tile.getBackground()).getCreatedFromResId());
        }

        // Taps go 3, 5, 1. The first opens category 3 at once. The second finds the loaded
        // interstitial ready, so nothing starts until idling lets the ad display and close, and
        // only then does category 5 open. The third is expected to open category 1 at once again.
        holder(list, 3).itemView.performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));
        holder(list, 5).itemView.performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        TestSupport.idle();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));
        holder(list, 1).itemView.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));
    }

    @Test
    public void skinListShowsTheCategoryInTwoColumnsAndOpensTheDetail() {
        // Category 1 gives 40 items on a two-span grid; position 2 is named "Gun #3", so names
        // count from one.
        SkinToolActivity activity = Robolectric.buildActivity(SkinToolActivity.class, skinToolIntent(1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(40, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder third = holder(list, 2);
        assertEquals("Gun #3", ((TextView) third.itemView.findViewById(R.id.name)).getText().toString());

        third.itemView.performClick();
        // The tapped item travels parcelled under "skin_item"; its name and drawable must survive
        // the trip.
        Detail detail = shadowOf(activity).getNextStartedActivity().getParcelableExtra("skin_item");
        assertEquals("Gun #3", detail.getName());
        assertEquals(R.drawable.gun3, detail.getImage());

        // With no "pos" extra the screen falls back to the 69-item list, the size of category 0.
        SkinToolActivity characters = Robolectric.buildActivity(SkinToolActivity.class).setup().get();
        RecyclerView all = characters.findViewById(R.id.recyclerview);
        assertEquals(69, all.getAdapter().getItemCount());
    }

    @Test
    public void dataMapsEveryIdToOneListAndNumbersByPosition() {
        // Sizes for category indexes 0 to 10. The loop also tries -1 and 11, one step past each
        // end, and both must fall back to 69.
        int[] sizes = {69, 40, 58, 35, 11, 10, 9, 7, 6, 10, 6};
        for (int id = -1; id <= 11; id++) {
            List<Detail> byId = Data.getCategoryById(id);
            // Starts from an empty list with a no-op click handler, so the count afterwards comes
            // only from updateDetails.
            DetailAdapter adapter = new DetailAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), p -> { });
            Data.updateDetails(id, adapter);
            int expected = id >= 0 && id < sizes.length ? sizes[id] : 69;
            assertEquals(expected, byId.size());
            assertEquals(expected, adapter.getItemCount());
            // Matching the first image shows the adapter was filled from the same list
            // getCategoryById returns, not just one of equal length.
            assertEquals(byId.get(0).getImage(), adapter.getSkin(0).getImage());
        }
        List<Detail> pets = Data.getPets();
        // Index 2 is pets with 58 items; index 57 is the last and carries number 58.
        assertEquals("Pet #58", pets.get(57).getName());
    }

    @Test
    public void detailShowsTheItemOrClosesWithoutOne() throws Exception {
        Detail detail = Data.getGuns().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("skin_item", detail);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Gun #1", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        ImageView picture = activity.findViewById(R.id.imageView);
        // The picture arrives asynchronously; idleUntil polls up to 500 times with 20 ms sleeps
        // before failing.
        TestSupport.idleUntil(() -> picture.getDrawable() != null);

        DetailActivity empty = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // With no "skin_item" extra, setup shows the error toast and finishes the activity.
        assertEquals("Something is wrong with this item. Please try another one", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void downloadRunsTheStripesThenSavesThePng() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("skin_item", Data.getPets().get(0));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        StripedProcessButton button = activity.findViewById(R.id.btnDownload);
        button.performClick();
        assertTrue(button.isRunning());

        // Advancing the main looper's clock by five seconds runs the delayed steps; the save then
        // runs off the main thread, so the test polls until the button stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.idleUntil(() -> !button.isRunning());
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast());
        // The first insert must carry the relative folder and the PNG MIME type.
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/FF Skins", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void leavingBeforeTheDownloadStartsCancelsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("skin_item", Data.getPets().get(0));
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        controller.get().findViewById(R.id.btnDownload).performClick();
        // The activity is torn down before the five-second wait passes, so advancing the clock
        // afterwards must produce no insert.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(controller.get().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void downloadBeforeAndroid10AsksForTheWritePermission() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("skin_item", Data.getPets().get(0));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        StripedProcessButton button = activity.findViewById(R.id.btnDownload);
        // Faking API 28 sends the click down the branch that needs the write permission; finally
        // restores the level the other tests run at, even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            // Three clicks walk the permission states: no grant gives a direct request with code
            // 5; with rationale on, a dialog whose positive button requests again; once granted,
            // the download starts.
            button.performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertEquals(5, asked.requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            button.performClick();
            AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(rationale.isShowing());
            rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            button.performClick();
            assertTrue(button.isRunning());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void categoryBrowserSwapsTheGridForTheOneSelectedCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.recyclerview);
        RecyclerView grid = activity.findViewById(R.id.recyclerview2);
        assertEquals(69, grid.getAdapter().getItemCount());
        // Scrolling to 30 first lets the test prove that picking a category scrolls the grid back
        // to position 0.
        grid.scrollToPosition(30);
        TestSupport.idle();

        holder(strip, 2).itemView.findViewById(R.id.button).performClick();
        TestSupport.idle();
        assertEquals(58, grid.getAdapter().getItemCount());
        assertEquals(0, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
        int primary = activity.getColor(R.color.colorPrimary);
        int background = activity.getColor(R.color.background);
        // Only the selected button, index 2, is tinted primary; buttons 0 and 1 keep the
        // background colour.
        for (int i = 0; i < 3; i++) {
            View button = holder(strip, i).itemView.findViewById(R.id.button);
            assertEquals(i == 2 ? primary : background, button.getBackgroundTintList().getDefaultColor());
        }

        // Position 1 of the pets grid is "Pet #2", so the tap hands on an item from the selected
        // list, not from the default one.
        holder(grid, 1).itemView.performClick();
        Detail detail = shadowOf(activity).getNextStartedActivity().getParcelableExtra("skin_item");
        assertEquals("Pet #2", detail.getName());
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
