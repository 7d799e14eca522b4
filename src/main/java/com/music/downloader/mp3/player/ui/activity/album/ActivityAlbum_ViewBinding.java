/*
 * Assigns four views from the album screen's source view to ActivityAlbum's fields by resource id.
 * It throws if any id is missing or its view has the wrong type. No click listeners are attached.
 */
package com.music.downloader.mp3.player.ui.activity.album;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;

public class ActivityAlbum_ViewBinding implements Unbinder {
  public ActivityAlbum_ViewBinding(ActivityAlbum target, View source) {
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    target.tv_count_album = Utils.findRequiredViewAsType(source, R.id.tv_count_album, "field 'tv_count_album'", TextView.class);
    // The back button is bound as a plain field only. Any back handling must be set by
    // ActivityAlbum itself.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_backPlayer, "field 'btnBack'", ImageButton.class);
    target.native_view = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'native_view'", TemplateView.class);
  }

  @Override
  public void unbind() {
  }
}
