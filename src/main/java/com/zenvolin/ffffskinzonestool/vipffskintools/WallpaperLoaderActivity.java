package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes every asset wallpaper up front, hands the whole list to WallpapersActivity, then
 * finishes.
 */
public class WallpaperLoaderActivity extends AppCompatActivity {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_loader);
        loadWallpapers();
    }

    private void loadWallpapers() {
        ArrayList<Bitmap> wallpapers = new ArrayList<>();
        // The limit 187 must equal the number of files in assets/wallpapers; a missing or
        // undecodable file adds a null entry.
        for (int i = 1; i <= 187; i++) {
            int finalI = i;
            // The single-thread executor runs the tasks in submission order, so index i-1 holds
            // "i.webp" and only that one thread adds to the list.
            service.submit(() -> {
                wallpapers.add(getAsset(finalI));
                runOnUiThread(() -> {
                    Log.e("TESTING", "Loaded: " + finalI);
                    // Task 187 is queued last and tasks run in order, so all earlier bitmaps are
                    // already in the list when its UI callback runs. A callback posted before
                    // onDestroy still runs after it, so it opens nothing once the screen is gone.
                    if (finalI == 187 && !isDestroyed()) {
                        Log.e("TESTING", "Last: 187 is loaded. Moving forward");
                        Intent intent = new Intent(this, WallpapersActivity.class);
                        // Bitmap is Parcelable, so all 187 bitmaps travel in the intent extras.
                        intent.putParcelableArrayListExtra("wallpapers", wallpapers);
                        safedkStartActivity(this, intent);
                        finish();
                    }
                });
            });
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow() drops the tasks still queued, so no decode follows the activity's end.
        service.shutdownNow();
        super.onDestroy();
    }

    private Bitmap getAsset(int num) {
        AssetManager assetManager = getAssets();
        Bitmap wallpaper = null;
        // All 187 are held at once, so each is decoded at a quarter of its width and height.
        BitmapFactory.Options thumbnail = new BitmapFactory.Options();
        thumbnail.inSampleSize = 4;
        try {
            InputStream ims = assetManager.open("wallpapers/" + num + ".webp");
            wallpaper = BitmapFactory.decodeStream(ims, null, thumbnail);
            ims.close();
        } catch (IOException ex) {
            Log.e("WallpaperActivity", num + " file do not exist");
        }
        return wallpaper;
    }

    public static void safedkStartActivity(WallpaperLoaderActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/WallpaperLoaderActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
