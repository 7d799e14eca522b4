/*
 * Binds TabHolder's tabTitle to the view with id tabMusics, and fails if that view is missing or
 * is not a TextView. unbind releases nothing, so the holder keeps its reference.
 */
package com.music.downloader.mp3.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class TabOfflineAdapter$TabHolder_ViewBinding implements Unbinder {
  public TabOfflineAdapter$TabHolder_ViewBinding(TabOfflineAdapter.TabHolder target, View source) {
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tabMusics, "field 'tabTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
