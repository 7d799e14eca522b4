/*
 * Shows LocaleLanguage names in a spinner. In the drop-down, the row at selectedItem is
 * highlighted, and a tap on its text reports its position through ClickCurrentSpinner. getView
 * builds each row and stores that row's TextView in the shared names field. getDropDownView then
 * styles names right after super has built the row through getView, so the two calls must run in
 * that order. setIndex moves the highlight and redraws.
 */
package com.music.downloader.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.LocaleLanguage;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class SpinnerTrendingAdapter extends BaseAdapter {

    public ArrayList<LocaleLanguage> countryNames;
    public LayoutInflater inflter;
    public ClickCurrentSpinner listenner;
    public int selectedItem = 0;
    /**
     * This holds only the TextView of the row most recently built by getView. Each new row
     * replaces it.
     */
    public TextView names;

    public SpinnerTrendingAdapter(Context applicationContext, ArrayList<LocaleLanguage> countryNames, ClickCurrentSpinner listenner) {
        this.countryNames = countryNames;
        this.listenner = listenner;
        inflter = (LayoutInflater.from(applicationContext));
    }

    /**
     * notifyDataSetChanged makes the spinner rebuild its rows, so the new highlight shows.
     */
    public void setIndex(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countryNames.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so names must be read from countryNames instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        view = inflter.inflate(R.layout.song_trending_change_country_layout, null);
        names = view.findViewById(R.id.itemName);
        names.setText(countryNames.get(i).getName());
        // The closed spinner always shows the name right-aligned.
        names.setGravity(Gravity.RIGHT);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super inflates a fresh row through getView, which also refreshes "names"
        View view = super.getDropDownView(position, null, parent);
        names.setGravity(Gravity.RIGHT);
        // Each row is freshly inflated, so both branches set the background, text colour and
        // gravity in full. No style is left over from another position.
        if (position == selectedItem) {
            view.setBackgroundColor(Color.parseColor("#ff592f"));
            names.setTextColor(Color.WHITE);
            names.setGravity(Gravity.CENTER);
            // The handler is set on the TextView, and only on the highlighted row. Taps on other
            // rows never reach listenner.
            names.setOnClickListener(v -> {
                // The adapter still works when it is built with a null listener.
                if (listenner != null) {
                    listenner.onClickCurentSpinner(position);
                }
            });
        } else {
            view.setBackgroundColor(Color.WHITE);
            names.setTextColor(Color.BLACK);
            names.setGravity(Gravity.RIGHT);
        }
        return view;
    }


    /**
     * Receives the drop-down position of the highlighted row that was tapped.
     */
    public interface ClickCurrentSpinner {
        void onClickCurentSpinner(int position);
    }
}
