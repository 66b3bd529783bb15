/*
 * Entry screen that starts ad loading through AdHelper, tints the status bar and wires two
 * buttons: one opens OptionActivity, the other opens a terms page in a browser. The back key is
 * routed to an exit dialog instead of the default handling. Every launch from here goes through
 * safedkStartActivity, which logs the call and drops a null intent. A separate path, initMaxSDK,
 * sets the mediation provider, initializes the SDK and, in its completion callback, builds a
 * bottom banner inside the banner layout.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AppExitHelper;
import com.safedk.android.utils.Logger;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Ad loads start right away, before the status bar and buttons are set up, in the order
        // chained here.
        AdHelper.getInstance()
                .loadMaxInterstitial(this)
                .loadInterstitialAd(this)
                .loadMaxBannerAd(this);
        Window window = getWindow();
        // getWindow can return null for an activity that has no window, hence the guard.
        if (window != null) {
            window.setStatusBarColor(Color.parseColor("#1a1616"));
        }

        AppCompatButton btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(v -> {
            openActivity();
        });
        AppCompatButton btnPolicy = findViewById(R.id.btnPolicy);
        btnPolicy.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-terms.example/terms.html"));
            safedkStartActivity(this, browserIntent);
        });

    }

    @Override
    public void onBackPressed() {
        // Without a call to super, pressing back does not finish this activity by itself; what
        // follows is left to the exit dialog.
        AppExitHelper exitHelper = new AppExitHelper(this);
        exitHelper.showExitDialog();
    }

    private void initMaxSDK() {
        AppLovinSdk.getInstance(this)
                .setMediationProvider("max");
        // The banner is built only inside the completion callback, so it is never requested before
        // the SDK reports that it is initialized.
        AppLovinSdk.initializeSdk(this, configuration -> {
            Log.d("TESTING", "SDK Initialized Successfully! -> StartActivity");
            loadBottomAd();
        });
    }

    private void loadBottomAd() {
        MaxAdView bottomAd = new MaxAdView("YOUR_AD_UNIT_ID", this);
        bottomAd.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout adLayout = findViewById(R.id.banner);
        // The ad view is attached before loading so it already has a parent; the container becomes
        // visible only in onAdLoaded, and a failed load leaves it as the layout set it.
        adLayout.addView(bottomAd);

        bottomAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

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

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        bottomAd.loadAd();
    }

    private void openActivity() {
        safedkStartActivity(this,
                new Intent(this, OptionActivity.class));
    }

    public static void safedkStartActivity(StartActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/StartActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly instead of reaching startActivity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
