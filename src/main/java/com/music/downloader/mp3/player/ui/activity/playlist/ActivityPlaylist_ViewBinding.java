/*
 * Connects ActivityPlaylist's fields to views in source by id and routes clicks on
 * btn_add_new_playlist to its onClick; a missing view or a wrong type makes Utils fail, and unbind
 * releases nothing.
 */
package com.music.downloader.mp3.player.ui.activity.playlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class ActivityPlaylist_ViewBinding implements Unbinder {
  public ActivityPlaylist_ViewBinding(final ActivityPlaylist target, View source) {
    View view;
    // A single lookup serves both the field and the click listener, so castView checks the view's
    // type separately.
    view = Utils.findRequiredView(source, R.id.btn_add_new_playlist, "field 'btn_add_new_playlist' and method 'onClick'");
    target.btn_add_new_playlist = Utils.castView(view, R.id.btn_add_new_playlist, "field 'btn_add_new_playlist'", ConstraintLayout.class);
    // DebouncingOnClickListener ignores a click that follows another before its pending reset
    // runs, so rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv_favorite = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'rv_favorite'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
