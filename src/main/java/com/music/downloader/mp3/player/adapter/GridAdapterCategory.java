/*
 * Shows a grid of music categories, each a background image with a title, and reports a tap on a
 * cell with its Category. The list starts empty and is filled only by initData, which adds a fixed
 * set of four entries and redraws the grid. Binding reads from that list by position.
 */
package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.Category;

import java.util.ArrayList;

public class GridAdapterCategory extends RecyclerView.Adapter<GridAdapterCategory.GridViewHolder> {

    public Context mContext;
    /**
     * Starts empty, so the grid shows nothing until initData runs.
     */
    public ArrayList<Category> listCategories = new ArrayList<>();
    public OnCategoryClick mOnCategoryClick;

    public GridAdapterCategory(Context context, OnCategoryClick onCategoryClick) {
        mContext = context;
        mOnCategoryClick = onCategoryClick;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // The click listener is set again on each bind, so a reused holder reports the category at
        // its current position.
        holder.bind(listCategories.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The category is read from the list at tap time, using the position captured at bind.
            if (mOnCategoryClick != null) mOnCategoryClick.onClick(listCategories.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    /**
     * Appends rather than replaces, so a second call leaves eight cells with each category twice.
     */
    public void initData() {
        listCategories.add(new Category("Edm", "Edm music", R.drawable.edm));
        listCategories.add(new Category("Acoustic", "Acoustic music", R.drawable.acoustic));
        listCategories.add(new Category("Indie", "Indie music", R.drawable.indie));
        listCategories.add(new Category("Ballad", "Ballad music", R.drawable.ballad));
        // One full redraw after all four additions, instead of one notification per item.
        notifyDataSetChanged();
    }


    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgBgCategory;
        public TextView tvTitle;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            imgBgCategory = itemView.findViewById(R.id.imgBgCategory);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        public void bind(Category category) {
            // The resource field is a drawable ID and is shown directly, without an image loader.
            imgBgCategory.setImageResource(category.resource);
            tvTitle.setText(category.title);
        }
    }

    public interface OnCategoryClick {
        void onClick(Category category);
    }
}
