package com.music.downloader.mp3.player.ui.fragment.libary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LibaryFragment_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if the id is missing or the view has another type, so all three
   * fields are non-null afterwards.
   */
  public LibaryFragment_ViewBinding(LibaryFragment target, View source) {
    target.rv_musicLocal = Utils.findRequiredViewAsType(source, 2131363896, "field 'rv_musicLocal'", RecyclerView.class);
    target.empy_view = Utils.findRequiredViewAsType(source, 2131362015, "field 'empy_view'", LinearLayout.class);
    target.tv_countsong = Utils.findRequiredViewAsType(source, 2131364050, "field 'tv_countsong'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
