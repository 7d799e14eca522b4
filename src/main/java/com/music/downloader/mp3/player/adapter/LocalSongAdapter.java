/*
 * Lists songs with title and artist and a more button. Row taps are reported by position, and
 * more-button taps with the song and the button as anchor. setData copies songs into the adapter's
 * list, getItemViewType marks null entries as loading rows, and removeAt drops one row and rebinds
 * those after it. Each listener call is guarded by a null check.
 */
package com.music.downloader.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public class LocalSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter; it is filled through setData and shrunk through removeAt.
     */
    public ArrayList<Song> lst = new ArrayList<>();

    @SuppressWarnings({"RedundantSuppression", "unused"})
    public OnSongClickListener onItemSelected;

    public LocalSongAdapter(Context context, OnSongClickListener onItemSelected) {
        this.context = context;
        this.onItemSelected = onItemSelected;
    }

    public interface OnSongClickListener {
        void onItemSelected(int position);

        @SuppressWarnings({"RedundantSuppression", "unused"})
        void onMoreClick(Song song, View anchor, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new VideoHolder(layoutInflater.inflate(R.layout.item_video, parent, false));
        } else {
            return new LoadHolder(layoutInflater.inflate(R.layout.item_load, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checks the type again so the cast happens only for rows created as VideoHolder.
        if (getItemViewType(position) == 0) {
            ((VideoHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get the loading row and are never cast or bound with song data.
        return lst.get(position) != null ? 0 : 1;
    }

    public void setData(ArrayList<Song> songs) {
        // Copying keeps later changes to the caller's list out of this adapter until setData is
        // called again.
        lst.clear();
        lst.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public void removeAt(int position) {
        // Throws if position is outside the list.
        lst.remove(position);
        notifyItemRemoved(position);
        // Rebinding from position onward refreshes the index each listener captured: with [A, B,
        // C], removeAt(0) moves B to 0, and its rebound listener then reports 0 instead of 1.
        notifyItemRangeChanged(position, lst.size());
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public TextView tv_title, tv_author;
        public ImageButton btn_more;

        @SuppressLint("WrongViewCast")
        public VideoHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);

            btn_more = itemView.findViewById(R.id.btn_more);

        }

        public void bindData(int position) {

            Song item = lst.get(position);
            tv_author.setText(item.artist);
            tv_title.setText(item.title);

            // btn_more is passed on as the anchor view for whatever the listener shows.
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (onItemSelected != null)
                        onItemSelected.onMoreClick(item, btn_more, position);
                }
            });
            // The whole row reports a tap by position only; the song itself is not passed.
            itemView.setOnClickListener(v -> {
                if (onItemSelected != null)
                    onItemSelected.onItemSelected(position);
            });
        }
    }
}
