/*
 * Shows the shipped sticker packs in a list and sends a chosen pack to WhatsApp. onCreate loads
 * the banner and reads the packs on a single background thread. It then returns to the UI thread
 * to store them and call loadingFinished, which hides the progress bar and attaches the adapter.
 * Each row's add button calls addStickerPackToWhatsApp, which builds WhatsApp's enable intent from
 * the pack id, the provider authority and the pack name. The executor is shut down in onDestroy.
 */
package com.example.samplestickerapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists the sticker packs that the app ships; a pack's add button hands it to WhatsApp.
 */
public class EntryActivity extends AppCompatActivity implements OnLoadingFinished {
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    /**
     * Request code passed along with the WhatsApp intent.
     */
    private static final int ADD_PACK = 200;
    /**
     * A single thread, so loads run one after another and off the UI thread.
     */
    private final ExecutorService service = Executors.newSingleThreadExecutor();
    private List<StickerPack> stickerPacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        AdHelper.getInstance().loadBannerAd(this);

        service.execute(() -> {
            List<StickerPack> packs = StickerPackLoader.fetchStickerPacks(this);
            // stickerPacks is assigned on the UI thread, so loadingFinished and the adapter read
            // it on the same thread that wrote it.
            runOnUiThread(() -> {
                stickerPacks = packs;
                loadingFinished();
            });
        });
    }

    @Override
    public void loadingFinished() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The method reference fits OnAddButtonClickedListener, so each row's add button passes
        // its own pack here.
        recyclerView.setAdapter(new StickerPackListAdapter(stickerPacks, this::addStickerPackToWhatsApp));
    }

    private void addStickerPackToWhatsApp(StickerPack pack) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, pack.identifier);
        // The authority tells WhatsApp where to query this pack's metadata and files;
        // StickerContentProvider answers under this same authority.
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, BuildConfig.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, pack.name);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown accepts no new tasks but lets a load that is already running finish.
        service.shutdown();
        super.onDestroy();
    }
}
