/*
 * Shows wallpapers stored as assets named wallpapers/1.webp through wallpapers/187.webp as a
 * three-column grid of thumbnails. onCreate builds an empty list and hands that same list to the
 * adapter, then starts WallpaperTask. WallpaperTask decodes the files off the main thread and
 * passes them back to showWallpapers, which appends them to the shared list and redraws the grid.
 * A tap on a cell opens WallpaperDetails with the tapped position plus one, and every fifth tap
 * first goes through an AppLovin MAX interstitial from AdHelper.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class WallpapersActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private ArrayList<Bitmap> recyclerViewItems;
    private WallpaperAdapter adapter;
    /**
     * Taps since the last interstitial; it stays between 0 and 4 between calls because
     * showAdIfAvailable resets it on the fifth.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        setTitle("Wallpapers");

        // Starts loading an interstitial and a banner before the grid is filled; the banner is
        // added to the layout's R.id.banner container, so activity_wallpapers must contain one.
        AdHelper.getInstance()
                .loadMaxInterstitial(this)
                .loadMaxBannerAd(this);
        progressBar = findViewById(R.id.progressBar);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        // The adapter keeps this list instance, so showWallpapers must add into it rather than
        // assign a new list.
        recyclerViewItems = new ArrayList<>();
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new WallpaperAdapter(this, recyclerViewItems);
        adapter.setOnWallpaperClick(this::showAdIfAvailable);
        recyclerView.setAdapter(adapter);

        // Until the task returns, the grid is empty and the progress bar stays visible.
        new WallpaperTask(this).execute();
    }

    /**
     * Called on the main thread from onPostExecute; the items are appended before notifying
     * because the adapter reads this same list.
     */
    private void showWallpapers(ArrayList<Bitmap> items) {
        progressBar.setVisibility(View.GONE);
        recyclerViewItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: taps one to four open details at once; the fifth resets the count and opens details
     * from the ad's completion callback, which AdHelper also calls straight away when no MAX
     * interstitial is ready.
     */
    private void showAdIfAvailable(int position) {
        clickCount++;

        if (clickCount == 5) {
            clickCount = 0;

            AdHelper.getInstance().showMaxInterstitialAd(() -> {
                Intent intent = new Intent(this, WallpaperDetails.class);
                // Positions start at 0 and asset names at 1, so position 0 asks for wallpaper 1.
                intent.putExtra("wallpaper", position + 1);
                safedkStartActivity(this, intent);
            });
        } else {
            Intent intent = new Intent(this, WallpaperDetails.class);
            intent.putExtra("wallpaper", position + 1);
            safedkStartActivity(this, intent);
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent returns without starting anything.
     */
    public static void safedkStartActivity(WallpapersActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/WallpapersActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Decodes quarter-size thumbnails from the given index up to 187; a file that cannot be opened
     * still adds a null entry, so slot k of the result always belongs to wallpaper index + k.
     */
    public class WallpaperLoader implements Callable<ArrayList<Bitmap>> {
        private final int index;

        public WallpaperLoader(int index) {
            this.index = index;
        }

        @Override
        public ArrayList<Bitmap> call() {
            ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
            AssetManager assetManager = getAssets();
            BitmapFactory.Options thumbnail = new BitmapFactory.Options();
            thumbnail.inSampleSize = 4;

            for (int i = index; i <= 187; i++) {
                Bitmap bitmap = null;
                try {
                    InputStream inputStream = assetManager.open("wallpapers/" + i + ".webp");
                    bitmap = BitmapFactory.decodeStream(inputStream, null, thumbnail);
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("WallpaperActivity", i + " file do not exist");
                }

                bitmapArrayList.add(bitmap);
            }

            return bitmapArrayList;
        }
    }

    /**
     * Decodes one wallpaper at full size, with no sampling, and returns null when the asset cannot
     * be opened.
     */
    private Bitmap getWallpaper(int index) {
        Bitmap bitmap = null;

        try {
            InputStream inputStream = getAssets().open("wallpapers/" + index + ".webp");
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            Log.e("WallpaperActivity", index + " file do not exist");
        }

        return bitmap;
    }

    private class WallpaperTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

        /**
         * Weak so the pending task does not keep a finished activity in memory; if the activity
         * has been collected, the results are dropped.
         */
        private final WeakReference<WallpapersActivity> weakReference;

        public WallpaperTask(WallpapersActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected ArrayList<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
            // All 187 stay in memory for the grid, whose cells are a third of the screen wide, so
            // each is decoded at a quarter of its width and height.
            BitmapFactory.Options thumbnail = new BitmapFactory.Options();
            thumbnail.inSampleSize = 4;

            // Unlike WallpaperLoader, a file that cannot be opened is only logged and leaves no
            // entry, so each later thumbnail moves up one slot.
            for (int i = 1; i <= 187; i++) {
                try {
                    InputStream inputStream = getAssets().open("wallpapers/" + i + ".webp");
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, thumbnail);
                    inputStream.close();
                    bitmapArrayList.add(bitmap);
                } catch (IOException e) {
                    Log.e("WallpaperActivity", i + " file do not exist");
                }
            }

            return bitmapArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> items) {
            // Runs on the main thread after doInBackground returns.
            WallpapersActivity activity = weakReference.get();
            if (activity != null) {
                activity.showWallpapers(items);
            }
        }
    }
}
