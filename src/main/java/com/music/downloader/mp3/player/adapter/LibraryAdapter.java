/*
 * Holds two parallel lists, names and details, and binds position i of each into one item_library
 * row. The add and clear methods do not notify the RecyclerView, so the caller must call
 * notifyDataSetChanged or a similar method after changing the lists.
 */
package com.music.downloader.mp3.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;

import java.util.ArrayList;

/**
 * Rows of a name over a line of detail: the albums, artists, folders and playlists screens. A tap
 * reports the row. With an onMoreClick listener, each row but the first (the built-in favourites
 * on the playlists screen) has a more button that reports it too.
 */
public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * names and details must stay the same length; add and clear keep them in step, and
     * getItemCount reads names alone.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> details = new ArrayList<>();
    /**
     * onItemClick is called on every row tap; onMoreClick may be null, which hides every more
     * button.
     */
    public OnItemClickListener onItemClick, onMoreClick;

    public LibraryAdapter(OnItemClickListener onItemClick, OnItemClickListener onMoreClick) {
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
    }

    public void clear() {
        names.clear();
        details.clear();
    }

    public void add(String name, String detail) {
        names.add(name);
        details.add(detail);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tv_name.setText(names.get(position));
        holder.tv_detail.setText(details.get(position));
        // Reports the position captured at bind time, so rows must be rebound after the lists
        // change for taps to report the right index.
        holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(position));
        // Example: with onMoreClick set, row 0 hides the button and rows 1, 2 and on show it; with
        // onMoreClick null, every row hides it, so no visible button reaches the listener below.
        holder.btn_more.setVisibility(onMoreClick != null && position > 0 ? View.VISIBLE : View.GONE);
        holder.btn_more.setOnClickListener(v -> onMoreClick.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_detail;
        public ImageButton btn_more;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            btn_more = itemView.findViewById(R.id.btn_more);
        }
    }
}
