package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public class OnlineAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemSelected {
        void onClickItem(VideoFromSearch video, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnlineAudioAdapter(Context context, OnItemSelected onItemSelected) {
    }

    public void setLoadMore(OnLoadMoreListener onLoadMoreListener) {
    }

    public void addAll(ArrayList<VideoFromSearch> list) {
    }

    public void addItemMore(ArrayList<VideoFromSearch> list) {
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    public void setMore(boolean isMore) {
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
