/*
 * Lists suggestion strings, one TextView per row. Tapping a row passes its string to the
 * onItemClicked handler held by the OnClickedItemSearchListener. A null lst counts as zero rows.
 * getItem and getView index lst directly, so they are only safe for positions below getCount.
 */
package com.music.downloader.mp3.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.listener.OnClickedItemSearchListener;

import java.util.ArrayList;

public class SugestionsAdapter extends BaseAdapter {

    public OnClickedItemSearchListener onClickedItemSearchListener;
    public Context context;
    public ArrayList<String> lst;

    public SugestionsAdapter(Context context, ArrayList<String> lst, OnClickedItemSearchListener onClickedItemSearchListener) {
        this.context = context;
        this.lst = lst;
        this.onClickedItemSearchListener = onClickedItemSearchListener;

    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return lst!=null? lst.size():0;
    }

    @Override
    public Object getItem(int i) {
        return lst.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated through the system inflater service on every call, and the passed
        // view is discarded.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_suggestion, null);
        TextView tvName= view.findViewById(R.id.tvName);
        tvName.setText(lst.get(i));

        // The string is read from lst when the tap happens, not when the row is built. If lst
        // changes in between, the string then at position i is sent. onItemClicked must be set
        // before any tap.
        tvName.setOnClickListener(v -> onClickedItemSearchListener.onItemClicked.onClick(lst.get(i)));
        return view;
    }
}
