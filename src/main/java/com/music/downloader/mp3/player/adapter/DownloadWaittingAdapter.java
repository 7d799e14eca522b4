/*
 * Shows a list of videos waiting to download. Each non-null entry is drawn as a row with title,
 * duration text, thumbnail and a delete button, and each null entry is drawn as a loading row.
 * getItemViewType picks the row kind from the entry, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills video rows and hides position 0. The list is the caller's own
 * reference, so the caller changes it and then notifies the adapter. Delete taps go back through
 * the listener with the item and its bound position.
 */
package com.music.downloader.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.GlideApp;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public class DownloadWaittingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's additions or removals show only after a
     * notify call on this adapter.
     */
    public ArrayList<VideoFromSearch> lst;
    public Context context;

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    public OnItemWaitDownloadClick onItemSelected;

    public DownloadWaittingAdapter(Context context, ArrayList<VideoFromSearch> lst, OnItemWaitDownloadClick onItemSelected) {
        this.context = context;
        this.lst = lst;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The type comes from getItemViewType: 0 means a real video, and anything else means the
        // loading row.
        if (viewType == 0) {
            return new VideoHolder(layoutInflater.inflate(R.layout.item_download_waitting, parent, false));
        } else {
            return new LoadHolder(layoutInflater.inflate(R.layout.item_load, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A loading row has nothing to fill.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bindData(position);
        }
        // The first entry is collapsed while the list has items
        if (position == 0) {
            if (lst.size() > 0) {
                holder.itemView.setVisibility(View.GONE);
                // Zero width and height, on top of GONE, keep the hidden first row from taking any
                // room in the list.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else {
            // Rows other than 0 are made visible again because a holder hidden at position 0 may
            // be reused here; such a holder gets its size back too.
            if (holder.itemView.getVisibility() == View.GONE) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a loading row; for example a list [video, video, null] gives
        // types 0, 0, 1.
        return lst.get(position) != null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public interface OnItemWaitDownloadClick {
        @SuppressWarnings({"RedundantSuppression", "unused"})
        void onDeleteClick(VideoFromSearch videoFromSearch, int position);
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public TextView tv_title, tv_author;
        public ImageView img_thumb;
        public ImageButton btnDelete;

        @SuppressLint("WrongViewCast")
        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            img_thumb = itemView.findViewById(R.id.img_thumb);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }

        public void bindData(int position) {
            // Runs only for non-null entries, since this holder is created only for view type 0.
            VideoFromSearch item = lst.get(position);
            tv_title.setText(item.title);
            // The duration text is shown in the tv_author view.
            tv_author.setText(item.duration);
            // Loading through the application context ties the image request to the app's lifetime
            // rather than to one screen.
            GlideApp.with(context.getApplicationContext())
                    .load(item.resourceThumb)
                    .into(img_thumb);
            // The lambda captures this item and position at bind time, so the listener receives
            // the values from the most recent bind of this holder.
            btnDelete.setOnClickListener(v -> {
                if (onItemSelected != null)
                    onItemSelected.onDeleteClick(item, position);
            });
        }
    }
}
