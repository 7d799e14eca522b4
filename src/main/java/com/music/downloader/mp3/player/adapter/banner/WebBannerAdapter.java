/*
 * Builds each page as a full-size, center-cropped ImageView created in code, with no layout file,
 * and sets the drawable id stored at that position. A tap reports the page index to the listener
 * given through setOnBannerItemClickListener, which must be set before any page is tapped.
 */
package com.music.downloader.mp3.player.adapter.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.banner.BannerLayout;

import java.util.List;

/**
 * Pages of the home screen's carousel: one image per drawable id.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Drawable resource ids, one per page; the list is stored by reference, so later changes to it
     * show after a refresh.
     */
    public List<Integer> imageIds;
    public BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<Integer> imageIds) {
        mContext = context;
        this.imageIds = imageIds;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; the ImageView is the
        // item view itself, and onBindViewHolder casts it back.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(imageIds.get(position));
        holder.itemView.setOnClickListener(v -> onBannerItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }
}
