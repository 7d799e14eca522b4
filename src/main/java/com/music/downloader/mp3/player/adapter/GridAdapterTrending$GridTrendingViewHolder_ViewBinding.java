/*
 * Binds the trending grid holder's views: given the holder and its row view, it looks up the
 * thumbnail, title and duration views by ID and assigns them to the holder's fields.
 * ButterKnife.bind finds this class by the holder's class name plus _ViewBinding.
 */
package com.music.downloader.mp3.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class GridAdapterTrending$GridTrendingViewHolder_ViewBinding implements Unbinder {
  public GridAdapterTrending$GridTrendingViewHolder_ViewBinding(
      GridAdapterTrending.GridTrendingViewHolder target, View source) {
    // Throws if the ID is missing from the layout or if the view has another type.
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'mThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
