/*
 * Shows Detail items as an image, loaded by Glide from getImage, together with the item's name.
 * setArrayList swaps the whole list and redraws every row, and getSkin lets the caller map a
 * tapped position back to its Detail. Taps are reported to the listener passed at construction,
 * which every holder keeps.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvolin.ffffskinzonestool.vipffskintools.R;
import com.zenvolin.ffskinzone.models.Detail;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Not final because setArrayList replaces it; binds, getItemCount and getSkin always read the
     * current list.
     */
    private ArrayList<Detail> arrayList;
    private final DetailClickListener clickListener;

    public interface DetailClickListener {
        void onClick(int position);
    }

    public DetailAdapter(Context context, ArrayList<Detail> arrayList, DetailClickListener clickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    public void setArrayList(ArrayList<Detail> arrayList) {
        this.arrayList = arrayList;
        // Full refresh: old and new lists are not compared, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public Detail getSkin(int position) {
        return arrayList.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_detail, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide loads asynchronously into the view; when a holder is recycled, the new into call
        // on the same view replaces the earlier request.
        Glide.with(context)
                .load(arrayList.get(position).getImage())
                .into(holder.image);

        holder.name.setText(arrayList.get(position).getName());

        // The listener is set again on each bind and captures the position at bind time, so a row
        // moved without rebinding reports its old position; after setArrayList every row rebinds
        // and positions match the new list.
        holder.itemView.setOnClickListener(view -> holder.clickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final DetailClickListener clickListener;

        public MyViewHolder(@NonNull View itemView, DetailClickListener clickListener) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            this.clickListener = clickListener;
        }
    }
}
