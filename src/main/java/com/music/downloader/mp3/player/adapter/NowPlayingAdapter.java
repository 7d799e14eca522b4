/*
 * Switches between two sources. setListOffline installs a song list and clears the online list;
 * setListOnline sets the online list, which then wins in getItemCount and onBindViewHolder while
 * it is non-null. Both setters redraw the whole list. Offline taps pass the list and the row index
 * to songClickListener, while online taps pass only the tapped item to onlineClick.
 */
package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.listener.OnItemNowPlayingOnlineClick;
import com.music.downloader.mp3.player.listener.OnItemSongClickListener;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

/**
 * The queue in the player's sliding panel: the offline list, or the online items played so far.
 * A tap hands the row to the matching listener.
 */
public class NowPlayingAdapter extends RecyclerView.Adapter<NowPlayingAdapter.ViewHolder> {
    public Context context;
    public OnItemSongClickListener songClickListener;
    public OnItemNowPlayingOnlineClick onlineClick;
    public ArrayList<Song> lstOffline = new ArrayList<>();
    /**
     * Null means offline mode; any non-null list, even an empty one, makes the adapter show online
     * items.
     */
    public ArrayList<VideoFromSearch> lstOnline;

    public NowPlayingAdapter(Context context, OnItemSongClickListener songClickListener, OnItemNowPlayingOnlineClick onlineClick) {
        this.context = context;
        this.songClickListener = songClickListener;
        this.onlineClick = onlineClick;
    }

    public void setListOffline(ArrayList<Song> songs) {
        lstOffline = songs;
        // Nulling the online list here is what hands the display back to lstOffline.
        lstOnline = null;
        notifyDataSetChanged();
    }

    /**
     * lstOffline is left as it was, so passing null returns the adapter to the last offline list.
     */
    public void setListOnline(ArrayList<VideoFromSearch> videos) {
        lstOnline = videos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_now_playing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (lstOnline != null) {
            VideoFromSearch video = lstOnline.get(position);
            holder.tvTitle.setText(video.title);
            holder.tvArtist.setText(video.channelTitle);
            holder.itemView.setOnClickListener(v -> onlineClick.onItemNowPlayingOnlineClick(video));
        } else {
            holder.tvTitle.setText(lstOffline.get(position).title);
            holder.tvArtist.setText(lstOffline.get(position).artist);
            // Passes the list object itself along with the index, so the listener sees the list as
            // it stands at tap time.
            holder.itemView.setOnClickListener(v -> songClickListener.onItemSongClick(lstOffline, position));
        }
    }

    @Override
    public int getItemCount() {
        // Must use the same mode test as onBindViewHolder, or positions would index the wrong
        // list.
        return lstOnline != null ? lstOnline.size() : lstOffline.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvArtist;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_now_title);
            tvArtist = itemView.findViewById(R.id.tv_now_artist);
        }
    }
}
