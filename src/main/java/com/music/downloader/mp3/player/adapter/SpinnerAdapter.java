/*
 * Fills a spinner with rows that pair each string in item with an icon from a fixed table, matched
 * by position. Rows past the end of the table reuse the first icon. Every getView call inflates a
 * new row and ignores the recycled view.
 */
package com.music.downloader.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class SpinnerAdapter extends BaseAdapter {
    public ArrayList<String> item;
    public LayoutInflater inflter;

    /**
     * Ten icons, indexed the same as item. Position 0 is also the fallback icon.
     */
    public int[] listIcon = {R.drawable.ic_all_lang, R.drawable.ic_laster_world, R.drawable.ic_australia,R.drawable.ic_c_healthy,
            R.drawable.ic_c_latin_asia,R.drawable.ic_c_renie_blue_n,R.drawable.ic_c_qulistic_creative,R.drawable.ic_omen_centric,
            R.drawable.ic_c_euro_house,R.drawable.ic_rzccacao_music};

    public SpinnerAdapter(Context context, ArrayList<String> item) {
        this.item = item;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflating with a null parent drops the root layout params of sort_by_layout. The view
        // argument is overwritten, so no row is reused.
        view = inflter.inflate(R.layout.sort_by_layout, null);
        ImageView icons = view.findViewById(R.id.itemIcon);
        TextView names = view.findViewById(R.id.itemName);
        names.setText(item.get(i));
        // With ten icons, position 12 fails this check and shows listIcon[0].
        if (i < listIcon.length) {
            icons.setImageResource(listIcon[i]);
        } else {
            icons.setImageResource(listIcon[0]);
        }

        return view;
    }
}
