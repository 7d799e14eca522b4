package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.listener.OnItemNowPlayingOnlineClick;
import com.music.downloader.mp3.player.listener.OnItemSongClickListener;
import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public class NowPlayingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public NowPlayingAdapter(Context context, OnItemSongClickListener songClickListener, OnItemNowPlayingOnlineClick onlineClick) {
    }

    public void setListOffline(ArrayList<Song> songs) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
