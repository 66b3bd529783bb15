/*
 * Full-screen viewer for one bundled wallpaper, chosen by the int extra "wallpaper" and decoded
 * from assets on a single background thread. Download, set and share each first check that the
 * image view already holds a drawable, then require Android Q or later or a granted storage write
 * permission, and otherwise ask for that permission. Each writes the shown bitmap as a PNG through
 * saveImage. Set and share use the name "cache" and hand a FileProvider URI to another app, and
 * onActivityResult removes that cache file after a share returns or after a set returns RESULT_OK.
 * Tapping the image toggles the buttons, the action bar and the system bars.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpaperDetails extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout actionBar;
    ImageView wallpaperLow;
    Button btnDownload, btnShare, setWallpaper;
    BitmapDrawable drawable;
    Bitmap bitmap;
    ProgressBar progressBar;
    LinearLayout buttons;
    /**
     * One thread serves the decode, and onDestroy calls shutdown, which lets a decode that is
     * already running finish and post its result.
     */
    private final ExecutorService service = Executors.newSingleThreadExecutor();
    ImageView imageView;
    /**
     * Request code matched in onActivityResult for the set-wallpaper request; share uses the
     * literal 3.
     */
    int WALLPAPER_SET = 2;
    /**
     * Request code sent with every storage permission request.
     */
    private final int STORAGE_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        AdHelper.getInstance()
                .loadMaxInterstitial(this)
                .loadMaxBannerAd(this);
        // Translucent navigation lets the layout draw behind the navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        wallpaperLow = findViewById(R.id.wallpaper);
        btnDownload = findViewById(R.id.download);
        setWallpaper = findViewById(R.id.set_wall);
        btnShare = findViewById(R.id.share);
        buttons = findViewById(R.id.buttons);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.imageView);
        actionBar = findViewById(R.id.actionbar);

        btnDownload.setOnClickListener(this);
        setWallpaper.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        wallpaperLow.setOnClickListener(this);

        // Decode off the main thread, then hand the bitmap to the view on the UI thread
        service.execute(() -> {
            // Extra 12 loads "wallpapers/12.webp"; a missing extra loads "wallpapers/0.webp". A
            // failed load leaves the view empty, and download, set and share then keep showing
            // "loading".
            Bitmap loaded = getWallpaper(getIntent().getIntExtra("wallpaper", 0));
            if (loaded != null) runOnUiThread(() -> wallpaperLow.setImageBitmap(loaded));
        });
        // These are hidden at once, before the background decode finishes; the wallpaper appears
        // only when its UI post runs.
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            service.shutdown();
        }
        super.onDestroy();
    }

    private Bitmap getWallpaper(int num) {
        Bitmap wallpaper = null;
        try {
            // decodeStream can also return null for an unreadable file without throwing, and the
            // caller in onCreate treats that the same as a missing asset.
            InputStream ims = getAssets().open("wallpapers/" + num + ".webp");
            wallpaper = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (IOException ex) {
            Log.e("WallpaperActivity", num + " file do not exist");
        }
        return wallpaper;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        int id = v.getId();
        if (id == R.id.download) {
            download();
        } else if (id == R.id.set_wall) {
            setWallpaper();
        } else if (id == R.id.share) {
            share();
        } else if (id == R.id.wallpaper) {
            hideShow();
        }
    }

    private void download() {
        // A null drawable means the background decode has not posted its bitmap yet, or produced
        // none, so nothing is saved.
        if (wallpaperLow.getDrawable() == null) {
            Toast.makeText(this, "Wallpaper is loading...", Toast.LENGTH_LONG).show();
        } else {
            // From Q on, saving goes through MediaStore and needs no write permission; before Q
            // the legacy permission must already be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The current time in milliseconds becomes the name, so downloads at least a
                // millisecond apart get distinct names.
                String fileName = String.format("%d", System.currentTimeMillis());
                try {

                    if (saveImage(WallpaperDetails.this, fileName)) {
                        Toast.makeText(this, "Saved to: /Internal storage/Pictures/Free HD FFF Wallpapers", Toast.LENGTH_LONG).show();
                        // The interstitial is shown only after the save succeeded.
                        AdHelper.getInstance()
                                .showMaxInterstitialAd(() -> {
                                });
                    } else {
                        Toast.makeText(this, "An unexpected error occurred. Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "An unexpected error occurred. Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                requestStoragePermission();
            }

        }
    }

    /**
     * Writes the image view's current bitmap as a quality-100 PNG and returns whether compress
     * succeeded. On Q and later it inserts a MediaStore row named title, typed image/png, under
     * Pictures/Free HD FFF Wallpapers and writes through the returned URI. Before Q it creates
     * that folder under the public Pictures directory if it is missing, writes title.png there and
     * asks the media scanner to index it. The drawable must be a BitmapDrawable, which holds for a
     * bitmap set with setImageBitmap.
     */
    private boolean saveImage(Context context, String title) throws IOException {
        OutputStream fos;
        File image = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Free HD FFF Wallpapers");
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = contentResolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + File.separator + "Free HD FFF Wallpapers";

            File file = new File(imagesDir);

            if (!file.exists()) {
                // mkdir creates only the last folder, so the public Pictures directory must
                // already exist.
                file.mkdir();
            }

            image = new File(imagesDir, title + ".png");
            fos = new FileOutputStream(image);

        }
        // The bitmap is taken from the view, not re-read from assets, so what is displayed is what
        // gets saved; it also stays in the drawable and bitmap fields.
        drawable = (BitmapDrawable) wallpaperLow.getDrawable();
        bitmap = drawable.getBitmap();
        boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        // Only the pre-Q branch sets image, so only a file written directly gets scanned; a
        // MediaStore insert already has its row.
        if (image != null) {
            MediaScannerConnection.scanFile(context, new String[]{image.toString()}, null, null);
        }
        return saved;
    }

    private void wallpaper() {
        if (wallpaperLow.getDrawable() == null) {
            Toast.makeText(this, "Wallpaper is loading...", Toast.LENGTH_LONG).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Set and share both write under the fixed name "cache" rather than adding a new
                // file for each use.
                String name = "cache";
                try {
                    File root = Environment.getExternalStorageDirectory();
                    File cacheFile = new File(root.getAbsolutePath() + "/Pictures/Free HD FFF Wallpapers/" + name + ".png");
                    // The authority is built from the package name plus ".provider", the same
                    // suffix the intent below writes out in full.
                    Uri fileUri = FileProvider.getUriForFile(
                            WallpaperDetails.this,
                            getApplicationContext().getPackageName() + ".provider",
                            cacheFile);
                    // The old cache copy is removed through the provider URI and again through
                    // deleteCache before saving, so each set writes a fresh copy.
                    getContentResolver().delete(fileUri, null, null);
                    deleteCache();
                    boolean saved = saveImage(WallpaperDetails.this, name);
                    if (saved) {
                        // ACTION_ATTACH_DATA with an image type lets the user pick an app that
                        // uses the image, and the read grant lets that app open the provider URI.
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(
                                WallpaperDetails.this,
                                "com.zenvolin.ffffskinzonestool.vipffskintools.provider",
                                cacheFile), "image/*");
                        intent.putExtra("mimeType", "image/*");
                        // The result comes back to onActivityResult under WALLPAPER_SET (2).
                        safedkStartActivityForResult(this, intent,
                                WALLPAPER_SET);
                    } else {
                        Toast.makeText(WallpaperDetails.this, "An unexpected error occurred. Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(WallpaperDetails.this, "An unexpected error occurred. Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                requestStoragePermission();
            }
        }
    }

    private void setWallpaper() {
        wallpaper();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //setWallpaper
        if (requestCode == WALLPAPER_SET) {
            // On cancel or failure the cache file stays until a later set deletes it before saving
            // or a share returns.
            if (resultCode == RESULT_OK) {
                Toast.makeText(WallpaperDetails.this, "Wallpaper is set successfully", Toast.LENGTH_SHORT).show();
                deleteCache();
            }
            //share
        } else if (requestCode == 3) {
            deleteCache();
        }
    }

    /**
     * The path is the external storage root plus Pictures/Free HD FFF Wallpapers/cache.png, the
     * folder and name set and share write to; removal goes through the MediaStore row, and only
     * when the file exists.
     */
    private void deleteCache() {
        File root = Environment.getExternalStorageDirectory();
        File cacheFile = new File(root.getAbsolutePath() + "/Pictures/Free HD FFF Wallpapers/" + "cache" + ".png");
        if (cacheFile.exists()) {
            delete(WallpaperDetails.this, cacheFile);
        }
    }

    /**
     * Deletes the MediaStore files row whose DATA column equals the file's absolute path and
     * returns true once the file no longer exists; if no row matches and the file stays, it
     * returns false.
     */
    public static boolean delete(Context context, File file) {
        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, selectionArgs);
        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !file.exists();
    }

    private void share() {
        if (wallpaperLow.getDrawable() == null) {
            Toast.makeText(this, "Wallpaper is loading...", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageView iv = findViewById(R.id.wallpaper);
            iv.setDrawingCacheEnabled(true);
            File root = Environment.getExternalStorageDirectory();
            File cacheFile = new File(root.getAbsolutePath() + "/Pictures/Free HD FFF Wallpapers/" + "cache" + ".png");
            try {
                saveImage(WallpaperDetails.this, "cache");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The stream URI points at cache.png through the FileProvider, and the receiving
                // app reads the image through it.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                WallpaperDetails.this,
                                "com.zenvolin.ffffskinzonestool.vipffskintools.provider",
                                cacheFile));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "HD Wallpapers");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download free FFF Wallpapers appFor More!!\uD83D\uDC47 \n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                // Request code 3 is the literal that onActivityResult checks for a finished share.
                safedkStartActivityForResult(this, shareIntent, 3);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(WallpaperDetails.this, "An unexpected error occurred. Try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            requestStoragePermission();
        }
    }

    private void hideShow() {
        // Both views must be in the same state: if only one of them is visible, neither branch
        // runs and the tap does nothing.
        if (buttons.getVisibility() == View.VISIBLE && actionBar.getVisibility() == View.VISIBLE) {
            hideSystemUI();
            buttons.setVisibility(View.GONE);
            actionBar.setVisibility(View.GONE);
        } else if (buttons.getVisibility() == View.GONE && actionBar.getVisibility() == View.GONE) {
            showSystemUI();
            buttons.setVisibility(View.VISIBLE);
            actionBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE keeps the bars hidden until the user swipes in from an edge, instead of
        // bringing them back on any touch.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // Shows the system bars by removing all the flags
// except for the ones that make the content appear under the system bars.
    private void showSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * Reached only before Q. The explanation dialog appears only when the system asks for a
     * rationale. Both paths request with STORAGE_PERMISSION_CODE (1).
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // CANCEL only dismisses the dialog, so the download, set or share that asked for the
            // permission is dropped.
            new AlertDialog.Builder(this).setTitle("Permission required")
                    .setMessage("Storage permission is required to save wallpaper. Please click OK to grant storage permission")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //this will request for permission when user clicks OK
                            ActivityCompat.requestPermissions(WallpaperDetails.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    STORAGE_PERMISSION_CODE);
                        }
                    }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //this will dismiss the dialog when the user clicks cancel
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            //this will request for permission
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_CODE);
        }
    }

    public static void safedkStartActivityForResult(WallpaperDetails activity,
            Intent intent, int requestCode) {
        // Logs the call, then starts the activity for a result; a null intent does nothing, so
        // onActivityResult gets no call for it.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/WallpaperDetails;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
