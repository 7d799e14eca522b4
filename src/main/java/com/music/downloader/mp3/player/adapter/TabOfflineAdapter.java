/*
 * Shows TabModel names as RecyclerView tabs and reports a tapped tab's position through
 * OnTabOfflineClickListener. onCreateViewHolder inflates layout_tab_music, and TabHolder's
 * constructor runs ButterKnife, which fills tabTitle. onBindViewHolder then sets the text and the
 * click handler. TabHolder is an inner class, so bindData reads the adapter's mTabModels directly.
 */
package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.TabModel;

import java.util.ArrayList;

public class TabOfflineAdapter extends RecyclerView.Adapter<TabOfflineAdapter.TabHolder> {

    public interface OnTabOfflineClickListener {
        /**
         * id is the tab's index in mTabModels, not a value taken from TabModel.
         */
        void onTabClick(int id);
    }

    public Context mContext;
    public ArrayList<TabModel> mTabModels;
    public OnTabOfflineClickListener mListener;

    public TabOfflineAdapter(Context context, ArrayList<TabModel> tabModels, OnTabOfflineClickListener listener) {
        this.mContext = context;
        this.mTabModels = tabModels;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false applies its layout params without attaching the view.
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_music, parent, false);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.bindData(position);
        // The position is captured at bind time. If items move without a rebind, the reported
        // index is stale. mListener must be non-null when a tab is tapped.
        holder.itemView.setOnClickListener(v -> mListener.onTabClick(position));
    }

    @Override
    public int getItemCount() {
        return mTabModels.size();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        // bound by TabOfflineAdapter$TabHolder_ViewBinding
        public TextView tabTitle;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before bindData, because tabTitle stays null until it is bound.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            tabTitle.setText(mTabModels.get(position).name);
        }
    }
}
