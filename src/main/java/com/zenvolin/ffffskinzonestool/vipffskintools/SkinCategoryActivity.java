/*
 * Shows a vertical list of skin category images and opens SkinToolActivity for the tapped one,
 * sending its list index under the "pos" extra. onCreate builds the list of drawable IDs and wires
 * categoryClickListener into SkinCategoryAdapter. Taps flow through categoryClickListener, which
 * on the second tap goes through the interstitial ad helper before openActivity starts the next
 * screen.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class SkinCategoryActivity extends AppCompatActivity {

    /**
     * Tap counter starting at 1. The post-increment in categoryClickListener makes only the second
     * tap compare equal to 2, so later taps (count 3, 4, ...) open directly.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_tool);

        AdHelper.getInstance().loadBannerAd(this);

        // The order of these adds fixes each category's index: a tap on the first image sends 0,
        // and a tap on the last (emotes) sends 10.
        ArrayList<Integer> skinCategories = new ArrayList<>();
        skinCategories.add(R.drawable.btn_charaters);
        skinCategories.add(R.drawable.btn_gun_skin);
        skinCategories.add(R.drawable.pets);
        skinCategories.add(R.drawable.vicals);
        skinCategories.add(R.drawable.bag);
        skinCategories.add(R.drawable.nades);
        skinCategories.add(R.drawable.btn_gloo_wall);
        skinCategories.add(R.drawable.lootbox);
        skinCategories.add(R.drawable.parachutes);
        skinCategories.add(R.drawable.boards);
        skinCategories.add(R.drawable.emotes);

        RecyclerView rvCategories = findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(this);
        SkinCategoryAdapter skinCategoryAdapter = new SkinCategoryAdapter(skinCategories, this::categoryClickListener);
        rvCategories.setLayoutManager(layoutManager);
        rvCategories.setAdapter(skinCategoryAdapter);
    }

    private void categoryClickListener(int position) {
        if (count++ == 2) {
            // The next screen is started from the callback handed to the ad helper instead of
            // being started directly.
            AdHelper.getInstance().showMaxInterstitialAd(() -> openActivity(position));
        } else {
            openActivity(position);
        }
    }

    private void openActivity(int position) {
        Intent intent = new Intent(this, SkinToolActivity.class);
        intent.putExtra("pos", position);
        safedkStartActivity(this, intent);
    }

    public static void safedkStartActivity(SkinCategoryActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/SkinCategoryActivity;->startActivity(Landroid/content/Intent;)V");
        // Logs the call, then skips startActivity when the intent is null. openActivity always
        // passes a newly built intent.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
