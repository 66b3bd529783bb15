/*
 * Binds a list of drawable resource IDs to rows inflated from item_skin_tool, showing each one as
 * an image background. Taps are reported as adapter positions through SkinCategoryClickListener.
 * The listener is given once to the adapter and passed to every holder it creates, so each row
 * view calls back into the owning screen.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SkinCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Integer> skinCategories;
    private final SkinCategoryClickListener skinCategoryClickListener;

    public interface SkinCategoryClickListener {
        void onClick(int position);
    }

    public SkinCategoryAdapter(ArrayList<Integer> skinCategories, SkinCategoryClickListener skinCategoryClickListener) {
        this.skinCategories = skinCategories;
        this.skinCategoryClickListener = skinCategoryClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin_tool, parent, false);
        return new MyViewHolder(view, skinCategoryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The stored int is a drawable ID, and it is applied as the view's background rather than
        // its image source.
        myViewHolder.imageView.setBackgroundResource(skinCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return skinCategories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder from one position at another position. onCreateViewHolder ignores the type.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final SkinCategoryClickListener skinCategoryClickListener;
        private final ImageView imageView;

        public MyViewHolder(View view, SkinCategoryClickListener skinCategoryClickListener) {
            super(view);
            this.skinCategoryClickListener = skinCategoryClickListener;

            imageView = view.findViewById(R.id.imageView);

            // The position is read when the tap happens, not when the row was bound, so it
            // reflects the adapter's current order.
            view.setOnClickListener(v -> this.skinCategoryClickListener.onClick(getAbsoluteAdapterPosition()));
        }
    }
}
