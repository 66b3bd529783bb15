/*
 * Grid adapter that shows a list of bitmaps in wall_card cards and reports the tapped position
 * through a callback set with setOnWallpaperClick. The list is held by reference, so changes made
 * to it later show once the adapter is notified.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private int counter = 1;
    private final ArrayList<Bitmap> wallpapers;
    private OnWallpaperClick onWallpaperClick;

    public WallpaperAdapter(Context context, ArrayList<Bitmap> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    public void setOnWallpaperClick(OnWallpaperClick onWallpaperClick) {
        this.onWallpaperClick = onWallpaperClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.low.setImageBitmap(wallpapers.get(position));
        // The listener is read at click time, so setOnWallpaperClick must have been called before
        // any card is tapped; the position passed is the one captured at bind time.
        myViewHolder.low.setOnClickListener(v -> onWallpaperClick.onClick(position));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is reused only
        // for that same position; position 5 never receives a holder built for position 4.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView low;

        public MyViewHolder(View itemView) {
            super(itemView);
            low = itemView.findViewById(R.id.wallpaper);
        }
    }

    public interface OnWallpaperClick {
        void onClick(int position);
    }
}
