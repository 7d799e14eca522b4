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
import com.music.downloader.mp3.player.base.GlideApp;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

/**
 * Lists online results. A null entry at the end is the loading row of the next page.
 */
public class OnlineAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemSelected {
        void onClickItem(VideoFromSearch video, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public Context mContext;
    public OnItemSelected onItemSelected;
    public OnLoadMoreListener onLoadMoreListener;
    public ArrayList<VideoFromSearch> lst = new ArrayList<>();
    /**
     * False while a page is loading, so showLoading asks for one page at a time.
     */
    public boolean isMore = true;

    public OnlineAudioAdapter(Context context, OnItemSelected onItemSelected) {
        mContext = context;
        this.onItemSelected = onItemSelected;
    }

    public void setLoadMore(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void addAll(ArrayList<VideoFromSearch> list) {
        lst.clear();
        lst.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemMore(ArrayList<VideoFromSearch> list) {
        lst.addAll(list);
        notifyItemRangeInserted(lst.size() - list.size(), list.size());
    }

    /**
     * Adds the loading row and asks the listener for the next page, unless a page is loading.
     */
    public void showLoading() {
        if (isMore) {
            isMore = false;
            lst.add(null);
            notifyItemInserted(lst.size() - 1);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void dismissLoading() {
        if (lst.remove(null)) {
            notifyItemRemoved(lst.size());
        }
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    @Override
    public int getItemViewType(int position) {
        return lst.get(position) != null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == 0) {
            return new VideoHolder(inflater.inflate(R.layout.item_video, parent, false));
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_load, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb;
        public TextView tvTitle, tvAuthor, tvDuration;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            itemView.findViewById(R.id.btn_more).setVisibility(View.GONE);
        }

        public void bindData(int position) {
            VideoFromSearch item = lst.get(position);
            GlideApp.with(mContext).load(item.resourceThumb).into(imgThumb);
            tvTitle.setText(item.title);
            tvAuthor.setText(item.channelTitle);
            tvDuration.setText(item.duration);
            itemView.setOnClickListener(v -> onItemSelected.onClickItem(item, position));
        }
    }
}
