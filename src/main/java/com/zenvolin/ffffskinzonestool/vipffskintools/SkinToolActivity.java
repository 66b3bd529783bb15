/*
 * Shows the items of one category in a two-column grid and opens DetailActivity with the tapped
 * item. onCreate reads the "pos" extra, using 0 when it is absent, and fetches the matching Detail
 * list from Data. It keeps that list in arrayList, so clickListener looks up the tapped position
 * in the same list the grid displays.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolin.ffffskinzonestool.vipffskintools.adapters.DetailAdapter;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.AdHelper;
import com.zenvolin.ffffskinzonestool.vipffskintools.services.Data;
import com.zenvolin.ffskinzone.models.Detail;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class SkinToolActivity extends AppCompatActivity {
    private ArrayList<Detail> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_skin_tool);

        AdHelper.getInstance().loadMaxBannerAd(this);

        arrayList = Data.getCategoryById(getIntent().getIntExtra("pos", 0));

        RecyclerView rvSkins = findViewById(R.id.recyclerview);
        DetailAdapter detailAdapter = new DetailAdapter(this, arrayList, this::clickListener);
        rvSkins.setLayoutManager(new GridLayoutManager(this, 2));
        rvSkins.setAdapter(detailAdapter);
    }

    private void clickListener(int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        // This putExtra call compiles only because Detail is Parcelable or Serializable. The item
        // goes under the key MainActivity.SKIN_ITEM.
        intent.putExtra(MainActivity.SKIN_ITEM, arrayList.get(position));
        safedkStartActivity(this, intent);
    }

    public static void safedkStartActivity(SkinToolActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zenvolin/ffffskinzonestool/vipffskintools/SkinToolActivity;->startActivity(Landroid/content/Intent;)V");
        // Null intents are dropped after logging. clickListener always supplies a newly built
        // intent.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
