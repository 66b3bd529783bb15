/*
 * Browses skins by category. A horizontal list of categories from Data sits above a two-column
 * grid of skins. Tapping a category moves the selected flag to it and passes its position and the
 * grid adapter to Data.updateDetails. Tapping a skin stores an intent for DetailActivity in the
 * intent field. If an interstitial is ready, the ad is shown and the listener opens DetailActivity
 * once the ad is hidden. Otherwise the activity opens at once.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.zenvolin.ffffskinzonestool.vipffskintools.adapters.CategoryAdapter;
import com.zenvolin.ffffskinzonestool.vipffskintools.adapters.DetailAdapter;
import com.zenvolin.ffffskinzonestool.vipffskintools.models.Category;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.Data;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Extra key under which the chosen skin travels; DetailActivity reads it back with
     * getParcelableExtra.
     */
    public static final String SKIN_ITEM = "skin_item";
    private ArrayList<Category> arrayList;
    private RecyclerView detailRecyclerview;
    private CategoryAdapter adapter;
    private DetailAdapter detailAdapter;
    /**
     * The most recently built detail intent, shared between itemClickListener and the
     * interstitial's onAdHidden callback.
     */
    private Intent intent;
    /**
     * Stays null until createInterstitialAd runs, and in that case taps open the detail screen
     * directly.
     */
    private MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        arrayList = Data.getCategories();

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // The adapter calls back with the tapped row's position.
        adapter = new CategoryAdapter(this, arrayList, this::clickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        initDetail();

        ImageButton button = findViewById(R.id.button_back);
        button.setOnClickListener(v -> finish());
    }

    /**
     * Both the interstitial and the banner are created only after the SDK reports that
     * initialisation is done.
     */
    private void initMaxSDK() {
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            Log.d("TESTING", "SDK Initialized Successfully! -> MainActivity");
            createInterstitialAd();
            loadBottomAd();
        } );

    }

    private void initDetail() {
        detailRecyclerview = findViewById(R.id.recyclerview2);
        detailRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        detailAdapter = new DetailAdapter(this, Data.getCharacters(), this::itemClickListener);
        detailRecyclerview.setAdapter(detailAdapter);

    }

    /**
     * Clears every selected category and redraws each cleared row, then selects the tapped one.
     * For example, with row 0 selected, a tap on row 2 redraws rows 0 and 2. A tap on the already
     * selected row clears it and sets it again.
     */
    private void clickListener(int position) {
        for(int i = 0; i < arrayList.size(); i++) {
            if(arrayList.get(i).getIsSelected()) {
                arrayList.get(i).setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }

        arrayList.get(position).setSelected(true);
        Data.updateDetails(position, detailAdapter);
        adapter.notifyItemChanged(position);
        // The grid returns to its top so the new category's items start in view.
        detailRecyclerview.scrollToPosition(0);

    }

    private void itemClickListener(int position) {
        intent = new Intent(this, DetailActivity.class);

        intent.putExtra(SKIN_ITEM, detailAdapter.getSkin(position));

        // When an ad is shown, opening the detail screen is deferred to onAdHidden, which uses the
        // stored intent.
        if(interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            safedkStartActivity(this, intent);
        }
    }



    private void loadBottomAd(){
        final MaxAdView adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );
        adView.setBackgroundColor(getResources().getColor(R.color.white));

        ( (LinearLayout) findViewById( R.id.banner ) ).addView( adView );
        adView.loadAd();
    }

    private void createInterstitialAd(){
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Starts loading the next ad before navigating, so later taps can show one again.
                interstitialAd.loadAd();
                if(intent != null) {
                    safedkStartActivity(MainActivity.this, intent);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        interstitialAd.loadAd();

    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void safedkStartActivity(MainActivity mainActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        mainActivity.startActivity(intent);
    }
}
