/*
 * Binds the list-song screen's views into fields of the given activity and routes play-all clicks
 * to its onListenAll. Every lookup is required: Butter Knife's Utils throws if an id is absent or
 * the view has another type, and the quoted field name appears in the error message.
 */
package com.music.downloader.mp3.player.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListSongActivity_ViewBinding implements Unbinder {
    public ListSongActivity_ViewBinding(final ListSongActivity target, View source) {
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_countSong = Utils.findRequiredViewAsType(source, R.id.tv_countSong, "field 'tv_countSong'", TextView.class);
        target.rvListSong = Utils.findRequiredViewAsType(source, R.id.rvListSong, "field 'rvListSong'", RecyclerView.class);
        // Fetched once as a plain View so the same instance is both cast into btnPlayAll and given
        // the click handler.
        View view = Utils.findRequiredView(source, R.id.btn_play_all, "field 'btnPlayAll' and method 'onListenAll'");
        target.btnPlayAll = Utils.castView(view, R.id.btn_play_all, "field 'btnPlayAll'", TextView.class);
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onListenAll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListenAll();
            }
        });
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", CircleImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
