/*
 * Shows one skin passed in the launching intent (its image and name) and lets the user save the
 * full image to the shared Pictures/FF Skins folder. A download tap checks storage access, starts
 * the button's stripe animation, and posts a delayed Glide bitmap load whose result goes to
 * saveImage. From Android Q on, saveImage writes through a MediaStore entry. Earlier versions
 * write a file directly and then hand it to the media scanner. The handler field is shared by the
 * click path and onDestroy, which drops any load still waiting. The SDK, native and banner helpers
 * manage AppLovin ad views.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.nikartm.support.StripedProcessButton;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.zenvolin.ffskinzone.models.Detail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DetailActivity extends AppCompatActivity {

    /**
     * Request code for the storage permission request. After the user grants it, they must tap
     * download again, because the click handler only starts a download when the permission is
     * already held.
     */
    private final int STORAGE_PERMISSION_CODE = 5;
    /**
     * The native ad currently on screen, kept so that the next load or onDestroy can release it
     * through nativeAdLoader.
     */
    private MaxAd nativeAd;
    /**
     * Created by loadNativeAd and null until then, which is why onDestroy checks it before
     * releasing nativeAd.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds the delayed image load of a download, so that onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Null when the intent carries no such extra; that case is handled further down, after the
        // listeners are set.
        Detail detail = getIntent().getParcelableExtra(MainActivity.SKIN_ITEM);

        // loadMaxInterstitial returns the helper, so the banner load chains on it. Both start
        // before the item is checked.
        AdHelper.getInstance().loadMaxInterstitial(this).loadMaxBannerAd(this);

        ImageView imageView = findViewById(R.id.imageView);
        TextView textView = findViewById(R.id.textView);
        StripedProcessButton btnDownload = findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(v -> {
            // From Q on MediaStore needs no permission for the app's own image. Before Q, without
            // WRITE_EXTERNAL_STORAGE the download never starts and the user is asked instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Each setter returns the button so start() can chain. The animation runs until
                // onResourceReady or onLoadFailed calls stop().
                btnDownload
                        .setCornerRadius(50)
                        .setStripeAlpha(0.7f)
                        .setStripeRevert(true)
                        .setStripeGradient(false)
                        .setTilt(15)
                        .start();

                // The image load is posted 5000 ms later, so the stripe animation runs for at
                // least 5 s before the save. The Handler binds to the main looper because the
                // activity is created on the main thread.
                handler.postDelayed(() -> Glide.with(this)
                        .asBitmap()
                        .load(detail.getImage())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The current time in milliseconds names the file, e.g. 12345
                                // gives "12345.jpg". Before Q, saveImage appends ".png", giving
                                // "12345.jpg.png".
                                String fileName = String.format("%d.jpg", System.currentTimeMillis());
                                // saveImage returns false if the output stream can't be opened,
                                // flushed or closed, or if compressing the bitmap fails.
                                if(saveImage(DetailActivity.this, fileName, resource)) {
                                    Toast.makeText(DetailActivity.this, "Downloaded successfully!", Toast.LENGTH_LONG).show();
                                    // The callback is empty, so nothing further happens when the
                                    // ad closes.
                                    AdHelper.getInstance().showMaxInterstitialAd(() -> {

                                    });
                                } else {
                                    Toast.makeText(DetailActivity.this, "An error occurred. Try again", Toast.LENGTH_SHORT).show();
                                }
                                // Called after both outcomes so the animation always ends once the
                                // bitmap has been handled.
                                btnDownload.stop();
                            }
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                Toast.makeText(DetailActivity.this, "An error occurred. Try again", Toast.LENGTH_SHORT).show();
                                btnDownload.stop();
                            }
                            // The bitmap is compressed synchronously inside onResourceReady and no
                            // reference to it is kept, so there is nothing to release here.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        }), 5000);
            } else {
                // No download is started on this path, so the animation never begins.
                requestStoragePermission();
            }
        });



        // Leaves before the image and name are bound, so a missing item closes the screen after a
        // long toast.
        if(detail == null) {
            Toast.makeText(this, "Something is wrong with this item. Please try another one", Toast.LENGTH_LONG).show();
            finish();
            return;
        }



        // Glide.with(this) ties the request to the activity lifecycle, so the preview load stops
        // when the activity is destroyed.
        Glide.with(this)
                .load(detail.getImage())
                .into(imageView);

        textView.setText(detail.getName());
    }

    /**
     * The mediation provider is set before initialisation. The bottom banner is requested only in
     * the completion callback, once the SDK is ready.
     */
    private void initMaxSDK() {
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            Log.d("TESTING", "SDK Initialized -> DetailActivity");
            loadBottomAd();
        } );
    }

    private void loadNativeAd(){
        final FrameLayout nativeAdContainer = findViewById( R.id.native_ad_container );
        nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", this );

        // Each loaded ad replaces the previous one, so at most one native ad is kept alive at a
        // time.
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded( final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Releases the previous ad before the field is overwritten; otherwise its
                // reference would be lost and it could never be destroyed.
                if ( nativeAd != null )
                {
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save priorAd, to be destroyed later.
                nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // The container was cleared first, so only the newest ad view is displayed.
                nativeAdContainer.addView( nativeAdView );
            }

            // On failure the container keeps whatever ad view it already had.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                // Optional click callback.
            }

        } );

        // Load ads into the ad view.
        nativeAdLoader.loadAd();
    }

    /**
     * The banner is appended to the banner layout, so each call adds one more ad view.
     */
    private void loadBottomAd(){
        final MaxAdView adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );
        adView.setBackgroundColor(getResources().getColor(R.color.white));

        ( (LinearLayout) findViewById( R.id.banner ) ).addView( adView );
        adView.loadAd();
    }

    @Override
    protected void onDestroy()
    {
        // Cancels a download load that is still inside its 5 s delay, so no save or toast runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if ( nativeAdLoader != null )
        {
            if ( nativeAd != null )
            {
                nativeAdLoader.destroy( nativeAd );
            }
        }

        super.onDestroy();
    }

    /**
     * Returns true only when the stream opens, the PNG compression succeeds, and both flush and
     * close succeed. Any exception along the way logs the error and returns false.
     */
    private boolean saveImage(Context context, String fileName, Bitmap bitmap) {
        OutputStream fos;
        File file;

        // From Q on, the image is written through a MediaStore entry under Pictures/FF Skins, with
        // fileName as its display name.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "FF Skins");

            // The insert creates the gallery entry first; the stream opened on its URI then writes
            // the image bytes.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                fos = resolver.openOutputStream(imageUri);
                // A null file marks the MediaStore path, so the scan step at the end is skipped.
                file = null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }

        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "FF Skins";

            File fileDirectory = new File(imagesDir);
            if (!fileDirectory.exists()) {
                // mkdir creates only the last folder. If it can't be made, the FileOutputStream
                // below throws and the method returns false.
                fileDirectory.mkdir();
            }

            file = new File(imagesDir, fileName + ".png");

            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }

        // PNG is lossless, so the quality value of 100 has no effect. The result is held until the
        // end so that flush and close still run after a failed compress.
        boolean successful = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Files written directly (pre-Q) must be announced to the media scanner
        if (file != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
        }

        return successful;
    }

    /**
     * If Android says to show a rationale (the user has declined before), a dialog explains the
     * need first. OK then requests the permission, and CANCEL just closes the dialog. Otherwise
     * the permission is requested straight away.
     */
    private void requestStoragePermission() {

        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle("Permission required")
                    .setMessage("Storage permission is required to download skin. Please click OK to grant storage permission")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(DetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    STORAGE_PERMISSION_CODE);
                        }
                    }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_CODE);
        }


    }
}
