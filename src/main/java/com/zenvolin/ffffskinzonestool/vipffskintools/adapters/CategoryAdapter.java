/*
 * Shows a list of Category items as buttons, each tinted colorPrimary when its selected flag is
 * set and the background colour otherwise. The adapter reads the caller's own list, and taps go to
 * the caller's listener with the holder's current position. Changing the selection is left to the
 * caller, which must update the flags and notify the adapter before new tints appear.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolin.ffffskinzonestool.vipffskintools.R;
import com.zenvolin.ffffskinzonestool.vipffskintools.models.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<Category> arrayList;
    private final CategoryClickListener clickListener;

    public interface CategoryClickListener {
        void onClick(int position);
    }

    public CategoryAdapter(Context context, ArrayList<Category> arrayList, CategoryClickListener clickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_category, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both tints are set on every bind because a recycled holder keeps the tint of the item it
        // last showed.
        if (arrayList.get(position).getIsSelected()) {
            holder.button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
        } else {
            holder.button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background)));
        }
        holder.button.setText(arrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatButton button;

        public MyViewHolder(@NonNull View itemView, CategoryClickListener clickListener) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
            // Set once per holder; getBindingAdapterPosition is read at tap time, so it stays
            // right after inserts or removals, and it is RecyclerView.NO_POSITION (-1) while the
            // item is being removed.
            button.setOnClickListener(view -> clickListener.onClick(getBindingAdapterPosition()));
        }
    }
}
