/*
 * Connects a LibaryFragment to its layout by finding the song list, the empty-state layout and the
 * song-count label by id, casting each one to its widget type, and storing it in the fragment's
 * public fields.
 */
package com.music.downloader.mp3.player.ui.fragment.libary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class LibaryFragment_ViewBinding implements Unbinder {
  public LibaryFragment_ViewBinding(LibaryFragment target, View source) {
    target.rv_musicLocal = Utils.findRequiredViewAsType(source, R.id.rv_musicLocal, "field 'rv_musicLocal'", RecyclerView.class);
    target.empy_view = Utils.findRequiredViewAsType(source, R.id.empy_view, "field 'empy_view'", LinearLayout.class);
    target.tv_countsong = Utils.findRequiredViewAsType(source, R.id.tv_countsong, "field 'tv_countsong'", TextView.class);
  }

  /**
   * The empty body leaves the three fields referring to their views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
