/*
 * Option menu with three buttons, for skins, wallpapers and stickers. Each button shows an
 * interstitial through the AdHelper singleton and opens its screen only in the callback passed
 * with it. The skin and sticker buttons use showInterstitialAd with this activity, while the
 * wallpaper button uses showMaxInterstitialAd. A banner is requested as soon as the layout is set.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.example.samplestickerapp.EntryActivity;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.safedk.android.utils.Logger;

public class OptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        AdHelper.getInstance().loadBannerAd(this);

        AppCompatButton btnSkin = findViewById(R.id.btnSkin);
        AppCompatButton btnWallpaper = findViewById(R.id.btnWallpaper);
        AppCompatButton btnSticker = findViewById(R.id.btnStickers);

        btnSkin.setOnClickListener(v -> {
            AdHelper.getInstance().showInterstitialAd(this, () -> openActivity(SkinCategoryActivity.class));
        });
        // Unlike the other two buttons, this one goes through the Max interstitial, which takes no
        // activity argument.
        btnWallpaper.setOnClickListener(v -> {
            AdHelper.getInstance().showMaxInterstitialAd(() -> openActivity(WallpapersActivity.class));
        });

        btnSticker.setOnClickListener(v -> {
            AdHelper.getInstance().showInterstitialAd(this, () -> openActivity(EntryActivity.class));
        });
    }



    /**
     * Builds an explicit intent for the given activity class and starts it from this screen.
     */
    private void openActivity(Class<?> clazz) {
        safedkStartActivity(this, new Intent(this, clazz));
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void safedkStartActivity(OptionActivity optionActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/OptionActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        optionActivity.startActivity(intent);
    }
}
