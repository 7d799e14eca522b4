/*
 * Shows a row of nations with one marked as selected. The index field holds the selected position,
 * and onBindViewHolder styles each row by comparing its position with it. setIndex changes the
 * selection and redraws every row. A tap records the new index and passes the nation and its
 * position to the listener.
 */
package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.LocaleLanguage;

import java.util.ArrayList;

public class NationalTrendingAdapter extends RecyclerView.Adapter<NationalTrendingAdapter.NationalTrendingViewHolder> {

    public Context mContext;
    public ArrayList<LocaleLanguage> mList;
    public OnNationClickListener mListener;
    /**
     * The selected position; it is 0 by default, so the first row is marked until setIndex or a
     * tap changes it.
     */
    public int index;

    public void setIndex(int index) {
        this.index = index;
        // A full redraw, so the previously selected row loses its style and the new one gains it.
        notifyDataSetChanged();
    }

    public NationalTrendingAdapter(Context context, ArrayList<LocaleLanguage> list, OnNationClickListener onNationClickListener) {
        mContext = context;
        mList = list;
        mListener = onNationClickListener;
    }

    @NonNull
    @Override
    public NationalTrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_national_trending, parent, false);
        return new NationalTrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NationalTrendingViewHolder holder, int position) {
        holder.bind(mList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // Only the field is set here; the styling follows when rows are bound again, as after
            // setIndex.
            index  = position;
            if (mListener != null)
                mListener.onNationClicked(mList.get(position), position);
        });

        // Both branches set the text colour and the background because holders are reused: with
        // index 2, the holder that drew row 2 must lose its highlight when bound to row 5.
        if (index == position) {
            holder.tvNation.setTextColor(Color.WHITE);
            holder.tvNation.setBackgroundResource(R.drawable.btn_tab_song);
        } else {
            holder.tvNation.setTextColor(Color.parseColor("#79797a"));
            holder.tvNation.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnNationClickListener {
        void onNationClicked(LocaleLanguage nation, int position);
    }

    public class NationalTrendingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNation;

        public NationalTrendingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvNation through the view binding class before bind uses it.
            ButterKnife.bind(this, itemView);
        }

        public void bind(LocaleLanguage localeLanguage) {
            tvNation.setText(localeLanguage.name);
        }
    }
}
