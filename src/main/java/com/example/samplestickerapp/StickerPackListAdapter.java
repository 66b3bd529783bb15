/*
 * Binds each sticker pack to one list row. onCreateViewHolder inflates the row layout, and
 * MyViewHolder looks up its four views once. onBindViewHolder fills those views for the pack at a
 * position: it loads the tray image from the pack's asset folder through Glide and wires the add
 * button to the listener given at construction. The row count is the list's size, so the list must
 * not be null.
 */
package com.example.samplestickerapp;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One row a pack: tray image, name, publisher and the add button.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListAdapter.MyViewHolder> {

    public interface OnAddButtonClickedListener {
        void onAddButtonClicked(StickerPack pack);
    }

    private final List<StickerPack> stickerPacks;
    private final OnAddButtonClickedListener onAddButtonClickedListener;

    public StickerPackListAdapter(List<StickerPack> stickerPacks, OnAddButtonClickedListener onAddButtonClickedListener) {
        this.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled holder
        // replaces that holder's earlier request.
        Glide.with(holder.trayImage)
                .load(Uri.parse("file:///android_asset/" + pack.identifier + "/" + pack.trayImageFile))
                .into(holder.trayImage);
        holder.name.setText(pack.name);
        holder.publisher.setText(pack.publisher);
        // A new listener is set on each bind, so a recycled row reports the pack it shows now.
        holder.addButton.setOnClickListener(v -> onAddButtonClickedListener.onAddButtonClicked(pack));
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView trayImage;
        final TextView name;
        final TextView publisher;
        final Button addButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            trayImage = itemView.findViewById(R.id.tray_image);
            name = itemView.findViewById(R.id.sticker_pack_title);
            publisher = itemView.findViewById(R.id.sticker_pack_publisher);
            addButton = itemView.findViewById(R.id.add_button);
        }
    }
}
