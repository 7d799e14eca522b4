/*
 * Shows trending videos in a grid, each cell with a thumbnail, title and duration, and reports
 * taps by position only. setData replaces the adapter's own list and redraws the grid. Each holder
 * gets its views through ButterKnife, which runs the matching view binding class, and bind then
 * fills them from one video.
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

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.GlideApp;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public class GridAdapterTrending extends RecyclerView.Adapter<GridAdapterTrending.GridTrendingViewHolder> {

    public Context mContext;

    public GridAdapterTrending(Context context, OnTrendingClickItem onTrendingClickItem) {
        mContext = context;
        mListener = onTrendingClickItem;
    }

    /**
     * Owned by the adapter; setData copies into it, so the caller's list can change without
     * affecting what is shown.
     */
    public ArrayList<VideoFromSearch> mList = new ArrayList<>();
    public OnTrendingClickItem mListener;

    @NonNull
    @Override
    public GridTrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_trending, parent, false);
        return new GridTrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridTrendingViewHolder holder, int position) {
        holder.bind(mList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // Only the index is passed, so the listener must look the video up in a list that
            // matches this one.
            if (mListener != null) mListener.onClickPlayTrending(position);
        });
    }

    public void setData(ArrayList<VideoFromSearch> list) {
        mList.clear();
        // An empty argument leaves the grid empty, and isEmpty then returns true.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public interface OnTrendingClickItem {
        void onClickPlayTrending(int position);
    }

    public class GridTrendingViewHolder extends RecyclerView.ViewHolder {

        public ImageView mThumb;

        public TextView tvTitle;

        public TextView tvDuration;


        public GridTrendingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mThumb, tvTitle and tvDuration; bind relies on this having run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoFromSearch videoFromSearch) {
            // Uses the adapter's context, so the image load follows that context's lifecycle.
            GlideApp.with(mContext)
                    .load(videoFromSearch.resourceThumb)
                    .into(mThumb);
            tvTitle.setText(videoFromSearch.title);
            tvDuration.setText(videoFromSearch.duration);
        }
    }
}
